/*
 * Sends appraisal requests through CourseRequests and turns the replies into callbacks.
 * submitAppraise posts the course, star, anonymity flag, optional encoded content and client type,
 * then reports to submitCallback; loadAppraise posts course, star and page and wraps each reply in
 * an AppraiseBean for appraiseCallback. Each constructor sets only one callback and leaves the
 * other null, so an instance serves only the operation matching the callback it was built with.
 * Both requests are bound to the lifecycle of the passed activity or context, which must implement
 * LifecycleView for the cast to succeed.
 */
package com.pelvavex.course_details.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.AppraiseBean;
import com.pelvavex.course_details.callback.AppraiseCallback;
import com.pelvavex.course_details.callback.AppraiseSubmitCallback;
import com.pelvavex.itc_wx.core.http.NetObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.FormBody;

import unnamed.LifecycleBinder;
import unnamed.LifecycleView;

public class AppraiseRepository {


    public AppraiseCallback appraiseCallback;
    public AppraiseSubmitCallback submitCallback;

    public AppraiseRepository(AppraiseCallback appraiseCallback) {
        this.appraiseCallback = appraiseCallback;
    }

    public AppraiseRepository(AppraiseSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }


    /**
     * 提交课程评价
     */
    public void submitAppraise(Activity activity, String courseId, String star, boolean anonymous, String content) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        builder.add("star", star);
        // anonymous true is sent as "1", false as "0".
        builder.add("anonymous", anonymous ? "1" : "0");
        // Empty or null content is left out of the form entirely.
        if (!TextUtils.isEmpty(content)) {
            try {
                // URLEncoder turns spaces into '+', so they are rewritten as %20; "good course"
                // becomes "good+course" and then "good%20course", while a literal plus was already
                // encoded as %2B and is unaffected.
                content = URLEncoder.encode(content, "utf-8");
                content = content.replaceAll("\\+", "%20");
                builder.add("content", content);
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the content field is skipped and the rest of the form is
                // still sent.
                e.printStackTrace();
            }
        }
        builder.add("client_type", "3");
        CourseRequests.addAppraisal(activity, builder)
                .compose(LifecycleBinder.bind((LifecycleView) activity))
                .subscribe(new NetObserver<Object>() {

                    @Override
                    public void onNetError() {
                        // Network failure and server error both end in the same error callback,
                        // without the code or message.
                        submitCallback.onAppraiseSubmitError();
                    }

                    @Override
                    public void onError(int code, String message) {
                        submitCallback.onAppraiseSubmitError();
                    }

                    @Override
                    public void onResponse(String message, Object response) {
                        super.onResponse(message, response);
                        submitCallback.onAppraiseSubmitted(message);
                    }
                });
    }


    /**
     * 获取课程评价列表
     */
    public void loadAppraise(Context context, String courseId, String star, String page) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        // star and page are added only when non-empty, so a call without them sends just the
        // course id.
        if (!TextUtils.isEmpty(star)) {
            builder.add("star", star);
        }
        if (!TextUtils.isEmpty(page)) {
            builder.add("page", page);
        }
        CourseRequests.getAppraisalList(context, builder)
                .compose(LifecycleBinder.bind((LifecycleView) context))
                .subscribe(new NetObserver<AppraiseBean.DataBean>() {

                    // A network failure produces no callback, so the caller is not notified in
                    // that case.
                    @Override
                    public void onNetError() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // The error is reported as an AppraiseBean with no data, the code as text
                        // in flag and the message in infos; EvaluateFragment compares flag with
                        // "2".
                        AppraiseBean appraiseData = new AppraiseBean();
                        appraiseData.setData(null);
                        appraiseData.setFlag(code + "");
                        appraiseData.setInfos(message);
                        appraiseCallback.onAppraiseError(appraiseData);
                    }

                    @Override
                    public void onResponse(String message, AppraiseBean.DataBean response) {
                        super.onResponse(message, response);
                        // Success is wrapped the same way, with flag "1" and the server message in
                        // infos.
                        AppraiseBean appraiseBean = new AppraiseBean();
                        appraiseBean.setData(response);
                        appraiseBean.setFlag("1");
                        appraiseBean.setInfos(message);
                        appraiseCallback.onAppraiseLoaded(appraiseBean);
                    }

                });
    }

}
