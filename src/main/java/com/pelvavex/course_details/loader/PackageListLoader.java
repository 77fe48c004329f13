/*
 * Requests the package list for one course id right after construction and hands the outcome to a
 * PackageCallback. A server reply, success or error, comes back through onPackageLoaded wrapped in
 * a PackageListBean: flag "1" with the list, or the error code as text with null data. A network
 * failure calls onCourseDetailError instead. The context is cast to LifecycleProvider so the
 * request follows that lifecycle, and a context that is not one fails with ClassCastException.
 */
package com.pelvavex.course_details.loader;

import android.content.Context;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.course_details.bean.PackageListBean;
import com.pelvavex.course_details.callback.PackageCallback;
import com.pelvavex.itc_wx.core.http.NetObserver;

import java.util.List;

import okhttp3.FormBody;

import unnamed.LifecycleProvider;
import unnamed.LifecycleTransformer;

public class PackageListLoader {
    private PackageListBean packageList;
    private PackageCallback view;
    /**
     * Sent as text in the form, so course id 42 goes out as the field course_id with value 42.
     */
    private int courseId;
    private Context context;

    public PackageListLoader(Context context, PackageCallback view, int courseId) {
        this.view = view;
        this.courseId = courseId;
        this.context = context;
        loadPackages();
    }

    private void loadPackages() {
        FormBody.Builder param = new FormBody.Builder();
        StringBuilder builder1 = new StringBuilder();
        param.add("course_id", courseId + "");
        for (int i = 0; i < param.build().size(); i++) {
            builder1.append(param.build().name(i)).append("=").append(param.build().value(i));
            if (i != param.build().size() - 1) {
                builder1.append("&");
            }
        }

        CourseRequests.getPackageList(context, param)
                .compose(LifecycleTransformer.bindToLifecycle((LifecycleProvider) context))
                .subscribe(new NetObserver<List<PackageCourseEntity>>() {
                    @Override
                    public void onResponse(String msg, List<PackageCourseEntity> packageCourseEntities) {
                        super.onResponse(msg, packageCourseEntities);
                        packageList = new PackageListBean();
                        packageList.setData(packageCourseEntities);
                        packageList.setFlag("1");
                        packageList.setInfos(msg);
                        view.onPackageLoaded(packageList);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        packageList = new PackageListBean();
                        packageList.setData(null);
                        packageList.setFlag(errorCode + "");
                        packageList.setInfos(msg);
                        // Error replies still go through onPackageLoaded, so the receiver must
                        // check the flag before reading data, which is null here.
                        view.onPackageLoaded(packageList);
                    }

                    @Override
                    public void onNetError() {
                        view.onCourseDetailError();
                    }
                });
    }
}
