/*
 * Serializable result of a mock exam sign-up, carrying only the record id returned for the
 * registration.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.io.Serializable;

/**
 * 模考报名结果
 */
public class MockSignUpReponseBean implements Serializable {

    public String record_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
