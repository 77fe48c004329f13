// Stand-in backend for the exercise books: the book catalogue, answers and section score
// reports of ExamApiService (workbook/..., user/exercise/...), subjective (essay) book questions with
// their materials and analysis, homework settings (books.json "works"), the teacher's remarks on a user's book (books.json "comments"), answered in the envelope
// {retcode:0, message, data} that unnamed.JsonResponseHandler reads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class BooksRoutes {
    /** user id + "/" + practice id -> question id -> the user's answer, kept in memory */
    private static final Map<String, Map<String, String>> ANSWERS = new HashMap<>();
    /** record id -> user id + "/" + practice id */
    private static final Map<String, String> RECORDS = new HashMap<>();
    /** user id + "/" + practice id -> when its answers were last handed in (seconds) */
    private static final Map<String, Long> HANDED_IN = new HashMap<>();
    /** Each record owner's seconds on each question, as the answers handed in carry them. */
    private static final Map<String, Map<String, Long>> DURATIONS = new HashMap<>();

    private BooksRoutes() {
    }

    public static void register() {
        StandInServer.route("/apiv3/workbook/practicedetail/getPracticeDetail", (q, b, t) -> detail(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id")));
        StandInServer.route("/apiv3/workbook/practicedetail/leafReStudy", (q, b, t) -> reset(q.get("user_id"), q.get("practice_id"), q.get("cate_id")));
        StandInServer.route("/apiv3/workbook/Handle/reStudyPracticeV3", (q, b, t) -> reset(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id"), null));
        StandInServer.route("/apiv3/user/exercise/doExercise", (q, b, t) -> submit(StandInServer.str(b, "data")));
        StandInServer.route("/apiv3/workbook/practicequestion/getAiPracticeReport", (q, b, t) -> aiReport(StandInServer.str(b, "record_id")));
        StandInServer.route("/apiv3/workbook/practiceReport/getPracticeReport", (q, b, t) -> report(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id"), StandInServer.str(b, "cate_id")));
        StandInServer.route("/apiv3/workbook/practicequestion/getPracticeCard", (q, b, t) -> card(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id"), StandInServer.str(b, "cate_id"), StandInServer.str(b, "node_id")));
        StandInServer.route("/apiv3/workbook/practicequestion/getPracticequestion", (q, b, t) -> questions(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id"), StandInServer.str(b, "cate_id")));
        StandInServer.route("/apiv3/workbook/practicedetail/getExerrecode", (q, b, t) -> answeredIds(StandInServer.str(b, "user_id"), StandInServer.str(b, "practice_id"), StandInServer.str(b, "cate_id")));
        StandInServer.route("/apiv3/workbook/practicequestion/getTssWorkInfo", (q, b, t) -> work(StandInServer.str(b, "work_id")));
        StandInServer.route("/apiv3/question/mget", (q, b, t) -> mget(StandInServer.str(b, "question_id")));
        StandInServer.route("/apiv3/mock/Aicheck/getCorrectStatus", (q, b, t) -> correctStatus(StandInServer.str(b, "record_id"), StandInServer.str(b, "question_ids")));
        StandInServer.route("/apiv3/user/exercise/submitPracticeV3", (q, b, t) -> RECORDS.containsKey(StandInServer.str(b, "record_id")) ? answer(0, "success", null) : answer(1, "练习记录不存在", null));
    }

    private static JsonObject book(String practiceId) throws IOException {
        JsonObject books = StandInServer.data("books.json").getAsJsonObject().getAsJsonObject("books");
        return practiceId == null || !books.has(practiceId) ? null : books.getAsJsonObject(practiceId);
    }

    /** The ids of every book, in the order of books.json. */
    static java.util.Set<String> bookIds() throws IOException {
        return StandInServer.data("books.json").getAsJsonObject().getAsJsonObject("books").keySet();
    }

    /** The ids of the exam's books (books.json "exam_id"), in the order of books.json. */
    static java.util.List<String> bookIds(String examId) throws IOException {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String id : bookIds()) {
            if (book(id).get("exam_id").getAsString().equals(examId)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** A book as the tiku home lists it (TeacherRecommendBean), with the user's done and correct counts. */
    static JsonObject summary(String userId, String practiceId) throws IOException {
        JsonObject data = detail(userId, practiceId).getAsJsonObject("data");
        JsonObject msg = data.getAsJsonObject("practiceMsg");
        int total = 0;
        for (JsonElement node : data.getAsJsonArray("catalog")) {
            total += node.getAsJsonObject().get("total_count").getAsInt();
        }
        int done = msg.get("done_count").getAsInt();
        int correct = msg.get("correct_count").getAsInt();
        JsonArray subjects = new JsonArray();
        subjects.add(StandInServer.str(msg, "big_title"));
        JsonObject o = new JsonObject();
        o.addProperty("practice_id", practiceId);
        o.addProperty("app_practice_name", StandInServer.str(msg, "practice_name"));
        o.addProperty("title", StandInServer.str(msg, "big_title"));
        o.addProperty("tiny_title", StandInServer.str(msg, "small_title"));
        o.add("subject_name", subjects);
        o.addProperty("brief_desc", StandInServer.str(msg, "practice_detail"));
        o.addProperty("total_count", total);
        o.addProperty("done_count", done);
        o.addProperty("correct_count", correct);
        o.addProperty("is_done", done > 0 ? 1 : 0);
        o.addProperty("has_detail", 1);
        o.addProperty("practice_cover_color", 1);
        o.addProperty("practice_difficulty_correct", StandInServer.str(msg, "practice_difficulty"));
        String recordId = String.valueOf(key(userId, practiceId).hashCode() & 0x7fffffff);   // the home's beans hold it as a number
        RECORDS.put(recordId, key(userId, practiceId));
        o.addProperty("record_id", done > 0 ? recordId : "0");
        o.addProperty("use_num", ANSWERS.entrySet().stream().filter(e -> e.getKey().endsWith("/" + practiceId) && !e.getValue().isEmpty()).count());
        o.addProperty("practice_pattern", 1);
        o.addProperty("student_free", msg.get("student_free").getAsInt());
        return o;
    }

    /**
     * The practice records of the user's books (ResponseItem): one per book handed in, with its record, counts and
     * answered questions; orgin is the book's practice pattern (1, a smart book: its AI report).
     */
    static java.util.List<JsonObject> practiceRecords(String userId) throws IOException {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (String id : bookIds()) {
            long time = handedIn(userId, id);
            if (time == 0) {
                continue;
            }
            JsonObject book = summary(userId, id);
            JsonObject o = new JsonObject();
            o.addProperty("title", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(time * 1000)));
            o.add("level1", book.get("app_practice_name"));
            o.add("level2", book.get("title"));
            o.addProperty("correct", book.get("correct_count").getAsString());
            o.addProperty("total", book.get("total_count").getAsString());
            o.addProperty("create_time", time);
            o.add("record_id", book.get("record_id"));
            o.addProperty("practice_id", id);
            o.addProperty("question_id", String.join(",", ANSWERS.getOrDefault(key(userId, id), new HashMap<>()).keySet()));
            o.add("question_type", book(id).getAsJsonArray("catalog").get(0).getAsJsonObject().get("question_type"));
            o.add("orgin", book.get("practice_pattern"));
            list.add(o);
        }
        return list;
    }

    /** When the user last handed in answers of the book (seconds), 0 if never. */
    static long handedIn(String userId, String practiceId) {
        return HANDED_IN.getOrDefault(key(userId, practiceId), 0L);
    }

    private static String key(String userId, String practiceId) {
        return userId + "/" + practiceId;
    }

    /** The catalogue with each section's done and correct counts from the user's stored answers. */
    private static JsonObject detail(String userId, String practiceId) throws IOException {
        JsonObject book = book(practiceId);
        if (book == null) {
            return answer(1, "练习册不存在", null);
        }
        String recordId = "r_" + key(userId, practiceId).hashCode();
        RECORDS.put(recordId, key(userId, practiceId));
        Map<String, String> answers = ANSWERS.getOrDefault(key(userId, practiceId), new HashMap<>());
        JsonArray catalog = book.getAsJsonArray("catalog").deepCopy();
        int[] totals = new int[2];
        for (JsonElement node : catalog) {
            count(node.getAsJsonObject(), answers, practiceId, recordId, totals);
        }
        JsonObject msg = book.getAsJsonObject("practiceMsg").deepCopy();
        msg.addProperty("record_id", recordId);
        msg.addProperty("done_count", totals[0]);
        msg.addProperty("correct_count", totals[1]);
        int questions = 0;
        for (JsonElement node : catalog) {
            questions += node.getAsJsonObject().get("total_count").getAsInt();
        }
        msg.addProperty("total_number", questions);
        JsonObject cataMsg = new JsonObject();
        cataMsg.addProperty("is_first_study", answers.isEmpty() ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("practiceMsg", msg);
        data.add("cataMsg", cataMsg);
        data.add("catalog", catalog);
        data.addProperty("jump", false);
        return answer(0, "success", data);
    }

    /** Fills done_count, total_count, correct_count and kpoint_rate of a node and its children; returns nothing, adds to totals. */
    private static int[] count(JsonObject node, Map<String, String> answers, String practiceId, String recordId, int[] totals) throws IOException {
        int done = 0, total = 0, correct = 0;
        if (node.has("mSubItems")) {
            for (JsonElement child : node.getAsJsonArray("mSubItems")) {
                int[] c = count(child.getAsJsonObject(), answers, practiceId, recordId, new int[2]);
                done += c[0];
                correct += c[1];
                total += child.getAsJsonObject().get("total_count").getAsInt();
            }
        }
        if (node.has("questions")) {
            for (JsonElement e : node.remove("questions").getAsJsonArray()) {
                JsonObject question = e.getAsJsonObject();
                total++;
                String given = answers.get(StandInServer.str(question, "question_id"));
                if (given != null) {
                    done++;
                    if (given.equals(StandInServer.str(question, "answer"))) {
                        correct++;
                    }
                }
            }
        }
        node.addProperty("practice_id", practiceId);
        node.addProperty("recordId", recordId);
        node.addProperty("done_count", done);
        node.addProperty("total_count", total);
        node.addProperty("correct_count", correct);
        node.addProperty("kpoint_rate", done == 0 ? "0" : String.valueOf(correct * 100 / done));
        // once answers of the node are handed in, its row's ⋯ offers 查看点评 when the teacher remarked on the user's book
        if (done > 0 && !node.has("redo_arr")) {
            JsonArray options = new JsonArray();
            if (remark(recordId, null) != null) {
                JsonObject option = new JsonObject();
                option.addProperty("name", "查看点评");
                options.add(option);
            }
            node.add("redo_arr", options);
        }
        // unlock_status 1 = locked (ExerciseBookLockableExpandableAdapter.isLocked, the solo header's 未开始); a node the data
        // doesn't lock is open, with all its questions unlocked
        if (!node.has("unlock_status")) {
            node.addProperty("unlock_status", 0);
        }
        if (!node.has("question_unlock_nums")) {
            node.addProperty("question_unlock_nums", total);
        }
        totals[0] += done;
        totals[1] += correct;
        return new int[]{done, correct};
    }

    /**
     * The teacher's remark on a user's book record (books.json "comments", by the user's phone and the book, and "/" + the
     * catalogue node's id for a node's remark; no node for the whole book's), or null.
     */
    static JsonObject remark(String recordId, String nodeId) throws IOException {
        String owner = RECORDS.get(recordId);
        JsonObject comments = StandInServer.data("books.json").getAsJsonObject().getAsJsonObject("comments");
        if (owner == null || comments == null) {
            return null;
        }
        String at = StandInServer.phoneOfId(owner.substring(0, owner.indexOf('/'))) + owner.substring(owner.indexOf('/'))
                + (nodeId == null || nodeId.isEmpty() || "0".equals(nodeId) ? "" : "/" + nodeId);
        return comments.has(at) ? comments.getAsJsonObject(at) : null;
    }

    /** Stores the answers of a book record: data = {record_id, questions:[{question_id, user_answer}]}. */
    private static JsonObject submit(String data) {
        if (data == null || data.isEmpty()) {
            return answer(1, "答题数据为空", null);
        }
        JsonObject record = JsonParser.parseString(data).getAsJsonObject();
        String owner = RECORDS.get(StandInServer.str(record, "record_id"));
        if (owner == null) {
            return answer(1, "练习记录不存在", null);
        }
        Map<String, String> answers = ANSWERS.computeIfAbsent(owner, k -> new HashMap<>());
        HANDED_IN.put(owner, System.currentTimeMillis() / 1000);
        int saved = 0;
        for (JsonElement e : record.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement given = q.get("user_answer");
            if (given != null && !given.isJsonNull()) {
                answers.put(StandInServer.str(q, "question_id"), given.isJsonPrimitive() ? letters(given.getAsString()) : given.toString());
                if (q.has("duration") && !q.get("duration").isJsonNull()) {
                    DURATIONS.computeIfAbsent(owner, k -> new HashMap<>()).put(StandInServer.str(q, "question_id"), q.get("duration").getAsLong());
                }
                saved++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("saved", saved);
        return answer(0, "success", result);
    }

    /** The answer card of a section: its questions numbered from 1, with A-D choices and the user's stored answers (locked). */
    private static JsonObject card(String userId, String practiceId, String cateId, String nodeId) throws IOException {
        JsonObject book = book(practiceId);
        JsonObject node = book == null ? null : find(book.getAsJsonArray("catalog"), cateId == null || "0".equals(cateId) ? nodeId : cateId);
        if (node == null) {
            return answer(1, "答题卡不存在", null);
        }
        String recordId = "r_" + key(userId, practiceId).hashCode();
        RECORDS.put(recordId, key(userId, practiceId));
        Map<String, String> answers = ANSWERS.getOrDefault(key(userId, practiceId), new HashMap<>());
        JsonArray list = new JsonArray();
        forEachQuestion(node, q -> {
            String id = StandInServer.str(q, "question_id");
            String given = answers.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("question_id", id);
            row.addProperty("question_number", String.valueOf(list.size() + 1));
            row.addProperty("type", q.has("type") ? q.get("type").getAsInt() : 1);
            row.addProperty("form", 1);
            row.addProperty("answerCountType", 0);
            row.addProperty("first_has_answer", given != null);
            row.addProperty("is_correct", given == null ? 0 : given.equals(StandInServer.str(q, "answer")) ? 1 : 0);
            JsonArray choices = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (int k = 0; k < 4; k++) {
                String letter = String.valueOf((char) ('A' + k));
                boolean chosen = given != null && given.contains(letter);
                JsonObject choice = new JsonObject();
                choice.addProperty("id", k + 1);
                choice.addProperty("answerAbcd", letter);
                choice.addProperty("is_selected", chosen ? 1 : 0);
                choice.addProperty("is_correct", StandInServer.str(q, "answer").contains(letter) ? 1 : 0);
                choices.add(choice);
                if (chosen) {
                    ids.append(ids.length() == 0 ? "" : ",").append(k + 1);
                }
            }
            row.add("choices", choices);
            if (given != null) {
                row.addProperty("answertxts", given);
                row.addProperty("answerIds", ids.toString());
            }
            list.add(row);
        });
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", list.size());
        data.addProperty("node_id", String.valueOf(node.get("id").getAsInt()));
        data.addProperty("node_name", StandInServer.str(node, "name"));
        data.addProperty("practice_id", practiceId);
        data.addProperty("user_id", userId);
        data.addProperty("record_id", recordId);
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** Clears the user's answers of one section (cate id), or of the whole book. */
    private static JsonObject reset(String userId, String practiceId, String cateId) throws IOException {
        JsonObject book = book(practiceId);
        if (book == null) {
            return answer(1, "练习册不存在", null);
        }
        Map<String, String> answers = ANSWERS.get(key(userId, practiceId));
        if (answers != null) {
            if (cateId == null) {
                answers.clear();
            } else {
                JsonObject node = find(book.getAsJsonArray("catalog"), cateId);
                if (node != null) {
                    forEachQuestion(node, q -> answers.remove(StandInServer.str(q, "question_id")));
                }
            }
        }
        return answer(0, "success", null);
    }

    /** The report of a whole book's record (its every section), as the AI report asks for it. */
    private static JsonObject aiReport(String recordId) throws IOException {
        String owner = recordId == null ? null : RECORDS.get(recordId);
        if (owner == null) {
            return answer(1, "练习记录不存在", null);
        }
        String[] userAndBook = owner.split("/", 2);
        return report(userAndBook[0], userAndBook[1], wholeBook(book(userAndBook[1])));
    }

    /** The section's score report: one row per question, with the counts computed from the user's answers. */
    private static JsonObject report(String userId, String practiceId, String cateId) throws IOException {
        JsonObject book = book(practiceId);
        return report(userId, practiceId, book == null ? null : find(book.getAsJsonArray("catalog"), cateId));
    }

    /** The report of a node's questions (a section, or the whole book) from the user's stored answers. */
    private static JsonObject report(String userId, String practiceId, JsonObject node) throws IOException {
        if (node == null) {
            return answer(1, "报告不存在", null);
        }
        Map<String, String> answers = ANSWERS.getOrDefault(key(userId, practiceId), new HashMap<>());
        JsonArray list = new JsonArray();
        JsonArray wrong = new JsonArray();
        JsonArray all = new JsonArray();
        int[] counts = new int[4];
        forEachQuestion(node, q -> {
            String id = StandInServer.str(q, "question_id");
            String given = answers.get(id);
            counts[3] += DURATIONS.getOrDefault(key(userId, practiceId), new HashMap<>()).getOrDefault(id, 0L);   // seconds, as handed in
            int correct = given == null ? -1 : given.equals(StandInServer.str(q, "answer")) ? 1 : 0;
            JsonObject row = new JsonObject();
            row.addProperty("question_id", id);
            row.addProperty("question_number", String.valueOf(counts[0] + 1));   // numbered through the report (a book's sections each start at 1): the grid and its analysis go by position
            row.addProperty("user_answer", given == null ? "" : given);
            row.addProperty("is_correct", correct);
            row.addProperty("answered", given == null ? 0 : 1);
            list.add(row);
            JsonObject item = new JsonObject();
            item.addProperty("question_id", id);
            item.addProperty("record_id", "r_" + key(userId, practiceId).hashCode());   // the analysis reads each question's record
            all.add(item);
            if (correct == 0) {
                wrong.add(item);
            }
            counts[0]++;
            if (correct == 1) {
                counts[1]++;
            }
            if (correct == -1) {
                counts[2]++;
            }
        });
        JsonObject data = new JsonObject();
        data.addProperty("title", StandInServer.str(node, "name"));
        data.addProperty("tiny_title", "");
        data.addProperty("submit_time", HANDED_IN.getOrDefault(key(userId, practiceId), 0L));
        data.addProperty("practice_id", practiceId);
        data.addProperty("record_id", "r_" + key(userId, practiceId).hashCode());
        data.addProperty("practice_difficulty", StandInServer.str(book(practiceId).getAsJsonObject("practiceMsg"), "practice_difficulty"));
        data.addProperty("total_question_num", String.valueOf(counts[0]));
        data.addProperty("correct_num", String.valueOf(counts[1]));
        data.addProperty("notdone_num", counts[2]);
        data.addProperty("duration", counts[3]);
        data.addProperty("is_done", counts[2] == 0 ? 1 : 0);
        // the section after this one in the catalogue: the report's 下一节 opens it (its question type picks the screen), or its report once begun
        JsonObject next = nextSection(book(practiceId).getAsJsonArray("catalog"), node);
        boolean[] nextBegun = {false};
        if (next != null) {
            forEachQuestion(next, q -> nextBegun[0] |= answers.containsKey(StandInServer.str(q, "question_id")));
        }
        data.addProperty("type", StandInServer.str(node, "type"));
        data.addProperty("next_cate_id", next == null ? 0 : next.get("id").getAsInt());
        data.addProperty("next_cate_question_type", next == null ? 0 : next.get("question_type").getAsInt());
        data.addProperty("next_if_done", nextBegun[0] ? 1 : 0);
        data.add("list", list);
        data.add("all_id", all);
        data.add("wrong_id", wrong);
        return answer(0, "success", data);
    }

    /** An objective answer as the app sends it (choice ids "1,3", the ids card() and questions() give A-D as 1-4) in letters "AC"; letters stay. */
    private static String letters(String given) {
        if (!given.matches("[0-9]+(,[0-9]+)*")) {
            return given;
        }
        StringBuilder sb = new StringBuilder();
        for (String id : given.split(",")) {
            sb.append((char) ('A' + Integer.parseInt(id) - 1));
        }
        return sb.toString();
    }

    /** The choices of a book question with ids 1-4 for A-D, the right ones marked. */
    private static JsonArray choices(JsonObject q, String questionId, String given) {
        JsonArray choices = new JsonArray();
        JsonArray texts = q.getAsJsonArray("choices");
        for (int k = 0; k < texts.size(); k++) {
            String letter = String.valueOf((char) ('A' + k));
            JsonObject c = new JsonObject();
            c.addProperty("choice_id", k + 1);
            c.addProperty("choice", texts.get(k).getAsString());
            c.addProperty("question_id", questionId);
            c.addProperty("is_correct", StandInServer.str(q, "answer").contains(letter) ? 1 : 0);
            c.addProperty("is_selected", given != null && given.contains(letter) ? 1 : 0);
            choices.add(c);
        }
        return choices;
    }

    /** Everyone's correct rate on a question so far ("67%"), or "-" before anyone answered it. */
    private static String accuracy(String questionId, String right) {
        int all = 0;
        int correct = 0;
        for (Map<String, String> answers : ANSWERS.values()) {
            String given = answers.get(questionId);
            if (given != null) {
                all++;
                correct += given.equals(right) ? 1 : 0;
            }
        }
        return all == 0 ? "-" : Math.round(100.0 * correct / all) + "%";
    }

    /** The wrong answer given most often on a question, or "0" when nobody answered it wrongly. */
    private static String easyWrong(String questionId, String right) {
        Map<String, Integer> counts = new HashMap<>();
        for (Map<String, String> answers : ANSWERS.values()) {
            String given = answers.get(questionId);
            if (given != null && !given.equals(right)) {
                counts.merge(given, 1, Integer::sum);
            }
        }
        return counts.isEmpty() ? "0" : java.util.Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /** The questions of a section (or chapter) to practise, numbered from 1, with the book's record ({list, record_id, totalCount}). */
    private static JsonObject questions(String userId, String practiceId, String cateId) throws IOException {
        JsonObject book = book(practiceId);
        JsonObject node = book == null ? null : find(book.getAsJsonArray("catalog"), cateId);
        if (node == null) {
            return answer(1, "章节不存在", null);
        }
        String recordId = "r_" + key(userId, practiceId).hashCode();
        RECORDS.put(recordId, key(userId, practiceId));
        JsonArray list = new JsonArray();
        forEachQuestion(node, q -> {
            String id = StandInServer.str(q, "question_id");
            JsonObject e = new JsonObject();
            e.addProperty("question_id", id);
            e.addProperty("question_number", list.size() + 1);
            e.addProperty("form", StandInServer.str(q, "answer").length() > 1 ? 2 : 1);
            e.addProperty("type", 1);
            e.addProperty("stem", StandInServer.str(q, "stem"));
            e.addProperty("analysis", StandInServer.str(q, "analysis"));
            e.addProperty("explanation", StandInServer.str(q, "analysis"));   // what the analysis pane shows after an answer
            e.addProperty("accuracy", accuracy(id, StandInServer.str(q, "answer")));
            e.addProperty("easy_wrong", easyWrong(id, StandInServer.str(q, "answer")));
            e.addProperty("block_name", StandInServer.str(node, "name"));
            if (!q.has("rubric")) {
                e.add("choices", choices(q, id, null));
            } else {
                // a subjective (essay) question: its task, score, word limit and the book's materials it refers to
                e.addProperty("type", q.get("type").getAsInt());
                e.addProperty("form", 4);
                e.addProperty("rubric", StandInServer.str(q, "rubric"));
                e.addProperty("score", StandInServer.str(q, "score"));
                e.addProperty("word_limit", q.get("word_limit").getAsInt());
                e.add("material_referred", q.get("material_referred"));
                e.add("score_standard", q.get("score_standard"));
            }
            list.add(e);
        });
        JsonObject data = new JsonObject();
        data.add("materials", book.get("materials"));
        data.add("list", list);
        data.addProperty("record_id", recordId);
        data.addProperty("totalCount", list.size());
        return answer(0, "success", data);
    }

    /** A homework's settings (WorkConfigBean: how it is answered, difficulty, what is shown after) from books.json "works". */
    private static JsonObject work(String workId) throws IOException {
        JsonObject works = StandInServer.data("books.json").getAsJsonObject().getAsJsonObject("works");
        return workId == null || !works.has(workId) ? answer(1, "作业不存在", null) : answer(0, "success", works.get(workId));
    }

    /** The book questions of the ids (ZhuGuanEbookMgetRes): stem, type, form, score, the materials they refer to. */
    private static JsonObject mget(String questionIds) throws IOException {
        java.util.List<String> ids = java.util.Arrays.asList(String.valueOf(questionIds).split(","));
        JsonArray questions = new JsonArray();
        JsonArray materials = new JsonArray();
        for (String practiceId : bookIds()) {
            JsonObject book = book(practiceId);
            for (JsonElement node : book.getAsJsonArray("catalog")) {
                forEachQuestion(node.getAsJsonObject(), q -> {
                    if (ids.contains(StandInServer.str(q, "question_id"))) {
                        JsonObject e = new JsonObject();
                        e.addProperty("id", StandInServer.str(q, "question_id"));
                        e.addProperty("type", q.has("type") ? q.get("type").getAsInt() : 1);
                        e.addProperty("form", q.has("rubric") ? 4 : StandInServer.str(q, "answer").length() > 1 ? 2 : 1);
                        e.addProperty("stem", StandInServer.str(q, "stem"));
                        e.addProperty("score", StandInServer.str(q, "score"));
                        e.add("material_referred", q.get("material_referred"));
                        questions.add(e);
                        for (JsonElement m : book.has("materials") ? book.getAsJsonArray("materials") : new JsonArray()) {
                            if (!materials.contains(m)) {
                                materials.add(m);
                            }
                        }
                    }
                });
            }
        }
        if (questions.size() == 0) {
            return answer(1, "题目不存在", null);
        }
        JsonObject data = new JsonObject();
        data.add("materials", materials);
        data.add("questions", questions);
        return answer(0, "success", data);
    }

    /** A book record's subjective questions explained (getExpoundingStepExplain of a book record): the analysis as reference answer, the user's answer. */
    static JsonObject explain(String recordId, String questionIds) throws IOException {
        String owner = RECORDS.get(recordId);
        if (owner == null) {
            return answer(1, "作答记录不存在", null);
        }
        Map<String, String> answers = ANSWERS.getOrDefault(owner, new HashMap<>());
        JsonArray list = new JsonArray();
        for (JsonElement node : book(owner.substring(owner.indexOf('/') + 1)).getAsJsonArray("catalog")) {
            forEachQuestion(node.getAsJsonObject(), q -> {
                String id = StandInServer.str(q, "question_id");
                if (java.util.Arrays.asList(String.valueOf(questionIds).split(",")).contains(id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("question_id", id);
                    item.addProperty("is_essay", 1);
                    item.addProperty("is_show_explain", 1);
                    item.addProperty("score", StandInServer.str(q, "score"));
                    item.addProperty("question_explain", StandInServer.str(q, "analysis"));
                    item.add("tip", new JsonArray());
                    item.addProperty("question_answer", answers.containsKey(id) ? EssayRoutes.text(JsonParser.parseString(answers.get(id))) : "");
                    list.add(item);
                }
            });
        }
        JsonObject data = new JsonObject();
        data.add("explain_list", list);
        return answer(0, "success", data);
    }

    /** A book record's questions' correcting ({list: [{question_id, allow_correct, is_correct_done}]}): an answered question is marked on hand-in, so it is done. */
    private static JsonObject correctStatus(String recordId, String questionIds) {
        String owner = RECORDS.get(recordId);
        if (owner == null) {
            return answer(1, "练习记录不存在", null);
        }
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(questionIds).split(",")) {
            boolean answered = ANSWERS.getOrDefault(owner, new HashMap<>()).containsKey(id.trim());
            JsonObject o = new JsonObject();
            o.addProperty("question_id", id.trim());
            o.addProperty("allow_correct", answered ? 1 : 0);
            o.addProperty("is_correct_done", answered ? 1 : 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return answer(0, "success", data);
    }

    /** The analysis of a book record's questions (getWrongQuestion for a book report): stem, choices, the user's answer, right or wrong, the explanation video (media id). */
    static JsonObject analysis(String recordId, String questionIds) throws IOException {
        String owner = RECORDS.get(recordId);
        if (owner == null) {
            return answer(1, "练习记录不存在", null);
        }
        String practiceId = owner.substring(owner.indexOf('/') + 1);
        Map<String, String> answers = ANSWERS.getOrDefault(owner, new HashMap<>());
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonElement node : book(practiceId).getAsJsonArray("catalog")) {
            forEachQuestion(node.getAsJsonObject(), q -> byId.put(StandInServer.str(q, "question_id"), q));
        }
        JsonArray list = new JsonArray();
        for (String raw : questionIds.split(",")) {
            String id = raw.trim();
            JsonObject q = byId.get(id);
            if (q == null) {
                continue;
            }
            String given = answers.get(id);
            StringBuilder ids = new StringBuilder();
            StringBuilder right = new StringBuilder();
            for (int k = 0; k < 4; k++) {
                String letter = String.valueOf((char) ('A' + k));
                if (given != null && given.contains(letter)) {
                    ids.append(ids.length() == 0 ? "" : ",").append(k + 1);
                }
                if (StandInServer.str(q, "answer").contains(letter)) {
                    right.append(right.length() == 0 ? "" : ",").append(k + 1);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("question_id", id);
            o.addProperty("question_number", Integer.parseInt(StandInServer.str(q, "question_number")));
            o.addProperty("stem", StandInServer.str(q, "stem"));
            boolean essay = q.has("rubric");   // a subjective question: form 4, the analysis as its reference answer
            o.addProperty("form", essay ? 4 : StandInServer.str(q, "answer").length() > 1 ? 2 : 1);
            o.addProperty("type", essay ? q.get("type").getAsInt() : 1);
            o.add("choices", essay ? new JsonArray() : choices(q, id, given));
            o.addProperty("user_answer", essay ? (given == null ? "" : EssayRoutes.text(JsonParser.parseString(given))) : ids.toString());
            o.addProperty("correct_answer", essay ? StandInServer.str(q, "analysis") : right.toString());
            o.addProperty("score", StandInServer.str(q, "score"));
            o.addProperty("is_correct", given != null && given.equals(StandInServer.str(q, "answer")) ? "1" : "0");
            o.addProperty("done", given != null);
            o.addProperty("explanation", StandInServer.str(q, "analysis"));
            o.addProperty("media_url", StandInServer.str(q, "media"));
            o.addProperty("duration", String.valueOf(DURATIONS.getOrDefault(owner, new HashMap<>()).getOrDefault(id, 0L)));
            o.addProperty("accuracy", accuracy(id, StandInServer.str(q, "answer")));
            o.addProperty("easy_wrong", easyWrong(id, StandInServer.str(q, "answer")));
            o.addProperty("recordId", recordId);
            o.addProperty("answer_show", 1);
            o.addProperty("analysis_show", 1);
            list.add(o);
        }
        return answer(0, "success", list);
    }

    /** The ids of the section's questions the user answered, for their analysis: {retcode, questionIds:"a,b"} at the top level. */
    private static JsonObject answeredIds(String userId, String practiceId, String cateId) throws IOException {
        JsonObject book = book(practiceId);
        JsonObject node = book == null ? null : find(book.getAsJsonArray("catalog"), cateId);
        if (node == null) {
            return answer(1, "章节不存在", null);
        }
        Map<String, String> answers = ANSWERS.getOrDefault(key(userId, practiceId), new HashMap<>());
        StringBuilder ids = new StringBuilder();
        forEachQuestion(node, q -> {
            if (answers.containsKey(StandInServer.str(q, "question_id"))) {
                ids.append(ids.length() == 0 ? "" : ",").append(StandInServer.str(q, "question_id"));
            }
        });
        if (ids.length() == 0) {
            return answer(1, "该章节还没有作答", null);
        }
        JsonObject o = answer(0, "success", null);
        o.addProperty("questionIds", ids.toString());
        return o;
    }

    private static JsonObject find(JsonArray nodes, String cateId) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (String.valueOf(node.get("id").getAsInt()).equals(cateId)) {
                return node;
            }
            if (node.has("mSubItems")) {
                JsonObject found = find(node.getAsJsonArray("mSubItems"), cateId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first section (a node with questions) of the catalogue after the node's own sections, or null. */
    private static JsonObject nextSection(JsonArray catalog, JsonObject node) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        java.util.List<JsonObject> own = new java.util.ArrayList<>();
        sections(catalog, all);
        JsonArray self = new JsonArray();
        self.add(node);
        sections(self, own);
        int last = -1;
        for (int i = 0; i < all.size(); i++) {
            for (JsonObject o : own) {
                if (o.get("id").equals(all.get(i).get("id"))) {
                    last = i;
                }
            }
        }
        return last >= 0 && last + 1 < all.size() ? all.get(last + 1) : null;
    }

    private static void sections(JsonArray nodes, java.util.List<JsonObject> into) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("questions")) {
                into.add(node);
            }
            if (node.has("mSubItems")) {
                sections(node.getAsJsonArray("mSubItems"), into);
            }
        }
    }

    /** The book as one node: its name over its chapters. */
    private static JsonObject wholeBook(JsonObject book) {
        JsonObject node = new JsonObject();
        node.add("name", book.getAsJsonObject("practiceMsg").get("practice_name"));
        node.add("mSubItems", book.getAsJsonArray("catalog"));
        return node;
    }

    private static void forEachQuestion(JsonObject node, java.util.function.Consumer<JsonObject> action) {
        if (node.has("questions")) {
            for (JsonElement e : node.getAsJsonArray("questions")) {
                action.accept(e.getAsJsonObject());
            }
        }
        if (node.has("mSubItems")) {
            for (JsonElement e : node.getAsJsonArray("mSubItems")) {
                forEachQuestion(e.getAsJsonObject(), action);
            }
        }
    }

    static JsonObject answer(int retcode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", retcode);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
