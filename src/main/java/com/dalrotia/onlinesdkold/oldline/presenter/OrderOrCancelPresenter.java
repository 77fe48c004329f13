/*
 * Books or cancels a booking for a course date on the server. order and cancel differ only in the
 * handle value they pass to operatorBooking. operatorBooking packs all fields into one JSON body,
 * posts it with the session token header and hands the response string to the caller's subscriber.
 */
package com.dalrotia.onlinesdkold.oldline.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;

import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import unnamed.ApiPaths;
import unnamed.DateUtils2;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.UserSession;

public class OrderOrCancelPresenter {

    public Context context;

    public OrderOrCancelPresenter(Context context) {
        this.context = context;
    }

    //预约
    public void order(String date_id, String platform_id, String total_segments, String courseId, BaseSubscriber<String> subscriber) {
        // courseId moves to second place here because operatorBooking takes the course id before
        // the platform id; handle "0" marks a booking.
        operatorBooking(date_id, courseId, platform_id, total_segments, "0", subscriber);
    }

    //取消预约
    public void cancel(String date_id, String platform_id, String total_segments, String courseId, BaseSubscriber<String> subscriber) {
        // Same call as order, with handle "1" marking a cancel.
        operatorBooking(date_id, courseId, platform_id, total_segments, "1", subscriber);
    }

    @SuppressLint("CheckResult")
    private void operatorBooking(String date_id, String course_id, String platform_id, String total_segments, String handle, BaseSubscriber<String> subscriber) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.currentDateTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("date_id", date_id);
        builder.add("course_id", course_id);
        builder.add("platform_id", platform_id);
        builder.add("total_segments", total_segments);
        builder.add("handle", handle);
        // The date-time and Content-Type entries go into the JSON body with the other fields, not
        // into the request headers.
        String requestParams = new Gson().toJson(builder.build().toMap());
        PostRequest request = SmartHttp.post(ApiPaths.BASE_URL + "/api/v1/interact/operatorbooking002")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(requestParams);
        // The value returned by subscribeWith is discarded; results and errors reach the caller
        // only through the given subscriber.
        request.execute(String.class).subscribeWith(subscriber);
    }

}
