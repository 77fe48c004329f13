// Stand-in backend for the course SDK: the course hosts' form-posted endpoints, answered in the
// SDK's envelope {flag:"1"|code, infos, data} that com.pelvavex.itc_wx.core.http.BaseResponse reads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CourseRoutes {

    /** Session id (sent as php_new_123sid) to the user_id it was given to. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    /** user_id -> coupon ids the user has received. */
    private static final Map<String, Set<String>> RECEIVED = new HashMap<>();
    /** coupon id -> how many are left, once one was taken. */
    private static final Map<String, Integer> STOCK = new HashMap<>();
    /** user_id -> course ids the user collected. */
    private static final Map<String, Set<String>> FAVORITES = new HashMap<>();
    /** user_id -> the user's orders, newest last. */
    private static final Map<String, JsonArray> ORDERS = new HashMap<>();
    /** user_id -> coupon codes already spent on an order. */
    private static final Map<String, Set<String>> SPENT = new HashMap<>();
    /** user_id -> addresses the user saved (replacing the data file's). */
    private static final Map<String, JsonArray> SAVED_ADDRESSES = new HashMap<>();
    private static int nextOrder = 1;
    /** course_id -> the reviews users gave it, newest last. */
    private static final Map<String, JsonArray> APPRAISALS = new HashMap<>();
    /** "user_id/lesson_id" -> seconds watched. */
    private static final Map<String, String> LEARNT = new HashMap<>();

    private CourseRoutes() {
    }

    public static void register() {
        StandInServer.route("/app_user/user_login_sdk/", (q, b, t) -> loginSdk(StandInServer.str(b, "realkey")));
        StandInServer.route("/app_course_v1/course_get_info_3/", (q, b, t) -> courseInfo(userOf(b), StandInServer.str(b, "id")));
        StandInServer.route("/app_lesson_v1/lesson_get_course_list_2/", (q, b, t) -> catalog(userOf(b), StandInServer.str(b, "course_id")));
        StandInServer.route("/app_course_v1/course_get_package_list/", (q, b, t) -> packageList(StandInServer.str(b, "course_id")));
        StandInServer.route("/app_lesson_v1/article_info/", (q, b, t) -> article(StandInServer.str(b, "lesson_id")));
        StandInServer.route("/app_course_v1/course_get_coupon_v3/", (q, b, t) -> coupons(userOf(b), StandInServer.str(b, "id")));
        StandInServer.route("/app_course_v1/course_get_coupon_receive_v1/", (q, b, t) -> receiveCoupon(userOf(b), StandInServer.str(b, "id")));
        StandInServer.route("/app_appraisal_v1/appraisal_add/", (q, b, t) -> addAppraisal(userOf(b), b));
        StandInServer.route("/app_appraisal_v1/appraisal_get_list/", (q, b, t) -> appraisals(StandInServer.str(b, "course_id"), StandInServer.str(b, "star"), StandInServer.str(b, "page")));
        StandInServer.route("/app_course_v1/course_favorite/", (q, b, t) -> favorite(userOf(b), StandInServer.str(b, "course_id")));
        StandInServer.route("/app_course_v1/course_get_favorite_list/", (q, b, t) -> favorites(userOf(b), StandInServer.str(b, "page"), StandInServer.str(b, "lessnum")));
        StandInServer.route("/app_user_v1/finduseraddress/", (q, b, t) -> addresses(userOf(b)));
        StandInServer.route("/app_user_v1/saveuseraddress/", (q, b, t) -> saveAddress(userOf(b), b));
        StandInServer.route("/app_coupon_v1/coupon_get_list/", (q, b, t) -> orderCoupons(userOf(b), StandInServer.str(b, "course_id")));
        StandInServer.route("/app_order_v1/order_add_2/", (q, b, t) -> addOrder(userOf(b), b));
        StandInServer.route("/app_order_v1/add_zero_order/", (q, b, t) -> addZeroOrder(userOf(b), b));
        StandInServer.route("/app_order_v1/order_get_list/", (q, b, t) -> orderList(userOf(b), StandInServer.str(b, "order_status")));
        StandInServer.route("/app_order_v1/order_get_info_2/", (q, b, t) -> orderInfo(userOf(b), StandInServer.str(b, "order_id")));
        StandInServer.route("/app_order_v1/cancel_order/", (q, b, t) -> cancelOrder(userOf(b), StandInServer.str(b, "order_id")));
        StandInServer.route("/app_pay/get_wechat_pay_info/", (q, b, t) -> payInfo(userOf(b), StandInServer.str(b, "order_code"), true));
        StandInServer.route("/app_pay/get_alipay_info/", (q, b, t) -> payInfo(userOf(b), StandInServer.str(b, "order_code"), false));
        StandInServer.route("/app_learning/record_learning_time/", (q, b, t) -> learnt(userOf(b), StandInServer.str(b, "lesson_id"), StandInServer.str(b, "time")));
        StandInServer.route("/app_course_v1/course_id_status/", (q, b, t) -> courseStatus(StandInServer.str(b, "course_ids")));
        StandInServer.route("/app_lesson_v1/video_get_info/", (q, b, t) -> videoPlayInfo(StandInServer.str(b, "video_id"), StandInServer.str(b, "realkey")));
        StandInServer.route("/app_lesson_v1/lesson_get_info/", (q, b, t) -> materialInfo(userOf(b), StandInServer.str(b, "course_id"), StandInServer.str(b, "lesson_id")));
        StandInServer.route("/app_order_v1/apply_handout/", (q, b, t) -> applyHandout(userOf(b), b));
        StandInServer.route("/app_lesson_v1/video_get_playback/", (q, b, t) -> replay(userOf(b), null, StandInServer.str(b, "video_id")));
        StandInServer.route("/app_lesson_v1/lesson_get_playback/", (q, b, t) -> replay(userOf(b), StandInServer.str(b, "course_id"), StandInServer.str(b, "lesson_id")));
        StandInServer.route("/livingroom/live_room", (q, b, t) -> lessonRoom(StandInServer.str(b, "lesson_id")));
        StandInServer.route("/livingroom/lesson_info", (q, b, t) -> lessonRoom(StandInServer.str(b, "lesson_id")));
        StandInServer.route("/appchat/indexnew/", (q, b, t) -> enterRoom(q.get("cid"), q.get("map"), q.get("php_new_123sid"), q.get("realkey")));
        StandInServer.route("/appchat/getannouncement/", (q, b, t) -> {
            JsonObject room = room(q.get("cid"));
            return prop("text", room == null ? "" : StandInServer.str(room, "announcement"));
        });
        StandInServer.route("/sequence/insert/", (q, b, t) -> joinMic(q.get("cid"), q.get("uc"), SESSIONS.get(q.get("php_new_123sid"))));
        StandInServer.route("/sequence/delsecen/", (q, b, t) -> leaveMic(q.get("cid"), SESSIONS.get(q.get("php_new_123sid"))));
        StandInServer.route("/livingroom/rob_micro", (q, b, t) -> micState(b));
        StandInServer.route("/livingroom/room_log", (q, b, t) -> roomAnswer(b));
        StandInServer.route("/livingroom/gift", (q, b, t) -> gift(b));
        StandInServer.route("/livingroom/evaluate", (q, b, t) -> roomEvaluate(b));
        StandInServer.route("/livingroom/exit", (q, b, t) -> prop("status", "y"));
        try {
            for (Map.Entry<String, JsonElement> e : livingRooms().entrySet()) {
                JsonObject room = e.getValue().getAsJsonObject();
                StandInServer.route("/_tea_/letters_list/" + StandInServer.str(room, "cid") + ".js", (q, b, t) -> {
                    JsonObject list = new JsonObject();
                    list.add("list", room.getAsJsonObject("index").get("teach_list"));
                    return list;
                });
            }
            for (Map.Entry<String, JsonElement> e : replays().entrySet()) {
                JsonObject ppt = new JsonObject(); // the replay's document: no notice, no slides
                ppt.add("content", prop("newtext", ""));
                ppt.add("data", new JsonArray());
                StandInServer.route("/channel/getappdocument/cid/" + e.getKey(), (q, b, t) -> ppt);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String userOf(JsonObject form) {
        String sid = StandInServer.str(form, "php_new_123sid");
        return sid == null ? null : SESSIONS.get(sid);
    }

    private static JsonObject needLogin() {
        return answer("0", "请先登录", null);
    }

    private static JsonObject course(String id) throws IOException {
        JsonObject courses = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("courses");
        return id != null && courses.has(id) ? courses.getAsJsonObject(id) : null;
    }

    /** A course's details; is_favorite follows what the user collected. */
    private static JsonObject courseInfo(String user, String id) throws IOException {
        JsonObject course = course(id);
        if (course == null) {
            return answer("0", "课程不存在", null);
        }
        course = course.deepCopy();
        boolean collected = user != null && FAVORITES.getOrDefault(user, new HashSet<>()).contains(id);
        course.addProperty("is_favorite", collected ? "1" : "0");
        JsonArray packages = new JsonArray(); // the packages (courses with package_courses) that hold this course
        for (Map.Entry<String, JsonElement> e : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("courses").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (p.has("package_courses") && p.getAsJsonArray("package_courses").contains(new com.google.gson.JsonPrimitive(id))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("package_course_id", e.getKey());
                bean.addProperty("price", StandInServer.str(p, "price"));
                bean.add("list", packageList(e.getKey()).get("data"));
                packages.add(bean);
            }
        }
        course.add("courses_in_package", packages);
        if (course.has("package_courses")) { // a package: how many courses it holds (its 套餐内容 tab)
            course.addProperty("package_numbers", String.valueOf(course.getAsJsonArray("package_courses").size()));
        }
        for (JsonElement e : ORDERS.getOrDefault(user, new JsonArray())) { // a paid order of the course: bought
            if (id.equals(StandInServer.str(e.getAsJsonObject(), "course_id")) && "1".equals(StandInServer.str(e.getAsJsonObject(), "order_status"))) {
                course.addProperty("is_buy", "1");
            }
        }
        return answer("1", "", course);
    }

    /** The courses a package course holds, as the package page lists them. */
    private static JsonObject packageList(String packageId) throws IOException {
        JsonObject p = course(packageId);
        if (p == null || !p.has("package_courses")) {
            return answer("0", "套餐不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("package_courses")) {
            JsonObject c = course(id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", id.getAsString());
            row.addProperty("title", StandInServer.str(c, "title"));
            row.addProperty("image", StandInServer.str(c, "image"));
            row.addProperty("lesson_num", StandInServer.str(c, "lesson_num"));
            row.addProperty("lessonnum", StandInServer.str(c, "lesson_num"));
            row.addProperty("price", StandInServer.str(c, "price"));
            row.addProperty("preferential", StandInServer.str(c, "old_preferential"));
            row.addProperty("is_spike_status", StandInServer.str(c, "is_spike_status"));
            list.add(row);
        }
        return answer("1", "", list);
    }

    /** A 图文 (lesson_type 7) lesson's article, found in any course's catalogue. */
    private static JsonObject article(String lessonId) throws IOException {
        for (String courseId : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("catalogs").keySet()) {
            JsonObject lesson = lessonId == null ? null : findLesson(courseId, lessonId);
            if (lesson != null && "7".equals(StandInServer.str(lesson, "lesson_type")) && lesson.has("article")) {
                return answer("1", "", lesson.getAsJsonObject("article"));
            }
        }
        return answer("0", "文章不存在", null);
    }

    /** A course's catalogue, with the progress the user reported on each lesson. */
    private static JsonObject catalog(String user, String courseId) throws IOException {
        JsonObject catalogs = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("catalogs");
        if (courseId == null || !catalogs.has(courseId)) {
            return answer("0", "课程不存在", null);
        }
        JsonObject catalog = catalogs.getAsJsonObject(courseId).deepCopy();
        JsonArray lessons = catalog.getAsJsonArray("lessons");
        for (int i = 0; i < lessons.size(); i++) {
            markLearnt(user, lessons.get(i).getAsJsonObject());
            number(lessons.get(i).getAsJsonObject(), String.valueOf(i + 1));
        }
        return answer("1", "", catalog);
    }

    /** The row's number in the catalogue (a chapter's lessons: "1.1", "1.2"), unless the data gives it. */
    private static void number(JsonObject item, String number) {
        if (!item.has("number")) {
            item.addProperty("number", number);
        }
        if (item.has("list")) {
            JsonArray list = item.getAsJsonArray("list");
            for (int j = 0; j < list.size(); j++) {
                number(list.get(j).getAsJsonObject(), StandInServer.str(item, "number") + "." + (j + 1));
            }
        }
    }

    private static void markLearnt(String user, JsonObject lesson) {
        if (lesson.has("list")) {
            for (JsonElement e : lesson.getAsJsonArray("list")) {
                markLearnt(user, e.getAsJsonObject());
            }
        }
        String seconds = LEARNT.get(user + "/" + StandInServer.str(lesson, "id"));
        if (seconds != null) {
            lesson.addProperty("learn_status", "1");
        }
    }

    /** The coupons of a course; receive is "1" for those the user holds. */
    private static JsonObject coupons(String user, String courseId) throws IOException {
        JsonObject all = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("coupons");
        JsonArray list = new JsonArray();
        if (courseId != null && all.has(courseId)) {
            Set<String> held = user == null ? new HashSet<>() : RECEIVED.getOrDefault(user, new HashSet<>());
            for (JsonElement e : all.getAsJsonArray(courseId)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("receive", held.contains(StandInServer.str(c, "coupon_id")) ? "1" : "0");
                c.remove("stock");
                list.add(c);
            }
        }
        return answer("1", "", list);
    }

    /** Takes one coupon: res_code "1" when received, "1001" when none is left. */
    private static JsonObject receiveCoupon(String user, String couponId) throws IOException {
        if (user == null) {
            return needLogin();
        }
        for (Map.Entry<String, JsonElement> course : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("coupons").entrySet()) {
            for (JsonElement e : course.getValue().getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (!StandInServer.str(c, "coupon_id").equals(couponId)) {
                    continue;
                }
                Set<String> held = RECEIVED.computeIfAbsent(user, k -> new HashSet<>());
                int left = STOCK.getOrDefault(couponId, c.get("stock").getAsInt());
                JsonObject o = answer("1", "", null);
                if (held.contains(couponId)) {
                    o.addProperty("res_code", "1");
                } else if (left <= 0) {
                    o.addProperty("res_code", "1001");
                } else {
                    STOCK.put(couponId, left - 1);
                    held.add(couponId);
                    o.addProperty("res_code", "1");
                }
                return o;
            }
        }
        return answer("0", "优惠券不存在", null);
    }

    /** Keeps the user's review of a course: its stars (1-5) and the content (sent URL-encoded), anonymous or named. */
    private static JsonObject addAppraisal(String user, JsonObject form) throws IOException {
        if (user == null) {
            return needLogin();
        }
        String courseId = StandInServer.str(form, "course_id");
        String star = StandInServer.str(form, "star");
        if (course(courseId) == null || star == null || !star.matches("[1-5]")) {
            return answer("0", "参数错误", null);
        }
        String name = "匿名用户";
        if (!"1".equals(StandInServer.str(form, "anonymous"))) {
            for (Map.Entry<String, JsonElement> u : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("realkeys").entrySet()) {
                if (user.equals(StandInServer.str(u.getValue().getAsJsonObject(), "user_id"))) {
                    name = StandInServer.str(u.getValue().getAsJsonObject(), "nickname");
                }
            }
        }
        String content = StandInServer.str(form, "content");
        JsonObject a = new JsonObject();
        a.addProperty("user_name", name);
        a.addProperty("largeavatar", "");
        a.addProperty("content", content == null ? "" : java.net.URLDecoder.decode(content, "utf-8"));
        a.addProperty("star", star);
        a.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        a.addProperty("is_hot", "0");
        APPRAISALS.computeIfAbsent(courseId, k -> new JsonArray()).add(a);
        return answer("1", "发布成功", null);
    }

    /** A course's reviews, newest first, 10 a page (page from 1), of one star count when star isn't "0"; with the average and counts by star. */
    private static JsonObject appraisals(String courseId, String star, String page) {
        JsonArray all = APPRAISALS.getOrDefault(courseId, new JsonArray());
        JsonObject grade = new JsonObject();
        int[] counts = new int[6];
        int sum = 0;
        JsonArray picked = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            String s = StandInServer.str(all.get(i).getAsJsonObject(), "star");
            counts[Integer.parseInt(s)]++;
            sum += Integer.parseInt(s);
            if (star == null || "0".equals(star) || star.equals(s)) {
                picked.add(all.get(i));
            }
        }
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * 10;
        if (picked.size() <= from) {
            return answer("2", "数据为空", null);
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(picked.size(), from + 10); i++) {
            list.add(picked.get(i));
        }
        for (int i = 1; i <= 5; i++) {
            grade.addProperty(String.valueOf(i), String.valueOf(counts[i]));
        }
        JsonObject data = new JsonObject();
        data.addProperty("average", Math.round((float) sum / all.size()));
        data.addProperty("total", String.valueOf(all.size()));
        data.add("star_grade", grade);
        data.add("list", list);
        return answer("1", "success", data);
    }

    /** Collects the course, or uncollects it when it was collected; status is the new state. */
    private static JsonObject favorite(String user, String courseId) throws IOException {
        if (user == null) {
            return needLogin();
        }
        if (course(courseId) == null) {
            return answer("0", "课程不存在", null);
        }
        Set<String> set = FAVORITES.computeIfAbsent(user, k -> new HashSet<>());
        boolean now = set.add(courseId) || !set.remove(courseId);
        JsonObject data = new JsonObject();
        data.addProperty("status", now ? "1" : "0");
        return answer("1", now ? "收藏成功" : "取消收藏", data);
    }

    /** The courses the user collected, lessnum a page (page from 1), in course id order. */
    private static JsonObject favorites(String user, String page, String size) throws IOException {
        if (user == null) {
            return needLogin();
        }
        int n = size == null ? 5 : Integer.parseInt(size);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * n;
        List<String> ids = new ArrayList<>(FAVORITES.getOrDefault(user, new HashSet<>()));
        Collections.sort(ids);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(ids.size(), from + n); i++) {
            JsonObject course = course(ids.get(i));
            JsonObject c = new JsonObject();
            c.addProperty("id", ids.get(i));
            c.addProperty("title", StandInServer.str(course, "title"));
            c.addProperty("images", StandInServer.str(course, "image"));
            c.addProperty("lessonnum", StandInServer.str(course, "lesson_num"));
            c.addProperty("course_validity", StandInServer.str(course, "course_validity"));
            c.addProperty("is_expired", StandInServer.str(course, "is_expired"));
            c.addProperty("is_buy", StandInServer.str(course, "is_buy"));
            c.add("latest_live", new JsonArray());
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("course_list", list);
        return answer("1", "", data);
    }

    private static JsonObject addresses(String user) throws IOException {
        if (user == null) {
            return needLogin();
        }
        if (SAVED_ADDRESSES.containsKey(user)) {
            return answer("1", "", SAVED_ADDRESSES.get(user));
        }
        JsonObject all = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("addresses");
        return answer("1", "", all.has(user) ? all.getAsJsonArray(user) : new JsonArray());
    }

    private static JsonObject learnt(String user, String lessonId, String seconds) {
        if (user == null) {
            return needLogin();
        }
        if (lessonId == null || lessonId.isEmpty()) {
            return answer("0", "lesson_id不能为空", null);
        }
        LEARNT.put(user + "/" + lessonId, seconds == null ? "0" : seconds);
        return answer("1", "", null);
    }

    /** SDK login by the host's realkey: a known key gets its user and a fresh session id. */
    private static JsonObject loginSdk(String realkey) throws IOException {
        if (realkey == null || realkey.isEmpty()) {
            return answer("0", "realkey不能为空", null);
        }
        JsonObject keys = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("realkeys");
        if (!keys.has(realkey)) {
            return answer("0", "登录失败", null);
        }
        JsonObject user = keys.getAsJsonObject(realkey).deepCopy();
        String sid = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("sid", sid);
        SESSIONS.put(sid, StandInServer.str(user, "user_id"));
        return answer("1", "登录成功", user);
    }

    static JsonObject answer(String flag, String infos, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("infos", infos);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** Saves the user's address (one address per user, as the address screen edits it). */
    private static JsonObject saveAddress(String user, JsonObject form) {
        if (user == null) {
            return needLogin();
        }
        for (String key : new String[]{"name", "phone", "province", "city", "county", "address"}) {
            String v = StandInServer.str(form, key);
            if (v == null || v.trim().isEmpty()) {
                return answer("0", key + "不能为空", null);
            }
        }
        if (!StandInServer.validPhone(StandInServer.str(form, "phone"))) {
            return answer("0", "手机号格式不正确", null);
        }
        JsonObject a = new JsonObject();
        for (String key : new String[]{"name", "phone", "province", "city", "county", "address"}) {
            a.addProperty(key, StandInServer.str(form, key));
        }
        JsonArray list = new JsonArray();
        list.add(a);
        SAVED_ADDRESSES.put(user, list);
        return answer("1", "保存成功", null);
    }

    private static JsonObject coupon(String code) throws IOException {
        for (Map.Entry<String, JsonElement> course : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("coupons").entrySet()) {
            for (JsonElement e : course.getValue().getAsJsonArray()) {
                if (StandInServer.str(e.getAsJsonObject(), "coupon_id").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static double price(JsonObject course) {
        try {
            return Double.parseDouble(StandInServer.str(course, "price"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The user's unspent coupons, split by whether the course's price reaches their quota. */
    private static JsonObject orderCoupons(String user, String courseId) throws IOException {
        if (user == null) {
            return needLogin();
        }
        JsonObject course = course(courseId);
        double price = course == null ? 0 : price(course);
        JsonArray available = new JsonArray();
        JsonArray notAvailable = new JsonArray();
        JsonArray unused = new JsonArray();
        for (String code : RECEIVED.getOrDefault(user, new HashSet<>())) {
            if (SPENT.getOrDefault(user, new HashSet<>()).contains(code)) {
                continue;
            }
            JsonObject c = coupon(code);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("code", code);
            for (String key : new String[]{"name", "parvalue", "quota", "validity_s", "validity_e"}) {
                ticket.addProperty(key, StandInServer.str(c, key));
            }
            ticket.addProperty("scope", StandInServer.str(c, "name")); // 使用范围, the coupon's own name
            unused.add(ticket);
            (price >= Double.parseDouble(StandInServer.str(c, "quota")) ? available : notAvailable).add(ticket);
        }
        JsonObject data = new JsonObject();
        data.add("available", available);
        data.add("not_available", notAvailable);
        data.add("unused", unused);
        data.add("used", new JsonArray());
        data.add("expire", new JsonArray());
        return answer("1", "", data);
    }

    /**
     * Places an order for a course: the coupon, if any, must be the user's, unspent and reached by
     * the price; the amount due is the price less the coupon. The order starts unpaid (status "0").
     */
    private static JsonObject addOrder(String user, JsonObject form) throws IOException {
        if (user == null) {
            return needLogin();
        }
        JsonObject course = course(StandInServer.str(form, "course_id"));
        if (course == null) {
            return answer("0", "课程不存在", null);
        }
        double due = price(course);
        double full = due;
        String code = StandInServer.str(form, "coupon_code");
        if (code != null && !code.isEmpty()) {
            JsonObject c = coupon(code);
            if (c == null || !RECEIVED.getOrDefault(user, new HashSet<>()).contains(code)
                    || SPENT.getOrDefault(user, new HashSet<>()).contains(code)
                    || due < Double.parseDouble(StandInServer.str(c, "quota"))) {
                return answer("0", "无效的优惠券!", null);
            }
            due = Math.max(0, due - Double.parseDouble(StandInServer.str(c, "parvalue")));
            SPENT.computeIfAbsent(user, k -> new HashSet<>()).add(code);
        }
        JsonObject order = new JsonObject();
        String orderCode = String.format("CO%08d", nextOrder++);
        order.addProperty("order_id", orderCode);
        order.addProperty("order_code", orderCode);
        order.addProperty("course_id", StandInServer.str(course, "id"));
        order.addProperty("course_title", StandInServer.str(course, "title"));
        order.addProperty("pay_fee", String.format("%.2f", due));
        order.addProperty("coupon_code", code == null ? "" : code);
        order.addProperty("course_price", String.format("%.2f", full));
        order.addProperty("coupon_price", String.format("%.2f", full - due));
        order.addProperty("consignee_phone", StandInServer.str(form, "consignee_phone"));
        order.addProperty("order_status", "0");
        order.addProperty("is_handout", "1".equals(StandInServer.str(course, "is_handout")) ? "1" : "0");
        order.addProperty("handout_status", "0");
        order.addProperty("order_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("consignee", StandInServer.str(form, "consignee"));
        order.addProperty("delivery_address", StandInServer.str(form, "delivery_address"));
        order.addProperty("is_package", "1".equals(StandInServer.str(course, "is_package")));
        ORDERS.computeIfAbsent(user, k -> new JsonArray()).add(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_code", orderCode);
        JsonObject o = new JsonObject();
        o.addProperty("flag", 3);
        o.addProperty("infos", "下单成功");
        o.add("data", data);
        return o;
    }

    /** Signing up for a free course: an order of 0.00, paid at once. */
    private static JsonObject addZeroOrder(String user, JsonObject form) throws IOException {
        JsonObject course = course(StandInServer.str(form, "course_id"));
        if (user == null || course == null || price(course) > 0) {
            return user == null ? needLogin() : answer("0", "该课程不能免费报名", null);
        }
        addOrder(user, form);
        JsonArray orders = ORDERS.get(user);
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("order_status", "1");
        return answer("1", "报名成功", null);
    }

    /** The user's orders, only those of the given status when one is sent. */
    private static JsonObject orderList(String user, String status) {
        if (user == null) {
            return needLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : ORDERS.getOrDefault(user, new JsonArray())) {
            if (status == null || status.isEmpty() || status.equals(StandInServer.str(e.getAsJsonObject(), "order_status"))) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("number", list.size());
        data.addProperty("page", 1);
        data.addProperty("limit", list.size());
        data.add("order_list", list);
        return answer("1", "", data);
    }

    /**
     * Payment parameters of an unpaid order of the user. No payment provider stands behind them:
     * the order stays unpaid.
     */
    private static JsonObject payInfo(String user, String orderCode, boolean wechat) {
        if (user == null) {
            return needLogin();
        }
        JsonObject order = null;
        for (JsonElement e : ORDERS.getOrDefault(user, new JsonArray())) {
            if (StandInServer.str(e.getAsJsonObject(), "order_code").equals(orderCode)) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null) {
            return answer("0", "订单不存在", null);
        }
        if (!"0".equals(StandInServer.str(order, "order_status"))) {
            return answer("0", "订单状态不可支付", null);
        }
        JsonObject data = new JsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (wechat) {
            // The appid is a fixed string here, whereas WeChat Pay expects the app id registered
            // for the merchant's app.
            data.addProperty("appid", "WECHAT_APP_ID");
            data.addProperty("partnerid", "standin");
            data.addProperty("prepayid", "prepay_" + orderCode);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", nonce);
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the hex of Java's String.hashCode over the order code and nonce,
            // whereas WeChat Pay signs appid, partnerid, prepayid, package, noncestr and timestamp
            // together with the merchant's key.
            data.addProperty("sign", Integer.toHexString((orderCode + nonce).hashCode()));
        } else {
            // The Alipay order string here carries no sign or sign_type, unlike the order string
            // Alipay's app payment takes, which the merchant signs.
            data.addProperty("param", "out_trade_no=" + orderCode + "&total_amount=" + StandInServer.str(order, "pay_fee") + "&nonce=" + nonce);
        }
        return answer("1", "", data);
    }

    private static JsonObject findOrder(String user, String orderId) {
        for (JsonElement e : ORDERS.getOrDefault(user, new JsonArray())) {
            if (StandInServer.str(e.getAsJsonObject(), "order_id").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One order of the user with its course, amounts and delivery details. */
    private static JsonObject orderInfo(String user, String orderId) throws IOException {
        if (user == null) {
            return needLogin();
        }
        JsonObject order = findOrder(user, orderId);
        if (order == null) {
            return answer("0", "订单不存在", null);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"order_id", "order_code", "pay_fee", "order_time", "order_status", "course_price", "coupon_price"}) {
            data.addProperty(key, StandInServer.str(order, key));
        }
        data.addProperty("pay_type", "");
        data.addProperty("pay_time", "");
        data.addProperty("receive_name", StandInServer.str(order, "consignee"));
        data.addProperty("receive_phone", StandInServer.str(order, "consignee_phone"));
        data.addProperty("receive_address", StandInServer.str(order, "delivery_address"));
        JsonObject course = course(StandInServer.str(order, "course_id"));
        JsonObject c = new JsonObject();
        c.addProperty("course_id", StandInServer.str(course, "id"));
        c.addProperty("course_title", StandInServer.str(course, "title"));
        c.addProperty("course_price", StandInServer.str(course, "price"));
        c.addProperty("is_package", "1".equals(StandInServer.str(course, "is_package")) ? "1" : "2"); // the order's terms: 1 a package, 2 one course
        c.addProperty("image", StandInServer.str(course, "image"));
        JsonArray courses = new JsonArray();
        courses.add(c);
        data.add("courses", courses);
        return answer("1", "", data);
    }

    /** Cancels an unpaid order of the user; its coupon can be used again. */
    private static JsonObject cancelOrder(String user, String orderId) {
        if (user == null) {
            return needLogin();
        }
        JsonObject order = findOrder(user, orderId);
        if (order == null) {
            return answer("0", "订单不存在", null);
        }
        if (!"0".equals(StandInServer.str(order, "order_status"))) {
            return answer("0", "订单不可取消", null);
        }
        order.addProperty("order_status", "4");
        String code = StandInServer.str(order, "coupon_code");
        if (code != null && !code.isEmpty()) {
            SPENT.getOrDefault(user, new HashSet<>()).remove(code);
        }
        return answer("1", "订单已取消", null);
    }

    private static JsonObject replays() throws IOException {
        return StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("replays");
    }

    /**
     * A live replay's info: its files (playlist, chat history im.json, commands cmd.json) on the one line
     * the file server is, and where the user stopped watching. A course lesson's replay needs the lesson free
     * or the course bought.
     */
    private static JsonObject replay(String user, String courseId, String id) throws IOException {
        if (user == null) {
            return needLogin();
        }
        JsonObject r = id == null ? null : replays().getAsJsonObject(id);
        if (r == null) {
            return answer("0", "回放不存在", null);
        }
        if (courseId != null) {
            JsonObject course = course(courseId);
            JsonObject lesson = course == null ? null : findLesson(courseId, id);
            if (lesson == null) {
                return answer("0", "回放不存在", null);
            }
            if (!"1".equals(StandInServer.str(lesson, "is_free")) && !"1".equals(StandInServer.str(course, "is_buy"))) {
                return answer("0", "请先购买课程", null);
            }
        }
        java.net.URI files = java.net.URI.create(fileBase());
        JsonObject line = new JsonObject();
        line.addProperty("name", "line");
        line.addProperty("host", files.getHost() + ":" + files.getPort());
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject data = new JsonObject();
        data.addProperty("cid", id);
        data.addProperty("lesson_title", StandInServer.str(r, "lesson_title"));
        data.addProperty("qr_code", StandInServer.str(r, "qr_code"));
        data.addProperty("ppt_host", "");
        data.addProperty("key", StandInServer.str(r, "key"));
        data.addProperty("m3u8url", "playback/" + id + "/playback.m3u8");
        data.addProperty("cmdurl", "playback/" + id + "/cmd.json");
        data.addProperty("imdurl", "playback/" + id + "/im.json");
        data.addProperty("default_route", "0");
        data.add("host_list", lines);
        data.addProperty("last_time", LEARNT.getOrDefault(user + "/" + id, "0"));
        return answer("1", "", data);
    }

    private static JsonObject findLesson(String courseId, String lessonId) throws IOException {
        JsonObject catalogs = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("catalogs");
        if (!catalogs.has(courseId)) {
            return null;
        }
        JsonArray todo = catalogs.getAsJsonObject(courseId).getAsJsonArray("lessons").deepCopy();
        while (todo.size() > 0) {
            JsonObject l = todo.remove(0).getAsJsonObject();
            if (lessonId.equals(StandInServer.str(l, "id"))) {
                return l;
            }
            if (l.has("list")) {
                todo.addAll(l.getAsJsonArray("list"));
            }
        }
        return null;
    }

    /**
     * Applies for the handout of a paid order that comes with one (first time or after a refusal):
     * the address is kept on the order, which then waits for review (handout_status "1").
     */
    private static JsonObject applyHandout(String user, JsonObject form) {
        if (user == null) {
            return needLogin();
        }
        JsonObject order = findOrder(user, StandInServer.str(form, "order_id"));
        if (order == null) {
            return answer("0", "订单不存在", null);
        }
        if ("0".equals(StandInServer.str(order, "order_status")) || !"1".equals(StandInServer.str(order, "is_handout"))) {
            return answer("0", "该订单不可申请讲义", null);
        }
        String status = StandInServer.str(order, "handout_status");
        if (!"0".equals(status) && !"3".equals(status)) {
            return answer("0", "已申请", null);
        }
        for (String key : new String[]{"name", "phone", "province", "city", "county", "address"}) {
            String v = StandInServer.str(form, key);
            if (v == null || v.isEmpty()) {
                return answer("0", "请填写完整的收货信息", null);
            }
            order.addProperty("handout_" + key, v);
        }
        order.addProperty("handout_status", "1");
        return answer("1", "申请成功", null);
    }

    /** Serves the course materials (stubs/server/data/course_files) as plain files; started on first use. */
    private static String fileBase;

    public static synchronized String fileBase() throws IOException {
        if (fileBase == null) {
            String prop = System.getProperty("standin.data");
            File dir = prop != null ? new File(prop).getAbsoluteFile().getParentFile() : null;
            for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir == null && d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/server/data").isDirectory()) {
                    dir = new File(d, "stubs/server/data");
                }
            }
            File root = new File(dir, "course_files");
            HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            files.createContext("/course_files/", ex -> {
                File f = new File(root, new File(ex.getRequestURI().getPath()).getName());
                byte[] bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
                ex.sendResponseHeaders(f.isFile() ? 200 : 404, f.isFile() ? bytes.length : -1);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
            // a video lesson's playlist (its key's uri, a segment for each 10 s of video_length), its key, for the lesson's zgKeys, and its segments
            files.createContext("/course_video/", ex -> {
                String[] path = ex.getRequestURI().getPath().split("/"); // "", "course_video", courseId_lessonId, file
                String query = ex.getRequestURI().getRawQuery() == null ? "" : java.net.URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
                byte[] bytes = null;
                if (path.length == 4 && "index.m3u8".equals(path[3])) {
                    JsonObject lesson = videoLesson(path[2]);
                    if (lesson != null) {
                        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-KEY:METHOD=AES-128,URI=\"")
                                .append(fileBase.replace("/course_files/", "/course_video/")).append(path[2]).append("/key?lesson=").append(path[2]).append("\"\n");
                        int seconds = Integer.parseInt(StandInServer.str(lesson, "video_length"));
                        for (int i = 0; i * 10 < seconds; i++) {
                            m3u8.append("#EXTINF:10.0,\nhttp://video.example.com/course_video/").append(path[2]).append("/seg").append(i).append(".zg\n");
                        }
                        bytes = m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    }
                } else if (path.length == 4 && "key".equals(path[3]) && query.contains("zgKeys=" + videoKey(path[2]))) {
                    bytes = videoKey(path[2]).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                } else if (path.length == 4 && path[3].matches("seg\\d+\\.zg")) { // a segment: its share of video_size
                    JsonObject lesson = videoLesson(path[2]);
                    if (lesson != null && lesson.has("video_size")) {
                        int segments = (Integer.parseInt(StandInServer.str(lesson, "video_length")) + 9) / 10;
                        bytes = new byte[(int) (Long.parseLong(StandInServer.str(lesson, "video_size")) / segments)];
                        new java.util.Random(path[2].hashCode()).nextBytes(bytes);
                    }
                }
                ex.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes != null ? bytes : new byte[0]);
                }
            });
            // a live replay's files on its line: the playlist (its key's uri, a segment for each 10 s up to its last
            // command), the key for the replay's zgKeys, its chat history (im.json) and commands (cmd.json)
            files.createContext("/playback/", ex -> {
                String[] path = ex.getRequestURI().getPath().split("/"); // "", "playback", id, file
                String query = ex.getRequestURI().getRawQuery() == null ? "" : java.net.URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8");
                JsonObject r = path.length == 4 ? replays().getAsJsonObject(path[2]) : null;
                String text = null;
                if (r != null && "playback.m3u8".equals(path[3])) {
                    StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-KEY:METHOD=AES-128,URI=\"")
                            .append(fileBase.replace("/course_files/", "/playback/")).append(path[2]).append("/key?cid=").append(path[2]).append("\"\n");
                    JsonArray cmds = r.getAsJsonObject("cmd").getAsJsonArray("cmd");
                    int end = Integer.parseInt(StandInServer.str(cmds.get(cmds.size() - 1).getAsJsonObject(), "t")) / 1000;
                    for (int i = 0; i * 10 <= end; i++) {
                        m3u8.append("#EXTINF:10.0,\nhttp://video.example.com/playback/").append(path[2]).append("/seg").append(i).append(".zg\n");
                    }
                    text = m3u8.append("#EXT-X-ENDLIST\n").toString();
                } else if (r != null && "key".equals(path[3]) && query.contains("zgKeys=" + StandInServer.str(r, "key"))) {
                    text = StandInServer.md5("replay:" + path[2]).substring(0, 16);
                } else if (r != null && path[3].matches("(im|cmd)\\.json")) {
                    text = r.get(path[3].replace(".json", "")).toString();
                }
                byte[] bytes = text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                ex.sendResponseHeaders(text != null ? 200 : 404, text != null ? bytes.length : -1);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
            files.start();
            fileBase = "http://127.0.0.1:" + files.getAddress().getPort() + "/course_files/";
        }
        return fileBase;
    }

    /** A video lesson's key: 16 characters of an md5 of "courseId_lessonId". */
    private static String videoKey(String courseLesson) {
        return StandInServer.md5("video:" + courseLesson).substring(0, 16);
    }

    /**
     * A video on the file server by its id: a course lesson ("courseId_lessonId", course.json) or a live lesson's
     * replay in the learning packages by its vid (shop.json; as long as the live lesson was, no size).
     */
    private static JsonObject videoLesson(String id) throws IOException {
        String[] ids = id.split("_");
        if (ids.length == 2) {
            return findLesson(ids[0], ids[1]);
        }
        JsonArray todo = StandInServer.data("shop.json").getAsJsonObject().getAsJsonArray("learnPackages").deepCopy();
        while (todo.size() > 0) {
            JsonObject l = todo.remove(0).getAsJsonObject();
            if (id.equals(StandInServer.str(l, "vid"))) {
                JsonObject video = new JsonObject();
                video.addProperty("name", StandInServer.str(l, "name"));
                video.addProperty("room_id", StandInServer.str(l, "room_id"));
                video.addProperty("video_length", l.get("end_time").getAsLong() - l.get("start_time").getAsLong());
                return video;
            }
            for (String list : new String[]{"catalog", "children"}) {
                if (l.has(list)) {
                    todo.addAll(l.getAsJsonArray(list));
                }
            }
        }
        return null;
    }

    /** A video's play info (video_get_info): a replay by its vid, for a realkey (ssoUserId_courseId_roomId) of its room. */
    private static JsonObject videoPlayInfo(String vid, String realkey) throws IOException {
        JsonObject video = vid == null || vid.contains("_") ? null : videoLesson(vid);
        if (video == null || realkey == null || !realkey.endsWith("_" + StandInServer.str(video, "room_id"))) {
            return answer("0", "视频不存在", null);
        }
        return videoInfo(vid, video, LEARNT.getOrDefault(realkey + "/" + vid, "0"));
    }

    /** A video lesson's play info: its playlist, key, size, the line that serves it, its title and where the user left it. */
    private static JsonObject videoInfo(String user, String courseId, JsonObject lesson) throws IOException {
        String seconds = user == null ? null : LEARNT.get(user + "/" + StandInServer.str(lesson, "id"));
        return videoInfo(courseId + "_" + StandInServer.str(lesson, "id"), lesson, seconds == null ? "0" : seconds);
    }

    private static JsonObject videoInfo(String id, JsonObject lesson, String lastTime) throws IOException {
        java.net.URI files = java.net.URI.create(fileBase());
        JsonObject data = new JsonObject();
        data.addProperty("url", fileBase().replace("/course_files/", "/course_video/") + id + "/index.m3u8");
        data.addProperty("key", videoKey(id));
        data.addProperty("size", StandInServer.str(lesson, "video_size"));
        data.addProperty("status", "1");
        data.addProperty("default_route", "0");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("name", "a");
        line.addProperty("host", files.getHost() + ":" + files.getPort());
        lines.add(line);
        data.add("host_list", lines);
        data.addProperty("lesson_title", StandInServer.str(lesson, "name"));
        data.addProperty("last_time", lastTime);
        return answer("1", "", data);
    }

    /** A material lesson's file (name, size, download uri), for a free lesson or a bought course. */
    private static JsonObject materialInfo(String user, String courseId, String lessonId) throws IOException {
        JsonObject course = course(courseId);
        JsonObject lesson = course == null || lessonId == null ? null : findLesson(courseId, lessonId);
        String type = lesson == null ? null : StandInServer.str(lesson, "lesson_type");
        if (!"9".equals(type) && !"1".equals(type)) {
            return answer("0", "课时不存在", null);
        }
        if (!"1".equals(StandInServer.str(lesson, "is_free")) && (user == null || !"1".equals(StandInServer.str(course, "is_buy")))) {
            return answer("0", "请先购买课程", null);
        }
        if ("1".equals(type)) {
            return videoInfo(user, courseId, lesson);
        }
        String file = StandInServer.str(lesson, "file");
        JsonObject data = new JsonObject();
        data.addProperty("name", StandInServer.str(lesson, "name"));
        data.addProperty("size", StandInServer.str(lesson, "material_size"));
        data.addProperty("uri", fileBase() + file);
        return answer("1", "", data);
    }

    /** The status of each course of "id_id_...": "1" disabled, "2" expired, "0" usable (unknown ids left out). */
    private static JsonObject courseStatus(String ids) throws IOException {
        JsonObject data = new JsonObject();
        for (String id : ids == null ? new String[0] : ids.split("_")) {
            JsonObject course = course(id);
            if (course != null) {
                boolean disabled = !"1".equals(StandInServer.str(course, "status"));
                data.addProperty(id, disabled ? "1" : "1".equals(StandInServer.str(course, "is_expired")) ? "2" : "0");
            }
        }
        return answer("1", "", data);
    }

    // ---- living room (unnamed.LivingRoomApiImpl, ChatUrls, PasswordModular): answers {"status":"y"|"n"|"p", "info"} ----

    /** "sid|cid" of the sessions that gave a room's password. */
    private static final Set<String> PASSED = new HashSet<>();
    /** cid -> the mic queue (RobMicroBean JSON), in order of joining. */
    private static final Map<String, JsonArray> MICS = new HashMap<>();
    /** cid -> uc -> the answer given to the room's question. */
    private static final Map<String, Map<String, String>> ANSWERS = new HashMap<>();
    /** cid -> {flowernum, goldnum} the teacher received. */
    private static final Map<String, int[]> GIFTS = new HashMap<>();
    /** cid -> the evaluations sent ({score, content}). */
    private static final Map<String, JsonArray> EVALUATIONS = new HashMap<>();

    private static JsonObject livingRooms() throws IOException {
        return StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("living_rooms");
    }

    private static JsonObject room(String cid) throws IOException {
        for (Map.Entry<String, JsonElement> e : livingRooms().entrySet()) {
            if (e.getValue().getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject prop(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject status(String status, String info) {
        JsonObject o = prop("status", status);
        o.addProperty("info", info);
        return o;
    }

    /** The room of a live lesson: cid, map key, times and title. */
    private static JsonObject lessonRoom(String lessonId) throws IOException {
        JsonObject rooms = livingRooms();
        if (lessonId == null || !rooms.has(lessonId)) {
            return answer("0", "直播间不存在", null);
        }
        JsonObject data = new JsonObject();
        for (String k : new String[]{"cid", "map", "zhibo_start_time", "zhibo_end_time", "lesson_title"}) {
            data.addProperty(k, StandInServer.str(rooms.getAsJsonObject(lessonId), k));
        }
        return answer("1", "", data);
    }

    private static String uc(String user) {
        return "uc" + user;
    }

    /** A host's user without an SDK session, by its realkey (the online class sends sso id_package_room): a known sso id, else null. */
    private static String hostUser(String realkey) throws IOException {
        String sso = realkey == null ? "" : realkey.split("_")[0];
        for (JsonElement u : StandInServer.data("users.json").getAsJsonObject().getAsJsonArray("users")) {
            if (sso.equals(StandInServer.str(u.getAsJsonObject(), "omcmsUserId"))) {
                return sso;
            }
        }
        return null;
    }

    /** Everything the room needs, for a logged-in user (SDK session, else the host's realkey) of a free lesson or a bought course who gave the password if any. */
    private static JsonObject enterRoom(String cid, String map, String sdkSid, String realkey) throws IOException {
        JsonObject room = room(cid);
        String user = SESSIONS.get(sdkSid);
        // the host's user: the room gives it a session of its own (php_new_123sid)
        String sid = user == null && (user = hostUser(realkey)) != null ? UUID.randomUUID().toString().replace("-", "") : sdkSid;
        if (user != null) {
            SESSIONS.put(sid, user);
        }
        if (user == null) {
            return status("n", "请先登录");
        }
        if (room == null || !StandInServer.str(room, "map").equals(map)) {
            return status("n", "直播间不存在");
        }
        JsonObject lesson = findLesson(StandInServer.str(room, "course_id"), StandInServer.str(room, "lesson_id"));
        if (lesson != null && !"1".equals(StandInServer.str(lesson, "is_free")) && !"1".equals(StandInServer.str(course(StandInServer.str(room, "course_id")), "is_buy"))) {
            return status("n", "请先购买课程");
        }
        String password = StandInServer.str(room, "password");
        if (password != null && !password.isEmpty() && !PASSED.contains(sid + "|" + cid)) {
            // the password is the last path segment: only the right one has a route, a wrong one finds none
            StandInServer.route("/appchat/passwords/cid/" + cid + "/php_new_123sid/" + sid + "/password/" + password, (q, b, t) -> {
                PASSED.add(sid + "|" + cid);
                return status("y", "");
            });
            return status("p", "请输入房间密码");
        }
        JsonObject index = room.getAsJsonObject("index").deepCopy();
        index.addProperty("status", "y");
        index.addProperty("uc", uc(user));
        index.addProperty("auth", StandInServer.md5(sid + cid));
        index.addProperty("php_new_123sid", sid);
        // the whiteboard's websocket line (RoomSocket): the room's open question and its mic queue
        JsonObject act = new JsonObject();
        JsonArray line = new JsonArray();
        line.add(RoomSocket.host());
        act.add("line", line);
        act.addProperty("lurl", "");
        act.addProperty("scale", "");
        index.add("act", act);
        int[] gifts = GIFTS.getOrDefault(cid, new int[2]);
        JsonObject host = index.getAsJsonObject("host_info");
        host.addProperty("flowernum", String.valueOf(Integer.parseInt(StandInServer.str(host, "flowernum")) + gifts[0]));
        host.addProperty("goldnum", String.valueOf(Integer.parseInt(StandInServer.str(host, "goldnum")) + gifts[1]));
        JsonObject me = new JsonObject();
        me.addProperty("id", user);
        me.addProperty("accid", "a" + user);
        me.addProperty("token", sid);
        me.addProperty("role", "1");
        me.addProperty("zid", "");
        me.addProperty("flowernum", "0");
        me.addProperty("goldnum", "0");
        index.add("user", me);
        return index;
    }

    private static JsonObject micOf(String cid, String uc) {
        for (JsonElement e : MICS.getOrDefault(cid, new JsonArray())) {
            if (uc.equals(StandInServer.str(e.getAsJsonObject(), "uc"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts the user in the room's mic queue, unless the room's mics are closed. */
    private static JsonObject joinMic(String cid, String uc, String user) throws IOException {
        JsonObject room = room(cid);
        if (user == null || room == null || !uc(user).equals(uc)) {
            return status("n", "抢麦失败");
        }
        if (!"1".equals(StandInServer.str(room.getAsJsonObject("index").getAsJsonObject("room"), "jinmai"))) {
            return status("n", "老师未开启抢麦"); // jinmai "1" opens the queue (the room shows its hand then)
        }
        if (micOf(cid, uc) != null) {
            return status("y", "您已在麦序中");
        }
        JsonArray queue = MICS.computeIfAbsent(cid, k -> new JsonArray());
        JsonObject mic = new JsonObject();
        mic.addProperty("uc", uc);
        mic.addProperty("uid", user);
        mic.addProperty("cid", cid);
        mic.addProperty("role", "1");
        mic.addProperty("mic", "0");
        mic.addProperty("ca", "0");
        mic.addProperty("sort", String.valueOf(queue.size() + 1));
        for (Map.Entry<String, JsonElement> e : StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("realkeys").entrySet()) {
            if (user.equals(StandInServer.str(e.getValue().getAsJsonObject(), "user_id"))) {
                mic.addProperty("username", StandInServer.str(e.getValue().getAsJsonObject(), "nickname"));
            }
        }
        queue.add(mic);
        RoomSocket.say(cid, micQueue(cid));
        return status("y", "抢麦成功，您排在第" + queue.size() + "位");
    }

    private static JsonObject leaveMic(String cid, String user) throws IOException {
        JsonObject mic = user == null ? null : micOf(cid, uc(user));
        if (mic == null) {
            return status("n", "不在麦序中");
        }
        MICS.get(cid).remove(mic);
        RoomSocket.say(cid, micQueue(cid));
        return status("y", "");
    }

    /** The room's mic queue as its socket tells it ("10," and the room's status with the queue). */
    private static String micQueue(String cid) throws IOException {
        JsonObject msg = new JsonObject();
        msg.add("room", room(cid).getAsJsonObject("index").get("room"));
        msg.add("list", MICS.getOrDefault(cid, new JsonArray()));
        return "10," + msg;
    }

    /**
     * A whiteboard socket joining room cid with a session (or none, for a host's user) and the auth the room gave it: what the room tells it
     * at once (an open question "07,1", the mic queue), or null to refuse it.
     */
    static List<String> socketJoined(String cid, String sid, String auth) throws IOException {
        synchronized (StandInServer.class) {
            JsonObject room = cid == null ? null : room(cid);
            if (sid == null || sid.isEmpty()) {   // a host's user has no SDK session: the auth the room gave names the room's session
                sid = SESSIONS.keySet().stream().filter(s -> StandInServer.md5(s + cid).equals(auth)).findFirst().orElse(null);
            }
            if (room == null || sid == null || SESSIONS.get(sid) == null || !StandInServer.md5(sid + cid).equals(auth)) {
                return null;
            }
            List<String> said = new ArrayList<>();
            if ("1".equals(StandInServer.str(room, "question_open"))) {
                said.add("07,1");
            }
            said.add(micQueue(cid));
            return said;
        }
    }

    /** The microphone and camera state of a user in the mic queue. */
    private static JsonObject micState(JsonObject form) {
        JsonObject mic = micOf(StandInServer.str(form, "cid"), String.valueOf(StandInServer.str(form, "uc")));
        if (mic == null) {
            return status("n", "不在麦序中");
        }
        mic.addProperty("mic", StandInServer.str(form, "mic"));
        mic.addProperty("ca", StandInServer.str(form, "ca"));
        return status("y", "");
    }

    /** Keeps the user's answer (xstr, e.g. "AC") and tells whether it is the room's. */
    private static JsonObject roomAnswer(JsonObject form) throws IOException {
        JsonObject room = room(StandInServer.str(form, "cid"));
        String given = StandInServer.str(form, "xstr");
        if (room == null || StandInServer.str(form, "uc") == null || given == null || given.isEmpty()) {
            return status("n", "提交失败");
        }
        ANSWERS.computeIfAbsent(StandInServer.str(room, "cid"), k -> new HashMap<>()).put(StandInServer.str(form, "uc"), given);
        String right = StandInServer.str(room, "answer");
        return status("y", right.equals(given) ? "回答正确" : "回答错误，正确答案：" + right);
    }

    /** A flower or gold for the room's teacher: gifts = {"flower":n,"gold":n}. */
    private static JsonObject gift(JsonObject form) throws IOException {
        JsonObject room = room(StandInServer.str(form, "cid"));
        String gifts = StandInServer.str(form, "gifts");
        if (room == null || gifts == null) {
            return status("n", "赠送失败");
        }
        JsonObject g = com.google.gson.JsonParser.parseString(gifts).getAsJsonObject();
        int[] counts = GIFTS.computeIfAbsent(StandInServer.str(room, "cid"), k -> new int[2]);
        counts[0] += g.get("flower").getAsInt();
        counts[1] += g.get("gold").getAsInt();
        return status("y", "赠送成功");
    }

    /** Keeps an evaluation of the room (score and content), sent with the room's cid and map key. */
    private static JsonObject roomEvaluate(JsonObject form) throws IOException {
        JsonObject room = room(StandInServer.str(form, "cid"));
        if (room == null || !StandInServer.str(room, "map").equals(StandInServer.str(form, "map"))) {
            return status("n", "评价失败");
        }
        JsonObject e = new JsonObject();
        e.addProperty("score", StandInServer.str(form, "score"));
        e.addProperty("content", StandInServer.str(form, "content"));
        EVALUATIONS.computeIfAbsent(StandInServer.str(room, "cid"), k -> new JsonArray()).add(e);
        return status("y", "评价成功");
    }
}
