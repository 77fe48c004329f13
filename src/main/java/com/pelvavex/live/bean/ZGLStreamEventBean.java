/*
 * Stream event report built in one constructor call from an event id, an id, a name and a state
 * code.
 */
package com.pelvavex.live.bean;

/**
 * 推流事件上报
 */
public class ZGLStreamEventBean {
    public int eventId;
    public String id;
    public String name;
    public int state;

    public ZGLStreamEventBean(int eventId, String id, String name, int state) {
        this.eventId = eventId;
        this.id = id;
        this.name = name;
        this.state = state;
    }
}
