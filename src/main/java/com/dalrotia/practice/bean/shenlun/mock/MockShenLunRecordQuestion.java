/*
 * Serializable bean for one question inside a record, holding the answer parts, an answer video
 * reference, timing, numbering and several int markers. Its getters and setters only read and
 * write the public fields.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import com.dalrotia.practice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MockShenLunRecordQuestion  implements Serializable{
    /**
     * duration is a long here, while the analysis beans keep duration as an int, so copying it
     * across needs a narrowing cast.
     */
    public long duration;
    /**
     * type, is_signed, allow_correct and is_hf are ints that default to 0 and are not interpreted
     * here.
     */
    public int type ;
    /**
     * Java serialization of this bean also writes these BaseBean elements, so their runtime class
     * must be serializable, or writing fails with NotSerializableException.
     */
    public List<BaseBean> user_answer;
    public int is_signed;
    public int allow_correct;
    public String question_id;
    public String user_answer_video;
    /**
     * question_number is stored separately from question_id, and nothing here keeps the two
     * consistent.
     */
    public int question_number;
    public int is_hf;

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public List<BaseBean> getUser_answer() {
        return user_answer;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public int getAllow_correct() {
        return allow_correct;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getUser_answer_video() {
        return user_answer_video;
    }

    public int getQuestion_number() {
        return question_number;
    }

    public int getIs_hf() {
        return is_hf;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_answer(List<BaseBean> user_answer) {
        this.user_answer = user_answer;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setAllow_correct(int allow_correct) {
        this.allow_correct = allow_correct;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setUser_answer_video(String user_answer_video) {
        this.user_answer_video = user_answer_video;
    }

    public void setQuestion_number(int question_number) {
        this.question_number = question_number;
    }

    public void setIs_hf(int is_hf) {
        this.is_hf = is_hf;
    }
}
