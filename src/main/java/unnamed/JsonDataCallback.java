/*
 * Retrofit callback that parses a string body as JSON with "code", "msg" and "data". It can pick
 * one field out of data by dataKey, then passes call, code, msg and data to onResult. A JSON error
 * goes to onFailure with type 1 and stops there.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 对response通用的json结构体（如{code:1,mes:"success",data:{key1:"v1"}}）做统一处理后再回调给调用方处理
*/
public abstract class JsonDataCallback extends BaseCallback<String> {
    public String dataKey = "";

    @Override
    @CallSuper
    public void onResponse(Call<String> call, Response<String> response) {
        // These defaults reach onResult unchanged when the body is empty.
        int code = -1;
        String msg = "";
        String data = "";
        if (!TextUtils.isEmpty(response.body())) {
            try {
                JSONObject json = new JSONObject(response.body());
                code = json.optInt("code", -1);
                msg = json.optString("msg", "");
                String dataStr = json.optString("data", "");
                //解析data里的json字段，不传的话则直接把data的json字符串返回
                if (!TextUtils.isEmpty(dataKey)
                        && !TextUtils.isEmpty(dataStr)) {
                    JSONObject dataJSON = new JSONObject(dataStr);
                    data = dataJSON.optString(dataKey, "");
                } else {
                    data = dataStr;
                }
            } catch (JSONException e) {
                // Both a malformed body and a malformed data value end up here, and onResult is
                // then skipped.
                onFailure(1, "加载失败，请稍后重试");
                e.printStackTrace();
                return;
            }
        }
        onResult(call, code, msg, data);
    }

    public JsonDataCallback() {
    }

    public JsonDataCallback(String dataKey) {
        this.dataKey = dataKey;
    }

    /**
     * Does nothing by default, so subclasses must override it to see failures.
     */
    @Override
    public void onFailure(int errorType, String msg) {

    }
}
