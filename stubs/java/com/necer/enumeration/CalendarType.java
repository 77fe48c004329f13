// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.enumeration;

public enum CalendarType { WEEK, MONTH }
