/*
 * Identifies one question in a score report by question id, record id, question number and an int
 * form code; QuestionAnalysisArgument carries a list of these in its items field.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * Being Serializable lets the Serializable QuestionAnalysisArgument hold a list of these items.
 */
public class ScoreReportWrongItem implements Serializable {

    public int form;
    public String question_id;
    public int question_number;
    public String record_id;

    public int getForm() {
        return form;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public int getQuestion_number() {
        return question_number;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_number(int question_number) {
        this.question_number = question_number;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
