/*
 * Holds one question's saved answer: its id and number, the user's answer text, a duration, a type
 * code, and int flags for correctness and signing.
 */
package com.dalrotia.practice.bean;

public class SaveRecordQuestionBean {

    /**
     * duration is a long, so large values don't overflow as they would in an int.
     */
    public long duration;
    public String user_answer;
    /**
     * is_correct and is_signed are ints rather than booleans, so both read as 0 until set.
     */
    public int is_correct;
    public int type;
    /**
     * A String here, while ScoreReportWrongItem keeps question_number as an int, so moving values
     * between them needs conversion.
     */
    public String question_number;
    public int is_signed;
    public String question_id;

    public long getDuration() {
        return duration;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public int getType() {
        return type;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }
}
