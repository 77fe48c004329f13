// Stand-in backend for the course shop and learning packages (P04): the youke apis (PelvavexYoukeService /
// PelvavexYoukeNewService at the root of the local base) and the learning-package api (PelvavexLearnPackageServices
// under v1/), answered in their envelope {retcode:0,message,data}. Addresses, coupons, orders and redeemed
// learning packages are kept per user in memory; payment is never made here, so an unpaid order stays unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ShopRoutes {
    private static final String LP = "/v1/";
    /** user -> addresses / coupons / orders / redeemed learning-package ids */
    private static final Map<String, JsonArray> ADDRESSES = new HashMap<>();
    private static final Map<String, JsonArray> COUPONS = new HashMap<>();
    private static final Map<String, JsonArray> ORDERS = new HashMap<>();
    private static final Map<String, JsonArray> PACKAGES = new HashMap<>();
    private static int nextAddressId = 1;

    private ShopRoutes() {
    }

    public static void register() {
        StandInServer.route("/youke/address/list", (q, b, t) -> addressList(user(q, b, t)));
        StandInServer.route("/youke/address/choiceList", (q, b, t) -> ok(addresses(user(q, b, t))));
        StandInServer.route("/youke/address/modify", (q, b, t) -> modifyAddress(user(q, b, t), b));
        StandInServer.route("/youke/address/delete", (q, b, t) -> deleteAddress(user(q, b, t), TikuRoutes.param(q, b, "ids")));
        StandInServer.route("/youke/coupon/list", (q, b, t) -> couponList(user(q, b, t), TikuRoutes.param(q, b, "type"), TikuRoutes.param(q, b, "goods_id")));
        StandInServer.route("/youke/coupon/exchange", (q, b, t) -> exchangeCoupon(user(q, b, t), TikuRoutes.param(q, b, "code")));
        StandInServer.route("/youke/order/list", (q, b, t) -> orderList(user(q, b, t), num(q, b, "order_type", 0), num(q, b, "page", 1), num(q, b, "page_size", 20)));
        StandInServer.route("/youke/order/detail", (q, b, t) -> orderDetail(user(q, b, t), TikuRoutes.param(q, b, "order_id")));
        StandInServer.route("/youke/package/list", (q, b, t) -> packageList(TikuRoutes.param(q, b, "goods_id")));
        StandInServer.route(LP + "learnPackage/getLearnCode", (q, b, t) -> redeem(user(q, b, t), TikuRoutes.param(q, b, "learn_code")));
        StandInServer.route(LP + "learnPackage/list", (q, b, t) -> learnPackages(user(q, b, t), num(q, b, "page", 1), num(q, b, "page_size", 10)));
        StandInServer.route(LP + "learnPackage/isValid", (q, b, t) -> packageValid(num(q, b, "package_id", 0)));
        StandInServer.route(LP + "learnPackage/introduce", (q, b, t) -> introduce(num(q, b, "package_id", 0)));
        StandInServer.route(LP + "learnPackage/isLevelValid", (q, b, t) -> levelValid(num(q, b, "package_id", 0), num(q, b, "menu_id", 0)));
    }

    private static JsonObject shop() throws IOException {
        return StandInServer.data("shop.json").getAsJsonObject();
    }

    /** The logged-in phone, else the phone the request names, else a shared guest. */
    private static String user(Map<String, String> q, JsonObject b, String token) {
        String phone = StandInServer.userOf(token);
        if (phone == null) {
            phone = TikuRoutes.param(q, b, "phone");
        }
        return phone == null ? "guest" : phone;
    }

    private static int num(Map<String, String> q, JsonObject b, String name, int def) {
        String v = TikuRoutes.param(q, b, name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return TikuRoutes.ok(data);
    }

    private static JsonObject fail(String msg) {
        return TikuRoutes.fail(msg);
    }

    // ---- addresses ----

    private static synchronized JsonArray addresses(String user) {
        return ADDRESSES.computeIfAbsent(user, u -> new JsonArray());
    }

    private static JsonObject addressList(String user) {
        JsonObject data = new JsonObject();
        data.add("list", addresses(user));
        return ok(data);
    }

    /** Adds an address (no address_id) or changes one; a default address makes the others not default. */
    private static synchronized JsonObject modifyAddress(String user, JsonObject b) {
        String name = StandInServer.str(b, "receiver_name");
        String phone = StandInServer.str(b, "receiver_phone");
        String detail = StandInServer.str(b, "receiver_address");
        if (name == null || name.trim().isEmpty()) {
            return fail("请输入收货人姓名");
        }
        if (!StandInServer.validPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (detail == null || detail.trim().isEmpty()) {
            return fail("请输入详细地址");
        }
        JsonArray list = addresses(user);
        String id = StandInServer.str(b, "address_id");
        JsonObject address = null;
        if (id != null && !id.isEmpty()) {
            address = find(list, "address_id", id);
            if (address == null) {
                return fail("地址不存在");
            }
        } else {
            address = new JsonObject();
            address.addProperty("address_id", String.valueOf(nextAddressId++));
            list.add(address);
        }
        int isDefault = list.size() == 1 ? 1 : num(new HashMap<>(), b, "is_default", 0);
        if (isDefault == 1) {
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("is_default", 0);
            }
        }
        String province = StandInServer.str(b, "province");
        String city = StandInServer.str(b, "city");
        String area = StandInServer.str(b, "area");
        // both shapes the app reads: the old list (receiver/phone/area/detail_address) and the new one
        address.addProperty("receiver", name);
        address.addProperty("person_name", name);
        address.addProperty("phone", phone);
        address.addProperty("contact_phone", phone);
        address.addProperty("province", province);
        address.addProperty("city", city);
        address.addProperty("area", area);
        address.addProperty("district", area);
        address.addProperty("detail_address", detail);
        address.addProperty("location_detail", detail);
        address.addProperty("is_default", isDefault);
        return ok(address);
    }

    private static synchronized JsonObject deleteAddress(String user, String ids) {
        if (ids == null || ids.isEmpty()) {
            return fail("请选择要删除的地址");
        }
        JsonArray list = addresses(user);
        for (String id : ids.split(",")) {
            JsonObject address = find(list, "address_id", id.trim());
            if (address != null) {
                list.remove(address);
            }
        }
        return ok(new JsonObject());
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(StandInServer.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- coupons ----

    /** The user's coupons start with the welcome coupon; each owned coupon is usable unless used or expired. */
    private static synchronized JsonArray coupons(String user) throws IOException {
        JsonArray owned = COUPONS.get(user);
        if (owned == null) {
            owned = new JsonArray();
            JsonObject first = shop().getAsJsonArray("coupons").get(0).getAsJsonObject();
            owned.add(first.getAsJsonObject("coupon"));
            COUPONS.put(user, owned);
        }
        return owned;
    }

    /** type 1: usable, 2: unusable (-1 not for this goods, 1 used, 2 expired). */
    private static JsonObject couponList(String user, String type, String goodsId) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (JsonElement e : coupons(user)) {
            JsonObject coupon = e.getAsJsonObject();
            int status = 0;
            if (coupon.has("used") && coupon.get("used").getAsBoolean()) {
                status = 1;
            } else if (coupon.get("validEndTime").getAsLong() < now) {
                status = 2;
            } else if (goodsId != null && !goodsId.isEmpty() && !coupon.getAsJsonArray("goodsIds").toString().contains("\"" + goodsId + "\"")) {
                status = -1;
            }
            if ("1".equals(type) == (status == 0)) {
                JsonObject model = new JsonObject();
                model.add("coupon", coupon);
                model.addProperty("disable_status", status);
                out.add(model);
            }
        }
        return ok(out);
    }

    private static synchronized JsonObject exchangeCoupon(String user, String code) throws IOException {
        if (code == null || code.trim().isEmpty()) {
            return fail("请输入优惠码");
        }
        for (JsonElement e : shop().getAsJsonArray("coupons")) {
            JsonObject entry = e.getAsJsonObject();
            if (code.trim().equalsIgnoreCase(StandInServer.str(entry, "code"))) {
                JsonArray owned = coupons(user);
                String name = StandInServer.str(entry.getAsJsonObject("coupon"), "name");
                for (JsonElement o : owned) {
                    if (name.equals(StandInServer.str(o.getAsJsonObject(), "name"))) {
                        return fail("该优惠码已兑换");
                    }
                }
                owned.add(entry.getAsJsonObject("coupon"));
                return ok(new JsonObject());
            }
        }
        return fail("优惠码不存在");
    }

    // ---- orders ----

    private static synchronized JsonArray orders(String user) throws IOException {
        return ORDERS.computeIfAbsent(user, u -> {
            try {
                return shop().getAsJsonArray("orders").deepCopy();
            } catch (IOException e) {
                return new JsonArray();
            }
        });
    }

    /** order_type 0: all, else only the orders of that status (1 unpaid, 2 unsent, 3 sent, 4 finished). */
    private static JsonObject orderList(String user, int orderType, int page, int pageSize) throws IOException {
        JsonArray all = new JsonArray();
        for (JsonElement e : orders(user)) {
            if (orderType == 0 || e.getAsJsonObject().get("order_status").getAsInt() == orderType) {
                all.add(e);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            out.add(all.get(i));
        }
        return ok(out);
    }

    /** The order with the user's default address as its mailing address. */
    private static JsonObject orderDetail(String user, String orderId) throws IOException {
        JsonObject order = orderId == null ? null : find(orders(user), "order_id", orderId);
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject detail = order.deepCopy();
        for (JsonElement e : addresses(user)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("is_default").getAsInt() == 1) {
                detail.addProperty("receiver", StandInServer.str(a, "receiver"));
                detail.addProperty("phone", StandInServer.str(a, "phone"));
                detail.addProperty("address", StandInServer.str(a, "province") + StandInServer.str(a, "city")
                        + StandInServer.str(a, "area") + StandInServer.str(a, "detail_address"));
            }
        }
        return ok(detail);
    }

    private static JsonObject packageList(String goodsId) throws IOException {
        JsonObject packages = shop().getAsJsonObject("packages");
        JsonObject data = new JsonObject();
        data.add("lesson_list", goodsId != null && packages.has(goodsId) ? packages.get(goodsId) : new JsonArray());
        return ok(data);
    }

    // ---- learning packages ----

    private static JsonObject learnPackage(int id) throws IOException {
        for (JsonElement e : shop().getAsJsonArray("learnPackages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A code adds its package to the user's packages; an unknown code or an expired package is refused. */
    private static synchronized JsonObject redeem(String user, String code) throws IOException {
        if (code == null || code.trim().isEmpty()) {
            return fail("请输入学习码");
        }
        for (JsonElement e : shop().getAsJsonArray("learnPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (code.trim().equalsIgnoreCase(StandInServer.str(p, "code"))) {
                if (!p.get("valid").getAsBoolean()) {
                    return fail("该学习包已失效");
                }
                JsonArray mine = PACKAGES.computeIfAbsent(user, u -> new JsonArray());
                if (!mine.contains(p.get("id"))) {
                    mine.add(p.get("id"));
                }
                JsonObject info = new JsonObject();
                info.add("id", p.get("id"));
                info.add("pack_name", p.get("pack_name"));
                return ok(info);
            }
        }
        return fail("学习码错误");
    }

    private static synchronized JsonObject learnPackages(String user, int page, int pageSize) throws IOException {
        JsonArray mine = PACKAGES.computeIfAbsent(user, u -> new JsonArray());
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < mine.size() && out.size() < pageSize; i++) {
            JsonObject p = learnPackage(mine.get(i).getAsInt()).deepCopy();
            p.remove("code");
            p.remove("levels");
            out.add(p);
        }
        return ok(out);
    }

    private static JsonObject packageValid(int packageId) throws IOException {
        JsonObject p = learnPackage(packageId);
        if (p == null || !p.get("valid").getAsBoolean()) {
            return fail("该学习包已失效");
        }
        return ok(new JsonObject());
    }

    private static JsonObject introduce(int packageId) throws IOException {
        JsonObject p = learnPackage(packageId);
        if (p == null) {
            return fail("学习包不存在");
        }
        JsonObject data = new JsonObject();
        data.add("id", p.get("id"));
        data.add("pack_name", p.get("pack_name"));
        data.add("intro", p.get("intro"));
        data.add("cover", p.get("cover"));
        return ok(data);
    }

    private static JsonObject levelValid(int packageId, int menuId) throws IOException {
        JsonObject p = learnPackage(packageId);
        if (p != null && p.get("valid").getAsBoolean()) {
            for (JsonElement e : p.getAsJsonArray("levels")) {
                JsonObject level = e.getAsJsonObject();
                if (level.get("menu_id").getAsInt() == menuId && level.get("valid").getAsBoolean()) {
                    return ok(new JsonObject());
                }
            }
        }
        return fail("该内容暂不可学习");
    }
}
