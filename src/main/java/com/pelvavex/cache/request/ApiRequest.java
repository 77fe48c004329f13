/*
 * Sends a lesson-info form request as soon as it is constructed and delivers the parsed reply to a
 * ResultCallback. sendRequest posts the lesson, course, pack and client-type fields through
 * CourseRequest.getLessonInfo, bound to the context's lifecycle. The reply body is parsed with
 * Gson into dataClass, stored in result and passed to onResult. A request or parse failure calls
 * onFinish instead.
 */
package com.pelvavex.cache.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvavex.cache.api.CourseRequest;
import com.pelvavex.cache.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import unnamed.LifecycleHost;
import unnamed.LifecycleTransformers;

public class ApiRequest<T> {
    public ResultCallback<T> callback;
    public T result;
    public String lessonId;
    public int courseId;
    public String inPack;
    public String clientType;
    public Class<T> dataClass;
    public Context context;
    public ApiRequest(Context context, ResultCallback<T> callback, String lessonId, int courseId, String inPack, String clientType, Class<T> dataClass) {
        this.context = context;
        this.callback = callback;
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.inPack = inPack;
        this.clientType = clientType;
        this.dataClass = dataClass;
        // The request starts before the constructor returns, so every field it reads is set above.
        // The context must be a LifecycleHost, or the cast in sendRequest throws.
        sendRequest();
    }

    private void sendRequest() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        // Appending "" turns a null lessonId into the text "null", and a courseId of 12 into "12".
        builder.add("lesson_id", lessonId + "");
        builder.add("course_id", courseId + "");
        builder.add("in_pack", inPack);
        builder.add("client_type", clientType);
        // Joins the four form fields as name=value pairs with & between them, for example
        // lesson_id=5&course_id=12&in_pack=0&client_type=2. Each builder.build() call creates a
        // new FormBody from the same fields.
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        CourseRequest.getLessonInfo(context, builder).compose(LifecycleTransformers.<ResponseBody>bindToLifecycle((LifecycleHost) context)).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onFinish();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A read or parse failure is printed and the callback's onFinish is called.
                    String result = responseBody.string();

                    Gson gson = new Gson();
                    ApiRequest.this.result = gson.fromJson(result, dataClass);

                    callback.onResult(ApiRequest.this.result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFinish();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

        });
    }
}
