/*
 * Public-hall speaking interval from MQTT, held as a single integer field.
 */
package com.pelvavex.live.bean;

/**
 * 大厅发言间隔
 */
public class ZGLMqttBanIntervalPublicBean {
    public int hall_banner_time;
}
