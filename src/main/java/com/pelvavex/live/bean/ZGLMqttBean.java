package com.pelvavex.live.bean;

/**
 * MQTT 消息：type 为指令，data 为内容
 */
public class ZGLMqttBean<T> {
    public String type;
    public T data;

    public ZGLMqttBean(String type, T data) {
        this.type = type;
        this.data = data;
    }
}
