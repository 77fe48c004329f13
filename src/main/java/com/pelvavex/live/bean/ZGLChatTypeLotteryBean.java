/*
 * Holds a time and a description string, both set by the only constructor.
 */
package com.pelvavex.live.bean;

/**
 * 聊天列表中的抽奖提示
 */
public class ZGLChatTypeLotteryBean {
    public String time;
    public String desc;

    public ZGLChatTypeLotteryBean(String time, String desc) {
        this.time = time;
        this.desc = desc;
    }
}
