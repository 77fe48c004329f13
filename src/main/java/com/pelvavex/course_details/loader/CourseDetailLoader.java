/*
 * Fetches one course's details as soon as it is constructed and reports the outcome to a
 * CourseDetailCallback. A server reply, success or error, arrives through onCourseDetailLoaded as
 * a CouserDetailBean whose flag tells them apart, while a network failure calls
 * onCourseDetailError. The context must also be a LifecycleProvider, because the request is bound
 * to its lifecycle through a cast.
 */
package com.pelvavex.course_details.loader;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.CouserDetailBean;
import com.pelvavex.course_details.callback.CourseDetailCallback;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.http.NetObserver;

import okhttp3.FormBody;

import unnamed.LifecycleProvider;
import unnamed.LifecycleTransformer;

/**
 * 课程详情
 */
public class CourseDetailLoader  {

    private CouserDetailBean detailBean;
    private CourseDetailCallback view;
    private String courseId;
    private Context context;



    public CourseDetailLoader(Context context, CourseDetailCallback view, String courseId) {
        this.view = view;
        this.courseId = courseId;
        this.context = context;
        // The constructor passes an empty id, so agge_id is left out of this first request.
        loadDetail("");

    }
    
    private void loadDetail(String aggeId){
        FormBody.Builder pragma = new FormBody.Builder();
        // With no course id the user sees a toast, no request is made and the callback is never
        // called.
        if(TextUtils.isEmpty(courseId)){
            ToastHelper.getInstance().showToast("数据异常，请重新进入当前页面");
            return;
        }
        pragma.add("id",courseId);
        if(!TextUtils.isEmpty(aggeId)){
            pragma.add("agge_id",aggeId);
        }
        CourseRequests.getCourseInfo(context,pragma)
                .compose(LifecycleTransformer.bindToLifecycle((LifecycleProvider) context))
                .subscribe(new NetObserver<CourseDataEntity>(){
                    @Override
                    public void onResponse(String msg, CourseDataEntity entity) {
                        super.onResponse(msg,entity);
                        detailBean = new CouserDetailBean();
                        detailBean.setData(entity);
                        // Flag "1" marks success; on error the flag is the error code as text,
                        // e.g. 404 becomes "404", and data is null.
                        detailBean.setFlag("1");
                        detailBean.setInfos(msg);
                        view.onCourseDetailLoaded(detailBean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        detailBean = new CouserDetailBean();
                        detailBean.setData(null);
                        detailBean.setFlag(errorCode+"");
                        detailBean.setInfos(msg);
                        view.onCourseDetailLoaded(detailBean);
                    }

                    @Override
                    public void onNetError() {
                        view.onCourseDetailError();
                    }
                });
    }


}
