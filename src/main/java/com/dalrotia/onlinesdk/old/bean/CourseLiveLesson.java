/*
 * Wraps the course_outline list of NewCourse entries, exposed only through a getter.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.List;

/**
 * 直播课列表
 */
public class CourseLiveLesson {
    public List<NewCourse> course_outline;

    public List<NewCourse> getCourse_outline() {
        return course_outline;
    }

}
