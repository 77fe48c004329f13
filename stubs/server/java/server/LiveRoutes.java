// Stand-in backend for the live room (P10): login to a room, room info and state, announcements,
// files, chat history, questions, sign-in, feedback, sale goods and coupons, in the envelope
// {code:200, msg, data} that ZGLRetrofitManager reads. Rooms come from live.json; what users add
// (questions, feedback, sign-ins, coupons taken) is kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LiveRoutes {
    /** room -> questions asked there */
    private static final Map<String, JsonArray> QUESTIONS = new HashMap<>();
    /** room -> users who signed in */
    private static final Map<String, Set<String>> SIGNED = new HashMap<>();
    /** room + "/" + user -> coupon ids taken */
    private static final Map<String, Set<String>> TAKEN = new HashMap<>();
    /** access token -> room + "/" + uuid */
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final JsonArray FEEDBACK = new JsonArray();
    /** room -> chat messages sent through the MQTT stand-in */
    private static final Map<String, JsonArray> SENT = new HashMap<>();
    /** room -> users who evaluated the lesson */
    private static final Map<String, Set<String>> EVALUATED = new HashMap<>();
    private static int nextId = 1;

    private LiveRoutes() {
    }

    public static void register() {
        StandInServer.route("/live/login", (q, b, t) -> login(q, b));
        StandInServer.route("/live/config", (q, b, t) -> StandInServer.ok(new JsonObject()));
        StandInServer.route("/live/server_time", (q, b, t) -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis() / 1000);
            return StandInServer.ok(o);
        });
        StandInServer.route("/live/room/info", (q, b, t) -> withRoom(q, room -> StandInServer.ok(roomInfo(room))));
        StandInServer.route("/live/room/state", (q, b, t) -> withRoom(q, room -> StandInServer.ok(prop("status", room.get("status")))));
        StandInServer.route("/live/room/stream", (q, b, t) -> withRoom(q, room -> StandInServer.ok(prop("has_stream", room.get("has_stream")))));
        StandInServer.route("/live/room/video_url", (q, b, t) -> withRoom(q, room -> {
            JsonObject o = new JsonObject();
            o.add("rtmp", room.get("rtmp"));
            o.add("cloud", room.get("cloud"));
            return StandInServer.ok(o);
        }));
        StandInServer.route("/live/room/teacher", (q, b, t) -> withRoom(q, room -> StandInServer.ok(room.get("teacher"))));
        StandInServer.route("/live/user", (q, b, t) -> {
            JsonObject o = new JsonObject();
            o.addProperty("speaking", 1);
            o.addProperty("speaking_public", 1);
            return StandInServer.ok(o);
        });
        StandInServer.route("/live/announce", (q, b, t) -> withRoom(q, room -> page(room.getAsJsonArray("announce"), q, true)));
        StandInServer.route("/live/files", (q, b, t) -> withRoom(q, room -> StandInServer.ok(room.get("files"))));
        StandInServer.route("/live/chat/history", (q, b, t) -> withRoom(q, room -> chatHistory(chat(room, q.get("room_num")), q)));
        StandInServer.route("/live/chat/publish", (q, b, t) -> publish(q.get("topic"), b));
        StandInServer.route("/live/questions", (q, b, t) -> withRoom(q, room -> b != null && b.size() > 0 ? ask(q, b) : page(questions(q.get("room_num")), q, false)));
        StandInServer.route("/live/banned_time", (q, b, t) -> withRoom(q, room -> StandInServer.ok(prop("banned_time", room.get("banned_time")))));
        StandInServer.route("/live/sign_in/now", (q, b, t) -> withRoom(q, room -> StandInServer.ok(bool("active", room.get("status").getAsInt() == 2))));
        StandInServer.route("/live/sign_in/done", (q, b, t) -> StandInServer.ok(bool("active", signed(q.get("room_num")).contains(q.get("uid")))));
        StandInServer.route("/live/sign_in", (q, b, t) -> withRoom(q, room -> {
            if (room.get("status").getAsInt() != 2) {
                return StandInServer.result(400, "当前没有签到", null);
            }
            return StandInServer.ok(bool("active", signed(q.get("room_num")).add(q.get("uid"))));
        }));
        StandInServer.route("/live/hands", (q, b, t) -> withRoom(q, room -> StandInServer.ok(bool("active", room.get("is_ask").getAsInt() == 1))));
        StandInServer.route("/live/answer/cur", (q, b, t) -> withRoom(q, room -> StandInServer.ok(new JsonObject())));
        StandInServer.route("/live/answer", (q, b, t) -> StandInServer.ok(bool("answered", false)));
        StandInServer.route("/live/evaluate", (q, b, t) -> {
            Set<String> done = EVALUATED.computeIfAbsent(q.get("room_num"), k -> new HashSet<>());
            if (q.containsKey("score")) {
                int score = parse(q.get("score"), 0);
                if (score < 1 || score > 5) {
                    return StandInServer.result(400, "请选择评分", null);
                }
                done.add(q.get("uid"));
                return StandInServer.ok(null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("done", done.contains(q.get("uid")) ? 1 : 0);
            o.addProperty("pop", 0);
            return StandInServer.ok(o);
        });
        StandInServer.route("/live/operation", (q, b, t) -> StandInServer.ok(new JsonArray()));
        StandInServer.route("/live/suggest_type", (q, b, t) -> StandInServer.ok(StandInServer.data("live.json").getAsJsonObject().get("suggest_types")));
        StandInServer.route("/live/suggest", (q, b, t) -> {
            String content = q.get("content");
            if (content == null || content.trim().isEmpty()) {
                return StandInServer.result(400, "请填写反馈内容", null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("room_num", q.get("room_num"));
            o.addProperty("uid", q.get("uid"));
            o.addProperty("content", content);
            o.addProperty("type", q.get("type"));
            FEEDBACK.add(o);
            return StandInServer.ok(null);
        });
        StandInServer.route("/live/sensitive/version", (q, b, t) -> StandInServer.ok(prop("version", new com.google.gson.JsonPrimitive("1"))));
        StandInServer.route("/live/sensitive/words", (q, b, t) -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : StandInServer.data("live.json").getAsJsonObject().getAsJsonArray("sensitive_words")) {
                out.add(prop("illegalWord", w));
            }
            return StandInServer.ok(out);
        });
        StandInServer.route("/api/live_goods/newList", (q, b, t) -> goods(q));
        StandInServer.route("/api/live_goods/studentReceiveCouponList", (q, b, t) -> coupons(q.get("room"), q.get("user")));
        StandInServer.route("/api/live_goods/studentCouponList", (q, b, t) -> coupons(q.get("room"), q.get("user")));
        StandInServer.route("/api/coupon/receive", (q, b, t) -> takeCoupon(q));
    }

    interface RoomAnswer {
        JsonObject answer(JsonObject room) throws IOException;
    }

    private static JsonObject withRoom(Map<String, String> q, RoomAnswer a) throws IOException {
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        String num = q.get("room_num");
        if (num == null || !rooms.has(num)) {
            return StandInServer.result(404, "房间不存在", null);
        }
        return a.answer(rooms.getAsJsonObject(num));
    }

    /** Enters a room by its number (sent as password): an unknown room or an empty nickname is refused. */
    private static JsonObject login(Map<String, String> q, JsonObject b) throws IOException {
        String room = StandInServer.str(b, "password");
        String nickname = StandInServer.str(b, "nickname");
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        if (room == null || !rooms.has(room)) {
            return StandInServer.result(404, "房间不存在", null);
        }
        if (nickname == null || nickname.trim().isEmpty()) {
            return StandInServer.result(400, "昵称不能为空", null);
        }
        String uuid = StandInServer.str(b, "uuid");
        if (uuid == null || uuid.isEmpty()) {
            uuid = "u" + (nextId++);
        }
        String token = "live-" + Long.toHexString(System.nanoTime());
        TOKENS.put(token, room + "/" + uuid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("uuid", uuid);
        o.addProperty("userName", nickname);
        o.add("room_type", rooms.getAsJsonObject(room).get("room_type"));
        return StandInServer.ok(o);
    }

    private static JsonObject roomInfo(JsonObject room) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"room_name", "room_num", "start_time", "end_time", "create_time", "is_banned", "is_ask", "banned_time", "teaching_model", "online_num"}) {
            o.add(k, room.get(k));
        }
        return o;
    }

    /** A page of a list ({current_page, last_page, data}), 10 a page; newest first when asked. */
    private static JsonObject page(JsonArray all, Map<String, String> q, boolean newestFirst) {
        int page = parse(q.get("page"), 1);
        int size = parse(q.get("size"), 10);
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            list.add(all.get(newestFirst ? all.size() - 1 - i : i));
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            data.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (list.size() + size - 1) / size));
        o.add("data", data);
        return StandInServer.ok(o);
    }

    /** The messages said before progress_time (seconds), newest first; after last_id when given. */
    private static JsonObject chatHistory(JsonArray chat, Map<String, String> q) {
        long progress = parse(q.get("progress_time"), 0) / 1000L;
        String lastId = q.get("last_id");
        int size = parse(q.get("size"), 20);
        JsonArray data = new JsonArray();
        boolean afterLast = lastId == null || lastId.isEmpty() || "0".equals(lastId);
        for (int i = chat.size() - 1; i >= 0 && data.size() < size; i--) {
            JsonObject m = chat.get(i).getAsJsonObject();
            if (!afterLast) {
                afterLast = lastId.equals(m.get("id").getAsString());
                continue;
            }
            if (progress <= 0 || m.get("progressTime").getAsLong() <= progress) {
                data.add(m);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return StandInServer.ok(o);
    }

    /** The room's chat from live.json followed by the messages sent to it. */
    private static JsonArray chat(JsonObject room, String num) {
        JsonArray all = new JsonArray();
        all.addAll(room.getAsJsonArray("chat"));
        all.addAll(SENT.computeIfAbsent(num, k -> new JsonArray()));
        return all;
    }

    /** A chat message published on topic chat_<room> ({type, data:{nickname, time, user_type, uuid, content}}). */
    private static JsonObject publish(String topic, JsonObject b) {
        if (topic == null || !topic.startsWith("chat_") || topic.endsWith("_lobby") || b == null || !b.has("data")) {
            return StandInServer.fail("不是聊天消息");
        }
        JsonObject m = b.getAsJsonObject("data").deepCopy();
        JsonElement content = m.get("content");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
            return StandInServer.result(400, "聊天内容不能为空", null);
        }
        String room = topic.substring("chat_".length());
        m.addProperty("id", "m" + (nextId++));
        m.addProperty("roomId", room);
        m.addProperty("progressTime", 0);
        synchronized (SENT) {
            SENT.computeIfAbsent(room, k -> new JsonArray()).add(m);
        }
        return StandInServer.ok(m);
    }

    private static JsonArray questions(String room) {
        return QUESTIONS.computeIfAbsent(room, k -> new JsonArray());
    }

    private static Set<String> signed(String room) {
        return SIGNED.computeIfAbsent(room, k -> new HashSet<>());
    }

    /** A question: its content parts must hold some text. */
    private static JsonObject ask(Map<String, String> q, JsonObject b) {
        JsonElement content = b.get("content");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
            return StandInServer.result(400, "提问内容不能为空", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "q" + (nextId++));
        o.addProperty("questioner", StandInServer.str(b, "nickname"));
        o.add("question", content);
        o.addProperty("question_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("answer", new JsonArray());
        questions(q.get("room_num")).add(o);
        return StandInServer.ok(o);
    }

    private static JsonObject goods(Map<String, String> q) throws IOException {
        JsonObject body = JsonParser.parseString(q.getOrDefault("body", "{}")).getAsJsonObject();
        String roomId = StandInServer.str(body, "roomId");
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        if (roomId == null || !rooms.has(roomId)) {
            return StandInServer.result(404, "房间不存在", null);
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        JsonObject o = new JsonObject();
        o.add("room", room);
        o.add("liveGoodsList", rooms.getAsJsonObject(roomId).get("goods"));
        return StandInServer.ok(o);
    }

    /** The room's coupons with this user's state: 1 when taken, else 0. */
    private static JsonObject coupons(String roomId, String user) throws IOException {
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        if (roomId == null || !rooms.has(roomId)) {
            return StandInServer.result(404, "房间不存在", null);
        }
        Set<String> taken = TAKEN.getOrDefault(roomId + "/" + user, new HashSet<>());
        JsonArray list = rooms.getAsJsonObject(roomId).getAsJsonArray("coupons");
        JsonArray receive = new JsonArray();
        for (JsonElement e : list) {
            String id = e.getAsJsonObject().get("id").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("couponId", id);
            r.addProperty("status", taken.contains(id) ? 1 : 0);
            receive.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("couponList", list);
        o.add("liveList", new JsonArray());
        o.add("receiveList", receive);
        return StandInServer.ok(o);
    }

    /** Takes a coupon by its token, once per user. */
    private static JsonObject takeCoupon(Map<String, String> q) throws IOException {
        String roomId = q.get("room");
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        if (roomId == null || !rooms.has(roomId)) {
            return StandInServer.result(404, "房间不存在", null);
        }
        for (JsonElement e : rooms.getAsJsonObject(roomId).getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("token").getAsString().equals(q.get("coupon_token"))) {
                boolean added = TAKEN.computeIfAbsent(roomId + "/" + q.get("user"), k -> new HashSet<>()).add(c.get("id").getAsString());
                return added ? StandInServer.ok(bool("isSuccess", true)) : StandInServer.result(400, "已领取过", bool("isSuccess", false));
            }
        }
        return StandInServer.result(404, "优惠券不存在", bool("isSuccess", false));
    }

    private static JsonObject prop(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject bool(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static int parse(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
