/*
 * Holds a text correction result: a status, several String comments on the answer and two score
 * fields, all public with plain accessors. It implements Serializable, but the two Object fields
 * may hold any type, so serialization succeeds only if whatever is stored there is serializable or
 * null.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class CorrectTextResultBean implements Serializable {
    /**
     * content_score and structure_score are typed Object, so a reader must check the runtime type,
     * or null, before casting; nothing here converts them to numbers.
     */
    public Object content_score;
    public String question_advice;
    public String question_evaluation;
    public String question_issue;
    public String question_merit;
    /**
     * An int with no constants defined here; it reads 0 until set.
     */
    public int status;
    public Object structure_score;
    public String teacher_comment;

    public Object getContent_score() {
        return content_score;
    }

    public String getQuestion_advice() {
        return question_advice;
    }

    public String getQuestion_evaluation() {
        return question_evaluation;
    }

    public String getQuestion_issue() {
        return question_issue;
    }

    public String getQuestion_merit() {
        return question_merit;
    }

    public int getStatus() {
        return status;
    }

    public Object getStructure_score() {
        return structure_score;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public void setContent_score(Object content_score) {
        this.content_score = content_score;
    }

    public void setQuestion_advice(String question_advice) {
        this.question_advice = question_advice;
    }

    public void setQuestion_evaluation(String question_evaluation) {
        this.question_evaluation = question_evaluation;
    }

    public void setQuestion_issue(String question_issue) {
        this.question_issue = question_issue;
    }

    public void setQuestion_merit(String question_merit) {
        this.question_merit = question_merit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStructure_score(Object structure_score) {
        this.structure_score = structure_score;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }
}
