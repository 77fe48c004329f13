/*
 * Plain data holder with nine String fields and no logic. Each field is public and also has a
 * getter and a setter, so both paths reach the same value. Every field starts as null. Nothing
 * here validates, parses or combines the ids, so callers must give any meaning to the text.
 */
package com.pelvavex.module_playback.bean;

public class KaiXueBean {
    /**
     * Each id is kept as text, not a number, so leading zeros or non-numeric values pass through
     * unchanged.
     */
    public String id;
    public String course_id;
    public String class_id;
    public String lesson_id;
    public String curriculum_id;
    public String cid_id;
    public String client_type;
    /**
     * extend is free text here; no format is checked or assumed by this class.
     */
    public String extend;
    public String knobble_id;

    public String getId() {
        return id;
    }

    public String getKnobble_id() {
        return knobble_id;
    }

    public void setKnobble_id(String knobble_id) {
        this.knobble_id = knobble_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public void setCurriculum_id(String curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public String getCid_id() {
        return cid_id;
    }

    public void setCid_id(String cid_id) {
        this.cid_id = cid_id;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }


}
