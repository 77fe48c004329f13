// Stand-in for CalendarView (com.haibin.calendarview), not served by Maven Central: only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;

/** One day of the calendar. */
public class Calendar implements Serializable {
    /**
     * No equals here, so equal dates compare unequal, unlike CalendarView, which compares year,
     * month and day.
     */
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean weekend;
    private boolean currentDay;
    private String lunar;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }
}
