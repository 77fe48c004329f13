/*
 * Holds the identifiers and answer sheet path for one answer card image upload as public fields
 * with plain accessors. It implements Serializable, and every field is a String or an int, so no
 * other type needs to be serializable to write an instance with Java object serialization.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

public class UploadAnswerCardImageBean implements Serializable {
    public String answer_sheet_path;
    public int channel;
    public String exam_id;
    //业务标识
    public String orgin;
    public String origin_id;
    public String record_id;
    public String user_id;

    public String getAnswer_sheet_path() {
        return answer_sheet_path;
    }

    public int getChannel() {
        return channel;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getOrigin() {
        return orgin;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAnswer_sheet_path(String answer_sheet_path) {
        this.answer_sheet_path = answer_sheet_path;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setOrigin(String orgin) {
        this.orgin = orgin;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
