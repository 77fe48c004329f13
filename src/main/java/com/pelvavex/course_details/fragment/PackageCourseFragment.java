/*
 * Lists the courses of a package, using the course id held by the CourseData singleton. initData
 * sets a layout manager and calls loadCourses. loadCourses posts course_id to getPackageList with
 * the request bound to the host's lifecycle, and on a response showPackages hands the list to
 * CoursePackageAdapter. An empty id shows a toast and sends no request, and server or network
 * errors leave the list unchanged.
 */
package com.pelvavex.course_details.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.adapter.CoursePackageAdapter;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;

import java.util.List;

import okhttp3.FormBody;

import unnamed.ActivityComponent;
import unnamed.LifecycleProvider;
import unnamed.LifecycleTransformer;

public class PackageCourseFragment extends BaseFragment {

    @BindView(R.id.couserdetial_taocanneirong)
    public RecyclerView courseRV;

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void setData(@Nullable Object object) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager is set before the request so the adapter can render as soon as it is
        // attached.
        courseRV.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        loadCourses();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_details_fragment_package, container, false);
    }

    private void loadCourses() {
        // Stops before any request when CourseData has no course id.
        if (TextUtils.isEmpty(CourseData.getInstance().getCourseId())) {
            ToastHelper.getInstance().showToast("数据异常，请重新进入当前页面");
            return;
        }
        FormBody.Builder builder = new FormBody.Builder()
                .add("course_id", CourseData.getInstance().getCourseId());
        // The host context is cast to LifecycleProvider to bind the request's lifetime, so the
        // fragment must be attached to such a host.
        CourseRequests.getPackageList(getContext(), builder)
                .compose(LifecycleTransformer.bindToLifecycle((LifecycleProvider) getContext()))
                .subscribe(new NetObserver<List<PackageCourseEntity>>() {

                    @Override
                    public void onResponse(List<PackageCourseEntity> packageCourseEntities) {
                        showPackages(packageCourseEntities);
                    }

                    // Server errors and network failures are ignored, leaving the list empty.
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onNetError() {

                    }

                });
    }

    /**
     * Each call creates a new adapter and replaces any earlier one.
     */
    void showPackages(List<PackageCourseEntity> data) {
        CoursePackageAdapter adapter = new CoursePackageAdapter(getActivity(), data);
        courseRV.setAdapter(adapter);
    }
}
