// Stand-in backend for the objective practice engine: papers and questions from practice.json,
// the answers saved while practising, the submitted paper's score, wrong list and ranking
// (ExamApiService under apiv3/, envelope {retcode:0, message, data} read by unnamed.JsonResponseHandler),
// the object upload (POST /upload/object, BaseJson code 200; the object is served at the url it answers), and the media library's play address
// of a video (practice.json "media", by media id).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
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
    /** examine id -> user id -> the user's submitted score estimate (score, total_score) */
    private static final Map<String, Map<String, JsonObject>> ESTIMATES = new HashMap<>();
    /** record id -> user id + "/" + paper id of its submission */
    private static final Map<String, String> RECORDS = new HashMap<>();
    /** user id + "/" + paper id -> the record of the attempt not yet submitted */
    private static final Map<String, String> OPEN = new HashMap<>();
    /** record id -> seconds spent so far (the cover's timer) */
    private static final Map<String, Integer> CONSUMED = new HashMap<>();
    private static int nextRecord = 8001;
    /** uploaded objects: object key -> bytes */
    private static final Map<String, byte[]> OBJECTS = new java.util.concurrent.ConcurrentHashMap<>();
    /** media library entries created for uploads: media id -> {appid, type, name, fetchKey} */
    private static final Map<String, JsonObject> MEDIA = new HashMap<>();
    /** user (phone of the request's token; "" when it carries none, as the tiku client sends no token) + "/" + question id -> the note {content, images} */
    private static final Map<String, JsonObject> NOTES = new HashMap<>();

    private PracticeRoutes() {
    }

    /** The submitted results, read by TikuRoutes (wrong questions, reports); lock on PracticeRoutes.class. */
    static Map<String, Map<String, JsonObject>> results() { return RESULTS; }

    public static void register() {
        StandInServer.route(API + "mock/submit/getPaperQuestionsJson", (q, b, t) -> paperQuestions(s(b, "user_id"), s(b, "paper_id"), s(b, "record_sub_id")));
        StandInServer.route(API + "practice/paper", (q, b, t) -> paperJson(q.get("paper_id")));
        StandInServer.route(API + "user/exercise/submitPaperRecord", (q, b, t) -> saveRecords(s(b, "data")));
        StandInServer.route(API + "user/exercise/checkSubmit", (q, b, t) -> "1".equals(s(b, "orgin")) ? checkSubmit(s(b, "record_id")) : answer(0, "success", null));
        StandInServer.route(API + "user/exercise/submitPaper", (q, b, t) -> {
            JsonObject scored = submitPaper(s(b, "user_id"), s(b, "paper_id"), s(b, "record_id"), s(b, "duration"));
            if ("1".equals(s(b, "is_work"))) {   // handed in as a homework work
                AccountRoutes.handIn(StandInServer.phoneOfId(s(b, "user_id")), s(b, "work_id"));
            }
            return scored;
        });
        StandInServer.route(API + "user/exercise/getNormalPaperReport", (q, b, t) -> report(s(b, "orgin_id"), s(b, "record_id")));
        StandInServer.route(API + "examine/index/getExamineOrder", (q, b, t) -> rank(s(b, "user_id"), s(b, "examine_id")));
        // a subject's ranking (the estimate report's 我的排名): the estimates of the examine, whose one paper it is
        StandInServer.route(API + "examine/index/getItemOrder", (q, b, t) -> rank(s(b, "user_id"), s(b, "examine_id")));
        StandInServer.route("/upload/object", (q, b, t) -> upload(s(b, "object_key"), s(b, "data")));
        StandInServer.route(API + "api/NewMedia/getAntiTheftUrl", (q, b, t) -> playUrl(s(b, "url")));
        StandInServer.route(API + "exampaper/paperblocks/getpaperBlocks", (q, b, t) -> paperBlocks(s(b, "user_id"), s(b, "paper_id")));
        StandInServer.route(API + "exampaper/mockpaper/updateConsumeTime", (q, b, t) -> consumeTime(s(b, "recordId"), s(b, "consumetime")));
        StandInServer.route(API + "user/exercise/getNormalPaperRecordid", (q, b, t) -> recordIds(s(b, "user_id"), s(b, "orgin_id")));
        StandInServer.route(API + "correcting/manual/goods4paper", (q, b, t) -> answer(1, "该试卷没有人工批改", null));
        StandInServer.route(API + "exampaper/wrongquestion/getWrongQuestion", (q, b, t) -> analysis(s(b, "recordId"), s(b, "questionIds"), StandInServer.userOf(t)));
        // a homework work's analysis on the course side (IIP): the same, with the teacher's correction of the work
        StandInServer.route("/v1/homework/getQuestionParse", (q, b, t) -> analysis(q.get("record_id"), q.get("question_ids"), StandInServer.userOf(t)));
        StandInServer.route(API + "exampaper/paperblocks/getPaperQuestionsByQR", (q, b, t) -> answerSheet(s(b, "user_id"), s(b, "paper_id")));
        StandInServer.route(API + "mock/submit/submitCardRecord", (q, b, t) -> saveRecords("[" + s(b, "data") + "]"));
        StandInServer.route(API + "examine/estimate/getEstimatePaperBlocks", (q, b, t) -> estimatePaper(s(b, "user_id"), s(b, "examine_paper_id")));
        StandInServer.route(API + "examine/estimate/submitEstimateRecord", (q, b, t) -> submitEstimate(s(b, "data")));
        StandInServer.route(API + "examine/estimate/getEstimatePaperJson", (q, b, t) -> estimateJson(s(b, "examine_paper_id")));
        StandInServer.route(API + "estimate/paper", (q, b, t) -> estimateContent(q.get("examine_paper_id")));
        StandInServer.route(API + "examine/estimate/submitEstimatePaper", (q, b, t) -> estimateHandedIn(s(b, "user_id"), s(b, "record_id"), s(b, "examine_paper_id")));
        StandInServer.route(API + "examine/estimate/getEstimatePaperReport", (q, b, t) -> estimateReport(s(b, "user_id"), s(b, "examine_paper_id"), "1".equals(s(b, "is_position"))));
        StandInServer.route(API + "examine/estimate/getSubjectiveAnalysis", (q, b, t) -> estimateAnalysis(s(b, "user_id"), s(b, "record_id"), s(b, "paper_id")));
        StandInServer.route(API + "notebook/mynotebook/saveNote", (q, b, t) -> saveNote(StandInServer.userOf(t), s(b, "question_id"), s(b, "content"), s(b, "images")));
        StandInServer.route(API + "api/Newmedia/getToken", (q, b, t) -> mediaToken(t));
        StandInServer.route(API + "api/NewMedia/mediaCreate", (q, b, t) -> mediaCreate(s(b, "appid"), s(b, "type"), s(b, "name"), s(b, "fetchKey")));
        StandInServer.route(API + "mock/Aicheckfornwn/getUseRecordComment", (q, b, t) -> comment(s(b, "origin"), s(b, "record_id"), s(b, "level"), s(b, "level_id")));
        StandInServer.route(API + "user/exercise/cancelSign", (q, b, t) -> cancelSign(s(b, "record_id"), s(b, "question_id")));
    }

    /**
     * The media (video upload and play) token, read raw by VideoUrlUtils.fetchToken: retcode and token. The app asks
     * for it before or without a login the stand-in knows, so it is tied to the login token sent, if any, else a guest.
     */
    private static JsonObject mediaToken(String login) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", 0);
        o.addProperty("token", "media-" + (login == null ? "guest" : Integer.toHexString(login.hashCode())));
        return o;
    }

    /** A media library entry for an uploaded file (VideoUrlUtils.createMedia): its new id, the fields kept under it. */
    private static synchronized JsonObject mediaCreate(String appId, String type, String name, String fetchKey) {
        String id = "vm" + (MEDIA.size() + 1);
        JsonObject m = new JsonObject();
        m.addProperty("appid", appId);
        m.addProperty("type", type);
        m.addProperty("name", name);
        m.addProperty("fetchKey", fetchKey);
        MEDIA.put(id, m);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return answer(0, "success", d);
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
        JsonObject papers = TikuRoutes.papers();
        return paperId == null || !papers.has(paperId) ? null : papers.getAsJsonObject(paperId);
    }

    /** Where the questions are (a practice paper, or an essay paper of essay.json), and the user's answers saved so far. */
    private static JsonObject paperQuestions(String userId, String paperId, String recordSubId) throws IOException {
        boolean essay = paper(paperId) == null && StandInServer.data("essay.json").getAsJsonObject().getAsJsonObject("papers").has(paperId);
        if (paper(paperId) == null && !essay) {
            return answer(1, "试卷不存在", null);
        }
        JsonArray records = essay ? EssayRoutes.saved(userId, paperId, recordSubId) : new JsonArray();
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
            return EssayRoutes.submitPaper(recordId, userId, paperId);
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
        result.addProperty("enabled_score", full);
        result.addProperty("paper_pattern", 1);   // objective: the report's overview counts its choices
        result.addProperty("difficulty", paper.has("difficulty") ? s(paper, "difficulty") : "3.0");
        result.addProperty("title", s(paper, "title"));
        result.addProperty("duration", duration.isEmpty() ? 0 : Long.parseLong(duration));
        result.addProperty("submit_time", System.currentTimeMillis() / 1000);
        result.add("wrong_id", wrong);
        result.add("all_id", all);
        result.add("list", blocks(paper, answers, recordId));
        JsonObject snapshot = new JsonObject();
        answers.forEach((id, saved) -> snapshot.add(id, saved.deepCopy()));
        result.add("answers", snapshot);
        RESULTS.computeIfAbsent(paperId, k -> new LinkedHashMap<>()).put(userId, result);
        RECORDS.put(recordId, userId + "/" + paperId);
        OPEN.remove(userId + "/" + paperId);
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
    static synchronized JsonObject report(String paperId, String recordId) {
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
        data.remove("answers");
        data.addProperty("paper_id", paperId);
        if (AccountRoutes.correctedWork(StandInServer.phoneOfId(s(mine, "user_id")), paperId) != null) {
            JsonObject corrected = new JsonObject();   // a homework work the teacher has corrected: its report shows the scores
            corrected.addProperty("status", 1);
            data.add("manual_correct", corrected);
        }
        double sum = 0, max = 0;
        for (JsonObject r : results.values()) {
            sum += r.get("score").getAsDouble();
            max = Math.max(max, r.get("score").getAsDouble());
        }
        data.addProperty("avg_score", fmt(sum / results.size()));
        data.addProperty("max_score", fmt(max));   // the mock report's 最高分
        data.addProperty("avg_correct_rate", avgCorrectRate(results.values(), null));   // everyone's hand-ins, as a fraction
        data.addProperty("is_show_global_comment", remark(s(mine, "record_id"), "0") == null ? 0 : 1);
        for (JsonElement be : data.getAsJsonArray("list")) {
            JsonObject block = be.getAsJsonObject();
            block.addProperty("avg_correct_rate", avgCorrectRate(results.values(), block.get("block_id")));
            block.addProperty("is_show_comment", remark(s(mine, "record_id"), s(block, "block_id")) == null ? 0 : 1);   // a block with the teacher's remark shows its 点评
        }
        data.addProperty("total_user", results.size());
        data.addProperty("defeated_user", lower);
        data.addProperty("greater_num", lower);
        data.addProperty("defeat", results.size() == 0 ? "0" : fmt(Math.round(lower * 1000.0 / results.size()) / 10.0));
        return answer(0, "success", data);
    }

    /** The mean of the hand-ins' correct rates (right / asked) over the paper, or over one block of it when blockId is given. */
    private static double avgCorrectRate(Iterable<JsonObject> results, JsonElement blockId) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : results) {
            for (JsonElement be : blockId == null ? Collections.<JsonElement>singletonList(r) : r.getAsJsonArray("list")) {
                JsonObject part = be.getAsJsonObject();
                int asked = (blockId == null ? part.get("total_question_num") : part.get("objective_total")).getAsInt();
                if (asked > 0 && (blockId == null || blockId.equals(part.get("block_id")))) {
                    sum += part.get("correct_num").getAsDouble() / asked;
                    n++;
                }
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /**
     * The teacher's remark on a handed-in paper record (practice.json "comments", by the user's phone and the paper, and
     * "/" + the block id for a block's remark; block "0" is the whole paper), or null.
     */
    private static JsonObject remark(String recordId, String blockId) {
        String key = RECORDS.get(recordId);
        JsonObject comments;
        try {
            comments = StandInServer.data("practice.json").getAsJsonObject().getAsJsonObject("comments");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (key == null || comments == null) {
            return null;
        }
        String phone = StandInServer.phoneOfId(key.substring(0, key.indexOf('/')));
        String paper = key.substring(key.indexOf('/') + 1);
        String at = phone + "/" + paper + ("0".equals(blockId) ? "" : "/" + blockId);
        return comments.has(at) ? comments.getAsJsonObject(at) : null;
    }

    /**
     * A record's comment (CommentPageActivity): of a paper record (origin 1, level 1) the whole paper's (level_id 0) or a
     * block's remark and attachments; of a class mock's sitting (origin 2, its record_sub_id) its paper's; of a book record (origin 2) the
     * book's or a catalogue node's remark.
     */
    private static synchronized JsonObject comment(String origin, String recordId, String level, String levelId) throws IOException {
        JsonObject sitting = "2".equals(origin) ? TikuRoutes.sittingResult(recordId) : null;   // a class mock's report asks by its sitting's record_sub_id
        JsonObject remark = sitting != null ? remark(s(sitting, "record_id"), levelId.isEmpty() ? "0" : levelId)
                : "1".equals(origin) && "1".equals(level) ? remark(recordId, levelId.isEmpty() ? "0" : levelId)
                : "2".equals(origin) ? BooksRoutes.remark(recordId, levelId) : null;
        return remark == null ? answer(1, "暂无点评", null) : answer(0, "success", remark);
    }

    /** Everyone who submitted the paper (or their estimate of the examine), by score: first, those above and below the user, the user. */
    private static synchronized JsonObject rank(String userId, String paperId) {
        List<JsonObject> ranked = new ArrayList<>(RESULTS.getOrDefault(paperId, ESTIMATES.getOrDefault(paperId, new HashMap<>())).values());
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
        o.addProperty("url", StandInServer.keep("upload/object/" + objectKey, bytes));
        return StandInServer.ok(o);
    }

    /** A video's play address, raw as VideoUrlUtils reads it: {retcode, message, token: {url}}; retcode 1 for a media id the library doesn't hold. */
    private static JsonObject playUrl(String mediaId) throws IOException {
        JsonObject media = StandInServer.data("practice.json").getAsJsonObject().getAsJsonObject("media");
        if (!media.has(mediaId)) {
            return answer(1, "视频不存在", null);
        }
        JsonObject o = answer(0, "success", null);
        o.add("token", media.getAsJsonObject(mediaId));
        return o;
    }

    /** Whether an object was uploaded under the key (a photographed answer sheet, read by EssayRoutes; no lock, as EssayRoutes holds its own). */
    static boolean uploaded(String objectKey) {
        return OBJECTS.containsKey(objectKey);
    }

    /** The paper's cover: its blocks with the user's answered counts, and the record of the user's open attempt (a new one after a submission). */
    static synchronized JsonObject paperBlocks(String userId, String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return answer(1, "试卷不存在", null);
        }
        String key = userId + "/" + paperId;
        String recordId = openRecord(key);
        Map<String, JsonObject> answers = ANSWERS.getOrDefault(key, new HashMap<>());
        Map<String, JsonObject> blocks = new LinkedHashMap<>();
        for (JsonElement qe : paper.getAsJsonArray("question")) {
            JsonObject question = qe.getAsJsonObject();
            JsonObject block = blocks.computeIfAbsent(s(question, "block_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("blockId", id);
                o.addProperty("name", s(question, "block_name"));
                o.addProperty("totalCount", 0);
                o.addProperty("doneCount", 0);
                return o;
            });
            block.addProperty("totalCount", block.get("totalCount").getAsInt() + 1);
            JsonObject saved = answers.get(s(question, "question_id"));
            if (saved != null && !s(saved, "user_answer").isEmpty()) {
                block.addProperty("doneCount", block.get("doneCount").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        blocks.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("paperId", paperId);
        data.addProperty("title", s(paper, "title"));
        data.addProperty("recordId", recordId);
        data.addProperty("paper_pattern", 1);
        data.addProperty("difficulty", paper.has("difficulty") ? s(paper, "difficulty") : "3.0");
        data.addProperty("duration", paper.has("duration") ? paper.get("duration").getAsInt() : 60 * paper.getAsJsonArray("question").size());
        data.addProperty("consumetime", CONSUMED.getOrDefault(recordId, 0));
        data.addProperty("currentTime", System.currentTimeMillis() / 1000);
        data.addProperty("cdn_download_url", TikuRoutes.paperPdf(paperId));   // the past paper's PDF, where it has one
        return answer(0, "success", data);
    }

    /**
     * The user's progress on an examine's paper to estimate, set on its subject (Subject): status 3 with the record
     * while an estimate is open (its start page was opened), 4 with the record and the score once handed in, else 2.
     */
    static synchronized void estimateState(String userId, String examineId, String examinePaperId, JsonObject subject) throws IOException {
        JsonObject done = ESTIMATES.getOrDefault(examineId, new HashMap<>()).get(userId);
        String open = OPEN.get(userId + "/e" + examinePaperId);
        if (open != null) {
            subject.addProperty("status", 3);
            subject.addProperty("recordId", open);
        } else if (done != null && estimate(examinePaperId) != null) {
            subject.addProperty("status", 4);
            subject.addProperty("recordId", s(done, "record_id"));
            subject.addProperty("subjectScore", s(done, "total_score"));
        } else {
            subject.addProperty("status", 2);
        }
    }

    /** An evaluation's card once the user has handed in an estimate, among all who estimated the examine or (samePosition) those compared within the user's position: the user's score and place, the average, the highest, the share of the others below. */
    static synchronized void estimateCard(String userId, String examineId, JsonObject card, boolean samePosition) throws IOException {
        Map<String, JsonObject> all = new HashMap<>(ESTIMATES.getOrDefault(examineId, new HashMap<>()));
        if (samePosition) {
            JsonObject job = TikuRoutes.examineJob(userId, examineId);
            for (String other : new ArrayList<>(all.keySet())) {
                JsonObject theirs = TikuRoutes.examineJob(other, examineId);
                if (job == null || theirs == null || !theirs.get("position_id").equals(job.get("position_id"))) {
                    all.remove(other);
                }
            }
        }
        JsonObject mine = all.get(userId);
        card.addProperty("show_report", mine != null);
        if (mine == null) {
            return;
        }
        double my = mine.get("score").getAsDouble(), sum = 0, max = 0;
        int above = 0, below = 0;
        for (JsonObject r : all.values()) {
            double v = r.get("score").getAsDouble();
            sum += v;
            max = Math.max(max, v);
            above += v > my ? 1 : 0;
            below += v < my ? 1 : 0;
        }
        card.addProperty("score", fmt(my));
        card.addProperty("rank", above + 1);
        card.addProperty("average", fmt(sum / all.size()));
        card.addProperty("max", fmt(max));
        card.addProperty("defeat", (all.size() > 1 ? below * 100 / (all.size() - 1) : 100) + "%");
    }

    /** The record of the user's open attempt of a paper; a new one (answers cleared) after a submission. */
    private static String openRecord(String key) {
        String recordId = OPEN.get(key);
        if (recordId == null) {
            recordId = String.valueOf(nextRecord++);
            OPEN.put(key, recordId);
            ANSWERS.remove(key);
        }
        return recordId;
    }

    /** The paper as an objective answer sheet (ZxAnswerResponseBean): each question's choices lettered A…, the open attempt's record and answers so far. */
    private static synchronized JsonObject answerSheet(String userId, String paperId) throws IOException {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            return answer(1, "试卷不存在", null);
        }
        String key = userId + "/" + paperId;
        String recordId = openRecord(key);
        Map<String, JsonObject> answers = ANSWERS.getOrDefault(key, new HashMap<>());
        JsonArray list = new JsonArray();
        for (JsonElement qe : paper.getAsJsonArray("question")) {
            JsonObject question = qe.getAsJsonObject();
            JsonObject saved = answers.get(s(question, "question_id"));
            String given = saved == null ? "" : "," + s(saved, "user_answer") + ",";
            JsonArray choices = new JsonArray();
            StringBuilder letters = new StringBuilder();
            for (JsonElement ce : question.getAsJsonArray("choices")) {
                JsonObject c = ce.getAsJsonObject();
                String letter = String.valueOf((char) ('A' + choices.size()));
                boolean chosen = given.contains("," + s(c, "choice_id") + ",");
                JsonObject o = new JsonObject();
                o.addProperty("choice_id", c.get("choice_id").getAsInt());
                o.addProperty("answerAbcd", letter);
                o.addProperty("is_correct", c.get("is_correct").getAsInt());
                o.addProperty("question_id", question.get("question_id").getAsInt());
                o.addProperty("select", chosen ? (question.get("form").getAsInt() == 1 ? 1 : 2) : 0);
                choices.add(o);
                letters.append(chosen ? letter : "");
            }
            JsonObject row = new JsonObject();
            row.addProperty("question_id", s(question, "question_id"));
            row.addProperty("question_number", s(question, "question_number"));
            row.addProperty("form", question.get("form").getAsInt());
            row.addProperty("type", question.get("type").getAsInt());
            row.addProperty("block_id", Integer.parseInt(s(question, "block_id")));
            row.addProperty("block_name", s(question, "block_name"));
            row.addProperty("score", s(question, "score"));
            row.addProperty("answerCountType", choices.size() > 4 ? 1 : 0);
            if (saved != null) {
                row.addProperty("answerIds", s(saved, "user_answer"));
                row.addProperty("answertxts", letters.toString());
            }
            row.add("choices", choices);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("paper_name", s(paper, "title"));
        data.addProperty("record_id", recordId);
        data.addProperty("totalCount", list.size());
        data.addProperty("mock_type", 2);
        data.add("list", list);
        return answer(0, "success", data);
    }

    private static synchronized JsonObject consumeTime(String recordId, String seconds) {
        if (!OPEN.containsValue(recordId)) {
            return answer(1, "练习记录不存在", null);
        }
        CONSUMED.put(recordId, seconds.isEmpty() ? 0 : Integer.parseInt(seconds));
        return answer(0, "success", null);
    }

    /** Whether a paper attempt's answers are saved and it can be submitted (10003: not yet, the app asks again). */
    private static synchronized JsonObject checkSubmit(String recordId) {
        for (Map.Entry<String, String> e : OPEN.entrySet()) {
            if (e.getValue().equals(recordId)) {
                return ANSWERS.containsKey(e.getKey()) ? answer(0, "success", null) : answer(10003, "作答记录保存中", null);
            }
        }
        if (EssayRoutes.answered(recordId)) {
            return answer(0, "success", null);
        }
        return RECORDS.containsKey(recordId) ? answer(1, "试卷已提交", null) : answer(1, "练习记录不存在", null);
    }

    /** A corrected homework work of the paper (account data) handed in before: its answers are scored once, as handed in, under a record kept on the work. */
    private static synchronized void handedInWork(String userId, String paperId) throws IOException {
        JsonObject work = AccountRoutes.correctedWork(StandInServer.phoneOfId(userId), paperId);
        if (work == null || work.has("record_id") || RESULTS.getOrDefault(paperId, new HashMap<>()).containsKey(userId)) {
            return;
        }
        String recordId = String.valueOf(nextRecord++);
        Map<String, JsonObject> answers = ANSWERS.computeIfAbsent(userId + "/" + paperId, k -> new LinkedHashMap<>());
        for (Map.Entry<String, JsonElement> e : work.getAsJsonObject("handed_in").entrySet()) {
            JsonObject saved = new JsonObject();
            saved.addProperty("question_id", e.getKey());
            saved.addProperty("user_answer", e.getValue().getAsString());
            saved.addProperty("is_signed", 0);
            saved.addProperty("duration", 0L);
            answers.put(e.getKey(), saved);
        }
        submitPaper(userId, paperId, recordId, "0");
        work.addProperty("record_id", recordId);
    }

    /** The user's submitted record of the paper (one report page), with its question and wrong ids. */
    private static synchronized JsonObject recordIds(String userId, String paperId) throws IOException {
        handedInWork(userId, paperId);
        JsonObject result = RESULTS.getOrDefault(paperId, new HashMap<>()).get(userId);
        if (result == null) {
            return answer(1, "暂无作答报告", null);
        }
        JsonArray list = new JsonArray();
        list.add(s(result, "record_id"));
        JsonArray all = new JsonArray();
        JsonArray wrong = new JsonArray();
        result.getAsJsonArray("all_id").forEach(e -> all.add(s(e.getAsJsonObject(), "question_id")));
        result.getAsJsonArray("wrong_id").forEach(e -> wrong.add(s(e.getAsJsonObject(), "question_id")));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("all_id", all);
        data.add("wrong_id", wrong);
        return answer(0, "success", data);
    }

    /** The report's blocks: per block the counts, scores and each question's right/wrong with the user's answer. */
    private static JsonArray blocks(JsonObject paper, Map<String, JsonObject> answers, String recordId) {
        Map<String, JsonObject> blocks = new LinkedHashMap<>();
        for (JsonElement qe : paper.getAsJsonArray("question")) {
            JsonObject question = qe.getAsJsonObject();
            JsonObject block = blocks.computeIfAbsent(s(question, "block_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(id));
                o.addProperty("block_id", Integer.parseInt(id));
                o.addProperty("question_pattern", 1);
                o.addProperty("block_name", s(question, "block_name"));
                o.addProperty("total", 0);
                o.addProperty("correct_num", 0);
                o.addProperty("full_score", 0.0);
                o.addProperty("enabled_score", 0.0);
                o.addProperty("objective_total", 0);
                o.addProperty("duration", 0L);
                o.add("list", new JsonArray());
                return o;
            });
            JsonObject saved = answers.get(s(question, "question_id"));
            String given = saved == null ? "" : s(saved, "user_answer");
            boolean right = !given.isEmpty() && rightAnswer(question).equals(sorted(given));
            double points = Double.parseDouble(s(question, "score"));
            long duration = saved == null ? 0 : saved.get("duration").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("question_id", s(question, "question_id"));
            row.addProperty("question_number", s(question, "question_number"));
            row.addProperty("record_id", recordId);
            row.addProperty("is_correct", given.isEmpty() ? -1 : right ? 1 : 0);
            row.addProperty("answered", given.isEmpty() ? 0 : 1);
            row.addProperty("user_answer", given);
            row.addProperty("user_score", fmt(right ? points : 0));
            row.addProperty("duration", duration);
            row.addProperty("form", question.get("form").getAsInt());
            row.addProperty("is_signed", saved == null ? 0 : saved.get("is_signed").getAsInt());
            block.getAsJsonArray("list").add(row);
            block.addProperty("total", block.get("total").getAsInt() + 1);
            block.addProperty("objective_total", block.get("objective_total").getAsInt() + 1);
            block.addProperty("correct_num", block.get("correct_num").getAsInt() + (right ? 1 : 0));
            block.addProperty("full_score", block.get("full_score").getAsDouble() + points);
            block.addProperty("enabled_score", block.get("enabled_score").getAsDouble() + (right ? points : 0));
            block.addProperty("duration", block.get("duration").getAsLong() + duration);
        }
        JsonArray list = new JsonArray();
        for (JsonObject block : blocks.values()) {
            block.addProperty("user_score", fmt(block.get("enabled_score").getAsDouble()));
            block.addProperty("score", block.get("total").getAsInt() == 0 ? 0 : block.get("correct_num").getAsDouble() / block.get("total").getAsInt());
            list.add(block);
        }
        return list;
    }

    /** The answers of a submitted record as they were at its submission (a later attempt of the paper starts with none), else those saved so far. */
    static synchronized Map<String, JsonObject> submitted(String key, String recordId) {
        JsonObject result = RESULTS.getOrDefault(key.substring(key.indexOf('/') + 1), new HashMap<>()).get(key.substring(0, key.indexOf('/')));
        if (result == null || !s(result, "record_id").equals(recordId) || !result.has("answers")) {
            return ANSWERS.getOrDefault(key, new HashMap<>());
        }
        Map<String, JsonObject> answers = new HashMap<>();
        result.getAsJsonObject("answers").entrySet().forEach(e -> answers.put(e.getKey(), e.getValue().getAsJsonObject()));
        return answers;
    }

    /** The analysis of the asked questions of a submitted record: stem, choices with the right ones, the user's answer and whether it was right, the user's note. */
    private static synchronized JsonObject analysis(String recordId, String questionIds, String phone) throws IOException {
        String key = RECORDS.get(recordId);
        if (key == null) {
            return BooksRoutes.analysis(recordId, questionIds);
        }
        String paperId = key.substring(key.indexOf('/') + 1);
        JsonObject paper = paper(paperId);
        Map<String, JsonObject> answers = submitted(key, recordId);
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonElement qe : paper.getAsJsonArray("question")) {
            byId.put(s(qe.getAsJsonObject(), "question_id"), qe.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (String id : questionIds.split(",")) {
            JsonObject question = byId.get(id.trim());
            if (question == null) {
                continue;
            }
            JsonObject saved = answers.get(id.trim());
            String given = saved == null ? "" : s(saved, "user_answer");
            boolean right = !given.isEmpty() && rightAnswer(question).equals(sorted(given));
            int answeredBy = 0;
            int rightBy = 0;
            for (Map.Entry<String, JsonObject> r : RESULTS.getOrDefault(paperId, new HashMap<>()).entrySet()) {
                answeredBy++;
                boolean wrong = false;
                for (JsonElement w : r.getValue().getAsJsonArray("wrong_id")) {
                    wrong |= s(w.getAsJsonObject(), "question_id").equals(id.trim());
                }
                rightBy += wrong ? 0 : 1;
            }
            JsonArray choices = new JsonArray();
            List<String> rightIds = new ArrayList<>();
            for (JsonElement ce : question.getAsJsonArray("choices")) {
                JsonObject c = ce.getAsJsonObject();
                if (c.get("is_correct").getAsInt() == 1) {
                    rightIds.add(s(c, "choice_id"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("choice_id", s(c, "choice_id"));
                o.addProperty("choice", s(c, "choice"));
                o.addProperty("question_id", id.trim());
                o.addProperty("is_correct", c.get("is_correct").getAsInt());
                choices.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id.trim());
            o.addProperty("question_id", id.trim());
            o.addProperty("question_number", question.get("question_number").getAsInt());
            o.addProperty("stem", s(question, "stem"));
            o.addProperty("form", question.get("form").getAsInt());
            o.addProperty("type", question.get("type").getAsInt());
            o.add("choices", choices);
            o.addProperty("user_answer", given);
            o.addProperty("correct_answer", String.join(",", rightIds));
            o.addProperty("is_correct", right ? "1" : "0");
            o.addProperty("done", !given.isEmpty());
            o.addProperty("explanation", s(question, "analysis"));
            o.addProperty("score", s(question, "score"));
            o.addProperty("user_score", fmt(right ? Double.parseDouble(s(question, "score")) : 0));
            o.addProperty("duration", String.valueOf(saved == null ? 0 : saved.get("duration").getAsLong()));
            o.addProperty("accuracy", answeredBy == 0 ? "0" : String.valueOf(rightBy * 100 / answeredBy));
            o.addProperty("recordId", recordId);
            o.addProperty("answer_show", 1);
            o.addProperty("analysis_show", 1);
            JsonObject note = NOTES.get((phone == null ? "" : phone) + "/" + id.trim());
            o.addProperty("note", note == null ? "" : s(note, "content"));
            o.addProperty("note_exist", TikuRoutes.collected(key.substring(0, key.indexOf('/')), id.trim()) ? 1 : 0);   // collected (收藏)
            JsonObject work = AccountRoutes.correctedWork(StandInServer.phoneOfId(key.substring(0, key.indexOf('/'))), paperId);
            if (work != null && s(work, "record_id").equals(recordId) && work.has("correction") && work.getAsJsonObject("correction").has(id.trim())) {
                o.add("homework_correct", work.getAsJsonObject("correction").get(id.trim()));   // the teacher's correction of the work
            }
            list.add(o);
        }
        return answer(0, "success", list);
    }

    /** Takes the flag off a question of the user's attempt. */
    private static synchronized JsonObject cancelSign(String recordId, String questionId) {
        String key = RECORDS.get(recordId);
        for (Map.Entry<String, String> e : OPEN.entrySet()) {
            if (e.getValue().equals(recordId)) {
                key = e.getKey();
            }
        }
        JsonObject saved = key == null ? null : ANSWERS.getOrDefault(key, new HashMap<>()).get(questionId);
        if (saved != null) {
            saved.addProperty("is_signed", 0);
        }
        return answer(0, "success", null);
    }

    /** Keeps the user's note on a question (its text and the pictures' JSON list), replacing an earlier one. */
    private static synchronized JsonObject saveNote(String phone, String questionId, String content, String images) {
        if (questionId.isEmpty() || content.isEmpty()) {
            return answer(1, "笔记内容不能为空", null);
        }
        JsonObject note = new JsonObject();
        note.addProperty("content", content);
        note.add("images", JsonParser.parseString(images.isEmpty() ? "[]" : images));
        NOTES.put((phone == null ? "" : phone) + "/" + questionId, note);
        return answer(0, "success", null);
    }

    private static JsonObject estimate(String examinePaperId) throws IOException {
        JsonObject estimates = StandInServer.data("practice.json").getAsJsonObject().getAsJsonObject("estimates");
        return examinePaperId.isEmpty() || !estimates.has(examinePaperId) ? null : estimates.getAsJsonObject(examinePaperId);
    }

    /** The start page of a score estimate (EstimatePaperBlockBean): its title, notes and the record of the user's open estimate. */
    private static synchronized JsonObject estimatePaper(String userId, String examinePaperId) throws IOException {
        JsonObject estimate = estimate(examinePaperId);
        if (estimate == null) {
            return answer(1, "估分试卷不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", s(estimate, "title"));
        data.addProperty("content", s(estimate, "content"));
        data.addProperty("recordId", openRecord(userId + "/e" + examinePaperId));
        // its objective questions by block (an essay's questions have none): BlockBean {blockId, name, doneCount, totalCount}
        Map<String, JsonObject> blocks = new LinkedHashMap<>();
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.has("block_id")) {
                JsonObject block = blocks.computeIfAbsent(s(q, "block_id"), k -> new JsonObject());
                block.addProperty("blockId", s(q, "block_id"));
                block.addProperty("name", s(q, "block_name"));
                block.addProperty("doneCount", 0);
                block.addProperty("totalCount", (block.has("totalCount") ? block.get("totalCount").getAsInt() : 0) + 1);
            }
        }
        JsonArray list = new JsonArray();
        blocks.values().forEach(list::add);
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** The user's estimate of each question (capped at its score): the total is kept as the user's result of the examine, which its ranking reads. */
    private static synchronized JsonObject submitEstimate(String data) throws IOException {
        JsonObject body = JsonParser.parseString(data.isEmpty() ? "{}" : data).getAsJsonObject();
        JsonObject estimate = estimate(s(body, "examine_paper_id"));
        String key = s(body, "user_id") + "/e" + s(body, "examine_paper_id");
        if (estimate == null || !s(body, "record_id").equals(OPEN.get(key))) {
            return answer(1, "估分记录不存在", null);
        }
        Map<String, Double> full = new HashMap<>();
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            full.put(s(e.getAsJsonObject(), "question_id"), Double.parseDouble(s(e.getAsJsonObject(), "score")));
        }
        double total = 0;
        JsonObject each = new JsonObject();   // question id -> {user_score, is_signed}
        for (JsonElement e : body.has("questions") ? body.getAsJsonArray("questions") : new JsonArray()) {
            String given = s(e.getAsJsonObject(), "user_score");
            Double max = full.get(s(e.getAsJsonObject(), "question_id"));
            if (max != null && !given.isEmpty()) {
                double v = Math.max(0, Math.min(max, Double.parseDouble(given)));
                total += v;
                JsonObject q = new JsonObject();
                q.addProperty("user_score", fmt(v));
                q.addProperty("is_signed", s(e.getAsJsonObject(), "is_signed"));
                each.add(s(e.getAsJsonObject(), "question_id"), q);
            }
        }
        JsonObject result = new JsonObject();
        result.add("questions", each);
        result.addProperty("user_id", s(body, "user_id"));
        result.addProperty("record_id", s(body, "record_id"));
        result.addProperty("score", total);
        result.addProperty("total_score", fmt(total));
        ESTIMATES.computeIfAbsent(s(estimate, "examine_id"), k -> new LinkedHashMap<>()).put(s(body, "user_id"), result);
        OPEN.remove(key);
        JsonObject out = new JsonObject();
        out.addProperty("score", fmt(total));
        return answer(0, "success", out);
    }

    /** Where the estimate's questions are (EstimateQuestionBean): the paper's JSON and the user's scores so far (none before hand-in). */
    private static JsonObject estimateJson(String examinePaperId) throws IOException {
        if (estimate(examinePaperId) == null) {
            return answer(1, "估分试卷不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("json_url", "estimate/paper?examine_paper_id=" + examinePaperId);
        data.add("exer_recode", new JsonArray());
        return answer(0, "success", data);
    }

    /** The estimate's paper, raw JSON as the app fetches it from json_url (EstimateQuestionContentBean): its materials and questions. */
    private static JsonObject estimateContent(String examinePaperId) throws IOException {
        JsonObject estimate = estimate(examinePaperId == null ? "" : examinePaperId), o = new JsonObject();
        o.add("material", estimate == null || !estimate.has("material") ? new JsonArray() : estimate.getAsJsonArray("material"));
        o.add("question", estimate == null ? new JsonArray() : estimate.getAsJsonArray("questions"));
        return o;
    }

    /** Hands the paper in: its record's estimate must have been handed in (submitEstimateRecord) first. */
    private static synchronized JsonObject estimateHandedIn(String userId, String recordId, String examinePaperId) throws IOException {
        JsonObject estimate = estimate(examinePaperId);
        JsonObject done = estimate == null ? null : ESTIMATES.getOrDefault(s(estimate, "examine_id"), new HashMap<>()).get(userId);
        if (done == null || !recordId.equals(s(done, "record_id"))) {
            return answer(1, "估分记录不存在", null);
        }
        // the objective questions are scored by the answers saved with the record (submitPaperRecord)
        double total = done.get("score").getAsDouble();
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            if (!question.has("choices") || done.getAsJsonObject("questions").has(s(question, "question_id"))) {
                continue;
            }
            JsonObject a = savedAnswers(userId, estimate).get(s(question, "question_id"));
            {
                if (a != null) {
                    double v = rightAnswer(question).equals(sorted(s(a, "user_answer"))) ? Double.parseDouble(s(question, "score")) : 0;
                    JsonObject q = new JsonObject();
                    q.addProperty("user_score", fmt(v));
                    q.addProperty("is_signed", s(a, "is_signed"));
                    done.getAsJsonObject("questions").add(s(question, "question_id"), q);
                    total += v;
                }
            }
        }
        done.addProperty("score", total);
        done.addProperty("total_score", fmt(total));
        return answer(0, "success", new JsonObject());
    }

    /** The user's answers saved (submitPaperRecord) to the estimate's objective questions. */
    private static synchronized Map<String, JsonObject> savedAnswers(String userId, JsonObject estimate) {
        Map<String, JsonObject> found = new HashMap<>();
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            for (Map.Entry<String, Map<String, JsonObject>> saved : ANSWERS.entrySet()) {
                JsonObject a = saved.getKey().startsWith(userId + "/") ? saved.getValue().get(s(e.getAsJsonObject(), "question_id")) : null;
                if (a != null && e.getAsJsonObject().has("choices")) {
                    found.put(s(e.getAsJsonObject(), "question_id"), a);
                }
            }
        }
        return found;
    }

    /** The user's estimate report (EvaluateReportResponse): the score out of the paper's total, the place, average, highest and share beaten. */
    private static synchronized JsonObject estimateReport(String userId, String examinePaperId, boolean samePosition) throws IOException {
        JsonObject estimate = estimate(examinePaperId);
        if (estimate == null || !ESTIMATES.getOrDefault(s(estimate, "examine_id"), new HashMap<>()).containsKey(userId)) {
            return answer(1, "估分报告不存在", null);
        }
        JsonObject card = new JsonObject();
        estimateCard(userId, s(estimate, "examine_id"), card, samePosition);
        double total = 0;
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            total += Double.parseDouble(s(e.getAsJsonObject(), "score"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("examine_paper_id", examinePaperId);
        data.add("examinfo", TikuRoutes.examinfo(s(estimate, "examine_id")));   // the exam compared with, or (is_position 1) the user's position
        data.addProperty("is_position", samePosition ? 1 : 0);
        data.addProperty("title", s(estimate, "title"));
        data.addProperty("paper_pattern", 2);
        data.addProperty("total_score", fmt(total));
        data.addProperty("total_question_num", estimate.getAsJsonArray("questions").size());
        data.addProperty("user_score", s(card, "score"));
        data.addProperty("rank", s(card, "rank"));
        data.addProperty("avg_score", s(card, "average"));
        data.addProperty("max_score", s(card, "max"));
        data.addProperty("defeat", s(card, "defeat"));
        JsonArray list = new JsonArray();   // each question's estimate, in the paper's order
        JsonObject given = ESTIMATES.get(s(estimate, "examine_id")).get(userId).getAsJsonObject("questions");
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            JsonObject q = given == null ? null : given.getAsJsonObject(s(e.getAsJsonObject(), "question_id"));
            list.add(q == null ? new JsonObject() : q);
        }
        data.add("list", list);
        data.add("wrong_id", new JsonArray());
        data.add("all_id", new JsonArray());
        int objective = 0;
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            objective += e.getAsJsonObject().has("choices") ? 1 : 0;
        }
        if (objective > 0) {
            // an objective (or a mixed) estimate: its blocks with each question right or wrong, as a paper's report;
            // a mixed paper's subjective questions carry the user's estimate of them
            String recordId = s(ESTIMATES.get(s(estimate, "examine_id")).get(userId), "record_id");
            JsonObject paper = new JsonObject();
            paper.add("question", estimate.getAsJsonArray("questions"));
            JsonArray blocks = blocks(paper, savedAnswers(userId, estimate), recordId);
            int correct = 0;
            double[] scores = new double[4];   // objective, its total, subjective, its total
            for (JsonElement e : estimate.getAsJsonArray("questions")) {
                JsonObject mine = given == null ? null : given.getAsJsonObject(s(e.getAsJsonObject(), "question_id"));
                int k = e.getAsJsonObject().has("choices") ? 0 : 2;
                scores[k] += mine == null ? 0 : Double.parseDouble(s(mine, "user_score"));
                scores[k + 1] += Double.parseDouble(s(e.getAsJsonObject(), "score"));
            }
            data.addProperty("objective_score", fmt(scores[0]));
            data.addProperty("objective_total_score", fmt(scores[1]));
            data.addProperty("subjective_score", fmt(scores[2]));
            data.addProperty("subjective_total_score", fmt(scores[3]));
            for (JsonElement b : blocks) {
                correct += b.getAsJsonObject().get("correct_num").getAsInt();
                for (JsonElement r : b.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject mine = given == null ? null : given.getAsJsonObject(s(r.getAsJsonObject(), "question_id"));
                    boolean estimated = r.getAsJsonObject().get("form").getAsInt() == 4 && mine != null;
                    if (estimated) {
                        r.getAsJsonObject().addProperty("user_score", s(mine, "user_score"));
                        r.getAsJsonObject().addProperty("answered", 1);
                        b.getAsJsonObject().addProperty("enabled_score", b.getAsJsonObject().get("enabled_score").getAsDouble() + Double.parseDouble(s(mine, "user_score")));
                        b.getAsJsonObject().addProperty("user_score", fmt(b.getAsJsonObject().get("enabled_score").getAsDouble()));
                    }
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"question_id", "question_number", "form", "record_id"}) {
                        item.add(k, r.getAsJsonObject().get(k));
                    }
                    data.getAsJsonArray("all_id").add(item);
                    if (r.getAsJsonObject().get("is_correct").getAsInt() != 1 && !estimated) {   // an estimated question isn't wrong
                        data.getAsJsonArray("wrong_id").add(item);
                    }
                }
            }
            data.addProperty("paper_pattern", objective < estimate.getAsJsonArray("questions").size() ? 3 : 1);
            data.addProperty("correct_num", String.valueOf(correct));
            data.add("list", blocks);
        } else {
            // an essay estimate: each question of the user's record, in the paper's order (its analysis opens from a question's number)
            for (JsonElement e : estimate.getAsJsonArray("questions")) {
                JsonObject item = new JsonObject();
                item.addProperty("question_id", s(e.getAsJsonObject(), "question_id"));
                item.addProperty("question_number", data.getAsJsonArray("all_id").size() + 1);
                item.addProperty("record_id", s(ESTIMATES.get(s(estimate, "examine_id")).get(userId), "record_id"));
                data.getAsJsonArray("all_id").add(item);
            }
        }
        return answer(0, "success", data);
    }

    /**
     * An essay estimate's analysis (EstimateQuestionParseContentBean) for the paper (the evaluation subject's paperId) and
     * the user's handed-in record of it: the materials, and each question with its full score, the user's estimate, the
     * reference answer and its explanation (explain, if the question has one).
     */
    private static synchronized JsonObject estimateAnalysis(String userId, String recordId, String paperId) throws IOException {
        String examinePaperId = null;
        for (JsonElement e : StandInServer.data("tiku.json").getAsJsonObject().getAsJsonArray("evaluations")) {
            for (JsonElement subject : e.getAsJsonObject().getAsJsonArray("subjects")) {
                if (paperId.equals(s(subject.getAsJsonObject(), "paperId"))) {
                    examinePaperId = s(subject.getAsJsonObject(), "examine_paper_id");
                }
            }
        }
        JsonObject estimate = examinePaperId == null ? null : estimate(examinePaperId);
        JsonObject done = estimate == null ? null : ESTIMATES.getOrDefault(s(estimate, "examine_id"), new HashMap<>()).get(userId);
        if (done == null || !recordId.equals(s(done, "record_id"))) {
            return answer(1, "估分记录不存在", null);
        }
        JsonArray questions = new JsonArray();
        for (JsonElement e : estimate.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject(), q = new JsonObject();
            JsonObject mine = done.getAsJsonObject("questions").getAsJsonObject(s(question, "question_id"));
            q.addProperty("question_id", s(question, "question_id"));
            q.addProperty("order", questions.size() + 1);
            q.addProperty("stem", s(question, "stem"));
            q.addProperty("score", s(question, "score"));
            q.addProperty("user_score", mine == null ? "" : s(mine, "user_score"));
            q.addProperty("note", s(question, "note"));
            q.addProperty("explain", s(question, "explain"));
            JsonArray answers = new JsonArray();
            for (JsonElement a : question.has("answer") ? question.getAsJsonArray("answer") : new JsonArray()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("answer", a.getAsString());
                answer.addProperty("question_id", s(question, "question_id"));
                answers.add(answer);
            }
            q.add("answer", answers);
            questions.add(q);
        }
        JsonObject data = new JsonObject();
        data.add("material", estimate.has("material") ? estimate.getAsJsonArray("material") : new JsonArray());
        data.add("question", questions);
        return answer(0, "success", data);
    }
}
