/*
 * Lists matching items for an order and links to an explanation page. initData reads the order
 * number, business id and course name from the Intent, binds the views and calls autoRefresh,
 * which leads to onRefresh; that asks the presenter for the list with type "7". Results arrive in
 * showMatchingList or onApiError. matchingList is shared with the adapter, so the callbacks change
 * it in place before notifyDataSetChanged. webUrl comes from the response, and both the explain
 * link and item taps open it in ExplainWebViewActivity.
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
import com.dalrotia.onlinesdk.course.bean.MatchingListBean;
import com.dalrotia.onlinesdk.course.ui.adapter.EditResumeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import unnamed.MatchingListPresenter;
import unnamed.MatchingListView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EditResumeListActivity extends BaseOnlineActivity implements MatchingListView, OnRefreshListener {

    public ImageView backButton;
    public TextView titleView;
    public TextView explainView;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public OnlineClassEmptyLayout emptyLayout;

    public EditResumeListAdapter adapter;

    public MatchingListPresenter presenter = new MatchingListPresenter(this);
    public List<MatchingListBean.ListBeanX> matchingList = new ArrayList<>();
    public String webUrl;
    public String systemOrderNum;
    public int businessId;
    public String courseName;

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds presenter to the inherited presenterList and returns that same list.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initView3() {
        super.initView3();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        systemOrderNum = intent.getStringExtra("system_order_num");
        // Defaults to -1 when the extra is missing; the value is passed to the presenter
        // unchanged.
        businessId = intent.getIntExtra("business_id", -1);
        courseName = intent.getStringExtra("courseName");

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        explainView = (TextView) findViewById(R.id.tv_explain);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srf_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_view);

        // Falls back to a fixed title when courseName is null or empty; this text is also sent as
        // the explain page title.
        titleView.setText(TextUtils.isEmpty(courseName) ? "简历修改" : courseName);
        // Load-more is off, so the list reloads only by pull-to-refresh or autoRefresh, and both
        // end in onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditResumeListAdapter(R.layout.layout_course_subscribe_list_item, matchingList);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        explainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExplainWebView();
            }
        });

        // Every item opens the same explain page; the clicked bean is not used.
        adapter.setOnListItemClickListener(new EditResumeListAdapter.OnListItemClickListener() {
            @Override
            public void onListItemClick(BaseQuickAdapter adapter, View view, MatchingListBean.ListBeanX.ListBean bean) {
                openExplainWebView();
            }
        });
    }

    private void openExplainWebView() {
        Intent intent = new Intent(context, ExplainWebViewActivity.class);
        intent.putExtra("paper_title", titleView.getText().toString().trim());
        // webUrl holds the URL from the last non-null response.
        intent.putExtra("web_url", webUrl);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_resume_modification;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Reloads through autoRefresh so the same onRefresh path runs.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getMatchingList(systemOrderNum, "7",businessId);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Also stops the refresh spinner, since showMatchingList calls this for empty or null
        // results.
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("暂无内容，请先去学习其他课程");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.no_data);
    }

    @Override
    public void showMatchingList(MatchingListBean data, String errMsg) {
        // The spinner stops first for every response. Non-empty data replaces the shared list's
        // contents. An empty list clears it and shows the empty view. Null data shows the empty
        // view but leaves the list, webUrl and the explain link as they were. notifyDataSetChanged
        // at the end covers all three cases.
        refreshLayout.finishRefresh();
        if (null != data) {
            webUrl = data.getUrl();
            List<MatchingListBean.ListBeanX> list = data.getList();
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

            // The explain link shows only when the response carried a non-empty URL.
            if (!TextUtils.isEmpty(webUrl)) {
                explainView.setVisibility(View.VISIBLE);
            } else {
                explainView.setVisibility(View.GONE);
            }
        } else {
            showEmpty();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        // Ends the refresh and shows the network error view; the current list stays as it was.
        refreshLayout.finishRefresh();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }
}
