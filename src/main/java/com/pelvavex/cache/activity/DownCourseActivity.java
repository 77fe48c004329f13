package com.pelvavex.cache.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvavex.cache.R;
import com.pelvavex.cache.fragment.CacheCourseFragment;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;

/**
 * One cached course (DownCourseNavigator: courseName, courseId, isBuy): its downloaded lessons, the
 * CacheCourseFragment of that courseId, under the course's name, with 编辑 to pick lessons to delete.
 */
@Route(path = "/course_cache/DownCourseActivity")
public class DownCourseActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.module_cache_activity_my_cache;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.cache_title)).setText(getIntent().getStringExtra("courseName"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            CacheCourseFragment fragment = new CacheCourseFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, fragment).commit();
        }
        // 编辑 puts the lessons in select mode (全选, 删除(n)); 取消 leaves it
        TextView edit = findViewById(R.id.cache_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setOnClickListener(v -> {
            CacheCourseFragment fragment = (CacheCourseFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
            fragment.setSelectMode(!CacheCourseFragment.isSelectMode(fragment));
            edit.setText(CacheCourseFragment.isSelectMode(fragment) ? "取消" : "编辑");
        });
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent di) {
    }
}
