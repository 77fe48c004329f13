/*
 * Describes an answer record to save: record, user, exam and origin ids, an int final flag, an
 * upload time, a channel code and a list of question entries. Each field has a plain getter and
 * setter.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;

public class SaveRecordBean {

    /**
     * is_final is an int rather than a boolean, so it reads as 0 until set.
     */
    public int is_final;
    public int orgin;
    public String orgin_id;
    public String record_id;
    public long upload_time;
    public String user_id;
    public String exam_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Set to 1 when the object is built, so the Android code from the comment is used unless
     * setChannel changes it. The field sits below its accessors, but field initialisers run at
     * construction regardless of where they appear.
     */
    public int channel = 1;//(渠道，1-安卓，2-IOS，3-PC 4-wap, 5-微信小程序,6申论批改)'

    /**
     * Null until setQuestions is called; each entry is a SaveRecordQuestionBean.
     */
    public ArrayList<SaveRecordQuestionBean> questions;

    public int getIs_final() {
        return is_final;
    }

    public int getOrgin() {
        return orgin;
    }

    public String getOrgin_id() {
        return orgin_id;
    }

    public ArrayList<SaveRecordQuestionBean> getQuestions() {
        return questions;
    }

    public String getRecord_id() {
        return record_id;
    }

    public long getUpload_time() {
        return upload_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setIs_final(int is_final) {
        this.is_final = is_final;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public void setOrgin_id(String orgin_id) {
        this.orgin_id = orgin_id;
    }

    public void setQuestions(ArrayList<SaveRecordQuestionBean> questions) {
        this.questions = questions;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUpload_time(long upload_time) {
        this.upload_time = upload_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
