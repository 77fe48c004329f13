// Stand-in backend for the online class account part: appointments of live classes (the table,
// booking, cancelling, records) and homework lists, on the study host's /api/v2, answered in
// lib_smart_http's envelope {code:0,msg,data}. Each user's data is copied from account.json and
// changed in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AccountRoutes {
    /** phone -> that user's packages, appointments and homework */
    private static final Map<String, JsonObject> USERS = new HashMap<>();

    private AccountRoutes() {
    }

    public static void register() {
        route("/api/v2/appointment/list", (u, q, b) -> appointmentList(u, param(q, b, "system_order_num")));
        route("/api/v2/appointment/detail", (u, q, b) -> {
            JsonObject p = pack(u, param(q, b, "package_id"), param(q, b, "system_order_num"));
            return p == null ? StandInServer.result(-3001, "暂无可预约课程", null) : ok(detail(u, p));
        });
        route("/api/v2/appointment/description/record", (u, q, b) -> {
            JsonObject p = pack(u, param(q, b, "package_id"), param(q, b, "system_order_num"));
            if (p == null) {
                return StandInServer.result(-3001, "暂无可预约课程", null);
            }
            p.addProperty("description_click_record", 1);
            return ok(null);
        });
        route("/api/v2/appointment/check", (u, q, b) -> check(u, param(q, b, "system_order_num"), param(q, b, "table_id")));
        route("/api/v2/appointment/course/add", (u, q, b) -> add(u, param(q, b, "package_id"), param(q, b, "system_order_num"), param(q, b, "table_id")));
        route("/api/v2/appointment/course/cancel", (u, q, b) -> cancel(u, param(q, b, "appointment_id")));
        route("/api/v2/appointment/course/record", (u, q, b) -> records(u, param(q, b, "system_order_num")));
        route("/api/v2/appointment/course/outline", (u, q, b) -> outline(u, param(q, b, "system_order_num")));
        route("/newapi/lesson/mixedlesson", (u, q, b) -> oldLessons(param(q, b, "cid") != null ? param(q, b, "cid") : param(q, b, "course_id"), param(q, b, "is_buy")));
        route("/api/v2/homework/list", (u, q, b) -> homeworkList(u, param(q, b, "tag_id"), param(q, b, "correct_state")));
        route("/api/v2/homework/tag", (u, q, b) -> ok(u.get("homework_tags")));
        route("/api/v2/homework/old/list", (u, q, b) -> ok(u.get("old_homework")));
        route("/api/v2/homework/package/read", (u, q, b) -> markRead(u, param(q, b, "homework_package_id")));
        route("/api/v1/order/list", (u, q, b) -> orderList(u, param(q, b, "status")));
        route("/api/v1/order/detail", (u, q, b) -> {
            JsonObject o = find(u, "orders", "systemSn", param(q, b, "systemSn"));
            if (o == null) {
                return StandInServer.result(1004, "订单不存在", null);
            }
            JsonObject d = o.deepCopy();   // the address the order uses, or the user's default one while it has none
            JsonObject a = s(o, "addressId").isEmpty() ? find(u, "addresses", "is_default", "1") : find(u, "addresses", "address_id", s(o, "addressId"));
            if (a != null) {
                d.add("addressDefault", a);
            }
            return ok(d);
        });
        route("/api/v1/order/close", (u, q, b) -> closeOrder(u, param(q, b, "systemSn")));
        route("/api/v1/order/address/add", (u, q, b) -> orderAddress(u, param(q, b, "systemSn"), param(q, b, "addressId"), param(q, b, "consigneeRemark")));
        route("/api/v1/address/list", (u, q, b) -> ok(u.get("addresses")));
        route("/api/v1/address/add", (u, q, b) -> saveAddress(u, null, q, b));
        route("/api/v1/address/modify", (u, q, b) -> saveAddress(u, param(q, b, "address_id"), q, b));
        route("/api/v1/address/delete", (u, q, b) -> deleteAddress(u, param(q, b, "address_id")));
        route("/api/v1/districts/lst", (u, q, b) -> ok(StandInServer.data("account.json").getAsJsonObject().get("districts")));
        route("/api/v1/delivery/process", (u, q, b) -> mailBooks(u));
        route("/api/v1/delivery/apply", (u, q, b) -> lectureApply(u, param(q, b, "cid")));
        route("/api/v1/delivery/submit", (u, q, b) -> submitLecture(u, b));
        route("/api/v1/delivery/detail", (u, q, b) -> {
            JsonObject m = find(u, "mail_books", "cid", param(q, b, "cid"));
            return m == null ? StandInServer.result(1004, "讲义不存在", null) : ok(m);
        });
        route("/api/v2/appointment/user/info", (u, q, b) -> testInfo(u, param(q, b, "system_order_num")));
        route("/api/v2/appointment/user/update", (u, q, b) -> updateTestInfo(u, b));
        route("/api/v1/files/exam/list", (u, q, b) -> ok(u.get("exams")));
        route("/api/v1/user/agreement/state", (u, q, b) -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("url", "https://class.example/agreement/sign?phone=" + s(u, "phone"));
            return ok(sign);
        });
        route("/api/v3/unsubscribe/getValidCourseStatus", (u, q, b) -> raw(0, "success", courseStatus(u)));
        route("/api/v3/code/send", (u, q, b) -> sendLogOffCode(u));
        route("/api/v3/unsubscribe/remove", (u, q, b) -> logOff(u, param(q, b, "code")));
        route("/api/v1/files/list", (u, q, b) -> ok(examFile(u, param(q, b, "files_id"))));
        route("/api/v1/files/config", (u, q, b) -> ok(seed("file_config")));
        route("/api/v1/files/zkdw", (u, q, b) -> units(param(q, b, "province"), param(q, b, "year")));
        route("/api/v1/files/zwb", (u, q, b) -> jobs(param(q, b, "province"), param(q, b, "year"), param(q, b, "examination")));
        route("/api/v1/files/college", (u, q, b) -> ok(named("colleges", param(q, b, "keyword"))));
        route("/api/v1/files/majors", (u, q, b) -> ok(named("majors", param(q, b, "keyword"))));
        for (String part : new String[]{"user", "post", "basics", "intention", "grades"}) {
            route("/api/v1/files/" + part + "/update", (u, q, b) -> updateFile(u, part, q, b));
        }
        route("/api/v2/homework/detail", (u, q, b) -> homeworkDetail(u, param(q, b, "homework_package_id")));
        route("/api/v2/homework/work/reject/info", (u, q, b) -> {
            JsonObject w = work(u, param(q, b, "work_id"));
            return w == null ? StandInServer.result(1004, "作业不存在", null) : ok(info("msg", s(w, "reject_msg")));
        });
        route("/api/v2/homework/work/reply", (u, q, b) -> {
            JsonObject w = work(u, param(q, b, "work_id"));
            return w == null ? StandInServer.result(1004, "作业不存在", null) : ok(w.has("replies") ? w.get("replies") : new JsonArray());
        });
        route("/api/v3/simulate/list", (u, q, b) -> ok(list(u, "class_mocks")));
        route("/api/v3/simulate/click", (u, q, b) -> {
            JsonObject m = find(u, "class_mocks", "id", param(q, b, "simulate_id"));
            if (m != null) {
                m.addProperty("is_new", 0);
            }
            return ok(null);
        });
        route("/api/v3/msh/class/course", (u, q, b) -> f2fPackage(u, param(q, b, "service_id")));
        route("/api/v3/msh/class/through", (u, q, b) -> {
            list(u, "f2f_through").add(param(q, b, "serviceId") + "/" + param(q, b, "menuId"));
            return ok(null);
        });
        route("/api/v3/msh/class/label", (u, q, b) -> {
            JsonArray lessons = new JsonArray();
            String label = param(q, b, "label_id");
            for (JsonElement e : seed("f2f_label_lessons").getAsJsonArray()) {
                if ("-1".equals(label) || s(e.getAsJsonObject(), "label_id").equals(label)) {
                    lessons.add(e);
                }
            }
            return ok(info("list", lessons));
        });
        route("/api/v1/order/auth", (u, q, b) -> {
            if (!u.has("order_auth_code")) {
                u.addProperty("order_auth_code", java.util.UUID.randomUUID().toString().replace("-", ""));
            }
            JsonObject auth = info("url", "https://class.example");
            auth.addProperty("auth_coed", s(u, "order_auth_code"));
            return ok(auth);
        });
        route("/api/v3/f2f/code/sign", (u, q, b) -> codeSign(u, param(q, b, "code")));
        route("/api/v3/f2f/feedback/config", (u, q, b) -> ok(seed("f2f_feedback_config")));
        route("/api/v3/f2f/feedback/teachers", (u, q, b) -> {
            JsonArray teachers = new JsonArray();
            for (JsonElement e : seed("f2f_teachers").getAsJsonArray()) {
                if (s(e.getAsJsonObject(), "role").equals(param(q, b, "role"))) {
                    teachers.add(e);
                }
            }
            return ok(info("list", teachers));
        });
        route("/api/v3/f2f/feedback/submit", (u, q, b) -> {
            if (b == null) {
                return StandInServer.result(1005, "请评分并填写问题描述", null);
            }
            int star = b.has("star") ? b.get("star").getAsInt() : 0;
            if (star < 1 || star > 5 || s(b, "content").trim().isEmpty()) {
                return StandInServer.result(1005, "请评分并填写问题描述", null);
            }
            JsonObject f = b.deepCopy();
            f.addProperty("create_at", now());
            list(u, "f2f_feedback").add(f);
            return ok(null);
        });
    }

    private interface UserRoute {
        JsonObject answer(JsonObject user, Map<String, String> query, JsonObject body) throws IOException;
    }

    /** Answers only a logged-in user (login or SSO token); code 1 makes the app ask for a new login. */
    private static void route(String path, UserRoute r) {
        StandInServer.route(path, (query, body, token) -> {
            String phone = StandInServer.userOf(token);
            if (phone == null && token != null) {
                phone = StandInServer.userOf("sso:" + token);
            }
            if (phone == null) {
                return StandInServer.result(1, "登录已失效，请重新登录", null);
            }
            synchronized (AccountRoutes.class) {
                JsonObject u = user(phone);
                if (u.has("logged_off")) {
                    return StandInServer.result(1, "账号已注销", null);
                }
                return r.answer(u, query, body);
            }
        });
    }

    /** What the stand-in keeps for a phone's account (tests read it). */
    public static synchronized JsonObject account(String phone) {
        try {
            return user(phone);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JsonObject user(String phone) throws IOException {
        JsonObject u = USERS.get(phone);
        if (u == null) {
            JsonObject all = StandInServer.data("account.json").getAsJsonObject().getAsJsonObject("users");
            u = (all.has(phone) ? all.getAsJsonObject(phone) : all.getAsJsonObject("default")).deepCopy();
            JsonObject seed = StandInServer.data("account.json").getAsJsonObject().getAsJsonObject("seed");
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!u.has(e.getKey())) {
                    u.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            u.addProperty("phone", phone);
            USERS.put(phone, u);
        }
        return u;
    }

    private static String param(Map<String, String> query, JsonObject body, String key) {
        String v = body == null ? null : StandInServer.str(body, key);
        return v != null ? v : query.get(key);
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.result(0, "success", data == null ? new JsonObject() : data);
    }

    private static JsonObject pack(JsonObject u, String packageId, String orderNum) {
        for (JsonElement e : u.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (StandInServer.str(p, "package_id").equals(packageId)
                    || orderNum != null && orderNum.equals(StandInServer.str(p, "system_order_num"))) {
                return p;
            }
        }
        return null;
    }

    private static int booked(JsonObject u, String orderNum) {
        int n = 0;
        for (JsonElement e : u.getAsJsonArray("appointments")) {
            if (orderNum.equals(StandInServer.str(e.getAsJsonObject(), "system_order_num"))) {
                n++;
            }
        }
        return n;
    }

    /** The packages of the user grouped by course_name; only those of one order when it is given. */
    private static JsonObject appointmentList(JsonObject u, String orderNum) {
        JsonArray groups = new JsonArray();
        Map<String, JsonArray> byCourse = new HashMap<>();
        for (JsonElement e : u.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            String num = StandInServer.str(p, "system_order_num");
            if (orderNum != null && !orderNum.isEmpty() && !orderNum.equals(num)) {
                continue;
            }
            String course = StandInServer.str(p, "course_name");
            JsonArray list = byCourse.get(course);
            if (list == null) {
                list = new JsonArray();
                byCourse.put(course, list);
                JsonObject g = new JsonObject();
                g.addProperty("course_name", course);
                g.add("list", list);
                groups.add(g);
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"coding", "system_order_num", "create_at", "package_name", "package_cover", "package_id", "end_at", "time_range"}) {
                row.add(k, p.get(k));
            }
            row.addProperty("appointment_status", booked(u, num) < p.get("hour_time_total").getAsInt() ? 2 : 3);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("description", StandInServer.str(u, "appointment_description"));
        data.add("list", groups);
        return ok(data);
    }

    /** The package with its hours done and left computed from the user's appointments. */
    private static JsonObject detail(JsonObject u, JsonObject p) {
        JsonObject d = p.deepCopy();
        int total = p.get("hour_time_total").getAsInt();
        int done = booked(u, StandInServer.str(p, "system_order_num"));
        d.addProperty("hour_time_done", done);
        d.addProperty("hour_time_left", total - done);
        d.addProperty("package_status", done < total ? 2 : 3);
        return d;
    }

    private static JsonObject table(JsonObject u, String tableId) {
        for (JsonElement e : u.getAsJsonArray("tables")) {
            if (StandInServer.str(e.getAsJsonObject(), "table_id").equals(tableId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int taken(JsonObject u, String tableId) {
        int n = 0;
        for (JsonElement e : u.getAsJsonArray("appointments")) {
            if (tableId.equals(StandInServer.str(e.getAsJsonObject(), "table_id"))) {
                n++;
            }
        }
        return n;
    }

    /** 80003 when the lesson of the table is already booked by this order, else code 0. */
    private static JsonObject check(JsonObject u, String orderNum, String tableId) {
        JsonObject t = table(u, tableId);
        if (t == null) {
            return StandInServer.result(1004, "课次不存在", null);
        }
        for (JsonElement e : u.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (StandInServer.str(a, "unit_name").equals(StandInServer.str(t, "unit_name")) && StandInServer.str(a, "system_order_num").equals(orderNum)) {
                JsonObject c = new JsonObject();
                c.addProperty("conflict_appointment_lesson_name", StandInServer.str(t, "unit_name"));
                return StandInServer.result(80003, "已经预约过该课次", c);
            }
        }
        return ok(null);
    }

    private static JsonObject add(JsonObject u, String packageId, String orderNum, String tableId) {
        JsonObject p = pack(u, packageId, orderNum);
        JsonObject t = table(u, tableId);
        if (p == null || t == null) {
            return StandInServer.result(1004, "课次不存在", null);
        }
        String num = StandInServer.str(p, "system_order_num");
        if (booked(u, num) >= p.get("hour_time_total").getAsInt()) {
            return StandInServer.result(80001, "剩余可预约课时不足", null);
        }
        if (taken(u, tableId) >= t.get("max_appointment").getAsInt()) {
            return StandInServer.result(80002, "该课次已约满", null);
        }
        int id = u.get("next_appointment_id").getAsInt();
        u.addProperty("next_appointment_id", id + 1);
        JsonObject a = new JsonObject();
        a.addProperty("appointment_id", id);
        a.addProperty("system_order_num", num);
        a.addProperty("table_id", Integer.parseInt(tableId));
        for (String k : new String[]{"unit_id", "unit_name", "day", "period"}) {
            a.add(k, t.get(k));
        }
        a.addProperty("appointment_status", 1);
        a.addProperty("is_deduction", "1");
        u.getAsJsonArray("appointments").add(a);
        return ok(result(u, t, id, "2"));
    }

    /** A legacy course's catalogues and lessons; without purchase (is_buy 0) no lesson carries its play or download address (nor its media id). */
    private static JsonObject oldLessons(String cid, String isBuy) throws IOException {
        JsonObject courses = seed("old_courses").getAsJsonObject();
        if (cid == null || !courses.has(cid)) {
            return StandInServer.result(1004, "课程不存在", null);
        }
        JsonArray catalogs = courses.getAsJsonArray(cid);
        if ("0".equals(isBuy)) {
            for (JsonElement c : catalogs) {
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("list")) {
                    l.getAsJsonObject().remove("url_online");
                    l.getAsJsonObject().remove("url_download");
                    l.getAsJsonObject().remove("media_id");
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("lesson_list", catalogs);
        return ok(data);
    }

    /** The package's timetable as its syllabus; a unit the user booked on this order is marked (appointment_status 1). */
    private static JsonObject outline(JsonObject u, String orderNum) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("tables")) {
            JsonObject t = e.getAsJsonObject();
            String[] period = StandInServer.str(t, "period").split("-");
            JsonObject unit = new JsonObject();
            unit.add("unit_name", t.get("unit_name"));
            unit.addProperty("start_time", StandInServer.str(t, "day") + " " + period[0]);
            unit.addProperty("end_time", StandInServer.str(t, "day") + " " + period[period.length - 1]);
            boolean mine = false;
            for (JsonElement a : u.getAsJsonArray("appointments")) {
                mine |= s(a.getAsJsonObject(), "table_id").equals(s(t, "table_id")) && s(a.getAsJsonObject(), "system_order_num").equals(orderNum);
            }
            unit.addProperty("appointment_status", mine ? 1 : 0);
            unit.addProperty("is_deduction", 1);
            list.add(unit);
        }
        JsonObject data = new JsonObject();
        data.add("outline_list", list);
        return ok(data);
    }

    private static JsonObject cancel(JsonObject u, String appointmentId) {
        JsonArray list = u.getAsJsonArray("appointments");
        for (int i = 0; i < list.size(); i++) {
            JsonObject a = list.get(i).getAsJsonObject();
            if (StandInServer.str(a, "appointment_id").equals(appointmentId)) {
                list.remove(i);
                JsonObject t = table(u, StandInServer.str(a, "table_id"));
                return ok(result(u, t, 0, "1"));
            }
        }
        return StandInServer.result(1005, "预约记录不存在", null);
    }

    /** AddAppointmentBean: the table's new state ("1" bookable, "2" booked by this user). */
    private static JsonObject result(JsonObject u, JsonObject t, int appointmentId, String status) {
        JsonObject d = new JsonObject();
        d.addProperty("lesson_name", StandInServer.str(t, "unit_name"));
        d.addProperty("max_appointment", t.get("max_appointment").getAsInt());
        d.addProperty("appointment_count", taken(u, StandInServer.str(t, "table_id")));
        d.addProperty("table_appointment_status", status);
        d.addProperty("table_appointment_status_name", "2".equals(status) ? "已预约" : "可预约");
        d.addProperty("appointment_id", appointmentId);
        JsonObject data = new JsonObject();
        data.add("appoint_detail", d);
        return data;
    }

    private static JsonObject records(JsonObject u, String orderNum) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (orderNum == null || orderNum.isEmpty() || orderNum.equals(StandInServer.str(a, "system_order_num"))) {
                JsonObject r = a.deepCopy();
                JsonObject t = table(u, StandInServer.str(a, "table_id"));
                if (t != null && t.has("logs")) {      // the teacher's log of the class: the record's menu (dot_show) offers it
                    r.addProperty("dot_show", 1);
                    r.add("logs", t.get("logs"));
                }
                list.add(r);
            }
        }
        JsonObject data = new JsonObject();
        data.add("record_list", list);
        return ok(data);
    }

    /**
     * The user's homework packages with the tag tag_id (all when empty) and the correct_state
     * (0 unlimited, else the package's correct_state).
     */
    private static JsonObject homeworkList(JsonObject u, String tagId, String state) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("homework")) {
            JsonObject h = e.getAsJsonObject();
            boolean tagOk = tagId == null || tagId.isEmpty();
            for (JsonElement t : h.getAsJsonArray("tag_ids")) {
                tagOk |= t.getAsString().equals(tagId);
            }
            boolean stateOk = state == null || "0".equals(state) || state.equals(StandInServer.str(h, "correct_state"));
            if (tagOk && stateOk) {
                list.add(h);
            }
        }
        return ok(list);
    }

    /** An answer in the raw form the log-off presenter reads ({code, msg, data} as the whole body). */
    private static JsonObject raw(int code, String msg, JsonElement data) {
        return StandInServer.result(code, msg, data == null ? new JsonObject() : data);
    }

    private static JsonObject find(JsonObject u, String list, String key, String value) {
        for (JsonElement e : u.getAsJsonArray(list)) {
            if (value != null && value.equals(StandInServer.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject markRead(JsonObject u, String packageId) {
        JsonObject h = find(u, "homework", "homework_package_id", packageId);
        if (h == null) {
            return StandInServer.result(1004, "作业不存在", null);
        }
        h.addProperty("is_new", 0);
        return ok(null);
    }

    /** The orders with the status (all when "0" or empty); has_book_status 1 when any order carries books. */
    private static JsonObject orderList(JsonObject u, String status) {
        JsonArray list = new JsonArray();
        int books = 0;
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(StandInServer.str(o, "hasBook"))) {
                books = 1;
            }
            if (status == null || status.isEmpty() || "0".equals(status) || status.equals(StandInServer.str(o, "status"))) {
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_book_status", books);
        data.addProperty("total", list.size());
        data.add("list", list);
        return ok(data);
    }

    /** Only an order waiting for payment (11) can be closed; it becomes closed (13). */
    private static JsonObject closeOrder(JsonObject u, String systemSn) {
        JsonObject o = find(u, "orders", "systemSn", systemSn);
        if (o == null) {
            return StandInServer.result(1004, "订单不存在", null);
        }
        if (o.get("status").getAsInt() != 11) {
            return StandInServer.result(1005, "该订单不能取消", null);
        }
        o.addProperty("status", 13);
        o.addProperty("updatedAt", now());
        return ok(o);
    }

    /** Sets the order's consignee from one of the user's addresses, with the buyer's remark. */
    private static JsonObject orderAddress(JsonObject u, String systemSn, String addressId, String remark) {
        JsonObject o = find(u, "orders", "systemSn", systemSn);
        JsonObject a = find(u, "addresses", "address_id", addressId);
        if (o == null) {
            return StandInServer.result(1004, "订单不存在", null);
        }
        if (a == null) {
            return StandInServer.result(1004, "请选择收货地址", null);
        }
        o.addProperty("addressId", addressId);
        o.addProperty("consignee", StandInServer.str(a, "person_name"));
        o.addProperty("consigneePhone", StandInServer.str(a, "contact_phone"));
        o.addProperty("consigneeAddress", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "location_detail"));
        o.addProperty("consigneeRemark", remark == null ? "" : remark);
        o.addProperty("updatedAt", now());
        return ok(o);
    }

    /** Adds (addressId null) or changes an address; the first one, or one marked is_default 1, becomes the only default. */
    private static JsonObject saveAddress(JsonObject u, String addressId, Map<String, String> q, JsonObject b) {
        String name = param(q, b, "person_name");
        String phone = param(q, b, "contact_phone");
        String province = param(q, b, "province");
        if (name == null || name.trim().isEmpty()) {
            return StandInServer.result(1001, "请输入收货人姓名", null);
        }
        if (!StandInServer.validPhone(phone)) {
            return StandInServer.result(1001, "请输入正确的手机号", null);
        }
        if (province == null || province.isEmpty()) {
            return StandInServer.result(1001, "请选择所在地区", null);
        }
        JsonArray all = u.getAsJsonArray("addresses");
        JsonObject a;
        if (addressId == null) {
            a = new JsonObject();
            int id = u.has("next_address_id") ? u.get("next_address_id").getAsInt() : 1;
            u.addProperty("next_address_id", id + 1);
            a.addProperty("address_id", "A" + id);
            a.addProperty("id", "A" + id);
            a.addProperty("created", now());
            all.add(a);
        } else {
            a = find(u, "addresses", "address_id", addressId);
            if (a == null) {
                return StandInServer.result(1004, "地址不存在", null);
            }
        }
        for (String k : new String[]{"person_name", "contact_phone", "province", "city", "district", "location_detail", "address_name"}) {
            String v = param(q, b, k);
            a.addProperty(k, v == null ? "" : v);
        }
        a.addProperty("updated", now());
        boolean makeDefault = "1".equals(param(q, b, "is_default")) || all.size() == 1;
        if (makeDefault) {
            for (JsonElement e : all) {
                e.getAsJsonObject().addProperty("is_default", "0");
            }
        }
        a.addProperty("is_default", makeDefault ? "1" : (a.has("is_default") ? StandInServer.str(a, "is_default") : "0"));
        return ok(a);
    }

    private static JsonObject deleteAddress(JsonObject u, String addressId) {
        JsonArray all = u.getAsJsonArray("addresses");
        for (int i = 0; i < all.size(); i++) {
            if (StandInServer.str(all.get(i).getAsJsonObject(), "address_id").equals(addressId)) {
                boolean wasDefault = "1".equals(StandInServer.str(all.get(i).getAsJsonObject(), "is_default"));
                all.remove(i);
                if (wasDefault && all.size() > 0) {
                    all.get(0).getAsJsonObject().addProperty("is_default", "1");
                }
                return StandInServer.result(0, "删除成功", new JsonObject());
            }
        }
        return StandInServer.result(1004, "地址不存在", null);
    }

    private static JsonObject defaultAddress(JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("addresses")) {
            if ("1".equals(StandInServer.str(e.getAsJsonObject(), "is_default"))) {
                return e.getAsJsonObject();
            }
        }
        return u.getAsJsonArray("addresses").size() > 0 ? u.getAsJsonArray("addresses").get(0).getAsJsonObject() : new JsonObject();
    }

    /** The lecture mailing rows, and the first one still to apply for with the count of those (status 0). */
    private static JsonObject mailBooks(JsonObject u) {
        JsonArray list = new JsonArray();
        JsonObject wait = new JsonObject();
        int waiting = 0;
        for (JsonElement e : u.getAsJsonArray("mail_books")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String k : new String[]{"cid", "leaf_title", "supply_time", "status", "app_show_title"}) {
                row.add(k, m.get(k));
            }
            list.add(row);
            if (m.get("status").getAsInt() == 0 && waiting++ == 0) {
                wait.addProperty("cid", StandInServer.str(m, "cid"));
            }
        }
        wait.addProperty("total_count", waiting);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("wait_apply", wait);
        return ok(data);
    }

    /** The default address and the books of the course (or of every course still to apply for when cid is empty). */
    private static JsonObject lectureApply(JsonObject u, String cid) {
        JsonArray details = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("mail_books")) {
            JsonObject m = e.getAsJsonObject();
            boolean pick = cid == null || cid.isEmpty() ? m.get("status").getAsInt() == 0 : cid.equals(StandInServer.str(m, "cid"));
            if (pick) {
                JsonObject d = new JsonObject();
                d.add("leaf_title", m.get("leaf_title"));
                d.add("cid", m.get("cid"));
                d.add("list", m.get("list"));
                d.addProperty("total_count", m.getAsJsonArray("list").size());
                details.add(d);
            }
        }
        if (details.size() == 0) {
            return StandInServer.result(1004, "没有可申请的讲义", null);
        }
        JsonObject data = new JsonObject();
        data.add("address", defaultAddress(u));
        data.add("course_book_detail", details);
        return ok(data);
    }

    /** Applies for the books of each cid in detail_list to the address: they wait for posting (status 1). */
    private static JsonObject submitLecture(JsonObject u, JsonObject b) {
        JsonObject a = b == null ? null : find(u, "addresses", "address_id", StandInServer.str(b, "address_id"));
        if (a == null) {
            return StandInServer.result(1001, "请添加收货人", null);
        }
        JsonArray list = b.getAsJsonArray("detail_list");
        if (list == null || list.size() == 0) {
            return StandInServer.result(1001, "请选择要邮寄的讲义", null);
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = find(u, "mail_books", "cid", StandInServer.str(d, "cid"));
            if (m == null || m.get("status").getAsInt() != 0) {
                return StandInServer.result(1005, "讲义已申请或不存在", null);
            }
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = find(u, "mail_books", "cid", StandInServer.str(d, "cid"));
            m.addProperty("status", 1);
            m.addProperty("app_show_title", "待发货");
            m.addProperty("remark", StandInServer.str(d, "remark"));
            m.add("wait_post", m.get("list").deepCopy());
            JsonObject receive = new JsonObject();
            receive.addProperty("username", StandInServer.str(a, "person_name"));
            receive.addProperty("contact_phone", StandInServer.str(a, "contact_phone"));
            receive.addProperty("address", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "location_detail"));
            m.add("receive_message", receive);
        }
        return StandInServer.result(0, "申请成功", new JsonObject());
    }

    /** The registration info kept for the order (an empty form the first time). */
    private static JsonObject testInfo(JsonObject u, String orderNum) throws IOException {
        JsonObject all = u.getAsJsonObject("test_info");
        if (orderNum == null || !all.has(orderNum)) {
            return ok(StandInServer.data("account.json").getAsJsonObject().get("empty_test_info").deepCopy());
        }
        return ok(all.get(orderNum));
    }

    /** Keeps the edited registration info of the order; the real name is required. */
    private static JsonObject updateTestInfo(JsonObject u, JsonObject b) {
        String orderNum = b == null ? null : StandInServer.str(b, "system_order_num");
        if (orderNum == null || orderNum.isEmpty()) {
            return StandInServer.result(1001, "订单号不能为空", null);
        }
        JsonObject base = b.getAsJsonObject("base_info");
        if (base == null || StandInServer.str(base, "real_name") == null || StandInServer.str(base, "real_name").trim().isEmpty()) {
            return StandInServer.result(1001, "请填写真实姓名", null);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"base_info", "job_info", "online_info", "exam_detail", "offline_info"}) {
            if (b.has(k)) {
                info.add(k, b.get(k).deepCopy());
            }
        }
        u.getAsJsonObject("test_info").add(orderNum, info);
        return ok(null);
    }

    /** course_status 1 while the user has a course package (customer service cancels), else 0. */
    private static JsonObject courseStatus(JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("course_status", u.getAsJsonArray("packages").size() > 0 ? 1 : 0);
        return data;
    }

    /** The code goes out through the stand-in SMS gateway (StandInServer.sentCode). */
    private static JsonObject sendLogOffCode(JsonObject u) {
        JsonObject sent = StandInServer.sendValidateCode(StandInServer.str(u, "phone"));
        return StandInServer.result(sent.get("code").getAsInt() == 200 ? 0 : 1001, sent.get("msg").getAsString(), new JsonObject());
    }

    /** The code last sent must match and be unexpired; then the account is gone (every later call answers code 1). */
    private static JsonObject logOff(JsonObject u, String code) {
        String wrong = StandInServer.useCode(StandInServer.str(u, "phone"), code);
        if (wrong != null) {
            return StandInServer.result(1006, wrong, null);
        }
        if (courseStatus(u).get("course_status").getAsInt() != 0) {
            return StandInServer.result(1007, "您有未结束的课程，请联系客服老师注销", null);
        }
        u.addProperty("logged_off", true);
        StandInServer.removeUser(StandInServer.str(u, "phone"));
        return StandInServer.result(0, "注销成功", new JsonObject());
    }

    private static JsonElement seed(String key) throws IOException {
        return StandInServer.data("account.json").getAsJsonObject().get(key).deepCopy();
    }

    /** The user's list under key, made empty on first use. */
    private static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) {
            u.add(key, new JsonArray());
        }
        return u.getAsJsonArray(key);
    }

    private static JsonObject info(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new com.google.gson.JsonPrimitive(String.valueOf(value)));
        return o;
    }

    /** The user's file of one exam, started from the exam_file template on first use. */
    private static JsonObject examFile(JsonObject u, String filesId) throws IOException {
        if (!u.has("exam_files")) {
            u.add("exam_files", new JsonObject());
        }
        JsonObject files = u.getAsJsonObject("exam_files");
        if (!files.has(filesId)) {
            JsonObject f = seed("exam_file").getAsJsonObject();
            f.getAsJsonObject("personalInfo").addProperty("phone", s(u, "phone"));
            JsonObject exam = find(u, "exams", "id", filesId);
            if (exam != null && exam.has("grades")) {
                f.add("grades", exam.get("grades").deepCopy());   // the exam's scores as the user last gave them
            }
            files.add(filesId, f);
        }
        return files.getAsJsonObject(filesId);
    }

    private static JsonObject units(String province, String year) throws IOException {
        JsonArray units = new JsonArray();
        for (JsonElement e : seed("job_table").getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            JsonElement unit = j.get("examination");
            if (s(j, "province").equals(province) && s(j, "year").equals(year) && !units.contains(unit)) {
                units.add(unit);
            }
        }
        return ok(units);
    }

    private static JsonObject jobs(String province, String year, String examination) throws IOException {
        JsonArray jobs = new JsonArray();
        for (JsonElement e : seed("job_table").getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            if (s(j, "province").equals(province) && s(j, "year").equals(year)
                    && (examination == null || examination.isEmpty() || s(j, "examination").equals(examination))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"zhiwei_code", "zhiwei_name", "zkrs"}) {
                    row.add(k, j.get(k));
                }
                jobs.add(row);
            }
        }
        return ok(jobs);
    }

    /** The schools or majors whose name holds the keyword (all without one). */
    private static JsonArray named(String key, String keyword) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement e : seed(key).getAsJsonArray()) {
            if (keyword == null || s(e.getAsJsonObject(), "name").contains(keyword)) {
                found.add(e);
            }
        }
        return found;
    }

    private static String nameOf(String key, String id) throws IOException {
        for (JsonElement e : seed(key).getAsJsonArray()) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /**
     * One field (name, value) of a part of the exam file, or a JSON body: the education list (user)
     * or the applied job (post). Grades get an id on first save, which is the answer.
     */
    private static JsonObject updateFile(JsonObject u, String part, Map<String, String> q, JsonObject b) throws IOException {
        String filesId = param(q, b, "files_id");
        if (filesId == null || filesId.isEmpty()) {
            return StandInServer.result(1003, "缺少档案", null);
        }
        JsonObject file = examFile(u, filesId);
        String key = part.equals("user") ? "personalInfo" : part.equals("basics") ? "basicsInfo" : part;
        if (!file.has(key) || file.get(key).isJsonNull()) {
            file.add(key, new JsonObject());
        }
        JsonObject section = file.getAsJsonObject(key);
        String name = param(q, b, "name");
        if (name == null && b != null && b.has("eduExperience")) {
            JsonArray edu = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("eduExperience")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("schoolName", nameOf("colleges", s(x, "school")));
                x.addProperty("majorName", nameOf("majors", s(x, "major")));
                x.addProperty("time", s(x, "start") + "-" + s(x, "end"));
                edu.add(x);
            }
            section.add("eduExperience", edu);
        } else if (name == null && b != null) {
            for (String k : new String[]{"province", "examination", "position", "code", "employ_number"}) {
                if (b.has(k)) {
                    section.add(k, b.get(k));
                }
            }
        } else if (name == null) {
            return StandInServer.result(1003, "缺少字段", null);
        } else if (name.equals("certificate")) {
            JsonArray list = new JsonArray();
            for (String c : param(q, b, "value").split(",")) {
                if (!c.trim().isEmpty()) {
                    list.add(c.trim());
                }
            }
            section.add(name, list);
        } else {
            section.addProperty(name, param(q, b, "value"));
        }
        if (part.equals("grades")) {
            if (s(section, "id").isEmpty()) {
                section.addProperty("id", "G" + filesId + "-" + System.currentTimeMillis());
            }
            return ok(section.get("id"));
        }
        return ok(new com.google.gson.JsonPrimitive(filesId));
    }

    private static JsonObject work(JsonObject u, String workId) {
        for (JsonElement e : list(u, "homework_works")) {
            if (s(e.getAsJsonObject(), "work_id").equals(workId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A paper handed in as a homework work (the practice's submitPaper with is_work 1): the work is done, its package has one fewer to do. */
    public static synchronized void handIn(String phone, String workId) {
        JsonObject w = phone == null ? null : work(account(phone), workId);
        if (w == null) {
            return;
        }
        w.addProperty("status", 1);
        JsonObject h = find(account(phone), "homework", "homework_package_id", s(w, "homework_package_id"));
        if (h != null && h.get("undo").getAsInt() > 0) {
            h.addProperty("undo", h.get("undo").getAsInt() - 1);
        }
    }

    /** The user's corrected work (status 2) of a paper that keeps the answers it was handed in with, else null. */
    static synchronized JsonObject correctedWork(String phone, String paperId) {
        for (JsonElement e : phone == null ? new JsonArray() : list(account(phone), "homework_works")) {
            JsonObject w = e.getAsJsonObject();
            if (s(w, "t_id").equals(paperId) && w.get("status").getAsInt() == 2 && w.has("handed_in")) {
                return w;
            }
        }
        return null;
    }

    private static JsonObject homeworkDetail(JsonObject u, String packageId) {
        JsonObject h = find(u, "homework", "homework_package_id", packageId);
        if (h == null) {
            return StandInServer.result(1004, "作业不存在", null);
        }
        JsonObject head = new JsonObject();
        for (String k : new String[]{"homework_package_name", "belonged_live", "homework_create_at"}) {
            head.add(k, h.get(k));
        }
        head.addProperty("description", s(h, "description"));
        JsonArray works = new JsonArray();
        for (JsonElement e : list(u, "homework_works")) {
            if (s(e.getAsJsonObject(), "homework_package_id").equals(packageId)) {
                works.add(e);
            }
        }
        JsonObject d = new JsonObject();
        d.add("home_package_info", head);
        d.add("list", works);
        return ok(d);
    }

    /**
     * A package of face-to-face lessons; the lessons passed (msh/class/through) count as finished,
     * the first one not passed is the current one.
     */
    private static JsonObject f2fPackage(JsonObject u, String serviceId) throws IOException {
        JsonObject p = null;
        for (JsonElement e : seed("f2f_packages").getAsJsonArray()) {
            if (s(e.getAsJsonObject(), "service_id").equals(serviceId)) {
                p = e.getAsJsonObject();
            }
        }
        if (p == null) {
            return StandInServer.result(1004, "服务包不存在", null);
        }
        JsonArray passed = list(u, "f2f_through");
        JsonObject through = new JsonObject();
        int total = 0;
        int done = 0;
        for (JsonElement e : p.getAsJsonArray("list")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("service_info")) {
                JsonObject lesson = c.getAsJsonObject();
                total++;
                if (passed.contains(new com.google.gson.JsonPrimitive(serviceId + "/" + s(lesson, "service_menu_id")))) {
                    done++;
                } else if (!through.has("current")) {
                    through.add("current", lesson.deepCopy());
                }
            }
        }
        through.addProperty("finish_num", done);
        through.addProperty("total", total);
        p.add("through", through);
        return ok(p);
    }

    /** Signs the user in to the class whose code was scanned, during its sign-in time, once. */
    private static JsonObject codeSign(JsonObject u, String code) throws IOException {
        for (JsonElement e : seed("f2f_classes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!s(c, "code").equals(code)) {
                continue;
            }
            JsonObject r = info("bc_name", s(c, "bc_name"));
            String now = now();
            boolean member = c.getAsJsonArray("phones").contains(new com.google.gson.JsonPrimitive(s(u, "phone")));
            JsonArray signed = list(u, "f2f_signed");
            if (!member) {
                r.addProperty("status", 1050);
            } else if (now.compareTo(s(c, "sign_start")) < 0 || now.compareTo(s(c, "sign_end")) > 0) {
                r.addProperty("status", 1051);
            } else if (signed.contains(new com.google.gson.JsonPrimitive(code))) {
                r.addProperty("status", 1052);
            } else {
                signed.add(code);
                r.addProperty("status", 0);
            }
            return ok(r);
        }
        return StandInServer.result(1001, "二维码无效", null);
    }

    private static String s(JsonObject o, String key) {
        String v = StandInServer.str(o, key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
