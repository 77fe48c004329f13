// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChanged(CalendarState calendarState);
}
