package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lanrazo.weixinrecorded.util.VideoManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fetches the upload token from the given address and keeps it in VideoManager, where the upload
 * entities read it. The answer is {"retcode":0,"token":"..."}; anything else leaves the stored
 * token as it was.
 */
public class TokenHelper {

    public static final TokenHelper INSTANCE = new TokenHelper();

    public final OkHttpClient client = new OkHttpClient();

    public void fetchToken(Context context, String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("-----获取token失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                try {
                    JSONObject object = new JSONObject(body);
                    String token = object.optString("token", "");
                    if (object.optInt("retcode", -1) == 0 && !TextUtils.isEmpty(token)) {
                        VideoManager.getInstance().setToken(token);
                        return;
                    }
                } catch (Exception e) {
                    // reported below
                }
                System.out.println("-----获取token失败：" + body);
            }
        });
    }
}
