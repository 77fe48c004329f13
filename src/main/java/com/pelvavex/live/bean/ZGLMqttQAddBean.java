/*
 * Question-start message whose topic id sits inside a nested TopicBean.
 */
package com.pelvavex.live.bean;

/**
 * 答题开始
 */
public class ZGLMqttQAddBean {
    public TopicBean topic;

    public static class TopicBean {
        public String topic_id;
    }
}
