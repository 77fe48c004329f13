/*
 * Carries a paper id and a subject id; examPaperId defaults to 0 and mock_subject_id to null until
 * their setters run.
 */
package com.dalrotia.practice.event;

public class ExamFinishUpEvent {

    public int examPaperId; //套卷id
    public String mock_subject_id; //套卷科目id

    public int getExamPaperId() {
        return examPaperId;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setExamPaperId(int examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }
}
