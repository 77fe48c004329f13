/*
 * Carries the question, record and paper ids that a crop-image screen needs, as one Serializable
 * object. Only the default constructor exists, so each id stays null until its setter runs.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * 传递截图页面参数
 */

public class CropImageArgument implements Serializable {
    public String questionId;
    public String recordId;
    public String paperId;

    public String getPaperId() {
        return paperId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
