/*
 * Holds the string identifiers for a lesson context: course, class, curriculum, knobble, lesson
 * and class-lesson, plus an extend value. There is a public field, a getter and a setter for each.
 * All fields start as null until set, and no value is checked or converted.
 */
package com.pelvavex.livingroom.bean;

/**
 * Field names keep underscores, so any name-based mapping uses keys such as course_id directly.
 */
public class LessonParamsBean {

    /**
     * Holds a free-form string passed through unchanged.
     */
    public String extend;
    public String course_id;
    public String class_id;
    public String curriculum_id;
    public String knobble_id;
    public String lesson_id;
    /**
     * Kept separate from lesson_id and class_id; the class does not link the three values.
     */
    public String class_lession_id;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_lession_id() {
        return class_lession_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public String getExtend() {
        return extend;
    }

    public String getKnobble_id() {
        return knobble_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_lession_id(String class_lession_id) {
        this.class_lession_id = class_lession_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCurriculum_id(String curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setKnobble_id(String knobble_id) {
        this.knobble_id = knobble_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }
}
