// Stand-in for CalendarView (com.haibin.calendarview), not served by Maven Central: only the members this app calls.
package com.haibin.calendarview;

/** The calendar widget; the app only names its listener types. */
public class CalendarView {
    public interface OnCalendarSelectListener {
    }

    public interface OnCalendarInterceptListener {
    }

    public interface OnYearChangeListener {
    }

    public interface OnCalendarLongClickListener {
    }
}
