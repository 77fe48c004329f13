// Stand-in for the app's backend (app/auth/foruser/..., the SSO user/login): a plain JDK HTTP server on
// 127.0.0.1 answering only the endpoints the app calls, from the data in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Start in-process with {@link #start()} (returns the base URL, e.g. http://127.0.0.1:40123/), or run
 * {@link #main}. Port: system property {@code standin.port} (0 or unset = a free port). Data: system
 * property {@code standin.data} (a users.json), else stubs/server/data/users.json found from the working
 * directory upwards. Answers are BaseJson: {"code":200,"msg":...,"data":...}; code 200 is success.
 */
public final class StandInServer {

    static final int OK = 200;
    static final int FAIL = 400;
    /** secret the app salts its SSO token digest with (AuthRepository.ssoLogin2) */
    static final String SSO_SECRET = "YOUR_SSO_SECRET";
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private static HttpServer server;
    private static String baseUrl;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private static final Map<String, String> sessions = new java.util.LinkedHashMap<>();   // in the order of sign-in
    private static final Map<String, String[]> codes = new HashMap<>();
    private static int nextId = 1;
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** Uploaded files by the path they are served at: bytes as they were sent. */
    private static final Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();
    /** The parts' route classes (server.&lt;Part&gt;Routes with a static register()), loaded where present. */
    private static final String[] PARTS = {"Home", "Tiku", "Shop", "Practice", "Essay", "Books", "Study", "Account", "Live", "Chat", "Course", "Mini"};

    /** One endpoint of a part: the request's query, its body (JSON, or a form read into JSON) and token → a BaseJson answer. */
    public interface Route {
        JsonObject answer(Map<String, String> query, JsonObject body, String token) throws IOException;
    }

    /** Keeps an upload's bytes, served as they came on a GET of the path; answers the address they are served at. */
    public static String keep(String path, byte[] bytes) {
        FILES.put("/" + path, bytes);
        return baseUrl + path;
    }

    /** Adds an endpoint, e.g. route("/tiku/exam/list", (q, b, t) -> ok(list)). */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    private StandInServer() {
    }

    /** One service of the stand-in asking another's endpoint (a hook) by its address: that route's answer, or null. */
    static JsonObject ask(String url, Map<String, String> query) throws IOException {
        Route route = url == null ? null : ROUTES.get(java.net.URI.create(url).getPath());
        return route == null ? null : route.answer(query, new JsonObject(), null);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start());
    }

    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        loadData();
        for (String part : PARTS) {
            try {
                Class.forName("server." + part + "Routes").getMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // that part serves nothing yet
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.port", 0)), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The stand-in SMS gateway's outbox: the last code sent to a phone, or null. */
    public static synchronized String sentCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    private static void loadData() throws IOException {
        File file = dataFile();
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            usersByPhone.put(u.get("phone").getAsString(), u);
            nextId = Math.max(nextId, u.get("id").getAsInt() + 1);
        }
    }

    static File dataFile() throws IOException {
        String prop = System.getProperty("standin.data");
        if (prop != null) {
            return new File(prop);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data/users.json");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IOException("stubs/server/data/users.json not found; set -Dstandin.data");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readBody(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        byte[] file = FILES.get(path);
        if (file != null) {
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        JsonObject answer;
        synchronized (StandInServer.class) {
            switch (path) {
                case "/app/auth/foruser/sendValidateCode":
                    answer = sendValidateCode(query.get("phone"));
                    break;
                case "/app/auth/foruser/quickLogin":
                    answer = quickLogin(json(body));
                    break;
                case "/app/auth/foruser/login":
                    answer = passwordLogin(json(body));
                    break;
                case "/user/login":
                    answer = ssoLogin(json(body));
                    break;
                case "/app/auth/foruser/logout":
                    answer = logout(ex.getRequestHeaders().getFirst("AccessToken"));
                    break;
                default:
                    Route route = ROUTES.get(path);
                    if (route == null) {
                        send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
                        return;
                    }
                    JsonObject form = json(body);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.startsWith("multipart/")) {
                        multipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), form);
                    } else if (!body.trim().startsWith("{")) {
                        parseQuery(body).forEach(form::addProperty);
                    }
                    answer = route.answer(query, form, token(ex));
            }
        }
        send(ex, 200, GSON.toJson(answer));
    }

    // ---- endpoints ----

    public static JsonObject sendValidateCode(String phone) {
        if (!validPhone(phone)) {
            return result(FAIL, "请输入正确的手机号", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code);
        return result(OK, "发送成功", GSON.toJsonTree(""));
    }

    private static JsonObject quickLogin(JsonObject req) {
        String phone = str(req, "phone");
        String code = str(req, "validateCode");
        if (!validPhone(phone)) {
            return result(FAIL, "请输入正确的手机号", null);
        }
        String[] sent = codes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code)) {
            return result(FAIL, "验证码错误", null);
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            codes.remove(phone);
            return result(FAIL, "验证码已过期", null);
        }
        codes.remove(phone);
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            user = addUser(phone);
        }
        return loginInfo(user, 1);
    }

    private static JsonObject passwordLogin(JsonObject req) {
        String phone = str(req, "phone");
        String password = str(req, "password");
        JsonObject user = phone == null ? null : usersByPhone.get(phone);
        if (user == null) {
            return result(FAIL, "账号不存在", null);
        }
        String storedMd5 = str(user, "passwordMd5");
        if (storedMd5 != null) {
            return storedMd5.equalsIgnoreCase(password) ? loginInfo(user, 1) : result(FAIL, "账号或密码错误", null);
        }
        String stored = str(user, "password");
        if (stored == null || stored.isEmpty()) {
            return result(FAIL, "未设置密码，请使用验证码登录", null);
        }
        if (password == null || !md5(stored).equalsIgnoreCase(password)) {
            return result(FAIL, "账号或密码错误", null);
        }
        return loginInfo(user, 1);
    }

    private static JsonObject ssoLogin(JsonObject req) {
        String phone = str(req, "username");
        String token = str(req, "token");
        JsonObject user = phone == null ? null : usersByPhone.get(phone);
        if (user == null || token == null || !md5("phone=" + phone + "&secret=" + SSO_SECRET).equalsIgnoreCase(token)) {
            return result(FAIL, "sso参数错误", null);
        }
        String ssoToken = UUID.randomUUID().toString().replace("-", "");
        sessions.put("sso:" + ssoToken, phone);
        JsonObject ssoUser = new JsonObject();
        ssoUser.addProperty("id", str(user, "omcmsUserId"));
        ssoUser.addProperty("username", phone);
        JsonObject data = new JsonObject();
        data.addProperty("token", ssoToken);
        data.add("user", ssoUser);
        return result(OK, "success", data);
    }

    private static JsonObject logout(String token) {
        if (token == null || sessions.remove(token) == null) {
            return result(FAIL, "未登录", null);
        }
        return result(OK, "success", GSON.toJsonTree(""));
    }

    // ---- helpers ----

    /** The token a request carries (header AccessToken, token or Authorization), or null. */
    static String token(HttpExchange ex) {
        for (String h : new String[]{"AccessToken", "token", "Authorization", "x-dalrotia-sso-gateway-token", "auth-code"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** The phone of the user with that id (the question bank's user_id), or null. */
    public static synchronized String phoneOfId(String id) {
        for (JsonObject u : usersByPhone.values()) {
            if (u.get("id").getAsString().equals(id)) {
                return u.get("phone").getAsString();
            }
        }
        return null;
    }

    /** The stand-in's user of a phone (its JSON record, changed in place), or null. */
    public static synchronized JsonObject user(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** A cancelled account: the user and its logins are gone. */
    public static synchronized void removeUser(String phone) {
        usersByPhone.remove(phone);
        sessions.values().removeIf(phone::equals);
    }

    /** Checks and uses up the SMS code last sent to a phone: null when right, else the message to answer. */
    public static synchronized String useCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code)) {
            return "验证码错误";
        }
        codes.remove(phone);
        return System.currentTimeMillis() > Long.parseLong(sent[1]) ? "验证码已过期" : null;
    }

    /** A new user of a phone, as a first code login makes it. */
    public static synchronized JsonObject addUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("nickName", "考生" + phone.substring(7));
        user.addProperty("headImg", "");
        user.addProperty("signature", "");
        user.addProperty("sex", 0);
        user.addProperty("province", "");
        user.addProperty("omcmsUserId", "sso-" + user.get("id").getAsInt());
        usersByPhone.put(phone, user);
        return user;
    }

    /** Moves a user to a new phone (updateTelphone). */
    public static synchronized void changePhone(String phone, String newPhone) {
        JsonObject user = usersByPhone.remove(phone);
        if (user != null) {
            user.addProperty("phone", newPhone);
            usersByPhone.put(newPhone, user);
        }
    }

    /** The phone of the user who signed in last, or null: whom a call carrying no token comes from. */
    public static synchronized String lastSignedIn() {
        String phone = null;
        for (String p : sessions.values()) {
            phone = p;
        }
        return phone;
    }

    /** The phone of the user a login token belongs to, or null. */
    public static synchronized String userOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A part's data file stubs/server/data/&lt;name&gt;, read as JSON. */
    public static JsonElement data(String name) throws IOException {
        File file = new File(dataFile().getParentFile(), name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public static JsonObject ok(JsonElement data) {
        return result(OK, "success", data == null ? GSON.toJsonTree("") : data);
    }

    public static JsonObject fail(String msg) {
        return result(FAIL, msg, null);
    }

    public static JsonObject loginInfo(JsonObject user, int loginType) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String phone = str(user, "phone");
        sessions.put(token, phone);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", user.get("id").getAsInt());
        vo.addProperty("telphone", phone);
        vo.addProperty("invisibleTel", phone.substring(0, 3) + "****" + phone.substring(7));
        vo.addProperty("nickName", str(user, "nickName"));
        vo.addProperty("headImg", str(user, "headImg"));
        vo.addProperty("signature", str(user, "signature"));
        vo.addProperty("sex", user.get("sex").getAsInt());
        vo.addProperty("province", str(user, "province"));
        vo.addProperty("location", str(user, "location"));
        vo.addProperty("provinceShow", str(user, "provinceShow"));
        vo.addProperty("pwd", str(user, "password").isEmpty() ? 0 : 1);
        vo.addProperty("loginType", loginType);
        vo.addProperty("userType", 1);
        vo.addProperty("omcmsUserId", str(user, "omcmsUserId"));
        for (String third : new String[]{"qq", "wechat", "weibo"}) {   // 1 when that account is bound
            vo.addProperty(third, user.has(third) ? 1 : 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("userInfoVo", vo);
        return result(OK, "登录成功", data);
    }

    public static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);   // the home and search screens read the text under this name
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    public static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return out;
    }

    /**
     * A multipart body (its bytes as ISO-8859-1 text) read into its text parts by name; a file part gives its file name,
     * NAME[] every file name sent under NAME and NAME[url] the addresses its files are kept at, in order.
     */
    private static void multipart(String body, String boundary, JsonObject into) {
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"")) {
                continue;
            }
            String headers = utf8(part.substring(0, head));
            String name = headers.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            String content = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String value = headers.contains("filename=\"")
                    ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                    : utf8(content);
            into.addProperty(name, value);
            if (headers.contains("filename=\"")) {
                if (!into.has(name + "[]")) {
                    into.add(name + "[]", new com.google.gson.JsonArray());
                    into.add(name + "[url]", new com.google.gson.JsonArray());
                }
                into.getAsJsonArray(name + "[]").add(value);
                String at = "files/" + UUID.randomUUID().toString().replace("-", "") + "/" + value;
                into.getAsJsonArray(name + "[url]").add(keep(at, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
