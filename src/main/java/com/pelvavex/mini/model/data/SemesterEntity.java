package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A semester of a course the user can pick: its dates, the label shown for it, and the subjects it
 * holds.
 */
public class SemesterEntity implements Serializable {
    private long startTime;
    private long endTime;
    private String semester;
    private List<CourseSubjectEntity> userCourseMapList;

    public SemesterEntity() {
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public List<CourseSubjectEntity> getUserCourseMapList() {
        return userCourseMapList;
    }
}
