/*
 * Lists the self-service courses for an order number and business id taken from the intent. Every
 * pull, resume or call to onRefreshData triggers a request to SelfHelpPresenter. The presenter
 * answers through onDataLoaded or onApiError, which stop the refresh spinner and update the shared
 * classList backing the adapter. The response description controls whether the explain link is
 * shown and is opened as the explain page's URL.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;
import com.dalrotia.onlinesdk.course.ui.adapter.SelfHelpClassesAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;
import unnamed.IOnlineView;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SelfHelpPresenter;
import unnamed.UserSession;

/**
 * 自助开课
 */
public class SelfHelpClassesActivity extends BaseOnlineActivity implements IOnlineView, OnRefreshListener {

    public TextView tvExplain;
    public SmartRefreshLayout refreshLayout;
    public SelfHelpClassesAdapter adapter;
    public List<SelfHelpClassesListBean.ListBean> classList = new ArrayList<>();

    public OnlineClassEmptyLayout emptyLayout;

    public String systemOrderNum;//订单流水号
    public int businessId;
    public String description;

    /**
     * Created with this activity as its view, so results come back through the IOnlineView
     * callbacks below.
     */
    public SelfHelpPresenter presenter = new SelfHelpPresenter(this);

    @Override
    public List<BasePresenter3> getPresenters() {
        // Appends to the inherited presenterList and returns that same list.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView3() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white) //统一设置状态栏颜色
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        systemOrderNum = intent.getStringExtra("system_order_num");
        // With no "business_id" extra, -1 is sent to the server unchanged.
        businessId = intent.getIntExtra("business_id", -1);
        ImageView imgBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvExplain = (TextView) findViewById(R.id.tv_explain);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srf_refresh);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);

        emptyLayout = (OnlineClassEmptyLayout) findViewById(R.id.empty_view);

        tvTitle.setText("自助开课");

        // Only pull-to-refresh is enabled, so the whole list is fetched in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(SelfHelpClassesActivity.this);
        // autoRefresh shows the spinner and calls onRefresh, which sends the request.
        refreshLayout.autoRefresh();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same classList instance, so later changes to it appear after
        // notifyDataSetChanged.
        adapter = new SelfHelpClassesAdapter(R.layout.layout_course_subscribe_list_item, classList);
        rvList.setAdapter(adapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExplainPage(SelfHelpClassesActivity.this);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_self_help_classes;
    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh sends the current session token with the order number and business id read
        // in initData.
        presenter.getSelfHelpList(UserSession.getToken(), systemOrderNum, businessId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Stops the spinner here because this is called from onDataLoaded for empty or null
        // results.
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("暂无内容，请先去学习其他课程");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.no_data);
    }

    @Override
    public void onDataLoaded(SelfHelpClassesListBean result) {

        refreshLayout.finishRefresh();
        // Cleared first, so a null or empty response leaves the list blank instead of showing
        // stale entries.
        classList.clear();
        if (result != null) {
            description = result.getDescription();
            List<SelfHelpClassesListBean.ListBean> list = result.getList();
            if (!ListUtils4.isEmpty(list)) {
                emptyLayout.hide();
                if (!ListUtils4.isEmpty(classList))
                    classList.clear();
                classList.addAll(list);
            } else
                showEmpty();
            // The link is shown only when a description came back, because that text is the
            // explain page URL.
            if (!TextUtils.isEmpty(description))
                tvExplain.setVisibility(View.VISIBLE);
            else
                tvExplain.setVisibility(View.GONE);
        } else
            showEmpty();

        // Runs on every path, so both a new list and a cleared one reach the RecyclerView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onApiError(ApiException exception) {
        super.onApiError(exception);
        refreshLayout.finishRefresh();
        // Shows the network error state but leaves classList untouched, so any earlier entries
        // stay listed.
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    private static void openExplainPage(SelfHelpClassesActivity activity) {
        activity.startExplainActivity();
    }

    private void startExplainActivity() {
        Intent intent = new Intent(getSupportActivity(), ExplainWebViewActivity.class);
        intent.putExtra("paper_title", "说明");
        // The server description is passed as the page URL, not as text.
        intent.putExtra("web_url", description);
        startActivity(intent);
    }

}
