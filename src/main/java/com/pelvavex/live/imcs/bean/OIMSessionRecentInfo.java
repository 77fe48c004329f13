/*
 * Entry in the recent-session list: session id, unread count, type, pin flag, display name, peer,
 * and the session's last message as an OIMMsgBody. Sender, receiver and sort key are read from
 * last_msg, each with a default when it is null. Sessions are equal by session_id alone, while
 * compareTo puts pinned sessions first and then orders by the last message's sequence, newest
 * first. An entry can be filled by setters or built from a SessionRecentTable row.
 */
package com.pelvavex.live.imcs.bean;

import android.text.TextUtils;

import com.pelvavex.live.imcs.util.ZGLIMConstants;

import java.util.Objects;

/**
 * IM 会话信息
 */
public class OIMSessionRecentInfo implements Comparable<OIMSessionRecentInfo> {

    public int unread_number;

    public String session_id;

    public OIMMsgBody last_msg;

    public String group_id;

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String send_time;

    public int type;

    //true为置顶 false为普通
    public boolean is_top;

    /**
     * Only stores the argument as group_id, the same as setgroup_id.
     */
    public void setAgentField(String group_id) {
        setgroup_id(group_id);
    }

    public String toName;

    public String to;

    public boolean isIs_top() {
        return is_top;
    }

    public OIMMsgBody getLast_msg() {
        return last_msg;
    }

    //最新消息的发送者
    public String getMsgFrom() {
        if (last_msg == null) {
            return null;
        } else {
            return last_msg.getMsg_from();
        }
    }

    public long getMsgSeq() {
        if (last_msg == null) {
            return 0;
        } else {
            return last_msg.getMsg_seq();
        }
    }

    //最新消息的接收者
    public String getMsgTo() {
        if (last_msg == null) {
            return null;
        } else {
            return last_msg.getMsg_to();
        }
    }

    public String getSession_id() {
        return session_id;
    }

    /**
     * Returns the last message's sequence number rather than a parsed time, or 0 when there is no
     * last message; compareTo sorts on this value.
     */
    public long getTimeLong() {
        if (last_msg == null) {
            return 0;
        } else {
            return last_msg.getMsg_seq();
        }
    }

    /**
     * In agent mode this returns the stored to field. Otherwise the peer is whichever side of the
     * last message is not the current user: with USER_ID "u1", a message from u1 to a7 and one
     * from a7 to u1 both give a7. With no last message the result is an empty string.
     */
    public String getTo() {
        if (ZGLIMConstants.IS_AGENT) {
            return to;
        } else {
            if (last_msg == null) {
                return "";
            } else {
                return TextUtils.equals(ZGLIMConstants.USER_ID, last_msg.getMsg_from()) ? last_msg.getMsg_to() : last_msg.getMsg_from();
            }
        }
    }


    public String getToName() {
        return toName;
    }

    public int getType() {
        return type;
    }

    public int getUnread_number() {
        return unread_number;
    }

    public String getgroup_id() {
        return group_id;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setLast_msg(OIMMsgBody last_msg) {
        this.last_msg = last_msg;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }

    public OIMSessionRecentInfo(){

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || OIMSessionRecentInfo.class != obj.getClass()) {
            return false;
        }
        OIMSessionRecentInfo otherUserInfo = (OIMSessionRecentInfo) obj;
        // Only session_id counts, matching hashCode, so a set of these keeps one entry per session
        // regardless of unread count or last message.
        return Objects.equals(session_id, otherUserInfo.session_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(session_id);
    }

    public OIMSessionRecentInfo(SessionRecentTable table){
        setUnread_number(table.getUnread_number());
        to = table.getTo();
        setSession_id(table.getSession_id());
        setType(table.getType());
        OIMMsgContent content=new OIMMsgContent(table.getMsg_content(),true);
        // last_msg is rebuilt from the row's flat columns. The stored content string becomes text,
        // msg_id is null, version is 1 and scope is the P2P session type.
        OIMMsgBody body=new OIMMsgBody(table.getSession_id(),null,1,table.getSend_time(),table.getMsg_seq(),OIMSessionTypeEnum.P2P.getType(),table.getMsg_type(),content,table.getExt(),table.getSend_state(),table.getMsg_from(),table.getgroup_id(),table.getMsg_to());
        setLast_msg(body);
        setgroup_id(table.getgroup_id());
    }

    /**
     * 置顶会话排在前面，其余按 getTimeLong 降序排列
     * @param info 需要对比的另一个会话的信息
     * @return 对比结果
     */
    @Override
    public int compareTo(OIMSessionRecentInfo info) {
        // Pinned sessions sort before unpinned ones, and within each group the higher sequence
        // comes first. A pinned session with seq 3 precedes an unpinned one with seq 9, and of two
        // unpinned sessions seq 9 precedes seq 4. Two sessions with the same pin flag and sequence
        // compare as 0 even when their session_id differs.
        if (isIs_top()) {
            if (info.isIs_top()) {
                return Long.compare(info.getTimeLong(), getTimeLong());
            } else {
                return -1;
            }
        } else {
            if (info.isIs_top()) {
                return 1;
            } else {
                return Long.compare(info.getTimeLong(), getTimeLong());
            }
        }
    }

    @Override
    public String toString() {
        return "OIMSessionRecentInfo{" +
                "unread_number=" + unread_number +
                ", session_id='" + session_id + '\'' +
                ", last_msg=" + last_msg +
                ", type=" + type +
                ", is_top=" + is_top +
                ", toName='" + toName + '\'' +
                ", send_time='" + send_time + '\'' +
                ", group_id='" + group_id + '\'' +
                '}';
    }
}
