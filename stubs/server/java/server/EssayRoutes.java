// Stand-in backend for essay (申论) practice: the essay papers and their reference answers
// from essay.json, the answers a user saves and submits (typed, or photographed answer sheets),
// the correction status of a submitted record, and the analysis page built from them; the user's
// bought manual-correction rights (times left) and the corrections they were used on
// (ExamApiService under apiv3/, envelope {retcode:0, message, data} read by unnamed.JsonResponseHandler).
// No text recognition runs here: a photographed sheet is reported as not recognized (status 4),
// so the user types the answer in, and the teacher corrects only what essay.json "released" names: else a record stays "correcting".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class EssayRoutes {
    private static final String API = "/apiv3/";
    /** record id -> the record: user_id, paper_id, mock_subject_id, submitted, answers (question id -> answer), sheets (question id -> image keys) */
    private static final Map<String, JsonObject> RECORDS = new HashMap<>();
    /** right id -> times used; record id/question id -> the right used on it (a correction pending) */
    private static final Map<String, Integer> USED = new HashMap<>();
    private static final Map<String, String> CORRECTIONS = new HashMap<>();
    /** correction (record id + "/" + question id) -> the origin it was sent from (1: a paper of the question bank) */
    private static final Map<String, String> ORIGINS = new HashMap<>();
    /** user id + "/" + paper id -> the record of the essay paper attempt not yet submitted */
    private static final Map<String, String> OPEN = new HashMap<>();
    private static int nextRecord = 9001;

    private EssayRoutes() {
    }

    public static void register() {
        StandInServer.route(API + "essay/paper", (q, b, t) -> paperJson(q.get("paper_id")));
        StandInServer.route(API + "essay/analysis", (q, b, t) -> analysisJson(q.get("paper_id")));
        StandInServer.route(API + "mock/Aicheck/submitMockExpounding", (q, b, t) -> saveAnswers(s(b, "data")));
        StandInServer.route(API + "mock/Answersheet/submitSubjectiveAnswerSheet", (q, b, t) -> answerSheet(s(b, "data")));
        StandInServer.route(API + "mock/Answersheet/getOfflineSubjectIndex", (q, b, t) -> sheetState(s(b, "origin_id"), s(b, "user_id"), s(b, "record_id")));
        StandInServer.route(API + "mock/Answersheet/getAnswerSheetSubjectiveText", (q, b, t) -> recognizedText());
        StandInServer.route(API + "mock/Aicheck/getImageInfo", (q, b, t) -> photoText(s(b, "question_id"), s(b, "image")));
        StandInServer.route(API + "mock/Mockaicheck/finishResponse", (q, b, t) -> submitRecord(s(b, "record_id"), s(b, "user_id"), s(b, "mock_subject_id")));
        StandInServer.route(API + "mock/submit/submitPaper", (q, b, t) -> submitSubject(s(b, "user_id"), s(b, "mock_subject_id")));
        StandInServer.route(API + "mock/Aicheck/getExpoundingStepExplain", (q, b, t) -> RECORDS.containsKey(s(b, "record_id")) ? analysis(s(b, "record_id")) : BooksRoutes.explain(s(b, "record_id"), s(b, "question_ids")));
        StandInServer.route(API + "mock/Aicheckfornwn/getExpoundingStepExplain", (q, b, t) -> analysis(s(b, "record_id")));
        StandInServer.route(API + "correcting/manual/getUsableRights", (q, b, t) -> usableRights(StandInServer.userOf(t), s(b, "mock_id"), s(b, "type")));
        StandInServer.route(API + "examine/expounding/getExpoundingPaperBlocks", (q, b, t) -> paperCover(s(b, "user_id"), s(b, "paper_id")));
        StandInServer.route(API + "mock/MockAiCheck/getMockPaperCover", (q, b, t) -> mockCover(s(b, "record_id"), s(b, "user_id"), s(b, "mock_subject_id")));
        StandInServer.route(API + "correcting/manual/getPurchaseStatus", (q, b, t) -> purchaseStatus(t == null ? StandInServer.lastSignedIn() : StandInServer.userOf(t), s(b, "spu_id")));   // the exercise SDK sends no token
        StandInServer.route(API + "correcting/manual/getRightType", (q, b, t) -> rights(StandInServer.userOf(t), null, true));
        StandInServer.route(API + "correcting/manual/getRightList", (q, b, t) -> page(rights(StandInServer.userOf(t), s(b, "type"), false), s(b, "page"), s(b, "pagesize")));
        StandInServer.route(API + "correcting/manual/getCorrectList", (q, b, t) -> page(corrections(StandInServer.userOf(t)), s(b, "page"), s(b, "pagesize")));
        StandInServer.route(API + "correcting/manual/newCorrect", (q, b, t) -> newCorrect(StandInServer.userOf(t), s(b, "right_id"), s(b, "record_id"), s(b, "question_id"), s(b, "origin")));
        StandInServer.route(API + "correcting/manual/getManualCorrectReport", (q, b, t) -> manualReport(s(b, "id")));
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
        JsonObject papers = StandInServer.data("essay.json").getAsJsonObject().getAsJsonObject("papers");
        return paperId == null || !papers.has(paperId) ? null : papers.getAsJsonObject(paperId);
    }

    static boolean isEssay(String paperId) throws IOException {
        return paper(paperId) != null;
    }

    /** The user's latest submitted record of the essay paper as a mock subject result {score, submit_time} (no score until corrected), or null. */
    static synchronized JsonObject result(String userId, String paperId) {
        JsonObject latest = null;
        for (JsonObject record : RECORDS.values()) {
            if (s(record, "user_id").equals(userId) && s(record, "paper_id").equals(paperId) && record.get("submitted").getAsBoolean()
                    && (latest == null || latest.get("submit_time").getAsLong() <= record.get("submit_time").getAsLong())) {
                latest = record;
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("score", 0.0);
        r.addProperty("submit_time", latest.get("submit_time").getAsLong());
        return r;
    }

    /** The cover of an essay paper (PagerModuleResponseBean, duration in minutes): one block, the user's answered count, the record of the open attempt. */
    private static synchronized JsonObject paperCover(String userId, String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return answer(1, "试卷不存在", null);
        }
        String recordId = OPEN.computeIfAbsent(userId + "/" + paperId, k -> String.valueOf(nextRecord++));
        JsonObject record = record(recordId, userId, paperId);
        int done = 0;
        for (JsonElement e : paper.getAsJsonArray("question")) {
            done += record.getAsJsonObject("answers").has(s(e.getAsJsonObject(), "question_id")) ? 1 : 0;
        }
        JsonObject block = new JsonObject();
        block.addProperty("blockId", "0");
        block.addProperty("name", "申论");
        block.addProperty("totalCount", paper.getAsJsonArray("question").size());
        block.addProperty("doneCount", done);
        JsonArray list = new JsonArray();
        list.add(block);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("paperId", paperId);
        data.addProperty("title", s(paper, "title"));
        data.addProperty("recordId", recordId);
        data.addProperty("paper_pattern", 2);
        data.addProperty("duration", paper.has("duration") ? paper.get("duration").getAsInt() : 150);
        data.addProperty("consumetime", 0);
        data.addProperty("currentTime", System.currentTimeMillis() / 1000);
        data.addProperty("content", "请阅读给定资料，按要求作答，交卷后等待批改。");
        return answer(0, "success", data);
    }

    /** The answers saved so far in a record (the given one, else the user's open attempt of the paper) as the app merges them: {question_id, user_answer text, is_signed, duration}. */
    static synchronized JsonArray saved(String userId, String paperId, String recordId) {
        JsonObject record = RECORDS.get(recordId);
        if (record == null) {
            record = RECORDS.get(OPEN.getOrDefault(userId + "/" + paperId, ""));
        }
        JsonArray list = new JsonArray();
        if (record != null) {
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("answers").entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("question_id", e.getKey());
                o.addProperty("user_answer", text(e.getValue().getAsJsonObject().get("user_answer")));
                o.addProperty("is_signed", 0);
                o.addProperty("duration", e.getValue().getAsJsonObject().get("duration").getAsLong());
                list.add(o);
            }
        }
        return list;
    }

    /** Submits an essay paper attempt (user/exercise/submitPaper of an essay paper, from PracticeRoutes); it then waits for correction. */
    static synchronized JsonObject submitPaper(String recordId, String userId, String paperId) {
        JsonObject record = RECORDS.get(recordId);
        if (record == null || !s(record, "user_id").equals(userId) || !s(record, "paper_id").equals(paperId)) {
            return answer(1, "作答记录不存在", null);
        }
        record.addProperty("submitted", true);
        record.addProperty("submit_time", System.currentTimeMillis() / 1000);
        OPEN.remove(userId + "/" + paperId);
        return answer(0, "交卷成功", null);
    }

    /** The cover of a mock's essay subject: the paper's blocks with the user's answered counts, its time and the sitting's record. */
    private static synchronized JsonObject mockCover(String recordId, String userId, String mockSubjectId) throws IOException {
        JsonObject mock = null;
        JsonObject subject = null;
        for (JsonElement m : StandInServer.data("tiku.json").getAsJsonObject().getAsJsonArray("mocks")) {
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("subject")) {
                if (s(e.getAsJsonObject(), "mock_subject_id").equals(mockSubjectId)) {
                    mock = m.getAsJsonObject();
                    subject = e.getAsJsonObject();
                }
            }
        }
        JsonObject paper = subject == null ? null : paper(s(subject, "paper_id"));
        if (paper == null) {
            return answer(1, "模考科目不存在", null);
        }
        JsonObject record = record(recordId + "-" + mockSubjectId, userId, s(subject, "paper_id"));
        record.addProperty("mock_subject_id", mockSubjectId);
        JsonObject block = new JsonObject();
        int done = 0;
        for (JsonElement e : paper.getAsJsonArray("question")) {
            done += record.getAsJsonObject("answers").has(s(e.getAsJsonObject(), "question_id")) ? 1 : 0;
        }
        block.addProperty("blockId", "0");
        block.addProperty("name", s(subject, "title"));
        block.addProperty("totalCount", paper.getAsJsonArray("question").size());
        block.addProperty("doneCount", done);
        JsonArray list = new JsonArray();
        list.add(block);
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", s(subject, "paper_id"));
        data.addProperty("paper_name", s(paper, "title"));
        data.addProperty("mock_title", s(mock, "title"));
        data.addProperty("mock_sub_title", "");
        data.addProperty("mock_subject_title", s(subject, "title"));
        data.addProperty("duration", subject.get("duration").getAsLong() * 60);
        data.addProperty("consume_time", 0);
        data.addProperty("current_time", System.currentTimeMillis() / 1000);
        data.addProperty("record_sub_id", recordId + "-" + mockSubjectId);
        data.addProperty("content", "请在规定时间内作答，交卷后等待批改。");
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** Whether an essay record holds saved answers (user/exercise/checkSubmit of an essay paper, from PracticeRoutes). */
    static synchronized boolean answered(String recordId) {
        JsonObject record = RECORDS.get(recordId);
        return record != null && record.getAsJsonObject("answers").size() > 0;
    }

    /** Whether the user submitted a record of the essay paper (read by TikuRoutes' paper list). */
    static synchronized boolean submitted(String userId, String paperId) {
        for (JsonObject record : RECORDS.values()) {
            if (s(record, "user_id").equals(userId) && s(record, "paper_id").equals(paperId) && record.get("submitted").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject record(String recordId, String userId, String paperId) {
        JsonObject record = RECORDS.get(recordId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("user_id", userId);
            record.addProperty("paper_id", paperId);
            record.addProperty("submitted", false);
            record.add("answers", new JsonObject());
            record.add("sheets", new JsonObject());
            RECORDS.put(recordId, record);
        }
        if (!paperId.isEmpty()) {
            record.addProperty("paper_id", paperId);
        }
        return record;
    }

    /**
     * The paper's materials and questions with their thinking steps (step_explanation, which the mock's practice clears),
     * raw JSON as the app fetches it from json_url; no document (JSON null, which the app's parse reports as an error) for an unknown paper.
     */
    private static JsonObject paperJson(String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return null;
        }
        JsonObject explain = paper.has("explain") ? paper.getAsJsonObject("explain") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("question")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            JsonObject ex = explain.has(s(question, "question_id")) ? explain.getAsJsonObject(s(question, "question_id")) : new JsonObject();
            question.add("step_explanation", ex.has("tip") ? ex.get("tip") : new JsonArray());
            questions.add(question);
        }
        JsonObject o = new JsonObject();
        o.add("material", paper.getAsJsonArray("material"));
        o.add("question", questions);
        return o;
    }

    /** The paper's analysis, raw JSON (ShenlunResult) as the app fetches it by URL: materials, questions with reference answer and thinking steps; no document (JSON null) for an unknown paper. */
    private static JsonObject analysisJson(String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return null;
        }
        JsonObject explain = paper.has("explain") ? paper.getAsJsonObject("explain") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("question")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            JsonObject ex = explain.has(s(question, "question_id")) ? explain.getAsJsonObject(s(question, "question_id")) : new JsonObject();
            JsonArray reference = new JsonArray();
            reference.add(s(ex, "question_explain"));
            question.add("answer", reference);
            question.add("step_explanation", ex.has("tip") ? ex.get("tip") : new JsonArray());
            questions.add(question);
        }
        JsonObject o = new JsonObject();
        o.add("material", paper.getAsJsonArray("material"));
        o.add("question", questions);
        return o;
    }

    /** A record's answers (the latest answer of each question wins); is_final 1 submits it. */
    private static synchronized JsonObject saveAnswers(String data) {
        JsonElement parsed = JsonParser.parseString(data.isEmpty() ? "{}" : data);
        if (!parsed.isJsonObject()) {
            return answer(1, "参数错误", null);
        }
        JsonObject body = parsed.getAsJsonObject();
        JsonObject record = record(s(body, "record_id"), s(body, "user_id"), s(body, "orgin_id"));
        if (!s(body, "mock_subject_id").isEmpty()) {
            record.addProperty("mock_subject_id", s(body, "mock_subject_id"));
        }
        JsonObject answers = record.getAsJsonObject("answers");
        if (body.has("questions") && body.get("questions").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("questions")) {
                JsonObject question = e.getAsJsonObject();
                JsonObject saved = new JsonObject();
                saved.add("user_answer", question.has("user_answer") ? question.get("user_answer") : new JsonArray());
                saved.addProperty("duration", question.has("duration") ? question.get("duration").getAsLong() : 0);
                answers.add(s(question, "question_id"), saved);
            }
        }
        if ("1".equals(s(body, "is_final"))) {
            record.addProperty("submitted", true);
            record.addProperty("submit_time", System.currentTimeMillis() / 1000);
        }
        return answer(0, "success", null);
    }

    /** Photographed answer sheets of one question (answer_sheet_path), or typed answers of a record (questions). */
    private static synchronized JsonObject answerSheet(String data) {
        JsonElement parsed = JsonParser.parseString(data.isEmpty() ? "{}" : data);
        if (!parsed.isJsonObject()) {
            return answer(1, "参数错误", null);
        }
        JsonObject body = parsed.getAsJsonObject();
        if (body.has("questions")) {
            return saveAnswers(data);
        }
        if (!body.has("answer_sheet_path") || !body.get("answer_sheet_path").isJsonArray() || body.getAsJsonArray("answer_sheet_path").size() == 0) {
            return answer(1, "请上传答题卡图片", null);
        }
        for (JsonElement key : body.getAsJsonArray("answer_sheet_path")) {
            if (!PracticeRoutes.uploaded(key.getAsString())) {
                return answer(1, "答题卡图片未上传", null);
            }
        }
        JsonObject record = record(s(body, "record_id"), s(body, "user_id"), s(body, "origin_id"));
        record.getAsJsonObject("sheets").add(s(body, "question_id"), body.getAsJsonArray("answer_sheet_path"));
        return answer(0, "success", null);
    }

    /** Each question's sheet state as the photo answer reads it: 0 no sheet, 1 answer saved (to be confirmed), 3 sheet not recognized (to be typed in). */
    private static JsonObject sheetState(String paperId, String userId, String recordId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return answer(1, "试卷不存在", null);
        }
        JsonObject record = record(recordId, userId, paperId);
        JsonArray states = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("question")) {
            JsonObject question = e.getAsJsonObject();
            String id = s(question, "question_id");
            JsonObject state = new JsonObject();
            state.addProperty("num", s(question, "question_number"));
            state.addProperty("question_id", id);
            state.addProperty("points", question.has("score") ? question.get("score").getAsInt() : 0);
            int status = record.getAsJsonObject("answers").has(id) ? 1 : record.getAsJsonObject("sheets").has(id) ? 3 : 0;
            state.addProperty("status", status);
            states.add(state);
        }
        JsonObject data = new JsonObject();
        data.addProperty("paper_name", s(paper, "title"));
        data.addProperty("paper_json_url", "essay/paper?paper_id=" + paperId);
        data.addProperty("header_text", "");
        data.add("question_data", states);
        return answer(0, "success", data);
    }

    /**
     * A photographed answer read into text: the photo (base64) is compared with the answer sheets on file
     * (data/essay_photos/&lt;question id&gt;.png, its text in .txt; the question's only when one is named) in small
     * grey copies, as the photo search does.
     */
    private static JsonObject photoText(String questionId, String image) throws IOException {
        int[] photo;
        try {
            photo = TikuRoutes.grey(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image))));
        } catch (IllegalArgumentException | IOException e) {
            photo = null;
        }
        File[] sheets = new File(StandInServer.dataFile().getParentFile(), "essay_photos").listFiles((d, n) -> n.equals(questionId + ".png") || questionId.isEmpty() && n.endsWith(".png"));
        for (File sheet : photo == null || sheets == null ? new File[0] : sheets) {
            int[] known = TikuRoutes.grey(ImageIO.read(sheet));
            long diff = 0;
            for (int i = 0; i < photo.length; i++) {
                diff += Math.abs(photo[i] - known[i]);
            }
            if (diff < 3L * photo.length) {
                String text = new String(Files.readAllBytes(new File(sheet.getPath().replace(".png", ".txt")).toPath()), StandardCharsets.UTF_8).trim();
                return answer(0, "success", new JsonPrimitive(text));
            }
        }
        return answer(1, "未识别到文字", null);
    }

    /** Text recognised from a question's sheets: none, since no recognition runs here. */
    private static JsonObject recognizedText() {
        return answer(1, "暂无识别结果", null);
    }

    private static synchronized JsonObject submitRecord(String recordId, String userId, String mockSubjectId) {
        JsonObject record = RECORDS.get(recordId);
        if (record == null || !record.get("user_id").getAsString().equals(userId)) {
            return answer(1, "作答记录不存在", null);
        }
        record.addProperty("submitted", true);
        record.addProperty("submit_time", System.currentTimeMillis() / 1000);
        return answer(0, "success", null);
    }

    /** Submits every record of the user under the mock subject. */
    private static synchronized JsonObject submitSubject(String userId, String mockSubjectId) {
        int submitted = 0;
        for (JsonObject record : RECORDS.values()) {
            if (s(record, "user_id").equals(userId) && s(record, "mock_subject_id").equals(mockSubjectId)) {
                record.addProperty("submitted", true);
                record.addProperty("submit_time", System.currentTimeMillis() / 1000);
                submitted++;
            }
        }
        return submitted == 0 ? answer(1, "作答记录不存在", null) : answer(0, "success", null);
    }

    /**
     * A submitted record's report (a paper_pattern 2 paper's MockReportBean): its blocks of scored questions with each question
     * answered or not and its time; nothing is scored before the teacher corrects it (enabled_score 0).
     */
    static synchronized JsonObject report(String recordId) throws IOException {
        JsonObject record = RECORDS.get(recordId);
        JsonObject paper = record == null ? null : paper(s(record, "paper_id"));
        if (paper == null || !record.get("submitted").getAsBoolean()) {
            return answer(1, "暂无作答报告", null);
        }
        JsonObject answers = record.getAsJsonObject("answers");
        Map<String, JsonObject> blocks = new java.util.LinkedHashMap<>();
        JsonArray all = new JsonArray();
        double full = 0;
        long duration = 0;
        for (JsonElement e : paper.getAsJsonArray("question")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject block = blocks.computeIfAbsent(s(question, "block_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(id));
                o.addProperty("block_id", Integer.parseInt(id));
                o.addProperty("question_pattern", 2);
                o.addProperty("block_name", s(question, "block_name"));
                o.addProperty("block_name_tiny", s(question, "block_name"));
                o.addProperty("total", 0);
                o.addProperty("full_score", 0.0);
                o.addProperty("enabled_score", 0.0);
                o.addProperty("score", 0.0);
                o.addProperty("show_score", 0);
                o.addProperty("is_show_comment", 0);
                o.addProperty("duration", 0L);
                o.add("list", new JsonArray());
                return o;
            });
            String id = s(question, "question_id");
            JsonObject saved = answers.has(id) ? answers.getAsJsonObject(id) : null;
            boolean answered = saved != null && !text(saved.get("user_answer")).isEmpty();
            long spent = saved == null ? 0 : saved.get("duration").getAsLong();
            double points = Double.parseDouble(s(question, "score"));
            JsonObject row = new JsonObject();
            row.addProperty("question_id", id);
            row.addProperty("question_number", question.get("question_number").getAsInt());
            row.addProperty("form", question.get("form").getAsInt());
            row.addProperty("record_id", recordId);
            row.addProperty("answered", answered ? 1 : 0);
            row.addProperty("is_correct", -1);
            row.addProperty("duration", spent);
            block.getAsJsonArray("list").add(row);
            block.addProperty("total", block.get("total").getAsInt() + 1);
            block.addProperty("full_score", block.get("full_score").getAsDouble() + points);
            block.addProperty("duration", block.get("duration").getAsLong() + spent);
            all.add(row);
            full += points;
            duration += spent;
        }
        JsonArray list = new JsonArray();
        blocks.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", s(record, "user_id"));
        data.addProperty("record_id", recordId);
        data.addProperty("paper_id", s(record, "paper_id"));
        data.addProperty("title", s(paper, "title"));
        data.addProperty("paper_pattern", 2);
        data.addProperty("total_question_num", all.size());
        data.addProperty("objective_question_num", 0);
        data.addProperty("correct_num", 0);
        data.addProperty("score", 0.0);
        data.addProperty("enabled_score", 0.0);
        data.addProperty("total_score", full);
        data.addProperty("duration", duration);
        data.addProperty("submit_time", record.get("submit_time").getAsLong());
        data.add("wrong_id", new JsonArray());
        data.add("all_id", all);
        data.add("list", list);
        data.addProperty("is_show_global_comment", 0);
        return answer(0, "success", data);
    }

    /** A submitted record's analysis: each question's reference answer (question_answer), thinking steps, the user's time on it and answer (answer_explain); corrections still pending. */
    private static JsonObject analysis(String recordId) throws IOException {
        JsonObject record = RECORDS.get(recordId);
        JsonObject paper = record == null ? null : paper(s(record, "paper_id"));
        if (paper == null) {
            return answer(1, "作答记录不存在", null);
        }
        if (!record.get("submitted").getAsBoolean()) {
            return answer(1, "试卷尚未提交", null);
        }
        JsonObject explain = paper.has("explain") ? paper.getAsJsonObject("explain") : new JsonObject();
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray list = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("question")) {
            JsonObject question = e.getAsJsonObject();
            String id = s(question, "question_id");
            JsonObject ex = explain.has(id) ? explain.getAsJsonObject(id) : new JsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("question_id", id);
            item.addProperty("is_essay", 1);
            item.addProperty("is_show_explain", 1);
            item.addProperty("score", s(question, "score"));
            item.add("tip", ex.has("tip") ? ex.get("tip") : new JsonArray());
            JsonObject saved = answers.has(id) ? answers.getAsJsonObject(id) : null;
            item.addProperty("question_answer", s(ex, "question_explain"));   // the paper's reference answer (essay.json keeps it as question_explain)
            item.addProperty("duration", saved == null ? 0 : saved.get("duration").getAsInt());
            item.addProperty("allow_correct", 1);
            item.addProperty("is_correct_done", 0);
            item.add("answer_explain", answerExplain(saved == null ? "" : text(saved.get("user_answer"))));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("json_url", "essay/paper?paper_id=" + s(record, "paper_id"));
        data.add("explain_list", list);
        return answer(0, "success", data);
    }

    private static final String[] PARTS = {"我的作答", "总体评价", "优点", "问题", "问题诊断", "建议"};

    /** A question's answer_explain while its correction is pending: the user's saved answer (a paragraph a line) under 我的作答, the teacher's parts present and hidden. */
    private static JsonArray answerExplain(String answer) {
        JsonArray paragraphs = new JsonArray();
        for (String line : answer.isEmpty() ? new String[0] : answer.split("\n")) {
            JsonObject paragraph = new JsonObject();
            paragraph.addProperty("paragraph", paragraphs.size() + 1);
            paragraph.addProperty("paragraph_content", line);
            paragraphs.add(paragraph);
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("text", "");
        JsonArray parts = new JsonArray();
        for (int i = 0; i < PARTS.length; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("part_id", i + 1);
            part.addProperty("part_name", PARTS[i]);
            part.addProperty("is_show", i == 0 ? 1 : 0);
            parts.add(part);
        }
        parts.get(0).getAsJsonObject().add("user_answer_content", paragraphs);
        parts.get(1).getAsJsonObject().add("allEvaluate_content", empty);   // the app reads these two texts even while hidden
        parts.get(5).getAsJsonObject().add("cquestionAdvice_ontent", empty);
        return parts;
    }

    /** The manual-correction rights (essay.json "correct_rights") of the user for the mock (none: a question-bank paper) and type, with times left: of that kind, or 套卷 (3), which the app lets serve a single question too. */
    private static synchronized JsonObject usableRights(String phone, String mockId, String type) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("correct_rights")) {
            JsonObject right = e.getAsJsonObject();
            int left = right.get("times").getAsInt() - USED.getOrDefault(s(right, "right_id"), 0);
            boolean mine = phone == null || s(right, "phone").isEmpty() || s(right, "phone").equals(phone);
            if (mine && left > 0 && s(right, "mock_id").equals(mockId) && (s(right, "kind").equals(type) || s(right, "kind").equals("3"))) {
                JsonObject item = right.deepCopy();
                item.addProperty("times", left);
                list.add(item);
            }
        }
        return answer(0, "success", list);
    }

    /** The goods' rights (CorrectPurchaseStatusResponseBean): how many were sold, and the kinds (作文题 1, 非作文题 2, 套卷 3) the user holds with times left. */
    private static synchronized JsonObject purchaseStatus(String phone, String spuId) throws IOException {
        JsonArray kinds = new JsonArray();
        int sold = 0;
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("correct_rights")) {
            JsonObject right = e.getAsJsonObject();
            if (s(right, "spu_id").equals(spuId)) {
                sold++;
                JsonPrimitive kind = new JsonPrimitive(s(right, "kind"));
                if (s(right, "phone").equals(phone) && right.get("times").getAsInt() > USED.getOrDefault(s(right, "right_id"), 0) && !kinds.contains(kind)) {
                    kinds.add(kind);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("spu_id", spuId);
        data.addProperty("status", kinds.size() == 0 ? 0 : 1);
        data.addProperty("sold_num", sold);
        data.add("enabled_type", kinds);
        return answer(0, "success", data);
    }

    /**
     * Uses one time of the right on a question of a record (a whole paper is sent with no question: "0"); the correction
     * then stays pending, unless the teacher has it among essay.json "released" (phone/paper of a question-bank paper, phone/mock_subject_id of a mock's).
     */
    private static synchronized JsonObject newCorrect(String phone, String rightId, String recordId, String questionId, String origin) throws IOException {
        String key = recordId + "/" + (questionId.isEmpty() ? "0" : questionId);
        if (CORRECTIONS.containsKey(key)) {
            return answer(1, "该题已提交人工批改", null);
        }
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("correct_rights")) {
            JsonObject right = e.getAsJsonObject();
            boolean mine = phone == null || s(right, "phone").isEmpty() || s(right, "phone").equals(phone);
            if (mine && s(right, "right_id").equals(rightId) && right.get("times").getAsInt() > USED.getOrDefault(rightId, 0)) {
                USED.merge(rightId, 1, Integer::sum);
                CORRECTIONS.put(key, rightId);
                ORIGINS.put(key, origin);
                return answer(0, "success", null);
            }
        }
        return answer(1, "暂无可用的批改次数", null);
    }

    private static final String[] KINDS = {"", "作文题", "非作文题", "套卷"};

    /** The user's bought rights {list} (MyBuyCorrectResponseBean: total, remaining after USED), of a kind ("" all), or the kinds they hold (MyCorrectRightTypeRes). */
    private static synchronized JsonObject rights(String phone, String kind, boolean kinds) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("correct_rights")) {
            JsonObject right = e.getAsJsonObject();
            int k = right.get("kind").getAsInt();
            if (phone == null || !s(right, "phone").equals(phone) || !kinds && !kind.isEmpty() && !kind.equals(String.valueOf(k))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", k);
            if (kinds) {
                item.addProperty("name", KINDS[k]);
                if (!list.contains(item)) {
                    list.add(item);
                }
                continue;
            }
            item.addProperty("id", s(right, "right_id"));
            item.addProperty("title", s(right, "name"));
            item.addProperty("total", right.get("times").getAsInt());
            item.addProperty("remaining", right.get("times").getAsInt() - USED.getOrDefault(s(right, "right_id"), 0));
            item.add("expire_time", right.get("expire_time"));
            if (right.has("paper_ids")) {   // the past papers the right is used on
                item.addProperty("paper_range", 1);
                item.add("paper_ids", right.get("paper_ids"));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** One page (from 1, of pagesize, default 20) of an answer's data.list. */
    private static JsonObject page(JsonObject answer, String page, String size) {
        JsonArray all = answer.getAsJsonObject("data").getAsJsonArray("list");
        int n = size.isEmpty() ? 20 : Integer.parseInt(size);
        int from = (page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * n;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + n); i++) {
            list.add(all.get(i));
        }
        answer.getAsJsonObject("data").add("list", list);
        return answer;
    }

    /** The questions the user's rights were used on (MyCorrectUseResponseBean), being corrected; a question-bank paper or mock subject the teacher has corrected with its score. */
    private static synchronized JsonObject corrections(String phone) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("correct_rights")) {
            for (Map.Entry<String, String> c : CORRECTIONS.entrySet()) {
                if (phone != null && s(e.getAsJsonObject(), "phone").equals(phone) && c.getValue().equals(s(e.getAsJsonObject(), "right_id"))) {
                    String[] key = c.getKey().split("/");
                    JsonObject paper = paper(RECORDS.containsKey(key[0]) ? s(RECORDS.get(key[0]), "paper_id") : null);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.getKey());
                    item.addProperty("record_id", key[0]);
                    item.addProperty("question_id", key[1]);
                    item.addProperty("title", paper == null ? "" : s(paper, "title"));
                    item.addProperty("released", 0);
                    JsonObject report = manualReport(c.getKey()).getAsJsonObject("data");
                    if (report != null) {   // a question-bank paper or a mock subject the teacher has corrected: its score
                        item.addProperty("origin", Integer.parseInt(ORIGINS.get(c.getKey())));
                        item.addProperty("origin_id", s(report, "paper_id"));
                        item.addProperty("paper_pattern", report.get("paper_pattern").getAsInt());
                        item.addProperty("title", s(report, "title"));
                        item.addProperty("score", report.get("score").getAsBigDecimal().stripTrailingZeros().toPlainString());
                        item.addProperty("full_score", report.get("enabled_score").getAsBigDecimal().stripTrailingZeros().toPlainString());
                        item.addProperty("release_time", report.get("submit_time").getAsLong());
                        item.addProperty("released", 1);
                    }
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** The report of a corrected question-bank paper or mock subject (the paper's or the mock's report of the record), or retcode 1 while it is corrected. */
    private static synchronized JsonObject manualReport(String id) throws IOException {
        String[] key = id.split("/");
        boolean mock = "3".equals(ORIGINS.get(id)) && "0".equals(key[1]);   // a mock subject's sitting sent whole (record_sub_id: sign-up record + "-" + mock_subject_id)
        JsonObject report = "1".equals(ORIGINS.get(id)) ? PracticeRoutes.report("", key[0])
                : mock ? TikuRoutes.mockReport(key[0], key[0].substring(key[0].lastIndexOf('-') + 1)) : null;
        JsonObject data = report == null ? null : report.getAsJsonObject("data");
        boolean released = false;
        for (JsonElement e : StandInServer.data("essay.json").getAsJsonObject().getAsJsonArray("released")) {
            released |= data != null && e.getAsString().equals(StandInServer.phoneOfId(s(data, "user_id")) + "/" + s(data, mock ? "mock_subject_id" : "paper_id"));
        }
        if (released) {
            data.add("objective_question_num", data.get("total_question_num"));   // a question-bank paper's questions are choices
        }
        return released ? report : answer(1, "人工批改中，请耐心等待", null);
    }

    /** An answer as text: a string as it is, a list of answer items joined by their text (or content) lines. */
    static String text(JsonElement answer) {
        if (answer == null || answer.isJsonNull()) {
            return "";
        }
        if (answer.isJsonPrimitive()) {
            return answer.getAsString();
        }
        StringBuilder sb = new StringBuilder();
        if (answer.isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray()) {
                String line = e.isJsonObject() ? (e.getAsJsonObject().has("text") ? s(e.getAsJsonObject(), "text") : s(e.getAsJsonObject(), "content")) : text(e);
                if (!line.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : "\n").append(line);
                }
            }
        }
        return sb.toString();
    }
}
