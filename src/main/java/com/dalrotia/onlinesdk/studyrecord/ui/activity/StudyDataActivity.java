/*
 * Shows the user's list of study courses with pull-to-refresh and opens a course's report page on
 * tap. initData binds the views, attaches the adapter to study_report_list and calls autoRefresh.
 * That fires onRefresh, which asks StudyDataPresenter to load data with the session token. The
 * view callbacks onStudyDataLoaded, showEmpty and onApiError each end the refresh spinner and then
 * either refill the shared list or switch the empty layout. A static AspectJ join point lets
 * ViewOnClickAspect observe back-button clicks.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity;
import com.dalrotia.onlinesdk.studyrecord.adapter.StudyDataAdapter;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyDataBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StydyDataCourseBean;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.ListUtils4;
import unnamed.BasePresenter3;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.UserSession;
import unnamed.StudyDataView;
import unnamed.StudyDataPresenter;

/**
 * 学习数据页
 * 继承BaseOnlineActivity
 */
public class StudyDataActivity extends BaseOnlineActivity implements StudyDataView, OnRefreshListener {

    // Join point of the back button's onClick, handed to ViewOnClickAspect after each click
    private static final JoinPoint.StaticPart BACK_CLICK_JOIN_POINT;

    static {
        // Builds the static join point once per class load: a method-execution signature for the
        // public onClick(View) of the anonymous listener StudyDataActivity$1, returning void.
        Factory factory = new Factory("StudyDataActivity.java", StudyDataActivity.class);
        BACK_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalrotia.onlinesdk.studyrecord.ui.activity.StudyDataActivity$1", "android.view.View", "v",
                        "", "void"), 78);
    }

    /**
     * 设置状态栏沉浸（title与状态栏背一致）
     */
    public ImmersionBar immersionBar5;
    public ImageView backIcon;
    public SmartRefreshLayout refreshLayout;
    public OnlineClassEmptyLayout emptyLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Created with this activity during construction, before initData binds any views, so the view
     * fields are still null at that point.
     */
    public StudyDataPresenter presenter = new StudyDataPresenter(this);
    public StudyDataAdapter adapter;
    //数据源
    public List<StydyDataCourseBean> study_report_list = new ArrayList<>();

    @Override
    public List<BasePresenter3> getPresenters() {
        // Appends to the inherited presenterList on every call, so the presenter is added once per
        // call.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initView3() {
        immersionBar5 = ImmersionBar.with(this);
        // fitsSystemWindows(false) together with transparentBar lets the layout draw under the
        // status bar.
        immersionBar5.fitsSystemWindows(false).transparentBar().init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        backIcon = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_list_title);
        refreshLayout = findViewById(R.id.srf_refresh);
        recyclerView = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_view);
        titleView.setText("学习数据");
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list field that onStudyDataLoaded later clears and refills in
        // place.
        adapter = new StudyDataAdapter(R.layout.layout_study_report_list_item, study_report_list);
        recyclerView.setAdapter(adapter);
        // The listener is set before autoRefresh so that the first automatic refresh reaches
        // onRefresh and starts the initial load.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point is made before the back action and handed to the aspect in
                // finally, so the aspect runs even if onBackPressedSupport throws.
                JoinPoint point = Factory.makeJP(BACK_CLICK_JOIN_POINT, this, this, v);
                try {
                    onBackPressedSupport();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes study_report_list directly, and a null report_h5_url is still put
            // into the intent.
            if (!ListUtils4.isEmpty(study_report_list)){
                String url=study_report_list.get(position).getReport_h5_url();
                Intent intent=new Intent(getSupportActivity(),WebsActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }

        });
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_data;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Re-runs the refresh animation, which calls onRefresh again and reloads through the
        // presenter.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadStudyData(UserSession.getToken());
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh();
        emptyLayout.setNoDataContent("暂无内容，请先去学习其他课程");
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.courseware_empty);

    }


    @Override
    public void showError(String error) {
        super.showError(error);
    }

    @Override
    public void onApiError(ApiException exception) {
        super.onApiError(exception);
        refreshLayout.finishRefresh();
        // Only the empty layout's type changes; study_report_list keeps whatever rows it already
        // had.
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Override
    public void onStudyDataLoaded(StudyDataBean bean) {
        // The spinner stops first so that it ends on every branch. Example: a bean with three
        // courses hides the empty layout, replaces the list contents with those three and notifies
        // the adapter, while a null bean or an empty course list goes to showEmpty.
        refreshLayout.finishRefresh();
        if (null != bean) {
            List<StydyDataCourseBean> tempList = bean.getCourse();
            if (!ListUtils4.isEmpty(tempList)) {
                emptyLayout.hide();
                if (!ListUtils4.isEmpty(study_report_list)) {
                    study_report_list.clear();
                }
                study_report_list.addAll(tempList);
                adapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }

        } else {
            showEmpty();
        }
    }
}
