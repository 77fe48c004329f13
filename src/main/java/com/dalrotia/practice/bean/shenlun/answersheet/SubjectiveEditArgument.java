/*
 * Bundles the ids, the title and the status needed to open an answer edit view. It is Serializable
 * so it can be passed as one object, and its String and int fields all serialise. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields changes it.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import java.io.Serializable;

public class SubjectiveEditArgument implements Serializable {
    public String mockSubjectId;
    public String paperTitle;
    public String questionId;
    public String recordId;
    /**
     * A plain int that defaults to 0; nothing here limits its values.
     */
    public int status;

    public String getMockSubjectId() {
        return mockSubjectId;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getStatus() {
        return status;
    }

    public void setMockSubjectId(String mockSubjectId) {
        this.mockSubjectId = mockSubjectId;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
