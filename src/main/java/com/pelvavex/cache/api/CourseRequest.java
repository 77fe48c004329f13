/*
 * Wraps the CourseApi endpoints: each call gets the shared ApiClient for the context, creates the
 * service and hands back the Observable unsubscribed.
 */
package com.pelvavex.cache.api;

import android.content.Context;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import unnamed.ApiClient;

public class CourseRequest {


    /**
     * Sends the ids as one form field exactly as passed; the caller subscribes and picks
     * schedulers.
     */
    public static Observable<ResponseBody> getCourseStatus(Context context, String courseIds) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("course_ids", courseIds);
        Observable<ResponseBody> data = ApiClient.getInstance(context).getServiceFactory().create(CourseApi.class)
                .getCourseStatus(params.build());

        return data;
    }

    /**
     * 获取课时详情
     */
    public static Observable<ResponseBody> getLessonInfo(Context context, FormBody.Builder params) {
        // The caller fills the builder with every lesson parameter; only build is called here.
        Observable<ResponseBody> data = ApiClient.getInstance(context).getServiceFactory().create(CourseApi.class)
                .getLessonInfo(params.build());
        return data;
    }
}
