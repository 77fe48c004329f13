/*
 * Bundles a lesson with a residue string and a course id so a receiver can locate the course and
 * lesson to update in the tree; every field is null until set, and nothing here parses or checks
 * them.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

public class RefreshTreeMessage {
    public LiveLessonsEntity liveLessonsEntity;
    public String residue;
    public String courseId;

    public LiveLessonsEntity getLiveLessonsEntity() {
        return liveLessonsEntity;
    }

    public void setLiveLessonsEntity(LiveLessonsEntity liveLessonsEntity) {
        this.liveLessonsEntity = liveLessonsEntity;
    }

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
