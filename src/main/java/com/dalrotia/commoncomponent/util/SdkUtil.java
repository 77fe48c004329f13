/*
 * Holds process-wide SDK state in static fields and exposes it to a host app. initSdk stores the
 * Application and passes the debug flag and UI params to SdkGlobals. Setters store the user,
 * button navigator, share flag and JS callback, and factory methods hand out new fragments.
 * getSSOInfo builds its request from the UI params in SdkGlobals, so initSdk must run first.
 */
package com.dalrotia.commoncomponent.util;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dalrotia.commoncomponent.bean.SSOInfo;
import com.dalrotia.commoncomponent.view.fragment.HomeSdkFragment;
import com.dalrotia.commoncomponent.view.fragment.OpenClassSdkFragment;
import com.dalrotia.commoncomponent.view.fragment.ShuaTiFragment;
import com.dalrotia.commoncomponent.view.fragment.YoukeFragment;
import com.dalrotia.data.bean.CurrentUserInfo;
import com.google.gson.Gson;

import retrofit2.Call;

import unnamed.BaseResponseCallback2;
import unnamed.ExerciseBookNavigator;
import unnamed.JsInterfaceCallBack;
import unnamed.RequestHelper;
import unnamed.SdkGlobals;
import unnamed.ServiceGenerator;
import unnamed.SsoCallback;

import landaria.bean.SdkUiParams;

public class SdkUtil {

    /**
     * Set only by initSdk and null until then.
     */
    public static Application application;

    public static CurrentUserInfo userInfo;

    public static ExerciseBookNavigator onBtnClickListener;

    public static JsInterfaceCallBack jsInterfaceCallBack;

    public static boolean shareBtnVisible;


    @Keep
    public static void initSdk(Application app, boolean isDebug, SdkUiParams params) {
        application = app;
        SdkGlobals.setDebug(isDebug);
        SdkGlobals.setUiParams(params);
        SdkGlobals.setApplication(application);
    }

    public static Application getApplication() {
        return application;
    }

    @Keep
    public static HomeSdkFragment getHomeSdkFragment() {
        // Each call creates a new fragment rather than reusing one.
        return HomeSdkFragment.newInstance();
    }

    @Keep
    public static OpenClassSdkFragment getOpenClassSdkFragment() {
        return OpenClassSdkFragment.newInstance();
    }

    @Keep
    public static void setUserInfo(CurrentUserInfo userInfo) {
        SdkUtil.userInfo = userInfo;
    }

    @Keep
    public static CurrentUserInfo getUserInfo() {
        // With no user set, this returns a fresh empty CurrentUserInfo that is not stored, so
        // changes to it are lost and each call gets a new object.
        if (userInfo == null)
            return new CurrentUserInfo();
        return userInfo;
    }

    @Keep
    public static void setOnBtnClickListener(ExerciseBookNavigator onBtnClickListener) {
        SdkUtil.onBtnClickListener = onBtnClickListener;
    }

    @Keep
    public static ExerciseBookNavigator getOnBtnClickListener() {
        return onBtnClickListener;
    }

    @Keep
    public static void setShareBtnVisible(boolean isShareBtnVisible) {
        shareBtnVisible = isShareBtnVisible;
    }

    @Keep
    public static boolean getShareBtnVisible() {
        return shareBtnVisible;
    }

    @Keep
    public static void setJSInterfaceCallBack(JsInterfaceCallBack jsInterfaceCallBack) {
        SdkUtil.jsInterfaceCallBack = jsInterfaceCallBack;
    }

    @Keep
    public static JsInterfaceCallBack getJsInterfaceCallBack() {
        return jsInterfaceCallBack;
    }

    @Keep
    public static ShuaTiFragment getShuaTiFragment() {
        return ShuaTiFragment.newInstance();
    }

    @Keep
    public static YoukeFragment getYoukeFragment() {
        return YoukeFragment.newInstance();
    }

    @Keep
    public static void getSSOInfo(String courseId, final SsoCallback callback) {
        // Sends the course ID together with the appid from the UI params given to initSdk.
        RequestHelper.enqueue(
                ServiceGenerator.getDefaultService().getSsoInfo(courseId, SdkGlobals.getUiParams().appid),
                new BaseResponseCallback2() {
                    @Override
                    public void onResponse(Call<String> call, int code, String msg, String body) {
                        // Success needs both code 0 and a non-empty body; for example, code 0 with
                        // an empty body still goes to onFailed with the server message.
                        if (code == 0 && !TextUtils.isEmpty(body)) {
                            callback.onSuccess(new Gson().fromJson(body, SSOInfo.class));
                        } else {
                            callback.onFailed(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // Runs the base failure handling first, then reports the transport error
                        // message to the caller.
                        super.onFailure(statusCode, errorMsg);
                        callback.onFailed(errorMsg);
                    }
                }
        );
    }

}
