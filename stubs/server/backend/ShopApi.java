/*
 * Backend stand-in: the shop and order API that Main/Xiangniyou calls through
 * OkhttpUtil.okHttpPost (form posts; the paths of the URLs the callers hard-code). Shops, cards and
 * menus come from the data file; orders are kept per user (header "accessToken"). Status codes of
 * a paid order: 00 usable, 10 not yet usable, 11 used up, 20 expired. Paying goes through WeChat:
 * gotoPay answers signed prepay fields and only Backend.markPaid makes an order paid.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.*;

class ShopApi {

    private static final int PAGE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Backend b;

    ShopApi(Backend backend) {
        b = backend;
        b.route("POST", "/hqbShopApi/index/homeMenu", this::homeMenu);
        b.route("POST", "/hqbShopApi/index/localShopInfo", r -> shops(r, true));
        b.route("POST", "/hqbShopApi/index/otherShopInfo", r -> shops(r, false));
        b.route("POST", "/hqbShopApi/index/getCategory", this::category);
        b.route("POST", "/hqbShopApi/index/search", this::search);
        b.route("POST", "/hqbShopApi/shop/getShopInfo", this::shopInfo);
        b.route("POST", "/hqbShopApi/items/getIteamsInfo", this::itemInfo);
        b.route("POST", "/hqbOrderApi/order/create", this::create);
        b.route("POST", "/hqbOrderApi/order/gotoPay", this::gotoPay);
        b.route("POST", "/hqbShopApi/order/getOrderInfo", this::orderList);
        b.route("POST", "/hqbShopApi/order/getOrderDetails", this::orderDetails);
        b.route("POST", "/hqbShopApi/order/orderConfirm", this::orderConfirm);
    }

    private JsonObject shopData() {
        return obj(b.data, "shop");
    }

    /** The city of an "aip": a city's own key, else (a device address) the default city. */
    private JsonObject cityOf(String aip) {
        JsonObject city = find(arr(b.data, "cities"), "aip", aip);
        return city != null ? city : find(arr(b.data, "cities"), "id", str(b.data, "defaultCityId"));
    }

    private Object homeMenu(Req r) {
        JsonObject shop = shopData();
        List<Object> cities = new ArrayList<>();
        for (JsonElement city : arr(b.data, "cities")) {
            cities.add(map("aip", str(city.getAsJsonObject(), "aip"), "city", str(city.getAsJsonObject(), "name")));
        }
        return map("homeMenu", map("getCity", str(cityOf(r.f("aip")), "name"),
                "firstCarouselList", arr(shop, "firstCarouselList"), "secCarouselList", arr(shop, "secCarouselList"),
                "systemMenuList", arr(shop, "systemMenuList"), "cityList", cities));
    }

    /** Paid orders of a shop or an item: its sales, and what its stock has lost. */
    private long sold(Predicate<Order> of) {
        return b.orders.values().stream().filter(order -> order.paidAt != null && of.test(order)).count();
    }

    private String sellCounts(JsonObject shop) {
        return String.valueOf(toInt(str(shop, "sellCounts"), 0) + sold(order -> order.shopId.equals(str(shop, "shopId"))));
    }

    /** {key: one page of these (the form's page), isLast: 1 on the last page}. */
    private static Map<String, Object> page(List<Object> all, Req r, String key) {
        int page = Math.max(1, toInt(r.f("page"), 1));
        return map(key, slice(all, page, PAGE), "isLast", page >= pages(all.size(), PAGE) ? 1 : 0);
    }

    /** {localShopInfo:{otherShopsVOList, isLast}} for one page of these shops. */
    private Object shopPage(List<JsonObject> shops, Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonObject shop : shops) {
            list.add(map("shopId", str(shop, "shopId"), "remarkUrl", remarkUrl(shop), "shopName", str(shop, "shopName"),
                    "sellCounts", sellCounts(shop), "url", picture(shop),
                    "tagList", arr(shop, "tagList")));
        }
        return map("localShopInfo", page(list, r, "otherShopsVOList"));
    }

    private String remarkUrl(JsonObject shop) {
        return b.url() + "page/" + str(shop, "shopName");
    }

    private List<JsonObject> allShops() {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement shop : arr(shopData(), "shops")) {
            shops.add(shop.getAsJsonObject());
        }
        return shops;
    }

    private Object shops(Req r, boolean local) {
        String cityId = str(cityOf(r.f("aip")), "id");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : allShops()) {
            if (str(shop, "cityId").equals(cityId) == local) {
                shops.add(shop);
            }
        }
        return shopPage(shops, r);
    }

    /** Shops of a menu; an empty aip (the huawei channel) means every city. */
    private Object category(Req r) {
        String cityId = r.f("aip").isEmpty() ? null : str(cityOf(r.f("aip")), "id");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : allShops()) {
            if (contains(arr(shop, "menuIds"), r.f("menuId")) && (cityId == null || str(shop, "cityId").equals(cityId))) {
                shops.add(shop);
            }
        }
        return shopPage(shops, r);
    }

    private Object search(Req r) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : allShops()) {
            if (str(shop, "shopName").contains(r.f("shopName").trim())) {
                shops.add(shop);
            }
        }
        return shopPage(shops, r);
    }

    /** The shop with this id, or the shop of the store with this id (the store lists open a store's shop). */
    private JsonObject shop(String shopId) {
        for (JsonObject shop : allShops()) {
            if (str(shop, "shopId").equals(shopId) || find(arr(shop, "stores"), "storeId", shopId) != null) {
                return shop;
            }
        }
        throw new Fail("8001", "没有这个商家");
    }

    /** The item and, as second element, its shop. */
    private JsonObject[] item(String itemId) {
        for (JsonObject shop : allShops()) {
            JsonObject item = find(arr(shop, "items"), "itemId", itemId);
            if (item != null) {
                return new JsonObject[]{item, shop};
            }
        }
        throw new Fail("8001", "没有这个商品");
    }

    private static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private Object shopInfo(Req r) {
        JsonObject shop = shop(r.f("shopId"));
        List<Object> items = new ArrayList<>();
        for (JsonElement element : arr(shop, "items")) {
            JsonObject item = element.getAsJsonObject();
            Map<String, Object> out = pick(item, "itemId", "itemName", "priceDiscount", "priceNormal", "value", "code");
            out.put("discounts", money(new BigDecimal(str(item, "priceNormal")).subtract(new BigDecimal(str(item, "priceDiscount")))));
            items.add(out);
        }
        List<Object> carousel = new ArrayList<>();
        for (JsonElement picture : arr(shop, "carousel")) {
            carousel.add(map("firstUrl", picture.getAsString()));
        }
        Map<String, Object> out = pick(shop, "shopHours", "shopOpenHours", "shopStoreArea", "shopFacilities", "shopPhone", "shopAddress", "shopName");
        out.put("sellCounts", sellCounts(shop));
        out.put("itemnfoList", items);
        out.put("firstCarouseList", carousel);
        return map("shop", out);
    }

    private Object itemInfo(Req r) {
        JsonObject[] found = item(r.f("itemsId"));
        JsonObject item = found[0];
        BigDecimal normal = new BigDecimal(str(item, "priceNormal"));
        BigDecimal rate = normal.signum() == 0 ? BigDecimal.TEN
                : new BigDecimal(str(item, "priceDiscount")).multiply(BigDecimal.TEN).divide(normal, 1, RoundingMode.HALF_UP);
        Map<String, Object> card = pick(item, "itemName", "priceDiscount", "value", "code", "priceNormal");
        card.put("shopName", str(found[1], "shopName"));
        card.put("content", b.gson.toJson(arr(item, "content")));
        card.put("sellRemark", b.gson.toJson(arr(item, "sellRemark")));
        card.put("rate", rate.toPlainString());
        return map("shopVIPCardVO", card);
    }

    // ---------------------------------------------------------------- orders

    private Object create(Req r) {
        User user = b.shopUser(r);
        JsonObject[] found = item(r.f("itemSpecId"));
        Order order = new Order();
        order.id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + b.nextId();
        order.user = user;
        order.itemId = str(found[0], "itemId");
        order.shopId = str(found[1], "shopId");
        order.recount = toInt(str(found[0], "recount"), 1);
        b.orders.put(order.id, order);
        String price = str(found[0], "priceDiscount");
        return map("orderVO", map("totalAmount", price, "orderId", order.id, "amount", price, "orderImage", picture(found[1])));
    }

    private Order order(Req r, User user) {
        Order order = b.orders.get(r.f("orderId"));
        if (order == null || order.user != user) {
            throw new Fail("8005", "没有这个订单");
        }
        return order;
    }

    /** Prepay fields for WeChat's app payment (package "Sign=WXPay"), signed with the stand-in key. */
    private Object gotoPay(Req r) {
        Order order = order(r, b.shopUser(r));
        if (order.paidAt != null) {
            throw new Fail("8004", "订单已支付");
        }
        JsonObject item = item(order.itemId)[0];
        if (!item.get("onSale").getAsBoolean()) {
            throw new Fail("8002", "商品已下架");
        }
        if (toInt(str(item, "stock"), 0) - sold(paid -> paid.itemId.equals(order.itemId)) <= 0) {
            throw new Fail("8003", "库存不足");
        }
        JsonObject wx = obj(b.data, "wxpay");
        if (order.prepayId == null) {
            // The prepay id is made up here from the order id and a random number, and WeChat is
            // never called. In WeChat's app payment, the prepay id comes from WeChat's own order
            // API, so WeChat will not recognise this one; the order only becomes paid through
            // Backend.markPaid.
            order.prepayId = "wx" + order.id + Long.toHexString(b.random.nextLong() & Long.MAX_VALUE);
        }
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", str(wx, "appid"));
        pay.put("partnerid", str(wx, "partnerid"));
        pay.put("prepayid", order.prepayId);
        pay.put("noncestr", Long.toHexString(b.random.nextLong() & Long.MAX_VALUE));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        pay.put("sign", b.paySign(pay));
        pay.remove("package");
        return map("gotoPayMap", pay);
    }

    private LocalDate startDay(Order order) {
        return order.paidAt.toLocalDate().plusDays(toInt(str(item(order.itemId)[0], "startDays"), 0));
    }

    private LocalDate endDay(Order order) {
        return startDay(order).plusDays(toInt(str(item(order.itemId)[0], "validDays"), 30) - 1);
    }

    /** 00 usable, 10 not yet, 11 used up, 20 expired; null while unpaid. */
    private String status(Order order) {
        if (order.paidAt == null) {
            return null;
        }
        LocalDate today = LocalDate.now();
        return order.recount <= 0 ? "11" : today.isAfter(endDay(order)) ? "20" : today.isBefore(startDay(order)) ? "10" : "00";
    }

    private String picture(JsonObject shop) {
        return arr(shop, "carousel").get(0).getAsString();
    }

    private Object orderList(Req r) {
        User user = b.shopUser(r);
        List<Object> all = new ArrayList<>();
        for (Order order : b.orders.values()) {
            String status = status(order);
            if (order.user == user && status != null && (r.f("status").isEmpty() || r.f("status").equals(status))) {
                JsonObject[] found = item(order.itemId);
                all.add(0, map("orderId", order.id, "shopStatus", status, "orderImage", picture(found[1]),
                        "itemName", str(found[0], "itemName"), "shopName", str(found[1], "shopName"),
                        "payAmount", str(found[0], "priceDiscount"), "startTime", startDay(order).format(DAY)));
            }
        }
        return map("orderInfoVOList", page(all, r, "orderInfoVOList"));
    }

    private Map<String, Object> store(JsonObject store, JsonObject shop) {
        Map<String, Object> out = pick(store, "storeName", "storeAddress", "storePhone", "storeId");
        out.put("remarkUrl", remarkUrl(shop));
        return out;
    }

    private Object orderDetails(Req r) {
        Order order = order(r, b.shopUser(r));
        JsonObject[] found = item(order.itemId);
        JsonObject item = found[0], shop = found[1];
        List<Object> stores = new ArrayList<>();
        for (JsonElement store : arr(shop, "stores")) {
            stores.add(store(store.getAsJsonObject(), shop));
        }
        boolean paid = order.paidAt != null;
        Map<String, Object> details = map("itemName", str(item, "itemName"), "shopName", str(shop, "shopName"),
                "payAmount", str(item, "priceDiscount"), "itemContent", b.gson.toJson(arr(item, "content")),
                "remark", b.gson.toJson(arr(item, "sellRemark")), "shopId", str(shop, "shopId"),
                "startTime", paid ? startDay(order).format(DAY) : "", "endTime", paid ? endDay(order).format(DAY) : "",
                "recount", String.valueOf(order.recount),
                "storeVO", pick(arr(shop, "stores").get(0).getAsJsonObject(), "storePhone", "storeName", "storeAddress"), "storeVOList", stores,
                "orderSellRecordVOList", order.records);
        return map("orderDetailsVO", details);
    }

    /** Uses the card once at a store (storeId: one of the shop's stores, or the shop's id for its first store). */
    private Object orderConfirm(Req r) {
        Order order = order(r, b.shopUser(r));
        String status = status(order);
        if (!"00".equals(status)) {
            throw new Fail("8006", status == null ? "订单未支付" : status.equals("10") ? "未到使用时间" : status.equals("11") ? "已使用" : "已过期");
        }
        JsonObject shop = item(order.itemId)[1];
        JsonObject store = str(shop, "shopId").equals(r.f("storeId")) ? arr(shop, "stores").get(0).getAsJsonObject()
                : find(arr(shop, "stores"), "storeId", r.f("storeId"));
        if (store == null) {
            throw new Fail("8007", "该门店不可使用");
        }
        order.recount--;
        Map<String, String> record = new LinkedHashMap<>();
        record.put("sellTime", LocalDateTime.now().format(TIME));
        record.put("sellStoreName", str(store, "storeName"));
        order.records.add(0, record);
        return null;
    }
}
