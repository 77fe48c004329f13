/*
 * Base screen for one course's report detail. It shows the course name and period from the intent
 * extras, requests that period's course paths from the endpoint a subclass passes in, and lists
 * them flattened. showRows turns each ItemPathBean into a header row followed by the child rows
 * the subclass's rows method picks, then refreshes the adapter over the shared items list.
 * Subclasses supply the adapter and the row choice, and they may replace load and call showRows
 * themselves.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.bean.LiveBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;
import unnamed.ApiPaths;
import unnamed.BasePresenter3;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * One course's detail of the study report (the report page's JS opens it with system_order_num,
 * business_id, courseName, start_time and end_time): what the list endpoint answers for the
 * period, grouped by course path; each subclass names the endpoint and a path's rows.
 */
public abstract class ReportDetailActivity extends BaseOnlineActivity {
    /**
     * This list is shared with the adapter built by createAdapter, so showRows changes it in place
     * and only needs to notify.
     */
    private final List<MultiItemEntity> items = new ArrayList<>();
    /**
     * This field is initialized before any subclass constructor body or subclass field initializer
     * runs, so createAdapter must not read subclass fields.
     */
    private final RecyclerView.Adapter<?> adapter = createAdapter(items);
    private final String listPath;

    protected ReportDetailActivity(String listPath) {
        this.listPath = listPath;
    }

    protected abstract RecyclerView.Adapter<?> createAdapter(List<MultiItemEntity> items);

    protected abstract List<? extends MultiItemEntity> rows(ItemPathBean path);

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
        // Runs after the views and adapter are set, so results arriving later land in a list that
        // is already attached.
        load();
    }

    /** Asks the list endpoint for the period's rows. */
    protected void load() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("system_order_num", getIntent().getStringExtra("system_order_num"));
        builder.add("business_id", getIntent().getStringExtra("business_id"));
        builder.add("start_time", getIntent().getStringExtra("start_time"));
        builder.add("end_time", getIntent().getStringExtra("end_time"));
        SmartHttp.post(ApiPaths.studyBaseUrl + listPath)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(LiveBean.class)
                .subscribeWith(new BaseSubscriber<LiveBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // String.valueOf keeps a null message from failing; such a message is
                        // shown as the text null.
                        ToastUtil.showToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(LiveBean bean) {
                        showRows(bean);
                    }
                });
    }

    protected void showRows(LiveBean bean) {
        // Each call replaces the whole list, so a second answer does not append to the first.
        items.clear();
        if (bean.list != null) {
            for (ItemPathBean path : bean.list) {
                items.add(path);
                // A null child list leaves the path row alone; for example, a path with no mocks
                // shows only its name.
                if (rows(path) != null) {
                    items.addAll(rows(path));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
