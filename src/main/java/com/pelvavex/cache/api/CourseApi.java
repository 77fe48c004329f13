/*
 * Declares the Retrofit endpoints for course status and lesson details; each posts a form body and
 * returns the raw response body as an Observable.
 */
package com.pelvavex.cache.api;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CourseApi {


    /**
     * 按课程 id 获取课程状态
     */
    @POST("/app_course_v1/course_id_status/")
    Observable<ResponseBody> getCourseStatus(@Body FormBody body);

    /**
     * 获取课时详情
     */
    @POST("/app_lesson_v1/lesson_get_info/")
    Observable<ResponseBody> getLessonInfo(@Body FormBody body);

}
