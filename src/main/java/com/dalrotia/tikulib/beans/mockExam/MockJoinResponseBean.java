/*
 * Holds an int status and two String ids, mock_subject_id and record_sub_id, as public fields with
 * plain accessors. The same two id names and types recur in MockStatusResponseBean.StatusBean.
 */
package com.dalrotia.tikulib.beans.mockExam;

public class MockJoinResponseBean {

    public int status;
    public String mock_subject_id;
    public String record_sub_id;

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public int getStatus() {
        return status;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
