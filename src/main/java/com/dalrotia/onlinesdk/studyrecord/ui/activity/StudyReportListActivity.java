/*
 * Lists study reports in a pull-to-refresh list, starting from the list passed in the launching
 * intent and paging in further results through StudyReportPresenter. onRefresh and onLoadMore set
 * pageIndex and isRefresh before asking the presenter. The onReportListLoaded and onApiError
 * callbacks read those two fields to decide whether to replace items, append them, show the empty
 * state or roll the page back. Tapping a report opens StudyReportH5JavaActivity with its name,
 * URLs and id, marks it read locally and asks the presenter to mark it read.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderReportBean;
import com.dalrotia.onlinesdk.studyrecord.adapter.StudyReportAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportListBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StudyReportPresenter;
import unnamed.StudyReportView;
import unnamed.UserSession;

public class StudyReportListActivity extends BaseOnlineActivity implements StudyReportView, OnRefreshListener, OnLoadMoreListener {

    public ImageView backButton;
    public TextView  titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView       recyclerView;
    public OnlineClassEmptyLayout  emptyLayout;
    public StudyReportAdapter reportAdapter;
    /**
     * Built with this activity, which implements StudyReportView, so list results and errors
     * arrive through the callbacks below.
     */
    public StudyReportPresenter presenter = new StudyReportPresenter(this);

    /**
     * True when the latest request was a refresh and false for a load-more. The result callbacks
     * read it because they are not told which kind of request finished.
     */
    public boolean           isRefresh;
    /**
     * Page number of the latest request, starting at 1.
     */
    public int               pageIndex  = 1;
    /**
     * Sent with every list request and never reassigned in this class.
     */
    public int filterType = -1;

    public List<OrderReportBean> reports;
    public ImmersionBar immersionBar;

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the single presenter to the base class's list each time this is called.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_data;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if (bundle==null){
            return;
        }
        // The initial items come from the serializable "report_more" extra. A missing extra
        // becomes an empty list, so later clear and addAll calls always have a list to work on.
        reports = (List<OrderReportBean>) bundle.getSerializable("report_more");
        if (reports == null) {
            reports = new ArrayList<>();
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_list_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srf_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyLayout =  (OnlineClassEmptyLayout) findViewById(R.id.empty_view);
        titleView.setText("学习报告");
        if (ListUtils4.isEmpty(reports)){
            showEmpty();
        }else{
            emptyLayout.hide();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new StudyReportAdapter(R.layout
                .layout_study_report_list_item, reports);
        recyclerView.setAdapter(reportAdapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        backButton.setOnClickListener(view -> onBackPressedSupport());
        reportAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes reports, so that list must stay in step with what the
            // adapter shows.
            OrderReportBean bean=reports.get(position);
            String courseName =bean.getCourse_name();
            String reportName=bean.getReport_name();
            String pdfUrl=bean.getPdf_url();
            String reportId =bean.getReport_id();
            String reportH5Url=bean.getReport_h5_url();
            Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
            intent.putExtra("study_report_name", reportName);
            intent.putExtra("study_report_pdf_url", pdfUrl);
            intent.putExtra("study_report_id", reportId);
            intent.putExtra("study_report_url", reportH5Url);
            startActivity(intent);
            // The local read flag is set right away, whatever the outcome of the presenter call.
            bean.setIs_read(1);
            presenter.markReportRead(UserSession.getToken(),reportId);
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // An automatic refresh starts only when there is nothing to show yet.
        if (ListUtils4.isEmpty(reports)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Also ends any running refresh animation, because onReportListLoaded reaches this on an
        // empty refresh result.
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("还没有收到学习报告");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.mipmap.study_report_empty);
    }

    @Override
    public void showError(String s) {
        super.showError(s);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent; onApiError undoes this if the request
        // fails.
        pageIndex++;
        isRefresh = false;
        presenter.loadReportList(UserSession.getToken(), pageIndex,filterType,"");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageIndex = 1;
        isRefresh = true;
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
        presenter.loadReportList(UserSession.getToken(), pageIndex,filterType,"");
    }

    @Override
    public void refreshAdapter() {
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolls back a failed load-more so the next attempt asks for the same page. A failure
        // while loading page 3 leaves pageIndex at 2, and the next load-more asks for 3 again. A
        // failed refresh keeps page 1.
        if (!isRefresh && pageIndex > 1) {
            pageIndex--;
        }
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Override
    public void onReportListLoaded(StudyReportListBean studyReportListBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (studyReportListBean != null) {
            List<OrderReportBean> orderReportList=studyReportListBean.getOrder_report();
            if (!ListUtils4.isEmpty(orderReportList)) {
                emptyLayout.hide();
                // Old items are cleared only on a refresh that brought new items. A load-more
                // appends: with 10 items shown and 10 more arriving, the list holds 20.
                if (!ListUtils4.isEmpty(reports)){
                    if (isRefresh) {
                        reports.clear();
                    }
                }
                reports.addAll(orderReportList);
                reportAdapter.notifyDataSetChanged();
            } else {
                // An empty or null result means "no reports" on a refresh. On a load-more it marks
                // the end of the list, which blocks further load-more until the next refresh
                // resets it.
                if (isRefresh) {
                    showEmpty();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        } else {
            if (isRefresh) {
                showEmpty();
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onWeekReportLoaded(StudyWeekReportBean data) {

    }

}
