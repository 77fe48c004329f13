// Stand-in backend for the objective practice engine (P05): papers and questions from practice.json,
// the answers saved while practising, the submitted paper's score, wrong list and ranking
// (ExamApiService under apiv3/, envelope {retcode:0, message, data} read by unnamed.JsonResponseHandler),
// and the object upload (POST /upload/object, BaseJson code 200).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PracticeRoutes {
    private static final String API = "/apiv3/";
    /** user id + "/" + paper id -> question id -> saved answer record (user_answer, is_signed, duration) */
    private static final Map<String, Map<String, JsonObject>> ANSWERS = new HashMap<>();
    /** paper id -> user id -> submitted result (score, correct ids …), in submit order */
    private static final Map<String, Map<String, JsonObject>> RESULTS = new HashMap<>();
    /** record id -> user id + "/" + paper id of its submission */
    private static final Map<String, String> RECORDS = new HashMap<>();
    /** uploaded objects: object key -> bytes */
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();

    private PracticeRoutes() {
    }

    /** The saved answers and the submitted results, read by TikuRoutes (wrong questions, reports); lock on PracticeRoutes.class. */
    static Map<String, Map<String, JsonObject>> answers() { return ANSWERS; }
    static Map<String, Map<String, JsonObject>> results() { return RESULTS; }

    public static void register() {
        StandInServer.route(API + "mock/submit/getPaperQuestionsJson", (q, b, t) -> paperQuestions(s(b, "user_id"), s(b, "paper_id")));
        StandInServer.route(API + "practice/paper", (q, b, t) -> paperJson(q.get("paper_id")));
        StandInServer.route(API + "user/exercise/submitPaperRecord", (q, b, t) -> saveRecords(s(b, "data")));
        StandInServer.route(API + "user/exercise/checkSubmit", (q, b, t) -> answer(0, "success", null));
        StandInServer.route(API + "user/exercise/submitPaper", (q, b, t) -> submitPaper(s(b, "user_id"), s(b, "paper_id"), s(b, "record_id"), s(b, "duration")));
        StandInServer.route(API + "user/exercise/getNormalPaperReport", (q, b, t) -> report(s(b, "orgin_id"), s(b, "record_id")));
        StandInServer.route(API + "examine/index/getExamineOrder", (q, b, t) -> rank(s(b, "user_id"), s(b, "examine_id")));
        StandInServer.route("/upload/object", (q, b, t) -> upload(s(b, "object_key"), s(b, "data")));
    }

    private static String s(JsonObject o, String key) {
        String v = o == null ? null : StandInServer.str(o, key);
        return v == null ? "" : v;
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject paper(String paperId) throws IOException {
        JsonObject papers = StandInServer.data("practice.json").getAsJsonObject().getAsJsonObject("papers");
        return paperId == null || !papers.has(paperId) ? null : papers.getAsJsonObject(paperId);
    }

    /** Where the questions are (a practice paper, or an essay paper of essay.json), and the user's answers saved so far. */
    private static JsonObject paperQuestions(String userId, String paperId) throws IOException {
        boolean essay = paper(paperId) == null && StandInServer.data("essay.json").getAsJsonObject().getAsJsonObject("papers").has(paperId);
        if (paper(paperId) == null && !essay) {
            return answer(1, "试卷不存在", null);
        }
        JsonArray records = new JsonArray();
        for (JsonObject saved : ANSWERS.getOrDefault(userId + "/" + paperId, new HashMap<>()).values()) {
            records.add(saved);
        }
        JsonObject data = new JsonObject();
        data.addProperty("json_url", (essay ? "essay/paper?paper_id=" : "practice/paper?paper_id=") + paperId);
        data.add("exer_recode", records);
        return answer(0, "success", data);
    }

    /** The paper's questions, raw JSON {"question":[...]} as the app fetches it from json_url. */
    private static JsonObject paperJson(String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        JsonObject o = new JsonObject();
        o.add("question", paper == null ? new JsonArray() : paper.getAsJsonArray("question"));
        return o;
    }

    /** Keeps every question of the saved records (the latest answer of each question wins). */
    private static synchronized JsonObject saveRecords(String data) {
        JsonElement parsed = JsonParser.parseString(data.isEmpty() ? "[]" : data);
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        for (JsonElement e : list) {
            JsonObject record = e.getAsJsonObject();
            String key = s(record, "user_id") + "/" + s(record, "orgin_id");
            Map<String, JsonObject> answers = ANSWERS.computeIfAbsent(key, k -> new LinkedHashMap<>());
            JsonArray questions = record.has("questions") && record.get("questions").isJsonArray() ? record.getAsJsonArray("questions") : new JsonArray();
            for (JsonElement qe : questions) {
                JsonObject question = qe.getAsJsonObject();
                JsonObject saved = new JsonObject();
                saved.addProperty("question_id", s(question, "question_id"));
                saved.addProperty("user_answer", s(question, "user_answer"));
                saved.addProperty("is_signed", question.has("is_signed") ? question.get("is_signed").getAsInt() : 0);
                saved.addProperty("duration", question.has("duration") ? question.get("duration").getAsLong() : 0);
                answers.put(s(question, "question_id"), saved);
            }
        }
        return answer(0, "success", null);
    }

    /** Scores the saved answers against the paper's right choices and keeps the result. */
    private static synchronized JsonObject submitPaper(String userId, String paperId, String recordId, String duration) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return answer(1, "试卷不存在", null);
        }
        Map<String, JsonObject> answers = ANSWERS.getOrDefault(userId + "/" + paperId, new HashMap<>());
        JsonArray wrong = new JsonArray();
        JsonArray all = new JsonArray();
        int correct = 0;
        double score = 0;
        double full = 0;
        for (JsonElement qe : paper.getAsJsonArray("question")) {
            JsonObject question = qe.getAsJsonObject();
            double points = Double.parseDouble(s(question, "score"));
            full += points;
            JsonObject saved = answers.get(s(question, "question_id"));
            boolean right = saved != null && rightAnswer(question).equals(sorted(s(saved, "user_answer")));
            JsonObject item = new JsonObject();
            item.addProperty("question_id", s(question, "question_id"));
            item.addProperty("question_number", question.get("question_number").getAsInt());
            item.addProperty("form", question.get("form").getAsInt());
            item.addProperty("record_id", recordId);
            all.add(item);
            if (right) {
                correct++;
                score += points;
            } else {
                wrong.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("user_id", userId);
        result.addProperty("record_id", recordId);
        result.addProperty("mock_title", s(paper, "title"));
        result.addProperty("total_question_num", all.size());
        result.addProperty("correct_num", correct);
        result.addProperty("score", score);
        result.addProperty("full_score", full);
        result.addProperty("total_score", fmt(score));
        result.addProperty("enabled_score", score);
        result.addProperty("duration", duration.isEmpty() ? 0 : Long.parseLong(duration));
        result.addProperty("submit_time", System.currentTimeMillis() / 1000);
        result.add("wrong_id", wrong);
        result.add("all_id", all);
        RESULTS.computeIfAbsent(paperId, k -> new LinkedHashMap<>()).put(userId, result);
        RECORDS.put(recordId, userId + "/" + paperId);
        return answer(0, "交卷成功", null);
    }

    /** The right choices' ids, sorted and comma-joined, e.g. "9,10,11". */
    private static String rightAnswer(JsonObject question) {
        List<String> ids = new ArrayList<>();
        for (JsonElement ce : question.getAsJsonArray("choices")) {
            JsonObject choice = ce.getAsJsonObject();
            if (choice.get("is_correct").getAsInt() == 1) {
                ids.add(s(choice, "choice_id"));
            }
        }
        return sorted(String.join(",", ids));
    }

    private static String sorted(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        list.sort(null);
        return String.join(",", list);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The submitted result with the user's place among everyone who submitted the paper. */
    private static synchronized JsonObject report(String paperId, String recordId) {
        String key = RECORDS.get(recordId);
        if (key != null) {
            paperId = key.substring(key.indexOf('/') + 1);
        }
        Map<String, JsonObject> results = RESULTS.get(paperId);
        JsonObject mine = null;
        if (results != null) {
            // without a known record id, the latest submission of the paper
            for (JsonObject r : results.values()) {
                mine = r;
            }
            if (key != null) {
                mine = results.get(key.substring(0, key.indexOf('/')));
            }
        }
        if (mine == null) {
            return answer(1, "暂无作答报告", null);
        }
        int lower = 0;
        for (JsonObject r : results.values()) {
            if (r.get("score").getAsDouble() < mine.get("score").getAsDouble()) {
                lower++;
            }
        }
        JsonObject data = mine.deepCopy();
        data.addProperty("total_user", results.size());
        data.addProperty("defeated_user", lower);
        data.addProperty("greater_num", lower);
        data.addProperty("defeat", results.size() == 0 ? "0" : fmt(Math.round(lower * 1000.0 / results.size()) / 10.0));
        return answer(0, "success", data);
    }

    /** Everyone who submitted the paper (examine id), by score: first, those above and below the user, the user. */
    private static synchronized JsonObject rank(String userId, String paperId) {
        List<JsonObject> ranked = new ArrayList<>(RESULTS.getOrDefault(paperId, new HashMap<>()).values());
        ranked.sort((a, c) -> Double.compare(c.get("score").getAsDouble(), a.get("score").getAsDouble()));
        if (ranked.isEmpty()) {
            return answer(1, "暂无排名", null);
        }
        JsonArray greater = new JsonArray();
        JsonArray less = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject entry = rankEntry(ranked.get(i), paperId, i + 1);
            if (userId.equals(s(ranked.get(i), "user_id"))) {
                self = entry;
            } else if (self == null) {
                greater.add(entry);
            } else {
                less.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("first", rankEntry(ranked.get(0), paperId, 1));
        data.add("greater", greater);
        data.add("less", less);
        if (self != null) {
            data.add("self", self);
        }
        return answer(0, "success", data);
    }

    private static JsonObject rankEntry(JsonObject result, String paperId, int sort) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", s(result, "user_id"));
        user.addProperty("nickname", "考生" + s(result, "user_id"));
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", s(result, "user_id"));
        entry.addProperty("examine_id", paperId);
        entry.addProperty("score", s(result, "total_score"));
        entry.addProperty("sort", String.valueOf(sort));
        entry.add("userinfo", user);
        return entry;
    }

    private static synchronized JsonObject upload(String objectKey, String data) {
        if (objectKey.isEmpty() || data.isEmpty()) {
            return StandInServer.fail("object_key 和 data 不能为空");
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return StandInServer.fail("data 不是 base64");
        }
        OBJECTS.put(objectKey, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("object_key", objectKey);
        o.addProperty("size", bytes.length);
        return StandInServer.ok(o);
    }
}
