/*
 * Backend stand-in (test code): replaces the two servers the app talks to, which cannot be had here,
 * on one local port.
 *  - The loan API of Main/Api/ApiManager.java (Retrofit, base Url.Text_Url): answers
 *    {code, message, data} with code "20000" on success, reads the user's token from the header
 *    "token" ("-1" for an unknown or logged-out token, "401" with appVersion and inReview for an
 *    expired one, renewed by login/refreshToken). See LoanApi.
 *  - The shop and order API that Main/Xiangniyou calls through OkhttpUtil.okHttpPost (form posts,
 *    the user's token in the header "accessToken"). See ShopApi.
 * It also plays the SMS gateway (codes are logged and readable through lastCode) and the merchant
 * side of WeChat Pay (prepay fields signed with a stand-in key; an order stays unpaid until a test
 * calls markPaid). Reference data comes from stubs/server/data.json; pictures are one generated
 * PNG and pages one small HTML page, both served here.
 * Run alone: java backend.Backend [port] [data file].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {

    static final String OK = "20000";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_TTL_MS = 5 * 60 * 1000;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final JsonObject source; // the data file as read
    JsonObject data; // the same, with the served paths made absolute once started
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile String url = "";
    private final byte[] placeholderPng;

    // state (guarded by this)
    String inReview;
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry millis}
    final Map<String, Blob> files = new HashMap<>(); // served path -> uploaded file
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, Integer> clicks = new HashMap<>(); // goods id -> clicks
    final List<Apply> applies = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    int seq;

    public Backend() throws IOException {
        this("stubs/server/data.json");
    }

    public Backend(String dataFile) throws IOException {
        source = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        data = source;
        inReview = str(data, "inReview");
        placeholderPng = solidPng(new Color(0xB0, 0xC4, 0xDE));
        new LoanApi(this);
        new ShopApi(this);
        route("GET", "/img/{}", r -> new Blob(placeholderPng, "image/png"));
        route("GET", "/page/{}", r -> new Blob(page(r.param), "text/html; charset=utf-8"));
        route("GET", "/download/{}", r -> new Blob(("hellomxt " + str(obj(data, "version"), "versionStr")
                + " (stand-in download)\n").getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive"));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = args.length > 1 ? new Backend(args[1]) : new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + backend.url());
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        int bound = server.getAddress().getPort();
        url = "http://127.0.0.1:" + bound + "/";
        data = source.deepCopy();
        absolute(data, "http://127.0.0.1:" + bound);
        return bound;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/" once started. */
    public String url() {
        return url;
    }

    // ---------------------------------------------------------------- test API

    /** The last login code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    /** Expires every live token of this phone's user: the next loan call answers "401". */
    public synchronized void expireToken(String phone) {
        User user = usersByPhone.get(phone);
        for (Session session : sessions.values()) {
            if (session.user == user) {
                session.expired = true;
            }
        }
    }

    public synchronized void setInReview(String flag) {
        inReview = flag;
    }

    /** The version getUpdateUrl and 401 answers report (the data file has the app's, 1.0.0). */
    public synchronized void setVersion(String versionStr, String forceUpdate) {
        JsonObject version = obj(data, "version");
        version.addProperty("versionStr", versionStr);
        version.addProperty("forceUpdate", forceUpdate);
    }

    /** The product getFeatureGoodsOnlineInfo answers for this code ("": none). */
    public synchronized void setFeatured(String code, String goodsId) {
        obj(data, "featured").addProperty(code, goodsId);
    }

    /** WeChat's payment notice, played by a test: marks an unpaid order paid. */
    public synchronized boolean markPaid(String orderId) {
        return markPaid(orderId, 0);
    }

    /** The same notice for a payment made days ago (so a card bought then may have expired). */
    public synchronized boolean markPaid(String orderId, int daysAgo) {
        Order order = orders.get(orderId);
        if (order == null || order.paidAt != null) {
            return false;
        }
        order.paidAt = LocalDateTime.now().minusDays(daysAgo);
        return true;
    }

    /** The feedback stored by yxrdc/feedback/save: name, phone, content, userId, createTime. */
    public synchronized List<Map<String, String>> feedback() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> entry : feedback) {
            copy.add(new LinkedHashMap<>(entry));
        }
        return copy;
    }

    /** Moves a bank application on: an agent (the data file's first) takes it, applyStatus "1". */
    public synchronized boolean assignAgent(String applyId) {
        for (Apply apply : applies) {
            if (apply.id.equals(applyId)) {
                apply.status = "1";
                apply.user.notice("您的申请已由助贷专员" + str(arr(data, "agents").get(0).getAsJsonObject(), "userName") + "受理，请保持电话畅通。");
                return true;
            }
        }
        return false;
    }

    /** WeChat Pay v2 signature (MD5 over the sorted non-empty fields and the stand-in key, upper case). */
    public String paySign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (!field.getKey().equals("sign") && field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        text.append("key=").append(str(obj(data, "wxpay"), "key"));
        try {
            StringBuilder hex = new StringBuilder();
            // The hash is always MD5. A sign_type of HMAC-SHA256, which WeChat Pay v2 also
            // accepts, is still hashed with MD5 here.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- users, codes, tokens

    static class User {
        String id, tel, faceUrl = "", cityId, name, idNo, occupation;
        Map<String, String> assets; // assetParamKV without the occupation; null until saved
        Map<String, String> occupationInfo = new HashMap<>();
        final Map<String, String[]> pics = new HashMap<>(); // paramValue -> {choosed, url}
        final List<String> visited = new ArrayList<>(); // online goods ids, latest first
        final List<Map<String, String>> notices = new ArrayList<>();

        void notice(String text) {
            Map<String, String> notice = new LinkedHashMap<>();
            notice.put("createTime", LocalDateTime.now().format(TIME));
            notice.put("notify", text);
            notices.add(0, notice);
        }
    }

    static class Session {
        final User user;
        boolean expired;

        Session(User user) {
            this.user = user;
        }
    }

    static class Apply {
        String id, goodsId, goodsName, loanAmount, loanTerm, createTime, status = "0";
        User user;
    }

    static class Order {
        String id, itemId, shopId, prepayId;
        User user;
        LocalDateTime paidAt;
        int recount;
        final List<Map<String, String>> records = new ArrayList<>();
    }

    synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("[backend] SMS to " + phone + ": login code " + code);
        return code;
    }

    synchronized boolean takeCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), new Session(user));
        return token.toString();
    }

    /** The user of a loan call's "token": "-1" when unknown or logged out, "401" when expired. */
    User user(Req r) {
        Session session = sessions.get(r.header("token"));
        if (session == null) {
            throw new Fail("-1", "登录已失效，请重新登录");
        }
        if (session.expired) {
            throw new Fail("401", "登录已过期");
        }
        return session.user;
    }

    /**
     * The user of a shop call's "accessToken" (the login token, which OkhttpUtil never renews, so
     * expiry is not applied here; logout and log-off end it).
     */
    User shopUser(Req r) {
        Session session = sessions.get(r.header("accessToken"));
        if (session == null) {
            throw new Fail("-1", "请先登录");
        }
        return session.user;
    }

    /** Ends every session of this user (logout, log-off): their tokens answer "-1" from then on. */
    void endSessions(User user) {
        sessions.values().removeIf(session -> session.user == user);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    // ---------------------------------------------------------------- HTTP

    interface Route {
        Object handle(Req r);
    }

    /** An error answer: {code, message, data:null}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A whole body sent as it is (a raw Retrofit Call answer that the envelope cannot carry). */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static class Req {
        String method, path, param;
        Headers headers;
        byte[] body;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();

        String header(String name) {
            List<String> values = headers.get(name);
            if (values != null) {
                for (String value : values) {
                    if (value != null && !value.isEmpty()) {
                        return value;
                    }
                }
            }
            return "";
        }

        /** A JSON body field as text ("" when absent or null). */
        String j(String key) {
            return str(json, key);
        }

        /** A form field ("" when absent). */
        String f(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }
    }

    /** Registers a route; a pattern ending in "/{}" takes the last path segment as Req.param. */
    void route(String method, String pattern, Route route) {
        routes.put(method + " " + pattern, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.headers = exchange.getRequestHeaders();
            r.body = readAll(exchange.getRequestBody());
            r.query = decodeForm(exchange.getRequestURI().getRawQuery());
            String type = r.header("Content-Type").toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                r.form = decodeForm(new String(r.body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && r.body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    r.json = json.getAsJsonObject();
                }
            }
            Route route = routes.get(r.method + " " + r.path);
            int slash = r.path.lastIndexOf('/');
            if (route == null && slash > 0 && slash < r.path.length() - 1) {
                route = routes.get(r.method + " " + r.path.substring(0, slash) + "/{}");
                r.param = r.path.substring(slash + 1);
            }
            if (route == null) {
                send(exchange, 404, json(envelope("404", "没有这个接口: " + r.method + " " + r.path, null)), "application/json; charset=utf-8");
                return;
            }
            Object result;
            try {
                synchronized (this) {
                    result = route.handle(r);
                }
            } catch (Fail fail) {
                Map<String, Object> body = envelope(fail.code, fail.getMessage(), null);
                if (fail.code.equals("401")) {
                    // RetrofitManager reads these two top-level fields from an expired-token answer.
                    body.put("appVersion", str(obj(data, "version"), "versionStr"));
                    body.put("inReview", inReview);
                }
                result = new Raw(body);
            }
            if (result instanceof Blob) {
                send(exchange, 200, ((Blob) result).bytes, ((Blob) result).type);
            } else {
                Object body = result instanceof Raw ? ((Raw) result).body : envelope(OK, "成功", result);
                send(exchange, 200, json(body), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, json(envelope("500", "服务器错误", null)), "application/json; charset=utf-8");
        } finally {
            exchange.close();
        }
    }

    static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    private byte[] json(Object body) {
        return gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> decodeForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    // ---------------------------------------------------------------- served content

    private static byte[] solidPng(Color color) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] page(String name) {
        String title = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p>本页由测试服务器提供。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Puts the server's address before every data string that is a path on it ("/..."). */
    private static void absolute(JsonElement element, String root) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (isPath(entry.getValue())) {
                    entry.setValue(new JsonPrimitive(root + entry.getValue().getAsString()));
                } else {
                    absolute(entry.getValue(), root);
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isPath(array.get(i))) {
                    array.set(i, new JsonPrimitive(root + array.get(i).getAsString()));
                } else {
                    absolute(array.get(i), root);
                }
            }
        }
    }

    private static boolean isPath(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/");
    }

    // ---------------------------------------------------------------- data helpers

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static JsonObject obj(JsonObject object, String key) {
        return object.getAsJsonObject(key);
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonArray array = object.getAsJsonArray(key);
        return array == null ? new JsonArray() : array;
    }

    /** The element of an array of objects whose field key equals value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** These fields of a data object (strings as text, arrays and objects as they are). */
    static Map<String, Object> pick(JsonObject source, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            JsonElement value = source.get(key);
            out.put(key, value != null && (value.isJsonArray() || value.isJsonObject()) ? value : str(source, key));
        }
        return out;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of a list: the items on that page (pages gives the page count). */
    static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static int pages(int size, int limit) {
        return (size + limit - 1) / limit;
    }

    /** Removes a user and all that is kept for them (log-off). */
    void forget(User user) {
        usersByPhone.remove(user.tel);
        usersById.remove(user.id);
        endSessions(user);
        applies.removeIf(apply -> apply.user == user);
        orders.values().removeIf(order -> order.user == user);
    }
}
