/*
 * Shows the appointable courses of one order as a pull-to-refresh list. Opening the screen reads
 * the order number and business id from the intent, wires the views and starts a refresh; the
 * refresh callback asks the presenter to load the data. Results come back through onDataLoaded or
 * onApiError, and both stop the refresh spinner. dataList is the same list instance the adapter
 * displays, so it is changed in place and then the adapter is notified. The description in the
 * response both shows the explain link and becomes the address that link opens.
 */
package com.dalrotia.onlinesdk.order_course;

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
import com.dalrotia.onlinesdk.course.ui.activity.ExplainWebViewActivity;
import com.dalrotia.onlinesdk.order_course.adapter.CourseSubscribeListAadpter;
import com.dalrotia.onlinesdk.order_course.bean.CourseSubscribeListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.AppointmentListPresenter;
import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import unnamed.AppointmentListView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.UserSession;

public class CourseSubscribeListActivity extends BaseOnlineActivity implements AppointmentListView, OnRefreshListener {
    public RecyclerView recyclerView;
    public OnlineClassEmptyLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public TextView titleView;
    public TextView explainView;
    /**
     * The presenter gets this activity as its view, so load results arrive in onDataLoaded and
     * onApiError below.
     */
    public AppointmentListPresenter presenter = new AppointmentListPresenter(this);
    public CourseSubscribeListAadpter listAdapter;
    /**
     * Passed to the adapter as its backing data, so it must be cleared and refilled, never
     * reassigned.
     */
    public List<CourseSubscribeListBean.ListBeanX> dataList = new ArrayList<>();
    public String systemOrderNum;
    /**
     * Falls back to -1 when the intent carries no business_id extra.
     */
    public int businessId;
    /**
     * Filled from each non-null response and passed as the web address of the explain page.
     */
    public String description;
    public ImageView backView;
    public ImmersionBar immersionBar;


    /**
     * Appends the presenter to the inherited presenterList and returns that list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initView3() {
        // Dark status bar icons on a white bar; fitsSystemWindows keeps the content below the
        // status bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .init();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        systemOrderNum = intent.getStringExtra("system_order_num");
        businessId = intent.getIntExtra("business_id",-1);

        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        explainView =findViewById(R.id.tv_explain);
        refreshLayout = findViewById(R.id.srf_refresh);
        recyclerView = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_view);

        titleView.setText("课程预约");

        // Only pull-to-refresh is enabled, so each load replaces the whole list and there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Runs after the listener is set at the line above, because autoRefresh reports through
        // onRefresh, which starts the first load.
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new CourseSubscribeListAadpter(R.layout.layout_course_subscribe_list_item,dataList);
        recyclerView.setAdapter(listAdapter);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        explainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startExplainActivity();
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_subscribe_list;
    }

    @Override
    public void initParams() {

    }

    /**
     * The base class's reload request goes through the same autoRefresh path, so the spinner shows
     * while data loads.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Reloads using the session token and the two values read from the intent in initData.
        presenter.loadAppointments(UserSession.getToken(),systemOrderNum,businessId);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        // Stops the spinner here as well, because this can be reached without passing through
        // onDataLoaded.
        super.showEmpty();
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("暂无内容，请先去学习其他课程");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.courseware_empty);
    }


    @Override
    public void onDataLoaded(CourseSubscribeListBean listBean) {
        // Every response, even a null or empty one, replaces all previous rows. description is
        // stored whenever the response is non-null, even if its list is empty, so the explain
        // entry's visibility depends only on the description.
        refreshLayout.finishRefresh();
        dataList.clear();
        if (listBean!=null){
            description = listBean.getDescription();

            List<CourseSubscribeListBean.ListBeanX> list = listBean.getList();
            if (!ListUtils4.isEmpty(list)){
                // The empty layout is hidden only when rows arrive; an empty or null response goes
                // to showEmpty instead.
                emptyLayout.hide();

                if (!ListUtils4.isEmpty(dataList)){
                    dataList.clear();
                }

                dataList.addAll(list);

            }else{
                showEmpty();
            }

            if (!TextUtils.isEmpty(description)){
                explainView.setVisibility(View.VISIBLE);
            }else{
                explainView.setVisibility(View.GONE);
            }

        }else{
            showEmpty();
        }

        // Runs on every path, so a response with no rows also clears the rows shown before.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        // The network-error state is set but dataList is left as it was, so rows from an earlier
        // load stay in the adapter.
        refreshLayout.finishRefresh();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }


    private void startExplainActivity() {
        Intent intent = new Intent(getSupportActivity(), ExplainWebViewActivity.class);
        intent.putExtra("paper_title", "课程预约说明");
        // The stored description is sent as the page address, so it is null until a response has
        // arrived.
        intent.putExtra("web_url", description);
        startActivity(intent);
    }
}
