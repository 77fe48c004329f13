/*
 * Bundles five String identifiers (work, record, origin, question and the ssoId value) into one
 * Serializable object so they can be handed on together; all five are set by the constructor, and
 * each getter and setter reads or replaces one field.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

public class HomeWorkReplyArgument implements Serializable {
    public String workId;
    public String recordId;
    public String origin;
    public String questionId;
    public String ssoId;

    /**
     * The arguments run workId, recordId, origin, questionId, ssoId; since all are Strings,
     * swapping two still compiles, so callers must keep this order.
     */
    public HomeWorkReplyArgument(String workId, String recordId,
                                 String origin, String questionId, String ssoId) {
        this.workId = workId;
        this.recordId = recordId;
        this.origin = origin;
        this.questionId = questionId;
        this.ssoId = ssoId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSsoId() {
        return ssoId;
    }

    public void setSsoId(String ssoId) {
        this.ssoId = ssoId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
