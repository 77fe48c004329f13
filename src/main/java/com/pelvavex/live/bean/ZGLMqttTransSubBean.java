/*
 * Sub-room relay state; isPush is true only when is_push equals 1.
 */
package com.pelvavex.live.bean;

/**
 * 转播
 */
public class ZGLMqttTransSubBean {
    public String main_room_num;
    public int is_push;//1:转播中

    public boolean isPush() {
        return is_push == 1;
    }
}
