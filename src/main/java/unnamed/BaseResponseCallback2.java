package unnamed;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the answer envelope {code, msg, data}: onResponse gets every envelope, and by default code
 * 0 goes to onSuccess with data as a string, any other code to onError. HTTP errors, transport
 * failures and bodies that are no envelope go to onFailure, which passes them on to onError.
 */
public abstract class BaseResponseCallback2 implements Callback<String> {

    public void onResponse(Call<String> call, int code, String msg, String data) {
        if (code == 0) {
            onSuccess(call, code, msg, data);
        } else {
            onError(code, msg);
        }
    }

    public void onSuccess(Call<String> call, int code, String msg, String data) {
    }

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            onFailure(response.code(), response.message());
            return;
        }
        JSONObject body;
        try {
            body = new JSONObject(response.body());
        } catch (Exception e) {
            onFailure(-2, "数据解析错误");
            return;
        }
        Object data = body.opt("data");
        onResponse(call, body.optInt("code", -1), body.optString("msg"), data == null || data == JSONObject.NULL ? "" : data.toString());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (!call.isCanceled()) {
            onFailure(-1, t.getMessage());
        }
    }
}
