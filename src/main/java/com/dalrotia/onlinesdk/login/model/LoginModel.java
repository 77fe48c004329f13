/*
 * Logs in again with a stored user id and password and returns an Observable of the new login
 * info.
 */
package com.dalrotia.onlinesdk.login.model;

import com.dalrotia.onlinesdk.login.bean.LoginUserInfo;
import com.google.gson.Gson;

import io.reactivex.Observable;
import unnamed.ApiPaths;
import unnamed.RequestParams;
import unnamed.SmartHttp;

/**
 * 在线课堂账号登录：用保存的账号和密码在登录服务器上重新登录，得到新的 token 和用户信息。
 */
public class LoginModel {

    public Observable<LoginUserInfo> reLogin(String userId, String password) {
        // The two fields are collected as parameters and serialized by Gson into the JSON body,
        // with keys "username" and "password".
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("username", userId);
        builder.add("password", password);
        return SmartHttp.post(ApiPaths.loginBaseUrl + ApiPaths.LOGIN)
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(LoginUserInfo.class);
    }
}
