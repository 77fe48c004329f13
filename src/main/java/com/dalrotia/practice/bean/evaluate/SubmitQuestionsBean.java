/*
 * One question's scoring entry: id, number, signed flag, question score and user score, each a
 * public field with a plain getter and setter.
 */
package com.dalrotia.practice.bean.evaluate;

public class SubmitQuestionsBean {

    public String question_id;
    /**
     * A String here, while ZhuGuanTiRecordBean.QuestionsBean stores question_number as an int, so
     * copying between the two needs conversion.
     */
    public String question_number;
    public int is_signed;
    /**
     * Both scores are Strings, so totals must be computed from parsed text.
     */
    public String question_score;
    public String user_score;

    public int getIs_signed() {
        return is_signed;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public String getQuestion_score() {
        return question_score;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setQuestion_score(String question_score) {
        this.question_score = question_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }
}
