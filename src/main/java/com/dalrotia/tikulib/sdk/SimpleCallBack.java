/*
 * Base callback for Retrofit string responses. It unwraps a JSON envelope of "retcode", "message"
 * and "data" and passes the pieces to onSuccess. When responseSymbol is set, one named field
 * inside "data" is also extracted. Parse errors go to onFailed with code 1 instead of onSuccess.
 * onFailed does nothing by default.
 */
package com.dalrotia.tikulib.sdk;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.dalrotia.tikulib.http.callback.BaseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类名称:SimpleCallBack
 */
public abstract class SimpleCallBack extends BaseCallBack<String> {
    /**
     * An empty value means "data" is passed on unchanged; set it through the one-argument
     * constructor to select a field inside "data".
     */
    public String responseSymbol = "";

    public SimpleCallBack() {
    }

    /**
     * NOTE: 由于该方法中有必须要执行的操作，所以当子类若谁需要重写本方法时必须调用super.dispatchHttpSuccess(call, response);方法
     *
     * HTTP 执行成功时回调
     * 该方法中必须调用onFailed(int errorCode, String msg)或者 onSuccess(Call<T> call, int retcode, String msg, T body);
     * 具体实现由子类决定
     *
     * @param response body    HTTP响应的数据字符串
     *                 这个地方的处理为简单处理
     */
    @CallSuper
    @Override
    public void dispatchHttpSuccess(Call<String> call, Response<String> response) {
        // These defaults reach onSuccess when the body is empty, so an empty response arrives as a
        // success call with retcode -1 and empty message and data.
        int retcode = -1;
        String message = "";
        String body = "";
        if (!TextUtils.isEmpty(response.body())) {
            try {
                JSONObject json = new JSONObject(response.body());
                retcode = json.optInt("retcode", -1);
                message = json.optString("message", "");

                // optString returns the JSON text of an object value, which is why it can be
                // parsed again below.
                body = json.optString("data", "");
                //检查当前body是否需要根据字段进行删选，当前需要删选
                if (!TextUtils.isEmpty(responseSymbol) && !TextUtils.isEmpty(body)) {
                    // Example: with data {"list":[1,2]} and responseSymbol "list", body becomes
                    // "[1,2]". If data is not a JSON object, this throws, onFailed(1, …) runs and
                    // onSuccess is skipped.
                    JSONObject jsonObject = new JSONObject(body);
                    body = jsonObject.optString(responseSymbol, "");
                }
            } catch (JSONException e) {
                onFailed(1, "加载失败，请稍后重试");
                e.printStackTrace();
                return;
            }
        }
        // Reached both after a successful parse and when the body is empty.
        onSuccess(call, retcode, message, body);
    }

    public SimpleCallBack(String responseSymbol) {
        this.responseSymbol = responseSymbol;
    }

    /**
     * Empty so subclasses override only when they need to; dispatchHttpSuccess still calls it on
     * parse errors.
     */
    @Override
    public void onFailed(int errorCode, String message) {

    }
}
