/*
 * Wraps the list of courses, each of which carries its own lessons and slots; the list is null
 * until set.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

import java.util.List;

public class MyLiveCourseEntity {
    public List<LiveCourseEntity> live_courses;

    public List<LiveCourseEntity> getLive_courses() {
        return live_courses;
    }

    public void setLive_courses(List<LiveCourseEntity> live_courses) {
        this.live_courses = live_courses;
    }
}
