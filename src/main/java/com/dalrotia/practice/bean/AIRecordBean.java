/*
 * Holds the submit time of one AI practice record as a string; the public field and its getter and
 * setter all expose the same value.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * AI练习里的 练习记录 bean
 */
public class AIRecordBean implements Serializable {

    public String submit_time;

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }
}
