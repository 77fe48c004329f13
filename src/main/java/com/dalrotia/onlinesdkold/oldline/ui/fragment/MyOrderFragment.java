/*
 * Shows the user's booked live courses in a pull-to-refresh list and keeps that list current.
 * Every load goes through getData, which asks LiveCoursePresenter for courses. The presenter
 * answers through showOrderData, showEmpty or finishRefresh, which refill the shared orderItems
 * list behind TreeSortAdapter and switch between the list and the empty image. Refreshes start
 * from the initial autoRefresh, a pull, a tap on the empty image, two EventBus events and
 * onRefreshData. After each load, a lesson remembered from a RefreshTreeMessage is matched against
 * the returned lessons to tell the calendar which ones are booked.
 */
package com.dalrotia.onlinesdkold.oldline.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdkold.oldline.adapter.TreeSortAdapter;
import com.dalrotia.onlinesdkold.oldline.bean.CourseUpdateEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveCourseEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;
import com.dalrotia.onlinesdkold.oldline.bean.RefreshTreeMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.FinishCallback;
import unnamed.InterfaceRefreshEvent;
import unnamed.ListUtils4;
import unnamed.LiveCoursePresenter;
import unnamed.LiveCourseView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils5;

public class MyOrderFragment extends BaseSimpleFragment implements LiveCourseView {

    /**
     * Set to true in initView4; nothing in this class reads it.
     */
    public boolean initialized2;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;

    /**
     * Backing list given to the adapter when it is created; showOrderData clears and refills this
     * same list in place.
     */
    public List<MultiItemEntity> orderItems = new ArrayList<>();
    public FinishCallback orderListPresenter;
    public LiveCoursePresenter orderDataPresenter;
    /**
     * Passed to every loadLiveCourses call. It is true for each load until the first pull refresh
     * has started one, and false afterwards.
     */
    public boolean refreshNeeded = true;
    public TreeSortAdapter adapter;

    public ImageView emptyImage;
    /**
     * Set from outside through setLiveFragment; its stateType gates notifyCalendarOrder.
     */
    public LiveFragment liveFragment;

    /**
     * Last lesson received in a RefreshTreeMessage; it stays null until one arrives.
     */
    public LiveLessonsEntity selectedLesson;


    /**
     * Finds the views inside contentView and turns off load-more, so only pull-to-refresh is
     * offered. It then binds the adapter and starts the first refresh.
     */
    private void initViews(View contentView) {
        layoutManager = new LinearLayoutManager(_mActivity);
        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.sr_interaction);
        emptyImage = (ImageView) contentView.findViewById(R.id.iv_order);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rc_my_order);
        //加载数据和适配器等
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter must already exist here; initView4 creates it before calling initViews.
        recyclerView.setAdapter(adapter);
        // Triggers a refresh as if the user had pulled, so the first load runs through the refresh
        // listener.
        refreshLayout.autoRefresh();
    }

    private void initListener() {
        //加载刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // getData has already read refreshNeeded, so the first pull still passes true.
                refreshNeeded = false;
            }
        });
        //点击刷新
        emptyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty image reloads without changing refreshNeeded.
                getData();
            }
        });

    }


    /**
     * 通知日历我已预约的直播课
     */
    private void notifyCalendarOrder(List<LiveLessonsEntity> mLiveLessons) {
        // Does nothing unless a liveFragment is attached, a lesson has been selected, the
        // fragment's stateType is CALENDAR_NORMAL and the lesson list is not empty.
        if (liveFragment == null || selectedLesson == null || !"CALENDAR_NORMAL".equals(liveFragment.stateType) || ListUtils4.isEmpty(mLiveLessons)) {
            return;
        }
        // Posts one message for each lesson whose id equals the selected lesson's non-empty id.
        // For example, a selected id "42" and lessons "7" and "42" post one message carrying the
        // second lesson.
        for (int i = 0; i < mLiveLessons.size(); i++) {
            if (!TextUtils.isEmpty(selectedLesson.getLesson_id()) && selectedLesson.getLesson_id().equals(mLiveLessons.get(i).getLesson_id())) {
                //发消息给树列表，让列表更新
                LiveLessonsMessage liveLessonsMessage = new LiveLessonsMessage();
                liveLessonsMessage.setCalendarType("open");
                liveLessonsMessage.setLiveLessonsEntity(mLiveLessons.get(i));
                // Marks the lesson as CALENDAR_ORDER with calendar type "open" for the tree list
                // that subscribes to this message.
                liveLessonsMessage.setStateType("CALENDAR_ORDER");
                EventBus.getDefault().post(liveLessonsMessage);
            }
        }


    }

    /**
     * Takes no arguments; the views and the presenter are set up later, in initView4.
     */
    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_order;
    }

    public void getData() {
        // With a network, the request passes an empty string and refreshNeeded, and the result
        // arrives later through a view callback. The request is skipped while the presenter is
        // still null, which is before initView4.
        if (NetUtils.isNetworkAvailable(_mActivity)) {
            if (orderDataPresenter != null) {
                orderDataPresenter.loadLiveCourses("", refreshNeeded);
            }


        } else {
            ToastUtils5.show(getString(R.string.no_network));
            // No presenter callback will come here, so the refresh must be ended now or the
            // spinner keeps running.
            refreshLayout.finishRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterfaceRefreshEvent(InterfaceRefreshEvent interfaceRefreshEvent) {
        // Skipped if the event arrives before the views exist.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; it loads directly,
     * without autoRefresh.
     */
    @Subscribe
    public void refresh(CourseUpdateEntity event) {
        getData();
    }


    @Override
    public void initView4(View view, ViewGroup rootView) {
        // The presenter and adapter must exist before initViews binds the adapter and starts the
        // first refresh; listeners are attached last.
        super.initView4(view, rootView);
        initialized2 = true;
        orderDataPresenter = new LiveCoursePresenter(this, _mActivity);
        adapter = new TreeSortAdapter(orderItems, _mActivity, view);
        initViews(view);
        initListener();
    }

    @Override
    public void showOrderData(List<LiveCourseEntity> orderCourses, List<LiveLessonsEntity> mLiveLessons, String dataSource) {
        // A new FinishCallback is made for each result, and it handles data only when dataSource
        // is "network".
        orderListPresenter = new FinishCallback(this);
        orderItems.clear();
        orderItems.addAll(orderCourses);
        refreshLayout.finishRefresh();
        if ((dataSource != null) && dataSource.equals("network")) {
            orderListPresenter.handleNetworkData();
        }
        if (orderItems != null) {
            adapter.setNewData(orderItems);
            adapter.notifyDataSetChanged();
        }

        // Visibility follows orderCourses: a non-empty list shows the RecyclerView, and an empty
        // list shows only the empty image.
        if (!ListUtils4.isEmpty(orderCourses)) {
            emptyImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Runs last, so the calendar is told about booked lessons after the list has been redrawn.
        notifyCalendarOrder(mLiveLessons);

    }

    @Override
    public void showEmpty() {
        // Ends the refresh and shows only the empty image; orderItems keeps its previous contents.
        refreshLayout.finishRefresh();
        emptyImage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds the presenter to the inherited items list and returns that list; the added value is
        // null if this runs before initView4.
        items.add(orderDataPresenter);
        return items;
    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshTreeMessage dateMessage) {
        // Messages that arrive before initView4 are ignored. Otherwise the lesson is only
        // remembered and gets matched on the next load.
        if (orderDataPresenter == null) {
            return;
        }
        selectedLesson = dateMessage.getLiveLessonsEntity();
    }


    public void setLiveFragment(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
