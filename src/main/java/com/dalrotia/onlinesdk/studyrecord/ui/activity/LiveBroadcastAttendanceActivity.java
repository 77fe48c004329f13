/*
 * Shows one course's live attendance as a report detail screen. The base class builds the title
 * and list, while this subclass loads through LiveBroAttPresenter in place of the base request.
 * The presenter answers through showLiveInfoList, which hands the result to showRows. rows tags
 * each lesson of a path with the adapter's detail item type, so the adapter lays it out as a child
 * row under its path.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.studyrecord.bean.ItemPathBean;
import com.dalrotia.onlinesdk.studyrecord.bean.LiveBean;
import com.dalrotia.onlinesdk.studyrecord.iview.ILiveBroAttContract;
import com.dalrotia.onlinesdk.studyrecord.presenter.LiveBroAttPresenter;
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.LiveBroAttAdapter;

import java.util.List;

import lib_smart_http.exception.ApiException;
import unnamed.ApiPaths;
import unnamed.ToastUtil;

/**
 * Live attendance of one course of the study report (the report page's JS opens it with
 * system_order_num, business_id, courseName, start_time and end_time): the live lessons of the
 * period, grouped by course path, each tagged attended / attended but not effective / absent.
 */
public class LiveBroadcastAttendanceActivity extends ReportDetailActivity implements ILiveBroAttContract.View {
    /**
     * Created with the activity, attached in load and detached in onDestroy.
     */
    private final LiveBroAttPresenter presenter = new LiveBroAttPresenter();

    public LiveBroadcastAttendanceActivity() {
        super(ApiPaths.COURSE_LIVE_LIST);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MultiItemEntity> items) {
        return new LiveBroAttAdapter(items);
    }

    @Override
    protected List<? extends MultiItemEntity> rows(ItemPathBean path) {
        if (path.lessons != null) {
            for (IIPLessonBean.IIPListBean.IIPChildrenBean lesson : path.lessons) {
                // Lesson beans carry their own itemType field, so it is set here before they join
                // the list. showRows calls rows twice per path, and the second call just sets the
                // same value again.
                lesson.itemType = LiveBroAttAdapter.detailItemType;
            }
        }
        return path.lessons;
    }

    /** Through the presenter, with every attendance state (-1). */
    @Override
    protected void load() {
        // Attached on each load, right before the request, so the view is in place when the answer
        // arrives.
        presenter.attachView(this);
        presenter.getLiveInfoList(getIntent().getStringExtra("system_order_num"), getIntent().getStringExtra("business_id"),
                getIntent().getStringExtra("start_time"), getIntent().getStringExtra("end_time"), -1, -1);
    }

    @Override
    public void showLiveInfoList(LiveBean bean) {
        showRows(bean);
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
        // Pairs with the attach made in load.
        presenter.detachView();
        super.onDestroy();
    }
}
