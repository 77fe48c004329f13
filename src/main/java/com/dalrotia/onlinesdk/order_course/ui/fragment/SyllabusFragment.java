/*
 * Shows the outline of the selected course as a pull-to-refresh list with load-more turned off.
 * The course arrives by a SelectCourseEvent and is only stored; the outline is fetched through
 * OutlinePresenter on refresh and on the booking, cancel and cancelled-record events that
 * CourseBookingFragment posts, and showOutline replaces the shared list's contents in place.
 */
package com.dalrotia.onlinesdk.order_course.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseCommonListFragment;
import com.dalrotia.onlinesdk.order_course.adapter.SyllabusAdapter;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentCourseDetailBean;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentLessonBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.wegit.SimpleItemDecoration;

import unnamed.AddAppointmentEvent;
import unnamed.AppointmentOutlineView;
import unnamed.BasePresenter3;
import unnamed.CancelAppointmentEvent;
import unnamed.CancelSuccessEvent;
import unnamed.OutlinePresenter;
import unnamed.SelectCourseEvent;
import unnamed.ToastUtils5;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 大纲
 */
public class SyllabusFragment extends BaseCommonListFragment implements AppointmentOutlineView {
    public SyllabusAdapter adapter;
    public OutlinePresenter presenter = new OutlinePresenter(this);
    public AppointmentCourseDetailBean courseDetail;
    /**
     * The adapter holds this same list instance, so showOutline refills it rather than replacing
     * it.
     */
    public List<AppointmentLessonBean.OutlineListBean> lessonList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycle_layout;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds to the base class's items list on each call and returns that list.
        items.add(presenter);
        return items;
    }

    @Override
    public void initView4(View view, ViewGroup container) {
        super.initView4(view, container);
        RecyclerView rcBaseRecycle = view.findViewById(R.id.rc_base_recycle);
        rcBaseRecycle.setLayoutManager(new LinearLayoutManager(context));
        rcBaseRecycle.addItemDecoration(new SimpleItemDecoration(context));
        adapter = new SyllabusAdapter(R.layout.layout_syllabus_item,lessonList);
        rcBaseRecycle.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                requestOutline();
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh fires the refresh listener, so the first load goes through requestOutline.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCurrentCourse(SelectCourseEvent cancelSucceedEvent) {
        // Only stores the course; nothing is fetched until the next refresh or event, and a null
        // course makes requestOutline do nothing.
        courseDetail = cancelSucceedEvent.getCourseDetail();
    }

    private void requestOutline() {
        // Does nothing until a course has been selected.
        if(courseDetail!=null) {
            presenter.loadOutline(courseDetail.getPackage_id(), courseDetail.getSystem_order_num(), courseDetail.getCoding());
        }
    }

    @Override
    public void showOutline(ArrayList<AppointmentLessonBean.OutlineListBean> lessonList1) {
        // Clears then refills the shared list; lessonList1 must be non-null.
        lessonList.clear();
        lessonList.addAll(lessonList1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        emptyLayout.setCustomImg(R.drawable.no_data);
        emptyLayout.setNoDataContent(getString(R.string.no_lesson_data));
        super.showEmpty();
    }

    @Override
    public void showError(String errorMessage) {
        // The passed message is ignored in favour of the fixed load_data_error string.
        ToastUtils5.show(getString(R.string.load_data_error));
    }
    /**
     * 收到预约成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentAddStatus(AddAppointmentEvent appointmentEvent) {
        // Posted by CourseBookingFragment when its edit result shows the success dialog.
        if (appointmentEvent != null) {//预约成功 刷新
            requestOutline();
        }
    }

    /**
     * 收到取消预约成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppointmentCandelStatus(CancelAppointmentEvent cancelSucceedEvent) {
        // Posted by CourseBookingFragment.onAddAppointmentSuccess.
        if (cancelSucceedEvent != null) {//取消成功 刷新
            requestOutline();
        }
    }

    /**
     * 收到取消预约记录的消息
     *
     * @param cancelSucceedEvent 取消事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appointmentRecordCancelEvent(CancelSuccessEvent cancelSucceedEvent) {
        // CourseBookingFragment reloads its table on this same event.
        if (cancelSucceedEvent != null) {
            requestOutline();
        }
    }
}
