/*
 * Bundles a position with a record id and a question id; with only the default constructor, the
 * position starts at 0 and both ids at null until their setters run.
 */
package com.dalrotia.practice.event.evaluate;

public class QuestionReport2ParsePaperEvent {

    public int position;
    public String recordId;
    public String questionId;

    public int getPosition() {
        return position;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
