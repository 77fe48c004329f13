/*
 * Groups a quiz result: the number answered correctly, the number asked, the seconds spent and the
 * per-question answers. The default constructor leaves the counts at 0 and the list null until
 * setAnswerHistories is called.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * The report of a video's quiz: correct and total counts, time used (s) and each answer.
 */
public class ReportEntity implements Serializable {
    private int correctCount;
    private int questionCount;
    private int useTime;
    private List<AnswerHistory> answerHistories;

    public ReportEntity() {
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this report.
     */
    public List<AnswerHistory> getAnswerHistories() {
        return answerHistories;
    }

    public void setAnswerHistories(List<AnswerHistory> answerHistories) {
        this.answerHistories = answerHistories;
    }
}
