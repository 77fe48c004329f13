/*
 * Gson fills one entry per chat record in the paged getChatHistory answer; progressTime is read as
 * a long.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 聊天历史记录
 */
public class ZGLChatHistoryBean {
    public String id;
    public String nickname;
    public String time;
    public String user_type;
    public String uuid;
    public String roomId;
    public String type;
    public long progressTime;
    public List<ZGLMqttContentDataBean> content;
}
