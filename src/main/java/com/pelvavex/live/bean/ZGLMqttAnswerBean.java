/*
 * Answer-card push payload carrying only a token string.
 */
package com.pelvavex.live.bean;

/**
 * 答题卡推送
 */
public class ZGLMqttAnswerBean {
    public String token;
}
