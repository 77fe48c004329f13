/*
 * Holds one question's answer record: its id, a text answer, a video answer, a score kept as a
 * String, and the is_signed and is_note integers, each reachable through a getter and setter that
 * store and return the value unchanged.
 */
package com.dalrotia.practice.bean;

/**
 * 题目的作答记录
 */
public class ExerciseRecord {

    public int is_signed;
    /**
     * Held as text, so no numeric parsing or range check happens in this class.
     */
    public String user_score;
    public int is_note;

    public int getIs_note() {
        return is_note;
    }

    public void setIs_note(int is_note) {
        this.is_note = is_note;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String question_id;
    public String user_answer;
    public String user_answer_video;

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getUser_answer_video() {
        return user_answer_video;
    }

    public void setUser_answer_video(String user_answer_video) {
        this.user_answer_video = user_answer_video;
    }
}
