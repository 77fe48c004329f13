/*
 * Holds a time and a description string, both set by the only constructor.
 */
package com.pelvavex.live.bean;

/**
 * 聊天列表中的“退出登录”提示
 */
public class ZGLChatTypeLogoutBean {
    public String time;
    public String desc;

    public ZGLChatTypeLogoutBean(String time, String desc) {
        this.time = time;
        this.desc = desc;
    }
}
