/*
 * Shows a horizontal strip of the courses inside the first package of a course's package list,
 * with a label giving the number of packages. Tapping a course posts CourseUpdateEvent and
 * BuyEvent and then opens its detail screen for a result. Tapping the label posts BuyEvent and
 * opens the full package list. Every screen is started from ActivityUtils.getTopActivity().
 */
package com.pelvavex.course_details.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.activity.PackageCourseActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.PackageBean;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.zhibo.aboutcourse.adapter.IntroducePackageAdapter;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.pelvavex.zhibo.aboutcourse.event.BuyEvent;
import com.pelvavex.zhibo.aboutcourse.event.CourseUpdateEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 包含套餐部分
 */
public class CoursePackageView {

    public CoursePackageView(View view, final CourseDataEntity mDataEntity) {
        TextView mCheckAll = (TextView) view.findViewById(R.id.chakanquanbutaocan);
        RecyclerView mPackageRv = (RecyclerView) view.findViewById(R.id.taocanliulan);
        mPackageRv.setLayoutManager(new WrapContentLinearLayoutManager(ActivityUtils.getTopActivity(), LinearLayoutManager.HORIZONTAL, false));

        //查看所有套餐
        mCheckAll.setText("查看全部" + mDataEntity.getCourses_in_package().size() + "个套餐");
        // Only the first package's course list is shown. The label above counts every entry of
        // getCourses_in_package.
        final ArrayList<PackageBean.ListBean> packageListBeans = new ArrayList<>();

        //获取套餐列表，套餐列表中有课程列表
        try {
            // An empty package list throws IndexOutOfBoundsException, which is only logged, so the
            // strip stays empty.
            packageListBeans.addAll(mDataEntity.getCourses_in_package().get(0).getList());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no courses, neither the adapter nor either click listener is set, so the label is
        // shown but does nothing when tapped.
        if (packageListBeans.size() > 0) {
            IntroducePackageAdapter introducePackageAdapter = new IntroducePackageAdapter(packageListBeans, mDataEntity);
            mPackageRv.setAdapter(introducePackageAdapter);
            //点击推荐套餐中的课程，进入详情
            introducePackageAdapter.setOnItemClickListener((item, position) -> {
                EventBus.getDefault().post(new CourseUpdateEvent(null));
                EventBus.getDefault().post(new BuyEvent());

                // Starts the detail screen for result with request code 1, using the id of the
                // tapped course from the first package.
                CourseDetailActivity.startForResult(ActivityUtils.getTopActivity(), packageListBeans.get(position).getId(), CourseFrom.OTHERS, CourseDetailActivity.class, 1);
            });

            //点击查看套餐列表
            mCheckAll.setOnClickListener(v -> {
                if (mDataEntity != null) {
                    EventBus.getDefault().post(new BuyEvent());
                    PackageCourseActivity.start(ActivityUtils.getTopActivity(), mDataEntity);
                } else {
                    ToastHelper.getInstance().showToast("加载数据中，请稍后再试...");
                }

            });
        }
    }


}
