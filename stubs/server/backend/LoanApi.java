/*
 * Backend stand-in: the loan API of Main/Api/ApiManager.java (Retrofit), one route per
 * ApiManager method, paths relative to the server root. See Backend for the envelope and tokens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

class LoanApi {

    private final Backend b;

    LoanApi(Backend backend) {
        b = backend;
        // login and session
        b.route("GET", "/login/sendcode/{}", this::sendCode);
        b.route("POST", "/login/login", this::login);
        route("GET", "/login/logout", this::logout);
        b.route("POST", "/login/refreshToken", this::refreshToken);
        route("POST", "/login/logoff", this::logoff);
        b.route("GET", "/application/appversion/getUpdateUrl", r -> map("data", pick(obj(b.data, "version"), "forceUpdate", "versionStr", "remark", "updateUrl")));
        // agreements
        b.route("GET", "/yxrdc/agreement/getRegist", this::registAgreements);
        route("GET", "/yxrdc/agreement/accountLogoutAgreement", r -> map("list", list(map("url", str(b.data, "logoutAgreementUrl")))));
        route("GET", "/yxrdc/agreement/list", r -> map("list", arr(b.data, "agreements")));
        // products, ads, tools
        route("POST", "/yxrdc/ad/list", this::ads);
        route("GET", "/yxrdc/ad/access/{}", this::adAccess);
        route("POST", "/yxrdc/goodstype/listAll", r -> map("list", arr(b.data, "goodsTypes")));
        route("POST", "/yxrdc/goodsonline/list", this::onlineList);
        route("POST", "/yxrdc/goodsonline/getFeatureGoodsOnlineInfo", this::onlineFeatured);
        route("POST", "/yxrdc/goodsonline/getTools", this::tools);
        route("GET", "/yxrdc/goodsonline/accessGoodsOnline/{}", this::onlineAccess);
        route("POST", "/yxrdc/usergoodsonlineapply/list", this::visited);
        route("POST", "/yxrdc/goodsself/list", this::selfList);
        route("GET", "/yxrdc/goodsself/getFeatureGoodsSelfInfo", this::selfFeatured);
        route("GET", "/yxrdc/goodsself/info/{}", this::selfInfo);
        // asset and occupation answers, bank applications
        route("GET", "/yxrdc/userasset/assetInfo", this::assetInfo);
        route("GET", "/yxrdc/userasset/occupationInfo2/{}", this::occupationInfo);
        route("POST", "/yxrdc/userasset/save", r -> {
            saveAssets(b.user(r), r.json);
            return null;
        });
        route("POST", "/yxrdc/goodsselfapply/save", this::applySave);
        route("GET", "/yxrdc/goodsselfapply/hasApply", this::hasApply);
        route("POST", "/yxrdc/goodsselfapply/list", this::applyList);
        route("GET", "/yxrdc/goodsselfapply/info/{}", this::applyInfo);
        route("GET", "/yxrdc/goodsselfapply/getApplyRes", this::applyResult);
        // user, verification, certification pictures, uploads
        route("GET", "/yxrdc/user/info", this::userInfo);
        route("POST", "/yxrdc/user/updateFace", this::updateFace);
        route("GET", "/yxrdc/user/getIncreaseAmount", this::increaseAmount);
        route("GET", "/yxrdc/userverify/info", this::verifyInfo);
        route("POST", "/yxrdc/userverify/save", this::verifySave);
        route("GET", "/yxrdc/userasset/getUserIncreatePicAmount", this::picAmount);
        route("GET", "/yxrdc/userasset/getUserAssetPicInfo/{}", this::picInfo);
        route("POST", "/yxrdc/userasset/updateUserAssetPicInfo", this::picSave);
        route("POST", "/yxrdc/upload/uploadfile", this::upload);
        route("POST", "/yxrdc/upload/uploadfileEncode", this::upload);
        b.route("GET", "/files/{}", r -> {
            Blob file = b.files.get(r.path);
            if (file == null) {
                throw new Fail("10004", "文件不存在");
            }
            return file;
        });
        // cities and location
        route("POST", "/yxrdc/city/listAll", this::cities);
        route("GET", "/yxrdc/hotcity/getHotCity", this::hotCities);
        route("GET", "/yxrdc/user/getLocation", r -> map("location", city(cityOf(b.user(r)))));
        route("POST", "/yxrdc/user/reLocate", this::relocate);
        route("GET", "/yxrdc/user/updateLocation/{}", this::updateLocation);
        // messages, help, feedback, customer service
        route("POST", "/yxrdc/notify/list", this::notices);
        route("POST", "/yxrdc/help/list", r -> page(arr(b.data, "help"), r, "id", "question"));
        route("GET", "/yxrdc/help/info/{}", r -> map("help", pick(found(arr(b.data, "help"), "id", r.param, "没有这个问题"), "question", "content")));
        route("POST", "/yxrdc/feedback/save", this::feedback);
        route("GET", "/yxrdc/serviceforcustomer/list", r -> map("list", arr(b.data, "customerService")));
    }

    /**
     * A route for a signed-in user: the token is checked before it runs. Only the login screen's
     * calls, the update check, the token refresh and the served files are registered with b.route.
     */
    private void route(String method, String pattern, Route route) {
        b.route(method, pattern, r -> {
            b.user(r);
            return route.handle(r);
        });
    }

    // ---------------------------------------------------------------- login and session

    private Object sendCode(Req r) {
        if (!r.param.matches("1\\d{10}")) {
            throw new Fail("10001", "手机号格式不正确");
        }
        b.sendCode(r.param);
        return null;
    }

    private Object login(Req r) {
        String tel = r.j("tel");
        if (!b.takeCode(tel, r.j("smsCode"))) {
            throw new Fail("10003", "验证码错误或已过期");
        }
        User user = b.usersByPhone.get(tel);
        if (user == null) {
            user = new User();
            user.id = b.nextId();
            user.tel = tel;
            user.cityId = str(b.data, "defaultCityId");
            user.notice("欢迎注册，完成实名认证和资料完善可提升额度。");
            b.usersByPhone.put(tel, user);
            b.usersById.put(user.id, user);
        }
        return map("token", b.issueToken(user), "assetStatus", user.assets != null ? "1" : "0",
                "verifyStatus", user.idNo != null ? "1" : "0", "userId", user.id);
    }

    private Object logout(Req r) {
        b.endSessions(b.user(r));
        return null;
    }

    /** Renews the token of a user who holds an expired one (no token header: the body names the user). */
    private Object refreshToken(Req r) {
        User user = b.usersById.get(r.j("userId"));
        if (user == null || b.sessions.values().stream().noneMatch(session -> session.user == user && session.expired)) {
            // TokenBean is read without a code check: an empty token makes the repeated call fail with "-1".
            return new Raw(envelope("-1", "登录已失效，请重新登录", map("token", "")));
        }
        return map("token", b.issueToken(user));
    }

    private Object logoff(Req r) {
        User user = b.user(r);
        if (!user.id.equals(r.query.get("userId"))) {
            throw new Fail("10001", "用户不匹配");
        }
        b.forget(user);
        return null;
    }

    private Object registAgreements(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement title : arr(b.data, "registAgreements")) {
            list.add(found(arr(b.data, "agreements"), "agreement", title.getAsString(), "没有这个协议"));
        }
        return new Raw(map("code", 20000, "message", "成功", "inReview", b.inReview, "data", map("list", list)));
    }

    // ---------------------------------------------------------------- products, ads, tools

    private Object ads(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement ad : arr(b.data, "ads")) {
            if (str(ad.getAsJsonObject(), "type").equals(r.j("type"))) {
                list.add(pick(ad.getAsJsonObject(), "id", "picUrl", "remark"));
            }
        }
        return map("adList", list);
    }

    private Object adAccess(Req r) {
        return map("url", str(found(arr(b.data, "ads"), "id", r.param, "没有这个广告"), "url"));
    }

    /** An online product as the lists show it; applyCount counts the clicks made here too. */
    private Map<String, Object> online(JsonObject goods, String... keys) {
        Map<String, Object> out = pick(goods, keys);
        if (out.containsKey("applyCount")) {
            out.put("applyCount", String.valueOf(toInt(str(goods, "applyCount"), 0) + b.clicks.getOrDefault(str(goods, "id"), 0)));
        }
        return out;
    }

    private static final String[] LIST_KEYS = {"id", "goodsName", "loanAmount", "logo", "tag", "monthRate", "lendTime", "applyCount"};

    private Object onlineList(Req r) {
        User user = b.user(r);
        List<Object> all = new ArrayList<>();
        for (JsonElement element : arr(b.data, "goodsOnline")) {
            JsonObject goods = element.getAsJsonObject();
            JsonArray cities = arr(goods, "cityIds");
            if (contains(arr(goods, "types"), r.j("goodsTypeId")) && (cities.size() == 0 || contains(cities, user.cityId))) {
                all.add(online(goods, LIST_KEYS));
            }
        }
        return paged(all, r);
    }

    private Object onlineFeatured(Req r) {
        JsonElement id = obj(b.data, "featured").get(r.j("code"));
        JsonObject goods = id == null ? null : find(arr(b.data, "goodsOnline"), "id", id.getAsString());
        String[] keys = {"id", "bgPic", "logo", "goodsName", "subTitle", "loanAmount", "monthRate", "lendTime", "applyCount", "tag"};
        Map<String, Object> info = goods == null ? pick(new JsonObject(), keys) : online(goods, keys);
        info.put("goodsUrl", goods == null ? "" : str(goods, "url"));
        return map("info", info);
    }

    private Object tools(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : arr(b.data, "tools")) {
            list.add(pick(find(arr(b.data, "goodsOnline"), "id", id.getAsString()), "id", "goodsName", "logo"));
        }
        return map("list", list);
    }

    private Object onlineAccess(Req r) {
        User user = b.user(r);
        JsonObject goods = found(arr(b.data, "goodsOnline"), "id", r.param, "没有这个产品");
        b.clicks.merge(r.param, 1, Integer::sum);
        user.visited.remove(r.param);
        user.visited.add(0, r.param);
        return map("url", str(goods, "url"), "goodsName", str(goods, "goodsName"));
    }

    private Object visited(Req r) {
        List<Object> all = new ArrayList<>();
        for (String id : b.user(r).visited) {
            all.add(online(find(arr(b.data, "goodsOnline"), "id", id), LIST_KEYS));
        }
        return paged(all, r);
    }

    /** A bank product; applyCount counts the applications made here too. */
    private Map<String, Object> self(JsonObject goods, String... keys) {
        Map<String, Object> out = pick(goods, keys);
        if (out.containsKey("applyCount")) {
            int count = toInt(str(goods, "applyCount"), 0);
            for (Apply apply : b.applies) {
                count += apply.goodsId.equals(str(goods, "id")) ? 1 : 0;
            }
            out.put("applyCount", String.valueOf(count));
        }
        return out;
    }

    private Object selfList(Req r) {
        List<Object> all = new ArrayList<>();
        for (JsonElement goods : arr(b.data, "goodsSelf")) {
            all.add(self(goods.getAsJsonObject(), "id", "goodsName", "tag", "loanAmount", "monthRate", "loanTerm", "applyCount"));
        }
        return paged(all, r);
    }

    private Object selfFeatured(Req r) {
        JsonObject goods = found(arr(b.data, "goodsSelf"), "id", str(b.data, "featuredSelf"), "没有推荐产品");
        return map("info", self(goods, "id", "bgPic", "logo", "goodsName", "loanTerm", "loanTime", "applyCount", "loanAmount", "tag"));
    }

    private Object selfInfo(Req r) {
        JsonObject goods = found(arr(b.data, "goodsSelf"), "id", r.param, "没有这个产品");
        return map("info", pick(goods, "goodsName", "loanAmount", "loanTerm", "monthRate", "applyCondition", "applyData", "loanAgreement"));
    }

    // ---------------------------------------------------------------- assets, occupation, applications

    /** Options of a data parameter, the one whose value is chosen flagged "1". */
    private static List<Object> options(JsonObject param, String chosen) {
        List<Object> opts = new ArrayList<>();
        for (JsonElement opt : arr(param, "opts")) {
            String value = str(opt.getAsJsonObject(), "value");
            opts.add(map("content", str(opt.getAsJsonObject(), "content"), "choosed", value.equals(chosen) ? "1" : "0", "value", value));
        }
        return opts;
    }

    private Object assetInfo(Req r) {
        User user = b.user(r);
        List<Object> params = new ArrayList<>();
        for (JsonElement element : arr(b.data, "assetParams")) {
            JsonObject param = element.getAsJsonObject();
            String chosen = user.assets == null ? null : user.assets.get(str(param, "paramValue"));
            params.add(map("paramContent", str(param, "paramContent"), "paramValue", str(param, "paramValue"), "paramOpt", options(param, chosen)));
        }
        JsonObject occupation = obj(b.data, "occupation");
        // Without an answer the first occupation is offered, so its questions show at once.
        String chosen = user.occupation != null ? user.occupation : str(arr(occupation, "opts").get(0).getAsJsonObject(), "value");
        return map("userAsset", map("assetParamList", params,
                "occupation", map("paramValue", str(occupation, "paramValue"), "paramOpt", options(occupation, chosen))));
    }

    private Object occupationInfo(Req r) {
        User user = b.user(r);
        JsonObject occupation = found(arr(obj(b.data, "occupation"), "opts"), "value", r.param, "没有这个职业");
        boolean mine = r.param.equals(user.occupation);
        // A field this occupation asks for comes prefilled (the saved answer, else the data's
        // least value); the others are "", which hides them.
        Map<String, Object> info = new LinkedHashMap<>();
        for (String field : new String[]{"monthIncome", "businessAcount", "businessIncome"}) {
            String asked = str(obj(occupation, "fields"), field);
            info.put(field, asked.isEmpty() ? "" : mine && user.occupationInfo.containsKey(field) ? user.occupationInfo.get(field) : asked);
        }
        List<Object> params = new ArrayList<>();
        for (JsonElement element : arr(occupation, "params")) {
            JsonObject param = element.getAsJsonObject();
            params.add(map("paramContent", str(param, "paramContent"), "paramValue", str(param, "paramValue"),
                    "paramOpt", options(param, mine ? user.occupationInfo.get(str(param, "paramValue")) : null)));
        }
        info.put("occupationParamList", params);
        return map("occupationInfo", info);
    }

    /** Stores the answers of ApplyLoanActivity: {assetParamKV:{k:v}, occupationInfo:{k:v}}. */
    private void saveAssets(User user, JsonObject body) {
        Map<String, String> assets = strings(body.getAsJsonObject("assetParamKV"));
        Map<String, String> info = strings(body.getAsJsonObject("occupationInfo"));
        String occupationKey = str(obj(b.data, "occupation"), "paramValue");
        JsonObject occupation = find(arr(obj(b.data, "occupation"), "opts"), "value", String.valueOf(assets.remove(occupationKey)));
        if (occupation == null) {
            throw new Fail("10001", "请选择职业");
        }
        for (Map.Entry<String, JsonElement> field : obj(occupation, "fields").entrySet()) {
            if (!String.valueOf(info.get(field.getKey())).matches("\\d+")) {
                throw new Fail("10001", "请填写收入信息");
            }
        }
        user.assets = assets;
        user.occupation = str(occupation, "value");
        user.occupationInfo = info;
    }

    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> out = new HashMap<>();
        if (object != null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                out.put(entry.getKey(), str(object, entry.getKey()));
            }
        }
        return out;
    }

    private Object applySave(Req r) {
        User user = b.user(r);
        if (user.idNo == null) {
            throw new Fail("10005", "请先完成实名认证");
        }
        saveAssets(user, r.json);
        Apply apply = new Apply();
        apply.id = b.nextId();
        apply.user = user;
        apply.goodsId = r.j("goodsId");
        apply.goodsName = r.j("goodsName");
        if (apply.goodsName.isEmpty()) {
            JsonObject goods = find(arr(b.data, "goodsSelf"), "id", apply.goodsId);
            apply.goodsName = goods != null ? str(goods, "goodsName") : "贷款申请";
        }
        apply.loanAmount = r.j("loanAmount");
        apply.loanTerm = r.j("loanTerm");
        apply.createTime = LocalDateTime.now().format(TIME);
        b.applies.add(apply);
        user.notice("您申请的" + apply.goodsName + "已提交，请耐心等待审核。");
        return map("id", apply.id);
    }

    private List<Apply> appliesOf(User user) {
        List<Apply> list = new ArrayList<>();
        for (Apply apply : b.applies) {
            if (apply.user == user) {
                list.add(0, apply);
            }
        }
        return list;
    }

    private Object hasApply(Req r) {
        for (Apply apply : appliesOf(b.user(r))) {
            if (apply.status.equals("0")) {
                return map("status", "1");
            }
        }
        return map("status", "0");
    }

    private Object applyList(Req r) {
        List<Object> all = new ArrayList<>();
        for (Apply apply : appliesOf(b.user(r))) {
            all.add(map("id", apply.id, "goodsName", apply.goodsName, "loanAmount", apply.loanAmount,
                    "loanTerm", apply.loanTerm, "createTime", apply.createTime));
        }
        return paged(all, r);
    }

    private Object applyInfo(Req r) {
        User user = b.user(r);
        for (Apply apply : appliesOf(user)) {
            if (apply.id.equals(r.param)) {
                boolean taken = apply.status.equals("1");
                JsonObject agent = arr(b.data, "agents").get(0).getAsJsonObject();
                return map("info", map("applyStatus", apply.status,
                        "faceUrl", taken ? str(agent, "faceUrl") : "", "userName", taken ? str(agent, "userName") : "",
                        "tel", taken ? str(agent, "tel") : "", "notes", taken ? "专员将尽快与您联系" : "审核中",
                        "applyString", taken ? "审核通过，已为您分配助贷专员" : "申请已提交，请耐心等待审核",
                        "icon", placeholder(), "loanAmount", apply.loanAmount, "loanTerm", apply.loanTerm, "createTime", apply.createTime));
            }
        }
        throw new Fail("10004", "没有这个申请");
    }

    /** The result of the latest application: who applied and a credit grade from the profile. */
    private Object applyResult(Req r) {
        User user = b.user(r);
        if (user.idNo == null || appliesOf(user).isEmpty()) {
            throw new Fail("10004", "没有申请记录");
        }
        int score = 40 + (user.assets != null ? 30 : 0) + 30 * uploadedPics(user) / Math.max(1, arr(b.data, "assetPics").size());
        return map("info", map("name", user.name, "idNo", mask(user.idNo), "creditRate", score >= 90 ? "优秀" : score >= 70 ? "良好" : "一般"));
    }

    // ---------------------------------------------------------------- user, verification, pictures, uploads

    private Object userInfo(Req r) {
        User user = b.user(r);
        return map("assetStatus", user.assets != null ? "1" : "0", "verifyStatus", user.idNo != null ? "1" : "0",
                "user", map("tel", user.tel, "faceUrl", user.faceUrl.isEmpty() ? placeholder() : user.faceUrl));
    }

    private Object updateFace(Req r) {
        User user = b.user(r);
        if (r.j("faceUrl").isEmpty()) {
            throw new Fail("10001", "请上传头像");
        }
        user.faceUrl = r.j("faceUrl");
        return null;
    }

    private Object increaseAmount(Req r) {
        User user = b.user(r);
        JsonObject increase = obj(b.data, "increase");
        int amount = (user.idNo != null ? toInt(str(increase, "verify"), 0) : 0) + (user.assets != null ? toInt(str(increase, "asset"), 0) : 0);
        return map("increateAmount", map("hasVerified", user.idNo != null ? "1" : "0", "hasRemained", user.assets != null ? "1" : "0",
                "amount", String.valueOf(amount)));
    }

    private Object verifyInfo(Req r) {
        User user = b.user(r);
        if (user.idNo == null) {
            throw new Fail("10004", "尚未实名认证");
        }
        return map("userVerify", map("name", user.name, "idNo", mask(user.idNo)));
    }

    private Object verifySave(Req r) {
        User user = b.user(r);
        String name = r.j("name").trim();
        String idNo = r.j("idNo").trim();
        if (user.idNo != null) {
            throw new Fail("10002", "已完成实名认证");
        }
        if (name.isEmpty() || !(idNo.matches("\\d{17}[\\dXx]") || idNo.matches("\\d{15}"))) {
            throw new Fail("10001", "姓名或身份证号格式不正确，请核对后重新提交");
        }
        user.name = name;
        user.idNo = idNo.toUpperCase();
        user.notice("实名认证已通过。");
        return null;
    }

    private int uploadedPics(User user) {
        int count = 0;
        for (JsonElement pic : arr(b.data, "assetPics")) {
            count += user.pics.containsKey(str(pic.getAsJsonObject(), "paramValue")) ? 1 : 0;
        }
        return count;
    }

    private Object picAmount(Req r) {
        User user = b.user(r);
        JsonArray pics = arr(b.data, "assetPics");
        int amount = 0;
        List<Object> list = new ArrayList<>();
        for (JsonElement element : pics) {
            JsonObject pic = element.getAsJsonObject();
            boolean uploaded = user.pics.containsKey(str(pic, "paramValue"));
            amount += uploaded ? toInt(str(pic, "amount"), 0) : 0;
            list.add(map("paramContent", str(pic, "paramContent"), "icon", str(pic, "icon"), "hasUploaded", uploaded ? "1" : "0",
                    "paramValue", str(pic, "paramValue")));
        }
        return map("increateAmount", map("amount", String.valueOf(amount),
                "completion", String.valueOf(pics.size() == 0 ? 0 : 100 * uploadedPics(user) / pics.size()), "assetPicParamList", list));
    }

    private Object picInfo(Req r) {
        User user = b.user(r);
        JsonObject pic = found(arr(b.data, "assetPics"), "paramValue", r.param, "没有这项认证");
        String[] saved = user.pics.get(r.param);
        return map("info", map("paramContent", str(pic, "paramContent"), "paramValue", r.param,
                "paramOpt", options(pic, saved == null ? null : saved[0]), "url", saved == null ? "" : saved[1]));
    }

    private Object picSave(Req r) {
        User user = b.user(r);
        String param = r.j("paramValue");
        found(arr(b.data, "assetPics"), "paramValue", param, "没有这项认证");
        String[] saved = user.pics.get(param);
        String url = !r.j("url").isEmpty() ? r.j("url") : saved != null ? saved[1] : "";
        if (url.isEmpty()) {
            throw new Fail("10001", "请上传图片");
        }
        String choosed = !r.j("choosed").isEmpty() ? r.j("choosed") : saved != null ? saved[0] : "";
        user.pics.put(param, new String[]{choosed, url});
        return null;
    }

    /** Multipart upload (part "file"): kept in memory and served from /files/{dir}-{n}-{name}. */
    private Object upload(Req r) {
        String type = r.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new Fail("10001", "请选择文件");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes();
        byte[] body = r.body;
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if ("file".equals(name) && fileName != null) {
                    byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2); // before "\r\n--boundary"
                    String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    String path = "/files/" + r.query.getOrDefault("dir", "file").replaceAll("[^A-Za-z0-9_-]", "_") + "-" + b.nextId() + "-" + safe;
                    b.files.put(path, new Blob(content, contentType(safe)));
                    return map("url", b.url().replaceAll("/$", "") + path);
                }
            }
            start = next;
        }
        throw new Fail("10001", "请选择文件");
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- cities and location

    private JsonObject cityOf(User user) {
        JsonObject city = find(arr(b.data, "cities"), "id", user.cityId);
        return city != null ? city : find(arr(b.data, "cities"), "id", str(b.data, "defaultCityId"));
    }

    private static Map<String, Object> city(JsonObject city) {
        return map("cityName", str(city, "name"), "cityId", str(city, "id"));
    }

    /** Cities by pinyin group; the first group (hot cities) is one the city page drops: it shows them apart. */
    private Object cities(Req r) {
        Map<String, List<Object>> groups = new TreeMap<>();
        List<Object> hot = new ArrayList<>();
        for (JsonElement element : arr(b.data, "cities")) {
            JsonObject city = element.getAsJsonObject();
            Map<String, Object> child = map("name", str(city, "name"), "id", city.get("id").getAsInt());
            groups.computeIfAbsent(str(city, "pinyin"), k -> new ArrayList<>()).add(child);
            if (city.get("hot").getAsBoolean()) {
                hot.add(child);
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(map("pinyin", "热门", "children", hot));
        for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
            list.add(map("pinyin", group.getKey(), "children", group.getValue()));
        }
        return map("list", list);
    }

    private Object hotCities(Req r) {
        List<Object> hot = new ArrayList<>();
        for (JsonElement element : arr(b.data, "cities")) {
            if (element.getAsJsonObject().get("hot").getAsBoolean()) {
                hot.add(map("cityId", str(element.getAsJsonObject(), "id"), "cityName", str(element.getAsJsonObject(), "name")));
            }
        }
        return map("hotCity", hot);
    }

    /** The city nearest to the position; a device without a fix sends "" and gets an error. */
    private Object relocate(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.j("latitude"));
            lng = Double.parseDouble(r.j("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail("10006", "无法定位当前位置");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : arr(b.data, "cities")) {
            JsonObject city = element.getAsJsonObject();
            double d = Math.pow(city.get("lat").getAsDouble() - lat, 2) + Math.pow(city.get("lng").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return map("relocation", city(nearest));
    }

    private Object updateLocation(Req r) {
        User user = b.user(r);
        JsonObject city = found(arr(b.data, "cities"), "id", r.param, "没有这个城市");
        user.cityId = str(city, "id");
        return map("location", city(city));
    }

    // ---------------------------------------------------------------- messages, feedback

    private Object notices(Req r) {
        User user = b.user(r);
        List<Object> all = new ArrayList<>();
        if (r.j("notifyType").equals("1")) {
            for (JsonElement notice : arr(b.data, "systemNotices")) {
                all.add(pick(notice.getAsJsonObject(), "createTime", "notify"));
            }
        } else {
            all.addAll(user.notices);
        }
        return paged(all, r);
    }

    private Object feedback(Req r) {
        User user = b.user(r);
        if (r.j("name").isEmpty() || r.j("phone").isEmpty() || r.j("content").trim().isEmpty()) {
            throw new Fail("10001", "请填写完整");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("name", r.j("name"));
        entry.put("phone", r.j("phone"));
        entry.put("content", r.j("content"));
        entry.put("userId", user.id);
        entry.put("createTime", LocalDateTime.now().format(TIME));
        b.feedback.add(entry);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private String placeholder() {
        return b.url() + "img/placeholder.png";
    }

    private static String mask(String idNo) {
        return idNo.length() <= 8 ? idNo : idNo.substring(0, 4) + idNo.substring(4, idNo.length() - 4).replaceAll(".", "*") + idNo.substring(idNo.length() - 4);
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static JsonObject found(JsonArray array, String key, String value, String missing) {
        JsonObject object = find(array, key, value);
        if (object == null) {
            throw new Fail("10004", missing);
        }
        return object;
    }

    /** {page:{list, totalPage}} of the body's page and limit. */
    private static Object paged(List<Object> all, Req r) {
        int limit = Math.max(1, toInt(r.j("limit"), 10));
        return map("page", map("list", slice(all, toInt(r.j("page"), 1), limit), "totalPage", pages(all.size(), limit)));
    }

    private static Object page(JsonArray array, Req r, String... keys) {
        List<Object> all = new ArrayList<>();
        for (JsonElement element : array) {
            all.add(pick(element.getAsJsonObject(), keys));
        }
        return paged(all, r);
    }
}
