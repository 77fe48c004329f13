/*
 * Gson fills these fields by name from getAnswerCur and getAnswer answers.
 */
package com.pelvavex.live.bean;

/**
 * 答题（抢答）状态：题目序号和本人是否已作答
 */
public class ZGLAnswerBean {
    public String topic_id;
    public int rank;
    public boolean answered;
}
