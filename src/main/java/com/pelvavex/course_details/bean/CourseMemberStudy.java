/*
 * Holds four string values, finish_rate, learn_time, class_rank and live_rate, each in a public
 * field with a matching getter and setter that read or write it directly. CourseDataEntity keeps
 * one of these in course_member_study.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because CourseDataEntity holds it and is itself serialized. With no
 * serialVersionUID, changing the fields changes the derived stream identity.
 */
public class CourseMemberStudy implements Serializable {

    /**
     * Rates and ranks are strings, so any numeric use must parse them and handle null first.
     */
    public String finish_rate;
    public String learn_time;
    public String class_rank;
    public String live_rate;

    public String getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(String finish_rate) {
        this.finish_rate = finish_rate;
    }

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public String getClass_rank() {
        return class_rank;
    }

    public void setClass_rank(String class_rank) {
        this.class_rank = class_rank;
    }

    public String getLive_rate() {
        return live_rate;
    }

    public void setLive_rate(String live_rate) {
        this.live_rate = live_rate;
    }

    @Override
    public String toString() {
        // Prints all four fields in single quotes, and a null one appears as 'null'.
        return "CourseMemberStudy{" +
                "finish_rate='" + finish_rate + '\'' +
                ", learn_time='" + learn_time + '\'' +
                ", class_rank='" + class_rank + '\'' +
                ", live_rate='" + live_rate + '\'' +
                '}';
    }
}
