package com.pelvavex.live.bean;

/**
 * 推流事件上报
 */
public class ZGLStreamEventBean {
    public String eventId;
    public String id;
    public String name;
    public String state;

    public ZGLStreamEventBean(String eventId, String id, String name, String state) {
        this.eventId = eventId;
        this.id = id;
        this.name = name;
        this.state = state;
    }
}
