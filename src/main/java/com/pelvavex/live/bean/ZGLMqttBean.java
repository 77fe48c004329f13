/*
 * Generic MQTT envelope that pairs a command path with a payload of any type T.
 */
package com.pelvavex.live.bean;

/**
 * MQTT 消息：path 为指令，data 为内容
 */
public class ZGLMqttBean<T> {
    public String path;
    public T data;

    public ZGLMqttBean(String path, T data) {
        this.path = path;
        this.data = data;
    }
}
