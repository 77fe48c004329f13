/*
 * Describes playback for a room: its type and teaching model, room number and name, a token, the
 * video source, whiteboard URLs, a font, and sync-data URLs for chat and announcements. The
 * accessors expose these under clearer names. getRoomType turns the room_type code into a
 * ZGLEnumRoomType, and getServerUrl adds a scheme to the vod address when it lacks one.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

public class ZGLPlaybackBean {
    public int room_type;

    public int teaching_model;//教学模式：0-普通教学模式

    public String room_num;
    public String token;
    /**
     * 白板资源链接
     */
    public String white_board_resource_url;

    /**
     * 主要回放文件
     */
    public String vod;

    public String videoKey;

    public String vod_key;
    public String room_name;

    // 字体
    public String board_font;

    //=================================公聊
    //公聊sqlite地址
    public String sqlite;//公聊db
    //公聊同步时间json
    public String timeChat;//公聊时间
    public String timeAnnounce;//大喇叭时间

    //=================================大教室
    //公聊同步时间json
    public String lobby_timeChat;//公聊时间

    /**
     * 白板播放
     */
    public String white_board_play_url;

    public String getAnnounceSyncDBUrl() {
        return timeAnnounce;
    }

    /**
     * Returns lobby_timeChat, the large-classroom chat sync data, not timeChat.
     */
    public String getChatPublicSyncDBUrl() {
        return lobby_timeChat;
    }

    public String getChatSourceDBUrl() {
        return sqlite;
    }

    public String getChatSyncDBUrl() {
        return timeChat;
    }

    /**
     * Returns vodName, which is declared just below.
     */
    public String getLocalUrl() {
        return vodName;
    }

    public String vodName;

    public String getBoard_font() {
        return board_font;
    }

    public ZGLEnumRoomType getRoomType() {
        // 0 maps to BC, 1 to SC, and any other code to UNDEFINED.
        if (room_type == 0) {
            return ZGLEnumRoomType.BC;
        } else if (room_type == 1) {
            return ZGLEnumRoomType.SC;
        } else {
            return ZGLEnumRoomType.UNDEFINED;
        }
    }

    public String getServerUrl() {
        if (TextUtils.isEmpty(vod)) {
            return "";
        }
        if (vod.startsWith("http:") || vod.startsWith("https:")) {
            return vod;
        }
        return "https:" + vod;
    }

    public String getWbResource_url() {
        return white_board_resource_url;
    }

    public void setResource_url(String resource_url) {
        this.white_board_resource_url = resource_url;
    }

    public String getWbPlay_url() {
        return white_board_play_url;
    }

    public void setPlay_url(String play_url) {
        this.white_board_play_url = play_url;
    }

    public boolean isTeachingModeNormal() {
        return teaching_model == 0;
    }
}
