package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.bean.LiveBean;
import com.dalrotia.onlinesdk.studyrecord.iview.ILiveBroAttContract;
import com.dalrotia.onlinesdk.studyrecord.presenter.LiveBroAttPresenter;
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.LiveBroAttAdapter;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import unnamed.BasePresenter3;
import unnamed.ToastUtil;

/**
 * Live attendance of one course of the study report (the report page's JS opens it with
 * system_order_num, business_id, courseName, start_time and end_time): the live lessons of the
 * period, grouped by course path, each tagged attended / attended but not effective / absent.
 */
public class LiveBroadcastAttendanceActivity extends BaseOnlineActivity implements ILiveBroAttContract.View {
    private final LiveBroAttPresenter presenter = new LiveBroAttPresenter();
    private final List<MultiItemEntity> items = new ArrayList<>();
    private final LiveBroAttAdapter adapter = new LiveBroAttAdapter(items);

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
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        presenter.attachView(this);
        // -1: every attendance state
        presenter.getLiveInfoList(getIntent().getStringExtra("system_order_num"), getIntent().getStringExtra("business_id"),
                getIntent().getStringExtra("start_time"), getIntent().getStringExtra("end_time"), -1, -1);
    }

    @Override
    public void showLiveInfoList(LiveBean bean) {
        items.clear();
        if (bean.list != null) {
            for (ItemPathBean path : bean.list) {
                items.add(path);
                if (path.lessons != null) {
                    for (IIPLessonBean.IIPListBean.IIPChildrenBean lesson : path.lessons) {
                        lesson.itemType = LiveBroAttAdapter.detailItemType;
                        items.add(lesson);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String msg, int code) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showException(ApiException e) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showError(String msg, int errorCode) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
