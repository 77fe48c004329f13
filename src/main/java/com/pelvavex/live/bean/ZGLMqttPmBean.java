/*
 * Private message payload: sender id, name and role, the recipient, send time, room number and
 * content pieces.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 私聊消息
 */
public class ZGLMqttPmBean {
    public String id;
    public String msg_from;
    public String msg_from_name;
    public String msg_from_role;
    public String msg_to;
    public String send_time;
    public String room_num;
    public List<ZGLMqttContentDataBean> content;
}
