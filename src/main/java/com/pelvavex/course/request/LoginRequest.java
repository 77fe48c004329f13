/*
 * Builds the login form with the key under the field name realkey, looks up the LoginApi service
 * through the app's repository manager, and returns the Observable from postLogin for the caller
 * to subscribe to.
 */
package com.pelvavex.course.request;

import android.content.Context;

import com.pelvavex.course.model.api.LoginApi;
import com.pelvavex.course.model.entity.LoginSDKBean;
import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.FormBody;

import unnamed.AppComponents;

public class LoginRequest {

    public static Observable<BaseResponse<LoginSDKBean>> login(Context context, String key){
        FormBody.Builder map = new FormBody.Builder();
        map.add("realkey",key);
        return AppComponents.obtain(context)
                .repositoryManager()
                .obtainRetrofitService(LoginApi.class)
                .postLogin(map.build());
    }
}
