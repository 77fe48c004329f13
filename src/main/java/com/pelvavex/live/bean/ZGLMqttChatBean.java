/*
 * One chat message: the sender's nickname, role (kept in user_type), time, uuid, room id, an
 * optional playback progress time and a type, with content and id inherited. isAnnounceType flags
 * the announcement type, and getRoomIdDesc builds a short classroom label from the room id.
 */
package com.pelvavex.live.bean;

import java.util.List;

import unnamed.StringValidator;

public class ZGLMqttChatBean extends ZGLContentParentBean {

    public String nickname;
    public String time;//时间
    public String user_type;//用户类型
    public String uuid;
    public String roomId;
    public long progressTime;

    /**
     * announcement:大喇叭
     */
    public String type;

    public ZGLMqttChatBean(String nickname, String user_type) {
        this.nickname = nickname;
        this.user_type = user_type;
    }

    public boolean isAnnounceType() {
        return "announcement".equals(type);
    }

    /**
     * The role argument is stored in user_type.
     */
    public ZGLMqttChatBean(String nickname, String time, String role, List<ZGLMqttContentDataBean> content, String id, String uuid, String roomId, String type) {
        this.nickname = nickname;
        this.time = time;
        this.user_type = role;
        this.content = content;
        this.id = id;
        this.uuid = uuid;
        this.roomId = roomId;
        this.type = type;
    }

    public ZGLMqttChatBean(String nickname, String time, String role, List<ZGLMqttContentDataBean> content, String id, String uuid, long progressTime, String roomId, String type) {
        // Delegates to the eight-argument constructor, then adds progressTime.
        this(nickname, time, role, content, id, uuid, roomId, type);
        this.progressTime = progressTime;
    }

    /**
     * Keeps the last four characters of roomId, or all of it when shorter, and appends the
     * classroom suffix, so "100234" gives "0234教室" and "12" gives "12教室". A null or empty roomId
     * gives "". If an exception occurs, desc is set to "" and the finally block returns it.
     */
    public String getRoomIdDesc() {
        String desc = "";
        if (!StringValidator.isEmpty(roomId)) {
            try {
                int length = roomId.length();
                if (length >= 4) {
                    desc = roomId.substring(length - 4) + "教室";
                } else {
                    desc = roomId + "教室";
                }
            } catch (Exception e) {
                desc = "";
            } finally {
                return desc;
            }
        }

        return desc;
    }
}
