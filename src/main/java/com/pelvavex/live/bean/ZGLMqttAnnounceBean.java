/*
 * MQTT announcement payload holding an id, content pieces, the creation time and author fields,
 * with no logic.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * MQTT 公告
 */
public class ZGLMqttAnnounceBean {
    public String id;
    public List<ZGLMqttContentDataBean> content;
    public String create_time;
    public String uuid;
    public String nickname;
}
