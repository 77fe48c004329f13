// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarType;

public class WeekCalendar extends BaseCalendar {
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
