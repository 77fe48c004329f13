/*
 * Represents one private chat in a list, identified by the partner id msg_to together with
 * room_num. An instance can be built from the two ids alone, from an incoming OKPmMqttBean, or
 * from full list fields. equals and hashCode use only those two fields, so sets and maps keep one
 * entry per chat, while compareTo orders by send_time. Content is held either as a parsed list or
 * as a JSON string that getContentList parses when asked.
 */
package com.pelvavex.live.imcskit.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.imcs.bean.OKPmMqttBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;

import java.util.List;
import java.util.Objects;

import unnamed.StringValidator;

/**
 * @desc: 私聊列表bean
 */
public class OKPmChatListBean implements Comparable<OKPmChatListBean> {
    public int online;
    public String msg_to_role;
    public String room_num;
    public String create_time;
    public String msg_to_name;
    public int num;
    public String send_time;
    public int id;
    public String msg_to;
    public String content;
    public List<ZGLMqttContentDataBean> contentList;

    /**
     * 通过msg_to和roomNum确定私聊的唯一性
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a missing msg_to or room_num still hashes.
        return Objects.hash(msg_to, room_num);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || OKPmChatListBean.class != obj.getClass()) return false;
        OKPmChatListBean pmChatListBean = (OKPmChatListBean) obj;
        // Compares the raw msg_to, including any im- text, not the stripped value from getMsg_to.
        return msg_to.equals(pmChatListBean.msg_to) && room_num.equals(pmChatListBean.room_num);
    }

    public OKPmChatListBean(String msg_to, String room_num) {
        this.msg_to = msg_to;
        this.room_num = room_num;
    }

    /**
     * The sender of the incoming message becomes the chat partner, and num starts at 1.
     */
    public OKPmChatListBean(OKPmMqttBean bean) {
        this.msg_to = bean.msg_from;
        this.room_num = bean.room_num;
        this.msg_to_name = bean.msg_from_name;
        this.num = 1;
        this.contentList = bean.content;
        this.room_num = bean.room_num;
        this.send_time = bean.send_time;
    }

    public OKPmChatListBean(String create_time, int id, String msg_to, String msg_to_name, String msg_to_role, String room_num, String send_time, int num, int online) {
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
     * Prefers the stored list; when StringValidator.isEmpty reports it empty, parses content as a
     * JSON array with Gson and returns null for null or empty content. The parsed list is not
     * stored, so each call parses again, and malformed JSON makes Gson throw.
     */
    public List<ZGLMqttContentDataBean> getContentList() {
        if (!StringValidator.isEmpty(contentList)) {
            return contentList;
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        return new Gson().fromJson(content, new TypeToken<List<ZGLMqttContentDataBean>>() {
        }.getType());
    }

    public String getMsg_to() {
        if (TextUtils.isEmpty(msg_to))
            return "";
        // replaceAll removes every im- occurrence, not only a leading one, so im-42 becomes 42.
        return msg_to.replaceAll("im-", "");
    }

    /**
     * Strips dashes, whitespace and colons and reads the rest as one number, so 1-2 3:4 becomes
     * 1234; with a fixed-width year-to-second format, later times give larger numbers. Missing
     * send_time gives 0, and leftover non-digits make Long.valueOf throw NumberFormatException.
     */
    public long getTimeLong() {
        if (!StringValidator.isEmpty((Object) send_time)) {
            String time = send_time.replaceAll("[-\\s:]", "");
            return Long.valueOf(time);
        }

        if (!StringValidator.isEmpty((Object) send_time)) {
            String time = send_time.replaceAll("[-\\s:]", "");
            return Long.valueOf(time);
        }
        return 0;
    }

    public boolean isStateOffline() {
        // Only 0 means offline; any other value counts as online.
        return online == 0;
    }

    /**
     * A chat with no send_time gets 0 and so sorts after chats with positive times.
     */
    @Override
    public int compareTo(@NonNull OKPmChatListBean o) {
        // Sorts newest first. Equal send times compare as 0.
        return Long.compare(o.getTimeLong(), getTimeLong());
    }



}
