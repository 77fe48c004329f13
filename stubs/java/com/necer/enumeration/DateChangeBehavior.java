// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.enumeration;

/** What moved the selected date: first show, a tap, a page swipe, a tap on another month's day, or code. */
public enum DateChangeBehavior { INITIALIZE, CLICK, PAGE, CLICK_PAGE, API }
