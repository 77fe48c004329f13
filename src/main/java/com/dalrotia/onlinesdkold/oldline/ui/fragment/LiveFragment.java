/*
 * Hosts a two-tab pager (MyLiveFragment and MyOrderFragment) above a drawer that holds a calendar,
 * and keeps the drawer, the calendar header look and the calendar in step through EventBus
 * messages. The presenter built in onCreate fetches live courses; onAvaDatesLoaded receives the
 * available dates, caches them in avaDates and, in the CALENDAR_NORMAL state, broadcasts them as a
 * LiveLessonsMessage. setPopup opens or closes the drawer and restyles the header from such a
 * message, and it stores the message's state in stateType, which the drawer's open callback and
 * onAvaDatesLoaded both consult. manualRefresh is set only by the refresh button, so an empty
 * result shows a dialog just for user-started loads.
 */
package com.dalrotia.onlinesdkold.oldline.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.app.adapter.TabFragmentAdapter;
import androidx.fragment.app.Fragment;

import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdk.course.live.ui.TestLiveActivity;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;
import com.dalrotia.onlinesdkold.oldline.bean.RefreshTreeMessage;
import com.dalrotia.onlinesdkold.oldline.calendar.MyDrawer;
import com.dalrotia.onlinesdkold.oldline.calendar.SGMCalendar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MyLiveCoursePresenter;
import unnamed.MyOrderView;
import unnamed.NameValue;
import unnamed.FinishCallback;
import unnamed.StringUtils2;
import unnamed.BasePresenter3;

public class LiveFragment extends BaseSimpleFragment implements MyOrderView, View.OnClickListener {

    /**
     * Calendar-type values carried by LiveLessonsMessage; setPopup opens the drawer for OPEN_TYPE,
     * closes it for CLOSE_TYPE, and for a message with neither only updates stateType.
     */
    public static final String OPEN_TYPE = "open";
    public static final String CLOSE_TYPE = "close";
    public LinearLayout contentLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public RelativeLayout calendarLayout;
    public SGMCalendar calendar;
    public MyOrderFragment orderFragment;
    public TextView lessonTitle;
    public TextView deviceProblemButton;
    public TextView refreshButton;
    public MyDrawer drawer;
    public MyLiveCoursePresenter presenter;

    /**
     * Pager titles, in the same order as the two fragments built in initViews.
     */
    public List<String> tabTitles = Arrays.asList("即将上课", "我的互动课");          // 标题

    /**
     * Also used as tab indexes: selectedTab defaults to STATE_OPEN, which is 1 and so selects the
     * second tab, the order fragment.
     */
    public static int 	STATE_CLOSED 	= 0;
    public static int STATE_OPEN 		= 1;

    // the content margin still waits for the measured calendar height
    public boolean pendingLayout = true;
    /**
     * True only between a refresh-button tap and the next onAvaDatesLoaded, so the empty-result
     * dialog appears only for user-started loads.
     */
    public boolean manualRefresh;

    public LinearLayout weekLayout;

    //交互课日历的状态
    public String stateType = "CALENDAR_NORMAL"; //用来记录点开日历时的状态
    // tab selected when the views are created
    public int selectedTab = STATE_OPEN;
    /**
     * Created in initView4 and passed to the presenter on every fetch; also shows the loading
     * indicator and the empty-result dialog.
     */
    public FinishCallback dialogHelper;
    /**
     * Last dates delivered to onAvaDatesLoaded, replaced in place; the drawer's open callback
     * sends them out in its OPEN message.
     */
    public List<AvaDatesEntity> avaDates = new ArrayList<>();
    /**
     * Makes onLazyInitView fetch only on its first call, even if lazy init runs again.
     */
    public boolean firstLoad = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * Appends the presenter built in onCreate to the inherited items list on each call and returns
     * that list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    /**
     * Skips the request while presenter is still null; otherwise asks for live courses with an
     * empty first argument, handing over dialogHelper and the order fragment.
     */
    public void fetchData() {
        if (presenter != null) {
            presenter.fetchLiveCourses("",dialogHelper,orderFragment);
        }
    }
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void initView4(View mContainer, ViewGroup viewGroup) {
        super.initView4(mContainer, viewGroup);
        // Must exist before setListener wires the refresh button, whose handler uses it to show
        // loading.
        dialogHelper = new FinishCallback(this);
        initViews(mContainer);
        setListener();

    }

    @Override
    public void onDestroyView() {
        // Unregisters the calendar from the bus and frees its views before the view hierarchy is
        // torn down; calendar is null if initViews never ran.
        if (calendar != null) {
            calendar.unregisterBus();
            calendar.releaseCalendarViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //初次自动加载
        if (firstLoad) {
            fetchData();
            firstLoad = false;
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyLiveCoursePresenter(_mActivity, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshTreeMessage message) {
        // Bus-triggered reloads count as automatic, so an empty result shows no dialog.
        manualRefresh = false;
        fetchData();
    }


    public void initViews(View mContainer) {
        drawer = (MyDrawer) mContainer.findViewById(R.id.my_drawer);

        viewPager = (ViewPager) mContainer.findViewById(R.id.vp_live);

        MyLiveFragment liveFragment = MyLiveFragment.newInstance();
        //MyOrderFragment
        orderFragment = MyOrderFragment.newInstance();
        // Gives the order fragment a back reference to this host fragment.
        orderFragment.setLiveFragment(this);

        List<Fragment> fragments = Arrays.asList(liveFragment, orderFragment);
        viewPager.setAdapter(new TabFragmentAdapter(fragments, tabTitles, getFragmentManager(), _mActivity));
        tabLayout = (TabLayout) mContainer.findViewById(R.id.tb_live);
        tabLayout.setupWithViewPager(viewPager);

        calendarLayout = (RelativeLayout) mContainer.findViewById(R.id.rl_calendar);
        weekLayout = (LinearLayout) mContainer.findViewById(R.id.ll_week);
        calendar = (SGMCalendar) mContainer.findViewById(R.id.sgm_calendar);
        lessonTitle = (TextView) mContainer.findViewById(R.id.tv_lesson_title);
        deviceProblemButton = (TextView) mContainer.findViewById(R.id.device_prob);
        contentLayout = (LinearLayout) mContainer.findViewById(R.id.content);
        refreshButton = (TextView) mContainer.findViewById(R.id.tv_refresh);
        //显示按钮
        if(drawer.getIsOpen()) {
            refreshButton.setVisibility(View.VISIBLE);

        } else {
            refreshButton.setVisibility(View.GONE);
        }

        // Only two tabs exist, so indexes 0 and 1 pick a tab; larger values leave the pager's
        // default.
        if (selectedTab < 2) {
            tabLayout.getTabAt(selectedTab).select();
        }


        // The content needs a bottom margin equal to the calendar bar's height, known only after
        // measuring; this waits for the first pre-draw with a non-zero height, e.g. 240 px gives a
        // 240 px bottom margin, then removes itself so it applies once.
        calendarLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int height = calendarLayout.getMeasuredHeight();
                if (pendingLayout && height > 0) { //wait layout height when created
                    LinearLayout.LayoutParams affectedLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    affectedLayoutParams.setMargins(0, 0, 0, height);
                    contentLayout.setLayoutParams(affectedLayoutParams);
                    pendingLayout = false;
                    calendarLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets every frame draw, including those before the height is
                // known.
                return true;
            }
        });

    }

    public void setListener() {
        drawer.setMyDrawerListener(new MyDrawer.MyDrawerListener() {
            @Override
            public void close() {
                // Closing both restyles the header at once and broadcasts a CLOSE message from a
                // worker thread; setPopup handles that message too, closing the drawer and
                // restyling again.
                postCalendarMessage(CLOSE_TYPE);
                showCoursePlan();
            }

            @Override
            public void open() {
                // With a null or empty stateType nothing is sent; in CALENDAR_ORDER no message is
                // posted either; in any other state the cached avaDates go out as an OPEN message
                // in the CALENDAR_NORMAL state.
                if (StringUtils2.isNotEmpty(stateType)) {
                    if (!stateType.equals("CALENDAR_ORDER")) {
                        LiveLessonsEntity entity = new LiveLessonsEntity();
                        entity.setAva_dates(avaDates);
                        LiveLessonsMessage message = new LiveLessonsMessage();
                        message.setLiveLessonsEntity(entity);
                        message.setStateType("CALENDAR_NORMAL");
                        message.setCalendarType(OPEN_TYPE);
                        EventBus.getDefault().post(message);
                    } else { //到预约列表时打开
                        stateType = "CALENDAR_ORDER";
                    }
                }
            }

            @Override
            public void onSlide() {
            }
        });

        deviceProblemButton.setOnClickListener(new DeviceProblemClickListener());

        drawer.setMyKickBackListener(new MyDrawer.MyKickBackListener() {
            @Override
            public void onKickBack() {
                // On kick-back the course plan inside the calendar is hidden, the calendar bar
                // shown again, and a NameValue with name EVENT and value no_refresh is posted for
                // other subscribers.
                calendar.findViewById(R.id.course_plan).setVisibility(View.GONE);
                calendarLayout.setVisibility(View.VISIBLE);
                NameValue event = new NameValue();
                event.setValue("no_refresh");
                event.setName("EVENT");
                EventBus.getDefault().post(event);
            }
        });
        // All five views route taps to onClick, which reacts only to the calendar bar and the
        // refresh button.
        contentLayout.setOnClickListener(this);
        viewPager.setOnClickListener(this);
        tabLayout.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        calendarLayout.setOnClickListener(this);
    }

    /**
     * Restores the default look: plain title, hidden refresh button, main calendar colour and blue
     * top shape; only setPopup's named-lesson branch switches to yellow.
     */
    private void showCoursePlan() {
        lessonTitle.setText("课程表");
        refreshButton.setVisibility(View.GONE);
        calendarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.calendar_main));
        calendar.findViewById(R.id.course_plan).setVisibility(View.GONE);
        calendarLayout.setVisibility(View.VISIBLE);
        weekLayout.setBackgroundResource(R.drawable.calendar_top_blue_circle_shape);
    }

    /**
     * Also called directly from onClick and onAvaDatesLoaded. Branches in order: CLOSE closes the
     * drawer and restores the default look; OPEN with a lesson name switches to the yellow look
     * titled with that name; any other OPEN shows the refresh button and opens. A message with no
     * calendar type, such as the one from onAvaDatesLoaded, matches no branch.
     */
    @Subscribe(sticky = true,  threadMode = ThreadMode.MAIN)
    public void setPopup(LiveLessonsMessage message) {
        LiveLessonsEntity liveLessonsEntity = message.getLiveLessonsEntity();
        if (CLOSE_TYPE.equals(message.getCalendarType())) {
            drawer.closeDrawer();
            showCoursePlan();
        } else if (OPEN_TYPE.equals(message.getCalendarType()) && liveLessonsEntity.getLesson_name() != null) {
            lessonTitle.setText("预约："+liveLessonsEntity.getLesson_name());
            calendarLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.calendar_yellow));
            weekLayout.setBackgroundResource(R.drawable.calendar_top_simple_yellow_circle_shape);
            drawer.openDrawer();

        } else if (OPEN_TYPE.equals(message.getCalendarType())) {
            //直接打开的
            refreshButton.setVisibility(View.VISIBLE);
            drawer.openDrawer();
        }


        // Every message overwrites stateType whatever branch ran, so the latest message decides
        // what the drawer's open callback sends next.
        stateType = message.getStateType();
    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Treated like a bus refresh: automatic, so no empty-result dialog.
        manualRefresh = false;
        fetchData();
    }

    @Override
    public void onAvaDatesLoaded(List<AvaDatesEntity> avaDatesEntities) {
        // The cache is replaced even for an empty result, so a later drawer open sends an empty
        // list.
        avaDates.clear();
        avaDates.addAll(avaDatesEntities);
        if (avaDatesEntities.size() > 0) {
            // Dates are broadcast only in the CALENDAR_NORMAL state; the message carries no
            // calendar type, so the direct setPopup call only sets stateType back to
            // CALENDAR_NORMAL without moving the drawer.
            if (stateType.equals("CALENDAR_NORMAL")) {
                LiveLessonsEntity entity = new LiveLessonsEntity();
                entity.setAva_dates(avaDatesEntities);
                LiveLessonsMessage message = new LiveLessonsMessage();
                message.setLiveLessonsEntity(entity);
                message.setStateType("CALENDAR_NORMAL");
                EventBus.getDefault().post(message);
                setPopup(message);

            }
        } else {
            // An empty result shows the dialog only after a refresh-button tap.
            if (manualRefresh) {
                dialogHelper.showDialog("","还没有课，快去预约吧",
                        "","关闭",-1,"","",
                        "","",null);
            }

        }
        // Reset after every delivery, so the next load is automatic unless the button is tapped
        // again.
        manualRefresh = false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the calendar bar toggles the drawer by handing setPopup a CLOSE or OPEN message
        // directly, not through the bus, carrying a fresh entity.
        if (id == R.id.rl_calendar) {
            LiveLessonsMessage message = new LiveLessonsMessage();
            message.setLiveLessonsEntity(new LiveLessonsEntity());
            message.setStateType("CALENDAR_NORMAL");
            if (drawer.getIsOpen()){
                //向calendar提示已经折叠关闭了
                message.setCalendarType(CLOSE_TYPE);
            } else {
                message.setCalendarType(OPEN_TYPE);
            }
            setPopup(message);
        } else if (id == R.id.tv_refresh) {
            //点击刷新时，重新请求时数据时，希望有提示
            manualRefresh = true;
            dialogHelper.showLoading();
            fetchData();
        }
    }

    /**
     * Each call builds a pool of three named threads with a 1024-slot queue that rejects when
     * full, runs one LiveCalendarMessageTask, then calls shutdown, which lets that task finish
     * before the threads end.
     */
    private void postCalendarMessage(String type) {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("live-fragment-pool-%d").build();
        // posts the message off the main thread
        ExecutorService pool = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
        pool.execute(new LiveCalendarMessageTask(this, type));
        pool.shutdown();
    }

    /**
     * Runnable that runs {@link #execute2()} on its worker thread.
     */
    public static abstract class BackgroundTask implements Runnable {

        public abstract void execute2();

        @Override
        public void run() {
            execute2();
        }
    }


    /**
     * Opens TestLiveActivity from the host activity when the device-problem button is tapped.
     */
    private class DeviceProblemClickListener implements View.OnClickListener {

        private DeviceProblemClickListener() {

        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(_mActivity, TestLiveActivity.class));
        }
    }

}
