/*
 * Draws one month as positioned day cells inside calendarLayout, each tagged with its day number
 * so later restyling can find it by tag. initCalendar fixes year and month and draws an empty
 * grid. Each LiveLessonsMessage posted on the default EventBus then redraws it with per-day lesson
 * counts and colours chosen by the message's state type. A tap clears the previous selection's
 * style, highlights the tapped cell and stores the listener's index in selectState. NameValue
 * events reset the selected cell's style, and unregisterBus detaches the view from the bus it
 * joined in its constructor.
 */
package com.dalrotia.onlinesdkold.oldline.calendar;

import static java.lang.Math.abs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CalendarDateUtils;
import unnamed.ListUtils4;
import unnamed.NameValue;
import unnamed.StringUtils2;

public class CalendarView extends RelativeLayout{
    public LiveLessonsEntity liveLessonsEntity;
    /**
     * State type of the last rendered message; the restyling methods compare it with the
     * CALENDAR_ORDER and CALENDAR_NORMAL literals to pick yellow or blue styling.
     */
    public String stateType;
    public OnPreOrNextMonthTapListener preOrNextMonthTapListener;
    public String TAG = CalendarView.class.getSimpleName();
    public final static String ACTION_REFRESH = "refresh";
    public final static String ACTION_NO_REFRESH = "no_refresh";
    /**
     * The literals compared in this class equal these values; STATE_EVENT as a NameValue name sets
     * selectState to 8.
     */
    public static final String STATE_NORMAL = "NORMAL";
    public static final String STATE_CALENDAR_ORDER = "CALENDAR_ORDER";
    public static final String STATE_CALENDAR_NORMAL = "CALENDAR_NORMAL";
    public static final String STATE_EVENT = "EVENT";

    public interface OnPreOrNextMonthTapListener {
        void onPreMonthTap(int index);
        void onNextMonthTap(int index);
    }

    public interface OnViewVisibilityListener {
        int getDayIndex(View view);
    }

    public void setOnViewVisibilityListener(
            OnViewVisibilityListener viewVisibilityListener) {
        this.viewVisibilityListener = viewVisibilityListener;
    }

    public OnPreOrNextMonthTapListener getOnPreOrNextMonthTapListener() {
        return preOrNextMonthTapListener;
    }

    public CalendarView.OnViewVisibilityListener viewVisibilityListener;

    /**
     * Starts at -1; only 0 lets setCenterCalendarTapDay and highlightToday skip restyling an
     * already selected day, and a STATE_EVENT message sets 8 so that skip no longer applies.
     */
    public int selectState = -1;
    public RelativeLayout calendarLayout;
    public LayoutInflater inflater;

    public int year, month;
    public int selectedDay;    // selected day when user touches the calendar
    public int prevYear, prevMonth;    // info of previous month
    public int nextYear, nextMonth;    // info of next month
    /**
     * Day number captured once at construction and compared with each cell's day while rendering.
     */
    public int today;

    public void setOnPreOrNextMonthTapListener(OnPreOrNextMonthTapListener preOrNextMonthTapListener) {
        this.preOrNextMonthTapListener = preOrNextMonthTapListener;
    }

    /* vars for define the layout of a month */
    public int cellWidth, cellHeight;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.calendar_view, this);
        // Registering here makes the view receive LiveLessonsMessage and NameValue events at once;
        // the default bus keeps it until unregisterBus is called.
        EventBus.getDefault().register(this);

        calendarLayout = (RelativeLayout) v.findViewById(R.id.calendar_layout);
        today = CalendarDateUtils.getToday();

        // calculate screen size
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // calculate cell width & height according to screen size
        cellWidth = width / 9;
        cellHeight =width/7;
    }

    /**
     * Derives the neighbouring months with wrap-around, e.g. month 1 gives prevMonth 12 of year -
     * 1, and month 12 gives nextMonth 1 of year + 1.
     */
    private void updatePrevNextMonth() {
        // sync previous month's year & month
        prevMonth = month - 1;
        prevYear = year;
        if (prevMonth == 0) {
            prevMonth = 12;
            --prevYear;
        }

        // sync next month's year & month
        nextMonth = month + 1;
        nextYear = year;
        if (nextMonth == 13) {
            nextMonth = 1;
            ++nextYear;
        }
    }

    public  void unregisterBus (){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * White text on a yellow circle in CALENDAR_ORDER or a blue circle in CALENDAR_NORMAL; other
     * state types get only white text. The day must be a cell of this month, since the tag lookup
     * feeds straight into findViewById.
     */
    public void setCenterCalendarTapDay(int selectedDay){
        if (selectState == 0 && this.selectedDay == selectedDay){
            return;
        }
        //更新选择
        this.selectedDay = selectedDay;
        TextView monthTextView = (TextView) ((RelativeLayout) calendarLayout.findViewWithTag(this.selectedDay)).findViewById(R.id.num_tv);
        // 设置选择后的样式
        monthTextView.setTextColor(Color.WHITE);

        if ("CALENDAR_ORDER".equals(stateType)){
            monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.cirlce_calendar_yellow));
        }else if ("CALENDAR_NORMAL".equals(stateType)){
            monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.cirlce_calendar_blue));
        }
    }
    /**
     * Same styling as setCenterCalendarTapDay for today's cell, whose text 今天 the click handler
     * cannot parse; today must fall in the displayed month.
     */
    public void highlightToday() {
        // only highlight when not highlighted
        if (selectState == 0 && this.selectedDay == CalendarDateUtils.getToday()) {
            return;
        }
        // set style
        selectedDay = CalendarDateUtils.getToday();
        RelativeLayout day = (RelativeLayout) calendarLayout.findViewWithTag(CalendarDateUtils.getToday());
        TextView monthTextView = (TextView) day.findViewById(R.id.num_tv);
        monthTextView.setTextColor(Color.WHITE);
        if ("CALENDAR_ORDER".equals(stateType)){
            monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.cirlce_calendar_yellow));
        }else if ("CALENDAR_NORMAL".equals(stateType)){
            monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.cirlce_calendar_blue));
        }
    }

    /**
     * Every registered calendar handles the same NameValue, each restoring its own selectedDay
     * cell: red 今天 for today in the current month, otherwise yellow in CALENDAR_ORDER and black
     * elsewhere, on a white circle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearLastSelectedStyle(NameValue msg) {
        if (msg.getName().equals(STATE_EVENT)){
            selectState = 8;
        }
        RelativeLayout day = (RelativeLayout) calendarLayout.findViewWithTag(selectedDay);
        TextView monthTextView = (TextView) day.findViewById(R.id.num_tv);
        //重新请求后把数字颜色置成黑色，再根据stutus改
        if (msg.getValue().equals(ACTION_REFRESH)){
            monthTextView.setTextColor(Color.BLACK);
        }
        if ("今天".equals(monthTextView.getText().toString()) && month == CalendarDateUtils.getCurrentMonth() && year == CalendarDateUtils.getCurrentYear() ){
            monthTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
            monthTextView.setText("今天");
        }else {
            if (stateType != null && stateType.equals("CALENDAR_ORDER")){
                monthTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.calendar_yellow));
            }else {
                monthTextView.setTextColor(Color.BLACK);
            }
        }
        monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_calendar_white));

    }

    /**
     * Run first on each tap to undo the previous selection; the 今天 check comes after the colour so
     * today's cell ends up red.
     */
    public void resetSelectedStyle() {
        RelativeLayout day = (RelativeLayout) calendarLayout.findViewWithTag(selectedDay);
        TextView monthTextView = (TextView) day.findViewById(R.id.num_tv);
        if (stateType != null && stateType.equals("CALENDAR_ORDER")){
            monthTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.calendar_yellow));
        }else {
            monthTextView.setTextColor(Color.BLACK);   //点击的时候置为黑色
        }
        monthTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_calendar_white));
        if ("今天".equals(monthTextView.getText().toString()) && month == CalendarDateUtils.getCurrentMonth() && year == CalendarDateUtils.getCurrentYear() ){
            monthTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
            monthTextView.setText("今天");
        }
    }

    /**
     * Sets the month shown and the initial selectedDay, syncs the neighbouring months, then draws
     * once so cells exist before any lesson data is posted.
     */
    public void initCalendar(int year, int month, int selectedDay) {
        this.year = year;
        this.month = month;
        this.selectedDay = selectedDay;
        updatePrevNextMonth();
        // render the month without any lesson data
        LiveLessonsMessage message = new LiveLessonsMessage();
        message.setLiveLessonsEntity(new LiveLessonsEntity());
        // With no lesson text every cell is greyed, then CALENDAR_NORMAL turns later days of the
        // current month and adjacent months black.
        message.setStateType("CALENDAR_NORMAL");
        resetCalendarView(message);
    }

    /**
     * Because this subscribes on the main thread, one posted message redraws all registered
     * calendars, each for its own year and month but with the shared entity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetCalendarView(LiveLessonsMessage message) {
        this.liveLessonsEntity = message.getLiveLessonsEntity();
        stateType = message.getStateType();
        // Dropping the old cells keeps each day tag unique, so findViewWithTag finds the cell of
        // the current render.
        calendarLayout.removeAllViewsInLayout();

        // get this month's days and weekday
        int daysInPreMonth = CalendarDateUtils.getDaysInMonth(prevYear, prevMonth);
        int daysInThisMonth = CalendarDateUtils.getDaysInMonth(year, month);
        int dayOffset = CalendarDateUtils.getFirstDayOffset(year, month);
        // insert days in this month
        for (int i = dayOffset; i < daysInThisMonth + dayOffset; i++) {
            int day = i - dayOffset + 1;
            RelativeLayout dayCell = (RelativeLayout) inflater.inflate(
                    R.layout.item_calendar, null);
            //日期
            dayCell.setTag(day);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
            // Columns are spaced by cellHeight and rows by cellWidth: on a 1080-pixel-wide screen
            // cellWidth is 120 and cellHeight 154, so slot 9 lands at left 308, top 120.
            params.leftMargin = cellHeight * (i % 7);
            params.topMargin = cellWidth * (i / 7);
            calendarLayout.addView(dayCell, params);
            TextView monthTextView = (TextView) dayCell.findViewById(R.id.num_tv);
            monthTextView.setText("" + day);

            TextView detailTextView = (TextView) dayCell.findViewById(R.id.detail_tv);
            //底部文字
            try {
                //有几个课，就是几个安排和预约
                String dayM = "";
                String mMonth = "";
                if (month < 10) {
                    mMonth = "0" + month;
                } else {
                    mMonth = String.valueOf(month);
                }
                if (day < 10) {
                    dayM = "0" + day;
                } else {
                    dayM = String.valueOf(day);
                }
                int count = 0;
                // Each matching top-level date and each matching date in its nested avaList adds
                // one, so a day listed at both levels counts twice.
                if (liveLessonsEntity.getAva_dates() != null && liveLessonsEntity.getAva_dates().size() > 0) {
                    List<AvaDatesEntity> avaDatesEntityList = liveLessonsEntity.getAva_dates();
                    for (int j = 0; j < avaDatesEntityList.size(); j++) {
                        AvaDatesEntity avaDatesEntity = avaDatesEntityList.get(j);
                        String da = avaDatesEntity.getDate();
                        if (da.equals(year + "-" + mMonth + "-" + dayM)) {
                            count++;
                        }
                        List<AvaDatesEntity> avaListBean = avaDatesEntity.getAvaList();
                        if (!ListUtils4.isEmpty(avaListBean)) {
                            for (int k = 0; k < avaListBean.size(); k++) {
                                AvaDatesEntity avaListBeanInt = avaListBean.get(k);
                                String datnn = avaListBeanInt.getDate();
                                if (datnn.equals(year + "-" + mMonth + "-" + dayM)) {
                                    count++;
                                }
                            }
                        }
                    }
                    // A zero count, or a state type other than these two, leaves the detail text
                    // empty, which later makes the cell unclickable.
                    if (count > 0) {
                        if ("CALENDAR_ORDER".equals(message.getStateType())) {
                            detailTextView.setText(count+"个安排");
                        } else if ("CALENDAR_NORMAL".equals(message.getStateType())) {
                            detailTextView.setText(count+"个预约");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clearing first lets the tag lookup still use the previous selectedDay before the
            // highlight methods overwrite it.
            dayCell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清除上次选择的样式
                    resetSelectedStyle();
                    TextView tvtemp =(TextView) v.findViewById(R.id.num_tv);
                    //设置本次选择的样式
                    if ("今天".equals(tvtemp.getText().toString())){
                        highlightToday();
                    }else {
                        setCenterCalendarTapDay(Integer.parseInt(tvtemp.getText().toString()));
                    }
                    // the listener decides the new select state
                    if (viewVisibilityListener != null) {
                        selectState = viewVisibilityListener.getDayIndex(v);
                    }
                }
            });
            // setOnClickListener above makes the cell clickable, so disabling must come after it;
            // a day without lesson text is greyed and ignores taps.
            if (!StringUtils2.isNotEmpty(detailTextView.getText().toString())) {
                dayCell.setClickable(false);
                detailTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_default_no_order));
                monthTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_default_no_order));
            }
            //对今天做颜色设置
            if (today == day && month == CalendarDateUtils.getCurrentMonth() && year == CalendarDateUtils.getCurrentYear()) {
                monthTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
                monthTextView.setText("今天");
            }
            // Month distance uses year * 12 + month, so month 1 viewed while the current month is
            // 12 of the previous year gives 1. Future days of the current month and every day of
            // an adjacent month turn yellow, even on cells already greyed and unclickable.
            if ("CALENDAR_ORDER".equals(message.getStateType()) && today < day && month == CalendarDateUtils.getCurrentMonth() && year == CalendarDateUtils.getCurrentYear()
                    || "CALENDAR_ORDER".equals(message.getStateType()) && abs(year * 12 + month - (CalendarDateUtils.getCurrentYear() * 12 + CalendarDateUtils.getCurrentMonth())) == 1) {
                detailTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
                monthTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_yellow));
            }
            // Same day selection as above for CALENDAR_NORMAL, but black; past days of the current
            // month and further months keep their earlier colour.
            if ("CALENDAR_NORMAL".equals(message.getStateType()) && today < day && month == CalendarDateUtils.getCurrentMonth() && year == CalendarDateUtils.getCurrentYear()
                    || "CALENDAR_NORMAL".equals(message.getStateType()) && abs(year * 12 + month - (CalendarDateUtils.getCurrentYear() * 12 + CalendarDateUtils.getCurrentMonth())) == 1) {
                detailTextView.setTextColor(Color.BLACK);
                monthTextView.setTextColor(Color.BLACK);
            }
        }
    }

}
