/*
 * Records whether one question, identified by question id and block id, has been done; done is
 * false until it is set.
 */
package com.dalrotia.practice.bean;

public class QuestionDoneResult {
    public String blockId;
    public String questionId;
    public boolean done;

    public String getBlockId() {
        return blockId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isDone() {
        return done;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
