// Stand-in for the customer-service IM server: the HTTP API of live/imcs/api/OIMApi under "oim/"
// (IMUtil.getAPIServer), answered in OIMResponseBean's envelope {code:200,msg,data}, and the gateway the
// OIMCore stand-in polls for pushed messages (/oim/gateway/pull). Sessions, messages, unread counts, tops,
// auto-replies and online states are kept in memory. Also the evaluation model and replies (model in
// stubs/server/data/chat.json), and the private messages of live/imcskit/pm/OKPmAPI under "api/im/" (HOST is
// the base URL in Local mode), whose user is the one the Authorization bearer token is logged in as, and the IM
// login (api/v2/im/login) that gives the user's IM identity.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.StandInServer.fail;
import static server.StandInServer.ok;
import static server.StandInServer.str;

public final class ChatRoutes {
    static final int TEXT = 1;
    static final int STATE_BUSY = 2;
    static final int EVALUATE = 6;
    static final int EVALUATE_REPLY = 7;
    static final int PAGE = 20;
    private static final Gson GSON = new Gson();

    /** conversation key (group + both members) -> its messages (OIMMsgBody JSON), oldest first */
    private static final Map<String, List<JsonObject>> CONVERSATIONS = new LinkedHashMap<>();
    /** conversation key -> member -> unread count */
    private static final Map<String, Map<String, Integer>> UNREAD = new HashMap<>();
    /** member -> OIMMsg JSON texts waiting for the gateway */
    private static final Map<String, List<String>> PUSH = new HashMap<>();
    /** member -> the peers they set on top */
    private static final Map<String, Set<String>> TOPS = new HashMap<>();
    /** member -> auto-replies (OIMAutoReplyBean JSON) */
    private static final Map<String, List<JsonObject>> REPLIES = new HashMap<>();
    /** member -> {online_status, reply_id} */
    private static final Map<String, JsonObject> STATES = new HashMap<>();
    /** private messages (OKPmMqttBean JSON plus "read"), oldest first */
    private static final List<JsonObject> PM = new ArrayList<>();
    private static long seq = System.currentTimeMillis();
    private static int nextId = 1;

    private ChatRoutes() {
    }

    public static void register() {
        StandInServer.route("/oim/v1/settings", (q, b, t) -> settings());
        StandInServer.route("/oim/gateway/pull", (q, b, t) -> pull(q.get("accid")));
        StandInServer.route("/oim/v1/uploadToken", (q, b, t) -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", UUID.randomUUID().toString());
            token.addProperty("expires", System.currentTimeMillis() / 1000 + 3600);
            return ok(token);
        });
        StandInServer.route("/oim/v1/devices/register", (q, b, t) -> ok(null));
        StandInServer.route("/oim/v1/devices/unregister", (q, b, t) -> ok(null));
        StandInServer.route("/oim/v1/sendMsg", (q, b, t) -> send(b, str(b, "customer_id")));
        StandInServer.route("/oim/v1/sendBroadcastMsg", (q, b, t) -> broadcast(b));
        StandInServer.route("/oim/v1/getSessionHistoryMessages", (q, b, t) ->
                history(q.get("group_id"), q.get("accid"), q.get("customer_id"), parseLong(q.get("msg_seq"))));
        StandInServer.route("/oim/v1/getRecentSessions", (q, b, t) -> recent(q.get("accid")));
        StandInServer.route("/oim/v1/getUserUnreadNumber", (q, b, t) -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", unreadTotal(q.get("accid")));
            return ok(count);
        });
        StandInServer.route("/oim/v1/markMsgRead", (q, b, t) -> markRead(str(b, "group_id"), str(b, "accid"), str(b, "customer_id")));
        StandInServer.route("/oim/v1/setSessionTop", (q, b, t) -> top(str(b, "accid"), str(b, "to"), true));
        StandInServer.route("/oim/v1/cancelSessionTop", (q, b, t) -> top(str(b, "accid"), str(b, "to"), false));
        StandInServer.route("/oim/v1/autoreply/list", (q, b, t) -> replyList(q.get("accid")));
        StandInServer.route("/oim/v1/autoreply/create", (q, b, t) -> replyCreate(b));
        StandInServer.route("/oim/v1/autoreply/update", (q, b, t) -> replyUpdate(b));
        StandInServer.route("/oim/v1/autoreply/del", (q, b, t) -> replyDelete(b));
        StandInServer.route("/oim/v1/autoreply/def", (q, b, t) -> {
            state(str(b, "accid")).addProperty("reply_id", str(b, "reply_id"));
            return ok(null);
        });
        StandInServer.route("/oim/v1/groups/agent/status", (q, b, t) -> agentStatus(q, b));
        StandInServer.route("/oim/v1/groups/agent/apply", (q, b, t) -> {
            JsonObject agent = new JsonObject();
            agent.addProperty("agent_id", str(b, "agent_id"));
            return ok(agent);
        });
        StandInServer.route("/oim/v1/getSessionLastTicket", (q, b, t) -> {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("reply_count", replies(q.get("group_id"), q.get("customer_id")));
            return ok(ticket);
        });
        StandInServer.route("/oim/v1/groups/evaluation", (q, b, t) -> ok(evaluationModel()));
        StandInServer.route("/oim/v1/postEvaluation", (q, b, t) -> postEvaluation(b));
        StandInServer.route("/oim/v1/replyEvaluation", (q, b, t) -> replyEvaluation(str(b, "accid"), str(b, "msg_id"), str(b, "value")));
        StandInServer.route("/api/v2/im/login", (q, b, t) -> imLogin(t));
        StandInServer.route("/api/im/get_message_list", (q, b, t) -> pmList(me(t)));
        StandInServer.route("/api/im/get_message_history", (q, b, t) -> pmHistory(me(t), q.get("msg_to"), q.get("last_id"), q.get("room_num")));
        StandInServer.route("/api/im/set_message_status", (q, b, t) -> pmRead(me(t), q.get("msg_from"), q.get("last_id"), q.get("room_num")));
        StandInServer.route("/api/im/post_message", (q, b, t) -> pmPost(me(t), b));
    }

    // ---- gateway ----

    /** Where the IM core connects: this server's own host and port. */
    private static JsonObject settings() throws IOException {
        URI base = URI.create(StandInServer.start());
        JsonObject gateway = new JsonObject();
        gateway.addProperty("server_ip", base.getHost());
        gateway.addProperty("server_port_kcp", base.getPort());
        gateway.addProperty("server_port_ws", base.getPort());
        gateway.addProperty("server_port_wss", base.getPort());
        JsonObject data = new JsonObject();
        data.add("gateway", gateway);
        return ok(data);
    }

    private static JsonObject pull(String accid) {
        if (accid == null || accid.isEmpty()) {
            return fail("accid 为空");
        }
        JsonArray out = new JsonArray();
        List<String> queued = PUSH.remove(accid);
        if (queued != null) {
            queued.forEach(out::add);
        }
        return ok(out);
    }

    private static void push(String accid, JsonObject body) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 1);
        msg.add("body", body);
        PUSH.computeIfAbsent(accid, k -> new ArrayList<>()).add(GSON.toJson(msg));
    }

    // ---- messages ----

    static String key(String group, String a, String b) {
        String x = a == null ? "" : a;
        String y = b == null ? "" : b;
        return x.compareTo(y) <= 0 ? group + "_" + x + "_" + y : group + "_" + y + "_" + x;
    }

    private static List<JsonObject> conversation(String key) {
        return CONVERSATIONS.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Stores one message from the request's sender to "to", pushes it to both, and answers its ids. */
    private static JsonObject send(JsonObject req, String customer) {
        String group = str(req, "group_id");
        String agent = str(req, "agent_id");
        boolean isAgent = req.has("is_agent") && req.get("is_agent").getAsBoolean();
        if (group == null || agent == null || customer == null) {
            return fail("参数错误");
        }
        JsonObject content = req.has("msg") && req.get("msg").isJsonObject() ? req.getAsJsonObject("msg") : null;
        int type = req.has("msg_type") ? req.get("msg_type").getAsInt() : 0;
        if (content == null || (type == TEXT && (str(content, "msg") == null || str(content, "msg").trim().isEmpty()))) {
            return fail("消息内容不能为空");
        }
        String from = isAgent ? agent : customer;
        String to = isAgent ? customer : agent;
        if (type == EVALUATE && !content.has("items")) {
            content.add("items", evaluationModel().get("item"));
        }
        JsonObject body = store(group, from, to, type, content, str(req, "ext"), str(req, "tid"), null);
        JsonObject answer = new JsonObject();
        answer.addProperty("tid", str(body, "tid"));
        answer.addProperty("send_time", str(body, "send_time"));
        answer.addProperty("session_id", str(body, "session_id"));
        answer.addProperty("msg_id", str(body, "msg_id"));
        autoReply(group, to, from);
        return ok(answer);
    }

    private static JsonObject broadcast(JsonObject req) {
        JsonArray ids = req.has("customer_ids") && req.get("customer_ids").isJsonArray() ? req.getAsJsonArray("customer_ids") : null;
        if (ids == null || ids.size() == 0) {
            return fail("参数错误");
        }
        JsonObject last = null;
        for (JsonElement id : ids) {
            last = send(req, id.getAsString());
            if (last.get("code").getAsInt() != 200) {
                return last;
            }
        }
        return last;
    }

    private static JsonObject store(String group, String from, String to, int type, JsonObject content, String ext, String tid, String ref) {
        String key = key(group, from, to);
        List<JsonObject> messages = conversation(key);
        long now = System.currentTimeMillis();
        seq = Math.max(seq + 1, now);
        JsonObject body = new JsonObject();
        body.addProperty("session_id", "s" + Integer.toHexString(key.hashCode()));
        body.addProperty("msg_id", "m" + (nextId++));
        body.addProperty("tid", tid == null ? UUID.randomUUID().toString() : tid);
        body.addProperty("version", 1);
        body.addProperty("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now)));
        body.addProperty("msg_seq", seq);
        body.addProperty("msg_scope", 1);
        body.addProperty("msg_type", type);
        body.add("msg", content.deepCopy());
        if (ext != null) {
            body.addProperty("ext", ext);
        }
        if (ref != null) {
            body.addProperty("ref_msgid", ref);
        }
        body.addProperty("send_state", 0);
        body.addProperty("msg_from", from);
        body.addProperty("msg_to", to);
        body.addProperty("group_id", group);
        messages.add(body);
        UNREAD.computeIfAbsent(key, k -> new HashMap<>()).merge(to, 1, Integer::sum);
        push(to, body);
        push(from, body);
        return body;
    }

    /** A busy member with a chosen auto-reply answers every message with it. */
    private static void autoReply(String group, String member, String asker) {
        JsonObject state = STATES.get(member);
        if (state == null || !state.has("online_status") || state.get("online_status").getAsInt() != STATE_BUSY) {
            return;
        }
        String replyId = str(state, "reply_id");
        for (JsonObject reply : REPLIES.getOrDefault(member, new ArrayList<>())) {
            if (str(reply, "id").equals(replyId)) {
                JsonObject content = new JsonObject();
                content.addProperty("msg", str(reply, "content"));
                store(group, member, asker, TEXT, content, null, null, null);
                return;
            }
        }
    }

    private static JsonObject history(String group, String accid, String peer, long before) {
        List<JsonObject> messages = CONVERSATIONS.getOrDefault(key(group, accid, peer), new ArrayList<>());
        JsonArray page = new JsonArray();
        for (int i = messages.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject m = messages.get(i);
            if (before <= 0 || m.get("msg_seq").getAsLong() < before) {
                page.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("msgs", page);
        return ok(data);
    }

    private static JsonObject recent(String accid) {
        if (accid == null || accid.isEmpty()) {
            return fail("accid 为空");
        }
        JsonArray sessions = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : CONVERSATIONS.entrySet()) {
            List<JsonObject> messages = e.getValue();
            if (messages.isEmpty()) {
                continue;
            }
            JsonObject last = messages.get(messages.size() - 1);
            String from = str(last, "msg_from");
            String to = str(last, "msg_to");
            if (!accid.equals(from) && !accid.equals(to)) {
                continue;
            }
            String peer = accid.equals(from) ? to : from;
            JsonObject session = new JsonObject();
            session.addProperty("session_id", str(last, "session_id"));
            session.addProperty("group_id", str(last, "group_id"));
            session.addProperty("unread_number", UNREAD.getOrDefault(e.getKey(), new HashMap<>()).getOrDefault(accid, 0));
            session.add("last_msg", last);
            session.addProperty("send_time", str(last, "send_time"));
            session.addProperty("type", 1);
            session.addProperty("to", peer);
            session.addProperty("is_top", TOPS.getOrDefault(accid, new HashSet<>()).contains(peer));
            sessions.add(session);
        }
        JsonObject data = new JsonObject();
        data.add("sessions", sessions);
        return ok(data);
    }

    /** Messages of the group that others sent to the customer. */
    private static int replies(String group, String customer) {
        int count = 0;
        for (List<JsonObject> messages : CONVERSATIONS.values()) {
            for (JsonObject m : messages) {
                if (String.valueOf(group).equals(str(m, "group_id")) && String.valueOf(customer).equals(str(m, "msg_to"))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int unreadTotal(String accid) {
        int total = 0;
        for (Map<String, Integer> counts : UNREAD.values()) {
            total += counts.getOrDefault(accid, 0);
        }
        return total;
    }

    private static JsonObject markRead(String group, String accid, String peer) {
        if (accid == null || peer == null) {
            return fail("参数错误");
        }
        Map<String, Integer> counts = UNREAD.get(key(group, accid, peer));
        if (counts != null) {
            counts.remove(accid);
        }
        return ok(null);
    }

    private static JsonObject top(String accid, String to, boolean on) {
        if (accid == null || to == null) {
            return fail("参数错误");
        }
        Set<String> tops = TOPS.computeIfAbsent(accid, k -> new HashSet<>());
        if (on) {
            tops.add(to);
        } else {
            tops.remove(to);
        }
        return ok(null);
    }

    // ---- online state and auto-replies ----

    private static JsonObject state(String accid) {
        return STATES.computeIfAbsent(accid, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("online_status", 1);
            return s;
        });
    }

    private static JsonObject agentStatus(Map<String, String> query, JsonObject body) {
        if (body.has("online_status")) {
            String accid = str(body, "accid");
            int status = body.get("online_status").getAsInt();
            if (accid == null || (status != 1 && status != STATE_BUSY)) {
                return fail("参数错误");
            }
            state(accid).addProperty("online_status", status);
            return ok(null);
        }
        String accid = query.get("accid");
        return accid == null ? fail("accid 为空") : ok(state(accid).deepCopy());
    }

    private static JsonObject replyList(String accid) {
        if (accid == null) {
            return fail("accid 为空");
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        REPLIES.getOrDefault(accid, new ArrayList<>()).forEach(list::add);
        data.add("list", list);
        data.addProperty("auto_reply_default", str(state(accid), "reply_id"));
        return ok(data);
    }

    private static JsonObject replyCreate(JsonObject req) {
        String accid = str(req, "accid");
        String content = str(req, "content");
        if (accid == null || content == null || content.trim().isEmpty()) {
            return fail("回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        String id = String.valueOf(nextId++);
        reply.addProperty("id", id);
        reply.addProperty("auto_reply_id", id);
        reply.addProperty("content", content);
        reply.addProperty("accid", accid);
        reply.addProperty("is_default", req.has("is_default") ? req.get("is_default").getAsInt() : 0);
        REPLIES.computeIfAbsent(accid, k -> new ArrayList<>()).add(reply);
        return ok(reply);
    }

    private static JsonObject find(JsonObject req) {
        String id = str(req, "auto_reply_id") != null ? str(req, "auto_reply_id") : str(req, "reply_id") != null ? str(req, "reply_id") : str(req, "id");
        for (List<JsonObject> replies : REPLIES.values()) {
            for (JsonObject reply : replies) {
                if (str(reply, "id").equals(id)) {
                    return reply;
                }
            }
        }
        return null;
    }

    private static JsonObject replyUpdate(JsonObject req) {
        JsonObject reply = find(req);
        String content = str(req, "content");
        if (reply == null) {
            return fail("自动回复不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail("回复内容不能为空");
        }
        reply.addProperty("content", content);
        return ok(null);
    }

    private static JsonObject replyDelete(JsonObject req) {
        JsonObject reply = find(req);
        if (reply == null) {
            return fail("自动回复不存在");
        }
        REPLIES.get(str(reply, "accid")).remove(reply);
        JsonObject state = STATES.get(str(reply, "accid"));
        if (state != null && str(reply, "id").equals(str(state, "reply_id"))) {
            state.remove("reply_id");
        }
        return ok(null);
    }

    // ---- evaluation ----

    private static JsonObject evaluationModel() {
        try {
            return StandInServer.data("chat.json").getAsJsonObject().getAsJsonObject("evaluation").deepCopy();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The agent (accid) asks the customer to rate the session: an evaluation message with the model's items. */
    private static JsonObject postEvaluation(JsonObject req) {
        String group = str(req, "group_id");
        String agent = str(req, "accid");
        String customer = str(req, "customer_id");
        if (group == null || agent == null || customer == null) {
            return fail("参数错误");
        }
        JsonObject content = new JsonObject();
        content.add("items", evaluationModel().get("item"));
        JsonObject body = store(group, agent, customer, EVALUATE, content, null, str(req, "tid"), null);
        JsonObject answer = new JsonObject();
        for (String k : new String[]{"tid", "send_time", "session_id", "msg_id"}) {
            answer.addProperty(k, str(body, k));
        }
        return ok(answer);
    }

    /** Records the answer on the evaluation message once, and sends its asker an evaluation reply. */
    private static JsonObject replyEvaluation(String accid, String msgId, String value) {
        if (accid == null || msgId == null || value == null) {
            return fail("参数错误");
        }
        for (List<JsonObject> messages : new ArrayList<>(CONVERSATIONS.values())) {
            for (JsonObject m : messages) {
                if (!msgId.equals(str(m, "msg_id")) || m.get("msg_type").getAsInt() != EVALUATE) {
                    continue;
                }
                if (!accid.equals(str(m, "msg_to"))) {
                    return fail("无权评价");
                }
                JsonObject msg = m.getAsJsonObject("msg");
                if (msg.has("reply")) {
                    return fail("已评价");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("accid", accid);
                reply.addProperty("value", value);
                msg.add("reply", reply);
                JsonObject content = new JsonObject();
                content.add("reply", reply.deepCopy());
                store(str(m, "group_id"), accid, str(m, "msg_from"), EVALUATE_REPLY, content, null, null, msgId);
                return ok(null);
            }
        }
        return fail("评价消息不存在");
    }

    // ---- private messages ----

    /** The user the request's bearer token is logged in as, or null. */
    private static String me(String token) {
        String t = token == null ? null : token.startsWith("Bearer ") ? token.substring(7) : token;
        return t == null ? null : StandInServer.userOf(t) != null ? StandInServer.userOf(t) : StandInServer.userOf("sso:" + t);
    }

    /** The IM identity of the logged-in user (unnamed.ImUserManager, envelope {code:0}): id = phone, IM token = the app's token. */
    private static JsonObject imLogin(String token) {
        String phone = me(token);
        if (phone == null) {
            return StandInServer.result(1, "登录已失效，请重新登录", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_id", phone);
        info.addProperty("name", name(phone));
        info.addProperty("username", name(phone));
        info.addProperty("avatar", "");
        info.addProperty("token", token);
        info.addProperty("im_login", 1);
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        return StandInServer.result(0, "success", data);
    }

    private static boolean between(JsonObject m, String a, String b, String room) {
        String from = str(m, "msg_from");
        String to = str(m, "msg_to");
        return String.valueOf(room).equals(str(m, "room_num"))
                && (a.equals(from) && String.valueOf(b).equals(to) || a.equals(to) && String.valueOf(b).equals(from));
    }

    /** A user's nickname, else the id itself. */
    private static String name(String phone) {
        JsonObject user = StandInServer.user(phone);
        return user != null && str(user, "nickName") != null ? str(user, "nickName") : phone;
    }

    private static JsonObject pmOut(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("read");
        return out;
    }

    /** One entry per peer and room, newest first, with the last message and the unread count. */
    private static JsonObject pmList(String me) {
        if (me == null) {
            return fail("未登录");
        }
        Map<String, JsonObject> chats = new LinkedHashMap<>();
        for (int i = PM.size() - 1; i >= 0; i--) {
            JsonObject m = PM.get(i);
            boolean mine = me.equals(str(m, "msg_from"));
            if (!mine && !me.equals(str(m, "msg_to"))) {
                continue;
            }
            String peer = mine ? str(m, "msg_to") : str(m, "msg_from");
            JsonObject chat = chats.get(peer + "|" + str(m, "room_num"));
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("id", m.get("id").getAsInt());
                chat.addProperty("msg_to", peer);
                chat.addProperty("msg_to_role", "");
                chat.addProperty("room_num", str(m, "room_num"));
                chat.addProperty("create_time", str(m, "send_time"));
                chat.addProperty("send_time", str(m, "send_time"));
                chat.addProperty("content", GSON.toJson(m.get("content")));
                chat.addProperty("num", 0);
                chat.addProperty("online", 0);
                chats.put(peer + "|" + str(m, "room_num"), chat);
            }
            chat.addProperty("msg_to_name", name(peer));
            if (!mine && !m.get("read").getAsBoolean()) {
                chat.addProperty("num", chat.get("num").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        chats.values().forEach(list::add);
        return ok(list);
    }

    /** A page of the conversation older than last_id ("0": from the newest), newest first. */
    private static JsonObject pmHistory(String me, String peer, String lastId, String room) {
        if (me == null) {
            return fail("未登录");
        }
        long before = parseLong(lastId);
        JsonArray page = new JsonArray();
        for (int i = PM.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject m = PM.get(i);
            if (between(m, me, peer, room) && (before <= 0 || m.get("id").getAsLong() < before)) {
                page.add(pmOut(m));
            }
        }
        return ok(page);
    }

    /** Marks the peer's messages to the user in the room up to last_id read. */
    private static JsonObject pmRead(String me, String from, String lastId, String room) {
        if (me == null) {
            return fail("未登录");
        }
        long upTo = parseLong(lastId);
        for (JsonObject m : PM) {
            if (me.equals(str(m, "msg_to")) && String.valueOf(from).equals(str(m, "msg_from"))
                    && String.valueOf(room).equals(str(m, "room_num")) && m.get("id").getAsLong() <= upTo) {
                m.addProperty("read", true);
            }
        }
        return ok(null);
    }

    private static JsonObject pmPost(String me, JsonObject req) {
        if (me == null) {
            return fail("未登录");
        }
        String to = str(req, "msg_to");
        JsonArray content = req.has("content") && req.get("content").isJsonArray() ? req.getAsJsonArray("content") : null;
        if (to == null || str(req, "room_num") == null) {
            return fail("参数错误");
        }
        if (content == null || content.size() == 0) {
            return fail("消息内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("msg_from", me);
        m.addProperty("msg_from_name", name(me));
        m.addProperty("msg_to", to);
        m.addProperty("room_num", str(req, "room_num"));
        m.addProperty("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        m.add("content", content.deepCopy());
        m.addProperty("read", false);
        PM.add(m);
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", String.valueOf(m.get("id").getAsInt()));
        return ok(answer);
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
