/*
 * Plain data holder for one day's live lessons and a timestamp, readable both as public fields and
 * through its getters and setters.
 */
package com.dalrotia.onlinesdk.course.live.bean;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.util.List;

public class DayLiveLesson {
    public List<Lesson> list;
    public long timestamp;

    public List<Lesson> getList() {
        return list;
    }

    public void setList(List<Lesson> list) {
        this.list = list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
