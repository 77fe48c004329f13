/*
 * Hands the raw body of a 200 response to onSuccess(String) without parsing it, and shows every
 * non-empty failure message as a toast.
 */
package com.dalrotia.tikulib.http.callback;

import android.text.TextUtils;

import com.dalrotia.tikulib.utils.ToastUtils;

import retrofit2.Response;

/**
 * 直接返回数据
 */

abstract public class SimpleCallBackB extends BaseCallBack<String> {

    public SimpleCallBackB() {
    }

    @Override
    public void dispatchHttpSuccess(retrofit2.Call<String> call, Response<String> response) {
        // An empty or null body counts as a failure with code 1.
        if (!TextUtils.isEmpty(response.body())) {
            onSuccess(response.body());
        } else {
            onFailed(1, "加载失败，请稍后重试");
        }
    }


    public abstract void onSuccess(String json);

    /**
     * Left empty because this class never calls the four-argument form.
     */
    @Override
    public void onSuccess(retrofit2.Call<String> call, int errorCode, String msg, String data) {

    }

    @Override
    public void onFailed(int code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
    }

}
