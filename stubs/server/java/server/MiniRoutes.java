// Stand-in backend for the app shell: the account calls of app/auth/foruser (visitor, third-party
// and one-tap login, binding a phone, passwords, phone change, profile), version check, push
// registration, feedback, the short-video feed, column playlists, course chapters and works with likes, comments, favourites and watch history, answered as
// BaseJson {code,msg,data}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MiniRoutes {
    private static JsonObject root;
    /** phone -> video id -> time (ms) it was collected / played; kept in memory. */
    private static final Map<String, Map<Integer, Long>> COLLECTS = new HashMap<>();
    private static final Map<String, Map<Integer, Long>> HISTORY = new HashMap<>();
    private static final Map<String, List<Integer>> LIKES = new HashMap<>();
    /** phone -> ids of the comments the user liked. */
    private static final Map<String, List<Integer>> COMMENT_LIKES = new HashMap<>();
    /** phone -> followed project ids; phone -> video id -> last quiz report. */
    private static final Map<String, List<Integer>> FOLLOWS = new HashMap<>();
    private static final Map<String, Map<Integer, JsonObject>> REPORTS = new HashMap<>();
    private static final Map<String, List<JsonObject>> FEEDBACK = new HashMap<>();
    private static final Map<String, String> PUSH_TOKENS = new HashMap<>();
    /** Visitors by device. */
    private static final Map<String, JsonObject> VISITORS = new HashMap<>();
    /** "qq|wechat|weibo:openId" -> the phone bound to that account. */
    private static final Map<String, String> BOUND = new HashMap<>();
    private static final String[] THIRD = {"qq", "wechat", "weibo"};
    private static int nextId = 20001;

    private MiniRoutes() {
    }

    public static void register() throws IOException {
        root = StandInServer.data("mini.json").getAsJsonObject();
        registerAccount();
        registerSearch();
        StandInServer.route("/app/short/version/check", (q, b, t) -> root.getAsJsonObject("version"));
        StandInServer.route("/app/short/push/register", (q, b, t) -> {
            String device = StandInServer.str(b, "deviceId");
            if (device == null) {
                return StandInServer.fail("缺少设备号");
            }
            PUSH_TOKENS.put(device, StandInServer.str(b, "deviceToken"));
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/short/feedback/submit", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            b.addProperty("createTime", System.currentTimeMillis());
            FEEDBACK.computeIfAbsent(phone, k -> new ArrayList<>()).add(b);
            return StandInServer.ok(new com.google.gson.JsonPrimitive("提交成功"));
        });
        StandInServer.route("/app/short/feedback/list", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            List<JsonObject> mine = FEEDBACK.getOrDefault(phone, new ArrayList<>());
            int page = Integer.parseInt(q.getOrDefault("pageNum", "1"));
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            JsonArray records = new JsonArray();
            // newest first: page 1 holds the latest feedback
            for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && i > mine.size() - 1 - page * size; i--) {
                JsonObject info = new JsonObject();
                info.addProperty("type", 1);
                info.addProperty("content", StandInServer.str(mine.get(i), "content"));
                JsonArray infos = new JsonArray();
                infos.add(info);
                // the pictures sent with it (the "files" parts), each at the address it is kept at
                for (JsonElement file : mine.get(i).has("files[url]") ? mine.get(i).getAsJsonArray("files[url]") : new JsonArray()) {
                    JsonObject picture = new JsonObject();
                    picture.addProperty("type", 2);
                    picture.addProperty("content", file.getAsString());
                    infos.add(picture);
                }
                JsonObject record = new JsonObject();
                record.addProperty("createTime", mine.get(i).has("createTime") ? mine.get(i).get("createTime").getAsLong() : 0);
                record.addProperty("userType", 1);
                record.addProperty("userHeadimg", StandInServer.str(StandInServer.user(phone), "headImg"));
                record.add("feedbackInfos", infos);
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("current", page);
            data.addProperty("pages", Math.max(1, (mine.size() + size - 1) / size));
            // a page with no feedback carries no records (the list reads the last record of any it gets)
            if (records.size() > 0) {
                data.add("records", records);
            }
            return StandInServer.ok(data);
        });
        StandInServer.route("/app/short/feedback/unread", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            int unread = 0;
            for (JsonObject f : FEEDBACK.getOrDefault(phone, new ArrayList<>())) {
                if (f.has("reply") && !f.has("read")) {
                    unread++;
                }
            }
            return StandInServer.ok(new com.google.gson.JsonPrimitive(unread));
        });
        StandInServer.route("/app/short/video/", (q, b, t) -> {
            int page = Integer.parseInt(q.getOrDefault("pageNum", "1"));
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            JsonArray all = root.getAsJsonArray("videos");
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                out.add(entity(all.get(i).getAsJsonObject(), StandInServer.userOf(t)));
            }
            return StandInServer.ok(out);
        });
        // a column's videos in play order (oldest first): the size videos after videoId, or before
        // it when up; videoId -1 (or not in the column) starts from the first video
        StandInServer.route("/app/short/classification/projects/playlist/", (q, b, t) -> {
            int projectId = Integer.parseInt(q.getOrDefault("projectId", "0"));
            boolean up = Boolean.parseBoolean(q.getOrDefault("up", "false"));
            String videoId = q.getOrDefault("videoId", "-1");
            int size = Integer.parseInt(q.getOrDefault("size", "10"));
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement v : root.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("projectId").getAsInt() == projectId) {
                    videos.add(v.getAsJsonObject());
                }
            }
            videos.sort((x, y) -> Long.compare(x.get("createTime").getAsLong(), y.get("createTime").getAsLong()));
            int at = -1;
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).get("id").getAsString().equals(videoId)) {
                    at = i;
                }
            }
            int from = at < 0 ? 0 : up ? Math.max(0, at - size) : at + 1;
            int to = at < 0 ? Math.min(videos.size(), size) : up ? at : Math.min(videos.size(), at + 1 + size);
            JsonArray out = new JsonArray();
            for (int i = from; i < to; i++) {
                out.add(entity(videos.get(i), StandInServer.userOf(t)));
            }
            return StandInServer.ok(out);
        });
        // a column's works (its videos), newest first, page by page
        StandInServer.route("/app/short/project/works", (q, b, t) -> {
            int projectId = Integer.parseInt(q.getOrDefault("projectId", "0"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement v : root.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("projectId").getAsInt() == projectId) {
                    videos.add(v.getAsJsonObject());
                }
            }
            videos.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(videos.size(), page * size); i++) {
                out.add(entity(videos.get(i), StandInServer.userOf(t)));
            }
            JsonObject data = new JsonObject();
            data.add("videos", out);
            return StandInServer.ok(data);
        });
        StandInServer.route("/app/short/video/like", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            JsonObject video = video(intOf(b, "videoId"));
            if (video == null) {
                return StandInServer.fail("视频不存在");
            }
            List<Integer> liked = LIKES.computeIfAbsent(phone, k -> new ArrayList<>());
            Integer id = video.get("id").getAsInt();
            boolean like = b.get("isLike").getAsBoolean();
            if (like != liked.contains(id)) {
                if (like) {
                    liked.add(id);
                } else {
                    liked.remove(id);
                }
                video.addProperty("likeCount", video.get("likeCount").getAsInt() + (like ? 1 : -1));
            }
            return StandInServer.ok(null);
        });
        // a video's top comments, newest first, page by page, each with its replies (oldest first)
        StandInServer.route("/app/short/comment/list", (q, b, t) -> {
            int videoId = Integer.parseInt(q.getOrDefault("videoId", "0"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            List<Integer> liked = COMMENT_LIKES.getOrDefault(StandInServer.userOf(t), new ArrayList<>());
            List<JsonObject> tops = new ArrayList<>();
            for (JsonElement c : root.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("videoId").getAsInt() == videoId && c.getAsJsonObject().get("parentId").getAsInt() == 0) {
                    tops.add(c.getAsJsonObject());
                }
            }
            tops.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(tops.size(), page * size); i++) {
                JsonObject top = comment(tops.get(i), liked);
                JsonArray children = new JsonArray();
                for (JsonElement c : root.getAsJsonArray("comments")) {
                    if (c.getAsJsonObject().get("parentId").getAsInt() == top.get("id").getAsInt()) {
                        children.add(comment(c.getAsJsonObject(), liked));
                    }
                }
                top.add("childList", children);
                out.add(top);
            }
            return StandInServer.ok(out);
        });
        StandInServer.route("/app/short/comment/add", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            String content = StandInServer.str(b, "content");
            if (content == null || content.trim().isEmpty()) {
                return StandInServer.fail("评论内容不能为空");
            }
            JsonObject video = video(intOf(b, "videoId"));
            if (video == null) {
                return StandInServer.fail("视频不存在");
            }
            int parentId = Math.max(0, intOf(b, "parentId"));
            int toUser = Math.max(0, intOf(b, "toUser"));
            String toName = "";
            JsonArray comments = root.getAsJsonArray("comments");
            if (parentId != 0) {
                JsonObject parent = null;
                for (JsonElement c : comments) {
                    if (c.getAsJsonObject().get("id").getAsInt() == parentId) {
                        parent = c.getAsJsonObject();
                    }
                    if (c.getAsJsonObject().get("userId").getAsInt() == toUser) {
                        toName = StandInServer.str(c.getAsJsonObject(), "nickName");
                    }
                }
                if (parent == null || parent.get("parentId").getAsInt() != 0 || parent.get("videoId").getAsInt() != video.get("id").getAsInt()) {
                    return StandInServer.fail("评论不存在");
                }
            }
            JsonObject user = StandInServer.user(phone);
            JsonObject c = new JsonObject();
            int id = 1;
            for (JsonElement e : comments) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            c.addProperty("id", id);
            c.addProperty("videoId", video.get("id").getAsInt());
            c.addProperty("userId", user.get("id").getAsInt());
            c.addProperty("parentId", parentId);
            c.addProperty("toUser", parentId == 0 ? 0 : toUser);
            c.addProperty("content", content.trim());
            c.addProperty("head", StandInServer.str(user, "headImg"));
            c.addProperty("nickName", StandInServer.str(user, "nickName"));
            c.addProperty("fornickName", parentId == 0 ? "" : toName);
            c.addProperty("clickCount", 0);
            c.addProperty("createTime", System.currentTimeMillis());
            comments.add(c);
            video.addProperty("commentCount", video.get("commentCount").getAsInt() + 1);
            return StandInServer.ok(comment(c, COMMENT_LIKES.getOrDefault(phone, new ArrayList<>())));
        });
        StandInServer.route("/app/short/comment/like", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            JsonObject comment = null;
            for (JsonElement c : root.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("id").getAsInt() == intOf(b, "commentId")) {
                    comment = c.getAsJsonObject();
                }
            }
            if (comment == null) {
                return StandInServer.fail("评论不存在");
            }
            List<Integer> liked = COMMENT_LIKES.computeIfAbsent(phone, k -> new ArrayList<>());
            Integer id = comment.get("id").getAsInt();
            boolean like = b.get("isLike").getAsBoolean();
            if (like != liked.contains(id)) {
                if (like) {
                    liked.add(id);
                } else {
                    liked.remove(id);
                }
                comment.addProperty("clickCount", comment.get("clickCount").getAsInt() + (like ? 1 : -1));
            }
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/short/collect/collect", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            if (video(intOf(b, "videoId")) == null) {
                return StandInServer.fail("视频不存在");
            }
            Map<Integer, Long> mine = COLLECTS.computeIfAbsent(phone, k -> new LinkedHashMap<>());
            if (b.get("remark").getAsBoolean()) {
                mine.put(intOf(b, "videoId"), System.currentTimeMillis());
            } else {
                mine.remove(intOf(b, "videoId"));
            }
            return StandInServer.ok(null);
        });
        // the feed's 不感兴趣 (VideoViewModel.noInterest) drops the video from the user's favourites
        StandInServer.route("/app/short/collect/delete", (q, b, t) -> {
            COLLECTS.getOrDefault(StandInServer.userOf(t), new HashMap<>()).remove(Integer.parseInt(q.get("videoId")));
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/short/collect/status", (q, b, t) -> StandInServer.ok(new com.google.gson.JsonPrimitive(
                String.valueOf(COLLECTS.getOrDefault(StandInServer.userOf(t), new HashMap<>()).containsKey(Integer.parseInt(q.get("videoId")))))));
        // type 1: collected videos (the only kind collect/collect stores); the books tab (type 2) has none
        StandInServer.route("/app/short/collect/list", (q, b, t) -> "1".equals(q.getOrDefault("type", "1"))
                ? timeline(COLLECTS, "remarkInfo", "remarkTime", q.get("remarkTime"), q.get("size"), t) : StandInServer.ok(new JsonArray()));
        StandInServer.route("/app/short/history/list", (q, b, t) -> timeline(HISTORY, "playInfo", "playTime", q.get("playTime"), q.get("size"), t));
        StandInServer.route("/app/short/section/history", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            HISTORY.computeIfAbsent(phone, k -> new LinkedHashMap<>()).put(Integer.parseInt(q.get("videoId")), System.currentTimeMillis());
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/short/history/upload", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            Map<Integer, Long> mine = HISTORY.computeIfAbsent(phone, k -> new LinkedHashMap<>());
            for (JsonElement e : b.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (video(item.get("videoId").getAsInt()) != null) {
                    mine.put(item.get("videoId").getAsInt(), item.get("playTime").getAsLong());
                }
            }
            return StandInServer.ok(null);
        });
        registerColumns();
        StandInServer.route("/app/short/history/delete", (q, b, t) -> {
            Map<Integer, Long> mine = HISTORY.getOrDefault(StandInServer.userOf(t), new HashMap<>());
            for (JsonElement id : b.getAsJsonArray("videoIds")) {
                mine.remove(id.getAsInt());
            }
            return StandInServer.ok(null);
        });
    }

    /** Following columns, the followed feed, a column's counts and related columns, the quiz after a video. */
    private static void registerColumns() {
        StandInServer.route("/app/short/userProject/follow", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            JsonObject project = project(intOf(b, "projectId"));
            if (project == null) {
                return StandInServer.fail("栏目不存在");
            }
            List<Integer> mine = FOLLOWS.computeIfAbsent(phone, k -> new ArrayList<>());
            Integer id = project.get("id").getAsInt();
            boolean follow = b.get("followed").getAsBoolean();
            if (follow != mine.contains(id)) {
                if (follow) {
                    mine.add(id);
                } else {
                    mine.remove(id);
                }
                project.addProperty("followNum", project.get("followNum").getAsInt() + (follow ? 1 : -1));
            }
            return StandInServer.ok(null);
        });
        // the followed columns, and their videos older than index (a createTime; <= 0: from the newest)
        StandInServer.route("/app/short/userProject/videos", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            List<Integer> mine = FOLLOWS.getOrDefault(phone, new ArrayList<>());
            long index = Long.parseLong(q.getOrDefault("index", "-1"));
            int count = Integer.parseInt(q.getOrDefault("count", "10"));
            JsonArray projects = new JsonArray();
            for (Integer id : mine) {
                projects.add(projectOf(project(id), phone));
            }
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement v : root.getAsJsonArray("videos")) {
                long time = v.getAsJsonObject().get("createTime").getAsLong();
                if (mine.contains(v.getAsJsonObject().get("projectId").getAsInt()) && (index <= 0 || time < index)) {
                    videos.add(v.getAsJsonObject());
                }
            }
            videos.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject v : videos.subList(0, Math.min(count, videos.size()))) {
                out.add(entity(v, phone));
            }
            JsonObject data = new JsonObject();
            data.add("projectVOS", projects);
            data.add("videoVOS", out);
            return StandInServer.ok(data);
        });
        StandInServer.route("/app/short/project/info", (q, b, t) -> {
            JsonObject project = project(Integer.parseInt(q.getOrDefault("projectId", "0")));
            if (project == null) {
                return StandInServer.fail("栏目不存在");
            }
            int likes = 0;
            int shares = 0;
            boolean hasVideo = false;
            for (JsonElement v : root.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("projectId").getAsInt() == project.get("id").getAsInt()) {
                    likes += v.getAsJsonObject().get("likeCount").getAsInt();
                    shares += v.getAsJsonObject().get("forwordCount").getAsInt();
                    hasVideo = true;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("likesNum", likes);
            info.addProperty("followNum", project.get("followNum").getAsInt());
            info.addProperty("shareNum", shares);
            JsonArray sections = new JsonArray();
            for (JsonElement e : root.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                if (section.get("projectId").getAsInt() == project.get("id").getAsInt()) {
                    JsonObject bean = new JsonObject();
                    bean.add("id", section.get("id"));
                    bean.add("title", section.get("title"));
                    bean.add("name", section.get("name"));
                    sections.add(bean);
                }
            }
            info.addProperty("hasCourse", sections.size() > 0);
            info.addProperty("hasVideo", hasVideo);
            info.add("sections", sections);
            return StandInServer.ok(info);
        });
        registerChapters();
        // the other columns, those of the same class first
        StandInServer.route("/app/short/project/interest", (q, b, t) -> {
            JsonObject project = project(Integer.parseInt(q.getOrDefault("projectId", "0")));
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement p : root.getAsJsonArray("projects")) {
                if (project == null || p.getAsJsonObject().get("id").getAsInt() != project.get("id").getAsInt()) {
                    others.add(p.getAsJsonObject());
                }
            }
            int classId = project == null ? -1 : project.get("classId").getAsInt();
            others.sort((x, y) -> Boolean.compare(y.get("classId").getAsInt() == classId, x.get("classId").getAsInt() == classId));
            JsonArray out = new JsonArray();
            for (JsonObject p : others) {
                out.add(projectOf(p, StandInServer.userOf(t)));
            }
            return StandInServer.ok(out);
        });
        StandInServer.route("/app/short/exercise/list", (q, b, t) -> {
            JsonElement list = root.getAsJsonObject("exercises").get(q.getOrDefault("videoId", ""));
            return StandInServer.ok(list == null ? new JsonArray() : list.deepCopy());
        });
        // scores the answer card: a question is right when the options chosen are exactly those the right answer names
        StandInServer.route("/app/short/exercise/commit", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            if (phone == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            int videoId = intOf(b, "videoId");
            JsonElement questions = root.getAsJsonObject("exercises").get(String.valueOf(videoId));
            if (questions == null) {
                return StandInServer.fail("该视频没有练习题");
            }
            Map<Integer, JsonObject> answers = new HashMap<>();
            int useTime = 0;
            for (JsonElement a : b.getAsJsonArray("answerList")) {
                answers.put(a.getAsJsonObject().get("questionId").getAsInt(), a.getAsJsonObject());
                useTime = Math.max(useTime, a.getAsJsonObject().has("useTime") ? a.getAsJsonObject().get("useTime").getAsInt() : 0);
            }
            int correct = 0;
            JsonArray histories = new JsonArray();
            for (JsonElement e : questions.getAsJsonArray()) {
                JsonObject question = e.getAsJsonObject();
                JsonObject answer = answers.get(question.get("questionId").getAsInt());
                List<String> chosen = new ArrayList<>();
                if (answer != null) {
                    for (JsonElement c : answer.getAsJsonArray("answer")) {
                        chosen.add(c.getAsString());
                    }
                }
                List<String> right = new ArrayList<>();
                for (JsonElement c : question.getAsJsonArray("choices")) {
                    if (question.get("rightAnswer").getAsString().contains(c.getAsString())) {
                        right.add(c.getAsString());
                    }
                }
                int isTrue = chosen.isEmpty() ? -1 : chosen.containsAll(right) && right.containsAll(chosen) ? 1 : 0;
                if (isTrue == 1) {
                    correct++;
                }
                JsonObject history = new JsonObject();
                history.addProperty("questionId", question.get("questionId").getAsInt());
                history.addProperty("isTrue", isTrue);
                history.addProperty("userAnswer", String.join("", chosen));
                histories.add(history);
            }
            JsonObject report = new JsonObject();
            report.addProperty("correctCount", correct);
            report.addProperty("questionCount", histories.size());
            report.addProperty("useTime", useTime);
            report.add("answerHistories", histories);
            REPORTS.computeIfAbsent(phone, k -> new HashMap<>()).put(videoId, report);
            return StandInServer.ok(report);
        });
        StandInServer.route("/app/short/exercise/report", (q, b, t) -> {
            JsonObject report = REPORTS.getOrDefault(StandInServer.userOf(t), new HashMap<>()).get(Integer.parseInt(q.getOrDefault("eid", "0")));
            return report == null ? StandInServer.fail("还没有做过这个练习") : StandInServer.ok(report.deepCopy());
        });
    }

    /** A column's course sections: their chapters with the first videos, a chapter's videos around one, a chapter's videos by page. */
    private static void registerChapters() {
        // ChapterViewModel.getChapterList sends the section as stage_id, the videos wanted per chapter
        // as subject_id, the page size as course_id and the page as suite_id
        StandInServer.route("/app/short/chapter/list", (q, b, t) -> {
            int sectionId = Integer.parseInt(q.getOrDefault("stage_id", "0"));
            int perChapter = Integer.parseInt(q.getOrDefault("subject_id", "5"));
            int size = Integer.parseInt(q.getOrDefault("course_id", "10"));
            int page = Integer.parseInt(q.getOrDefault("suite_id", "1"));
            JsonArray out = new JsonArray();
            for (JsonElement e : root.getAsJsonArray("sections")) {
                if (e.getAsJsonObject().get("id").getAsInt() != sectionId) {
                    continue;
                }
                JsonArray chapters = e.getAsJsonObject().getAsJsonArray("chapters");
                for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, chapters.size()); i++) {
                    JsonObject chapter = chapters.get(i).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.add("id", chapter.get("id"));
                    item.add("name", chapter.get("name"));
                    item.add("videos", chapterVideos(chapter, 0, perChapter, StandInServer.userOf(t)));
                    out.add(item);
                }
            }
            return StandInServer.ok(out);
        });
        // up to size videos of videoId's chapter before it (isPrevious 1) or after it
        StandInServer.route("/app/short/chapter/videos", (q, b, t) -> {
            int videoId = Integer.parseInt(q.getOrDefault("videoId", "0"));
            int size = Integer.parseInt(q.getOrDefault("size", "5"));
            JsonObject chapter = null;
            int at = -1;
            for (JsonElement s : root.getAsJsonArray("sections")) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("chapters")) {
                    JsonArray ids = c.getAsJsonObject().getAsJsonArray("videos");
                    for (int i = 0; i < ids.size() && chapter == null; i++) {
                        if (ids.get(i).getAsInt() == videoId) {
                            chapter = c.getAsJsonObject();
                            at = i;
                        }
                    }
                }
            }
            if (chapter == null) {
                return StandInServer.fail("视频不在课程章节中");
            }
            boolean previous = "1".equals(q.get("isPrevious"));
            int from = previous ? Math.max(0, at - size) : at + 1;
            return StandInServer.ok(chapterVideos(chapter, from, previous ? at - from : size, StandInServer.userOf(t)));
        });
        StandInServer.route("/app/short/chapter/detailVideos", (q, b, t) -> {
            int chapterId = Integer.parseInt(q.getOrDefault("chapter_id", "0"));
            int size = Integer.parseInt(q.getOrDefault("pagesize", "10"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            for (JsonElement s : root.getAsJsonArray("sections")) {
                for (JsonElement c : s.getAsJsonObject().getAsJsonArray("chapters")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == chapterId) {
                        return StandInServer.ok(chapterVideos(c.getAsJsonObject(), (page - 1) * size, size, StandInServer.userOf(t)));
                    }
                }
            }
            return StandInServer.fail("章节不存在");
        });
    }

    /** count videos of a chapter from index from on, as VideoEntity. */
    private static JsonArray chapterVideos(JsonObject chapter, int from, int count, String phone) {
        JsonArray ids = chapter.getAsJsonArray("videos");
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(ids.size(), from + count); i++) {
            out.add(entity(video(ids.get(i).getAsInt()), phone));
        }
        return out;
    }

    /** Search (videos by keyword, the most liked videos, columns by class or name) and the category page's classes. */
    private static void registerSearch() {
        StandInServer.route("/app/short/search/video", (q, b, t) -> {
            String name = q.getOrDefault("name", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement v : root.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (!name.isEmpty() && (StandInServer.str(video, "content") + ";" + StandInServer.str(video, "keywords")).contains(name)) {
                    found.add(video);
                }
            }
            found.sort((x, y) -> Long.compare(y.get("createTime").getAsLong(), x.get("createTime").getAsLong()));
            return StandInServer.ok(videos(found, Integer.parseInt(q.getOrDefault("page", "1")), Integer.parseInt(q.getOrDefault("pageSize", "10")), StandInServer.userOf(t)));
        });
        StandInServer.route("/app/short/search/recommend", (q, b, t) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement v : root.getAsJsonArray("videos")) {
                all.add(v.getAsJsonObject());
            }
            all.sort((x, y) -> Integer.compare(y.get("likeCount").getAsInt(), x.get("likeCount").getAsInt()));
            return StandInServer.ok(videos(all, 1, Integer.parseInt(q.getOrDefault("size", "10")), StandInServer.userOf(t)));
        });
        StandInServer.route("/app/short/classification/types", (q, b, t) -> StandInServer.ok(root.getAsJsonArray("classes")));
        StandInServer.route("/app/short/search/projects", (q, b, t) -> StandInServer.ok(projects(q.get("classId"), null, StandInServer.userOf(t))));
        StandInServer.route("/app/short/classification/projects", (q, b, t) -> StandInServer.ok(projects(q.get("classificationId"), null, StandInServer.userOf(t))));
        StandInServer.route("/app/short/classification/projects/search", (q, b, t) -> StandInServer.ok(slice(
                projects(null, q.getOrDefault("keyword", "").trim(), StandInServer.userOf(t)), q.get("start"), q.get("rows"))));
        StandInServer.route("/app/short/classification/projects/range", (q, b, t) -> StandInServer.ok(slice(
                projects(null, null, StandInServer.userOf(t)), q.get("start"), q.get("rows"))));
        StandInServer.route("/app/short/classification/projects/page", (q, b, t) -> {
            int rows = Integer.parseInt(q.getOrDefault("rows", "10"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            return StandInServer.ok(slice(projects(q.get("classificationId"), null, StandInServer.userOf(t)), String.valueOf((page - 1) * rows), String.valueOf(rows)));
        });
        // each class with its column count and its first three columns (the rest come from classification/projects)
        StandInServer.route("/app/short/classification/columns", (q, b, t) -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : root.getAsJsonArray("classes")) {
                JsonArray all = projects(c.getAsJsonObject().get("id").getAsString(), null, StandInServer.userOf(t));
                JsonObject column = c.getAsJsonObject().deepCopy();
                column.addProperty("size", all.size());
                column.add("column", slice(all, "0", "3"));
                out.add(column);
            }
            return StandInServer.ok(out);
        });
    }

    /** The columns of a class (classId null: all), or whose name or description holds keyword. */
    private static JsonArray projects(String classId, String keyword, String phone) {
        JsonArray out = new JsonArray();
        for (JsonElement p : root.getAsJsonArray("projects")) {
            JsonObject project = p.getAsJsonObject();
            if ((classId == null || project.get("classId").getAsString().equals(classId)) && (keyword == null
                    || (!keyword.isEmpty() && (StandInServer.str(project, "name") + StandInServer.str(project, "description")).contains(keyword)))) {
                out.add(projectOf(project, phone));
            }
        }
        return out;
    }

    private static JsonArray slice(JsonArray all, String start, String rows) {
        int from = Integer.parseInt(start == null ? "0" : start);
        int size = Integer.parseInt(rows == null ? "10" : rows);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonArray videos(List<JsonObject> all, int page, int size, String phone) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(entity(all.get(i), phone));
        }
        return out;
    }

    private static JsonObject project(int id) {
        for (JsonElement p : root.getAsJsonArray("projects")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A column as Project, with the user's follow flag. */
    private static JsonObject projectOf(JsonObject p, String phone) {
        JsonObject project = p.deepCopy();
        project.addProperty("isAttended", phone != null && FOLLOWS.getOrDefault(phone, new ArrayList<>()).contains(p.get("id").getAsInt()));
        return project;
    }

    private static void registerAccount() {
        StandInServer.route("/app/auth/foruser/visitorLogin", (q, b, t) -> {
            String device = StandInServer.str(b, "deviceId");
            JsonObject vo = VISITORS.computeIfAbsent(device == null ? "" : device, k -> {
                JsonObject v = new JsonObject();
                v.addProperty("id", nextId++);
                v.addProperty("nickName", "游客" + (nextId - 1));
                v.addProperty("headImg", "");
                v.addProperty("userType", 0);
                v.addProperty("loginType", 0);
                return v;
            });
            return StandInServer.result(200, "登录成功", vo.deepCopy());
        });
        // a one-tap token comes only from a carrier, and no carrier vouches for a number here
        StandInServer.route("/app/auth/foruser/loginByOneKeyToken", (q, b, t) ->
                StandInServer.fail("一键登录失败，请使用验证码登录"));
        StandInServer.route("/app/auth/foruser/thirdPartyLogin", (q, b, t) -> {
            int from = intOf(b, "fromSource");
            String openId = StandInServer.str(b, "openId");
            if (from < 0 || from >= THIRD.length || openId == null || openId.isEmpty()) {
                return StandInServer.fail("授权信息错误");
            }
            JsonObject user = StandInServer.user(BOUND.get(THIRD[from] + ":" + openId));
            return user == null ? StandInServer.result(4016, "未绑定手机号", null) : StandInServer.loginInfo(user, 2);
        });
        StandInServer.route("/app/auth/foruser/bindTel", (q, b, t) -> {
            String phone = StandInServer.str(b, "phone");
            int from = intOf(b, "fromSource");
            String openId = StandInServer.str(b, "openId");
            if (!StandInServer.validPhone(phone)) {
                return StandInServer.fail("请输入正确的手机号");
            }
            if (from < 0 || from >= THIRD.length || openId == null || openId.isEmpty()) {
                return StandInServer.fail("授权信息错误");
            }
            String wrong = StandInServer.useCode(phone, StandInServer.str(b, "validateCode"));
            if (wrong != null) {
                return StandInServer.fail(wrong);
            }
            JsonObject user = StandInServer.user(phone);
            if (user == null) {
                user = StandInServer.addUser(phone);
            }
            user.addProperty(THIRD[from], openId);
            BOUND.put(THIRD[from] + ":" + openId, phone);
            return StandInServer.loginInfo(user, 2);
        });
        // binds a QQ / WeChat / Weibo account to the logged-in user (ThirdBindActivity)
        StandInServer.route("/app/auth/foruser/bindThirdParty", (q, b, t) -> {
            String phone = StandInServer.userOf(t);
            JsonObject user = StandInServer.user(phone);
            int from = intOf(b, "fromSource");
            String openId = StandInServer.str(b, "openId");
            if (user == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            if (from < 0 || from >= THIRD.length || openId == null || openId.isEmpty()) {
                return StandInServer.fail("授权信息错误");
            }
            String owner = BOUND.get(THIRD[from] + ":" + openId);
            if (owner != null && !owner.equals(phone)) {
                return StandInServer.fail("该账号已绑定其他手机号");
            }
            user.addProperty(THIRD[from], openId);
            BOUND.put(THIRD[from] + ":" + openId, phone);
            return StandInServer.ok(null);
        });
        // the online class's re-login (LoginModel.reLogin): phone + password, answered as
        // {code 0, data {token, user {id, username, info}}}
        StandInServer.route("/ssogateway/v1/user/login", (q, b, t) -> {
            if (StandInServer.str(b, "password") == null && StandInServer.str(b, "token") != null) {
                return StudyRoutes.tokenLogin(StandInServer.str(b, "token"));   // the host's SSO token (OnlineClassSdkManager.doLoginOnlineClass)
            }
            String phone = StandInServer.str(b, "username");
            String password = StandInServer.str(b, "password");
            JsonObject user = StandInServer.user(phone);
            String md5 = user == null ? "" : passwordMd5(user);
            if (user == null || md5.isEmpty() || password == null
                    || !(md5.equalsIgnoreCase(password) || md5.equalsIgnoreCase(StandInServer.md5(password)))) {
                return StandInServer.result(1, "用户名或密码错误", null);
            }
            String token = StandInServer.loginInfo(user, 1).getAsJsonObject("data").get("token").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("realName", StandInServer.str(user, "nickName"));
            info.addProperty("phone", phone);
            info.addProperty("headPortrait", StandInServer.str(user, "headImg"));
            JsonObject ssoUser = new JsonObject();
            ssoUser.addProperty("id", StandInServer.str(user, "omcmsUserId"));
            ssoUser.addProperty("username", phone);
            ssoUser.add("info", info);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.add("user", ssoUser);
            return StandInServer.result(0, "success", data);
        });
        // checks the code without using it up: the new password is sent with it afterwards
        StandInServer.route("/app/auth/foruser/checkValidateCode", (q, b, t) -> {
            String phone = StandInServer.str(b, "phone");
            String code = StandInServer.str(b, "validateCode");
            String sent = StandInServer.sentCode(phone);
            return sent != null && sent.equals(code) ? StandInServer.ok(null) : StandInServer.fail("验证码错误");
        });
        StandInServer.route("/app/auth/foruser/forgetPassword", (q, b, t) -> {
            String phone = StandInServer.str(b, "phone");
            JsonObject user = StandInServer.user(phone);
            if (user == null) {
                return StandInServer.fail("账号不存在");
            }
            String wrong = StandInServer.useCode(phone, StandInServer.str(b, "validateCode"));
            if (wrong != null) {
                return StandInServer.fail(wrong);
            }
            setPassword(user, StandInServer.str(b, "newPassword"));
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/auth/foruser/updatePassword", (q, b, t) -> {
            JsonObject user = StandInServer.user(StandInServer.userOf(t));
            if (user == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            String old = StandInServer.str(b, "oldPassword");
            if (!passwordMd5(user).isEmpty() && !passwordMd5(user).equalsIgnoreCase(old)) {
                return StandInServer.fail("原密码错误");
            }
            setPassword(user, StandInServer.str(b, "newPassword"));
            return StandInServer.ok(null);
        });
        StandInServer.route("/app/auth/foruser/updateTelphone", (q, b, t) -> {
            JsonObject user = StandInServer.user(StandInServer.userOf(t));
            String phone = StandInServer.str(b, "phone");
            if (user == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            if (!StandInServer.validPhone(phone)) {
                return StandInServer.fail("请输入正确的手机号");
            }
            if (StandInServer.user(phone) != null) {
                return StandInServer.fail("该手机号已注册");
            }
            String wrong = StandInServer.useCode(phone, StandInServer.str(b, "validateCode"));
            if (wrong != null) {
                return StandInServer.fail(wrong);
            }
            String old = StandInServer.userOf(t);
            StandInServer.changePhone(old, phone);
            BOUND.replaceAll((k, v) -> v.equals(old) ? phone : v);
            return StandInServer.loginInfo(user, 1);
        });
        StandInServer.route("/app/short/appUser/updateUserInfo", (q, b, t) -> {
            JsonObject user = StandInServer.user(StandInServer.userOf(t));
            if (user == null) {
                return StandInServer.result(401, "请先登录", null);
            }
            for (String key : new String[]{"sex", "signature", "nickName", "province", "grade", "birthday", "college", "mis", "adCode"}) {
                if (b.has(key)) {
                    user.add(key, b.get(key));
                }
            }
            if (b.has("adCode")) {   // the chosen province, kept as the app keeps it, with its name
                String code = b.get("adCode").getAsString();
                user.addProperty("location", code);
                user.addProperty("province", code.substring(0, Math.min(2, code.length())));
                JsonElement name = root.getAsJsonObject("provinces").get(code);
                user.addProperty("provinceShow", name == null ? "" : name.getAsString());
            }
            return StandInServer.ok(null);
        });
    }

    /** The MD5 hex of the user's password as the app sends it, "" when none is set. */
    private static String passwordMd5(JsonObject user) {
        String md5 = StandInServer.str(user, "passwordMd5");
        String plain = StandInServer.str(user, "password");
        return md5 != null ? md5 : plain == null || plain.isEmpty() ? "" : StandInServer.md5(plain);
    }

    /** Keeps the new password as the app sends it (its MD5 hex); "password" only marks that one is set. */
    private static void setPassword(JsonObject user, String md5) {
        user.addProperty("passwordMd5", md5 == null ? "" : md5.toLowerCase());
        if (StandInServer.str(user, "password") == null || StandInServer.str(user, "password").isEmpty()) {
            user.addProperty("password", "*");
        }
    }

    /**
     * The user's videos of a time-keyed list (favourites or history), newest first, those before
     * the cursor time (-1: from the newest), at most size; each carries its time under info.key.
     */
    private static JsonObject timeline(Map<String, Map<Integer, Long>> lists, String info, String key, String before, String size, String token) {
        String phone = StandInServer.userOf(token);
        if (phone == null) {
            return StandInServer.result(401, "请先登录", null);
        }
        long cursor = before == null ? -1 : Long.parseLong(before);
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(lists.getOrDefault(phone, new HashMap<>()).entrySet());
        entries.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Long> e : entries) {
            if (out.size() >= Integer.parseInt(size == null ? "10" : size)) {
                break;
            }
            if (cursor < 0 || e.getValue() < cursor) {
                JsonObject entity = entity(video(e.getKey()), phone);
                JsonObject time = new JsonObject();
                time.addProperty(key, e.getValue());
                entity.add(info, time);
                out.add(entity);
            }
        }
        return StandInServer.ok(out);
    }

    /** A video as VideoEntity {video, project}: the user's like, collect and follow flags set. */
    private static JsonObject entity(JsonObject v, String phone) {
        JsonObject video = v.deepCopy();
        video.addProperty("isLike", phone != null && LIKES.getOrDefault(phone, new ArrayList<>()).contains(v.get("id").getAsInt()));
        video.addProperty("isCollect", phone != null && COLLECTS.getOrDefault(phone, new HashMap<>()).containsKey(v.get("id").getAsInt()));
        JsonObject entity = new JsonObject();
        entity.add("video", video);
        for (JsonElement p : root.getAsJsonArray("projects")) {
            if (p.getAsJsonObject().get("id").getAsInt() == v.get("projectId").getAsInt()) {
                entity.add("project", projectOf(p.getAsJsonObject(), phone));
            }
        }
        return entity;
    }

    /** A comment as the user sees it: clickStatus 1 when they liked it. */
    private static JsonObject comment(JsonObject c, List<Integer> liked) {
        JsonObject out = c.deepCopy();
        out.addProperty("clickStatus", liked.contains(c.get("id").getAsInt()) ? 1 : 0);
        return out;
    }

    private static JsonObject video(int id) {
        for (JsonElement v : root.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("id").getAsInt() == id) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intOf(JsonObject b, String key) {
        String s = StandInServer.str(b, key);
        return s == null ? -1 : Integer.parseInt(s);
    }
}
