/*
 * Serializable model of one IM message: session and message ids, version, send time, sequence
 * number, scope, type, an OIMMsgContent payload, ext, send state, sender, receiver, group id and a
 * local message id kept in tid. It is filled through setters, through the thirteen-argument
 * constructor, or by copying a MsgTable row. OIMSessionRecentInfo builds one as a session's last
 * message and reads its sender, receiver and sequence. Every field is public, so the only-increase
 * rule of setMsg_seq binds only writes made through that setter; both constructors assign msg_seq
 * directly.
 */
package com.pelvavex.live.imcs.bean;

import java.io.Serializable;

/**
 * IM 消息体
 */
public class OIMMsgBody implements Serializable {

    public static final long serialVersionUID = 1L;
    // 会话id
    public String session_id;
    // 消息id
    public String     msg_id;
    // 版本号
    public int        version;
    // 发送时间
    public String     send_time;
    // 消息序号
    public long       msg_seq;
    // 作用域
    public int        msg_scope;
    // 消息类型
    public int        msg_type;
    // 消息内容
    public OIMMsgContent msg;
    // 透传字段
    public String     ext;
    // 发送状态
    public int send_state;

    /**
     * Local message id; getLocal_msg_id and setLocal_msg_id read and write this field, and
     * toString prints it as tid.
     */
    public String tid;

    /**
     * 消息发送者
     */
    public String msg_from;

    /**
     * 消息接收者
     */
    public String msg_to;

    public String getExt() {
        return ext;
    }

    public String getLocal_msg_id() {
        return tid;
    }

    public OIMMsgContent getMsg_content() {
        return msg;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getMsg_scope() {
        return msg_scope;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String        ref_msgid;

    public String getRef_msgid() {
        return ref_msgid;
    }

    public int getSend_state() {
        return send_state;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getVersion() {
        return version;
    }

    public String group_id;

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setLocal_msg_id(String tid) {
        this.tid = tid;
    }

    public void setMsg_content(OIMMsgContent content) {
        msg = content;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_scope(int msg_scope) {
        this.msg_scope = msg_scope;
    }

    // 只接受比当前更大的序号
    public void setMsg_seq(long msg_seq) {
        // Strict greater-than check. With msg_seq at 5, passing 3 or 5 leaves 5, and passing 7
        // stores 7. The field starts at 0, so a zero or negative value can never be stored through
        // this setter.
        if (msg_seq > this.msg_seq) {
            this.msg_seq = msg_seq;
        }
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setRef_msgid(String ref_msgid) {
        this.ref_msgid = ref_msgid;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    public OIMMsgBody(){}

    /**
     * Copies each argument straight into its field, msg_seq included, so any sequence value is
     * kept. The to argument becomes msg_to, groupId becomes group_id and agentId becomes msg_from;
     * tid and ref_msgid stay null.
     */
    public OIMMsgBody(String session_id, String msg_id, int version, String send_time, long msg_seq, int msg_scope, int msg_type, OIMMsgContent msg, String ext, int send_state, String to,String groupId,String agentId) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_type = msg_type;
        this.msg = msg;
        this.ext = ext;
        this.send_state = send_state;
        this.msg_to = to;
        group_id = groupId;
        msg_from = agentId;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }



    /**
     * Copies the row field by field. Msg content, send_state and ref_msgid are not read from the
     * row and keep their defaults of null, 0 and null.
     */
    public OIMMsgBody(MsgTable table){
        setSession_id(table.getSession_id());
        setMsg_id(table.getMsg_id());
        setVersion(table.getVersion());
        setSend_time(table.getSend_time());
        // This is assigned directly rather than through setMsg_seq, so the row's sequence is kept
        // even when it is not above the initial 0.
        msg_seq = table.getMsg_seq();
        setMsg_scope(table.getMsg_scope());
        setMsg_type(table.getMsg_type());
        setExt(table.getExt());
        setLocal_msg_id(table.getLocal_msg_id());
        setMsg_to(table.getMsg_to());
        setgroup_id(table.getgroup_id());
        setMsg_from(table.getMsg_from());
    }

    public String getgroup_id() {
        return group_id;
    }

    @Override
    public String toString() {
        // Prints msg_from under the label agentId and msg_to under clientId, so log lines use
        // those names for sender and receiver.
        return "OIMMsgBody{" +
                "session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq=" + msg_seq +
                ", msg_scope=" + msg_scope +
                ", msg_type=" + msg_type +
                ", msg=" + msg +
                ", ext='" + ext + '\'' +
                ", send_state=" + send_state +
                ", tid='" + tid + '\'' +
                ", agentId='" + msg_from + '\'' +
                ", clientId='" + msg_to + '\'' +
                ", group_id='" + group_id + '\'' +
                '}';
    }
}
