/*
 * Describes one entry in a private-chat list: the other party's id, nickname and role, the room,
 * two timestamps, an online flag and a count. The display helpers use these fields to build the
 * shown name, choose a drawable for the online or offline state, and give a Chinese label for the
 * role. Every state check goes through isStateOffline, which reads only online.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 单独聊天列表
 */

public class ZGLChatPmListBean implements Comparable<ZGLChatPmListBean> {
    public String create_time;//创建时间
    public int id;
    public String msg_to;//被聊天人id
    public String msg_to_name;//被聊天人昵称
    public String msg_to_role;//被聊天人角色类型
    public String room_num;//房间号
    public String send_time;//发消息时间
    public int num;

    public int online;//状态 1：在线  0：离线


    public ZGLChatPmListBean(String create_time, int id, String msg_to, String msg_to_name, String msg_to_role, String room_num, String send_time, int num, int online) {
        this.create_time = create_time;
        this.id = id;
        this.msg_to = msg_to;
        this.msg_to_name = msg_to_name;
        this.msg_to_role = msg_to_role;
        this.room_num = room_num;
        this.send_time = send_time;
        this.num = num;
        this.online = online;
    }

    /**
     * The result depends only on msg_to_name and online: the offline marker is appended when
     * online is 0, so "Li" becomes "Li(离线)".
     */
    public String getName(ZGLEnumScMode mode) {
        String name = msg_to_name;
        if (isStateOffline()) {
            name = name + "(离线)";
        }

        return name;
    }

    /**
     * 提问私聊等服务器显示的标识
     *
     * @return
     */
    public int getTypeResInBC() {
        // Starts with the online badge, and only online == 0 switches to the offline one, so any
        // other value, such as 2, counts as online.
        int resId = R.drawable.zgl_bg_num_on;
        if (isStateOffline()) {
            resId = R.drawable.zgl_bg_num_off;
        }

        return resId;
    }

    /**
     * 同学私聊等服务器显示的标识
     *
     * @return
     */
    public int getTypeResInScMode() {
        // Uses the same online/offline rule as getTypeResInBC, but with the user-type badge
        // drawables.
        int resId = R.drawable.zgl_bg_pm_item_usertype_on;
        if (isStateOffline()) {
            resId = R.drawable.zgl_bg_pm_item_usertype_off;
        }
        return resId;
    }

    /**
     * Maps the three known role strings to labels. Any other role gives an empty string, and so
     * does null, because the literal is the receiver of equals.
     */
    public String getTypeStrInScMode() {
        String typeStr = "";
        if ("teacher".equals(msg_to_role)) {
            typeStr = "讲师";
        } else if ("assistant".equals(msg_to_role)) {
            typeStr = "助教";
        } else if ("host".equals(msg_to_role)) {
            typeStr = "班主任";
        }

        return typeStr;
    }

    public boolean isSelf(Context context) {
        // True when the chat partner's id equals the id that ZGLUtils reports for the current
        // user.
        return ZGLUtils.getSelfId(context).equals(msg_to);
    }

    public boolean isStateOffline() {
        return online == 0;
    }

    @Override
    public int compareTo(ZGLChatPmListBean o) {
        return 0;
    }
}
