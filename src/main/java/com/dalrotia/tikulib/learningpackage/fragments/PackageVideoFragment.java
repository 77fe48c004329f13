/*
 * Video catalog page built on BaseCatalogFragment. Tapping a video item is passed straight to an
 * OnVideoItemClickListener. The download-all button copies the component list, the package name
 * and the course, package and order ids into the CourseSkipUtils singleton, then starts
 * LearnPackageDownloadActivity. update(position) moves the adapter's playing marker.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.view.View;

import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageDownloadActivity;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;

import java.util.ArrayList;

public class PackageVideoFragment extends BaseCatalogFragment {
    public OnVideoItemClickListener onVideoItemClickListener;

    public String getCId() {
        return courseId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPackageId() {
        return packageId;
    }

    @Override
    public void initVideoSkip(ComponentModel componentModel) {
        // With no listener set, a tap on a video item does nothing.
        if (onVideoItemClickListener != null) {
            onVideoItemClickListener.onVideoItemClick(componentModel);
        }
    }

    @Override
    public void initPageView() {
        rlCatalogTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initOtherListener() {
        tvDownloadAll.setOnClickListener(v -> {
            // A null component list makes the button do nothing: the singleton is left as it was
            // and no screen opens.
            if (getComponentList() != null) {
                if (CourseSkipUtils.getInstance().componentList == null) {
                    CourseSkipUtils.getInstance().componentList = new ArrayList<>();
                } else {
                    CourseSkipUtils.getInstance().componentList.clear();
                }

                // The singleton takes whatever getComponentList() returns, and all of the fields
                // below are written before toNextActivity is called.
                CourseSkipUtils.getInstance().componentList = getComponentList();
                CourseSkipUtils.getInstance().componentListTitle = packageName;
                CourseSkipUtils.getInstance().courseId = courseId;
                CourseSkipUtils.getInstance().packageId = packageId;
                CourseSkipUtils.getInstance().orderId = orderId;

                toNextActivity(mContext, LearnPackageDownloadActivity.class);
            }
        });
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    public void update(int position) {
        adapter.setPlayPosition(position);
    }

    public interface OnVideoItemClickListener{
        void onVideoItemClick(ComponentModel componentModel);
    }


}
