package com.pelvavex.live.bean;

/**
 * 发送私聊
 */
public class ZGLPmPostBean {
    public String to;
    public String content;

    public ZGLPmPostBean(String to, String content) {
        this.to = to;
        this.content = content;
    }
}
