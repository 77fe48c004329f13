// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarType;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A month or week page of day cells (weeks start on Sunday) drawn by a {@link CalendarPainter}.
 * A tap selects a day, a horizontal swipe turns the page.
 */
public abstract class BaseCalendar extends View {
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnClickDisableDateListener onClickDisableDateListener;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private final GestureDetector gestureDetector;
    /** Any date inside the page shown. */
    protected LocalDate pivotDate = new LocalDate();
    private boolean initialized;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedDates.add(new LocalDate());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                List<LocalDate> dates = pageDates();
                int col = (int) (e.getX() / (getWidth() / 7f));
                int row = (int) (e.getY() / rowHeight());
                int index = row * 7 + Math.min(col, 6);
                if (index >= 0 && index < dates.size()) {
                    LocalDate date = dates.get(index);
                    boolean samePage = !isOtherPage(date);
                    select(date, samePage ? DateChangeBehavior.CLICK : DateChangeBehavior.CLICK_PAGE);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    turnPage(vx < 0 ? 1 : -1);
                    return true;
                }
                return onVerticalFling(vy);
            }
        });
    }

    protected boolean onVerticalFling(float vy) {
        return false;
    }

    public abstract CalendarType getCalendarType();

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        onClickDisableDateListener = listener;
    }

    public List<LocalDate> getTotalCheckedDateList() {
        return checkedDates;
    }

    /** Redraws the cells, e.g. after the painter's data changed. */
    public void notifyCalendar() {
        invalidate();
    }

    public void toToday() {
        select(new LocalDate(), DateChangeBehavior.API);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        checkedDates.clear();
        checkedDates.add(date);
        pivotDate = date;
        requestLayout();
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChanged(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    private void turnPage(int direction) {
        LocalDate target = getCalendarType() == CalendarType.MONTH
                ? pivotDate.plusMonths(direction).withDayOfMonth(1) : pivotDate.plusWeeks(direction);
        select(target, DateChangeBehavior.PAGE);
    }

    private LocalDate firstCell() {
        LocalDate start = getCalendarType() == CalendarType.MONTH ? pivotDate.withDayOfMonth(1) : pivotDate;
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    /** The dates of the page shown, row by row. */
    protected List<LocalDate> pageDates() {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate date = firstCell();
        if (getCalendarType() == CalendarType.WEEK) {
            for (int i = 0; i < 7; i++) {
                dates.add(date.plusDays(i));
            }
            return dates;
        }
        LocalDate end = pivotDate.dayOfMonth().withMaximumValue();
        while (!date.isAfter(end) || dates.size() % 7 != 0) {
            dates.add(date);
            date = date.plusDays(1);
        }
        return dates;
    }

    private boolean isOtherPage(LocalDate date) {
        return getCalendarType() == CalendarType.MONTH && date.getMonthOfYear() != pivotDate.getMonthOfYear();
    }

    protected float rowHeight() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = pageDates().size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * rowHeight()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            select(checkedDates.get(0), DateChangeBehavior.INITIALIZE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        List<LocalDate> dates = pageDates();
        float cellWidth = getWidth() / 7f;
        LocalDate today = new LocalDate();
        RectF rect = new RectF();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            rect.set(i % 7 * cellWidth, i / 7 * rowHeight(), (i % 7 + 1) * cellWidth, (i / 7 + 1) * rowHeight());
            if (date.equals(today)) {
                calendarPainter.onDrawToday(canvas, rect, date, checkedDates);
            } else if (isOtherPage(date)) {
                calendarPainter.onDrawLastOrNextMonth(canvas, rect, date, checkedDates);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, rect, date, checkedDates);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
