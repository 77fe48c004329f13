package com.pelvavex.zhibo.aboutcourse.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.callback.CourseDataCallback;
import com.pelvavex.course_details.presenter.CourseDetailPresenter;
import com.pelvavex.course_details.viewModel.CourseViewModel;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;

/**
 * Data side of the course detail page: takes the course id from the intent, loads the course and
 * its catalogue through CourseDetailPresenter, and hands them on — the course to onCourseLoaded
 * and the view model, the catalogue to the view model the catalogue fragment observes, the
 * collected state to onFavoriteChanged. The subclass sets its own layout.
 */
public abstract class CourseDetailDataActivity extends BaseActivity implements CourseDataCallback {
    public CourseDetailPresenter presenter;
    public CourseViewModel courseViewModel;

    public abstract void handleCourseIntent();

    public abstract void onCourseLoaded(CourseDataEntity courseData);

    public abstract void onFavoriteChanged(boolean isFavorite);

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        handleCourseIntent();
        courseViewModel = ViewModelProviders.of(this).get(CourseViewModel.class);
        presenter = new CourseDetailPresenter(this, this);
        // refreshCatalog loads the course itself, refreshPackages its catalogue.
        presenter.refreshCatalog();
        presenter.refreshPackages();
    }

    @Override
    public void onCourseDataLoaded(CourseDataEntity courseData) {
        courseViewModel.getCourseData().setValue(courseData);
        onCourseLoaded(courseData);
    }

    @Override
    public void onCatalogLoaded(CatalogDataEntity catalogData) {
        courseViewModel.getCatalogData().setValue(catalogData);
    }

    @Override
    public void onBuyStatusChanged(boolean isCollected) {
        onFavoriteChanged(isCollected);
    }
}
