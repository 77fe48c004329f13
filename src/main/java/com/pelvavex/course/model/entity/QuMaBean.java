package com.pelvavex.course.model.entity;

/**
 * The ids in a 趣码 (platform 28) videoId / cid JSON.
 */
public class QuMaBean {

    private String course_id;
    private String lesson_id;
    private String sid;

    public String getCourse_id() {
        return course_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getSid() {
        return sid;
    }
}
