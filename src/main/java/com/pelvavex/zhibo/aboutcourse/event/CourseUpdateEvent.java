package com.pelvavex.zhibo.aboutcourse.event;

import com.pelvavex.course_details.bean.CourseMuluLessonsBean;

/**
 * Posted when the course shown changes; carries the lesson to show, or null for the whole list.
 */
public class CourseUpdateEvent {
    public CourseMuluLessonsBean bean;

    public CourseUpdateEvent(CourseMuluLessonsBean bean) {
        this.bean = bean;
    }

    public CourseMuluLessonsBean getBean() {
        return bean;
    }
}
