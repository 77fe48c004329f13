// Stand-in backend for the live room: login to a room, room info and state, announcements,
// files, chat history, questions, sign-in, feedback, sale goods and coupons, in the envelope
// {code:200, msg, data} that ZGLRetrofitManager reads. Rooms come from live.json; what users add
// (questions, feedback, sign-ins, coupons taken, small-class devices' states) is kept in memory. Replays to download (ZGLDownLoaderManager): the
// key, the playback info sealed with the random key the app sends under it (AES/ECB, key = MD5 of the text, as
// ZGLUtils; a download from a course names the course backend's hook, which must grant its auth key), and each replay's index.m3u8 and ts segments (live.json "replays") on a plain file server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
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
    /** uid -> the room the user last logged into */
    private static final Map<String, String> ENTERED = new HashMap<>();
    private static final JsonArray FEEDBACK = new JsonArray();
    /** room -> chat messages sent through the MQTT stand-in */
    private static final Map<String, JsonArray> SENT = new HashMap<>();
    /** room -> private messages ({id, msg_from, msg_from_name, msg_from_role, msg_to, send_time, room_num, content}) */
    private static final Map<String, JsonArray> PM = new HashMap<>();
    /** room + "/" + user + "/" + peer -> id of the last message read */
    private static final Map<String, Integer> PM_READ = new HashMap<>();
    /** room -> users who evaluated the lesson */
    private static final Map<String, Set<String>> EVALUATED = new HashMap<>();
    /** room -> small-class devices' states by client (clientid_platform), from live.json "equip" and what clients post */
    private static final Map<String, Map<String, JsonObject>> EQUIP = new HashMap<>();
    private static int nextId = 1;
    /** the playback key /live/playback/key hands out */
    private static final String PLAYBACK_KEY = UUID.randomUUID().toString().replace("-", "");
    private static String replayBase;

    private LiveRoutes() {
    }

    public static void register() {
        StandInServer.route("/live/login", (q, b, t) -> login(q, b));
        StandInServer.route("/live/config", (q, b, t) -> { // the MQTT broker is the in-process stand-in (org.eclipse.paho.android.service)
            JsonObject mqtt = new JsonObject();
            mqtt.addProperty("host", "127.0.0.1");
            mqtt.addProperty("port", 1883);
            return StandInServer.ok(prop("mqtt", mqtt));
        });
        StandInServer.route("/live/server_time", (q, b, t) -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis() / 1000);
            return StandInServer.ok(o);
        });
        StandInServer.route("/live/room/info", (q, b, t) -> { // the room the user logged into; room_num may still name a room watched before
            Map<String, String> entered = new HashMap<>(q);
            entered.put("room_num", ENTERED.getOrDefault(q.get("uid"), q.get("room_num")));
            return withRoom(entered, room -> StandInServer.ok(roomInfo(room)));
        });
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
        StandInServer.route("/live/wb/list", (q, b, t) -> withRoom(q, room -> StandInServer.ok(prop("board_list", room.has("board_list") ? room.get("board_list") : new JsonArray())))); // the room's opened boards
        StandInServer.route("/live/files", (q, b, t) -> withRoom(q, room -> StandInServer.ok(room.get("files"))));
        StandInServer.route("/live/chat/history", (q, b, t) -> withRoom(q, room -> chatHistory(chat(room, q.get("room_num")), q)));
        StandInServer.route("/live/chat/publish", (q, b, t) -> publish(q.get("topic"), b));
        StandInServer.route("/live/pm/send", (q, b, t) -> withRoom(q, room -> pmSend(room, q, b)));
        StandInServer.route("/live/pm/history", (q, b, t) -> pmHistory(q));
        StandInServer.route("/live/pm/list", (q, b, t) -> withRoom(q, room -> pmList(room, q)));
        StandInServer.route("/live/pm/read", (q, b, t) -> {
            PM_READ.put(q.get("room_num") + "/" + q.get("uid") + "/" + q.get("to"), parse(q.get("id"), 0));
            return StandInServer.ok(null);
        });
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
        StandInServer.route("/live/answer/cur", (q, b, t) -> withRoom(q, room -> StandInServer.ok(answer(room, null, q.get("uid")))));
        StandInServer.route("/live/answer", (q, b, t) -> withRoom(q, room -> StandInServer.ok(answer(room, q.get("topic_id"), q.get("uid")))));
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
        StandInServer.route("/live/draw/history", (q, b, t) -> drawHistory(b));
        StandInServer.route("/live/operation", (q, b, t) -> withRoom(q, room -> StandInServer.ok(room.has("operation") ? room.get("operation") : new JsonArray())));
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
        StandInServer.route("/live/playback/exist", (q, b, t) -> StandInServer.ok(bool("active", replay(q.get("code")) != null)));
        StandInServer.route("/live/playback/key", (q, b, t) -> StandInServer.ok(new JsonPrimitive(PLAYBACK_KEY)));
        StandInServer.route("/live/playback/info", (q, b, t) -> granted(q) ? playbackInfo(q.get("account"), q.get("encry_key")) : StandInServer.result(403, "无下载权限", null));
        StandInServer.route("/api/live_goods/newList", (q, b, t) -> goods(q));
        StandInServer.route("/api/live_goods/studentReceiveCouponList", (q, b, t) -> coupons(q.get("room"), q.get("user")));
        StandInServer.route("/api/live_goods/studentCouponList", (q, b, t) -> coupons(q.get("room"), q.get("user")));
        StandInServer.route("/api/coupon/receive", (q, b, t) -> takeCoupon(q));
        // small-class room: the HTTP DNS of its call server (every host is this server), its mode, the devices' states
        StandInServer.route("/live/http_dns", (q, b, t) -> {
            JsonObject o = new JsonObject();
            JsonArray ips = new JsonArray();
            ips.add("127.0.0.1");
            o.add("ips", ips);
            return o;
        });
        StandInServer.route("/live/sc/mode", (q, b, t) -> withRoom(q, room -> StandInServer.ok(room.get("sc"))));
        StandInServer.route("/live/sc/equip", (q, b, t) -> withRoom(q, room -> b != null && b.has("equipment") ? setEquip(room, b.getAsJsonObject("equipment")) : equipList(room)));
        // small-class room: its members (the member list)
        StandInServer.route("/live/sc/members", (q, b, t) -> withRoom(q, room -> scMembers(room, parse(q.get("page"), 1))));
    }

    interface RoomAnswer {
        JsonObject answer(JsonObject room) throws IOException;
    }

    /**
     * The room's quiz topic (the current one, or topic_id when given) as this user sees it: answered, and
     * the place among those who answered. Answers are given on the quiz's H5 page; the room's data holds who did.
     */
    private static JsonObject answer(JsonObject room, String topicId, String uid) {
        JsonObject o = new JsonObject();
        JsonObject topic = room.has("answer") ? room.getAsJsonObject("answer") : null;
        if (topic == null || (topicId != null && !topicId.equals(topic.get("topic_id").getAsString()))) {
            o.addProperty("topic_id", topicId);
            o.addProperty("answered", false);
            return o;
        }
        int rank = 0;
        JsonArray answered = topic.getAsJsonArray("answered");
        for (int i = 0; i < answered.size(); i++) {
            if (answered.get(i).getAsString().equals(uid)) {
                rank = i + 1;
            }
        }
        o.addProperty("topic_id", topic.get("topic_id").getAsString());
        o.addProperty("rank", rank);
        o.addProperty("answered", rank > 0);
        return o;
    }

    /** The room's lotteries (live.json "draws") the user joined, and those won whose address is still to be given. */
    private static JsonObject drawHistory(JsonObject b) throws IOException {
        JsonObject room = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms").getAsJsonObject(StandInServer.str(b, "roomId"));
        if (room == null) {
            return StandInServer.result(404, "房间不存在", null);
        }
        JsonElement sso = b.get("ssoId");
        int joined = 0, toFill = 0;
        for (JsonElement d : room.has("draws") ? room.getAsJsonArray("draws") : new JsonArray()) {
            joined += d.getAsJsonObject().getAsJsonArray("joined").contains(sso) ? 1 : 0;
            for (JsonElement w : d.getAsJsonObject().getAsJsonArray("winners")) {
                toFill += w.getAsJsonObject().get("ssoId").equals(sso) && !w.getAsJsonObject().has("address") ? 1 : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("joinCnt", joined);
        o.addProperty("needWriteAddressCnt", toFill);
        return StandInServer.ok(o);
    }

    private static JsonObject withRoom(Map<String, String> q, RoomAnswer a) throws IOException {
        JsonObject rooms = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms");
        String num = q.get("room_num");
        if (num == null || num.isEmpty()) {
            num = ENTERED.get(q.get("uid")); // before the room info is read, the room the user logged into
        }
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
        ENTERED.put(uuid, room);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("uuid", uuid);
        o.addProperty("userName", nickname);
        o.add("room_type", rooms.getAsJsonObject(room).get("room_type"));
        return StandInServer.ok(o);
    }

    private static JsonObject roomInfo(JsonObject room) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"room_name", "room_num", "start_time", "end_time", "create_time", "is_banned", "is_ask", "banned_time", "teaching_model", "online_num", "teaching_maximum_pusher_count"}) {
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

    private static JsonArray pm(String room) {
        return PM.computeIfAbsent(room, k -> new JsonArray());
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = m.get("msg_from").getAsString();
        String to = m.get("msg_to").getAsString();
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    /** A private message from uid to the body's "to"; its content parts must not be empty. */
    private static JsonObject pmSend(JsonObject room, Map<String, String> q, JsonObject b) {
        String to = b == null ? null : StandInServer.str(b, "to");
        JsonElement content = b == null ? null : b.get("content");
        if (to == null || to.isEmpty()) {
            return StandInServer.result(400, "请选择私聊对象", null);
        }
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
            return StandInServer.result(400, "私聊内容不能为空", null);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(nextId++));
        m.addProperty("msg_from", q.get("uid"));
        m.addProperty("msg_from_name", q.get("uid"));
        m.addProperty("msg_from_role", "student");
        m.addProperty("msg_to", to);
        m.addProperty("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.addProperty("room_num", q.get("room_num"));
        m.add("content", content);
        pm(q.get("room_num")).add(m);
        return StandInServer.ok(prop("msg_id", m.get("id")));
    }

    /** Messages between uid and "to", newest first, older than last_id (0: from the newest), 20 at most. */
    private static JsonObject pmHistory(Map<String, String> q) {
        int lastId = parse(q.get("last_id"), 0);
        JsonArray all = pm(q.get("room_num"));
        JsonArray data = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && data.size() < 20; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (between(m, q.get("uid"), q.get("to")) && (lastId <= 0 || m.get("id").getAsInt() < lastId)) {
                data.add(m);
            }
        }
        return StandInServer.ok(data);
    }

    /**
     * The user's conversations: the room's teacher (whom a student can write to before any message), then each
     * other peer; the last message time and how many of the peer's messages are unread.
     */
    private static JsonObject pmList(JsonObject room, Map<String, String> q) {
        String me = q.get("uid");
        Map<String, JsonObject> byPeer = new java.util.LinkedHashMap<>();
        JsonObject teacher = room.getAsJsonObject("teacher");
        java.util.function.Function<String, JsonObject> conversation = k -> {
            JsonObject o = new JsonObject();
            boolean isTeacher = teacher != null && k.equals(StandInServer.str(teacher, "uuid"));
            o.addProperty("msg_to", k);
            o.addProperty("msg_to_name", isTeacher ? StandInServer.str(teacher, "nickname") : k);
            o.addProperty("msg_to_role", isTeacher ? "teacher" : "student");
            o.addProperty("room_num", q.get("room_num"));
            o.addProperty("online", 1);
            o.addProperty("num", 0);
            return o;
        };
        if (teacher != null) {
            byPeer.computeIfAbsent(StandInServer.str(teacher, "uuid"), conversation);
        }
        for (JsonElement e : pm(q.get("room_num"))) {
            JsonObject m = e.getAsJsonObject();
            String from = m.get("msg_from").getAsString();
            String to = m.get("msg_to").getAsString();
            if (!from.equals(me) && !to.equals(me)) {
                continue;
            }
            String peer = from.equals(me) ? to : from;
            JsonObject c = byPeer.computeIfAbsent(peer, conversation);
            c.addProperty("id", m.get("id").getAsInt());
            c.addProperty("send_time", m.get("send_time").getAsString());
            c.addProperty("create_time", m.get("send_time").getAsString());
            int read = PM_READ.getOrDefault(q.get("room_num") + "/" + me + "/" + peer, 0);
            if (from.equals(peer) && m.get("id").getAsInt() > read) {
                c.addProperty("num", c.get("num").getAsInt() + 1);
            }
        }
        JsonArray data = new JsonArray();
        byPeer.values().forEach(data::add);
        return StandInServer.ok(data);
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

    /** The room's coupons with this user's state: 2 when taken, else 1 (ZGLSaleAllView's coupon states). */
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
            r.addProperty("status", taken.contains(id) ? 2 : 1);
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

    private static JsonObject replay(String code) throws IOException {
        JsonObject replays = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("replays");
        return code == null || !replays.has(code) ? null : replays.getAsJsonObject(code);
    }

    /** A request that names a hook (a download from a course) is served once the hook grants its auth key for that replay. */
    private static boolean granted(Map<String, String> q) throws IOException {
        if (q.get("hook") == null) {
            return true;
        }
        Map<String, String> ask = new HashMap<>();
        ask.put("authkey", q.get("authkey"));
        ask.put("password", q.get("account"));
        JsonObject answer = StandInServer.ask(q.get("hook"), ask);
        return answer != null && answer.has("retcode") && answer.get("retcode").getAsInt() == 0;
    }

    private static String aes(int mode, String text, String key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
            return mode == Cipher.ENCRYPT_MODE
                    ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    /**
     * The replay's playback info, sealed with the random key found in encry_key ("<app prefix>|||key" under the playback
     * key; the downloader and the player send different prefixes).
     */
    private static JsonObject playbackInfo(String code, String sealedKey) throws IOException {
        JsonObject replay = replay(code);
        if (replay == null) {
            return StandInServer.result(404, "回放不存在", null);
        }
        String[] parts;
        try {
            parts = aes(Cipher.DECRYPT_MODE, String.valueOf(sealedKey), PLAYBACK_KEY).split("\\|\\|\\|");
        } catch (Exception e) {
            parts = new String[0];
        }
        if (parts.length != 2) {
            return StandInServer.result(403, "密钥错误", null);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"room_type", "room_num", "room_name"}) {
            info.add(k, replay.get(k));
        }
        info.addProperty("vod", replayBase() + code + "/index.m3u8");
        info.addProperty("timeChat", replayBase() + code + "/chat_sync.db"); // the replay's chat (getChatSyncDBUrl)
        info.addProperty("timeAnnounce", replayBase() + code + "/announce_sync.db"); // its announcements (getAnnounceSyncDBUrl)
        info.addProperty("vod_key", aes(Cipher.ENCRYPT_MODE, "plain", parts[1])); // the video key, sealed with the random key
        return StandInServer.ok(new JsonPrimitive(aes(Cipher.ENCRYPT_MODE, info.toString(), parts[1])));
    }

    /**
     * Serves each replay's index.m3u8 (absolute ts urls), its segments (seg<i>.ts, the segment's text), its chat_sync.db
     * (the room's chat as ZGLChatPresenterImpl reads it) and its announce_sync.db (the room's announcements).
     */
    private static synchronized String replayBase() throws IOException {
        if (replayBase == null) {
            HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            files.createContext("/replay/", ex -> {
                String[] path = ex.getRequestURI().getPath().split("/"); // "", "replay", code, file
                JsonObject replay = path.length == 4 ? replay(path[2]) : null;
                JsonArray segments = replay == null ? new JsonArray() : replay.getAsJsonArray("segments");
                String body = null;
                if (replay != null && "index.m3u8".equals(path[3])) {
                    StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
                    for (int i = 0; i < segments.size(); i++) {
                        m3u8.append("#EXTINF:10.0,\n").append(replayBase).append(path[2]).append("/seg").append(i).append(".ts\n");
                    }
                    body = m3u8.append("#EXT-X-ENDLIST\n").toString();
                } else if (replay != null && path[3].matches("seg\\d+\\.ts") && parse(path[3].replaceAll("\\D", ""), -1) < segments.size()) {
                    body = segments.get(parse(path[3].replaceAll("\\D", ""), -1)).getAsString();
                }
                byte[] bytes = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
                if (replay != null && "chat_sync.db".equals(path[3])) {
                    bytes = chatDb(replay.get("room_num").getAsString());
                } else if (replay != null && "announce_sync.db".equals(path[3])) {
                    bytes = announceDb(replay.get("room_num").getAsString());
                }
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes == null ? new byte[0] : bytes);
                }
            });
            files.start();
            replayBase = "http://127.0.0.1:" + files.getAddress().getPort() + "/replay/";
        }
        return replayBase;
    }

    /** The room's chat (live.json and what was sent there) as the table chat of a replay's chat_sync.db. */
    private static byte[] chatDb(String num) throws IOException {
        JsonObject room = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms").getAsJsonObject(num);
        java.util.List<Object[]> rows = new java.util.ArrayList<>();
        for (JsonElement e : room == null ? new JsonArray() : chat(room, num)) {
            JsonObject m = e.getAsJsonObject();
            rows.add(new Object[]{StandInServer.str(m, "id"), StandInServer.str(m, "nickname"), StandInServer.str(m, "time"), StandInServer.str(m, "user_type"),
                    StandInServer.str(m, "uuid"), StandInServer.str(m, "roomId"), StandInServer.str(m, "type"), m.get("progressTime").getAsLong(), m.get("content").toString()});
        }
        return sqlite("chat", "id TEXT, nickname TEXT, time TEXT, user_type TEXT, uuid TEXT, room_id TEXT, type TEXT, progress_time INTEGER, content TEXT", rows);
    }

    /**
     * The room's announcements as the table xyu_announce of a replay's announce_sync.db (as ZGLAnnouncePresenterImpl reads it):
     * content as Base64 of its JSON, time the seconds into the lesson it was made (0 when made before the lesson began).
     */
    private static byte[] announceDb(String num) throws IOException {
        JsonObject room = StandInServer.data("live.json").getAsJsonObject().getAsJsonObject("rooms").getAsJsonObject(num);
        java.util.List<Object[]> rows = new java.util.ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            for (JsonElement e : room == null ? new JsonArray() : room.getAsJsonArray("announce")) {
                JsonObject a = e.getAsJsonObject();
                long time = (format.parse(StandInServer.str(a, "create_time")).getTime() - format.parse(StandInServer.str(room, "start_time")).getTime()) / 1000;
                rows.add(new Object[]{StandInServer.str(a, "id"), StandInServer.str(a, "nickname"), StandInServer.str(a, "uuid"),
                        Base64.getEncoder().encodeToString(a.get("content").toString().getBytes(StandardCharsets.UTF_8)), StandInServer.str(a, "create_time"), Math.max(0, time)});
            }
        } catch (java.text.ParseException e) {
            throw new IOException(e);
        }
        return sqlite("xyu_announce", "id INTEGER, nickname TEXT, uuid TEXT, content TEXT, create_time TEXT, time INTEGER", rows);
    }

    /** A SQLite file (sqlite-jdbc) of one table with these columns, holding rows (their values as parameters). */
    private static byte[] sqlite(String table, String columns, java.util.List<Object[]> rows) throws IOException {
        java.io.File file = java.io.File.createTempFile(table, ".db");
        try (java.sql.Connection db = java.sql.DriverManager.getConnection("jdbc:sqlite:" + file)) {
            db.createStatement().execute("CREATE TABLE " + table + " (" + columns + ")");
            java.sql.PreparedStatement insert = db.prepareStatement("INSERT INTO " + table + " VALUES ("
                    + String.join(", ", java.util.Collections.nCopies(columns.split(",").length, "?")) + ")");
            for (Object[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    insert.setObject(i + 1, row[i]);
                }
                insert.execute();
            }
        } catch (java.sql.SQLException e) {
            throw new IOException(e);
        }
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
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

    private static Map<String, JsonObject> equip(JsonObject room) {
        return EQUIP.computeIfAbsent(room.get("room_num").getAsString(), k -> {
            Map<String, JsonObject> m = new java.util.LinkedHashMap<>();
            if (room.has("equip")) {
                room.getAsJsonArray("equip").forEach(e -> m.put(StandInServer.str(e.getAsJsonObject(), "clientid") + "_" + StandInServer.str(e.getAsJsonObject(), "platform"), e.getAsJsonObject()));
            }
            return m;
        });
    }

    private static JsonObject equipList(JsonObject room) {
        JsonArray list = new JsonArray();
        equip(room).values().forEach(e -> list.add(prop("equipment", e)));
        return StandInServer.ok(list);
    }

    /** A client's microphone, camera and speaker states, kept by client. */
    private static JsonObject setEquip(JsonObject room, JsonObject e) {
        equip(room).put(StandInServer.str(e, "clientid") + "_" + StandInServer.str(e, "platform"), e);
        return StandInServer.ok(null);
    }

    /** The small-class room's members (live.json "members"), 10 a page; a page past the end is empty. */
    private static JsonObject scMembers(JsonObject room, int page) {
        JsonArray all = room.has("members") ? room.getAsJsonArray("members") : new JsonArray();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            data.add(all.get(i));
        }
        return StandInServer.ok(data);
    }

    private static int parse(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
