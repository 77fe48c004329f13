/*
 * A month calendar widget for booking and cancelling live lessons. It shows two CalendarView pages
 * in a ViewPager, the shown month and its neighbour, and tracks the shown month in year and month
 * with prevYear/prevMonth and nextYear/nextMonth derived from them. Tapping a day swaps the grid
 * for a panel with morning, afternoon and evening rows, filled from the last LiveLessonsMessage
 * received over EventBus. Tapping a row asks orderHelper to confirm a booking or cancellation, or
 * opens a popup list first when that period has several courses. The constructor registers the
 * widget on the default EventBus, and unregisterBus and releaseCalendarViews undo that for the
 * widget and its pages.
 */
package com.dalrotia.onlinesdkold.oldline.calendar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.weiget.WrapContentHeightViewPager;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;
import com.dalrotia.onlinesdkold.oldline.bean.RefreshTreeMessage;
import com.dalrotia.onlinesdkold.oldline.presenter.OrderOrCancelPresenter;

import common.utils.NetUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ui.pop.CommonPopupWindow;

import unnamed.CalendarDateUtils;
import unnamed.CourseListAdapter2;
import unnamed.FinishCallback;
import unnamed.ListUtils4;
import unnamed.NameValue;
import unnamed.TouchAreaUtils;
import unnamed.ToastUtils5;
import unnamed.UserSession;

/**
 * 日历选择控件
 */

public class SGMCalendar extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String CLOSE_TEXT = "close";
    /**
     * ORDER_TEXT and CANCEL_ORDER_TEXT are the action labels written into a period's order
     * TextView, by bindCourseItem when a row is bound and by the request callback in
     * handleOrderAction after a booking change succeeds.
     */
    public static final String ORDER_TEXT = "预约";
    public static final String CANCEL_ORDER_TEXT = "取消预约";

    /**
     * Day cell last tapped. The visibility listener compares cells by identity to toggle the panel
     * on a second tap, and a successful booking change rebuilds the panel from this cell.
     */
    public View planView;
    /**
     * Period row views found by initPlanViews. course1/2/3 show the lesson label for morning,
     * afternoon and evening. The *OrderTv views show the action label, the *NextTv views appear
     * when a period holds several courses, and the *TimeTv views are recoloured by the message
     * state type.
     */
    public TextView course1Tv, course2Tv, course3Tv, amOrderTv, pmOrderTv, nightOrderTv, amNextTv, pmNextTv, nightNextTv,
            amTimeTv, pmTimeTv, nightTimeTv;

    /**
     * Row containers whose clickable flag bindCourseItem switches with the course state; onClick
     * handles their taps.
     */
    public RelativeLayout amLayout, pmLayout, nightLayout;

    /**
     * Shown year and 1-based month (1 to 12, as the wrap-around in updateMonthState shows); the
     * title renders them in the pattern "%d年%d月".
     */
    public int year, month;
    public WrapContentHeightViewPager viewPager;
    public List<CalendarView> calendarViews;
    public TextView titleTv, preMonthBt, nextMonthBt;
    public LinearLayout coursePlanLayout;
    public final RelativeLayout calendarLayout;
    /**
     * Reset to NONE at the start of each page switch.
     */
    public MoveFlag moveFlag;
    /**
     * Neighbour months derived from year and month by updateMonthState; any change to year or
     * month must be followed by that call, or the page switches read stale values.
     */
    public int prevYear;
    public int prevMonth;
    public int nextYear;
    public int nextMonth;
    /**
     * Popup, its view and list are rebuilt on every showMoreCoursePopup call; the tv_cancel click
     * and onItemClick dismiss the popup built most recently.
     */
    public CommonPopupWindow popupWindow;
    public View popView;
    public ListView popListView;
    /**
     * Set from a CALENDAR_ORDER message and cleared by CALENDAR_NORMAL. It supplies the popup
     * title and is sent in the RefreshTreeMessage posted after a booking change.
     */
    public LiveLessonsEntity lessonsEntity;
    public CourseListAdapter2 courseAdapter;//弹出框内的列表适配器
    public FinishCallback orderHelper;//预约帮助类
    /**
     * Courses of the selected day per period, filled by setCoursePlanData and read by onClick to
     * choose between booking directly and opening the popup list.
     */
    public List<AvaDatesEntity> amList = new ArrayList<>(), pmList = new ArrayList<>(),
            nightList = new ArrayList<>();
    /**
     * Last LiveLessonsMessage received. It stays null until the first event, and any state type is
     * stored, not only the two that get styled.
     */
    public LiveLessonsMessage message;

    public SGMCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches calendar_main's views as children, so the
        // findViewById calls below can look them up directly on this widget.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_main, this);
        year = CalendarDateUtils.getCurrentYear();
        month = CalendarDateUtils.getCurrentMonth();
        // Runs before the page loop because the second page is built from nextYear/nextMonth;
        // titleTv is still null here, so the title is set further down.
        updateMonthState();
        OrderOrCancelPresenter orderOrCancelPresenter = new OrderOrCancelPresenter(getContext());
        // The context is cast to Activity, so this widget must be inflated with an Activity
        // context or construction throws ClassCastException.
        orderHelper = new FinishCallback(orderOrCancelPresenter, (Activity) getContext());
        calendarViews = new ArrayList<>();

        //构造ViewPager的视图集合:两个CalendarView.分别代表本月和下一月
        for (int index = 0; index < 2; index++) {
            // Page 0 starts at the current month with today's day passed in; page 1 starts at day
            // 1 of the following month.
            CalendarView single = (CalendarView) inflater.inflate(R.layout.calendar, null);
            if (index == 0) {   //第一个为当月
                single.initCalendar(year, month, CalendarDateUtils.getCurrentDay());
            } else {    //第二个为下一月
                single.initCalendar(nextYear, nextMonth, 1);
            }
            calendarViews.add(single);
            //每一个calendarView都加上事件监听
            single.setOnViewVisibilityListener(new CalendarView.OnViewVisibilityListener() {
                @Override
                public int getDayIndex(View view) {
                    //再次点击同一天时切换课程安排的显示
                    if (planView != null && planView == view) {
                        if (coursePlanLayout.getVisibility() == View.VISIBLE) {
                            coursePlanLayout.setVisibility(View.GONE);
                            calendarLayout.setVisibility(View.VISIBLE);
                        } else {
                            setCoursePlanData(view);
                        }
                    } else {
                        planView = view;
                        setCoursePlanData(view);
                    }
                    // Returns the panel visibility after the toggle, View.VISIBLE or View.GONE,
                    // back to the CalendarView.
                    return coursePlanLayout.getVisibility();
                }
            });
        }

        viewPager = (WrapContentHeightViewPager) view.findViewById(R.id.count_pager);
        // Page 0 holds the current month and is shown first.
        viewPager.setAdapter(new CalendarPagerAdapter(calendarViews));
        viewPager.setCurrentItem(0);

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        titleTv.setText(String.format("%d年%d月", year, month));

        coursePlanLayout = (LinearLayout) findViewById(R.id.course_plan);
        TextView closeBt = (TextView) coursePlanLayout.findViewById(R.id.tv_close);
        // Widens the close button's touch target, passing 300 for each side.
        TouchAreaUtils.expandTouchArea(closeBt, 300, 300, 300, 300);

        // The final field is assigned after the page listeners are created; those listeners only
        // read it on a tap, after construction has finished.
        calendarLayout = (RelativeLayout) findViewById(R.id.rl_calendar);

        preMonthBt = (TextView) view.findViewById(R.id.pre_month_bt);
        nextMonthBt = (TextView) view.findViewById(R.id.next_month_bt);

        // Must run after coursePlanLayout is found, since all the row lookups are scoped to it.
        initPlanViews();

        // The widget opens on the current month, so the previous-month button starts grey.
        preMonthBt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));

        closeBt.setOnClickListener(this);
        preMonthBt.setOnClickListener(this);
        nextMonthBt.setOnClickListener(this);
        // The widget stays registered until unregisterBus is called; EventBus keeps a reference to
        // it until then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the month buttons, the panel close button, the popup cancel button
        // and the three period rows with their "more" buttons, told apart by view id.
        int id = v.getId();
        //点击上一月控件
        if (id == R.id.pre_month_bt) {
            //并不能随意点击回退到任意一月,只能点击回退一个月,如果当前月是一月,才能点击到上一年度
            //如果当前显示的是这一年
            if (year == CalendarDateUtils.getCurrentYear()) {
                //目前,第一个加载出来的月份和当前这个月可能是相邻的月份,也可能间隔了11个月,如果是间隔了11个月,那么
                //也是可以点击显示上一页来拿到正确的值,这样逻辑通了,显示没有问题
                if (Math.abs(CalendarDateUtils.getCurrentMonth() - month) == 1) {
                    //显示上一月
                    showPrevMonthPage();
                }
            } else {
                if (year != CalendarDateUtils.getCurrentYear()) {
                    // In another year a step back is allowed when the months differ by 11. With
                    // the current month 12 and month 1 of the following year shown, 12 minus 1 is
                    // 11, so the page returns to December.
                    if (Math.abs(CalendarDateUtils.getCurrentMonth() - month) == 11) {
                        //显示上一月
                        showPrevMonthPage();
                    }
                }
            }
        //点击下一月控件
        } else if (id == R.id.next_month_bt) {
            if (year == CalendarDateUtils.getCurrentYear()) {
                // In the current year, going forward works while the shown month is at or before
                // the current month. Showing 5 when the current month is 5
                // goes to 6; showing 6 is blocked.
                if (month - CalendarDateUtils.getCurrentMonth() < 1) {
                    //显示下一月
                    showNextMonthPage();
                }
            } else {
                // In a year other than the current one, only December steps forward. With the
                // current month 1 and December of the previous year shown, this returns to
                // January.
                if (month == 12) {
                    //显示下一月
                    showNextMonthPage();
                }
            }
        } else if (id == R.id.tv_close) {
            coursePlanLayout.setVisibility(GONE);
            calendarLayout.setVisibility(VISIBLE);
            // Besides swapping the panel back to the grid, posts a NameValue named EVENT with
            // value no_refresh for other subscribers on the default bus.
            NameValue value = new NameValue();
            value.setName("EVENT");
            value.setValue("no_refresh");
            EventBus.getDefault().post(value);
        } else if (id == R.id.tv_cancel) {
            // tv_cancel belongs to the popup view, whose listener is set in showMoreCoursePopup.
            popupWindow.dismiss();
        } else if (id == R.id.rl_am || id == R.id.tv_am_next) {
            // With one course the tap acts only when it is bookable (is_appointment 1). With
            // several courses handleOrderAction is always called and opens the popup list,
            // whatever their flags.
            if (amList != null && amList.size() > 0) {
                if (amList.size() == 1) {
                    if (1 == amList.get(0).getIs_appointment()) {
                        handleOrderAction(course1Tv, amOrderTv, amList);
                    }
                } else {
                    handleOrderAction(course1Tv, amOrderTv, amList);
                }
            }
        } else if (id == R.id.rl_pm || id == R.id.tv_pm_next) {
            // Same rule as the morning row, applied to the afternoon row and pmList.
            if (pmList != null && pmList.size() > 0) {
                if (pmList.size() == 1) {
                    if (1 == pmList.get(0).getIs_appointment()) {
                        handleOrderAction(course2Tv, pmOrderTv, pmList);
                    }
                } else {
                    handleOrderAction(course2Tv, pmOrderTv, pmList);
                }
            }
        } else if (id == R.id.rl_night || id == R.id.tv_night_next) {
            // Same rule again for the evening row and nightList.
            if (nightList != null && nightList.size() > 0) {
                if (nightList.size() == 1) {
                    if (1 == nightList.get(0).getIs_appointment()) {
                        handleOrderAction(course3Tv, nightOrderTv, nightList);
                    }
                } else {
                    handleOrderAction(course3Tv, nightOrderTv, nightList);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> list, View adapterView, int posititon, long id) {
        // The tapped course goes in as a one-element list, so handleOrderAction takes the
        // single-course path. The row views are passed as null, so after success the rows are
        // refreshed only by the rebuild from planView.
        handleOrderAction(null, null, Collections.singletonList(courseAdapter.getData().get(posititon)));
        popupWindow.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCalendar(String update) {
        // Any String posted on the default bus lands here and its value is ignored. When the shown
        // month is not today's month, the calendar steps back one month, so with month 6 shown and
        // the current month 5 it returns to 5.
        if (month != CalendarDateUtils.getCurrentMonth()) {//目前月份和当前不是一个月的时候显示上一月的日历
            showPrevMonthPage();
        }
    }

    /**
     * 设置listview高度:最多按七项计算
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        CourseListAdapter2 listAdapter = (CourseListAdapter2) listView.getAdapter();
        // The adapter is cast to CourseListAdapter2, so any other adapter type throws
        // ClassCastException; no adapter leaves the height untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int length = listAdapter.getCount();
        // Caps the measured rows at seven, so a longer list gets a seven-row height and scrolls
        // for the rest.
        if (length > 7) {     //最多计算七项的高度
            length = 7;
        } else {
            length = listAdapter.getCount();
        }
        for (int i = 0; i < length; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Both arguments being 0 measures each row with an unspecified size in each direction,
            // giving its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (length - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPlanBackGround(LiveLessonsMessage message) {
        // Stored before the state check, so any later bind or page switch reads this message even
        // when its state type matches neither branch.
        this.message = message;
        if (message != null && "CALENDAR_ORDER".equals(message.getStateType())) {
            coursePlanLayout.findViewById(R.id.ll_plan).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            nextMonthBt.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            amTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            pmTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            nightTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));

            lessonsEntity = message.getLiveLessonsEntity();
            Date currentDate = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Despite its name this holds the number of days in the current month, so the parsed
            // date is midnight of the month's last day; for a 30-day month the string is
            // year-month-30.
            int currentDay = CalendarDateUtils.getDaysInMonth(CalendarDateUtils.getCurrentYear(), CalendarDateUtils.getCurrentMonth());
            try {
                // The month is not zero-padded here; SimpleDateFormat's default lenient parsing
                // still reads one-digit months in this pattern.
                currentDate = simpleDateFormat.parse(CalendarDateUtils.getCurrentYear() + "-" + CalendarDateUtils.getCurrentMonth() + "-" + currentDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean isNext = true;
            Date date = null;
            AvaDatesEntity avaDatesEntity;
            for (int i = 0; i < lessonsEntity.getAva_dates().size(); i++) {
                avaDatesEntity = lessonsEntity.getAva_dates().get(i);
                try {
                    date = simpleDateFormat.parse(avaDatesEntity.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only lesson dates up to the end of the current month count, including dates in
                // earlier months.
                if (date != null && currentDate != null
                        && date.getTime() <= currentDate.getTime()) {
                    //还有未结束、未进行、未预约的课程
                    if ("0".equals(avaDatesEntity.getIs_finished())
                            && "0".equals(avaDatesEntity.getIn_progress())
                            && "0".equals(avaDatesEntity.getIs_booked())) {
                        isNext = false;
                    }
                }
            }
            // With no open course up to the month's end, the calendar jumps to the next month.
            if (isNext) {
                //本月没有可预约的课程时跳转到下月页面
                showNextMonthPage();
            }
        } else if (message != null && "CALENDAR_NORMAL".equals(message.getStateType())) {
            coursePlanLayout.findViewById(R.id.ll_plan).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            nextMonthBt.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            amTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            pmTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            nightTimeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            // The NORMAL state drops lessonsEntity, so the popup title and the posted
            // RefreshTreeMessage see null from then on.
            lessonsEntity = null;
        }
    }

    /**
     * 当前移动了月
     */
    public enum MoveFlag {NONE, LEFT, RIGHT}

    /**
     * 移动到下一月
     */
    private void moveToNextMonth() {
        // Copies the precomputed neighbour into the current month first, because updateMonthState
        // derives the new neighbours from month and year.
        month = nextMonth;
        year = nextYear;
        updateMonthState();
    }

    /**
     * 移动到上一月
     */
    private void moveToPrevMonth() {
        // Same order as moveToNextMonth, using the previous-month fields.
        month = prevMonth;
        year = prevYear;
        updateMonthState();
    }

    /**
     * 更新上一月,当前月和下一月的数据
     */
    private void updateMonthState() {
        // Month 1 wraps to previous month 12 of year − 1.
        prevMonth = month - 1;
        prevYear = year;
        if (prevMonth == 0) {
            prevMonth = 12;
            prevYear--;
        }
        nextMonth = month + 1;
        nextYear = year;
        // Month 12 wraps to next month 1 of year + 1.
        if (nextMonth == 13) {
            nextMonth = 1;
            nextYear++;
        }
        // titleTv is null during the constructor's first call, before the title view has been
        // found.
        if (titleTv != null) {
            titleTv.setText(String.format("%d年%d月", year, month));
        }
    }

    /**
     * 显示选中日期的课程安排
     *
     * @param dayView
     */
    private void setCoursePlanData(View dayView) {
        // Clearing first keeps an earlier day's courses from carrying over, and lets the failure
        // path bind three empty lists.
        amList.clear();
        pmList.clear();
        nightList.clear();
        // The panel is shown before any data is read, so it stays visible even when a check below
        // returns early.
        coursePlanLayout.setVisibility(VISIBLE);
        calendarLayout.setVisibility(GONE);
        TextView numTv = (TextView) dayView.findViewById(R.id.num_tv);
        TextView lessonTimeTv = (TextView) coursePlanLayout.findViewById(R.id.tv_lesson_time);
        // Today's cell shows the label 今天 instead of a number, so the current day is put in its
        // place.
        if ("今天".equals(numTv.getText().toString())) {
            lessonTimeTv.setText(year + "-" + month + "-" + CalendarDateUtils.getCurrentDay());
        } else {
            lessonTimeTv.setText(year + "-" + month + "-" + numTv.getText().toString());
        }

        // Any failure in this block is swallowed by the catch below. That includes message still
        // being null or a day label that is not a number. The panel then stays shown with every
        // period bound as having no course.
        try {
            // These returns happen before bindCourseLists, so the rows keep what they were last
            // bound with.
            if (message.getLiveLessonsEntity() == null) {
                return;
            }

            if (message.getLiveLessonsEntity() == null
                    || ListUtils4.isEmpty(message.getLiveLessonsEntity().getAva_dates())) {  //判断空
                return;
            }

            if (message.getLiveLessonsEntity().getAva_dates().size() <= 0) {
                return;
            }

            List<AvaDatesEntity> avaDatesEntities = message.getLiveLessonsEntity().getAva_dates();
            String sMonth;
            // Month and day are zero-padded to match entity dates in yyyy-MM-dd form; month 3 and
            // day 7 give the key year-03-07.
            if (month < 10) {
                sMonth = "0" + month;
            } else {
                sMonth = String.valueOf(month);
            }
            String sDay;
            if ("今天".equals(numTv.getText().toString())) {
                sDay = String.valueOf(CalendarDateUtils.getCurrentDay());
            } else {
                sDay = numTv.getText().toString();
            }
            if (Integer.valueOf(sDay) < 10) {
                sDay = "0" + sDay;
            }

            for (int index = 0; index < avaDatesEntities.size(); index++) {
                AvaDatesEntity temp = avaDatesEntities.get(index);
                if (temp.getDate().equals(year + "-" + sMonth + "-" + sDay)) {
                    // Period codes: 2 goes to the morning list, 1 to the afternoon, 0 to the
                    // evening, the same mapping getPeriodLabel uses; other values are dropped.
                    if (temp.getPeriod() == 2) {
                        amList.add(temp);
                    } else if (temp.getPeriod() == 1) {
                        pmList.add(temp);
                    } else if (temp.getPeriod() == 0) {
                        nightList.add(temp);
                    }
                }

                // Each entry's nested avaList is scanned too, whatever the outer entry's date, and
                // nested matches join the same period lists; null entries and entries with no date
                // are skipped.
                List<AvaDatesEntity> avaList = temp.getAvaList();
                if (ListUtils4.isEmpty(avaList)) {
                    continue;
                }
                for (int j = 0; j < avaList.size(); j++) {
                    AvaDatesEntity entity = avaList.get(j);
                    if (entity != null && !TextUtils.isEmpty(entity.getDate())) {
                        if (entity.getDate().equals(year + "-" + sMonth + "-" + sDay)) {
                            if (entity.getPeriod() == 2) {
                                amList.add(entity);
                            } else if (entity.getPeriod() == 1) {
                                pmList.add(entity);
                            } else if (entity.getPeriod() == 0) {
                                nightList.add(entity);
                            }
                        }
                    }
                }

            }

            // Binds the fields themselves, which bindCourseLists receives through same-named
            // parameters.
            bindCourseLists(amList, pmList, nightList);
        } catch (Exception e) {
            e.printStackTrace();
            amList.clear();
            pmList.clear();
            nightList.clear();
            // The failure path binds empty lists, so every row shows the no-course placeholder.
            bindCourseLists(amList, pmList, nightList);
        }
    }

    /**
     * 预约课程列表初始化
     */
    private void initPlanViews() {

        // All row views are looked up inside coursePlanLayout, so ids reused elsewhere in the
        // layout are not picked up.
        amLayout = (RelativeLayout) coursePlanLayout.findViewById(R.id.rl_am);
        pmLayout = (RelativeLayout) coursePlanLayout.findViewById(R.id.rl_pm);
        nightLayout = (RelativeLayout) coursePlanLayout.findViewById(R.id.rl_night);

        amTimeTv = (TextView) coursePlanLayout.findViewById(R.id.tv_am_time);
        pmTimeTv = (TextView) coursePlanLayout.findViewById(R.id.tv_pm_time);
        nightTimeTv = (TextView) coursePlanLayout.findViewById(R.id.tv_night_time);

        course1Tv = (TextView) coursePlanLayout.findViewById(R.id.tv_course_1);
        course2Tv = (TextView) coursePlanLayout.findViewById(R.id.tv_course_2);
        course3Tv = (TextView) coursePlanLayout.findViewById(R.id.tv_course_3);

        amOrderTv = (TextView) coursePlanLayout.findViewById(R.id.tv_am_order);
        pmOrderTv = (TextView) coursePlanLayout.findViewById(R.id.tv_pm_order);
        nightOrderTv = (TextView) coursePlanLayout.findViewById(R.id.tv_night_order);

        amNextTv = (TextView) coursePlanLayout.findViewById(R.id.tv_am_next);
        pmNextTv = (TextView) coursePlanLayout.findViewById(R.id.tv_pm_next);
        nightNextTv = (TextView) coursePlanLayout.findViewById(R.id.tv_night_next);

        // Each row and its "more" button go through the same onClick branch.
        amNextTv.setOnClickListener(this);
        pmNextTv.setOnClickListener(this);
        nightNextTv.setOnClickListener(this);
        amLayout.setOnClickListener(this);
        pmLayout.setOnClickListener(this);
        nightLayout.setOnClickListener(this);

    }

    /**
     * 绑定课程列表
     *
     * @param amList
     * @param pmList
     * @param nightList
     */
    private void bindCourseLists(List<AvaDatesEntity> amList, List<AvaDatesEntity> pmList,
                                 List<AvaDatesEntity> nightList) {
        // For each period: several courses show the "more" button and hide the order label; one
        // bookable course shows the order label only; one course that is not bookable hides both.
        // Only the first course's state is rendered in the row.
        if (amList.size() > 0) {
            if (amList.size() > 1) {
                setButtonVisibility(amNextTv, amOrderTv, View.VISIBLE, View.GONE);
            } else {
                if (1 == amList.get(0).getIs_appointment()) {
                    setButtonVisibility(amNextTv, amOrderTv, View.GONE, View.VISIBLE);
                } else {
                    setButtonVisibility(amNextTv, amOrderTv, View.GONE, View.GONE);
                }
            }
            bindCourseItem(amList, amLayout, course1Tv, amOrderTv);
        } else {
            // An empty period hides both buttons and shows the grey no-course placeholder.
            setButtonVisibility(amNextTv, amOrderTv, View.GONE, View.GONE);
            course1Tv.setText("（暂无课程）");
            course1Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_gray));
        }
        if (pmList.size() > 0) {
            if (pmList.size() > 1) {
                setButtonVisibility(pmNextTv, pmOrderTv, View.VISIBLE, View.GONE);
            } else {
                if (1 == pmList.get(0).getIs_appointment()) {
                    setButtonVisibility(pmNextTv, pmOrderTv, View.GONE, View.VISIBLE);
                } else {
                    setButtonVisibility(pmNextTv, pmOrderTv, View.GONE, View.GONE);
                }
            }
            bindCourseItem(pmList, pmLayout, course2Tv, pmOrderTv);
        } else {
            setButtonVisibility(pmNextTv, pmOrderTv, View.GONE, View.GONE);
            course2Tv.setText("（暂无课程）");
            course2Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_gray));
        }
        if (nightList.size() > 0) {
            if (nightList.size() > 1) {
                setButtonVisibility(nightNextTv, nightOrderTv, View.VISIBLE, View.GONE);
            } else {
                if (1 == nightList.get(0).getIs_appointment()) {
                    setButtonVisibility(nightNextTv, nightOrderTv, View.GONE, View.VISIBLE);
                } else {
                    setButtonVisibility(nightNextTv, nightOrderTv, View.GONE, View.GONE);
                }
            }
            bindCourseItem(nightList, nightLayout, course3Tv, nightOrderTv);
        } else {
            setButtonVisibility(nightNextTv, nightOrderTv, View.GONE, View.GONE);
            course3Tv.setText("（暂无课程）");
            course3Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_gray));
        }
    }

    /**
     * 高亮上一月按钮,下一月按钮置灰
     *
     * @param backColor
     */
    private void highlightPreMonth(int backColor) {
        // Used after moving forward: the next-month button goes grey and the previous-month button
        // takes the given colour.
        nextMonthBt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        preMonthBt.setTextColor(backColor);
    }

    /**
     * Mirror of highlightPreMonth, used after moving back: the previous-month button goes grey and
     * the next-month button takes the given colour.
     */
    private void highlightNextMonth(int backColor) {
        preMonthBt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        nextMonthBt.setTextColor(backColor);
    }

    /**
     * 判断当前课程是否开始
     *
     * @param entivity
     * @return true:已经开课 false:还没开课
     */
    private boolean isPeriodStarted(AvaDatesEntity entivity) {
        // Only the current hour is checked, not the course date. Evening (0) starts at 19,
        // afternoon (1) at 14 and morning (2) at 9, so at 15:30 an afternoon course counts as
        // started and an evening one does not; unknown period codes return false.
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        if (entivity.getPeriod() == 0) {
            return hour >= 19;
        } else if (entivity.getPeriod() == 1) {
            return hour >= 14;
        } else if (entivity.getPeriod() == 2) {
            return hour >= 9;
        }
        return false;
    }

    /**
     * 根据特定的状态为课程信息添加相应的点击事件监听
     *
     * @param avaDatesEntities
     * @param rlType
     * @param courseTv
     * @param typeText
     */
    private void bindCourseItem(List<AvaDatesEntity> avaDatesEntities, RelativeLayout rlType, TextView courseTv,
                                TextView typeText) {
        // On a parse failure currentDate stays null, and the cancel check further down then treats
        // the booking as not cancellable.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = null;
        try {
            currentDate = simpleDateFormat.parse(avaDatesEntities.get(0).getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the first course is rendered. The status label depends on is_appointment first,
        // then is_finished, in_progress and is_booked; flag combinations outside these branches
        // leave courseTv's text unchanged.
        if (1 == avaDatesEntities.get(0).getIs_appointment()) { // 可预约
            if ("0".equals(avaDatesEntities.get(0).getIs_finished())) {     //没有结束
                if ("0".equals(avaDatesEntities.get(0).getIn_progress())) {    //未在进行中
                    if ("0".equals(avaDatesEntities.get(0).getIs_booked())) {
                        courseTv.setText("（" + getContext().getString(R.string.can_order) + "）" +
                                avaDatesEntities.get(0).getLesson_name());
                        courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
                    } else if ("1".equals(avaDatesEntities.get(0).getIs_booked())) {
                        courseTv.setText("（已安排）" + avaDatesEntities.get(0).getLesson_name());
                        courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    }
                } else if ("1".equals(avaDatesEntities.get(0).getIn_progress())) {//在进行中
                    // For a course in progress, the time of day picks between the in-class label
                    // and the starting-soon label.
                    if (isPeriodStarted(avaDatesEntities.get(0))) {
                        courseTv.setText("（正在上课中）" + avaDatesEntities.get(0).getLesson_name());
                        courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
                    } else {
                        courseTv.setText("（即将上课）" + avaDatesEntities.get(0).getLesson_name());
                        courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
                    }
                }
            } else if ("1".equals(avaDatesEntities.get(0).getIs_finished())) {//已经结束
                courseTv.setText("（已结束）" + avaDatesEntities.get(0).getLesson_name());
                courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            }
        } else {    // 不可预约
            courseTv.setText("（不可预约）" + avaDatesEntities.get(0).getLesson_name());
            courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        // The state-type colour overrides the status colour set above, so under either known state
        // the status shows only in the text.
        if (message != null && message.getStateType() != null) {
            if (message.getStateType().equals("CALENDAR_ORDER")) {
                courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            } else if (message.getStateType().equals("CALENDAR_NORMAL")) {

                courseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
            }
        }

        // Sets the action label and whether the row responds to taps: finished and in-progress
        // courses are not clickable, booked ones are clickable only inside the cancel window, and
        // unbooked ones are clickable.
        if ("1".equals(avaDatesEntities.get(0).getIs_finished())) {
            typeText.setText("已结束");
            typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_gray));
            rlType.setClickable(false);
        } else if ("0".equals(avaDatesEntities.get(0).getIs_finished())) {//没有完成
            if ("1".equals(avaDatesEntities.get(0).getIn_progress())) {   //正在进行
                if (isPeriodStarted(avaDatesEntities.get(0))) {
                    typeText.setText("上课中");
                    typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
                    rlType.setClickable(false);
                } else {
                    typeText.setText("不可取消");
                    typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    rlType.setClickable(false);
                }
            } else if ("0".equals(avaDatesEntities.get(0).getIn_progress())) {//没有进行
                if ("1".equals(avaDatesEntities.get(0).getIs_booked())) {   //已经预约但是状态没有结束
                    // Cancelling is offered only while midnight of the course date is more than
                    // CalendarDateUtils.CANCEL_TIME_LIMIT milliseconds ahead of now; otherwise the
                    // label reads 不可取消 and the row is not clickable.
                    if (currentDate != null && currentDate
                            .getTime() - Calendar.getInstance().getTimeInMillis() > CalendarDateUtils.CANCEL_TIME_LIMIT) {//可以取消
                        typeText.setText(CANCEL_ORDER_TEXT);
                        typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        rlType.setClickable(true);
                    } else {//不可以取消
                        typeText.setText("不可取消");
                        typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                        rlType.setClickable(false);
                    }
                } else if ("0".equals(avaDatesEntities.get(0).getIs_booked())) {    //没有预约
                    typeText.setText(ORDER_TEXT);
                    typeText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_main));
                    rlType.setClickable(true);
                }
            }
        }

    }

    public void unregisterBus() {
        // Counterpart of the registration in the constructor; the page views are unregistered
        // separately by releaseCalendarViews.
        EventBus.getDefault().unregister(this);
    }

    private void setButtonVisibility(TextView moreView, TextView orderView, int moreVisible, int orderVisible) {
        // First argument is the "more" button, second the order label, each with its own
        // visibility.
        moreView.setVisibility(moreVisible);
        orderView.setVisibility(orderVisible);
    }

    /**
     * 显示一天内有多种课程时的列表
     *
     * @param avaDatesEntities
     */
    private void showMoreCoursePopup(List<AvaDatesEntity> avaDatesEntities) {
        // A fresh popup view is inflated on every call, replacing the popView, popListView and
        // courseAdapter fields.
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_more_course, null);
        TextView cancelTv = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView popTitleTv = (TextView) popView.findViewById(R.id.tv_title);
        // The title comes from lessonsEntity, which is only set in the CALENDAR_ORDER state;
        // otherwise the layout's default title stays.
        if (lessonsEntity != null && !TextUtils.isEmpty(lessonsEntity.getLesson_name())) {
            popTitleTv.setText(lessonsEntity.getLesson_name());
        }
        popListView = (ListView) popView.findViewById(R.id.list_view);
        cancelTv.setOnClickListener(this);

        //为popup内的列表绑定adapter
        courseAdapter = new CourseListAdapter2(avaDatesEntities, getContext());
        // The adapter is set before the height pass, because setListViewHeightBasedOnChildren
        // measures rows through it.
        popListView.setAdapter(courseAdapter);
        popListView.setOnItemClickListener(this);
        setListViewHeightBasedOnChildren(popListView);//适应高度

        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setCustomView(popView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.Animation)
                .setAlpha(0.5f)
                .setOnViewReadyListener((view, layoutResId) -> ToastUtils5.show(String.valueOf(layoutResId)))
                .setOutsideTouchable(true)
                .build();
        //show popup
        int[] args = new int[2];
        getLocationOnScreen(args);
        // The popup is placed at the bottom of the window that holds coursePlanLayout, with no
        // offset.
        popupWindow.showAtLocation(coursePlanLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 处理预约以及取消预约行为
     *
     * @param courseTv
     * @param typeText
     * @param avaDatesEntities
     */
    private void handleOrderAction(TextView courseTv, TextView typeText, List<AvaDatesEntity> avaDatesEntities) {

        // The subscriber is built on every call but only handed to orderHelper on the
        // single-course path; the popup path makes no request.
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                try {
                    // On a request error only the helper's dialog is dismissed; exceptions from
                    // dismissing are ignored.
                    orderHelper.dismiss();
                } catch (Exception e1) {

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    // The response body is JSON with an int "code" and an optional "msg"; a
                    // missing code throws JSONException, which is only printed.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.optString("msg");
                    orderHelper.dismiss();
                    // Code 0 means success: the local is_booked flag flips, the row views are
                    // updated when given, a result dialog opens, and listeners are told to refresh
                    // through a RefreshTreeMessage.
                    if (code == 0) {
                        AvaDatesEntity entity = avaDatesEntities.get(0);
                        if ("0".equals(entity.getIs_booked())) {
                            if (courseTv != null) {
                                courseTv.setText("（已预约）" + entity.getLesson_name());
                            }
                            entity.setIs_booked("1");
                            if (typeText != null) {
                                typeText.setText(CANCEL_ORDER_TEXT);
                                typeText.setTextColor(ContextCompat.getColor(SGMCalendar.this.getContext(), R.color.red));
                            }
                            orderHelper.showDialog("", "预约课程成功<br>  <font color=\'red\'>请注意：此课程开课前一天中午12点截止取消</font>",
                                    null, "关闭", -1, null
                                    , null, "", "", null);
                        } else if ("1".equals(entity.getIs_booked())) {
                            entity.setIs_booked("0");
                            // After a cancel under CALENDAR_NORMAL the row reads as having no
                            // course; under any other state the order label is restored.
                            if (message.getStateType().equals("CALENDAR_NORMAL")) {
                                if (typeText != null) {
                                    typeText.setText("");
                                }
                                if (courseTv != null) {
                                    courseTv.setText("（暂无课程）");
                                    courseTv.setTextColor(ContextCompat.getColor(SGMCalendar.this.getContext(), R.color.calendar_gray));
                                }
                            } else {
                                if (typeText != null) {
                                    typeText.setText(ORDER_TEXT);
                                    typeText.setTextColor(ContextCompat.getColor(SGMCalendar.this.getContext(), R.color.calendar_main));
                                }
                            }

                            orderHelper.showDialog("", "取消预约课程成功", null, "关闭", -1, null
                                    , null, entity.getPlatform_id(), entity.getTotal_segments(), null);
                        }
                        // The entity is stamped with the current user name before the refresh
                        // message carries lessonsEntity to other subscribers.
                        entity.setUser_id(UserSession.getUserName());
                        RefreshTreeMessage refreshTreeMessage = new RefreshTreeMessage();
                        refreshTreeMessage.setLiveLessonsEntity(lessonsEntity);
                        EventBus.getDefault().post(refreshTreeMessage);

                        if (planView != null) {
                            // Rebuilds the panel from the last tapped cell so the period lists and
                            // rows reflect the new booking flag.
                            setCoursePlanData(planView);
                        }
                    } else {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils5.show(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Several courses open the popup, and picking one there comes back here through
        // onItemClick as a one-element list.
        if (avaDatesEntities.size() > 1) {  //当天有多种课程
            //弹出框内是集合内容
            showMoreCoursePopup(avaDatesEntities);
        } else {    //当天只有一种课程
            // Without a network connection only a toast is shown and no dialog opens.
            if (NetUtils.isNetworkAvailable(getContext())) {
                if ("0".equals(avaDatesEntities.get(0).getIs_booked())) {
                    // The prompt joins the date, the period label from getPeriodLabel and the
                    // lesson's cost in study hours; 1 is passed to showDialog for a booking and 0
                    // for a cancellation.
                    String msg = "您要在 " + avaDatesEntities.get(0).getDate() + getPeriodLabel(avaDatesEntities.get(0))
                            + " 预约此课程吗？" + "\n此课程用时" + avaDatesEntities.get(0).getActural_cost() + "学时";
                    orderHelper.showDialog(avaDatesEntities.get(0).getLesson_name(), msg, "确定",
                            "关闭", 1, avaDatesEntities.get(0).getDate_id(),
                            avaDatesEntities.get(0).getCourse_id(), avaDatesEntities.get(0).getPlatform_id(),
                            avaDatesEntities.get(0).getTotal_segments(), subscriber);
                } else if ("1".equals(avaDatesEntities.get(0).getIs_booked())) {    //当前课程已经被预约了
                    String msg = "您要取消 " + avaDatesEntities.get(0).getDate() +
                            getPeriodLabel(avaDatesEntities.get(0)) + " 的课程吗？\n此课程用时" + avaDatesEntities
                            .get(0).getActural_cost() +
                            "学时";
                    orderHelper.showDialog(avaDatesEntities.get(0).getLesson_name(), msg, "确定", "关闭",
                            0, avaDatesEntities.get(0).getDate_id(), avaDatesEntities.get(0).getCourse_id(),
                            avaDatesEntities.get(0).getPlatform_id(), avaDatesEntities.get(0).getTotal_segments(),
                            subscriber);
                }
            } else {
                ToastUtils5.show("暂无网络");
            }
        }
    }

    /**
     * 显示上一页
     */
    private void showPrevMonthPage() {
        // 初始化当前移动标志
        moveFlag = MoveFlag.NONE;
        // 移动到上一月
        moveToPrevMonth();

        // Only page 0 is re-initialised, to the new month with today's day passed in; page 1 keeps
        // its month. After a forward move that left pages at months 7 and 6, going back to 5 gives
        // pages 5 and 6.
        CalendarView old = calendarViews.get(0);
        CalendarView rightOld = calendarViews.get(1);
        old.initCalendar(year, month, CalendarDateUtils.getCurrentDay());
        if (message != null) {
            old.resetCalendarView(message);
            rightOld.resetCalendarView(message);
        }

        // 数据重新加载完成之后,更新左右日历
        calendarViews.set(0, old);
        calendarViews.set(1, rightOld);
        // A new adapter makes the ViewPager rebuild both pages from the updated list before page 0
        // is selected.
        viewPager.setAdapter(new CalendarPagerAdapter(calendarViews));
        viewPager.setCurrentItem(0);
        // Without a message, or under CALENDAR_NORMAL, the next-month button takes the main
        // colour; under CALENDAR_ORDER it turns yellow.
        if (message != null) {
            if ("CALENDAR_ORDER".equals(message.getStateType())) {
                highlightNextMonth(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            } else if ("CALENDAR_NORMAL".equals(message.getStateType())) {
                highlightNextMonth(ContextCompat.getColor(getContext(), R.color.calendar_main));
            }
        } else {
            highlightNextMonth(ContextCompat.getColor(getContext(), R.color.calendar_main));
        }

    }

    /**
     * 显示下一页
     */
    private void showNextMonthPage() {

        // 初始化当前移动标志
        moveFlag = MoveFlag.NONE;
        // 移动到下一月
        moveToNextMonth();

        CalendarView old = calendarViews.get(0);
        CalendarView rightOld = calendarViews.get(1);
        // After moveToNextMonth the next-month fields are already one past the shown month. If
        // month was 5, it becomes 6 and page 0 is set to 7. Page 1, set to month 6, becomes the
        // visible page at 904, so page 0 only holds a month past the one on screen.
        old.initCalendar(nextYear, nextMonth, 1);
        // Page 1 is set to day 1 of the month now shown.
        rightOld.initCalendar(year, month, 1);
        if (message != null) {
            rightOld.resetCalendarView(message);
            old.resetCalendarView(message);
        }

        // 数据重新加载完成之后,更新左右日历
        calendarViews.set(0, old);
        calendarViews.set(1, rightOld);

        // The adapter is replaced before selecting page 1, so the pager shows the rebuilt page.
        viewPager.setAdapter(new CalendarPagerAdapter(calendarViews));
        viewPager.setCurrentItem(1);
        if (message != null) {
            if ("CALENDAR_ORDER".equals(message.getStateType())) {
                highlightPreMonth(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            } else if ("CALENDAR_NORMAL".equals(message.getStateType())) {
                highlightPreMonth(ContextCompat.getColor(getContext(), R.color.calendar_main));
            }
        } else {

            highlightPreMonth(ContextCompat.getColor(getContext(), R.color.calendar_main));
        }

    }

    /**
     * 定位到某一天
     *
     * @param day
     */
    private void selectCenterDay(int day) {
        // Works on page 1 only, clearing its selected style before marking the given day.
        CalendarView calendarView = calendarViews.get(1);
        calendarView.resetSelectedStyle();
        calendarView.setCenterCalendarTapDay(day);
    }

    /**
     * 获取课程时段的文字:上午,下午或晚上
     *
     * @param avaDatesEntity
     * @return
     */
    private String getPeriodLabel(AvaDatesEntity avaDatesEntity) {
        // Maps period 0 to 晚上, 1 to 下午 and 2 to 上午; any other code gives an empty string, so the
        // prompt then carries no period.
        String period = "";
        if (avaDatesEntity.getPeriod() == 0) {
            period = "晚上";
        } else if (avaDatesEntity.getPeriod() == 1) {
            period = "下午";
        } else if (avaDatesEntity.getPeriod() == 2) {
            period = "上午";
        }
        return period;
    }

    public void releaseCalendarViews() {
        // Unregisters each page from the bus; null pages are skipped, and a null or empty list
        // does nothing.
        if (ListUtils4.isEmpty(calendarViews)) {
            return;
        }
        for (CalendarView view : calendarViews) {
            if (view != null) {
                view.unregisterBus();
            }
        }
    }
}
