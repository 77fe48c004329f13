package com.pelvavex.live.imcs.bean;

import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * One row per recent session: its last message and the unread count.
 */
@Entity
public class SessionRecentTable {
    @Id
    public Long id;
    public int unread_number;
    @Index
    public String session_id;
    public int type;
    public int msg_type;
    public String send_time;
    public long msg_seq;
    public String msg_content;
    public String ext;
    public String session_owner;
    public int send_state;
    @Property(nameInDb = "session_to")
    public String to;
    public String group_id;
    public String msg_to;
    public String msg_from;
    @Index
    public String local_session_id;

    public SessionRecentTable(int unread_number, String session_id, String to, int type, int msg_type,
                              String send_time, long msg_seq, String msg_content, String ext, String msg_from,
                              String group_id, String msg_to) {
        this.unread_number = unread_number;
        this.session_id = session_id;
        this.to = to;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.msg_from = msg_from;
        this.group_id = group_id;
        this.msg_to = msg_to;
        this.session_owner = ZGLIMConstants.USER_ID;
        resetLocal_session_id();
    }

    @Generated(hash = 1393216342)
    public SessionRecentTable(Long id, int unread_number, String session_id, int type, int msg_type,
                              String send_time, long msg_seq, String msg_content, String ext, String session_owner,
                              int send_state, String to, String group_id, String msg_to, String msg_from,
                              String local_session_id) {
        this.id = id;
        this.unread_number = unread_number;
        this.session_id = session_id;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.session_owner = session_owner;
        this.send_state = send_state;
        this.to = to;
        this.group_id = group_id;
        this.msg_to = msg_to;
        this.msg_from = msg_from;
        this.local_session_id = local_session_id;
    }

    @Generated(hash = 1213349582)
    public SessionRecentTable() {
    }

    /**
     * The local session id is computed again from group, sender and receiver, so both sides of
     * one conversation map to the same row.
     */
    public void resetLocal_session_id() {
        this.local_session_id = ZGLUtils.generateId(group_id, msg_from, msg_to);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUnread_number() {
        return this.unread_number;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public long getMsg_seq() {
        return this.msg_seq;
    }

    public void setMsg_seq(long msg_seq) {
        this.msg_seq = msg_seq;
    }

    public String getMsg_content() {
        return this.msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getSession_owner() {
        return this.session_owner;
    }

    public void setSession_owner(String session_owner) {
        this.session_owner = session_owner;
    }

    public int getSend_state() {
        return this.send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getgroup_id() {
        return this.group_id;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getMsg_to() {
        return this.msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public String getMsg_from() {
        return this.msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getLocal_session_id() {
        return this.local_session_id;
    }

    public void setLocal_session_id(String local_session_id) {
        this.local_session_id = local_session_id;
    }
}
