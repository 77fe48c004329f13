/*
 * Record of one mic-link entry, filled in a single constructor call: who it is, whether it is the
 * current user, and a time string.
 */
package com.pelvavex.live.bean;

/**
 * 连麦中信息
 */
public class ZGLHandsInfoBean {
    public String who;
    public boolean isSelf;
    public String curTime;

    public ZGLHandsInfoBean(String who, boolean isSelf, String curTime) {
        this.who = who;
        this.isSelf = isSelf;
        this.curTime = curTime;
    }
}
