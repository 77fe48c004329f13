/*
 * Question-end message carrying the finished topic's id.
 */
package com.pelvavex.live.bean;

/**
 * 答题结束
 */
public class ZGLMqttQOverBean {
    public String topic_id;
}
