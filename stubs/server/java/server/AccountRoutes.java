// Stand-in backend for the online class account part (P09): appointments of live classes (the table,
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
        route("/api/v2/homework/list", (u, q, b) -> homeworkList(u, param(q, b, "tag_id"), param(q, b, "correct_state")));
        route("/api/v2/homework/tag", (u, q, b) -> ok(u.get("homework_tags")));
        route("/api/v2/homework/old/list", (u, q, b) -> ok(u.get("old_homework")));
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
                return r.answer(user(phone), query, body);
            }
        });
    }

    private static JsonObject user(String phone) throws IOException {
        JsonObject u = USERS.get(phone);
        if (u == null) {
            JsonObject all = StandInServer.data("account.json").getAsJsonObject().getAsJsonObject("users");
            u = (all.has(phone) ? all.getAsJsonObject(phone) : all.getAsJsonObject("default")).deepCopy();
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
                list.add(a.deepCopy());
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
}
