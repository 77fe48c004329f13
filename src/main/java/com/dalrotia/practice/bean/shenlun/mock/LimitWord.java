/*
 * Plain bean pairing a question_id with an int word limit, which defaults to 0 when it is not set.
 */
package com.dalrotia.practice.bean.shenlun.mock;

/**
 * 限制字数容器bean
 */
public class LimitWord  {

    public int limit_word;
    public String question_id;

    public int getLimit_word() {
        return limit_word;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setLimit_word(int limit_word) {
        this.limit_word = limit_word;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
