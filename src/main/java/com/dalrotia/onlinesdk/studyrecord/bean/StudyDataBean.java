/*
 * Holds the course list of a study-data response in a public field with a plain getter and setter;
 * the list stays null until set.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import java.util.List;

public class StudyDataBean {

    public List<StydyDataCourseBean> course;

    public List<StydyDataCourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<StydyDataCourseBean> course) {
        this.course = course;
    }
}
