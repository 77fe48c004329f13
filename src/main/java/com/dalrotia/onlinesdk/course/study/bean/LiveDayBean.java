/*
 * Wraps the calendar list of DayLiveLesson entries and exposes it through one getter, with no
 * setter.
 */
package com.dalrotia.onlinesdk.course.study.bean;

import com.dalrotia.onlinesdk.course.live.bean.DayLiveLesson;

import java.util.ArrayList;

public class LiveDayBean {

    public ArrayList<DayLiveLesson> calendar;

    public ArrayList<DayLiveLesson> getCalendar() {
        return calendar;
    }
}
