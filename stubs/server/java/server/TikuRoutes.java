// Stand-in backend for the question bank core: the tiku api (PelvavexServices on HttpConstants.APP_BASE_URL,
// path prefix apiv3/), answered in its envelope {retcode:0,message,data}. Exams, the user's chosen exams, past-paper
// tabs and paper lists; the user's exam choices are kept in memory. Wrong questions and data reports are computed
// from the papers the user submitted (PracticeRoutes' store); note catalogs, collected questions, wrong-book removals and
// the user's target job are kept in memory. Search by photo compares the picture with the questions' printed pictures
// (data/tiku_photos); it answers retcode 50001 to a login the stand-in does not know.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class TikuRoutes {
    private static final String P = "/apiv3/";
    /** user_id -> the exam ids the user chose, the default (current) one first */
    private static final Map<String, List<String>> USER_EXAMS = new HashMap<>();
    /** token -> user_id, learned from requests that carry both (the report requests send no user_id) */
    private static final Map<String, String> TOKEN_USERS = new HashMap<>();
    /** user_id -> note catalogs {id, name, can_delete, question_count} */
    private static final Map<String, List<JsonObject>> CATALOGS = new HashMap<>();
    /** user_id -> collected questions {question_id, catalog_id, time} */
    private static final Map<String, List<JsonObject>> NOTES = new HashMap<>();
    /** user_id -> mock_id -> the user's sign-up {mock_sub_id, record_id, time} */
    private static final Map<String, Map<String, JsonObject>> SIGN_UPS = new HashMap<>();
    /** user_id + "/" + exam_id -> the job (position) the user aims at: UserJobInfoBean */
    private static final Map<String, JsonObject> JOBS = new HashMap<>();
    /** user id + "/" + examine id -> the position chosen for that evaluation (addExaminePosition) */
    private static final Map<String, JsonObject> EXAMINE_JOBS = new HashMap<>();
    /** user_id -> question_id -> when the user removed it from the wrong book, seconds (a later wrong answer brings it back) */
    private static final Map<String, Map<String, Long>> REMOVED = new HashMap<>();
    /** when the stand-in started, seconds: the mocks' times (tiku.json, in days) count from it */
    private static final long START = System.currentTimeMillis() / 1000;

    private TikuRoutes() {
    }

    public static void register() {
        StandInServer.route(P + "exam/exam/getExamList", (q, b, t) -> examList(param(q, b, "parent_id")));
        StandInServer.route(P + "exam/exam/getExamByAppid", (q, b, t) -> examList("0"));
        StandInServer.route(P + "exam/province/getUserArea", (q, b, t) -> inKey("exam", userExams(param(q, b, "user_id"))));
        StandInServer.route(P + "exam/exam/getUserExamByAppid", (q, b, t) -> userExams(param(q, b, "user_id")));
        StandInServer.route(P + "exam/province/setUserExam", (q, b, t) -> setUserExam(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exam/province/setDefaultExam", (q, b, t) -> setDefault(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exam/province/deleteUserExam", (q, b, t) -> deleteUserExam(param(q, b, "user_id"), param(q, b, "id")));
        StandInServer.route(P + "exampaper/handle/getExamPaperNav", (q, b, t) -> paperTabs(param(q, b, "exam_id")));
        StandInServer.route(P + "exampaper/handle/getExamNavPaperList", (q, b, t) -> paperList(uid(q, b, t), param(q, b, "exam_id"), num(q, b, "tab_id", 0), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "exampaper/handle/getAllRealPaperList", (q, b, t) -> allPapers(param(q, b, "exam_id"), num(q, b, "all_type", 0)));
        StandInServer.route(P + "record/ExerciseRecord/getWrongQuestionSubjectIndex", (q, b, t) -> subjects(wrong(uid(q, b, t)), uid(q, b, t)));
        StandInServer.route(P + "record/ExerciseRecord/getWrongQuestionByCate", (q, b, t) -> byCate(noted(wrong(uid(q, b, t)), uid(q, b, t), num(q, b, "has_note_only", 0)), param(q, b, "subject_id")));
        StandInServer.route(P + "record/ExerciseRecord/getWrongQuestionByCateId", (q, b, t) -> byCateId(noted(wrong(uid(q, b, t)), uid(q, b, t), num(q, b, "has_note_only", 0)), param(q, b, "subject_id"), param(q, b, "cate_id"), num(q, b, "level", 1), uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "record/ExerciseRecord/getWrongQuestionByTime", (q, b, t) -> byTime(noted(wrong(uid(q, b, t)), uid(q, b, t), num(q, b, "has_note_only", 0)), param(q, b, "subject_id"), uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "record/ExerciseRecord/getPracticeExerRecord", (q, b, t) -> practiceRecords(uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "record/ExerciseRecord/getWrongRecordList", (q, b, t) -> wrongRecords(uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "notebook/mynotebook/getUserNoteCatalogList", (q, b, t) -> catalogs(uid(q, b, t)));
        StandInServer.route(P + "notebook/mynotebook/addUserNoteCatalog", (q, b, t) -> addCatalog(uid(q, b, t), param(q, b, "catalog_name"), param(q, b, "question_id")));
        StandInServer.route(P + "notebook/mynotebook/updateUserNoteCatalog", (q, b, t) -> renameCatalog(uid(q, b, t), num(q, b, "id", 0), param(q, b, "catalog_name")));
        StandInServer.route(P + "notebook/mynotebook/delUserNoteCatalog", (q, b, t) -> deleteCatalog(uid(q, b, t), num(q, b, "catalog_id", 0)));
        StandInServer.route(P + "notebook/Mynotebook/getNotebookSubject", (q, b, t) -> subjects(notes(uid(q, b, t), num(q, b, "catalog_id", 0)), uid(q, b, t)));
        StandInServer.route(P + "notebook/mynotebook/getMyNotebookByCate", (q, b, t) -> byCate(notes(uid(q, b, t), num(q, b, "catalog_id", 0)), param(q, b, "subject_id")));
        StandInServer.route(P + "notebook/mynotebook/getMyNotebookByCateId", (q, b, t) -> byCateId(notes(uid(q, b, t), num(q, b, "catalog_id", 0)), param(q, b, "subject_id"), param(q, b, "cate_id"), num(q, b, "level", 1), uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "notebook/mynotebook/getMyNotebookByTime", (q, b, t) -> byTime(notes(uid(q, b, t), num(q, b, "catalog_id", 0)), param(q, b, "subject_id"), uid(q, b, t), num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "exam/subject/getExamSubjects", (q, b, t) -> examSubjects(param(q, b, "exam_id")));
        StandInServer.route(P + "examine/index/getEstimateInfo", (q, b, t) -> evaluations(uid(q, b, t), param(q, b, "exam_id"), null, false, num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        // an evaluation's card again, against its exam's takers or (a position id given) the user's position's
        StandInServer.route(P + "examine/index/getEstimate", (q, b, t) -> evaluations(param(q, b, "user_id"), null, param(q, b, "examine_id"), !param(q, b, "position_id").isEmpty(), 1, 1));
        StandInServer.route(P + "search/question/getImageSearchQuestionParse", (q, b, t) -> imageSearch(t, param(q, b, "image")));
        StandInServer.route(P + "search/question/getTextSearchList", (q, b, t) -> textSearch(param(q, b, "text"), num(q, b, "page", 1), num(q, b, "pageSize", 20)));
        StandInServer.route(P + "position/userposition/positioninfo", (q, b, t) -> saveJob(uid(q, b, t), param(q, b, "exam_id"), num(q, b, "office_id", 0), num(q, b, "department_id", 0), num(q, b, "position_id", 0)));
        StandInServer.route(P + "examine/index/getUserPositon", (q, b, t) -> userPosition(param(q, b, "user_id"), param(q, b, "examine_id"), param(q, b, "exam_id")));
        StandInServer.route(P + "examine/index/addExaminePosition", (q, b, t) -> examinePosition(param(q, b, "user_id"), param(q, b, "examine_id"), num(q, b, "department_id", 0), num(q, b, "position_id", 0)));
        StandInServer.route(P + "position/office/office", (q, b, t) -> hire("offices", param(q, b, "exam_id"), 0, 0));
        StandInServer.route(P + "position/office/department", (q, b, t) -> hire("departments", null, num(q, b, "office_id", 0), 0));
        StandInServer.route(P + "position/office/position", (q, b, t) -> hire("positions", null, 0, num(q, b, "department_id", 0)));
        StandInServer.route(P + "position/userposition/changeObj", (q, b, t) -> compareTarget(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "position/userposition/userInfo", (q, b, t) -> job(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "exampaper/getList", (q, b, t) -> correctPapers(tokenUser(t), param(q, b, "paper_id")));
        StandInServer.route(P + "datareport/subject/getPredictScore", (q, b, t) -> predictScore(tokenUser(t), param(q, b, "subject_id")));
        StandInServer.route(P + "datareport/subject/getKPPower", (q, b, t) -> kpPower(tokenUser(t), param(q, b, "subject_id")));
        StandInServer.route(P + "datareport/subject/getExerStats", (q, b, t) -> exerStats(tokenUser(t), param(q, b, "subject_id")));
        StandInServer.route(P + "datareport/Abilityatlas/getAbilitys", (q, b, t) -> abilitys(uid(q, b, t)));
        StandInServer.route(P + "datareport/growth/getGrowths", (q, b, t) -> growths(uid(q, b, t)));
        StandInServer.route(P + "mock/index/getMockList", (q, b, t) -> mockList(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "mock/index/signUpMock", (q, b, t) -> signUp(uid(q, b, t), param(q, b, "mock_id"), param(q, b, "mock_sub_id")));
        StandInServer.route(P + "mock/index/getMockResult", (q, b, t) -> mockResult(uid(q, b, t), param(q, b, "mock_id")));
        StandInServer.route(P + "mock/mock/getMockPastList", (q, b, t) -> pastMocks(uid(q, b, t), param(q, b, "exam_id"), false, num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "mock/mock/getUserMock", (q, b, t) -> pastMocks(uid(q, b, t), param(q, b, "exam_id"), true, num(q, b, "page", 1), num(q, b, "pagesize", 20)));
        StandInServer.route(P + "mock/mock/getAllFutureMock", (q, b, t) -> otherMocks(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "mock/mock/getPastMockDetail", (q, b, t) -> mockDetail(uid(q, b, t), param(q, b, "mock_id")));
        StandInServer.route(P + "mock/mock/isJoin", (q, b, t) -> isJoin(uid(q, b, t), param(q, b, "mock_subject_id"), param(q, b, "paper_id")));
        StandInServer.route(P + "mock/mock/getSubjectStatus", (q, b, t) -> subjectStatus(param(q, b, "record_id")));
        StandInServer.route(P + "notebook/mynotebook/setMyNotebook", (q, b, t) -> collect(uid(q, b, t), param(q, b, "question_id"), num(q, b, "catalog_id", 0)));
        StandInServer.route(P + "notebook/mynotebook/deleteNoteFromQuestion", (q, b, t) -> uncollect(uid(q, b, t), param(q, b, "question_id")));
        StandInServer.route(P + "mock/submit/getMockPaperBlocks", (q, b, t) -> mockPaperBlocks(uid(q, b, t), param(q, b, "mock_subject_id")));
        StandInServer.route(P + "mock/exercise/getMockPaperReport", (q, b, t) -> mockReport(param(q, b, "record_sub_id"), param(q, b, "mock_subject_id")));
        StandInServer.route(P + "mock/track/getList", (q, b, t) -> track(tokenUser(t), param(q, b, "exam_id"), num(q, b, "page", 1), num(q, b, "pagesize", 10)));
        StandInServer.route(P + "mock/index/joinMock", (q, b, t) -> joinMock(uid(q, b, t), param(q, b, "mock_id"), param(q, b, "mock_subject_id")));
        StandInServer.route(P + "user/register/getThirdPartyUserInfo", (q, b, t) -> register(param(q, b, "phone")));
        StandInServer.route(P + "user/register/getItemInfo", (q, b, t) -> itemInfo(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "exam/user/getUserExam", (q, b, t) -> userScore(uid(q, b, t)));
        StandInServer.route(P + "workbook/Indexpractice/getIndexPracticeInfo", (q, b, t) -> indexPractice(uid(q, b, t), param(q, b, "exam_id")));
        StandInServer.route(P + "workbook/indexpractice/getRecentPracticeList", (q, b, t) -> recentPractice(uid(q, b, t), param(q, b, "exam_id"), num(q, b, "page", 1)));
        StandInServer.route(P + "workbook/indexpractice/getBookshelfInfo", (q, b, t) -> ok(shelves(param(q, b, "exam_id"))));
        StandInServer.route(P + "workbook/indexpractice/getPracticeListByShelf", (q, b, t) -> shelfBooks(uid(q, b, t), param(q, b, "shelf_id")));
    }

    static JsonObject tiku() throws IOException {
        return StandInServer.data("tiku.json").getAsJsonObject();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 0);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    /** The answer with its data put under KEY (callers that read data.KEY). */
    static JsonObject inKey(String key, JsonObject answer) {
        if (answer.has("data")) {
            JsonObject data = new JsonObject();
            data.add(key, answer.remove("data"));
            answer.add("data", data);
        }
        return answer;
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

    /** One chosen exam in the form the app reads it (MainTitleBean, by its JSON names); id is the exam id. */
    private static JsonObject titleBean(String examId, boolean isDefault) throws IOException {
        JsonObject x = exam(examId);
        JsonObject o = new JsonObject();
        o.addProperty("id", examId);
        o.addProperty("title_id", examId);
        o.addProperty("exam_id", examId);
        o.addProperty("name", x.get("name").getAsString());
        o.addProperty("exam_type", x.has("exam_type") ? x.get("exam_type").getAsString() : "");
        o.addProperty("province_id", x.get("parent_id").getAsString());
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
    private static JsonObject paperList(String userId, String examId, int tabId, int page, int size) throws IOException {
        if (examId == null || examId.isEmpty()) {
            return fail("请先选择考试");
        }
        JsonArray all = papers(examId, tabId, 0);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            JsonObject p = all.get(i).getAsJsonObject().deepCopy();
            p.addProperty("content", p.get("questions").getAsInt() + "道题");
            p.addProperty("app_name", p.get("name").getAsString());   // the row's shown name
            p.addProperty("show_status", showStatus(userId, p));
            if (p.get("show_status").getAsInt() == 1) {   // handed in: the row shows the user's score, not the paper's total
                synchronized (PracticeRoutes.class) {
                    p.add("score", PracticeRoutes.results().get(p.get("paper_id").getAsString()).get(userId).get("total_score"));
                }
            }
            list.add(p);
        }
        return ok(list);
    }

    /** The address of a past paper's PDF on the media host, or null for a paper without one. */
    static String paperPdf(String paperId) throws IOException {
        for (JsonElement e : tiku().getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("paper_id").getAsString().equals(paperId) && p.has("pdf")) {
                return ShopRoutes.mediaBase() + p.get("pdf").getAsString();
            }
        }
        return null;
    }

    /** 1: the user submitted the objective paper (its report opens), 3: the essay is being corrected, else 0 (the paper opens). */
    private static int showStatus(String userId, JsonObject p) {
        String paperId = p.has("paper_id") ? p.get("paper_id").getAsString() : "";
        if (p.has("paper_pattern") && p.get("paper_pattern").getAsInt() == 2) {
            return EssayRoutes.submitted(userId, paperId) ? 3 : 0;
        }
        synchronized (PracticeRoutes.class) {
            return PracticeRoutes.results().getOrDefault(paperId, new HashMap<>()).containsKey(userId) ? 1 : 0;
        }
    }

    /** The past papers of the given ids (a bought correction's papers, MyCorrectMockListResponseBean): exer_status 0 not handed in, 2 being corrected, 3 reported. */
    private static JsonObject correctPapers(String userId, String ids) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : tiku().getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (ids != null && java.util.Arrays.asList(ids.split(",")).contains(p.get("paper_id").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("id", p.get("paper_id"));
                o.add("title", p.get("name"));
                o.add("pattern", p.get("paper_pattern"));
                o.add("exam_id", p.get("exam_id"));
                o.addProperty("exer_status", new int[]{0, 3, 0, 2}[showStatus(userId, p)]);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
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

    // ---- wrong questions, notebooks and data reports

    /** The request's user_id, remembered for its token. */
    private static synchronized String uid(Map<String, String> q, JsonObject b, String t) {
        String userId = param(q, b, "user_id");
        if (userId != null && !userId.isEmpty()) {
            TOKEN_USERS.put(t, userId);
        }
        return userId == null ? "" : userId;
    }

    private static synchronized String tokenUser(String t) {
        String userId = TOKEN_USERS.get(t);
        return userId != null ? userId : String.valueOf(StandInServer.userOf(t));
    }

    /** practice.json's papers, each with its one name (title) and difficulty as tiku.json lists it. */
    static JsonObject papers() throws IOException {
        JsonObject papers = StandInServer.data("practice.json").getAsJsonObject().getAsJsonObject("papers");
        for (JsonElement e : tiku().getAsJsonArray("papers")) {
            JsonObject listed = e.getAsJsonObject(), p = papers.getAsJsonObject(listed.get("paper_id").getAsString());
            if (p != null) {
                p.add("title", listed.get("name"));
                p.add("difficulty", listed.get("difficulty"));
            }
        }
        return papers;
    }

    /** The subject of a practice paper (tiku.json paperSubjects), {subject_id, subject_name}. */
    private static JsonObject subjectOf(String paperId) throws IOException {
        JsonObject map = tiku().getAsJsonObject("paperSubjects");
        if (map.has(paperId)) {
            return map.getAsJsonObject(paperId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("subject_id", "0");
        o.addProperty("subject_name", "其他");
        return o;
    }

    /** Every question of every paper the user submitted: {paper_id, subject, question, user_answer, right, time, duration}. */
    private static List<JsonObject> answered(String userId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        JsonObject papers = papers();
        synchronized (PracticeRoutes.class) {
            for (Map.Entry<String, Map<String, JsonObject>> e : PracticeRoutes.results().entrySet()) {
                JsonObject result = e.getValue().get(userId);
                if (result == null || !papers.has(e.getKey())) {
                    continue;
                }
                Set<String> wrong = new HashSet<>();
                for (JsonElement w : result.getAsJsonArray("wrong_id")) {
                    wrong.add(w.getAsJsonObject().get("question_id").getAsString());
                }
                Map<String, JsonObject> saved = PracticeRoutes.submitted(userId + "/" + e.getKey(), result.get("record_id").getAsString());
                for (JsonElement qe : papers.getAsJsonObject(e.getKey()).getAsJsonArray("question")) {
                    String qid = qe.getAsJsonObject().get("question_id").getAsString();
                    JsonObject r = new JsonObject();
                    r.addProperty("paper_id", e.getKey());
                    r.add("subject", subjectOf(e.getKey()));
                    r.add("question", qe);
                    r.addProperty("user_answer", saved.containsKey(qid) ? saved.get(qid).get("user_answer").getAsString() : "");
                    r.addProperty("duration", saved.containsKey(qid) ? saved.get(qid).get("duration").getAsLong() : 0);
                    r.addProperty("right", !wrong.contains(qid));
                    r.addProperty("time", result.get("submit_time").getAsLong());
                    list.add(r);
                }
            }
        }
        return list;
    }

    private static Set<String> users() {
        Set<String> users = new HashSet<>();
        synchronized (PracticeRoutes.class) {
            for (Map<String, JsonObject> byUser : PracticeRoutes.results().values()) {
                users.addAll(byUser.keySet());
            }
        }
        return users;
    }

    private static String qid(JsonObject r) {
        return r.getAsJsonObject("question").get("question_id").getAsString();
    }

    private static String sid(JsonObject r) {
        return r.getAsJsonObject("subject").get("subject_id").getAsString();
    }

    private static String block(JsonObject r, String key) {
        return r.getAsJsonObject("question").get(key).getAsString();
    }

    /** The evaluations (估分) of the exam (or the one examine), a page of them: EstimateResponse, each subject with the examine paper to estimate. */
    private static synchronized JsonObject evaluations(String userId, String examId, String examineId, boolean samePosition, int page, int size) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tiku().getAsJsonArray("evaluations")) {
            JsonObject x = e.getAsJsonObject();
            if (examineId == null ? x.get("exam_id").getAsString().equals(examId) : x.get("examine_id").getAsString().equals(examineId)) {
                JsonObject o = x.deepCopy();
                o.remove("exam_id");
                // the position the user chose for the exam (empty when none): the 估分 compares within it
                JsonObject job = examineJob(userId, x.get("examine_id").getAsString()), position = new JsonObject();
                position.addProperty("id", job == null ? "" : job.get("position_id").getAsString());
                position.addProperty("position_name", job == null ? "" : job.get("position_name").getAsString());
                o.add("position", position);
                o.add("area_info", examinfo(x.get("examine_id").getAsString()));   // whom the card compares with: the exam's takers
                o.addProperty("same_position_compare", samePosition);
                PracticeRoutes.estimateCard(userId, o.get("examine_id").getAsString(), o, samePosition);
                for (JsonElement s : o.getAsJsonArray("subjects")) {
                    s.getAsJsonObject().addProperty("examine_id", o.get("examine_id").getAsString());
                    s.getAsJsonObject().addProperty("examinName", o.get("name").getAsString());
                    // the user's progress: 2 开始估分, 3 继续估分 (an estimate open), 4 the report
                    PracticeRoutes.estimateState(userId, o.get("examine_id").getAsString(), s.getAsJsonObject().get("examine_paper_id").getAsString(), s.getAsJsonObject());
                }
                list.add(o);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            data.add(list.get(i));
        }
        return ok(data);
    }

    /** question id -> small grey copy of the question's printed picture (stubs/server/data/tiku_photos/<question id>.png) */
    private static Map<String, int[]> prints;

    /**
     * Search by photo: the uploaded picture (base64) is compared with the printed pictures of the bank's questions,
     * in small grey copies (a mean difference under 3 grey levels counts as the same picture); the questions it
     * shows are answered with their analysis. The login must be alive.
     */
    private static JsonObject imageSearch(String token, String image) throws IOException {
        if (StandInServer.userOf(token) == null) {
            JsonObject o = fail("登录已过期，请重新登录");
            o.addProperty("retcode", 50001);
            return o;
        }
        int[] photo;
        try {
            photo = grey(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image == null ? "" : image))));
        } catch (IllegalArgumentException | IOException e) {
            photo = null;
        }
        if (photo == null) {
            return fail("图片无法识别，请重新拍照");
        }
        JsonArray found = new JsonArray();
        for (Map.Entry<String, int[]> p : prints().entrySet()) {
            long diff = 0;
            for (int i = 0; i < photo.length; i++) {
                diff += Math.abs(photo[i] - p.getValue()[i]);
            }
            if (diff < 3L * photo.length) {
                found.add(details(p.getKey()));
            }
        }
        return found.size() == 0 ? fail("未找到相关题目") : ok(found);
    }

    private static synchronized Map<String, int[]> prints() throws IOException {
        if (prints == null) {
            prints = new HashMap<>();
            String prop = System.getProperty("standin.data");
            File dir = prop != null ? new File(prop).getAbsoluteFile().getParentFile() : null;
            for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir == null && d != null; d = d.getParentFile()) {
                dir = new File(d, "stubs/server/data").isDirectory() ? new File(d, "stubs/server/data") : null;
            }
            File[] files = new File(dir, "tiku_photos").listFiles();
            for (File f : files == null ? new File[0] : files) {
                prints.put(f.getName().replace(".png", ""), grey(ImageIO.read(f)));
            }
        }
        return prints;
    }

    /** The picture scaled to 88 x 26, grey levels 0-255; null for no picture. */
    static int[] grey(BufferedImage picture) {
        if (picture == null) {
            return null;
        }
        BufferedImage small = new BufferedImage(88, 26, BufferedImage.TYPE_BYTE_GRAY);
        small.getGraphics().drawImage(picture.getScaledInstance(88, 26, Image.SCALE_AREA_AVERAGING), 0, 0, null);
        int[] levels = new int[88 * 26];
        small.getRaster().getPixels(0, 0, 88, 26, levels);
        return levels;
    }

    /** A question of the bank with its answer and analysis (EMyPaperNoLevelListDataDetail). */
    private static JsonObject details(String questionId) throws IOException {
        for (Map.Entry<String, JsonElement> p : papers().entrySet()) {
            for (JsonElement qe : p.getValue().getAsJsonObject().getAsJsonArray("question")) {
                JsonObject question = qe.getAsJsonObject().deepCopy();
                if (questionId.equals(question.get("question_id").getAsString())) {
                    JsonObject o = new JsonObject();
                    List<String> right = new ArrayList<>();
                    for (JsonElement ce : question.getAsJsonArray("choices")) {
                        ce.getAsJsonObject().addProperty("question_id", questionId);
                        if (ce.getAsJsonObject().get("is_correct").getAsInt() == 1) {
                            right.add(ce.getAsJsonObject().get("choice_id").getAsString());
                        }
                    }
                    for (String key : new String[]{"question_id", "question_number", "stem", "form", "type", "choices", "score"}) {
                        o.add(key, question.get(key));
                    }
                    o.addProperty("id", questionId);
                    o.addProperty("correct_answer", String.join(",", right));
                    o.addProperty("explanation", question.get("analysis").getAsString());
                    o.addProperty("answer_show", 1);
                    o.addProperty("analysis_show", 1);
                    return o;
                }
            }
        }
        return null;
    }

    /** The questions whose stem holds any of the words of the text, a page of them: TextSearchResultListBean {list}. */
    private static JsonObject textSearch(String text, int page, int size) throws IOException {
        if (text == null || text.trim().isEmpty()) {
            return fail("请输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> p : papers().entrySet()) {
            for (JsonElement qe : p.getValue().getAsJsonObject().getAsJsonArray("question")) {
                String stem = qe.getAsJsonObject().get("stem").getAsString();
                JsonArray words = new JsonArray();
                for (String w : text.trim().split("\\s+")) {
                    if (stem.contains(w)) {
                        words.add(w);
                    }
                }
                if (words.size() > 0) {
                    JsonObject message = new JsonObject();
                    JsonArray ids = new JsonArray();
                    ids.add(qe.getAsJsonObject().get("question_id").getAsString());
                    message.add("question_id", ids);
                    JsonArray source = new JsonArray();
                    source.add(p.getValue().getAsJsonObject().get("title").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("content", stem);
                    o.addProperty("type", 1);
                    o.add("words", words);
                    o.addProperty("question_message", message.toString());
                    o.add("question_source", source);
                    found.add(o);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
            list.add(found.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** The exam's offices, an office's departments or a department's positions, grouped by initial: HireOrganizationBean. */
    private static JsonObject hire(String level, String examId, int officeId, int departmentId) throws IOException {
        Map<String, JsonArray> byInitial = new java.util.TreeMap<>();
        for (JsonElement oe : tiku().getAsJsonArray("offices")) {
            JsonObject office = oe.getAsJsonObject();
            if ("offices".equals(level) && office.get("exam_id").getAsString().equals(examId)) {
                byInitial.computeIfAbsent(office.get("initials").getAsString(), k -> new JsonArray()).add(hireItem(office, "office_id", "office_name"));
            }
            for (JsonElement de : office.getAsJsonArray("departments")) {
                JsonObject department = de.getAsJsonObject();
                if ("departments".equals(level) && office.get("office_id").getAsInt() == officeId) {
                    byInitial.computeIfAbsent(department.get("initials").getAsString(), k -> new JsonArray()).add(hireItem(department, "department_id", "department_name"));
                }
                for (JsonElement pe : "positions".equals(level) && department.get("department_id").getAsInt() == departmentId ? department.getAsJsonArray("positions") : new JsonArray()) {
                    JsonObject item = hireItem(pe.getAsJsonObject(), "position_id", "position_name");
                    item.addProperty("job_code", pe.getAsJsonObject().get("job_code").getAsString());
                    byInitial.computeIfAbsent(pe.getAsJsonObject().get("initials").getAsString(), k -> new JsonArray()).add(item);
                }
            }
        }
        JsonArray groups = new JsonArray();
        byInitial.forEach((initial, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("sort", initial);
            g.add("list", list);
            groups.add(g);
        });
        JsonObject o = new JsonObject();
        o.add(level, groups);
        return ok(o);
    }

    private static JsonObject hireItem(JsonObject x, String idKey, String nameKey) {
        JsonObject item = new JsonObject();
        item.addProperty("id", x.get(idKey).getAsInt());
        item.addProperty(nameKey, x.get(nameKey).getAsString());
        item.addProperty("initials", x.get("initials").getAsString());
        return item;
    }

    /** Keeps the job the user chose for the exam (an office, one of its departments, one of its positions). */
    private static synchronized JsonObject saveJob(String userId, String examId, int officeId, int departmentId, int positionId) throws IOException {
        for (JsonElement oe : tiku().getAsJsonArray("offices")) {
            JsonObject office = oe.getAsJsonObject();
            if (office.get("office_id").getAsInt() != officeId || !office.get("exam_id").getAsString().equals(examId)) {
                continue;
            }
            for (JsonElement de : office.getAsJsonArray("departments")) {
                JsonObject department = de.getAsJsonObject();
                for (JsonElement pe : department.get("department_id").getAsInt() == departmentId ? department.getAsJsonArray("positions") : new JsonArray()) {
                    JsonObject position = pe.getAsJsonObject();
                    if (position.get("position_id").getAsInt() == positionId) {
                        JsonObject job = position.deepCopy();
                        job.addProperty("office_id", officeId);
                        job.addProperty("office_name", office.get("office_name").getAsString());
                        job.addProperty("department_id", departmentId);
                        job.addProperty("department_name", department.get("department_name").getAsString());
                        job.addProperty("status", 2);
                        JOBS.put(userId + "/" + examId, job);
                        return ok(job);
                    }
                }
            }
        }
        return fail("职位不存在");
    }

    /** Keeps the position (one of a department's) the user chose for an evaluation: the evaluations list sends it as the subjects' position. */
    private static synchronized JsonObject examinePosition(String userId, String examineId, int departmentId, int positionId) throws IOException {
        for (JsonElement oe : tiku().getAsJsonArray("offices")) {
            for (JsonElement de : oe.getAsJsonObject().getAsJsonArray("departments")) {
                for (JsonElement pe : de.getAsJsonObject().get("department_id").getAsInt() == departmentId ? de.getAsJsonObject().getAsJsonArray("positions") : new JsonArray()) {
                    if (pe.getAsJsonObject().get("position_id").getAsInt() == positionId) {
                        JsonObject job = pe.getAsJsonObject().deepCopy();
                        job.addProperty("department_id", departmentId);
                        job.add("department_name", de.getAsJsonObject().get("department_name"));
                        EXAMINE_JOBS.put(userId + "/" + examineId, job);
                        return ok(null);
                    }
                }
            }
        }
        return fail("职位不存在");
    }

    /** The exam an evaluation belongs to: {id, name} (the estimate report's examinfo), null for an unknown evaluation. */
    static JsonObject examinfo(String examineId) throws IOException {
        for (JsonElement e : tiku().getAsJsonArray("evaluations")) {
            if (e.getAsJsonObject().get("examine_id").getAsString().equals(examineId)) {
                JsonObject info = new JsonObject(), exam = exam(e.getAsJsonObject().get("exam_id").getAsString());
                info.add("id", e.getAsJsonObject().get("exam_id"));
                info.add("name", exam == null ? null : exam.get("name"));
                return info;
            }
        }
        return null;
    }

    /** The position the user is compared within in an evaluation: the one chosen for it, else the user's job for its exam; null when none. */
    static JsonObject examineJob(String userId, String examineId) throws IOException {
        JsonObject info = examinfo(examineId);
        return EXAMINE_JOBS.getOrDefault(userId + "/" + examineId, info == null ? null : JOBS.get(userId + "/" + info.get("id").getAsString()));
    }

    /** EvaluateUserPositionResponse, the estimate's compare targets: the exam, whether it has positions (isPosition), and the user's position in the evaluation with its department. */
    private static synchronized JsonObject userPosition(String userId, String examineId, String examId) throws IOException {
        JsonObject o = new JsonObject(), exam = new JsonObject(), job = examineJob(userId, examineId);
        exam.addProperty("id", examId);
        exam.addProperty("name", exam(examId) == null ? "" : exam(examId).get("name").getAsString());
        o.add("exam", exam);
        boolean positions = false;
        for (JsonElement oe : tiku().getAsJsonArray("offices")) {
            positions |= oe.getAsJsonObject().get("exam_id").getAsString().equals(examId);
        }
        o.addProperty("isPosition", positions ? 1 : 0);
        if (job != null) {
            JsonObject chosen = new JsonObject(), department = new JsonObject(), position = new JsonObject();
            department.add("id", job.get("department_id"));
            department.add("department_name", job.get("department_name"));
            position.add("id", job.get("position_id"));
            position.add("department_id", job.get("department_id"));
            position.add("position_name", job.get("position_name"));
            position.add("job_code", job.get("job_code"));
            chosen.addProperty("examine_id", examineId);
            chosen.addProperty("user_id", userId);
            chosen.add("department_id", job.get("department_id"));
            chosen.add("position_id", job.get("position_id"));
            chosen.add("department", department);
            chosen.add("position", position);
            o.add("position", chosen);
        }
        return ok(o);
    }

    /** StudentTestSelectedAreaBean, what a report compares with: the exam's takers (status 0: the exam has no positions), or also
     *  the user's position (2), or its choice still open (1). */
    private static synchronized JsonObject compareTarget(String userId, String examId) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("exam_name", exam(examId) == null ? "" : exam(examId).get("name").getAsString());
        boolean positions = false;
        for (JsonElement oe : tiku().getAsJsonArray("offices")) {
            positions |= oe.getAsJsonObject().get("exam_id").getAsString().equals(examId);
        }
        JsonObject job = JOBS.get(userId + "/" + examId);
        o.addProperty("status", job != null ? 2 : positions ? 1 : 0);
        if (job != null) {
            o.addProperty("position_name", job.get("position_name").getAsString());
            o.addProperty("job_code", job.get("job_code").getAsString());
            o.addProperty("user_position_id", job.get("position_id").getAsInt());
        }
        return ok(o);
    }

    /** The user's job for the exam; status 0 when none is chosen. */
    private static synchronized JsonObject job(String userId, String examId) {
        JsonObject job = JOBS.get(userId + "/" + examId);
        if (job == null) {
            job = new JsonObject();
            job.addProperty("status", 0);
        }
        return ok(job);
    }

    /** The subjects of the exam's practice papers (tiku.json paperSubjects): ExamSubjectRes {list:[{id, name}]}. */
    private static JsonObject examSubjects(String examId) throws IOException {
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonElement e : tiku().getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            String paperId = p.get("paper_id").getAsString();
            if (p.get("exam_id").getAsString().equals(examId) && tiku().getAsJsonObject("paperSubjects").has(paperId)) {
                JsonObject s = subjectOf(paperId);
                JsonObject o = new JsonObject();
                o.addProperty("id", s.get("subject_id").getAsString());
                o.addProperty("name", s.get("subject_name").getAsString());
                subjects.putIfAbsent(o.get("id").getAsString(), o);
            }
        }
        JsonArray list = new JsonArray();
        subjects.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return list.size() == 0 ? fail("该考试暂无科目") : ok(o);
    }

    /** The user's wrong questions, each once (its latest wrong answer), newest first. */
    private static List<JsonObject> wrong(String userId) throws IOException {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        Map<String, Long> removed;
        synchronized (TikuRoutes.class) {
            removed = new HashMap<>(REMOVED.getOrDefault(userId, new HashMap<>()));
        }
        for (JsonObject r : answered(userId)) {
            if (!r.get("right").getAsBoolean() && removed.getOrDefault(qid(r), -1L) < r.get("time").getAsLong() && (!latest.containsKey(qid(r)) || latest.get(qid(r)).get("time").getAsLong() <= r.get("time").getAsLong())) {
                latest.put(qid(r), r);
            }
        }
        List<JsonObject> list = new ArrayList<>(latest.values());
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
        return list;
    }

    private static synchronized JsonObject noteOf(String userId, String questionId) {
        for (JsonObject n : NOTES.getOrDefault(userId, new ArrayList<>())) {
            if (n.get("question_id").getAsString().equals(questionId)) {
                return n;
            }
        }
        return null;
    }

    /** has_note_only 1 keeps the questions the user collected. */
    private static List<JsonObject> noted(List<JsonObject> list, String userId, int noteOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            if (noteOnly == 0 || noteOf(userId, qid(r)) != null) {
                out.add(r);
            }
        }
        return out;
    }

    /** The user's collected questions of a catalog (0: all), newest first, with the user's latest answer where there is one. */
    private static List<JsonObject> notes(String userId, int catalogId) throws IOException {
        List<JsonObject> notes;
        synchronized (TikuRoutes.class) {
            notes = new ArrayList<>(NOTES.getOrDefault(userId, new ArrayList<>()));
        }
        List<JsonObject> answered = answered(userId);
        List<JsonObject> list = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            JsonObject n = notes.get(i);
            if (catalogId != 0 && n.get("catalog_id").getAsInt() != catalogId) {
                continue;
            }
            JsonObject r = null;
            for (JsonObject a : answered) {
                if (qid(a).equals(n.get("question_id").getAsString()) && (r == null || r.get("time").getAsLong() <= a.get("time").getAsLong())) {
                    r = a;
                }
            }
            if (r == null) {
                r = question(n.get("question_id").getAsString());
            }
            if (r != null) {
                r = r.deepCopy();
                r.addProperty("time", n.get("time").getAsLong());
                list.add(r);
            }
        }
        return list;
    }

    /** A question not yet answered, in the form of answered()'s records. */
    private static JsonObject question(String questionId) throws IOException {
        for (Map.Entry<String, JsonElement> p : papers().entrySet()) {
            for (JsonElement qe : p.getValue().getAsJsonObject().getAsJsonArray("question")) {
                if (qe.getAsJsonObject().get("question_id").getAsString().equals(questionId)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("paper_id", p.getKey());
                    r.add("subject", subjectOf(p.getKey()));
                    r.add("question", qe);
                    r.addProperty("user_answer", "");
                    r.addProperty("duration", 0);
                    r.addProperty("right", false);
                    return r;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> ofSubject(List<JsonObject> list, String subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            if (subjectId == null || subjectId.isEmpty() || sid(r).equals(subjectId)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The subjects of the list with their counts (SelectProjectBean). */
    private static JsonObject subjects(List<JsonObject> list, String userId) {
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonObject r : list) {
            JsonObject o = subjects.computeIfAbsent(sid(r), k -> {
                JsonObject s = r.getAsJsonObject("subject").deepCopy();
                s.addProperty("num", 0);
                s.addProperty("has_note_num", 0);
                return s;
            });
            o.addProperty("num", o.get("num").getAsInt() + 1);
            o.addProperty("has_note_num", o.get("has_note_num").getAsInt() + (noteOf(userId, qid(r)) != null ? 1 : 0));
        }
        JsonArray data = new JsonArray();
        subjects.values().forEach(data::add);
        return ok(data);
    }

    /** The list's questions by knowledge point (the paper block): MyPaperInnerListBean {total, data:[{cate_id, name, count}]}. */
    private static JsonObject byCate(List<JsonObject> all, String subjectId) {
        List<JsonObject> list = ofSubject(all, subjectId);
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonObject r : list) {
            JsonObject c = cates.computeIfAbsent(block(r, "block_id"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("cate_id", k);
                o.addProperty("name", block(r, "block_name"));
                o.addProperty("count", 0);
                return o;
            });
            c.addProperty("count", c.get("count").getAsInt() + 1);
            // the question's sub-group (MyPaperLevelB in subItems), when it has one
            if (r.getAsJsonObject("question").has("sub_block_id")) {
                if (!c.has("subItems")) {
                    c.add("subItems", new JsonArray());
                }
                JsonObject sub = null;
                for (JsonElement s : c.getAsJsonArray("subItems")) {
                    if (s.getAsJsonObject().get("cate_id").getAsString().equals(block(r, "sub_block_id"))) {
                        sub = s.getAsJsonObject();
                    }
                }
                if (sub == null) {
                    sub = new JsonObject();
                    sub.addProperty("cate_id", block(r, "sub_block_id"));
                    sub.addProperty("name", block(r, "sub_block_name"));
                    sub.addProperty("count", 0);
                    c.getAsJsonArray("subItems").add(sub);
                }
                sub.addProperty("count", sub.get("count").getAsInt() + 1);
            }
        }
        JsonArray data = new JsonArray();
        cates.values().forEach(data::add);
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("data", data);
        return ok(o);
    }

    private static JsonObject byCateId(List<JsonObject> all, String subjectId, String cateId, int level, String userId, int page, int size) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : ofSubject(all, subjectId)) {
            String key = level == 2 ? "sub_block_id" : "block_id";   // the row's floor: a type or its sub-type
            if (r.getAsJsonObject("question").has(key) && block(r, key).equals(cateId)) {
                list.add(r);
            }
        }
        return page(list, userId, page, size);
    }

    private static JsonObject byTime(List<JsonObject> all, String subjectId, String userId, int page, int size) throws IOException {
        return page(ofSubject(all, subjectId), userId, page, size);
    }

    /** Every wrong answer the user gave (one per submission), newest first: ErrorExerciseRecordBean. */
    private static JsonObject wrongRecords(String userId, int page, int size) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : answered(userId)) {
            if (!r.get("right").getAsBoolean()) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
        return page(list, userId, page, size);
    }

    /** The papers and books the user handed in (the latest hand-in of each), newest first, grouped by day (title): ResponseItem. */
    private static JsonObject practiceRecords(String userId, int page, int size) throws IOException {
        List<JsonObject> list = new ArrayList<>(BooksRoutes.practiceRecords(userId));
        synchronized (PracticeRoutes.class) {
            for (Map.Entry<String, Map<String, JsonObject>> e : PracticeRoutes.results().entrySet()) {
                JsonObject r = e.getValue().get(userId);
                if (r != null && papers().has(e.getKey())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("submit_time").getAsLong() * 1000)));
                    o.addProperty("level1", r.get("title").getAsString());
                    o.addProperty("level2", subjectOf(e.getKey()).get("subject_name").getAsString());
                    o.addProperty("correct", String.valueOf(r.get("correct_num").getAsInt()));
                    o.addProperty("total", String.valueOf(r.get("total_question_num").getAsInt()));
                    o.addProperty("create_time", r.get("submit_time").getAsLong());
                    o.addProperty("record_id", r.get("record_id").getAsString());
                    o.addProperty("practice_id", e.getKey());
                    o.addProperty("orgin", 1);
                    list.add(o);
                }
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            data.add(list.get(i));
        }
        return ok(data);
    }

    /** One page {total, data} of questions in the form MyPaperNoLevelListDataDetail / ErrorExerciseRecordListBean read. */
    private static JsonObject page(List<JsonObject> list, String userId, int page, int size) throws IOException {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            data.add(item(list.get(i), userId));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("data", data);
        return ok(o);
    }

    private static JsonObject item(JsonObject r, String userId) throws IOException {
        JsonObject qn = r.getAsJsonObject("question");
        String questionId = qid(r);
        JsonObject o = new JsonObject();
        o.addProperty("question_id", questionId);
        o.addProperty("stem", qn.get("stem").getAsString());
        o.addProperty("explanation", qn.get("analysis").getAsString());
        o.addProperty("form", qn.get("form").getAsInt());
        o.addProperty("type", qn.get("type").getAsInt());
        o.addProperty("score", qn.get("score").getAsString());
        o.addProperty("name", qn.get("block_name").getAsString());
        JsonArray choices = new JsonArray();
        List<String> right = new ArrayList<>();
        for (JsonElement ce : qn.getAsJsonArray("choices")) {
            JsonObject c = ce.getAsJsonObject().deepCopy();
            c.addProperty("question_id", questionId);
            c.addProperty("choosed", ("," + r.get("user_answer").getAsString() + ",").contains("," + c.get("choice_id").getAsString() + ","));
            if (c.get("is_correct").getAsInt() == 1) {
                right.add(String.valueOf((char) ('A' + choices.size())));   // the right choices' letters, as the analysis shows them
            }
            choices.add(c);
        }
        o.add("choices", choices);
        o.add("tip", new JsonArray());
        o.addProperty("correct_answer", String.join("", right));
        o.addProperty("user_answer", r.get("user_answer").getAsString());
        o.addProperty("is_correct", r.get("right").getAsBoolean() ? "1" : "0");
        o.addProperty("create_time", r.has("time") ? r.get("time").getAsLong() : 0);
        o.addProperty("duration", String.valueOf(r.get("duration").getAsLong()));
        int done = 0;
        int correct = 0;
        for (String u : users()) {
            for (JsonObject a : answered(u)) {
                if (qid(a).equals(questionId)) {
                    done++;
                    correct += a.get("right").getAsBoolean() ? 1 : 0;
                }
            }
        }
        o.addProperty("accuracy", (done == 0 ? 0 : correct * 100 / done) + "%");
        o.addProperty("correct_radio", done == 0 ? 0 : correct * 1f / done);
        JsonObject note = noteOf(userId, questionId);
        o.addProperty("note_exist", note == null ? 0 : 1);
        o.addProperty("notebook_id", note == null ? "" : note.get("catalog_id").getAsString());
        o.addProperty("status", 1);
        o.addProperty("done", true);
        return o;
    }

    /** The user's catalogs; a first call makes the default one. */
    private static List<JsonObject> catalogList(String userId) {
        return CATALOGS.computeIfAbsent(userId, k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject c = new JsonObject();
            c.addProperty("id", 1);
            c.addProperty("name", "默认收藏夹");
            c.addProperty("can_delete", 0);
            list.add(c);
            return list;
        });
    }

    /** {count, list:[{id, name, can_delete, question_count}]} */
    private static synchronized JsonObject catalogs(String userId) {
        if (userId.isEmpty()) {
            return fail("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : catalogList(userId)) {
            JsonObject o = c.deepCopy();
            int n = 0;
            for (JsonObject note : NOTES.getOrDefault(userId, new ArrayList<>())) {
                n += note.get("catalog_id").getAsInt() == c.get("id").getAsInt() ? 1 : 0;
            }
            o.addProperty("question_count", n);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(list.size()));
        o.add("list", list);
        return ok(o);
    }

    /** Makes a catalog, and collects the question into it when one is given. */
    private static synchronized JsonObject addCatalog(String userId, String name, String questionId) throws IOException {
        if (userId.isEmpty()) {
            return fail("请先登录");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail("请输入收藏夹名称");
        }
        List<JsonObject> list = catalogList(userId);
        for (JsonObject c : list) {
            if (c.get("name").getAsString().equals(name.trim())) {
                return fail("收藏夹已存在");
            }
        }
        if (questionId != null && !questionId.isEmpty() && question(questionId) == null) {
            return fail("试题不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", list.get(list.size() - 1).get("id").getAsInt() + 1);
        c.addProperty("name", name.trim());
        c.addProperty("can_delete", 1);
        list.add(c);
        if (questionId != null && !questionId.isEmpty()) {
            List<JsonObject> notes = NOTES.computeIfAbsent(userId, k -> new ArrayList<>());
            notes.removeIf(n -> n.get("question_id").getAsString().equals(questionId));
            JsonObject n = new JsonObject();
            n.addProperty("question_id", questionId);
            n.addProperty("catalog_id", c.get("id").getAsInt());
            n.addProperty("time", System.currentTimeMillis() / 1000);
            notes.add(n);
        }
        return catalogs(userId);
    }

    private static synchronized JsonObject renameCatalog(String userId, int id, String name) {
        if (name == null || name.trim().isEmpty()) {
            return fail("请输入收藏夹名称");
        }
        for (JsonObject c : catalogList(userId)) {
            if (c.get("id").getAsInt() != id && c.get("name").getAsString().equals(name.trim())) {
                return fail("收藏夹已存在");
            }
        }
        for (JsonObject c : catalogList(userId)) {
            if (c.get("id").getAsInt() == id) {
                c.addProperty("name", name.trim());
                return catalogs(userId);
            }
        }
        return fail("收藏夹不存在");
    }

    /** Deletes one of the user's own catalogs (the default one stays) with the questions collected in it. */
    private static synchronized JsonObject deleteCatalog(String userId, int id) {
        List<JsonObject> list = catalogList(userId);
        if (!list.removeIf(c -> c.get("id").getAsInt() == id && c.get("can_delete").getAsInt() == 1)) {
            return fail("该收藏夹不能删除");
        }
        NOTES.getOrDefault(userId, new ArrayList<>()).removeIf(n -> n.get("catalog_id").getAsInt() == id);
        return catalogs(userId);
    }

    /** Collects a question into one of the user's catalogs (0: the first one). */
    private static synchronized JsonObject collect(String userId, String questionId, int catalogId) throws IOException {
        if (userId.isEmpty()) {
            return fail("请先登录");
        }
        if (questionId == null || question(questionId) == null) {
            return fail("试题不存在");
        }
        List<JsonObject> list = catalogList(userId);
        int id = catalogId;
        if (id == 0) {
            id = list.get(0).get("id").getAsInt();
        } else if (list.stream().noneMatch(c -> c.get("id").getAsInt() == catalogId)) {
            return fail("收藏夹不存在");
        }
        List<JsonObject> notes = NOTES.computeIfAbsent(userId, k -> new ArrayList<>());
        notes.removeIf(n -> n.get("question_id").getAsString().equals(questionId));
        JsonObject n = new JsonObject();
        n.addProperty("question_id", questionId);
        n.addProperty("catalog_id", id);
        n.addProperty("time", System.currentTimeMillis() / 1000);
        notes.add(n);
        return ok(n);
    }

    /** Whether the user has collected the question (an analysis's note_exist). */
    static synchronized boolean collected(String userId, String questionId) {
        return NOTES.getOrDefault(userId, new ArrayList<>()).stream().anyMatch(n -> n.get("question_id").getAsString().equals(questionId));
    }

    /** Removes the question from the user's collection and from the wrong book (the app's "移除错题本" calls this too). */
    private static JsonObject uncollect(String userId, String questionId) throws IOException {
        boolean wrong = wrong(userId).stream().anyMatch(r -> qid(r).equals(questionId));
        synchronized (TikuRoutes.class) {
            if (wrong) {
                REMOVED.computeIfAbsent(userId, k -> new HashMap<>()).put(questionId, System.currentTimeMillis() / 1000);
            }
            List<JsonObject> notes = NOTES.getOrDefault(userId, new ArrayList<>());
            return notes.removeIf(n -> n.get("question_id").getAsString().equals(questionId)) || wrong ? ok(new JsonArray()) : fail("未收藏该题");
        }
    }

    /** A report with nothing to show: success without data, which the pages show as empty. */
    private static JsonObject none() {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 0);
        o.addProperty("message", "暂无数据");
        return o;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("MM-dd").format(new Date(seconds * 1000));
    }

    /** Per submission of the subject, oldest first: {time, score} with the score out of 100. */
    private static List<double[]> scores(String userId, String subjectId) throws IOException {
        List<double[]> list = new ArrayList<>();
        synchronized (PracticeRoutes.class) {
            for (Map.Entry<String, Map<String, JsonObject>> e : PracticeRoutes.results().entrySet()) {
                JsonObject r = e.getValue().get(userId);
                if (r != null && (subjectId == null || subjectId.isEmpty() || subjectOf(e.getKey()).get("subject_id").getAsString().equals(subjectId))) {
                    double full = r.get("full_score").getAsDouble();
                    list.add(new double[]{r.get("submit_time").getAsLong(), full == 0 ? 0 : Math.round(r.get("score").getAsDouble() * 1000 / full) / 10.0});
                }
            }
        }
        list.sort(Comparator.comparingDouble(a -> a[0]));
        return list;
    }

    /** PredictScoreRes: the latest score out of 100, the share of other users below it, and the trend. */
    private static JsonObject predictScore(String userId, String subjectId) throws IOException {
        List<double[]> mine = scores(userId, subjectId);
        if (mine.isEmpty()) {
            return none();
        }
        double latest = mine.get(mine.size() - 1)[1];
        int others = 0;
        int below = 0;
        for (String u : users()) {
            List<double[]> theirs = scores(u, subjectId);
            if (!u.equals(userId) && !theirs.isEmpty()) {
                others++;
                below += theirs.get(theirs.size() - 1)[1] < latest ? 1 : 0;
            }
        }
        JsonArray dates = new JsonArray();
        JsonArray values = new JsonArray();
        for (double[] s : mine) {
            dates.add(day((long) s[0]));
            values.add(String.valueOf(s[1]));
        }
        JsonObject trend = new JsonObject();
        trend.add("date", dates);
        trend.add("predict_score", values);
        JsonObject o = new JsonObject();
        o.addProperty("full_score", "100");
        o.addProperty("predict_score", String.valueOf(latest));
        o.addProperty("defeat_rate", others == 0 ? 0 : Math.round(below * 1000f / others) / 10f);
        o.add("trend", trend);
        return ok(o);
    }

    /** Correct share (0..100) of the records per knowledge point. */
    private static Map<String, int[]> byBlock(List<JsonObject> records) {
        return byBlock(records, "block_id");
    }

    /** The same per the question's KEY (block_id, or sub_block_id for the sub-points), where it has one. */
    private static Map<String, int[]> byBlock(List<JsonObject> records, String key) {
        Map<String, int[]> blocks = new LinkedHashMap<>();
        for (JsonObject r : records) {
            if (!r.getAsJsonObject("question").has(key)) {
                continue;
            }
            int[] c = blocks.computeIfAbsent(block(r, key), k -> new int[2]);
            c[0] += r.get("right").getAsBoolean() ? 1 : 0;
            c[1]++;
        }
        return blocks;
    }

    private static String rate(int[] c) {
        return c == null || c[1] == 0 ? "0" : String.valueOf(c[0] * 100 / c[1]);
    }

    /** AbilityValueRes: per knowledge point the user's correct share against everyone's, and its trend per submission. */
    private static JsonObject kpPower(String userId, String subjectId) throws IOException {
        List<JsonObject> mine = ofSubject(answered(userId), subjectId);
        if (mine.isEmpty()) {
            return none();
        }
        List<JsonObject> everyone = new ArrayList<>();
        for (String u : users()) {
            everyone.addAll(ofSubject(answered(u), subjectId));
        }
        Map<String, int[]> avg = byBlock(everyone);
        Map<String, String> names = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : byBlock(mine).entrySet()) {
            for (JsonObject r : mine) {
                names.putIfAbsent(block(r, "block_id"), block(r, "block_name"));
            }
            JsonObject kp = new JsonObject();
            kp.addProperty("kp_id", Integer.parseInt(e.getKey()));
            kp.addProperty("kp_name", names.get(e.getKey()));
            kp.addProperty("rating", rate(e.getValue()));
            kp.addProperty("rating_avg", rate(avg.get(e.getKey())));
            // its sub-points (children), from the questions that name one
            List<JsonObject> ofPoint = new ArrayList<>();
            Map<String, String> subNames = new HashMap<>();
            for (JsonObject r : mine) {
                if (block(r, "block_id").equals(e.getKey()) && r.getAsJsonObject("question").has("sub_block_id")) {
                    ofPoint.add(r);
                    subNames.put(block(r, "sub_block_id"), block(r, "sub_block_name"));
                }
            }
            JsonArray children = new JsonArray();
            for (Map.Entry<String, int[]> sub : byBlock(ofPoint, "sub_block_id").entrySet()) {
                JsonObject child = new JsonObject();
                child.addProperty("kp_id", Integer.parseInt(sub.getKey()));
                child.addProperty("kp_name", subNames.get(sub.getKey()));
                child.addProperty("rating", rate(sub.getValue()));
                child.addProperty("rating_avg", rate(byBlock(everyone, "sub_block_id").get(sub.getKey())));
                children.add(child);
            }
            kp.add("children", children);
            list.add(kp);
        }
        Map<Long, List<JsonObject>> bySubmit = new LinkedHashMap<>();
        mine.sort(Comparator.comparingLong(r -> r.get("time").getAsLong()));
        for (JsonObject r : mine) {
            bySubmit.computeIfAbsent(r.get("time").getAsLong(), k -> new ArrayList<>()).add(r);
        }
        JsonArray dates = new JsonArray();
        JsonArray powers = new JsonArray();
        for (Map.Entry<String, String> kpName : names.entrySet()) {
            JsonArray ratings = new JsonArray();
            for (List<JsonObject> submit : bySubmit.values()) {
                ratings.add(rate(byBlock(submit).get(kpName.getKey())));
            }
            JsonObject kp = new JsonObject();
            kp.addProperty("kp_name", kpName.getValue());
            kp.add("rating", ratings);
            powers.add(kp);
        }
        for (Long time : bySubmit.keySet()) {
            dates.add(day(time));
        }
        JsonObject trend = new JsonObject();
        trend.add("date", dates);
        trend.add("kp_power", powers);
        JsonObject o = new JsonObject();
        o.add("trend", trend);
        o.add("list", list);
        return ok(o);
    }

    /** DiligentDataListBean: the user's practice counts against the average of everyone who practised. */
    private static JsonObject exerStats(String userId, String subjectId) throws IOException {
        float[] mine = stats(userId, subjectId);
        float[] sum = new float[4];
        Set<String> users = users();
        for (String u : users) {
            float[] s = stats(u, subjectId);
            for (int i = 0; i < 4; i++) {
                sum[i] += s[i];
            }
        }
        String[][] titles = {{"做题数", "道"}, {"正确率", "%"}, {"交卷次数", "次"}, {"练习天数", "天"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", titles[i][0]);
            o.addProperty("unit", titles[i][1]);
            o.addProperty("value", mine[i]);
            o.addProperty("contrast", users.isEmpty() ? 0 : Math.round(sum[i] * 10 / users.size()) / 10f);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return ok(o);
    }

    /** questions answered, correct %, submissions, days practised */
    private static float[] stats(String userId, String subjectId) throws IOException {
        List<JsonObject> records = ofSubject(answered(userId), subjectId);
        int right = 0;
        Set<Long> submits = new HashSet<>();
        Set<String> days = new HashSet<>();
        for (JsonObject r : records) {
            right += r.get("right").getAsBoolean() ? 1 : 0;
            submits.add(r.get("time").getAsLong());
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("time").getAsLong() * 1000)));
        }
        return new float[]{records.size(), records.isEmpty() ? 0 : right * 100f / records.size(), submits.size(), days.size()};
    }

    /** AbilityInfoBean: per knowledge point the user's and everyone's answered/correct counts, and the user's rank by correct share. */
    private static JsonObject abilitys(String userId) throws IOException {
        List<JsonObject> mine = answered(userId);
        if (mine.isEmpty()) {
            return none();
        }
        List<JsonObject> everyone = new ArrayList<>();
        int below = 0;
        Set<String> users = users();
        float myShare = stats(userId, null)[1];
        for (String u : users) {
            everyone.addAll(answered(u));
            below += stats(u, null)[1] < myShare ? 1 : 0;
        }
        Map<String, int[]> all = byBlock(everyone);
        JsonArray ability = new JsonArray();
        for (Map.Entry<String, int[]> e : byBlock(mine).entrySet()) {
            JsonObject a = new JsonObject();
            for (JsonObject r : mine) {
                if (block(r, "block_id").equals(e.getKey())) {
                    a.addProperty("name", block(r, "block_name"));
                }
            }
            a.addProperty("stats", Integer.parseInt(rate(e.getValue())));
            a.addProperty("user_correct_num", e.getValue()[0]);
            a.addProperty("user_num", e.getValue()[1]);
            a.addProperty("total_correct_num", all.get(e.getKey())[0]);
            a.addProperty("total_num", all.get(e.getKey())[1]);
            a.add("children", new JsonArray());
            ability.add(a);
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("below_num", below);
        rank.addProperty("total_num", users.size());
        rank.addProperty("item_name", "综合");
        rank.addProperty("is_position", 0);
        rank.addProperty("position_name", "");
        rank.addProperty("user_position_id", 0);
        JsonObject o = new JsonObject();
        o.add("ability", ability);
        o.addProperty("preScore", String.valueOf(Math.round(myShare)));
        o.add("rank", rank);
        return ok(o);
    }

    /** GrowthInfoBean: per knowledge point the questions answered and not yet answered, and the score trend per part. */
    private static JsonObject growths(String userId) throws IOException {
        List<JsonObject> mine = answered(userId);
        if (mine.isEmpty()) {
            return none();
        }
        Map<String, JsonObject> points = new LinkedHashMap<>();
        Map<String, Set<String>> done = new HashMap<>();
        for (JsonObject r : mine) {
            done.computeIfAbsent(block(r, "block_id"), k -> new HashSet<>()).add(qid(r));
        }
        for (JsonElement p : papers().entrySet().stream().map(Map.Entry::getValue).toArray(JsonElement[]::new)) {
            for (JsonElement qe : p.getAsJsonObject().getAsJsonArray("question")) {
                JsonObject qn = qe.getAsJsonObject();
                JsonObject d = points.computeIfAbsent(qn.get("block_id").getAsString(), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Long.parseLong(k));
                    o.addProperty("name", qn.get("block_name").getAsString());
                    o.addProperty("user", done.getOrDefault(k, new HashSet<>()).size());
                    o.addProperty("total", 0);
                    return o;
                });
                if (!done.getOrDefault(qn.get("block_id").getAsString(), new HashSet<>()).contains(qn.get("question_id").getAsString())) {
                    d.addProperty("total", d.get("total").getAsInt() + 1);
                }
            }
        }
        JsonArray datainfo = new JsonArray();
        points.values().forEach(datainfo::add);
        String[][] parts = {{"total", ""}, {"general", "常识"}, {"speaks", "言语"}, {"num", "数量"}, {"logic", "判断推理"}, {"means", "资料"}};
        Map<Long, List<JsonObject>> bySubmit = new LinkedHashMap<>();
        mine.sort(Comparator.comparingLong(r -> r.get("time").getAsLong()));
        for (JsonObject r : mine) {
            bySubmit.computeIfAbsent(r.get("time").getAsLong(), k -> new ArrayList<>()).add(r);
        }
        JsonObject preScore = new JsonObject();
        for (String[] part : parts) {
            JsonArray trend = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> submit : bySubmit.entrySet()) {
                int[] c = new int[2];
                for (JsonObject r : submit.getValue()) {
                    if (block(r, "block_name").contains(part[1])) {
                        c[0] += r.get("right").getAsBoolean() ? 1 : 0;
                        c[1]++;
                    }
                }
                if (c[1] > 0) {
                    JsonObject point = new JsonObject();
                    point.addProperty("name", day(submit.getKey()));
                    point.addProperty("pre_score", rate(c));
                    trend.add(point);
                }
            }
            preScore.add(part[0], trend);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_position", 0);
        o.addProperty("item_name", "综合");
        o.addProperty("position_name", "");
        o.addProperty("user_position_id", 0);
        o.add("pre_score", preScore);
        o.add("datainfo", datainfo);
        return ok(o);
    }

    // ---- mock contests: tiku.json "mocks" (times in days from the stand-in's start), sign-ups kept in memory,
    // a subject counts as done once the user submitted its paper (PracticeRoutes' store)

    private static long at(JsonObject o, String day) {
        return START + Math.round(o.get(day).getAsDouble() * 86400);
    }

    private static List<JsonObject> mocks(String examId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tiku().getAsJsonArray("mocks")) {
            if (examId == null || examId.isEmpty() || e.getAsJsonObject().get("exam_id").getAsString().equals(examId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject mock(String mockId) throws IOException {
        for (JsonObject m : mocks(null)) {
            if (m.get("mock_id").getAsString().equals(mockId)) {
                return m;
            }
        }
        return null;
    }

    private static synchronized JsonObject signUpOf(String userId, String mockId) {
        return SIGN_UPS.getOrDefault(userId, new HashMap<>()).get(mockId);
    }

    /** The user's result of a subject's paper submitted after the sign-up (null: any time), or null. */
    private static JsonObject subjectResult(String userId, JsonObject subject, JsonObject signUp) {
        if (subject.has("paper_pattern") && subject.get("paper_pattern").getAsInt() == 2) {
            JsonObject r = EssayRoutes.result(userId, subject.get("paper_id").getAsString());
            return r == null || signUp != null && r.get("submit_time").getAsLong() < signUp.get("time").getAsLong() ? null : r;
        }
        synchronized (PracticeRoutes.class) {
            JsonObject r = PracticeRoutes.results().getOrDefault(subject.get("paper_id").getAsString(), new HashMap<>()).get(userId);
            return r == null || signUp != null && r.get("submit_time").getAsLong() < signUp.get("time").getAsLong() ? null : r;
        }
    }

    private static synchronized int applyNum(String mockId, String mockSubId) {
        int n = 0;
        for (Map<String, JsonObject> byMock : SIGN_UPS.values()) {
            JsonObject s = byMock.get(mockId);
            n += s != null && (mockSubId == null || s.get("mock_sub_id").getAsString().equals(mockSubId)) ? 1 : 0;
        }
        return n;
    }

    /** MockResponseBean.MockBean, with each sitting's sign-up count and the user's status (2 signed up, 1 done). */
    private static JsonObject mockBean(JsonObject m, String userId) {
        String mockId = m.get("mock_id").getAsString();
        JsonObject signUp = signUpOf(userId, mockId);
        JsonObject o = new JsonObject();
        o.addProperty("mock_id", mockId);
        o.addProperty("exam_id", m.get("exam_id").getAsString());
        o.addProperty("title", m.get("title").getAsString());
        o.addProperty("mock_desc", m.get("mock_desc").getAsString());
        o.addProperty("mock_begin", at(m, "begin_day"));
        o.addProperty("mock_end", at(m, "end_day"));
        o.addProperty("create_time", START);
        o.addProperty("nowtime", System.currentTimeMillis() / 1000);
        o.addProperty("apply_num", applyNum(mockId, null));
        o.addProperty("makeup_num", 0);
        o.addProperty("has_report", at(m, "end_day") < System.currentTimeMillis() / 1000 ? 1 : 0);
        JsonArray mocklist = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("mocklist")) {
            JsonObject sub = e.getAsJsonObject();
            String subId = sub.get("mock_sub_id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("mock_id", mockId);
            item.addProperty("mock_sub_id", subId);
            item.addProperty("title", sub.get("title").getAsString());
            item.addProperty("mock_sub_begin", at(m, "begin_day"));
            item.addProperty("mock_sub_end", at(m, "end_day"));
            item.addProperty("apply_num", applyNum(mockId, subId));
            item.addProperty("makeup_num", 0);
            item.addProperty("has_report", o.get("has_report").getAsInt());
            JsonArray subjects = new JsonArray();
            int done = 0;
            double score = 0;
            for (JsonElement se : m.getAsJsonArray("subject")) {
                JsonObject subject = se.getAsJsonObject().deepCopy();
                subject.addProperty("mock_id", mockId);
                subject.addProperty("mock_sub_id", subId);
                subject.addProperty("subject_begin", at(m, "begin_day"));
                subject.addProperty("subject_end", at(m, "end_day"));
                subjects.add(subject);
                JsonObject r = signUp == null ? null : subjectResult(userId, subject, signUp);
                if (r != null) {
                    done++;
                    score += r.get("score").getAsDouble();
                }
            }
            item.add("subject", subjects);
            if (signUp != null && signUp.get("mock_sub_id").getAsString().equals(subId)) {
                JsonObject status = new JsonObject();
                status.addProperty("record_id", signUp.get("record_id").getAsString());
                status.addProperty("mock_sub_id", subId);
                status.addProperty("num", done);
                status.addProperty("total", subjects.size());
                status.addProperty("score", String.valueOf(score));
                status.addProperty("status", done > 0 ? 1 : 2);
                item.add("status", status);
            }
            mocklist.add(item);
        }
        o.add("mocklist", mocklist);
        return o;
    }

    /** The exam's mock that has not ended yet. */
    private static JsonObject mockList(String userId, String examId) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject m : mocks(examId)) {
            if (at(m, "end_day") >= now) {
                JsonObject o = new JsonObject();
                o.add("mock", mockBean(m, userId));
                return ok(o);
            }
        }
        return fail("暂无模考");
    }

    /** OtherMockBeanList: the contests of the other exams that haven't ended, each with its exam and the user's sign-up. */
    private static JsonObject otherMocks(String userId, String examId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject m : mocks(null)) {
            String exam = m.get("exam_id").getAsString();
            if (!exam.equals(examId) && at(m, "end_day") >= System.currentTimeMillis() / 1000) {
                JsonObject o = mockBean(m, userId), info = new JsonObject(), signUp = signUpOf(userId, m.get("mock_id").getAsString());
                o.remove("mocklist");
                info.addProperty("id", exam);
                info.addProperty("name", exam(exam).get("name").getAsString());
                o.add("examinfo", info);
                if (signUp != null) {
                    JsonObject record = new JsonObject();
                    record.addProperty("mock_id", m.get("mock_id").getAsString());
                    record.addProperty("record_id", signUp.get("record_id").getAsString());
                    record.addProperty("status", "2");
                    o.add("record", record);
                }
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("mock", list);
        return ok(o);
    }

    private static JsonObject mockDetail(String userId, String mockId) throws IOException {
        JsonObject m = mock(mockId);
        if (m == null) {
            return fail("模考不存在");
        }
        JsonObject o = new JsonObject();
        o.add("mock", mockBean(m, userId));
        return ok(o);
    }

    /** Signs the user up for one sitting of the mock (a later sign-up replaces the earlier sitting). */
    private static synchronized JsonObject signUp(String userId, String mockId, String mockSubId) throws IOException {
        if (userId.isEmpty()) {
            return fail("请先登录");
        }
        JsonObject m = mockId == null ? null : mock(mockId);
        if (m == null) {
            return fail("模考不存在");
        }
        boolean known = false;
        for (JsonElement e : m.getAsJsonArray("mocklist")) {
            known |= e.getAsJsonObject().get("mock_sub_id").getAsString().equals(mockSubId);
        }
        if (!known) {
            return fail("请选择考区");
        }
        if (at(m, "end_day") < System.currentTimeMillis() / 1000) {
            return fail("模考已结束");
        }
        Map<String, JsonObject> mine = SIGN_UPS.computeIfAbsent(userId, k -> new HashMap<>());
        JsonObject signUp = mine.get(mockId);
        if (signUp == null) {
            signUp = new JsonObject();
            signUp.addProperty("record_id", "m" + mockId + "-" + userId);
            signUp.addProperty("time", System.currentTimeMillis() / 1000);
            mine.put(mockId, signUp);
        }
        signUp.addProperty("mock_sub_id", mockSubId);
        JsonObject o = new JsonObject();
        o.addProperty("record_id", signUp.get("record_id").getAsString());
        return ok(o);
    }

    /** The mock and subject of a mock_subject_id: {mock, subject}, or null. */
    private static JsonObject[] mockSubject(String mockSubjectId) throws IOException {
        for (JsonObject m : mocks(null)) {
            for (JsonElement se : m.getAsJsonArray("subject")) {
                if (se.getAsJsonObject().get("mock_subject_id").getAsString().equals(mockSubjectId)) {
                    return new JsonObject[]{m, se.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The cover of a mock's objective subject: the paper's blocks and open attempt (PracticeRoutes), with the sitting's record and the mock's titles and time. */
    private static JsonObject mockPaperBlocks(String userId, String mockSubjectId) throws IOException {
        JsonObject[] ms = mockSubject(mockSubjectId);
        JsonObject signUp = ms == null ? null : signUpOf(userId, ms[0].get("mock_id").getAsString());
        if (signUp == null) {
            return fail(ms == null ? "模考科目不存在" : "请先报名");
        }
        JsonObject answer = PracticeRoutes.paperBlocks(userId, ms[1].get("paper_id").getAsString());
        if (answer.get("retcode").getAsInt() != 0) {
            return answer;
        }
        JsonObject data = answer.getAsJsonObject("data");
        // the mock cover starts the whole paper (one block "0")
        JsonObject whole = new JsonObject();
        int total = 0;
        int done = 0;
        for (JsonElement e : data.getAsJsonArray("list")) {
            total += e.getAsJsonObject().get("totalCount").getAsInt();
            done += e.getAsJsonObject().get("doneCount").getAsInt();
        }
        whole.addProperty("blockId", "0");
        whole.addProperty("name", ms[1].get("title").getAsString());
        whole.addProperty("totalCount", total);
        whole.addProperty("doneCount", done);
        JsonArray list = new JsonArray();
        list.add(whole);
        data.add("list", list);
        data.addProperty("record_sub_id", signUp.get("record_id").getAsString() + "-" + mockSubjectId);
        data.addProperty("mock_subject_id", mockSubjectId);
        data.addProperty("mock_title", ms[0].get("title").getAsString());
        data.addProperty("mock_sub_title", "");
        data.addProperty("mock_subject_title", ms[1].get("title").getAsString());
        data.addProperty("duration", ms[1].get("duration").getAsInt() * 60);
        if (ms[0].has("mock_desc")) {
            data.add("content", ms[0].get("mock_desc"));   // the notes before answering
        }
        return answer;
    }

    /** The mock subject's report (MockReportBean): the user's paper result of the sitting (record_sub_id) with its place among everyone who submitted it. */
    static JsonObject mockReport(String recordSubId, String mockSubjectId) throws IOException {
        JsonObject[] ms = mockSubject(mockSubjectId);
        if (ms == null) {
            return fail("模考科目不存在");
        }
        String mockId = ms[0].get("mock_id").getAsString();
        String paperId = ms[1].get("paper_id").getAsString();
        String userId = null;
        JsonObject signUp = null;
        synchronized (TikuRoutes.class) {
            for (Map.Entry<String, Map<String, JsonObject>> e : SIGN_UPS.entrySet()) {
                JsonObject s = e.getValue().get(mockId);
                if (s != null && (s.get("record_id").getAsString() + "-" + mockSubjectId).equals(recordSubId)) {
                    userId = e.getKey();
                    signUp = s;
                }
            }
        }
        JsonObject r = userId == null ? null : subjectResult(userId, ms[1], signUp);
        if (r == null) {
            return fail("暂无模考报告");
        }
        boolean essay = ms[1].has("paper_pattern") && ms[1].get("paper_pattern").getAsInt() == 2;
        JsonObject answer = essay ? EssayRoutes.report(recordSubId)   // an essay subject: its sitting's record (record_sub_id)
                : PracticeRoutes.report(paperId, r.get("record_id").getAsString());
        if (answer.get("retcode").getAsInt() == 0) {
            JsonObject data = answer.getAsJsonObject("data");
            data.addProperty("mock_id", Integer.parseInt(mockId));
            data.addProperty("mock_title", ms[0].get("title").getAsString());
            data.addProperty("mock_subject_id", mockSubjectId);
            data.addProperty("mock_sub_title", "");
            data.addProperty("mock_subject_title", ms[1].get("title").getAsString());
            data.addProperty("title", ms[1].get("title").getAsString());
            if (!essay) {
                data.addProperty("objective_question_num", data.get("total_question_num").getAsInt());
                data.addProperty("paper_pattern", 1);
            }
            data.addProperty("mock_category", 1);
            data.add("pay_goods_spu_id", ms[1].get("pay_goods_spu_id"));   // the subject's manual-correction goods, where it has one
            // the class mock's report (MockSdkReportActivity) reads the teacher's remarks under these names
            data.addProperty("is_show_global_zuoye_dianping", data.get("is_show_global_comment").getAsInt());
            for (JsonElement be : data.getAsJsonArray("list")) {
                be.getAsJsonObject().addProperty("is_show_zuoye_dianping", be.getAsJsonObject().get("is_show_comment").getAsInt());
            }
        }
        return answer;
    }

    /** The paper hand-in of a mock subject's sitting, by its record_sub_id (the sign-up's record_id + "-" + mock_subject_id), or null. */
    static JsonObject sittingResult(String recordSubId) throws IOException {
        for (JsonObject m : mocks(null)) {
            for (JsonElement se : m.getAsJsonArray("subject")) {
                String userId = null;
                JsonObject signUp = null;
                synchronized (TikuRoutes.class) {
                    for (Map.Entry<String, Map<String, JsonObject>> e : SIGN_UPS.entrySet()) {
                        JsonObject s = e.getValue().get(m.get("mock_id").getAsString());
                        if (s != null && (s.get("record_id").getAsString() + "-" + se.getAsJsonObject().get("mock_subject_id").getAsString()).equals(recordSubId)) {
                            userId = e.getKey();
                            signUp = s;
                        }
                    }
                }
                if (userId != null) {
                    return subjectResult(userId, se.getAsJsonObject(), signUp);
                }
            }
        }
        return null;
    }

    /** Starts a subject of the mock the user signed up for (MockJoinResponseBean). */
    private static synchronized JsonObject joinMock(String userId, String mockId, String mockSubjectId) {
        JsonObject signUp = signUpOf(userId, mockId);
        if (signUp == null) {
            return fail("请先报名");
        }
        if (!signUp.has("joined")) {
            signUp.add("joined", new JsonObject());
        }
        if (!signUp.getAsJsonObject("joined").has(mockSubjectId)) {   // when the user began the subject: its time counts from it
            signUp.getAsJsonObject("joined").addProperty(mockSubjectId, System.currentTimeMillis() / 1000);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("mock_subject_id", mockSubjectId);
        o.addProperty("record_sub_id", signUp.get("record_id").getAsString() + "-" + mockSubjectId);
        return ok(o);
    }

    /** MockTotalReportResponseBean: the user's total over the mock's subjects against everyone who sat it. */
    private static JsonObject mockResult(String userId, String mockId) throws IOException {
        JsonObject m = mockId == null ? null : mock(mockId);
        if (m == null) {
            return fail("模考不存在");
        }
        Map<String, double[]> totals = new HashMap<>();
        double full = 0;
        int subjects = 0;
        for (JsonElement se : m.getAsJsonArray("subject")) {
            subjects++;
            full += se.getAsJsonObject().get("score").getAsDouble();
            for (String u : users()) {
                JsonObject signUp = signUpOf(u, mockId);
                JsonObject r = signUp == null ? null : subjectResult(u, se.getAsJsonObject(), signUp);
                if (r != null) {
                    double[] t = totals.computeIfAbsent(u, k -> new double[2]);
                    t[0] += r.get("score").getAsDouble();
                    t[1]++;
                }
            }
        }
        double[] mine = totals.get(userId);
        if (mine == null) {
            return fail("暂无成绩");
        }
        double max = 0;
        double sum = 0;
        int lower = 0;
        for (double[] t : totals.values()) {
            max = Math.max(max, t[0]);
            sum += t[0];
            lower += t[0] < mine[0] ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_score", String.valueOf(full));
        o.addProperty("score", String.valueOf(mine[0]));
        o.addProperty("enabled_score", String.valueOf(mine[0]));
        o.addProperty("num", (int) mine[1]);
        o.addProperty("total", subjects);
        o.addProperty("total_num", totals.size());
        o.addProperty("greater_num", lower);
        o.addProperty("max", String.valueOf(max));
        o.addProperty("avg", String.valueOf(Math.round(sum * 10 / totals.size()) / 10.0));
        return ok(o);
    }

    /** The subjects of the user's sign-up: MockStatusResponseBean.StatusBean (status 1 done, 0 not yet). */
    private static JsonArray subjectStatuses(String userId, JsonObject m, JsonObject signUp) {
        JsonArray list = new JsonArray();
        for (JsonElement se : m.getAsJsonArray("subject")) {
            JsonObject subject = se.getAsJsonObject();
            JsonObject r = subjectResult(userId, subject, signUp);
            JsonObject info = new JsonObject();
            info.addProperty("score", subject.get("score").getAsString());
            info.addProperty("title", subject.get("title").getAsString());
            info.addProperty("mock_subject_id", subject.get("mock_subject_id").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("mock_id", m.get("mock_id").getAsInt());
            o.addProperty("mock_subject_id", subject.get("mock_subject_id").getAsString());
            o.addProperty("record_id", signUp.get("record_id").getAsString());
            o.addProperty("record_sub_id", signUp.get("record_id").getAsString() + "-" + subject.get("mock_subject_id").getAsString());
            // a submitted essay waits for its correction: status 2 (scoring), no objective result
            boolean essay = subject.has("paper_pattern") && subject.get("paper_pattern").getAsInt() == 2;
            o.addProperty("status", r == null ? 0 : essay ? 2 : 4);
            o.addProperty("score", r == null ? "" : String.valueOf(r.get("score").getAsDouble()));
            JsonElement joined = signUp.has("joined") ? signUp.getAsJsonObject("joined").get(subject.get("mock_subject_id").getAsString()) : null;
            o.addProperty("join_time", joined != null ? joined.getAsLong() : r == null ? 0 : r.get("submit_time").getAsLong());
            o.addProperty("is_response", r == null || essay ? 0 : 1);
            o.add("subjectinfo", info);
            list.add(o);
        }
        return list;
    }

    private static JsonObject subjectStatus(String recordId) throws IOException {
        synchronized (TikuRoutes.class) {
            for (Map.Entry<String, Map<String, JsonObject>> user : SIGN_UPS.entrySet()) {
                for (Map.Entry<String, JsonObject> e : user.getValue().entrySet()) {
                    if (e.getValue().get("record_id").getAsString().equals(recordId)) {
                        JsonObject o = new JsonObject();
                        JsonArray begun = new JsonArray();   // the subjects the user began (joinMock) or handed in
                        for (JsonElement st : subjectStatuses(user.getKey(), mock(e.getKey()), e.getValue())) {
                            if (st.getAsJsonObject().get("join_time").getAsLong() > 0) {
                                begun.add(st);
                            }
                        }
                        o.add("status", begun);
                        return ok(o);
                    }
                }
            }
        }
        return fail("报名记录不存在");
    }

    /** MockTrackingDataBean: the begun mocks of the exam the user signed up for, newest first, numbered by sitting (第N期) from the oldest; each subject with the user's score or its make-up. */
    private static JsonObject track(String userId, String examId, int page, int size) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> begun = new ArrayList<>();
        for (JsonObject m : mocks(examId)) {
            if (at(m, "begin_day") <= now) {
                begun.add(m);
            }
        }
        begun.sort(Comparator.comparingLong((JsonObject m) -> at(m, "begin_day")));
        JsonArray rows = new JsonArray();
        for (int no = begun.size(); no >= 1; no--) {
            JsonObject m = begun.get(no - 1);
            String mockId = m.get("mock_id").getAsString();
            JsonObject signUp = signUpOf(userId, mockId);
            if (signUp == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("mock_id", mockId);
            row.addProperty("mock_sub_id", signUp.get("mock_sub_id").getAsString());
            row.addProperty("track_no", String.valueOf(no));
            row.addProperty("mock_title", m.get("title").getAsString());
            row.addProperty("mock_sub_title", "");
            row.addProperty("mock_begin", at(m, "begin_day"));
            row.addProperty("mock_end", at(m, "end_day"));
            JsonObject total = mockResult(userId, mockId);
            boolean scored = total.get("retcode").getAsInt() == 0;
            JsonObject d = scored ? total.getAsJsonObject("data") : null;
            row.addProperty("total_score", scored ? d.get("score").getAsString() : "-");
            row.addProperty("avg_score", scored ? d.get("avg").getAsString() : "-");
            row.addProperty("rank", scored ? String.valueOf(d.get("total_num").getAsInt() - d.get("greater_num").getAsInt()) : "-");
            row.addProperty("total_user", scored ? d.get("total_num").getAsString() : "-");
            JsonArray subjects = new JsonArray();
            for (JsonElement se : m.getAsJsonArray("subject")) {
                JsonObject subject = se.getAsJsonObject();
                JsonObject r = subjectResult(userId, subject, signUp);
                JsonObject o = new JsonObject();
                o.addProperty("id", subject.get("mock_subject_id").getAsString());
                o.addProperty("title", subject.get("title").getAsString());
                o.addProperty("group_id", 0);
                o.addProperty("score", r == null ? "-" : String.valueOf(r.get("score").getAsDouble()));
                double sum = 0;
                int n = 0;
                for (String u : users()) {
                    JsonObject us = signUpOf(u, mockId);
                    JsonObject ur = us == null ? null : subjectResult(u, subject, us);
                    if (ur != null) {
                        sum += ur.get("score").getAsDouble();
                        n++;
                    }
                }
                o.addProperty("avg_score", n == 0 ? "-" : String.valueOf(Math.round(sum * 10 / n) / 10.0));
                o.addProperty("is_submit", r == null ? "0" : "1");
                o.addProperty("record_sub_id", signUp.get("record_id").getAsString() + "-" + subject.get("mock_subject_id").getAsString());
                o.add("blocks", new JsonArray());
                subjects.add(o);
            }
            row.add("subjects", subjects);
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("list", list);
        return ok(o);
    }

    /** Ended mocks of the exam, newest first (joinedOnly: those the user signed up for), with the user's subjects. */
    private static JsonObject pastMocks(String userId, String examId, boolean joinedOnly, int page, int size) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject m : mocks(examId)) {
            if (at(m, "end_day") < now && (!joinedOnly || signUpOf(userId, m.get("mock_id").getAsString()) != null)) {
                past.add(m);
            }
        }
        past.sort(Comparator.comparingLong((JsonObject m) -> at(m, "end_day")).reversed());
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(past.size(), page * size); i++) {
            JsonObject m = past.get(i);
            JsonObject o = mockBean(m, userId);
            o.remove("mocklist");
            JsonObject signUp = signUpOf(userId, m.get("mock_id").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("total", applyNum(m.get("mock_id").getAsString(), null));
            o.add("record", record);
            o.add("subject", signUp == null ? new JsonArray() : subjectStatuses(userId, m, signUp));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("mock", list);
        return ok(o);
    }

    /** PdfLocalIsjoin: type 1 a paper (subType 1 to answer, 2 done); type 2 a mock subject (1 not signed up, 2 not open, 3 open, 4 done). */
    static JsonObject isJoin(String userId, String mockSubjectId, String paperId) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("paper_id", paperId);
        if (mockSubjectId == null || mockSubjectId.isEmpty() || "null".equals(mockSubjectId)) {
            JsonObject subject = new JsonObject();
            subject.addProperty("paper_id", paperId == null ? "" : paperId);
            o.addProperty("type", 1);
            o.addProperty("subType", subjectResult(userId, subject, null) == null ? 1 : 2);
            return ok(o);
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject m : mocks(null)) {
            for (JsonElement se : m.getAsJsonArray("subject")) {
                JsonObject subject = se.getAsJsonObject();
                if (!subject.get("mock_subject_id").getAsString().equals(mockSubjectId)) {
                    continue;
                }
                JsonObject signUp = signUpOf(userId, m.get("mock_id").getAsString());
                o.addProperty("type", 2);
                o.addProperty("mock_id", m.get("mock_id").getAsString());
                o.addProperty("mock_subject_id", mockSubjectId);
                o.addProperty("paper_id", subject.get("paper_id").getAsString());
                int sub = signUp == null ? 1 : subjectResult(userId, subject, signUp) != null ? 4 : at(m, "begin_day") <= now && now <= at(m, "end_day") ? 3 : 2;
                o.addProperty("subType", sub);
                if (signUp != null) {
                    o.addProperty("record_id", signUp.get("record_id").getAsString());
                }
                return ok(o);
            }
        }
        return fail("模考科目不存在");
    }

    // ---- the SDK's user, the home page: score, recommended and recent books, the bookshelf

    /**
     * The tiku user of a phone (the stand-in's user of that phone, added on first use), with a login token and the chosen exam.
     * The host app hands over its login token in place of a phone (SdkSessionManager.onUserInfoLoaded): that login's user.
     */
    private static JsonObject register(String phone) throws IOException {
        if (!StandInServer.validPhone(phone) && StandInServer.userOf(phone) != null) {
            phone = StandInServer.userOf(phone);
        }
        if (!StandInServer.validPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        JsonObject user = StandInServer.user(phone);
        if (user == null) {
            user = StandInServer.addUser(phone);
        }
        String userId = user.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("phone", phone);
        info.addProperty("nickname", StandInServer.str(user, "nickName"));
        info.addProperty("avatar", StandInServer.str(user, "headImg"));
        info.addProperty("user_exist", "1");
        List<String> exams;
        synchronized (TikuRoutes.class) {
            exams = new ArrayList<>(USER_EXAMS.getOrDefault(userId, new ArrayList<>()));
        }
        if (!exams.isEmpty()) {
            JsonObject x = exam(exams.get(0));
            info.addProperty("exam_id", exams.get(0));
            info.addProperty("exam_area", x.get("name").getAsString());
            info.addProperty("exam_type", x.has("exam_type") ? x.get("exam_type").getAsString() : "");
        }
        String token = StandInServer.loginInfo(user, 1).getAsJsonObject("data").get("token").getAsString();
        synchronized (TikuRoutes.class) {
            TOKEN_USERS.put(token, userId);
        }
        info.addProperty("code", token);   // the youke auth code is asked for with it (youke/authCode)
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("userinfo", info);
        return ok(data);
    }

    /** Whether the user's exam is still offered (CityOutResponseBean): count = the user's chosen exams. */
    private static synchronized JsonObject itemInfo(String userId, String examId) throws IOException {
        List<String> exams = USER_EXAMS.getOrDefault(userId, new ArrayList<>());
        JsonObject o = new JsonObject();
        o.addProperty("if_exist", examId != null && exam(examId) != null ? 1 : 0);
        o.addProperty("count", exams.size());
        o.addProperty("exam_type", examId != null && exam(examId) != null && exam(examId).has("exam_type") ? exam(examId).get("exam_type").getAsString() : "");
        return ok(o);
    }

    /** The head of the home page: questions answered today and in all, days studied (MainPageUserScoreInfo under "info"). */
    private static JsonObject userScore(String userId) throws IOException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        Set<String> days = new HashSet<>();
        int todayCount = 0;
        List<JsonObject> answered = answered(userId);
        for (JsonObject r : answered) {
            String d = day.format(new Date(r.get("time").getAsLong() * 1000));
            days.add(d);
            if (d.equals(today)) {
                todayCount++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("today", String.valueOf(todayCount));
        info.addProperty("total", String.valueOf(answered.size()));
        info.addProperty("study_days", String.valueOf(days.size()));
        info.addProperty("encourage", "书到用时方恨少，事非经过不知难");
        info.addProperty("has_ai_practice", 0);
        info.addProperty("has_position", 0);
        info.addProperty("has_cup", 0);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return ok(data);
    }

    /** The exam's books the user answered in, the last handed in first. */
    private static List<JsonObject> recentBooks(String userId, String examId) throws IOException {
        List<JsonObject> recent = new ArrayList<>();
        for (String id : BooksRoutes.bookIds(examId)) {
            JsonObject book = BooksRoutes.summary(userId, id);
            if (book.get("done_count").getAsInt() > 0) {
                recent.add(book);
            }
        }
        recent.sort((a, b) -> Long.compare(BooksRoutes.handedIn(userId, b.get("practice_id").getAsString()),
                BooksRoutes.handedIn(userId, a.get("practice_id").getAsString())));
        return recent;
    }

    /** The recent books, 10 a page (RecentStudyBean). */
    private static JsonObject recentPractice(String userId, String examId, int page) throws IOException {
        List<JsonObject> recent = recentBooks(userId, examId);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * 10; i < recent.size() && list.size() < 10; i++) {
            list.add(recent.get(i));
        }
        return ok(list);
    }

    /** The exam's last book answered in (the rest under 查看更多) and the recommended ones (every book of the exam), with the user's counts. */
    private static JsonObject indexPractice(String userId, String examId) throws IOException {
        JsonArray recommend = new JsonArray();
        for (String id : BooksRoutes.bookIds(examId)) {
            recommend.add(BooksRoutes.summary(userId, id));
        }
        List<JsonObject> books = recentBooks(userId, examId);
        JsonArray recent = new JsonArray();
        if (!books.isEmpty()) {
            recent.add(books.get(0));
        }
        JsonObject recentObj = new JsonObject();
        recentObj.add("list", recent);
        recentObj.addProperty("ifMore", books.size() > 1 ? 1 : 0);
        JsonObject data = new JsonObject();
        data.addProperty("has_ai_practice", 0);
        data.addProperty("shelf_if_null", recommend.size() == 0 ? 1 : 0);
        data.add("recent", recentObj);
        data.add("recommend", recommend);
        data.addProperty("description", "更多精选练习册等你发掘");
        return ok(data);
    }

    /** The exam's bookshelves (PracticeShelfLevel). */
    private static JsonArray shelves(String examId) throws IOException {
        JsonArray shelves = new JsonArray();
        for (JsonElement e : tiku().getAsJsonArray("shelves")) {
            if (e.getAsJsonObject().get("exam_id").getAsString().equals(examId)) {
                shelves.add(e);
            }
        }
        return shelves;
    }

    /** The books of a shelf by category (ExerciseSubCategory with the books in children). */
    private static JsonObject shelfBooks(String userId, String shelfId) throws IOException {
        JsonArray categories = new JsonArray();
        for (JsonElement e : tiku().getAsJsonArray("shelves")) {
            JsonObject shelf = e.getAsJsonObject();
            if (!shelf.get("shelf_id").getAsString().equals(shelfId)) {
                continue;
            }
            for (JsonElement ce : shelf.getAsJsonArray("categories")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("shelf_id", c.get("shelf_id").getAsString());
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("desc", c.get("desc").getAsString());
                JsonArray children = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("books")) {
                    children.add(BooksRoutes.summary(userId, id.getAsString()));
                }
                o.add("children", children);
                categories.add(o);
            }
        }
        return ok(categories);
    }
}
