// Stand-in backend for the course shop and learning packages: the youke apis (PelvavexYoukeService /
// PelvavexYoukeNewService at the root of the local base) and the learning-package api (PelvavexLearnPackageServices
// under v1/), answered in their envelope {retcode:0,message,data}. Addresses, coupons, orders and redeemed
// learning packages are kept per user in memory; payment is never made here, so an unpaid order stays unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ShopRoutes {
    private static final String LP = "/v1/";
    /** user -> addresses / coupons / orders / redeemed learning-package ids */
    private static final Map<String, JsonArray> ADDRESSES = new HashMap<>();
    private static final Map<String, JsonArray> COUPONS = new HashMap<>();
    private static final Map<String, JsonArray> ORDERS = new HashMap<>();
    private static final Map<String, JsonArray> PACKAGES = new HashMap<>();
    private static final Map<String, JsonArray> RECORDS = new HashMap<>();
    /** youke auth code -> phone; user -> opened lessons (order + node -> chosen class) */
    private static final Map<String, String> AUTH_CODES = new HashMap<>();
    private static final Map<String, JsonObject> OPENED = new HashMap<>();
    /** auth key handed out for a lesson's replay download -> that replay's code */
    private static final Map<String, String> LIVE_KEYS = new HashMap<>();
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
        StandInServer.route("/youke/package/list", (q, b, t) -> packageList(user(q, b, t), TikuRoutes.param(q, b, "goods_id")));
        StandInServer.route("/youke/authCode", (q, b, t) -> authCode(t, TikuRoutes.param(q, b, "auth_code")));
        StandInServer.route("/youke/course/list", (q, b, t) -> courseList(TikuRoutes.param(q, b, "cid")));
        StandInServer.route("/youke/live/batchParameter", (q, b, t) -> liveParameters(b));
        StandInServer.route("/youke/live/downloadAuth", (q, b, t) -> downloadAuth(TikuRoutes.param(q, b, "authkey"), TikuRoutes.param(q, b, "password")));
        StandInServer.route("/youke/course/child", (q, b, t) -> courseChild(TikuRoutes.param(q, b, "cid")));
        StandInServer.route("/youke/order/userList", (q, b, t) -> userCourses(user(q, b, t)));
        StandInServer.route("/youke/order/userLiveList", (q, b, t) -> userLives(user(q, b, t)));
        StandInServer.route("/youke/order/courseList", (q, b, t) -> orderNodes(user(q, b, t), TikuRoutes.param(q, b, "system_order_num")));
        StandInServer.route("/youke/openLesson/list", (q, b, t) -> openLessons(user(q, b, t), TikuRoutes.param(q, b, "goods_id")));
        StandInServer.route("/youke/openLesson/user", (q, b, t) -> openLesson(user(q, b, t), TikuRoutes.param(q, b, "goods_id"),
                TikuRoutes.param(q, b, "filing_coding"), TikuRoutes.param(q, b, "path")));
        StandInServer.route("/youke/record/save", (q, b, t) -> saveRecord(user(q, b, t), b));
        StandInServer.route("/study/record/update", (q, b, t) -> updateRecords(user(q, b, t), b));
        StandInServer.route("/study/record/package", (q, b, t) -> packageRecords(user(q, b, t), TikuRoutes.param(q, b, "package_id")));
        StandInServer.route("/apiv3/qrcode/qrcode/checkUrl", (q, b, t) -> scan(user(q, b, t), TikuRoutes.param(q, b, "userId"), TikuRoutes.param(q, b, "url")));
        StandInServer.route(LP + "package/manage/getPackageCatelog", (q, b, t) -> catalog(num(q, b, "package_id", 0), num(q, b, "correct_tag", 0)));
        StandInServer.route(LP + "learnPackage/getLearnCode", (q, b, t) -> redeem(user(q, b, t), TikuRoutes.param(q, b, "learn_code")));
        StandInServer.route(LP + "learnPackage/list", (q, b, t) -> learnPackages(user(q, b, t), num(q, b, "page", 1), num(q, b, "page_size", 10)));
        StandInServer.route(LP + "learnPackage/isValid", (q, b, t) -> packageValid(num(q, b, "package_id", 0)));
        StandInServer.route(LP + "learnPackage/introduce", (q, b, t) -> introduce(num(q, b, "package_id", 0)));
        StandInServer.route(LP + "learnPackage/isLevelValid", (q, b, t) -> levelValid(num(q, b, "package_id", 0), num(q, b, "menu_id", 0)));
    }

    private static JsonObject shop() throws IOException {
        return StandInServer.data("shop.json").getAsJsonObject();
    }

    /** The logged-in phone (session token or youke auth code), else the phone the request names, else a shared guest. */
    private static String user(Map<String, String> q, JsonObject b, String token) {
        String phone = StandInServer.userOf(token);
        if (phone == null && token != null) {
            phone = AUTH_CODES.get(token);
        }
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
            if (a.get("is_default").getAsInt() == 1 && !detail.has("receiver")) {   // a sent order keeps the receiver it was sent to
                detail.addProperty("receiver", StandInServer.str(a, "receiver"));
                detail.addProperty("phone", StandInServer.str(a, "phone"));
                detail.addProperty("address", StandInServer.str(a, "province") + StandInServer.str(a, "city")
                        + StandInServer.str(a, "area") + StandInServer.str(a, "detail_address"));
            }
        }
        return ok(detail);
    }

    /** The study packages of a paid order's goods (goods_id: the order's system number, or the goods id itself). */
    private static JsonObject packageList(String user, String goodsId) throws IOException {
        JsonObject order = paidOrder(user, goodsId);
        String goods = order != null ? StandInServer.str(order, "goods_id") : goodsId;
        JsonObject packages = shop().getAsJsonObject("packages");
        JsonObject data = new JsonObject();
        data.add("lesson_list", goods != null && packages.has(goods) ? packages.get(goods) : new JsonArray());
        return ok(data);
    }

    // ---- my courses ----

    /** The user's youke auth code, issued for a logged-in user (session token, or the code the app sends). */
    private static synchronized JsonObject authCode(String token, String code) {
        String phone = StandInServer.userOf(token);
        if (phone == null) {
            phone = StandInServer.userOf(code);
        }
        if (phone == null) {
            phone = AUTH_CODES.get(code);
        }
        if (phone == null) {
            return fail("请先登录");
        }
        String authCode = StandInServer.md5(phone + System.nanoTime());
        AUTH_CODES.put(authCode, phone);
        JsonObject data = new JsonObject();
        data.addProperty("auth_code", authCode);
        return ok(data);
    }

    /** A category and its sub-categories' ids. */
    private static java.util.Set<String> categoryIds(String cid) throws IOException {
        java.util.Set<String> ids = new java.util.HashSet<>();
        ids.add(cid);
        for (JsonElement e : shop().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (cid.equals(StandInServer.str(c, "cid"))) {
                for (JsonElement child : c.getAsJsonArray("children")) {
                    ids.add(StandInServer.str(child.getAsJsonObject(), "cid"));
                }
            }
        }
        return ids;
    }

    /** The lessons of a category (and its sub-categories) only, one list per course, in catalogue order. */
    private static JsonObject courseList(String cid) throws IOException {
        if (cid == null || cid.isEmpty()) {
            return fail("请选择课程");
        }
        java.util.Set<String> ids = categoryIds(cid);
        Map<String, JsonArray> byCourse = new java.util.LinkedHashMap<>();
        for (JsonElement e : shop().getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (ids.contains(StandInServer.str(lesson, "cid"))) {
                lesson = media(lesson.deepCopy(), "videoUrl", "downloadUrl");
                byCourse.computeIfAbsent(StandInServer.str(lesson, "cid"), k -> new JsonArray()).add(lesson);
            }
        }
        JsonArray out = new JsonArray();
        byCourse.values().forEach(out::add);
        return ok(out);
    }

    /**
     * The live service's parameters of each lesson asked for (live_info_array: lesson_id and the live_info its list gave):
     * a replay lesson whose live_info matches gets its replay's code as the student password, an auth key and the hook
     * the live service asks before serving the download (/youke/live/downloadAuth).
     */
    private static JsonObject liveParameters(JsonObject b) throws IOException {
        JsonArray out = new JsonArray();
        JsonElement asked = b == null ? null : b.get("live_info_array");
        for (JsonElement e : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            JsonObject lesson = find(shop().getAsJsonArray("lessons"), "id", String.valueOf(StandInServer.str(e.getAsJsonObject(), "lesson_id")));
            if (lesson == null || lesson.get("lType").getAsInt() != 2 || !lesson.has("live_info")
                    || !lesson.get("live_info").equals(e.getAsJsonObject().get("live_info"))) {
                return fail("直播信息有误");
            }
            String code = StandInServer.str(lesson.getAsJsonObject("live_info"), "replay");
            String key = java.util.UUID.randomUUID().toString().replace("-", "");
            LIVE_KEYS.put(key, code);
            JsonObject p = new JsonObject();
            p.addProperty("lesson_id", StandInServer.str(lesson, "id"));
            p.addProperty("student_password", code);
            p.addProperty("auth_key", key);
            p.addProperty("hook", StandInServer.start() + "youke/live/downloadAuth");
            out.add(p);
        }
        return ok(out);
    }

    /** The hook: whether this auth key was handed out for this replay. */
    private static JsonObject downloadAuth(String authKey, String password) {
        return password != null && password.equals(LIVE_KEYS.get(authKey)) ? ok(null) : fail("无下载权限");
    }

    /** A category's sub-categories as one group (empty when it has none: the app then opens its course list). */
    private static JsonObject courseChild(String cid) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (StandInServer.str(c, "cid").equals(cid) && c.getAsJsonArray("children").size() > 0) {
                JsonArray leaf = new JsonArray();
                for (JsonElement child : c.getAsJsonArray("children")) {
                    JsonObject item = child.getAsJsonObject().deepCopy();
                    item.addProperty("parentid", cid);
                    item.addProperty("leaf", "1");
                    leaf.add(item);
                }
                JsonObject group = new JsonObject();
                group.addProperty("tag", StandInServer.str(c, "name"));
                group.add("leaf", leaf);
                out.add(group);
            }
        }
        return ok(out);
    }

    /** The user's order with this system number, if it is paid (status 2 and on); an unpaid order opens nothing. */
    private static JsonObject paidOrder(String user, String systemOrderNum) throws IOException {
        JsonObject order = systemOrderNum == null ? null : find(orders(user), "system_order_num", systemOrderNum);
        return order != null && order.get("order_status").getAsInt() >= 2 ? order : null;
    }

    /** My courses: the goods of the user's paid orders, and the free courses under "old". */
    private static JsonObject userCourses(String user) throws IOException {
        JsonObject goods = shop().getAsJsonObject("goods");
        JsonArray list = new JsonArray();
        for (JsonElement e : orders(user)) {
            JsonObject order = e.getAsJsonObject();
            if (paidOrder(user, StandInServer.str(order, "system_order_num")) != null) {
                JsonObject g = goods.getAsJsonObject(StandInServer.str(order, "goods_id"));
                JsonObject course = new JsonObject();
                course.add("name", order.get("goods_name"));
                course.add("system_order_num", order.get("system_order_num"));
                course.add("time", g.get("time"));
                course.add("cover", g.get("cover"));
                list.add(course);
            }
        }
        JsonArray free = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("free").getAsBoolean()) {
                JsonObject course = new JsonObject();
                course.add("cid", c.get("cid"));
                course.add("name", c.get("name"));
                course.add("banner", c.get("banner"));
                free.add(course);
            }
        }
        JsonObject old = new JsonObject();
        old.add("course_gongkai", free);
        JsonObject data = new JsonObject();
        data.add("goods_list", list);
        data.add("old", old);
        return ok(data);
    }

    /** The lives of the user's paid goods, with their times (seconds) from now, and the free courses' public lives under "old". */
    private static JsonObject userLives(String user) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        JsonObject goods = shop().getAsJsonObject("goods");
        JsonArray lives = new JsonArray();
        for (JsonElement e : orders(user)) {
            JsonObject order = e.getAsJsonObject();
            if (paidOrder(user, StandInServer.str(order, "system_order_num")) == null) {
                continue;
            }
            for (JsonElement l : goods.getAsJsonObject(StandInServer.str(order, "goods_id")).getAsJsonArray("lives")) {
                JsonObject live = l.getAsJsonObject().deepCopy();
                long end = now + live.remove("end_offset").getAsLong();
                live.addProperty("start_time", String.valueOf(now + live.remove("start_offset").getAsLong()));
                live.addProperty("end_time", String.valueOf(end));
                live.add("system_order", order.get("system_order_num"));
                lives.add(live);
            }
        }
        JsonArray free = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("free").getAsBoolean() && c.has("lives")) {
                for (JsonElement l : c.getAsJsonArray("lives")) {
                    JsonObject live = l.getAsJsonObject().deepCopy();
                    live.addProperty("date", String.valueOf(now + live.remove("start_offset").getAsLong()));
                    free.add(live);
                }
            }
        }
        JsonObject old = new JsonObject();
        old.add("live_gongkai", free);
        JsonObject data = new JsonObject();
        data.add("live_list", lives);
        data.add("old", old);
        return ok(data);
    }

    /** The service nodes of a paid order (open lessons, study packages, services) and the filter keys. */
    private static JsonObject orderNodes(String user, String systemOrderNum) throws IOException {
        JsonObject order = paidOrder(user, systemOrderNum);
        if (order == null) {
            return fail("订单未支付或不存在");
        }
        JsonObject g = shop().getAsJsonObject("goods").getAsJsonObject(StandInServer.str(order, "goods_id"));
        JsonObject data = new JsonObject();
        data.add("search", g.get("search"));
        data.add("course_list", g.get("nodes"));
        return ok(data);
    }

    /** The classes a paid order may be opened in (stage, grade, class type). */
    private static JsonObject openLessons(String user, String systemOrderNum) throws IOException {
        JsonObject order = paidOrder(user, systemOrderNum);
        if (order == null) {
            return fail("订单未支付或不存在");
        }
        JsonObject data = new JsonObject();
        data.add("lesson_list", shop().getAsJsonObject("goods").getAsJsonObject(StandInServer.str(order, "goods_id")).get("openLessons"));
        return ok(data);
    }

    private static boolean hasCoding(JsonArray tree, String coding) {
        for (JsonElement e : tree) {
            JsonObject node = e.getAsJsonObject();
            if (coding.equals(StandInServer.str(node, "coding"))
                    || node.has("children") && hasCoding(node.getAsJsonArray("children"), coding)) {
                return true;
            }
        }
        return false;
    }

    /** Opens a paid order's node (filing_coding) in the chosen class (path), once. */
    private static synchronized JsonObject openLesson(String user, String systemOrderNum, String node, String coding) throws IOException {
        JsonObject order = paidOrder(user, systemOrderNum);
        if (order == null) {
            return fail("订单未支付或不存在");
        }
        JsonArray tree = shop().getAsJsonObject("goods").getAsJsonObject(StandInServer.str(order, "goods_id")).getAsJsonArray("openLessons");
        if (coding == null || !hasCoding(tree, coding)) {
            return fail("请选择班级");
        }
        JsonObject opened = OPENED.computeIfAbsent(user, u -> new JsonObject());
        String key = systemOrderNum + "/" + node;
        if (opened.has(key)) {
            return fail("该课程已开课");
        }
        opened.addProperty(key, coding);
        return ok(new JsonObject());
    }

    /** Keeps the user's youke study record (one per lesson id, the latest wins). */
    private static synchronized JsonObject saveRecord(String user, JsonObject b) {
        JsonArray records = RECORDS.computeIfAbsent(user, u -> new JsonArray());
        String lid = StandInServer.str(b, "lid");
        JsonObject old = lid == null ? null : find(records, "lid", lid);
        if (old != null) {
            records.remove(old);
        }
        records.add(b);
        return ok(new JsonObject());
    }

    /** Study-record upload ({records:[...]}, answered as {code:0,...}): the latest record per package unit is kept. */
    private static synchronized JsonObject updateRecords(String user, JsonObject b) {
        JsonArray records = RECORDS.computeIfAbsent(user + "#package", u -> new JsonArray());
        if (b != null && b.has("records") && b.get("records").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject old = null;
                for (JsonElement o : records) {
                    JsonObject x = o.getAsJsonObject();
                    if (String.valueOf(StandInServer.str(x, "package_id")).equals(StandInServer.str(r, "package_id"))
                            && String.valueOf(StandInServer.str(x, "unit_id")).equals(StandInServer.str(r, "unit_id"))) {
                        old = x;
                    }
                }
                if (old != null) {
                    records.remove(old);
                }
                records.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.add("data", new JsonObject());
        return o;
    }

    /** The user's progress in a package's units: position, length and the percentage watched. */
    private static synchronized JsonObject packageRecords(String user, String packageId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : RECORDS.computeIfAbsent(user + "#package", u -> new JsonArray())) {
            JsonObject r = e.getAsJsonObject();
            if (packageId != null && packageId.equals(StandInServer.str(r, "package_id"))) {
                JsonObject m = new JsonObject();
                m.addProperty("package_id", packageId);
                m.add("unit_id", r.get("unit_id"));
                m.add("current_position", r.get("current_position"));
                m.add("total_length", r.get("total_length"));
                m.add("recently_watch", r.get("current_position"));
                long pos = parse(StandInServer.str(r, "current_position"));
                long len = parse(StandInServer.str(r, "total_length"));
                m.addProperty("percentage", String.valueOf(len > 0 ? Math.min(100, pos * 100 / len) : 0));
                out.add(m);
            }
        }
        return ok(out);
    }

    private static long parse(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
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
            p.remove("catalog");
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

    /**
     * A valid package's catalogue: its chapters and their units (video, document), each with its package id; a video's
     * video_time in seconds for the course SDK (it sends correct_tag 1), in milliseconds for the question bank.
     */
    private static JsonObject catalog(int packageId, int correctTag) throws IOException {
        JsonObject p = learnPackage(packageId);
        if (p == null || !p.get("valid").getAsBoolean()) {
            return fail("该学习包已失效");
        }
        JsonArray list = p.getAsJsonArray("catalog").deepCopy();
        for (JsonElement g : list) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                media(c.getAsJsonObject(), "url", "video_url", "download_url");
                if (c.getAsJsonObject().has("download_info")) media(c.getAsJsonObject().getAsJsonObject("download_info"), "url");   // a video's media id, key and file
                if (correctTag != 1 && c.getAsJsonObject().has("video_time")) {
                    c.getAsJsonObject().addProperty("video_time", String.valueOf(c.getAsJsonObject().get("video_time").getAsLong() * 1000));
                }
                c.getAsJsonObject().addProperty("packageId", String.valueOf(packageId));
                c.getAsJsonObject().add("packageName", p.get("pack_name"));
                c.getAsJsonObject().addProperty("current_time", System.currentTimeMillis() / 1000);   // the server's clock, for a live unit's state
                if (c.getAsJsonObject().has("day_offset")) {   // a live unit day_offset days from today, at minute "at", for "minutes"
                    JsonObject u = c.getAsJsonObject();
                    long start = StudyRoutes.today() + u.remove("day_offset").getAsLong() * 86400 + u.remove("at").getAsLong() * 60;
                    u.addProperty("start_time", start);
                    u.addProperty("end_time", start + u.remove("minutes").getAsLong() * 60);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("pack_name", p.get("pack_name"));
        data.add("cover", p.get("cover"));
        data.add("list", list);
        return ok(data);
    }

    /**
     * A scanned learning-package QR code (a url carrying code=&lt;learning code&gt;): type 4; subType 2 for an
     * expired package, else the package is added to the user's packages (subType 1). A printed paper's code (a url
     * carrying paper_id=, and mock_subject_id= for a mock's subject): the paper's state as the mock's isJoin gives it.
     * Other codes are unknown.
     */
    private static JsonObject scan(String user, String tikuUser, String url) throws IOException {
        java.util.regex.Matcher paper = java.util.regex.Pattern.compile("[?&]paper_id=(\\w+)").matcher(url == null ? "" : url);
        if (paper.find()) {
            java.util.regex.Matcher subject = java.util.regex.Pattern.compile("[?&]mock_subject_id=(\\w+)").matcher(url);
            JsonObject joined = TikuRoutes.isJoin(tikuUser, subject.find() ? subject.group(1) : null, paper.group(1));
            if (joined.has("data")) {
                JsonObject param = joined.getAsJsonObject("data");
                if (param.get("type").getAsInt() == 2 && EssayRoutes.isEssay(StandInServer.str(param, "paper_id"))) {
                    param.addProperty("type", 6);   // an essay subject's sheet is answered by photo
                }
                JsonObject data = new JsonObject();
                data.add("param", joined.get("data"));
                return ok(data);
            }
            return joined;
        }
        for (JsonElement e : url == null ? new JsonArray() : shop().getAsJsonArray("learnPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (url.toUpperCase().contains("CODE=" + StandInServer.str(p, "code").toUpperCase())) {
                boolean valid = p.get("valid").getAsBoolean();
                if (valid) {
                    redeem(user, StandInServer.str(p, "code"));
                }
                JsonObject param = new JsonObject();
                param.addProperty("type", 4);
                param.addProperty("subType", valid ? 1 : 2);
                param.add("package_id", p.get("id"));
                JsonObject data = new JsonObject();
                data.add("param", param);
                return ok(data);
            }
        }
        return fail("无法识别的二维码");
    }

    // ---- course media and handouts ----

    /** The shop's videos and handouts and the past papers' PDFs (file names in shop.json, tiku.json), served as plain files by a host of their own, started on first use. */
    private static String mediaBase;

    static synchronized String mediaBase() throws IOException {
        if (mediaBase == null) {
            HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            files.createContext("/shop_files/", ex -> {
                String name = new File(ex.getRequestURI().getPath()).getName();
                byte[] bytes = (shop().toString() + TikuRoutes.tiku()).contains("\"" + name + "\"") ? file(name) : null;
                ex.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
                try (OutputStream out = ex.getResponseBody()) {
                    if (bytes != null) {
                        out.write(bytes);
                    }
                }
            });
            files.start();
            mediaBase = "http://127.0.0.1:" + files.getAddress().getPort() + "/shop_files/";
        }
        return mediaBase;
    }

    /** Points the named fields (file names) at the media host. */
    private static JsonObject media(JsonObject o, String... keys) throws IOException {
        for (String key : keys) {
            String name = StandInServer.str(o, key);
            if (name != null && !name.isEmpty() && !name.startsWith("http")) {
                o.addProperty(key, mediaBase() + name);
            }
        }
        return o;
    }

    /** A handout is a one-page PDF titled with its file name; a video is a stand-in byte stream. */
    private static byte[] file(String name) {
        if (!name.endsWith(".pdf")) {
            return ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
        }
        String text = "BT /F1 18 Tf 20 70 Td (" + name + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
