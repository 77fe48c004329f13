/*
 * Carries the data for an answer-sheet image upload: a list of sheet paths, a channel int, two
 * origin strings and the question, record and user ids. Every field is public with a matching
 * getter and setter, and the class is Serializable, so one instance can be passed whole.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import java.io.Serializable;
import java.util.List;

public class UploadSubjectiveImageBean implements Serializable {
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it show
     * up in this object.
     */
    public List<String> answer_sheet_path;
    /**
     * Primitive int, so it is 0 until set.
     */
    public int channel;
    /**
     * The name orgin is kept as written, and its getter and setter use the same spelling. It is a
     * separate field from origin_id.
     */
    public String orgin;
    public String origin_id;
    public String question_id;
    public String record_id;
    public String user_id;


    public List<String> getAnswer_sheet_path() {
        return answer_sheet_path;
    }

    public int getChannel() {
        return channel;
    }

    public String getOrgin() {
        return orgin;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAnswer_sheet_path(List<String> answer_sheet_path) {
        this.answer_sheet_path = answer_sheet_path;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOrgin(String orgin) {
        this.orgin = orgin;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
