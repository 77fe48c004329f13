/*
 * Implements CourseRequest by sending form requests keyed on the course id held by the CourseData
 * singleton, and passes each result to a CourseDetailCallback. Each request is bound to the
 * activity's lifecycle through a cast to LifecycleHost, so the activity passed in must implement
 * that interface. Every method returns silently when the course id is empty, so the id must be set
 * before any call. Server and network errors only show a toast and never reach the callback.
 */
package com.pelvavex.course_details.viewModel;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CollectionBean;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.callback.CourseRequest;
import com.pelvavex.course_details.listenners.CourseDetailCallback;
import com.pelvavex.course_details.utils.CourseCache;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

import okhttp3.FormBody;

import unnamed.LifecycleBinder;
import unnamed.LifecycleHost;

public class CourseActionsImpl implements CourseRequest {
    @Override
    public void loadCourseDetail(Activity activity, CourseDetailCallback callback) {
        // The login check comes before anything else. A logged-out user gets a toast and no
        // request is sent.
        if (AccountUtil.isLogin()) {
            FormBody.Builder builder=new FormBody.Builder();
            // An empty course id ends the call with no request and no message to the user.
            if (TextUtils.isEmpty(CourseData.getInstance().getCourseId())){
                return;
            }
            builder.add("course_id",CourseData.getInstance().getCourseId());
            CourseRequests.courseFavorite(activity,builder).compose(LifecycleBinder.bindToLifecycle((LifecycleHost) activity)).subscribe(new NetObserver() {
                @Override
                public void onResponse(Object o) {
                    // The favorite endpoint's response is cast to CollectionBean.DataBean.
                    handleCollection((CollectionBean.DataBean) o);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    super.onError(code, errorMsg);
                    unnamed.ToastHelper.showCenteredShortToast(errorMsg);
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    unnamed.ToastHelper.showCenteredShortToast("取消收藏失败,请检查您的网络!");
                }

                private void handleCollection(CollectionBean.DataBean data) {
                    // A status of exactly "1" counts as favorited; any other value counts as
                    // removed. The same comparison gives the boolean passed to onLoadingChanged,
                    // for example "1" gives true and "0" gives false.
                    ToastHelper.getInstance().showToast(data.getStatus().equals("1")?"收藏成功":"取消收藏");
                    callback.onLoadingChanged(data.getStatus().equals("1"));
                }
            });
        }
        else {
            ToastHelper.getInstance().showToast("请先登录!");
        }
    }
    @Override
    public void loadPackages(Activity activity, CourseDetailCallback callback) {
        FormBody.Builder builder=new FormBody.Builder();
        if (TextUtils.isEmpty(CourseData.getInstance().getCourseId())){
            return;
        }
        builder.add("course_id", CourseData.getInstance().getCourseId());
        CourseRequests.getCatalog(activity,builder).compose(LifecycleBinder.bindToLifecycle((LifecycleHost) activity)).subscribe(new NetObserver() {
            @Override
            public void onResponse(Object o) {
                handleCatalog((CatalogDataEntity) o);
            }
            @Override
            public void onError(int code, String errorMsg) {
                ToastHelper.getInstance().showToast(errorMsg);
            }

            @Override
            public void onNetError() {
                ToastHelper.getInstance().showToast("请连接网络");
            }
            private void handleCatalog(CatalogDataEntity catalogEntity) {
                callback.onCatalogLoaded(catalogEntity);
            }
        });
    }
    @Override
    public void loadOrderState(Activity activity, CourseDetailCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (TextUtils.isEmpty(CourseData.getInstance().getCourseId())) {
            return;
        }
        builder.add("course_id", CourseData.getInstance().getCourseId());
        // The client_type value is sent as a fixed string alongside the course id.
        builder.add("client_type", "3");
        // This observer uses the two-argument onResponse, so the server message can be shown in
        // the success toast.
        CourseRequests.addZeroOrder(activity, builder).compose(LifecycleBinder.bindToLifecycle((LifecycleHost) activity)).subscribe(new NetObserver<Object>() {
            @Override
            public void onResponse(String msg, Object data) {
                super.onResponse(msg,data);
                // Persists the current course id in shared preferences under SIGNUP_KEY_COURSEID,
                // overwriting any earlier value.
                SPStaticUtils.put("SIGNUP_KEY_COURSEID", CourseData.getInstance().getCourseId());
                ToastHelper.getInstance().showCustomToast(1, msg);
                // onRefresh is called only after a successful response, so the caller reloads only
                // when the request succeeded.
                callback.onRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastHelper.getInstance().showToast(errorMsg);
            }

            @Override
            public void onNetError() {
                ToastHelper.getInstance().showToast("请连接网络");
            }
        });
    }
    @Override
    public void loadCatalog(Activity activity, CourseDetailCallback callback) {
        FormBody.Builder builder=new FormBody.Builder();
        if (TextUtils.isEmpty(CourseData.getInstance().getCourseId())){
            return;
        }
        builder.add("id", CourseData.getInstance().getCourseId());
        // agge_id is added only when the cached title is non-empty and the course came from
        // CourseFrom.AGGE. For example, an AGGE course with a cached title sends both id and
        // agge_id. In every other case the cache is cleared and only id is sent, so a stale title
        // is not reused.
        if (!TextUtils.isEmpty(CourseCache.getInstance().getTitle())&&CourseData.getInstance().getCourseFrom()== CourseFrom.AGGE){
            builder.add("agge_id",CourseCache.getInstance().getTitle());
        }else {
            CourseCache.getInstance().clear();
        }
        CourseRequests.getCourseInfo(activity,builder).compose(LifecycleBinder.bindToLifecycle((LifecycleHost) activity)).subscribe(new NetObserver() {
            @Override
            public void onResponse(Object o) {
                handleCourse((CourseDataEntity) o);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastHelper.getInstance().showToast(errorMsg);
            }

            @Override
            public void onNetError() {
                ToastHelper.getInstance().showToast("请连接网络");
            }

            private void handleCourse(CourseDataEntity courseDataEntity) {
                callback.onCourseLoaded(courseDataEntity);
            }
        });
    }

}
