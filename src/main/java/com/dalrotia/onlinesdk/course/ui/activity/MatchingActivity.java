/*
 * Lists entries fetched by MatchingListPresenter for the order number and business id from the
 * intent, and opens an explanation page in ExplainWebViewActivity. The refresh flow matches
 * FaceToFaceActivity: autoRefresh leads to onRefresh, and results return through showMatchingList,
 * showEmpty or onApiError. Each non-null response also carries that page's URL, kept in
 * explainUrl, and the explain text is visible only while the URL is non-empty. The explain text
 * and every row open the same page, passing the current title and explainUrl.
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

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;
import com.dalrotia.onlinesdk.course.ui.adapter.CommentsAndCorrectionsListAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ListUtils4;
import unnamed.MatchingListPresenter;
import unnamed.MatchingListView;

/**
 * @Description: 申论批改
 */
public class MatchingActivity extends BaseOnlineActivity implements MatchingListView, OnRefreshListener {

    public ImmersionBar immersionBar3;
    public ImageView backButton;
    public TextView titleView;
    public TextView explainView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CommentsAndCorrectionsListAdapter listAdapter;
    public OnlineClassEmptyLayout emptyLayout;

    public String systemOrderNum;
    /**
     * Read from "business_id", or -1 when the extra is missing.
     */
    public int businessId;
    //解析url
    public String explainUrl;
    public String pendingTitle;

    /**
     * Registered with the base class through getPresenters.
     */
    public MatchingListPresenter presenter = new MatchingListPresenter(this);
    public List<MatchingListBean.ListBeanX> matchingList = new ArrayList<>();


    private void init2() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments_and_corrections;
    }

    @Override
    public void onRefreshData() {
        // Goes through autoRefresh so that a reload reaches onRefresh the same way a pull does.
        super.onRefreshData();
        refreshLayout.autoRefresh();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initView3() {
        immersionBar3 = ImmersionBar.with(this);
        immersionBar3.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("courseName");
        systemOrderNum = intent.getStringExtra("system_order_num");
        businessId = intent.getIntExtra("business_id", -1);

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        explainView = (TextView) findViewById(R.id.tv_explain);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srf_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyLayout = (OnlineClassEmptyLayout) findViewById(R.id.empty_view);

        // A missing or empty "courseName" extra falls back to the fixed title.
        titleView.setText(TextUtils.isEmpty(titleName) ? "申论批改" : titleName);

        // Load-more is off since each response replaces the list. The listener must be set before
        // autoRefresh so that the automatic load reaches onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // matchingList is only cleared and refilled from here on, never reassigned.
        listAdapter = new CommentsAndCorrectionsListAdapter(R.layout.layout_course_subscribe_list_item, matchingList);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(view -> onBackPressedSupport());
        explainView.setOnClickListener(view -> openExplainPage());
        // The clicked item is ignored, so every row opens the same page as the explain text.
        listAdapter.setOnListItemClickListener((adapter, view, item) -> openExplainPage());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // "6" is the literal second argument here, where FaceToFaceActivity passes "4".
        presenter.getMatchingList(systemOrderNum, "6", businessId);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        // On top of the base empty view, this ends the refresh and sets the empty layout's text,
        // type and image.
        super.showEmpty();
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("暂无内容，请先去学习其他课程");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.no_data);
    }

    @Override
    public void showMatchingList(MatchingListBean matchingListBean, String msg) {
        refreshLayout.finishRefresh();
        if (null != matchingListBean) {
            // Replaced on every non-null response, even when its list is empty, so an empty or
            // null URL hides the explain text below. A null response keeps the previous URL and
            // visibility.
            explainUrl = matchingListBean.getUrl();
            List<MatchingListBean.ListBeanX> list = matchingListBean.getList();
            // An empty list shows the empty state and clears rows from an earlier load.
            if (!ListUtils4.isEmpty(list)) {
                emptyLayout.hide();
                if (!ListUtils4.isEmpty(matchingList)) {
                    matchingList.clear();
                }
                matchingList.addAll(list);
            } else {
                matchingList.clear();
                showEmpty();
            }
            if (!TextUtils.isEmpty(explainUrl)) {
                explainView.setVisibility(View.VISIBLE);
            } else {
                explainView.setVisibility(View.GONE);
            }
        } else {
            showEmpty();
        }
        // Runs on every path, so the list view matches matchingList.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        // Only the empty layout changes to its network-error type; earlier rows and explainUrl
        // remain.
        refreshLayout.finishRefresh();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    private void openExplainPage() {
        // The title sent is the trimmed toolbar text, which is either the courseName extra or the
        // fallback. explainUrl is still null if no response has arrived yet.
        Intent intent = new Intent(context, ExplainWebViewActivity.class);
        intent.putExtra("paper_title", titleView.getText().toString().trim());
        intent.putExtra("web_url", explainUrl);
        startActivity(intent);
    }

}
