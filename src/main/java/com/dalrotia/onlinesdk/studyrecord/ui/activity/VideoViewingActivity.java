package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;

import java.util.List;

import unnamed.BasePresenter3;

/**
 * Video viewing of one course of the study report (the report page's JS opens it with system_order_num,
 * business_id, courseName, start_time and end_time): shows the course and the period asked for.
 */
public class VideoViewingActivity extends BaseOnlineActivity {

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("courseName"));
        ((TextView) findViewById(R.id.tv_show_time)).setText(getIntent().getStringExtra("start_time") + " - " + getIntent().getStringExtra("end_time"));
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressedSupport());
    }
}
