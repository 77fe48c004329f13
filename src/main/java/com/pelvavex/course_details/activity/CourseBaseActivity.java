/*
 * Gives course screens no-op defaults for setupActivityComponent and initData, and a 0 from
 * initView, where other activities here return their layout resource, so a subclass must override
 * initView to supply its layout.
 */
package com.pelvavex.course_details.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;

public abstract class CourseBaseActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
