// Stand-in backend for the question bank core (P03): the tiku api (PelvavexServices on HttpConstants.APP_BASE_URL,
// path prefix apiv3/), answered in its envelope {retcode:0,message,data}. Exams, the user's chosen exams, past-paper
// tabs and paper lists; the user's exam choices are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TikuRoutes {
    private static final String P = "/apiv3/";
    /** user_id -> the exam ids the user chose, the default (current) one first */
    private static final Map<String, List<String>> USER_EXAMS = new HashMap<>();

    private TikuRoutes() {
    }

    public static void register() {
        StandInServer.route(P + "exam/exam/getExamList", (q, b, t) -> examList(param(q, b, "parent_id")));
        StandInServer.route(P + "exam/exam/getExamByAppid", (q, b, t) -> examList("0"));
        StandInServer.route(P + "exam/province/getUserArea", (q, b, t) -> userExams(param(q, b, "user_id")));
        StandInServer.route(P + "exam/exam/getUserExamByAppid", (q, b, t) -> userExams(param(q, b, "user_id")));
        StandInServer.route(P + "exam/province/setUserExam", (q, b, t) -> setUserExam(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exam/province/setDefaultExam", (q, b, t) -> setDefault(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exam/province/deleteUserExam", (q, b, t) -> deleteUserExam(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exampaper/handle/getExamPaperNav", (q, b, t) -> paperTabs(param(q, b, "exam_id")));
        StandInServer.route(P + "exampaper/handle/getExamNavPaperList", (q, b, t) -> paperList(param(q, b, "exam_id"), num(q, b, "tab_id", 0), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "exampaper/handle/getAllRealPaperList", (q, b, t) -> allPapers(param(q, b, "exam_id"), num(q, b, "all_type", 0)));
    }

    private static JsonObject tiku() throws IOException {
        return StandInServer.data("tiku.json").getAsJsonObject();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 0);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 1);
        o.addProperty("message", msg);
        return o;
    }

    static String param(Map<String, String> q, JsonObject b, String name) {
        if (b != null && b.has(name) && !b.get(name).isJsonNull()) {
            return b.get(name).getAsString();
        }
        return q.get(name);
    }

    static int num(Map<String, String> q, JsonObject b, String name, int def) {
        String v = param(q, b, name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject exam(String id) throws IOException {
        for (JsonElement e : tiku().getAsJsonArray("exams")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The exams under parent_id (an empty or missing parent gives the top level). */
    private static JsonObject examList(String parentId) throws IOException {
        String parent = parentId == null || parentId.isEmpty() ? "0" : parentId;
        JsonArray list = new JsonArray();
        for (JsonElement e : tiku().getAsJsonArray("exams")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("parent_id").getAsString().equals(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", x.get("id").getAsString());
                item.addProperty("name", x.get("name").getAsString());
                item.addProperty("is_exam", x.get("is_exam").getAsInt());
                list.add(item);
            }
        }
        return list.size() == 0 ? fail("没有可选的考试") : ok(list);
    }

    /** One chosen exam in the form the app reads it (MainTitleBean); userAreaId is the exam id. */
    private static JsonObject titleBean(String examId, boolean isDefault) throws IOException {
        JsonObject x = exam(examId);
        JsonObject o = new JsonObject();
        o.addProperty("userAreaId", examId);
        o.addProperty("titleId", examId);
        o.addProperty("examId", examId);
        o.addProperty("examName", x.get("name").getAsString());
        o.addProperty("exam_Type", x.has("exam_type") ? x.get("exam_type").getAsString() : "");
        o.addProperty("province_ID", x.get("parent_id").getAsString());
        o.addProperty("if_default", isDefault ? 1 : 0);
        return o;
    }

    private static synchronized JsonObject userExams(String userId) throws IOException {
        if (userId == null || userId.isEmpty()) {
            return fail("请先登录");
        }
        JsonArray list = new JsonArray();
        List<String> ids = USER_EXAMS.getOrDefault(userId, new ArrayList<>());
        for (int i = 0; i < ids.size(); i++) {
            list.add(titleBean(ids.get(i), i == 0));
        }
        return ok(list);
    }

    /** Adds the exam to the user's list and makes it the current one. */
    private static synchronized JsonObject setUserExam(String userId, String examId) throws IOException {
        if (userId == null || userId.isEmpty()) {
            return fail("请先登录");
        }
        JsonObject x = examId == null ? null : exam(examId);
        if (x == null || x.get("is_exam").getAsInt() != 1) {
            return fail("请选择具体的考试");
        }
        List<String> ids = USER_EXAMS.computeIfAbsent(userId, k -> new ArrayList<>());
        ids.remove(examId);
        ids.add(0, examId);
        return ok(titleBean(examId, true));
    }

    private static synchronized JsonObject setDefault(String userId, String examId) throws IOException {
        List<String> ids = USER_EXAMS.get(userId);
        if (ids == null || !ids.contains(examId)) {
            return fail("未添加该考试");
        }
        ids.remove(examId);
        ids.add(0, examId);
        return ok(titleBean(examId, true));
    }

    private static synchronized JsonObject deleteUserExam(String userId, String examId) {
        List<String> ids = USER_EXAMS.get(userId);
        if (ids == null || !ids.remove(examId)) {
            return fail("未添加该考试");
        }
        return ok(new JsonArray());
    }

    private static JsonObject paperTabs(String examId) throws IOException {
        JsonElement tabs = examId == null ? null : tiku().getAsJsonObject("paperTabs").get(examId);
        return tabs == null ? fail("该考试暂无真题") : ok(tabs);
    }

    private static JsonArray papers(String examId, int tabId, int allType) throws IOException {
        JsonArray list = new JsonArray();
        JsonArray tabs = tiku().getAsJsonObject("paperTabs").getAsJsonArray(examId);
        for (JsonElement e : tiku().getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("exam_id").getAsString().equals(examId)) {
                continue;
            }
            int tab = p.get("tab_id").getAsInt();
            if (tabId != 0 && tab != tabId) {
                continue;
            }
            if (allType != 0 && tabs != null) {
                boolean match = false;
                for (JsonElement t : tabs) {
                    match |= t.getAsJsonObject().get("id").getAsInt() == tab && t.getAsJsonObject().get("all_type").getAsInt() == allType;
                }
                if (!match) {
                    continue;
                }
            }
            list.add(p);
        }
        return list;
    }

    /** The papers of one tab, one page at a time. */
    private static JsonObject paperList(String examId, int tabId, int page, int size) throws IOException {
        if (examId == null || examId.isEmpty()) {
            return fail("请先选择考试");
        }
        JsonArray all = papers(examId, tabId, 0);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            JsonObject p = all.get(i).getAsJsonObject().deepCopy();
            p.addProperty("content", p.get("questions").getAsInt() + "道题");
            list.add(p);
        }
        return ok(list);
    }

    /** Every real-paper tab of the exam with the number of papers it holds (AllExamListResponseBean). */
    private static JsonObject allPapers(String examId, int allType) throws IOException {
        JsonArray tabs = examId == null ? null : tiku().getAsJsonObject("paperTabs").getAsJsonArray(examId);
        if (tabs == null) {
            return fail("该考试暂无真题");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : tabs) {
            JsonObject t = e.getAsJsonObject();
            if (allType != 0 && t.get("all_type").getAsInt() != allType) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("exam_id", examId);
            o.addProperty("tab_id", t.get("id").getAsInt());
            o.addProperty("name", t.get("name").getAsString());
            o.addProperty("num", papers(examId, t.get("id").getAsInt(), 0).size());
            list.add(o);
        }
        return ok(list);
    }
}
