/*
 * Carries one student question or follow-up as two public string fields, with plain getters for
 * each.
 */
package com.dalrotia.onlinesdk.qa.bean;

/**
 * 学员的一次提问或追问：内容和提问时间（已格式化）
 */
public class AskAppendBean {
    public String user_ask;
    public String user_ask_time_f;

    public String getUser_ask() {
        return user_ask;
    }

    public String getUser_ask_time_f() {
        return user_ask_time_f;
    }
}
