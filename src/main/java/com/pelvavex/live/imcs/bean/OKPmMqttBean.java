package com.pelvavex.live.imcs.bean;

import com.pelvavex.live.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * A class-group private message as the server stores it and as the IM pushes it in a message's ext.
 */
public class OKPmMqttBean {
    public int id;
    public String msg_from;
    public String msg_from_name;
    public String msg_to;
    public String room_num;
    public String send_time;
    public List<ZGLMqttContentDataBean> content;
}
