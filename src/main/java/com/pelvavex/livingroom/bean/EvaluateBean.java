/*
 * Holds the server's reply to an evaluation submission, read through the two getters.
 */
package com.pelvavex.livingroom.bean;

/**
 * 评价提交结果：status 为 "y" 表示成功，info 为提示
 */
public class EvaluateBean {
    public String status;
    public String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
