/*
 * Fills the introduction tab from the course held in the activity's shared CourseViewModel.
 * onViewCreated observes that course with the view's lifecycle, and each non-null value runs bind.
 * bind hands the root view and the course to one helper per section. Coupon, feature and package
 * sections are hidden when their list is null or empty, instead of being bound. The hosting
 * activity must be a CourseDetailActivity, since bind casts to it.
 */
package com.pelvavex.zhibo.aboutcourse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.view.CouponView;
import com.pelvavex.course_details.view.CourseBasicInfoBinder;
import com.pelvavex.course_details.view.CourseFeatureView;
import com.pelvavex.course_details.view.CourseInfoHolder;
import com.pelvavex.course_details.view.CourseInfoView;
import com.pelvavex.course_details.view.CoursePackageView;
import com.pelvavex.course_details.view.DetailWebView;
import com.pelvavex.course_details.view.RelativeCoursesView;
import com.pelvavex.course_details.view.TeacherListView;
import com.pelvavex.course_details.viewModel.CourseViewModel;

/**
 * The "介绍" tab of the course page: title and price, dates, coupons, basic info, features,
 * teachers, bundled courses, the HTML introduction and related courses of the loaded course.
 */
public class IntroduceFrament extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_details_fragment_introduce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this tab sees the same course object the activity sets after
        // loading.
        CourseViewModel viewModel = ViewModelProviders.of(requireActivity()).get(CourseViewModel.class);
        // Null values are skipped. Each later course value rebinds every section from scratch, and
        // no updates arrive once the view is destroyed.
        viewModel.getCourseData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                bind(view, data);
            }
        });
    }

    private void bind(View root, CourseDataEntity data) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        CourseDetailActivity activity = (CourseDetailActivity) requireActivity();
        new CourseInfoView().bindViews(root, data);
        new CourseInfoHolder(root, data).bindView();
        // CouponView reads the first coupon unconditionally: a course without coupons hides the strip
        // (binding it threw inside the pager's commit, and the pager then met "Fragment already added")
        if (data.getCoupon() != null && !data.getCoupon().isEmpty()) {
            new CouponView(activity, root, data).bindCoupons();
        } else {
            // Hiding the whole strip also hides its title, not only the coupon list.
            root.findViewById(R.id.ll_coupon).setVisibility(View.GONE);
        }
        // The layout manager is set before the binder runs; a RecyclerView without one lays out no
        // rows.
        androidx.recyclerview.widget.RecyclerView basicInfo = root.findViewById(R.id.basic_info_list);
        basicInfo.setLayoutManager(new LinearLayoutManager(activity));
        new CourseBasicInfoBinder(activity, basicInfo, data).bind();
        View features = root.findViewById(R.id.feature_container);
        if (data.getCourse_features() != null && !data.getCourse_features().isEmpty()) {
            new CourseFeatureView(features, data, activity);
        } else {
            // A null or empty feature list hides the section instead of creating the view.
            features.setVisibility(View.GONE);
        }
        // Teachers scroll horizontally, in the RecyclerView nested inside the teacher container.
        View teachers = root.findViewById(R.id.teacher_container);
        ((androidx.recyclerview.widget.RecyclerView) teachers.findViewById(R.id.recyclerView))
                .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Unlike features and packages, the teacher section is built whatever its data and is
        // never hidden here.
        new TeacherListView(teachers, data, activity);
        View packages = root.findViewById(R.id.package_container);
        if (data.getCourses_in_package() != null && !data.getCourses_in_package().isEmpty()) {
            new CoursePackageView(packages, data);
        } else {
            // A course outside any bundle shows no package section.
            packages.setVisibility(View.GONE);
        }
        // The introduction HTML is passed as it stands, with no null check here.
        new DetailWebView(root, data.getIntroduction()).setupWebView();
        // Only a null related list skips the call; an empty list still reaches
        // RelativeCoursesView, and this section is never hidden here.
        if (data.getRelevant_list() != null) {
            new RelativeCoursesView(activity, root, data).showRelativeCourses();
        }
    }
}
