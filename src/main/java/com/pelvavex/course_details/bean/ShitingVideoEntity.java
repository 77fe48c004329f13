/*
 * Carries the course id, package flag, lesson id and recorded flag passed along for a trial
 * viewing. It is Serializable, so it can travel between screens as an extra.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * 试看的时候转递参数
 */

public class ShitingVideoEntity implements Serializable {
    /**
     * The three values the constructor takes are the ones the trial view needs from its caller.
     */
    public String course_id;
    //course_package课程包
    public String in_pack;
    public String lesson_id;

    /**
     * Not set by the constructor, so it stays null until setIs_recorded is called.
     */
    public String is_recorded;

    /**
     * Fills course_id, in_pack and lesson_id only.
     */
    public ShitingVideoEntity(String course_id, String in_pack, String lesson_id) {
        this.course_id = course_id;
        this.in_pack = in_pack;
        this.lesson_id = lesson_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getIn_pack() {
        return in_pack;
    }

    public String getIs_recorded() {
        return is_recorded;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setIn_pack(String in_pack) {
        this.in_pack = in_pack;
    }

    public void setIs_recorded(String is_recorded) {
        this.is_recorded = is_recorded;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    @Override
    public String toString() {
        return "ShitingVideoEntity{" +
                "course_id='" + course_id + '\'' +
                ", in_pack='" + in_pack + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", is_recorded='" + is_recorded + '\'' +
                '}';
    }
}
