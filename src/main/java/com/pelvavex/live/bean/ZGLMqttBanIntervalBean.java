/*
 * Speaking-interval payload; ZGLChatPresenterImpl also builds one from the HTTP interval and posts
 * it as JSON.
 */
package com.pelvavex.live.bean;

/**
 * 发言间隔
 */
public class ZGLMqttBanIntervalBean {
    public int banned_time;

    public ZGLMqttBanIntervalBean(int banned_time) {
        this.banned_time = banned_time;
    }
}
