/*
 * Wraps a list of MockSubjectBean; it stays null until set, and the accessors pass the same list
 * object through.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

/**
 * 模拟每场考试的科目的返回实体
 */
public class MockSubjectReponseBean {


    public List<MockSubjectBean> subject;

    public List<MockSubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<MockSubjectBean> subject) {
        this.subject = subject;
    }
}
