// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CalendarType;
import com.necer.listener.OnCalendarStateChangedListener;

/** Month calendar that folds to its selected week on an upward fling and unfolds on a downward one. */
public class Miui10Calendar extends BaseCalendar {
    private CalendarState calendarState = CalendarState.MONTH;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CalendarType getCalendarType() {
        return calendarState == CalendarState.MONTH ? CalendarType.MONTH : CalendarType.WEEK;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    @Override
    protected boolean onVerticalFling(float vy) {
        CalendarState state = vy < 0 ? CalendarState.WEEK : CalendarState.MONTH;
        if (state != calendarState) {
            calendarState = state;
            requestLayout();
            invalidate();
            if (onCalendarStateChangedListener != null) {
                onCalendarStateChangedListener.onCalendarStateChanged(state);
            }
        }
        return true;
    }
}
