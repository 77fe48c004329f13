/*
 * A plain record of one answer in a report, read and written through getters and setters.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * One answered question of a report: isTrue -1 not done, 1 right, 0 wrong; the answer given.
 */
public class AnswerHistory implements Serializable {
    private int questionId;
    /**
     * An int rather than a boolean, so that a third state fits. Its getter is named isTrue() even
     * though it returns an int, and its setter is setTrue(int).
     */
    private int isTrue;
    private String userAnswer;

    public AnswerHistory() {
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int isTrue() {
        return isTrue;
    }

    public void setTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
