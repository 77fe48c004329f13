/*
 * Shows a calendar of live lessons and the selected day's lessons in a timeline list, and launches
 * the matching player or room when a lesson is tapped. presenter.loadCalendar answers through
 * onCalendarLoaded, which sets the calendar dots, refills lessonMap and redraws the selected date.
 * For that date, showLessonsForDate asks for sign-in status by room id, and onSignInStatusLoaded
 * or onSignInStatusFailed copies the day's lessons into lessons, the list the adapter reads. Taps
 * dispatch on status text and lesson type, and playback that needs Xiaoyu authorization goes
 * through dataPresenter.authorizeXiaoyu and resumes in onXiaoyuAuthorized.
 */
package com.dalrotia.onlinesdk.course.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.course.app.LoginOutManager;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.adapter.DayLiveLessonAdapter;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.course.ui.activity.LiveClassWebActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.pelvavex.course.SDKUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib_smart_http.exception.ApiException;

import org.joda.time.LocalDate;

import ui.wegit.OnlineClassEmptyLayout;
import ui.wegit.TimeLineItemDecoration;

import unnamed.BasePresenter3;
import com.necer.listener.OnCalendarChangedListener;
import unnamed.ListUtils4;
import com.necer.listener.OnCalendarStateChangedListener;
import unnamed.OnlineClassPainter;
import unnamed.LiveLessonPresenter;
import unnamed.LiveCalendarView;
import unnamed.DateUtil;
import unnamed.DensityUtil;
import com.necer.listener.OnClickDisableDateListener;
import unnamed.LessonPresenter;
import unnamed.LessonListView;
import unnamed.LiveRoomLauncher;
import unnamed.LessonStatusManager;
import unnamed.StudyRecordHelper;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.XiaoyuPlayLauncher;

public class CourseTableActivity extends BaseSimpleToolBarActivity implements LiveCalendarView,LessonListView{

    /**
     * Date being viewed, in LocalDate's string form (yyyy-MM-dd), used as the lessonMap key. It
     * stays null until the calendar first reports a date, so a calendar load that arrives earlier
     * looks up a null key, which HashMap accepts.
     */
    public String selectedDate;
    /**
     * Date whose sign-in status was last requested. onSignInStatusLoaded ignores a reply when this
     * no longer equals selectedDate, so a slow answer for an earlier day cannot overwrite the list
     * of the day now shown.
     */
    private String signInDate;
    /**
     * Serves the calendar and sign-in requests, and its results come back through the
     * LiveCalendarView methods below.
     */
    public final LiveLessonPresenter presenter = new LiveLessonPresenter(this);

    public TextView monthText;
    public NestedScrollView scrollView;

    public RecyclerView recyclerView;

    public ImageView todayButton;

    public Miui10Calendar calendarView;

    /**
     * Lessons per date string, emptied and refilled on each calendar load. Lists taken from it are
     * marked in place by markSignedIn, so those marks last until the next load.
     */
    public final HashMap<String, List<Lesson>> lessonMap = new HashMap<>();
    /**
     * Backing list of lessonAdapter. Updates clear and refill this same instance and then call
     * notifyDataSetChanged, because the adapter was built over it. Item clicks index into it by
     * adapter position.
     */
    public final List<Lesson> lessons = new ArrayList<>();
    public final DayLiveLessonAdapter lessonAdapter = new DayLiveLessonAdapter(R.layout.adapter_day_lesson_item, lessons);

    /**
     * Draws calendar dots for the dates passed to setPointList in onCalendarLoaded.
     */
    public final OnlineClassPainter calendarPainter = new OnlineClassPainter();

    /**
     * Today's date in the same yyyy-MM-dd form as selectedDate, fixed when the activity is
     * created. showLessonsForDate hides the today button when the two match.
     */
    public final String todayLabel = DateUtil.formatWithPattern("yyyy-MM-dd");

    /**
     * Performs Xiaoyu authorization for playback and live entry, and the result arrives in
     * onXiaoyuAuthorized.
     */
    public final LessonPresenter dataPresenter = new LessonPresenter(this);


    /**
     * Adds both presenters to the base class's presenterList and returns that list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        presenterList.add(dataPresenter);
        return presenterList;
    }

    /**
     * Reloads the calendar with the current token, which ends in onCalendarLoaded and redraws the
     * selected day.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        if (presenter != null){
            presenter.loadCalendar(UserSession.getToken());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_course_table_layout;
    }

    /**
     * Sets up the lesson list: a timeline decoration, lessonAdapter over lessons, an empty view
     * and the tap handler. It touches only the recycler view, so it can run before the other views
     * are looked up.
     */
    private void initData() {
        recyclerView = findViewById(R.id.rc_course_table_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSupportActivity()));
        TimeLineItemDecoration timeLineItemDecoration = new TimeLineItemDecoration(context);
        timeLineItemDecoration.setLocation(101);
        timeLineItemDecoration.setFillTimePointColor(true);
        timeLineItemDecoration.setmOffset(5);
        timeLineItemDecoration.setmOffsetTop(20);
        timeLineItemDecoration.setFillTimePointColor(getResources().getColor(R.color.onlineClassPrimary));
        timeLineItemDecoration.setTimeLineColor(getResources().getColor(R.color.main_color));
        timeLineItemDecoration.setTimeNodeRadius(3);
        timeLineItemDecoration.setShowLastLine(false);
        recyclerView.addItemDecoration(timeLineItemDecoration);
        recyclerView.setAdapter(lessonAdapter);
        // Inflated without a parent and handed to the adapter. With isUseEmpty(true) it shows
        // whenever lessons is empty.
        OnlineClassEmptyLayout emptyLayout = (OnlineClassEmptyLayout) LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null);
        emptyLayout.setCustomImg(R.drawable.no_data);
        emptyLayout.setNoDataContent(getString(R.string.today_no_data));
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        lessonAdapter.setEmptyView(emptyLayout);
        lessonAdapter.isUseEmpty(true);
        // Chooses an action from the lesson's status text first and then from its lesson type,
        // compared as the strings 9, 20 and 3. A null text, an unlisted text or an unlisted type
        // does nothing.
        lessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Lesson lesson = lessons.get(position);
                String text = AppUtil.getLessonStatusText(lesson);
                if (text != null) {
                    switch (text) {
                        case "回放":
                            // Replay. The last playback position is keyed by course id followed
                            // directly by lesson id, and onXiaoyuAuthorized reads the same key.
                            long position1 = LessonStatusManager.Companion.getInstance().getLastPlayCurrent(lesson.getCourse_id()+lesson.getLesson_id());
                            if (TextUtils.equals(lesson.getLesson_type(),"9")){
                                // For type 9, a true result from the launcher means it has taken
                                // over and nothing else runs. On false, a loading dialog opens and
                                // authorizeXiaoyu runs with mode 5, and onXiaoyuAuthorized closes
                                // that dialog.
                                if (LiveRoomLauncher.getInstance().playPlaybackWithMode(getSupportActivity(),lesson.getCourse_id()+lesson.getLesson_id(), 5,lesson.getLessonOrderInfo(), position1)) {
                                    return;
                                } else {
                                    showLoadingDialog(context.getString(R.string.is_loading));
                                    dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 5);
                                }
                            }else if (TextUtils.equals(lesson.getLesson_type(),"20")){
                                // Same flow as type 9, but with mode 6.
                                if (LiveRoomLauncher.getInstance().playPlaybackWithMode(getSupportActivity(),lesson.getCourse_id()+lesson.getLesson_id(), 6,lesson.getLessonOrderInfo(), position1)) {
                                    return;
                                } else {
                                    showLoadingDialog(context.getString(R.string.is_loading));
                                    dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 6);
                                }
                            }else if (TextUtils.equals(lesson.getLesson_type(),"3")){
                                // Type 3 replay enters the lesson directly, and a missing order
                                // info counts as not a new IIP course.
                                LiveRoomLauncher.getInstance().enterLesson(CourseTableActivity.this, lesson,lesson.getLessonOrderInfo() == null?false:lesson.getLessonOrderInfo().isNewIIPCourse());
                            }
                            break;
                        // Not-started and ended lessons only show a toast with the status text.
                        case "未开始":
                            ToastUtil.show("未开始");
                            break;
                        case "已结束":
                            ToastUtil.show("已结束");
                            break;
                        // Live now: type 9 authorizes with mode 1, type 20 with mode 4, and type 3
                        // opens the room itself.
                        case "直播中":
                            if (TextUtils.equals(lesson.getLesson_type(),"9")){
                                showLoadingDialog(context.getString(R.string.is_loading));
                                dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 1);
                            }else if (TextUtils.equals(lesson.getLesson_type(),"3")){
                                LessonOrderInfo orderInfo = lesson.getLessonOrderInfo();
                                // The module type is set to 6 before entry: on the order info's
                                // other part for face courses, and on the order info itself
                                // otherwise.
                                if (orderInfo.isFaceCourse()) {
                                    orderInfo.getOther().setHw_module_type("6");
                                } else {
                                    orderInfo.setModule_type("6");
                                }
                                if (orderInfo.isNewIIPCourse()){
                                    // New IIP courses fetch an IM token first. The callback shows
                                    // and closes the loading dialog and sends errors to
                                    // LoginOutManager. On success it opens the room with the room
                                    // id, the lesson id, a user key of SSO user id, course id and
                                    // room id joined by underscores, and the two callback strings
                                    // in reverse order, then records a study action.
                                    LiveRoomLauncher.ImTokenCallback imTokenCallback = new LiveRoomLauncher.ImTokenCallback() {

                                        @Override
                                        public void onSuccess(String s, String s1) {
                                            SDKUtil.getInstance().toLivingRoom(lesson.getRoom_id(), lesson.getLesson_id(), lesson.getRoom_id(), UserSession.getSsoUserId() + "_" + lesson.getCourse_id() + "_" + lesson.getRoom_id(), s1, s, "34");
                                            StudyRecordHelper.recordAction(orderInfo, "1", "1", "1");
                                        }
                                        @Override
                                        public void showLoading() {
                                            showLoadingDialog(context.getString(R.string.is_loading));
                                        }

                                        @Override
                                        public void onFinish() {
                                            dismissLoadingDialog();
                                        }
                                        @Override
                                        public void onError(ApiException e) {
                                            LoginOutManager.INSTANCE.processApiException(e);
                                        }
                                    };
                                    LiveRoomLauncher.getInstance().requestImToken(imTokenCallback);

                                }else {
                                    // Other type 3 courses open the live URL in
                                    // LiveClassWebActivity.
                                    openLiveWebPage(lesson,true);
                                }
                            }else if (TextUtils.equals(lesson.getLesson_type(),"20")){
                                showLoadingDialog(context.getString(R.string.is_loading));
                                dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 4);
                            }
                            break;
                        // Starting-soon and ended-one-hour lessons share one branch, which repeats
                        // the live-now handling for every type.
                        case "即将开始":
                        case "已结束1小时":
                            if (TextUtils.equals(lesson.getLesson_type(),"9")){
                                showLoadingDialog(context.getString(R.string.is_loading));
                                dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 1);
                            } else if (TextUtils.equals(lesson.getLesson_type(),"3")){
                                LessonOrderInfo orderInfo = lesson.getLessonOrderInfo();
                                if (orderInfo.isFaceCourse()) {
                                    orderInfo.getOther().setHw_module_type("6");
                                } else {
                                    orderInfo.setModule_type("6");
                                }
                                if (orderInfo.isNewIIPCourse()){
                                    LiveRoomLauncher.ImTokenCallback imTokenCallback = new LiveRoomLauncher.ImTokenCallback() {

                                        @Override
                                        public void onSuccess(String s, String s1) {
                                            SDKUtil.getInstance().toLivingRoom(lesson.getRoom_id(), lesson.getLesson_id(), lesson.getRoom_id(), UserSession.getSsoUserId() + "_" + lesson.getCourse_id() + "_" + lesson.getRoom_id(), s1, s, "34");
                                            StudyRecordHelper.recordAction(orderInfo, "1", "1", "1");
                                        }
                                        @Override
                                        public void showLoading() {
                                            showLoadingDialog(context.getString(R.string.is_loading));
                                        }

                                        @Override
                                        public void onFinish() {
                                            dismissLoadingDialog();
                                        }
                                        @Override
                                        public void onError(ApiException e) {
                                            LoginOutManager.INSTANCE.processApiException(e);
                                        }
                                    };
                                    LiveRoomLauncher.getInstance().requestImToken(imTokenCallback);
                                }else {
                                    openLiveWebPage(lesson,true);
                                }
                            } else if (TextUtils.equals(lesson.getLesson_type(),"20")){
                                showLoadingDialog(context.getString(R.string.is_loading));
                                dataPresenter.authorizeXiaoyu(lesson, UserSession.getToken(), 4);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Connects the calendar to the painter, to the empty-list centring and to date changes. Its
     * listeners use monthText and scrollView, which attachContentView assigns before this runs.
     */
    private void initCalendar() {
        calendarView = findViewById(R.id.miui10Calendar);
        calendarView.setCalendarPainter(calendarPainter);
        calendarView.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChanged(CalendarState state) {
                // Only an empty list is repositioned; a filled list keeps the zero top margin set
                // by updateLessonList.
                if (!ListUtils4.isEmpty(lessons)) {
                    return;
                }
                int distance;
                // Estimated space the calendar takes from the top: 255 dp when expanded to a
                // month, 95 dp otherwise, plus the status bar.
                if (state.getValue() == CalendarState.MONTH.getValue()) {
                    distance = DensityUtil.dp2px(255) + ImmersionBar.getStatusBarHeight(getSupportActivity());
                } else {
                    distance = DensityUtil.dp2px(95) + ImmersionBar.getStatusBarHeight(getSupportActivity());
                }
                int screenHeight = DensityUtil.getScreenHeight(context);
                int scrollViewHeight = scrollView.getHeight();
                // Centre the empty list in the space left below the calendar
                int topMargin = (scrollViewHeight - (distance + scrollViewHeight - screenHeight) - recyclerView.getHeight()) / 2;
                // The scroll view height cancels out, leaving (screen - distance - list) / 2, so a
                // 2000 px screen, 600 px distance and 400 px list give 500 px. The new params copy
                // only width and height from the old ones and then set the top margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
                layoutParams.setMargins(0, topMargin, 0, 0);
                recyclerView.setLayoutParams(layoutParams);
            }
        });
        // Updates the month label, stores the date string and redraws that day's lessons; a null
        // date is ignored.
        calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                if (localDate == null) {
                    return;
                }
                monthText.setText(String.format("%d月", localDate.getMonthOfYear()));
                selectedDate = String.valueOf(localDate);
                showLessonsForDate(selectedDate);
            }
        });

        // Taps on disabled dates get the same handling, so they still show their lessons or the
        // empty view.
        calendarView.setOnClickDisableDateListener(new OnClickDisableDateListener() {
            @Override
            public void onClickDisableDate(LocalDate localDate) {
                if (localDate == null) {
                    return;
                }
                monthText.setText(String.format("%d月", localDate.getMonthOfYear()));
                selectedDate = String.valueOf(localDate);
                showLessonsForDate(selectedDate);
            }
        });
    }

    /**
     * Shows one day's lessons by one of three paths. A day in lessonMap with room ids asks for
     * sign-in status and leaves the list as it is until the reply. A day whose ids join to null or
     * an empty string shows its stored list directly, or leaves lessons unchanged if that list is
     * empty. A day absent from the map clears the list and centres the empty view.
     */
    private void showLessonsForDate(String date) {
        todayButton.setVisibility(TextUtils.equals(date, todayLabel) ? View.GONE : View.VISIBLE);
        if (lessonMap.containsKey(date)) {
            String roomIds = joinRoomIds(lessonMap.get(date));
            if (!TextUtils.isEmpty(roomIds)) {
                signInDate = date;
                presenter.loadSignInStatus(roomIds);
            } else {
                List<Lesson> lessonList = lessonMap.get(date);
                if (!ListUtils4.isEmpty(lessonList)) {
                    lessons.clear();
                    lessons.addAll(lessonList);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
                    layoutParams.setMargins(0, 0, 0, 0);
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        } else {
            // No entry for this date: the list is emptied and pushed down by half of the screen
            // height that remains after the list and a 200 dp allowance.
            lessons.clear();
            int screenHeight = DensityUtil.getScreenHeight(context);
            // Example: a 2000 px screen with an 800 px list at density 2 gives 1200 - 400 = 800,
            // so 800 / 2 = 400.
            int titleHeight = screenHeight - recyclerView.getHeight() - DensityUtil.dp2px(200);
            int topMargin = titleHeight / 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
            layoutParams.setMargins(0, topMargin, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
        }

        // Runs on every path, so the adapter and the calendar redraw even while a sign-in request
        // is still pending.
        lessonAdapter.notifyDataSetChanged();
        calendarView.notifyCalendar();
    }

    /**
     * Joins room ids with commas and no trailing comma, so ids a, b and c give "a,b,c". An empty
     * list gives null, which showLessonsForDate treats like an empty string, and a null id is
     * appended as the text null.
     */
    private String joinRoomIds(List<Lesson> lessonList) {
        if (!lessonList.isEmpty()) {
            StringBuilder roomIds = new StringBuilder();
            for (int i = 0; i < lessonList.size(); i++) {
                if (i == lessonList.size() - 1) {
                    roomIds.append(lessonList.get(i).getRoom_id());
                } else {
                    roomIds.append(lessonList.get(i).getRoom_id()).append(",");
                }
            }
            return roomIds.toString();
        } else {
            return null;
        }
    }

    /**
     * Copies a non-empty list into lessons and resets the top margin to zero, undoing the
     * empty-view centring. A null or empty list leaves lessons as it was, and the adapter and
     * calendar redraw either way.
     */
    private void updateLessonList(List<Lesson> lessonList) {
        if (!ListUtils4.isEmpty(lessonList)) {
            lessons.clear();
            lessons.addAll(lessonList);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
        }
        lessonAdapter.notifyDataSetChanged();
        calendarView.notifyCalendar();
    }

    /**
     * Without sign-in status, the stored lessons of the current date are shown unmarked. Unlike
     * onSignInStatusLoaded, this does not compare signInDate.
     */
    @Override
    public void onSignInStatusFailed() {
        List<Lesson> lessonList = lessonMap.get(selectedDate);
        updateLessonList(lessonList);
    }

    /**
     * Not used on this screen, which gets its lessons from onCalendarLoaded.
     */
    @Override
    public void onLessonsLoaded(ArrayList<Lesson> dayLiveStr, ArrayList<Lesson> bcLesson, LessonOrderInfo orderInfo) {

    }

    /**
     * initData runs first because it needs only the recycler view. The scroll view, month label
     * and today button are assigned before initCalendar so its listeners find them, and the first
     * calendar load starts last.
     */
    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int layoutResId) {
        initData();
        setToolBarTitle(getString(R.string.curse_table));
        scrollView = contentView.findViewById(R.id.ns_data_day);
        monthText = contentView.findViewById(R.id.tv_month);
        todayButton = contentView.findViewById(R.id.iv_today);
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.toToday();
            }
        });
        initCalendar();
        presenter.loadCalendar(UserSession.getToken());
    }

    /**
     * Sets the dotted dates, replaces lessonMap with the new data and redraws the selected date
     * from it.
     */
    @Override
    public void onCalendarLoaded(List<String> lessonDate, HashMap<String, List<Lesson>> dayLesson) {
        calendarPainter.setPointList(lessonDate);
        lessonMap.clear();
        lessonMap.putAll(dayLesson);
        showLessonsForDate(selectedDate);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Keeps the base error handling and also shows the message as a toast.
     */
    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        ToastUtil.show(errMsg);
    }

    /**
     * Sets enable_sign_in to 1 on each lesson whose room id is in the signed-in list, comparing
     * every lesson with every id. The lessons are changed in place and the same list is returned,
     * while an empty list gives null, which updateLessonList ignores.
     */
    private List<Lesson> markSignedIn(List<Lesson> lessonList, List<String> signedInRoomIds) {
        if (!lessonList.isEmpty()) {
            for (Lesson lesson : lessonList) {
                for (String roomId : signedInRoomIds) {
                    if (lesson.getRoom_id().equals(roomId)) {
                        lesson.setEnable_sign_in(1);
                    }
                }
            }
            return lessonList;
        } else {
            return null;
        }
    }

    /**
     * Drops a reply meant for a date that is no longer selected. Otherwise it shows the day's
     * stored lessons, marking them first when any room is signed in.
     */
    @Override
    public void onSignInStatusLoaded(List<String> data) {
        if (!TextUtils.equals(signInDate, selectedDate)) {
            return;
        }
        List<Lesson> lessonList = lessonMap.get(selectedDate);
        if (!data.isEmpty()) {
            updateLessonList(markSignedIn(lessonList, data));
        } else {
            updateLessonList(lessonList);
        }
    }


    /**
     * Opens LiveClassWebActivity in a new task with the lesson name as title and the whole lesson
     * as an extra, and returns early on a null lesson. A true isShow picks the live URL with live
     * type 6; false picks the online URL with 66.
     */
    private void openLiveWebPage(Lesson lessonData,boolean isShow) {
        if (lessonData == null) return;
        Intent intent = new Intent(context, LiveClassWebActivity.class);
        String urlLive = lessonData.getUrl_liveshow();
        String urlReplay = lessonData.getUrl_online();
        if (isShow){
            intent.putExtra("url", urlLive);
            intent.putExtra("19_live_type", "6");
        }else {
            intent.putExtra("url", urlReplay);
            intent.putExtra("19_live_type", "66");
        }
        intent.putExtra("title", lessonData.getLesson_name());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("lesson", lessonData);
        startActivity(intent);
    }

    /**
     * Closes the loading dialog opened before authorizeXiaoyu and starts playback from the
     * position saved under course id plus lesson id. The status argument is not used here.
     */
    @Override
    public void onXiaoyuAuthorized(Xiaoyu xiaoyu,int from, int status, Lesson lesson) {
        dismissLoadingDialog();
        XiaoyuPlayLauncher.launch(getSupportActivity(),xiaoyu, from,lesson,LessonStatusManager.Companion.getInstance().getLastPlayCurrent(lesson.getCourse_id()+lesson.getLesson_id()));
    }
}
