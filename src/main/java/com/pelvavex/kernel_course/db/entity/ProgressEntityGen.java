/*
 * A plain holder for one progress record with a getter and setter per field. time is kept as text.
 * The no-argument constructor leaves the strings null and isFinish false.
 */
package com.pelvavex.kernel_course.db.entity;

/**
 * How far a lesson video has been watched.
 */
public class ProgressEntityGen {

    private String id;
    private String cidId;
    private String courseId;
    private String time;
    private boolean isFinish;

    public ProgressEntityGen() {
    }

    /**
     * Takes the fields in their declared order. The four String parameters are adjacent, so a
     * swapped id, cidId, courseId or time would compile unnoticed.
     */
    public ProgressEntityGen(String id, String cidId, String courseId, String time, boolean isFinish) {
        this.id = id;
        this.cidId = cidId;
        this.courseId = courseId;
        this.time = time;
        this.isFinish = isFinish;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCidId() {
        return cidId;
    }

    public void setCidId(String cidId) {
        this.cidId = cidId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Named getIsFinish to match the isFinish field.
     */
    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
