/*
 * Holds a question id and a record id as a pair of strings with plain getters and setters, and
 * implements Serializable so instances can go through Java serialization.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;

public class AllIdBean implements Serializable{
    public static final long serialVersionUID = 6820658044820173048L;
    public String question_id;
    public String record_id;

    public String getQuestion_id() {
        return question_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
