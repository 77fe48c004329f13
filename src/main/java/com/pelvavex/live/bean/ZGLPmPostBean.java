/*
 * Outgoing private message: the recipient id plus content pieces, both set once by the
 * constructor.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 发送私聊
 */
public class ZGLPmPostBean {
    public String to;
    public List<ZGLMqttContentDataBean> content;

    public ZGLPmPostBean(String to, List<ZGLMqttContentDataBean> content) {
        this.to = to;
        this.content = content;
    }
}
