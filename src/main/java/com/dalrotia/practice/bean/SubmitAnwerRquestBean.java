/*
 * Holds the fields of one answer submission as public mutable fields with matching getters and
 * setters, so a caller may read or write either the field or the accessor and both touch the same
 * storage. Nothing is checked or converted: the int fields start at 0 and the String and list
 * fields at null until assigned.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class SubmitAnwerRquestBean {
    public String exam_id;
    public String orgin_id;
    public int orgin;
    public String record_id;
    public int behaviour;
    public int channel;
    public String user_id;
    /**
     * The setter stores the list reference it is given, so later changes the caller makes to that
     * list show through this object.
     */
    public List<AnswerAnalysis> questions;

    public int getBehaviour() {
        return behaviour;
    }

    public int getChannel() {
        return channel;
    }

    public String getExam_id() {
        return exam_id;
    }

    public int getOrgin() {
        return orgin;
    }

    public String getOrgin_id() {
        return orgin_id;
    }

    public List<AnswerAnalysis> getQuestions() {
        return questions;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBehaviour(int behaviour) {
        this.behaviour = behaviour;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public void setOrgin_id(String orgin_id) {
        this.orgin_id = orgin_id;
    }

    public void setQuestions(List<AnswerAnalysis> questions) {
        this.questions = questions;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
