/*
 * Main-room relay state; is_push 1 means relaying, 2 means stopped, and any other value means
 * neither.
 */
package com.pelvavex.live.bean;

/**
 * 转播
 */
public class ZGLMqttTransMainBean {
    public String main_room_num;
    public int is_push;//1:转播中

    public boolean isPush() {
        return is_push == 1;
    }

    public boolean isPushStopped() {
        return is_push == 2;
    }
}
