package com.pelvavex.live.imcs.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

import java.util.Objects;

@Entity
public class MsgDiscInfo {
    @Id
    public Long id;
    public long msg_seq_from;
    public long msg_seq_to;
    @Index
    public String sessionId;

    public MsgDiscInfo(String sessionId, long msg_seq_from, long msg_seq_to) {
        this.sessionId = sessionId;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && MsgDiscInfo.class == o.getClass()) {
            MsgDiscInfo info = (MsgDiscInfo) o;
            if (this.sessionId.equals(info.sessionId)
                    && (this.msg_seq_from == info.msg_seq_from)
                    && (this.msg_seq_to == info.msg_seq_to)) {
                return true;
            }
        }

        return false;
    }

    public Long getId() {
        return this.id;
    }

    public long getMsg_seq_from() {
        return this.msg_seq_from;
    }

    public long getMsg_seq_to() {
        return this.msg_seq_to;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.sessionId, this.msg_seq_from, this.msg_seq_to);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsg_seq_from(long msg_seq_from) {
        this.msg_seq_from = msg_seq_from;
    }

    public void setMsg_seq_to(long msg_seq_to) {
        this.msg_seq_to = msg_seq_to;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "MsgDiscInfo{" +
                "id=" + id +
                ", msg_seq_from=" + msg_seq_from +
                ", msg_seq_to=" + msg_seq_to +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    @Generated(hash = 648456911)
    public MsgDiscInfo(Long id, long msg_seq_from, long msg_seq_to,
                       String sessionId) {
        this.id = id;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
        this.sessionId = sessionId;
    }

    @Generated(hash = 317178327)
    public MsgDiscInfo() {
    }

}
