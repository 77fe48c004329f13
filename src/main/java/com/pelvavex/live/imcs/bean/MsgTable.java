package com.pelvavex.live.imcs.bean;

import com.pelvavex.live.imcs.util.ZGLUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity
public class MsgTable {

    @Id
    public Long id;
    @Index
    public String session_id;/*会话ID*/
    @Index
    public String msg_id;     /*消息ID*/
    public String local_msg_id; /*本地消息ID、app自己定义的消息id*/
    public int version;     /*消息版本*/
    public String send_time; /*发送时间*/
    public long msg_seq;  /*消息序列号*/
    public int msg_scope;  /*消息作用域*/
    public int msg_type;  /*消息类型*/
    public int type;

    public String ext;/*扩展字段*/
    public int send_state;/*发送状态*/

    /*用户ID*/
    @Index
    public String msg_from;
    @Index
    public String msg_to;
    public String group_id;/*群聊*/
    public String local_session_id;

    public MsgTable(String session_id, String msg_id, int version, String send_time, long msg_seq, int msg_scope, int msg_type
                       , int type, String ext, String msg_to, String group_id, String msg_from) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
        this.msg_to = msg_to;
        this.group_id = group_id;
        this.msg_from = msg_from;
        this.local_session_id = ZGLUtils.generateId(this.group_id, this.msg_from, this.msg_to);
    }
    public MsgTable(int type, OIMMsgBody body) {
        this.type = type;
        this.session_id=body.getSession_id();
        this.msg_id=body.getMsg_id();
        this.version=body.getVersion();
        this.send_time=body.getSend_time();
        this.msg_seq=body.getMsg_seq();
        this.msg_scope=body.getMsg_scope();
        this.msg_type=body.getMsg_type();
        this.ext=body.getExt();
        this.msg_to=body.getMsg_to();
        this.group_id=body.getgroup_id();
        this.msg_from=body.getMsg_from();
        this.local_session_id = ZGLUtils.generateId(this.group_id, this.msg_from, this.msg_to);
    }

    public MsgTable(OIMMsg msg) {
        this(msg.getType(), msg.getBody());
    }

    public String getExt() {
        return this.ext;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public Long getId() {
        return this.id;
    }

    public String getLocal_msg_id() {
        return this.local_msg_id;
    }

    public String getLocal_session_id() {
        return this.local_session_id;
    }

    public String getMsg_from() {
        return this.msg_from;
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public int getMsg_scope() {
        return this.msg_scope;
    }

    public long getMsg_seq() {
        return this.msg_seq;
    }

    public String getMsg_to() {
        return this.msg_to;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public int getSend_state() {
        return this.send_state;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public String getgroup_id() {
        return this.group_id;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }

    public void setLocal_session_id(String local_session_id) {
        this.local_session_id = local_session_id;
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

    public void setMsg_seq(long msg_seq) {
        /*只接受更大的序列号*/
        if(msg_seq>this.msg_seq)
            this.msg_seq = msg_seq;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setSendFail() {
        this.send_state = 1;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }

    @Override
    public String toString() {
        return "MsgTable{" +
                "id=" + id +
                ", session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", local_msg_id='" + local_msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq=" + msg_seq +
                ", msg_scope=" + msg_scope +
                ", msg_type=" + msg_type +
                ", type=" + type +
                ", ext='" + ext + '\'' +
                ", send_state=" + send_state +
                ", agentId='" + msg_from + '\'' +
                ", clientId='" + msg_to + '\'' +
                ", group_id='" + group_id + '\'' +
                '}';
    }

    @Generated(hash = 998781939)
    public MsgTable(Long id, String session_id, String msg_id,
            String local_msg_id, int version, String send_time, long msg_seq,
            int msg_scope, int msg_type, int type, String ext, int send_state,
            String msg_from, String msg_to, String group_id,
            String local_session_id) {
        this.id = id;
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.local_msg_id = local_msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
        this.send_state = send_state;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.group_id = group_id;
        this.local_session_id = local_session_id;
    }

    @Generated(hash = 346731222)
    public MsgTable() {
    }

}
