/*
 * A course used for study-log filtering; two entries count as equal when their courseId matches.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.Objects;

/**
 * 学习情况筛选用的课程（按课程编号去重）
 */
public class UniqLiveLog {
    public String courseId;
    public String courseName;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    @Override
    public boolean equals(Object o) {
        // Names are ignored, so entries with the same id but different names are equal, and two
        // null ids are equal.
        return o instanceof UniqLiveLog && Objects.equals(courseId, ((UniqLiveLog) o).courseId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(courseId);
    }
}
