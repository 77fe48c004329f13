// Stand-in backend for the course SDK (P12): the course hosts' form-posted endpoints, answered in the
// SDK's envelope {flag:"1"|code, infos, data} that com.pelvavex.itc_wx.core.http.BaseResponse reads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;

public final class CourseRoutes {

    private CourseRoutes() {
    }

    public static void register() {
        StandInServer.route("/app_user/user_login_sdk/", (q, b, t) -> loginSdk(StandInServer.str(b, "realkey")));
    }

    /** SDK login by the host's realkey: a known key gets its user and a fresh session id. */
    private static JsonObject loginSdk(String realkey) throws IOException {
        if (realkey == null || realkey.isEmpty()) {
            return answer("0", "realkey不能为空", null);
        }
        JsonObject keys = StandInServer.data("course.json").getAsJsonObject().getAsJsonObject("realkeys");
        if (!keys.has(realkey)) {
            return answer("0", "登录失败", null);
        }
        JsonObject user = keys.getAsJsonObject(realkey).deepCopy();
        user.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        return answer("1", "登录成功", user);
    }

    static JsonObject answer(String flag, String infos, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("infos", infos);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
