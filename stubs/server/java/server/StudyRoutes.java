// Stand-in backend for the online class study centre: the study host's /api/v2, /api/v3 endpoints
// the study-centre tab calls, answered in lib_smart_http's envelope {code:0,msg,data}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers the study-centre endpoints with StandInServer and answers each from one in-memory JSON
 * record per phone, which it builds on first use as a deep copy of that phone's entry in
 * study.json, or of "default", with any "like" entry's data laid underneath. Most routes go
 * through the private route wrapper: it finds the phone from the request token, either as a login
 * session or as an "sso:" session, and answers code 1 when neither matches. Only the IM-login and
 * SSO-gateway routes skip that check and look up the token themselves. Handlers read and change
 * the user's record in place, so collects, bookings, read flags and deletions last until the
 * server stops. Lesson times are set as day offsets and minutes counted from today's local
 * midnight.
 */
public final class StudyRoutes {
    /** phone -> that user's study data (orders, lessons, platforms, records …), changed in memory */
    private static final Map<String, JsonObject> USERS = new HashMap<>();

    private StudyRoutes() {
    }

    public static void register() {
        route("/api/v3/businessCourse/list", (u, q, b) -> ok(u.get("business_classes")));
        route("/newapi/center/usertimecounter", (u, q, b) -> studyDays(u, param(q, b, "day_count")));
        route("/", (u, q, b) -> liveLogs(u, param(q, b, "course_id"), param(q, b, "until_time"), param(q, b, "page_size")));   // ?m=make&o=EvaluationList, the only call on the booking host's root
        route("/api/v1/eval/report/list", (u, q, b) -> evalReports(u));
        route("/api/v1/eval/report/info", (u, q, b) -> evalReport(u, param(q, b, "room_number")));
        route("/api/v3/home/course", (u, q, b) -> courses(u, param(q, b, "action")));
        route("/api/v3/order/collect", (u, q, b) -> collect(u, param(q, b, "system_order_num"), param(q, b, "action")));
        route("/api/v3/home/calendar", (u, q, b) -> calendar(u));
        route("/api/v3/live/calendar", (u, q, b) -> ok(calendar(u).getAsJsonObject("data").get("calendar")));
        route("/api/v3/home/reddot", (u, q, b) -> ok(u.get("platforms")));
        route("/api/v3/home/reddot/update", (u, q, b) -> clearRedDot(u, param(q, b, "key")));
        route("/api/v2/home/card", (u, q, b) -> u.has("card") ? ok(u.get("card")) : StandInServer.result(1001, "暂无会员入口", null));
        route("/api/v2/home/laststudyrecord", (u, q, b) -> lastRecord(u));
        route("/api/v2/home/studyreport", (u, q, b) -> studyReport(u));
        route("/api/v2/studyreport/week", (u, q, b) -> weekReports(u));
        route("/api/v2/studyreport/overview", (u, q, b) -> studyData(u));
        route("/api/v3/studyreport/order/report", (u, q, b) -> orderReports(u, param(q, b, "type"), param(q, b, "page"), param(q, b, "page_size")));
        route("/api/v3/studyreport/order/report/update", (u, q, b) -> readReport(u, param(q, b, "report_id")));
        route("/api/v2/self/help/list", (u, q, b) -> selfHelp(u, param(q, b, "system_order_num")));
        route("/api/v3/check/member", (u, q, b) -> {
            JsonObject vip = new JsonObject();
            vip.addProperty("need_alert", u.get("vip").getAsBoolean() && !u.has("vip_alerted"));
            return ok(vip);
        });
        route("/api/v3/member/alert", (u, q, b) -> {
            u.addProperty("vip_alerted", true);
            return ok(null);
        });
        route("/api/v3/im/userlist", (u, q, b) -> ok(u.get("im_classes")));
        route("/api/v3/live/signInStatus", (u, q, b) -> signInRooms(u, param(q, b, "room_ids")));
        route("/api/v1/student/authxiaoyu", (u, q, b) -> xiaoyu(u, param(q, b, "extend_xiaoyu"), param(q, b, "coding")));
        StandInServer.route("/api/v2/user/19/im/login", (q, b, t) -> imToken(t, param(q, b, "sso_id")));
        route("/api/v3/home/course/detail", (u, q, b) -> courseDetail(u, param(q, b, "system_order_num")));
        route("/api/v2/course/live", (u, q, b) -> courseLive(u, param(q, b, "system_order_num")));
        route("/api/v2/user/check/follow", (u, q, b) -> ok(new JsonObject()));
        route("/api/v1/interact/getlivecourses002", (u, q, b) -> interactCourses(u, param(q, b, "course_id")));
        route("/api/v1/interact/getlivedate002", (u, q, b) -> interactDates(u, param(q, b, "lesson_id"), param(q, b, "only_future"), param(q, b, "only_finalized"), param(q, b, "only_booked")));
        route("/api/v1/interact/livecourseparams002", (u, q, b) -> {   // the choices of the course's booking form: regions and majors
            JsonObject data = u.getAsJsonObject("interact_params").deepCopy();
            data.addProperty("course_id", param(q, b, "course_id"));
            return ok(data);
        });
        route("/api/v1/interact/livecourseupdate002", (u, q, b) -> interactUpdate(u, param(q, b, "course_id"), b.getAsJsonObject("update_info")));
        route("/api/v1/interact/getchannel002", (u, q, b) -> interactChannel(u, param(q, b, "date_id")));
        route("/api/v1/interact/operatorbooking002", (u, q, b) -> interactBooking(u, param(q, b, "date_id"), param(q, b, "course_id"), param(q, b, "handle")));
        route("/api/v2/course/im", (u, q, b) -> courseTeachers(u, param(q, b, "system_order_num")));
        route("/api/v2/course/media", (u, q, b) -> media(param(q, b, "media_id")));
        route("/api/v2/collect/status", (u, q, b) -> collectId(collected(u, q, b)));
        route("/api/v2/collect/add", (u, q, b) -> addCollect(u, q, b));
        route("/api/v2/collect/cancel", (u, q, b) -> cancelCollect(u, param(q, b, "collect_id")));
        route("/api/v2/course/record", (u, q, b) -> param(q, b, "system_order_num") == null
                ? recordDays(u, param(q, b, "page"), param(q, b, "page_size")) : courseRecords(u, param(q, b, "system_order_num")));
        route("/api/v2/course/srv", (u, q, b) -> courseServices(u, param(q, b, "system_order_num"), param(q, b, "type")));
        route("/api/v2/course/srv/info", (u, q, b) -> courseServiceInfo(u, param(q, b, "system_order_num"), param(q, b, "type")));
        route("/api/v3/goodsBrowsingHistory", (u, q, b) -> browsingHistory(u, param(q, b, "page"), param(q, b, "page_size")));
        route("/api/v2/aq/getStudentAskList", (u, q, b) -> askList(u, param(q, b, "tab_id"), param(q, b, "page"), param(q, b, "page_size"), param(q, b, "shop_id"), param(q, b, "classId")));
        route("/api/v2/aq/getAskDetail", (u, q, b) -> askDetail(u, param(q, b, "request_id")));
        route("/api/v2/aq/evalAskRecord", (u, q, b) -> evalAsk(u, param(q, b, "request_id"), param(q, b, "eval")));
        route("/api/v2/aq/delAskRecord", (u, q, b) -> delAsk(u, param(q, b, "request_id")));
        StandInServer.route("/ssogateway/v1/user/login", (q, b, t) -> tokenLogin(StandInServer.str(b, "token")));
        route("/api/v2/moment/module", (u, q, b) -> momentModules(u));
        route("/api/v2/course/video/list", (u, q, b) -> videoViewing(u, param(q, b, "system_order_num")));
        route("/api/v2/course/homework/list", (u, q, b) -> byOrder(u, "homework_completion", param(q, b, "system_order_num")));
        route("/api/v2/course/simulate/list", (u, q, b) -> byOrder(u, "mock_completion", param(q, b, "system_order_num")));
        route("/api/v2/course/live/list", (u, q, b) -> liveAttendance(u, param(q, b, "system_order_num"), param(q, b, "attendance_status"), param(q, b, "effect_attendance_status")));
        route("/api/v2/course/map/handout", (u, q, b) -> handouts(u, param(q, b, "system_order_num")));
        route("/api/v3/signIn/rank", (u, q, b) -> signInRank(u, param(q, b, "bc_id"), param(q, b, "page_size")));
        route("/api/v3/signIn/rule", (u, q, b) -> {
            JsonObject rules = u.has("sign_in_rule") ? u.getAsJsonObject("sign_in_rule") : new JsonObject();
            String bcId = param(q, b, "bc_id");
            return ok(bcId != null && rules.has(bcId) ? rules.get(bcId) : new JsonObject());
        });
        route("/api/v2/moment", (u, q, b) -> moments(u, param(q, b, "module_id"), param(q, b, "tag_id"), param(q, b, "is_fresh"),
                param(q, b, "latest_time"), param(q, b, "oldest_time")));
        route("/api/v3/businessClass/rank", (u, q, b) -> {
            JsonObject ranks = u.has("study_rank") ? u.getAsJsonObject("study_rank") : new JsonObject();
            String bcId = param(q, b, "bc_id");
            JsonObject data = new JsonObject();
            data.add("list", bcId != null && ranks.has(bcId) ? ranks.getAsJsonArray(bcId) : new JsonArray());
            return ok(data);
        });
    }

    /**
     * The sign-in rank of a class ("sign_in_rank" of the user, by bc_id: students with their
     * sign-in counts), ordered by count, the first page_size as top and the user's own place.
     */
    private static JsonObject signInRank(JsonObject u, String bcId, String pageSize) {
        JsonObject byClass = u.has("sign_in_rank") ? u.getAsJsonObject("sign_in_rank") : new JsonObject();
        List<JsonObject> students = new ArrayList<>();
        if (bcId != null && byClass.has(bcId)) {
            for (JsonElement e : byClass.getAsJsonArray(bcId)) {
                students.add(e.getAsJsonObject());
            }
        }
        students.sort((x, y) -> Integer.compare(y.get("signed_in_num").getAsInt(), x.get("signed_in_num").getAsInt()));
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        JsonArray top = new JsonArray();
        JsonObject current = new JsonObject();
        current.addProperty("rank", 0);
        current.addProperty("username", StandInServer.str(u, "nickname"));
        current.addProperty("signed_in_num", "0");
        current.addProperty("head_portrait", "");
        for (int i = 0; i < students.size(); i++) {
            JsonObject row = students.get(i).deepCopy();
            row.addProperty("rank", i + 1);
            if (i < size) {
                top.add(row);
            }
            if (row.has("is_me") && row.get("is_me").getAsBoolean()) {
                current = row;
            }
        }
        JsonObject data = new JsonObject();
        data.add("top", top);
        data.add("current_user", current);
        return ok(data);
    }

    /** A moment's time as sent: unix seconds, or (班级管理's first refresh) the phone's "yyyy-MM-dd HH:mm:ss". */
    private static long momentTime(String t) {
        try {
            return t.matches("\\d+") ? Long.parseLong(t)
                    : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(t).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(t, e);
        }
    }

    /**
     * The class dynamics of a module (课程通知 1, 备考资料 2 …; "moments" of the user), of one tag (0: all),
     * newest first, 10 at a time: a refresh (is_fresh 1) gives the newest and counts those newer than
     * latest_time, a load-more (2) those older than oldest_time; with the module's tags.
     */
    private static JsonObject moments(JsonObject u, String module, String tag, String fresh, String latest, String oldest) {
        List<JsonObject> matching = new ArrayList<>();
        JsonArray tags = new JsonArray();
        java.util.Set<String> tagIds = new java.util.HashSet<>();
        for (JsonElement e : u.has("moments") ? u.getAsJsonArray("moments") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("module_id").getAsString().equals(module)) {
                continue;
            }
            if (tagIds.add(m.get("tag_id").getAsString())) {
                JsonObject t = new JsonObject();
                t.add("id", m.get("tag_id"));
                t.add("name", m.get("tag_name"));
                tags.add(t);
            }
            long at = m.get("publish_time").getAsLong();
            if (("0".equals(tag) || tag == null || m.get("tag_id").getAsString().equals(tag))
                    && ("2".equals(fresh) ? oldest != null && !oldest.isEmpty() && at < momentTime(oldest) : true)) {
                matching.add(m);
            }
        }
        matching.sort((x, y) -> Long.compare(y.get("publish_time").getAsLong(), x.get("publish_time").getAsLong()));
        JsonArray page = new JsonArray();
        int newer = 0;
        for (JsonObject m : matching) {
            if (page.size() < 10) {
                page.add(m);
            }
            if (!"2".equals(fresh) && latest != null && !latest.isEmpty() && m.get("publish_time").getAsLong() > momentTime(latest)) {
                newer++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("refreshNum", newer);
        data.add("moment", page);
        data.add("tag", tags);
        return ok(data);
    }

    /** {handout: the handouts of the order ("handouts" of the user, by order)}. */
    private static JsonObject handouts(JsonObject u, String order) {
        JsonObject byOrder = u.has("handouts") ? u.getAsJsonObject("handouts") : new JsonObject();
        JsonObject data = new JsonObject();
        data.add("handout", order != null && byOrder.has(order) ? byOrder.getAsJsonArray(order) : new JsonArray());
        return ok(data);
    }

    /**
     * The live lessons of an order grouped by course path ("live_attendance" of the user, by order),
     * keeping only the lessons of the asked attendance states (-1: any).
     */
    private static JsonObject liveAttendance(JsonObject u, String order, String attendance, String effective) {
        JsonObject byOrder = u.has("live_attendance") ? u.getAsJsonObject("live_attendance") : new JsonObject();
        JsonArray paths = order != null && byOrder.has(order) ? byOrder.getAsJsonArray(order) : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : paths) {
            JsonObject path = e.getAsJsonObject();
            JsonArray lessons = new JsonArray();
            for (JsonElement l : path.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                if (stateMatches(attendance, lesson.get("live_attendance").getAsBoolean())
                        && stateMatches(effective, lesson.get("live_effective_attendance").getAsBoolean())) {
                    lessons.add(lesson);
                }
            }
            JsonObject row = new JsonObject();
            row.add("pathName", path.get("pathName"));
            row.add("lessons", lessons);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The recorded videos of an order grouped by course path ("video_viewing" of the user, by order). */
    private static JsonObject videoViewing(JsonObject u, String order) {
        return byOrder(u, "video_viewing", order);
    }

    /** {list: the user's rows of that key for the order}, grouped by course path. */
    private static JsonObject byOrder(JsonObject u, String key, String order) {
        JsonObject byOrder = u.has(key) ? u.getAsJsonObject(key) : new JsonObject();
        JsonObject data = new JsonObject();
        data.add("list", order != null && byOrder.has(order) ? byOrder.getAsJsonArray(order) : new JsonArray());
        return ok(data);
    }

    private static boolean stateMatches(String wanted, boolean state) {
        return wanted == null || wanted.startsWith("-") || ("1".equals(wanted) == state);
    }

    /** The class-dynamics tabs (课程通知 1, 备考资料 2, 学习任务 3, 班级管理 4) with the user's red dots. */
    private static JsonObject momentModules(JsonObject u) {
        String[] names = {"课程通知", "备考资料", "学习任务", "班级管理"};
        JsonObject dots = u.has("moment_red_dots") ? u.getAsJsonObject("moment_red_dots") : new JsonObject();
        JsonArray modules = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("name", names[i]);
            m.addProperty("module_id", i + 1);
            m.addProperty("red_dot", dots.has(String.valueOf(i + 1)) ? dots.get(String.valueOf(i + 1)).getAsInt() : 0);
            modules.add(m);
        }
        JsonObject data = new JsonObject();
        data.add("module", modules);
        return ok(data);
    }

    /** The online class's login with the host's SSO token: {user:{id, username, info}, token}. */
    static JsonObject tokenLogin(String token) {
        String phone = token == null ? null : StandInServer.userOf("sso:" + token);
        JsonObject account = StandInServer.user(phone);
        if (account == null) {
            return StandInServer.result(1, "登录已失效，请重新登录", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("realName", StandInServer.str(account, "nickName"));
        info.addProperty("phone", phone);
        info.addProperty("headPortrait", StandInServer.str(account, "headImg"));
        info.addProperty("sex", StandInServer.str(account, "sex"));
        JsonObject user = new JsonObject();
        user.addProperty("id", StandInServer.str(account, "omcmsUserId"));
        user.addProperty("username", phone);
        user.add("info", info);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.addProperty("token", token);
        return ok(data);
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
            return r.answer(user(phone), query, body);
        });
    }

    private static synchronized JsonObject user(String phone) throws IOException {
        JsonObject u = USERS.get(phone);
        if (u == null) {
            JsonObject all = StandInServer.data("study.json").getAsJsonObject().getAsJsonObject("users");
            u = all.has(phone) ? all.getAsJsonObject(phone) : all.getAsJsonObject("default");
            u = u.deepCopy();
            if (u.has("like")) {   // a classmate: that user's class data, with their own entries over it
                JsonObject own = u;
                u = all.getAsJsonObject(own.remove("like").getAsString()).deepCopy();
                for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                    u.add(e.getKey(), e.getValue());
                }
            }
            USERS.put(phone, u);
        }
        return u;
    }

    private static String param(Map<String, String> query, JsonObject body, String key) {
        String v = StandInServer.str(body, key);
        return v != null ? v : query.get(key);
    }

    /** The day group of date d: the current one, or a new one added to days. */
    private static JsonObject dayFor(JsonArray days, JsonObject day, String d) {
        if (day != null && d.equals(day.get("day").getAsString())) {
            return day;
        }
        JsonObject next = new JsonObject();
        next.addProperty("day", d);
        next.add("list", new JsonArray());
        days.add(next);
        return next;
    }

    /** The user's browsing records (newest first, each with its day), one page of them grouped by day. */
    private static JsonObject browsingHistory(JsonObject u, String page, String pageSize) {
        JsonArray all = u.has("browsing") ? u.getAsJsonArray("browsing") : new JsonArray();
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject record = all.get(i).getAsJsonObject();
            String d = record.get("date").getAsString().substring(0, 10);
            day = dayFor(days, day, d);
            day.getAsJsonArray("list").add(record);
        }
        JsonObject data = new JsonObject();
        data.add("list", days);
        return ok(data);
    }

    private static JsonArray asks(JsonObject u) {
        if (!u.has("qa")) {
            u.add("qa", new JsonArray());
        }
        return u.getAsJsonArray("qa");
    }

    private static JsonObject ask(JsonObject u, String requestId) {
        for (JsonElement e : asks(u)) {
            if (e.getAsJsonObject().get("request_id").getAsString().equals(requestId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** tab 1: the user's questions a teacher has answered, tab 2: those still waiting; newest first, one page. */
    private static JsonObject askList(JsonObject u, String tab, String page, String pageSize, String shopId, String classId) {
        JsonArray matching = new JsonArray();
        for (JsonElement e : asks(u)) {
            JsonObject a = e.getAsJsonObject();
            boolean answered = a.getAsJsonArray("teacher_replay").size() > 0;
            if (answered == "1".equals(tab) && (shopId == null || shopId.isEmpty() || shopId.equals(StandInServer.str(a, "shop_id")))
                    && (classId == null || classId.isEmpty() || classId.equals(StandInServer.str(a, "class_id")))) {
                matching.add(a);
            }
        }
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + size); i++) {
            list.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The question and its follow-ups (as editor content) and the teacher's replies; opening it marks the replies read. */
    private static JsonObject askDetail(JsonObject u, String requestId) {
        JsonObject a = ask(u, requestId);
        if (a == null) {
            return StandInServer.result(1004, "答疑不存在", null);
        }
        JsonArray askRows = new JsonArray();
        askRows.add(askRow(a.getAsJsonObject("ask"), false));
        for (JsonElement e : a.getAsJsonArray("ask_append")) {
            askRows.add(askRow(e.getAsJsonObject(), a.get("enable_del").getAsInt() == 1));
        }
        JsonArray replays = new JsonArray();
        JsonArray teacher = a.getAsJsonArray("teacher_replay");
        for (JsonElement e : teacher) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("is_read", a.get("is_read").getAsInt());
            r.addProperty("first_replay_time_f", teacher.get(0).getAsJsonObject().get("replay_time_f").getAsString());
            r.add("canvas_data", new JsonArray());
            r.add("appendant_data", new JsonArray());
            replays.add(r);
        }
        a.addProperty("is_read", 1);
        JsonObject data = new JsonObject();
        data.add("ask", askRows);
        data.add("replay", replays);
        return ok(data);
    }

    private static JsonObject askRow(JsonObject ask, boolean deletable) {
        JsonObject part = new JsonObject();
        part.addProperty("type", 1);
        part.addProperty("content", ask.get("user_ask").getAsString());
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject editor = new JsonObject();
        editor.addProperty("answer_pic", "");
        editor.add("answer_part", parts);
        JsonArray content = new JsonArray();
        content.add(editor);
        JsonObject row = new JsonObject();
        row.addProperty("user_ask", content.toString());
        row.addProperty("user_ask_time_f", ask.get("user_ask_time_f").getAsString());
        row.addProperty("isDel", deletable);
        return row;
    }

    /** Rates the teacher's answer (1–5) once; afterwards the question can no longer be rated. */
    private static JsonObject evalAsk(JsonObject u, String requestId, String eval) {
        JsonObject a = ask(u, requestId);
        if (a == null) {
            return StandInServer.result(1004, "答疑不存在", null);
        }
        int stars = eval == null ? 0 : Integer.parseInt(eval);
        if (stars < 1 || stars > 5) {
            return StandInServer.result(1002, "评分须为1到5星", null);
        }
        if (a.get("enable_eval").getAsInt() != 1) {
            return StandInServer.result(1005, "该答疑不能评价", null);
        }
        a.addProperty("eval", stars);
        a.addProperty("enable_eval", 0);
        return ok(new com.google.gson.JsonPrimitive("评价成功"));
    }

    /** Deletes a question the user may still delete (not yet answered). */
    private static JsonObject delAsk(JsonObject u, String requestId) {
        JsonObject a = ask(u, requestId);
        if (a == null) {
            return StandInServer.result(1004, "答疑不存在", null);
        }
        if (a.get("enable_del").getAsInt() != 1) {
            return StandInServer.result(1005, "该答疑不能删除", null);
        }
        asks(u).remove(a);
        return ok(new com.google.gson.JsonPrimitive("删除成功"));
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.result(0, "success", data == null ? new JsonObject() : data);
    }

    /** 学情档案's header: the last day_count days of study (all when empty), their total seconds, the days in a row and lessons learned. */
    private static JsonObject studyDays(JsonObject u, String dayCount) {
        JsonObject d = u.has("study_days") ? u.getAsJsonObject("study_days").deepCopy() : new JsonObject();
        JsonArray all = d.has("days") ? d.getAsJsonArray("days") : new JsonArray();
        int n = dayCount == null || dayCount.isEmpty() ? all.size() : Math.min(all.size(), Integer.parseInt(dayCount));
        JsonArray days = new JsonArray();
        long total = 0;
        for (int i = all.size() - n; i < all.size(); i++) {
            days.add(all.get(i));
            total += Long.parseLong(StandInServer.str(all.get(i).getAsJsonObject(), "study_time"));
        }
        d.add("days", days);
        d.addProperty("total_time", String.valueOf(total));
        return ok(d);
    }

    /** The study record's lessons, newest first: of one course (all when empty), older than until_time (a date_id), a page; until_time of the last. */
    private static JsonObject liveLogs(JsonObject u, String courseId, String untilTime, String pageSize) {
        JsonArray page = new JsonArray();
        int size = pageSize == null || pageSize.isEmpty() ? 5 : Integer.parseInt(pageSize);
        String last = untilTime == null ? "" : untilTime;
        for (JsonElement e : u.has("live_logs") ? u.getAsJsonArray("live_logs") : new JsonArray()) {
            JsonObject log = e.getAsJsonObject();
            if (page.size() < size && (courseId == null || courseId.isEmpty() || courseId.equals(StandInServer.str(log, "course_id")))
                    && (untilTime == null || untilTime.isEmpty() || StandInServer.str(log, "date_id").compareTo(untilTime) < 0)) {
                page.add(log);
                last = StandInServer.str(log, "date_id");
            }
        }
        JsonObject answer = StandInServer.result(0, "success", page);
        answer.addProperty("until_time", last);
        return answer;
    }

    /** A catalogue child: a course of the order, valid as the order is, holding its one package. */
    private static JsonObject catalogChild(String name, String orderNum, JsonObject order, JsonObject pack) {
        JsonObject child = new JsonObject();
        child.addProperty("name", name);
        child.addProperty("coding", orderNum);
        child.addProperty("expired", order.get("expires").getAsString());
        child.addProperty("expired_flag", order.get("expired_flag").getAsInt());
        child.addProperty("show_time", 1);
        JsonArray packs = new JsonArray();
        packs.add(pack);
        child.add("list", packs);
        return child;
    }

    /** action "0": every course not archived; "1": collected; "2": archived. */
    private static JsonObject courses(JsonObject u, String action) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = o.get("status").getAsString();
            if ("0".equals(action) || action == null ? !"2".equals(status) : status.equals(action)) {
                JsonObject row = o.deepCopy();
                row.remove("lessons");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("course", list);
        return ok(data);
    }

    /** Sets an order's state: "1" collected, "2" archived, "0" back to normal. */
    private static JsonObject collect(JsonObject u, String orderNum, String action) {
        if (!"0".equals(action) && !"1".equals(action) && !"2".equals(action)) {
            return StandInServer.result(1002, "操作类型错误", null);
        }
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("system_order_num").getAsString().equals(orderNum)) {
                o.addProperty("status", action);
                return ok(new com.google.gson.JsonPrimitive("ok"));
            }
        }
        return StandInServer.result(1003, "订单不存在", null);
    }

    /** The lessons of the user's courses, grouped by the day they start on (timestamp in seconds). */
    private static JsonObject calendar(JsonObject u) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        TreeMap<String, JsonArray> byDay = new TreeMap<>();
        TreeMap<String, Long> dayStart = new TreeMap<>();
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("lessons")) {
                continue;
            }
            for (JsonElement e2 : o.getAsJsonArray("lessons")) {
                // a lesson is day_offset days from today, at minute "at" of that day, for "minutes"
                JsonObject l = e2.getAsJsonObject().deepCopy();
                long start = today() + l.get("day_offset").getAsLong() * 86400 + l.get("at").getAsLong() * 60;
                l.addProperty("start_time", String.valueOf(start));
                l.addProperty("end_time", String.valueOf(start + l.get("minutes").getAsLong() * 60));
                String key = day.format(new Date(start * 1000));
                byDay.computeIfAbsent(key, k -> new JsonArray()).add(l);
                dayStart.merge(key, start, Math::min);
            }
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, JsonArray> d : byDay.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("timestamp", dayStart.get(d.getKey()));
            item.add("list", d.getValue());
            days.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("calendar", days);
        return ok(data);
    }

    /** Of the rooms asked for ("a,b"), those whose lesson is live now: sign-in is open while it runs. */
    private static JsonObject signInRooms(JsonObject u, String roomIds) {
        JsonArray open = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        java.util.List<String> asked = roomIds == null ? java.util.Collections.emptyList() : java.util.Arrays.asList(roomIds.split(","));
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("lessons")) {
                continue;
            }
            for (JsonElement e2 : o.getAsJsonArray("lessons")) {
                JsonObject l = e2.getAsJsonObject();
                String room = l.has("room_id") ? l.get("room_id").getAsString() : null;
                long start = today() + l.get("day_offset").getAsLong() * 86400 + l.get("at").getAsLong() * 60;
                if (room != null && asked.contains(room) && start <= now && now < start + l.get("minutes").getAsLong() * 60) {
                    open.add(room);
                }
            }
        }
        return ok(open);
    }

    /** A live lesson's IM identity (the NIM living room's account and token) for the logged-in user of sso_id. */
    private static JsonObject imToken(String token, String ssoId) {
        String phone = token == null ? null : StandInServer.userOf(token) != null ? StandInServer.userOf(token) : StandInServer.userOf("sso:" + token);
        JsonObject account = StandInServer.user(phone);
        if (account == null || !StandInServer.str(account, "omcmsUserId").equals(ssoId)) {
            return StandInServer.result(1, "登录已失效，请重新登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("im_accid", "a" + ssoId);
        data.addProperty("im_token", StandInServer.md5("im|" + token));
        return ok(data);
    }

    /** The student's entry to a live room lesson (the lesson's extend_xiaoyu, or the coding of a 今日直播 live: its room_id): the room's number as the student's password. */
    private static JsonObject xiaoyu(JsonObject u, String ext, String coding) throws IOException {
        for (JsonElement e : u.getAsJsonArray("orders")) {
            for (JsonElement l : e.getAsJsonObject().has("lessons") ? e.getAsJsonObject().getAsJsonArray("lessons") : new JsonArray()) {
                if (ext != null && ext.equals(StandInServer.str(l.getAsJsonObject(), "extend_xiaoyu"))) {
                    JsonObject data = new JsonObject();
                    data.add("student_password", l.getAsJsonObject().get("room_id"));
                    return ok(data);
                }
            }
        }
        for (JsonElement l : StandInServer.data("home.json").getAsJsonObject().getAsJsonArray("lives")) {
            if (coding != null && coding.equals(StandInServer.str(l.getAsJsonObject(), "room_id"))) {
                JsonObject data = new JsonObject();
                data.add("student_password", l.getAsJsonObject().get("room_id"));
                return ok(data);
            }
        }
        return StandInServer.result(1003, "课程不存在", null);
    }

    private static JsonObject order(JsonObject u, String orderNum) {
        for (JsonElement e : u.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("system_order_num").getAsString().equals(orderNum)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order's course info: its catalog is one course holding one live package of the order's lessons. */
    private static JsonObject courseDetail(JsonObject u, String orderNum) {
        JsonObject o = order(u, orderNum);
        if (o == null) {
            return StandInServer.result(1003, "订单不存在", null);
        }
        int lessons = o.has("lessons") ? o.getAsJsonArray("lessons").size() : 0;
        JsonObject pack = new JsonObject();
        pack.addProperty("id", o.has("package_id") ? o.get("package_id").getAsInt() : Math.abs(orderNum.hashCode()));   // its learning package (ShopRoutes' catalogue)
        pack.addProperty("name", o.get("name").getAsString() + " 直播课");
        pack.addProperty("hour", lessons);
        pack.addProperty("level_count", lessons);
        pack.addProperty("online_time", o.get("live_time").getAsString());
        pack.addProperty("cos_id", orderNum);
        pack.addProperty("course_type", "1");
        JsonObject child = catalogChild(o.get("name").getAsString(), orderNum, o, pack);
        JsonObject root = new JsonObject();
        root.addProperty("path", o.get("class_data").getAsString());
        JsonArray children = new JsonArray();
        children.add(child);
        if (o.has("old_course")) {   // a course of the older online SDK, its own child holding its one package
            JsonObject oc = o.getAsJsonObject("old_course");
            JsonObject ocPack = new JsonObject();
            ocPack.addProperty("id", Math.abs(oc.get("cos_id").getAsString().hashCode()));
            ocPack.addProperty("name", oc.get("name").getAsString() + " 录播课");
            ocPack.addProperty("hour", oc.get("lessons").getAsInt());
            ocPack.addProperty("level_count", oc.get("lessons").getAsInt());
            ocPack.addProperty("online_time", "");
            ocPack.addProperty("cos_id", oc.get("cos_id").getAsString());
            ocPack.addProperty("course_type", "2");
            ocPack.addProperty("interaction_type", 1);
            children.add(catalogChild(oc.get("name").getAsString(), orderNum, o, ocPack));
        }
        if (o.has("multi_course")) {   // a course holding several learning packages: its row folds out their rows
            JsonObject mc = o.getAsJsonObject("multi_course");
            JsonObject course = null;
            for (JsonElement e : mc.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject mp = new JsonObject();
                mp.addProperty("id", p.get("id").getAsInt());   // its learning package (ShopRoutes' catalogue)
                mp.addProperty("name", p.get("name").getAsString());
                mp.addProperty("hour", p.get("lessons").getAsInt());
                mp.addProperty("level_count", p.get("lessons").getAsInt());
                mp.addProperty("online_time", "");
                mp.addProperty("cos_id", orderNum);
                mp.addProperty("course_type", "1");
                if (course == null) {
                    course = catalogChild(mc.get("name").getAsString(), orderNum, o, mp);
                } else {
                    course.getAsJsonArray("list").add(mp);
                }
            }
            children.add(course);
        }
        root.add("list", children);
        JsonArray roots = new JsonArray();
        roots.add(root);
        JsonObject d = new JsonObject();
        d.addProperty("order_name", o.get("name").getAsString());
        d.addProperty("open_course_remark", o.get("hour").getAsString());
        d.addProperty("picture", o.get("cover").getAsString());
        d.addProperty("courseIntroduction", "");
        d.addProperty("im", o.getAsJsonArray("teachers").size() > 0 ? 1 : 0);
        JsonArray classes = new JsonArray();   // the order's classes (the first is the current one); a class ranks its students
        for (JsonElement e : u.getAsJsonArray("business_classes")) {
            JsonObject c = e.getAsJsonObject();
            if (orderNum.equals(c.get("system_order_num").getAsString())) {
                JsonObject b = new JsonObject();
                b.addProperty("id", c.get("business_id").getAsInt());
                b.addProperty("name", c.get("name").getAsString());
                b.addProperty("start_time", c.get("start_time").getAsString());
                b.addProperty("end_time", c.get("end_time").getAsString());
                b.addProperty("business_status", c.get("business_status").getAsInt());
                classes.add(b);
            }
        }
        d.addProperty("business_id", classes.size() > 0 ? classes.get(0).getAsJsonObject().get("id").getAsInt() : -1);
        d.addProperty("is_show_ranking", classes.size() > 0 ? 1 : 0);
        d.addProperty("shareText", "");
        d.addProperty("goodsShareURL", "");
        d.addProperty("sellPrice", "0");
        d.add("business", classes);
        d.add("list", roots);
        JsonObject srv = new JsonObject();   // the order's course-support and class-service entries (its "srv" groups), else none
        srv.add("map", new JsonArray());
        JsonArray groups = new JsonArray();
        groups.add(new JsonArray());
        groups.add(new JsonArray());
        srv.add("srv", o.has("srv") ? o.get("srv") : groups);
        d.add("srv_list", srv);
        d.add("add_group", new JsonObject());
        return ok(d);
    }

    /** The teachers of an order's course, as one group. */
    private static JsonObject courseTeachers(JsonObject u, String orderNum) {
        JsonObject o = order(u, orderNum);
        JsonArray teachers = new JsonArray();
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray("teachers")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("uiType", 2);
                row.addProperty("user_id", t.get("id").getAsString());
                row.addProperty("name", t.get("username").getAsString());
                row.addProperty("aAvatar", t.get("head_image").getAsString());
                row.addProperty("phone", "");
                row.addProperty("im_group_id", orderNum);
                row.addProperty("questionTypes", "");
                row.addProperty("questionTypeIds", "");
                row.addProperty("is_class_teacher", 1);
                row.addProperty("is_question_teacher", 0);
                row.addProperty("is_correct_teacher", 0);
                row.addProperty("shop_id", -1);
                row.addProperty("teacher_type", 1);
                row.addProperty("teacher_id", -1);
                teachers.add(row);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", "班级老师");
        group.add("list", teachers);
        JsonArray groups = new JsonArray();
        if (teachers.size() > 0) {
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("user_list", groups);
        return ok(data);
    }

    /** The order's live lessons, with their start and end times (seconds). */
    private static JsonObject courseLive(JsonObject u, String orderNum) {
        JsonObject o = order(u, orderNum);
        JsonArray list = new JsonArray();
        if (o != null && o.has("lessons")) {
            for (JsonElement e : o.getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                long start = today() + l.get("day_offset").getAsLong() * 86400 + l.get("at").getAsLong() * 60;
                l.addProperty("start_time", String.valueOf(start));
                l.addProperty("end_time", String.valueOf(start + l.get("minutes").getAsLong() * 60));
                l.addProperty("course_name", o.get("name").getAsString());
                list.add(l);
            }
        }
        return ok(list);
    }

    /** The user's interactive (互动) courses of one course_id (all when empty), each lesson's dates dated day_offset days from today. */
    private static JsonObject interactCourses(JsonObject u, String courseId) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : u.has("interact_courses") ? u.getAsJsonArray("interact_courses") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (courseId != null && !courseId.isEmpty() && !courseId.equals(StandInServer.str(c, "course_id"))) {
                continue;
            }
            for (JsonElement l : c.getAsJsonArray("live_lessons")) {
                for (JsonElement d : l.getAsJsonObject().getAsJsonArray("ava_dates")) {
                    dated(d.getAsJsonObject());
                }
            }
            courses.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("live_courses", courses);
        return ok(data);
    }

    private static JsonObject dated(JsonObject d) {
        d.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((today() + d.get("day_offset").getAsLong() * 86400) * 1000)));
        return d;
    }

    /** The dates of the user's interactive lessons (of one lesson when lesson_id is set): "1" flags keep only future, finished or booked ones. */
    private static JsonObject interactDates(JsonObject u, String lessonId, String onlyFuture, String onlyFinalized, String onlyBooked) {
        JsonArray dates = new JsonArray();
        for (JsonElement e : u.has("interact_courses") ? u.getAsJsonArray("interact_courses") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement l : c.getAsJsonArray("live_lessons")) {
                for (JsonElement de : l.getAsJsonObject().getAsJsonArray("ava_dates")) {
                    JsonObject d = dated(de.getAsJsonObject().deepCopy());
                    if ((lessonId == null || lessonId.isEmpty() || lessonId.equals(StandInServer.str(d, "lesson_id")))
                            && (!"1".equals(onlyFuture) || d.get("day_offset").getAsLong() >= 0)
                            && (!"1".equals(onlyFinalized) || "1".equals(StandInServer.str(d, "is_finished")))
                            && (!"1".equals(onlyBooked) || "1".equals(StandInServer.str(d, "is_booked")))) {
                        d.addProperty("course_id", StandInServer.str(c, "course_id"));
                        d.addProperty("course_name", StandInServer.str(c, "course_name"));
                        if (c.has("course_info")) {   // the name the student goes by in class
                            d.addProperty("user_name", StandInServer.str(c.getAsJsonObject("course_info"), "user_name"));
                        }
                        dates.add(d);
                    }
                }
            }
        }
        return ok(dates);
    }

    /** Keeps the course's form (我的信息) as the user sent it: every field given in update_info replaces the saved one. */
    private static JsonObject interactUpdate(JsonObject u, String courseId, JsonObject info) {
        for (JsonElement e : u.has("interact_courses") ? u.getAsJsonArray("interact_courses") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!StandInServer.str(c, "course_id").equals(courseId) || info == null) {
                continue;
            }
            JsonObject saved = c.has("course_info") ? c.getAsJsonObject("course_info") : new JsonObject();
            for (Map.Entry<String, JsonElement> f : info.entrySet()) {
                if (!f.getValue().isJsonNull()) {
                    saved.add(f.getKey(), f.getValue());
                }
            }
            saved.addProperty("course_id", courseId);
            c.add("course_info", saved);
            JsonObject data = new JsonObject();
            data.add("course", c.deepCopy());
            return ok(data);
        }
        return StandInServer.result(1004, "课程不存在", null);
    }

    /** The live channel of a booked lesson date that is in progress (its room and the student's password); others have none yet. */
    private static JsonObject interactChannel(JsonObject u, String dateId) {
        for (JsonElement e : u.has("interact_courses") ? u.getAsJsonArray("interact_courses") : new JsonArray()) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("live_lessons")) {
                for (JsonElement de : l.getAsJsonObject().getAsJsonArray("ava_dates")) {
                    JsonObject d = de.getAsJsonObject();
                    if (!StandInServer.str(d, "date_id").equals(dateId)) {
                        continue;
                    }
                    if (!"1".equals(StandInServer.str(d, "is_booked")) || !"1".equals(StandInServer.str(d, "in_progress")) || !d.has("channel")) {
                        return StandInServer.result(1003, "课程尚未开始", null);
                    }
                    JsonObject channel = d.getAsJsonObject("channel").deepCopy();
                    channel.addProperty("date_id", dateId);
                    JsonObject data = new JsonObject();
                    data.add("current_channal", channel);
                    return ok(data);
                }
            }
        }
        return StandInServer.result(1004, "课程安排不存在", null);
    }

    /** Books (handle "0") or cancels ("1") a date of an interactive course: the course's remaining sessions pay for it or get it back. */
    private static JsonObject interactBooking(JsonObject u, String dateId, String courseId, String handle) {
        for (JsonElement e : u.has("interact_courses") ? u.getAsJsonArray("interact_courses") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!StandInServer.str(c, "course_id").equals(courseId)) {
                continue;
            }
            for (JsonElement l : c.getAsJsonArray("live_lessons")) {
                for (JsonElement de : l.getAsJsonObject().getAsJsonArray("ava_dates")) {
                    JsonObject d = de.getAsJsonObject();
                    if (!StandInServer.str(d, "date_id").equals(dateId)) {
                        continue;
                    }
                    int cost = Integer.parseInt(StandInServer.str(d, "actural_cost"));
                    int remain = Integer.parseInt(StandInServer.str(c, "remain_segments"));
                    boolean book = "0".equals(handle);
                    if (book && (d.get("is_appointment").getAsInt() != 1 || !"0".equals(StandInServer.str(d, "is_booked")))) {
                        return StandInServer.result(1003, "该课程不可预约", null);
                    }
                    if (book && remain < cost) {
                        return StandInServer.result(1003, "剩余课时不足", null);
                    }
                    if (!book && !"1".equals(StandInServer.str(d, "is_booked"))) {
                        return StandInServer.result(1003, "该课程未预约", null);
                    }
                    d.addProperty("is_booked", book ? "1" : "0");
                    c.addProperty("remain_segments", String.valueOf(book ? remain - cost : remain + cost));
                    return ok(new com.google.gson.JsonPrimitive(book ? "预约成功" : "取消预约成功"));
                }
            }
        }
        return StandInServer.result(1004, "课程安排不存在", null);
    }

    /** Today's midnight, in seconds. */
    static long today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static JsonObject clearRedDot(JsonObject u, String key) {
        for (JsonElement e : u.getAsJsonArray("platforms")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("key").getAsString().equals(key)) {
                p.addProperty("count", "0");
                p.addProperty("need_update", "0");
                return ok(new com.google.gson.JsonPrimitive("ok"));
            }
        }
        return StandInServer.result(1004, "入口不存在", null);
    }

    /** The record studied last (largest study_at). */
    /** The user's study records of one order (progress per lesson: indexId, package_id, unit_id, time, positions, percentage). */
    /** 学习记录: the user's study records, newest first, one page of them grouped by day (each with the time it was studied). */
    private static JsonObject recordDays(JsonObject u, String page, String pageSize) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("records")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((x, y) -> Long.compare(y.get("study_at").getAsLong(), x.get("study_at").getAsLong()));
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + size); i++) {
            JsonObject record = all.get(i).deepCopy();
            Date at = new Date(record.get("study_at").getAsLong() * 1000);
            String d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(at);
            record.addProperty("action_time", new SimpleDateFormat("HH:mm", Locale.CHINA).format(at));
            record.addProperty("version", 0);
            day = dayFor(days, day, d);
            day.getAsJsonArray("list").add(record);
        }
        JsonObject data = new JsonObject();
        data.add("list", days);
        return ok(data);
    }

    private static JsonObject courseRecords(JsonObject u, String order) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (order != null && order.equals(StandInServer.str(r, "system_order_num"))) {
                list.add(r);
            }
        }
        JsonObject data = new JsonObject();
        data.add("record", list);
        return ok(data);
    }

    /** The user's service entries of one order and type ("services": {system_order_num, type, url, list:[{path_name, list}]}). */
    private static JsonObject courseServices(JsonObject u, String order, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("url", "");
        JsonArray list = new JsonArray();
        JsonObject entry = serviceEntry(u, "services", order, type);
        if (entry != null) {
            data.addProperty("url", StandInServer.str(entry, "url"));
            list = entry.getAsJsonArray("list");
        }
        data.add("list", list);
        return ok(data);
    }

    /** The service packages of one order and type ("service_info": {system_order_num, type, list:{service_list, children}}). */
    private static JsonObject courseServiceInfo(JsonObject u, String order, String type) {
        JsonObject data = new JsonObject();
        JsonObject entry = serviceEntry(u, "service_info", order, type);
        data.add("list", entry != null ? entry.get("list") : new JsonObject());
        return ok(data);
    }

    private static JsonObject serviceEntry(JsonObject u, String key, String order, String type) {
        if (!u.has(key)) {
            return null;
        }
        for (JsonElement e : u.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (order != null && order.equals(StandInServer.str(o, "system_order_num"))
                    && type != null && type.equals(StandInServer.str(o, "type"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject lastRecord(JsonObject u) {
        JsonObject last = null;
        for (JsonElement e : u.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (last == null || r.get("study_at").getAsLong() > last.get("study_at").getAsLong()) {
                last = r;
            }
        }
        if (last == null) {
            last = new JsonObject();
            last.addProperty("unit_name", "");
        }
        return ok(last);
    }

    /** Totals from the study records: hours studied, course-ware and homework finished. */
    private static JsonObject studyReport(JsonObject u) {
        long seconds = 0;
        int wareFinished = 0;
        int wareTotal = 0;
        for (JsonElement e : u.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            seconds += r.get("study_seconds").getAsLong();
            wareTotal++;
            if (r.get("finished").getAsBoolean()) {
                wareFinished++;
            }
        }
        int homeworkFinished = 0;
        int homeworkTotal = 0;
        for (JsonElement e : u.getAsJsonArray("homework")) {
            homeworkTotal++;
            if (e.getAsJsonObject().get("submitted").getAsBoolean()) {
                homeworkFinished++;
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("total_study_time", Math.round(seconds / 360.0) / 10.0);
        report.addProperty("course_ware_finished", wareFinished);
        report.addProperty("course_ware_total", wareTotal);
        report.addProperty("homework_finished", homeworkFinished);
        report.addProperty("homework_total", homeworkTotal);
        JsonObject data = new JsonObject();
        data.add("study_report", report);
        return ok(data);
    }

    /** The play address and decryption key of a lesson video. */
    private static JsonObject media(String mediaId) throws IOException {
        JsonObject all = StandInServer.data("study.json").getAsJsonObject().getAsJsonObject("media");
        if (mediaId == null || !all.has(mediaId)) {
            return StandInServer.result(1005, "视频不存在", null);
        }
        JsonObject d = new JsonObject();
        d.add("media", all.get(mediaId).deepCopy());
        return ok(d);
    }

    private static JsonObject collectId(JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("collect_id", c == null ? 0 : c.get("collect_id").getAsInt());
        return ok(d);
    }

    /** The user's collect entry of the lesson asked for (same lesson, course and media), or null. */
    private static JsonObject collected(JsonObject u, Map<String, String> q, JsonObject b) {
        if (!u.has("collects")) {
            u.add("collects", new JsonArray());
        }
        for (JsonElement e : u.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, q, b, "lesson_id") && same(c, q, b, "course_id") && same(c, q, b, "media_id")) {
                return c;
            }
        }
        return null;
    }

    private static boolean same(JsonObject c, Map<String, String> q, JsonObject b, String key) {
        return java.util.Objects.equals(StandInServer.str(c, key), param(q, b, key));
    }

    /** Collects the lesson (once); the answer is its collect id, new ids counting up per user. */
    private static JsonObject addCollect(JsonObject u, Map<String, String> q, JsonObject b) {
        JsonObject c = collected(u, q, b);
        if (c == null) {
            int id = 0;
            for (JsonElement e : u.getAsJsonArray("collects")) {
                id = Math.max(id, e.getAsJsonObject().get("collect_id").getAsInt());
            }
            c = new JsonObject();
            c.addProperty("collect_id", id + 1);
            for (String key : new String[] {"lesson_id", "course_id", "media_id", "lesson_name", "video_length"}) {
                c.addProperty(key, param(q, b, key));
            }
            c.addProperty("collect_at", System.currentTimeMillis() / 1000);
            u.getAsJsonArray("collects").add(c);
        }
        return collectId(c);
    }

    private static JsonObject cancelCollect(JsonObject u, String collectId) {
        JsonArray collects = u.has("collects") ? u.getAsJsonArray("collects") : new JsonArray();
        for (int i = 0; i < collects.size(); i++) {
            if (collects.get(i).getAsJsonObject().get("collect_id").getAsString().equals(collectId)) {
                return collectId(collects.remove(i).getAsJsonObject());
            }
        }
        return StandInServer.result(1006, "收藏不存在", null);
    }

    /** The study records grouped by week (newest first): days studied, finished units, minutes. */
    private static JsonObject weekReports(JsonObject u) {
        SimpleDateFormat weekOf = new SimpleDateFormat("yyyy年第w周", Locale.CHINA);
        SimpleDateFormat dayOf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        TreeMap<String, java.util.Set<String>> days = new TreeMap<>(java.util.Collections.reverseOrder());
        Map<String, long[]> totals = new HashMap<>();
        for (JsonElement e : u.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            Date at = new Date(r.get("study_at").getAsLong() * 1000);
            String week = weekOf.format(at);
            days.computeIfAbsent(week, k -> new java.util.HashSet<>()).add(dayOf.format(at));
            long[] t = totals.computeIfAbsent(week, k -> new long[2]);
            t[0] += r.get("finished").getAsBoolean() ? 1 : 0;
            t[1] += r.get("study_seconds").getAsLong();
        }
        JsonArray weeks = new JsonArray();
        for (Map.Entry<String, java.util.Set<String>> w : days.entrySet()) {
            long[] t = totals.get(w.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("study_day_total", String.valueOf(w.getValue().size()));
            info.addProperty("course_finish_total", String.valueOf(t[0]));
            info.addProperty("study_duration_total", String.valueOf(t[1] / 60));
            info.addProperty("live_not_attendance", "0");
            info.addProperty("effective_live_attendance", "0");
            JsonObject item = new JsonObject();
            item.addProperty("week", w.getKey());
            item.add("info", info);
            weeks.add(item);
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", u.has("name") ? u.get("name").getAsString() : "");
        user.addProperty("head_portrait", "");
        JsonObject data = new JsonObject();
        data.add("user_info", user);
        data.add("foot", new JsonObject());
        data.add("study_report", weeks);
        return ok(data);
    }

    /** One row per bought course on the study data page. */
    private static JsonObject studyData(JsonObject u) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            for (String k : new String[]{"cover", "expired_flag", "expires", "live_time", "name", "system_order_num"}) {
                if (o.has(k)) {
                    c.add(k, o.get(k));
                }
            }
            c.addProperty("report_h5_url", StandInServer.start() + "studydata/" + o.get("system_order_num").getAsString());
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("course", list);
        return ok(data);
    }

    /** The user's after-class reports of one type (-1: all), a page at a time. */
    private static JsonObject orderReports(JsonObject u, String type, String page, String pageSize) {
        JsonArray all = u.has("reports") ? u.getAsJsonArray("reports") : new JsonArray();
        int p = page == null ? 1 : Integer.parseInt(page);
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        JsonArray matched = new JsonArray();
        for (JsonElement e : all) {
            if (type == null || "-1".equals(type) || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                matched.add(e);
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(matched.size(), p * size); i++) {
            pageList.add(matched.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("order_report", pageList);
        return ok(data);
    }

    private static JsonObject readReport(JsonObject u, String reportId) {
        if (u.has("reports")) {
            for (JsonElement e : u.getAsJsonArray("reports")) {
                if (e.getAsJsonObject().get("report_id").getAsString().equals(reportId)) {
                    e.getAsJsonObject().addProperty("is_read", 1);
                    return ok(null);
                }
            }
        }
        return StandInServer.result(1005, "报告不存在", null);
    }

    /** 学情档案's 测评报告: the user's lesson evaluations ("eval_reports"), each as type, room number and title. */
    private static JsonObject evalReports(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : u.has("eval_reports") ? u.getAsJsonArray("eval_reports") : new JsonArray()) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"type", "room_number", "title"}) {
                row.add(k, e.getAsJsonObject().get(k));
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** One lesson evaluation by its room: the score, the four "score/total" parts, the summary and the points. */
    private static JsonObject evalReport(JsonObject u, String room) {
        for (JsonElement e : u.has("eval_reports") ? u.getAsJsonArray("eval_reports") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (StandInServer.str(r, "room_number").equals(room)) {
                JsonObject info = new JsonObject();
                for (String k : new String[]{"score", "score_total", "summary", "point_list"}) {
                    info.add(k, r.get(k));
                }
                JsonObject data = new JsonObject();
                data.add("info", info);
                return ok(data);
            }
        }
        return StandInServer.result(-1001, "暂无测评报告", null);
    }

    /** The self-service class slots of an order, grouped by subject. */
    private static JsonObject selfHelp(JsonObject u, String systemOrderNum) {
        if (systemOrderNum == null || systemOrderNum.isEmpty()) {
            // the study tab's 自助开课 asks without an order: the slots of all the user's courses
            JsonArray all = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().has("self_help")) {
                    all.addAll(e.getAsJsonObject().getAsJsonObject("self_help").getAsJsonArray("list"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("description_url", "");
            data.add("list", all);
            return ok(data);
        }
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("system_order_num").getAsString().equals(systemOrderNum) && o.has("self_help")) {
                return ok(o.get("self_help"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("description_url", "");
        data.add("list", new JsonArray());
        return ok(data);
    }
}
