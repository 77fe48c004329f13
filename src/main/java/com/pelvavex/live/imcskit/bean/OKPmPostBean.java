/*
 * Carries a recipient id, a list of content items and a room number; the constructor stores toId
 * as msg_to.
 */
package com.pelvavex.live.imcskit.bean;

import com.pelvavex.live.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * @desc: 私聊（发送/接收）数据bean
 */
public class OKPmPostBean {
    public String msg_to;
    public List<ZGLMqttContentDataBean> content;
    public String room_num;

    public OKPmPostBean(String toId, List<ZGLMqttContentDataBean> list, String room_num) {
        this.msg_to = toId;
        this.content = list;
        this.room_num = room_num;
    }
}
