/*
 * Lists face-to-face course entries fetched by MatchingListPresenter for the order number and
 * business id passed in the intent. A manual pull, the automatic refresh in initData and
 * onRefreshData all end in onRefresh, which asks the presenter for the list. The answer comes back
 * through showMatchingList, showEmpty or onApiError, and each of these stops the refresh spinner.
 * matchingList backs the adapter and is cleared and refilled in place before notifyDataSetChanged.
 * Tapping a row shows a toast and opens nothing.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import unnamed.ToastUtils5;

/**
 * @Description: 线下面授
 */
public class FaceToFaceActivity extends BaseOnlineActivity implements MatchingListView, OnRefreshListener {

    public ImmersionBar immersionBar2;
    public ImageView backButton;
    public TextView titleView;
    public TextView explainView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EditResumeListAdapter listAdapter;
    public OnlineClassEmptyLayout emptyLayout;

    public String systemOrderNum;
    /**
     * Set from the "business_id" extra, or -1 when the extra is absent.
     */
    public int businessId;

    /**
     * Created with this activity as its view; getPresenters hands it to the base class through
     * presenterList.
     */
    public MatchingListPresenter presenter = new MatchingListPresenter(this);
    public List<MatchingListBean.ListBeanX> matchingList = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_subscribe_list;
    }

    @Override
    public void onRefreshData() {
        // A reload goes through autoRefresh, so it follows the same onRefresh path as a manual
        // pull.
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
        immersionBar2 = ImmersionBar.with(this);
        immersionBar2.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        systemOrderNum = intent.getStringExtra("system_order_num");
        businessId = intent.getIntExtra("business_id", -1);

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        explainView = (TextView) findViewById(R.id.tv_explain);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srf_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyLayout = (OnlineClassEmptyLayout) findViewById(R.id.empty_view);

        titleView.setText("面授");
        explainView.setVisibility(View.GONE);

        // Load-more is off because each response replaces the whole list. The listener is attached
        // before autoRefresh so that the refresh it starts reaches onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // matchingList is handed to the adapter here and is afterwards only cleared and refilled,
        // never reassigned.
        listAdapter = new EditResumeListAdapter(R.layout.layout_course_subscribe_list_item, matchingList);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });

        listAdapter.setOnListItemClickListener(new EditResumeListAdapter.OnListItemClickListener() {
            @Override
            public void onListItemClick(BaseQuickAdapter adapter, View view, MatchingListBean.ListBeanX.ListBean item) {
                ToastUtils5.show("暂不支持显示线下面授课程内容");
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The literal "4" is the second argument; MatchingActivity passes "6" in the same place.
        presenter.getMatchingList(systemOrderNum, "4", businessId);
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
        // A non-null bean with an empty list clears the previous rows and shows the empty state,
        // as a null bean does.
        if (null != matchingListBean) {
            List<MatchingListBean.ListBeanX> list = matchingListBean.getList();
            // Example: with 5 old rows and a response of 3, the old rows are cleared and the 3 are
            // added, giving 3. The clear is skipped when nothing was shown yet.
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
        } else {
            showEmpty();
        }
        // Runs on every path, so the RecyclerView reflects whatever matchingList now holds.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApiError(ApiException e) {
        // Only the empty layout switches to its network-error type; rows already shown stay in
        // matchingList.
        super.onApiError(e);
        refreshLayout.finishRefresh();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

}
