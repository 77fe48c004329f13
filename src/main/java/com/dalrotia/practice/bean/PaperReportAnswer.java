/*
 * Describes the report entry for one answered question: correctness, original order number, the
 * answer and the score as strings, time spent, answering habit, an answered flag and a mark flag.
 */
package com.dalrotia.practice.bean;

public class PaperReportAnswer {

    public int is_correct;//是否答对(0为答错,1为答对,-1为未作答)
    public String question_number; //原始题序
    public String user_answer; //用户答案
    public String user_score; //用户得分
    /**
     * duration is a long while the score is a String, so totals over scores need user_score parsed
     * first.
     */
    public long duration;//用户做题用时
    public int form; //用户做题习惯
    public int answered; //是否答题
    public int is_signed;//标记在1.是标记了

    /**
     * The explicit no-argument constructor leaves every field at its default, ints and duration 0
     * and strings null, so is_correct starts as 0, not -1.
     */
    public PaperReportAnswer() {
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }
}
