/*
 * Declares the Retrofit endpoint for the login call: a form-encoded POST whose reply is a
 * BaseResponse wrapping a LoginSDKBean, delivered as an Observable.
 */
package com.pelvavex.course.model.api;

import com.pelvavex.course.model.entity.LoginSDKBean;
import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {
    @Headers("Domain-Name: login")
    @POST("/app_user/user_login_sdk/")
    Observable<BaseResponse<LoginSDKBean>> postLogin(@Body FormBody map);
}
