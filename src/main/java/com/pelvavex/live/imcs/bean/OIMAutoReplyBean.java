/*
 * Serializable auto-reply entry with its text, owner accid, a default flag and two id fields.
 * Every constructor that takes an id copies it into both id and auto_reply_id, but the setters
 * change the two separately, so they can drift apart. Equality and hash code use id alone: two
 * entries with the same id but different content are equal, and a HashSet keeps only one of them.
 */
package com.pelvavex.live.imcs.bean;

import java.io.Serializable;
import java.util.Objects;

public class OIMAutoReplyBean implements Serializable {
    public String id;
    public String content;
    public String accid;
    public int is_default;
    public String reply_id;
    public String auto_reply_id;

    /**
     * Sets id and auto_reply_id to the same value; accid stays null and is_default stays 0.
     */
    public OIMAutoReplyBean(String id, String content) {
        this.id = id;
        this.auto_reply_id=id;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && OIMAutoReplyBean.class == o.getClass()) {
            OIMAutoReplyBean info = (OIMAutoReplyBean) o;
            // Equality uses id alone; a null id is allowed.
            if (Objects.equals(this.id, info.id)) {
                return true;
            }
        }
        return false;
    }

    public String getAccid() {
        return this.accid;
    }

    public String getAuto_reply_id() {
        return this.auto_reply_id;
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public int getIs_default() {
        return this.is_default;
    }

    public String getReply_id() {
        return this.reply_id;
    }

    /**
     * Kept in step with equals, so only id feeds the hash; a null id still gives a consistent
     * value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id);
    }

    /**
     * Only the value 1 counts as default; 0, 2 or any other value reads as false.
     */
    public boolean isDefault() {
        return this.is_default == 1;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAuto_reply_id(String auto_reply_id) {
        this.auto_reply_id = auto_reply_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    /**
     * id and auto_reply_id stay null here.
     */
    public OIMAutoReplyBean(String content, String accid, int is_default) {
        this.content = content;
        this.accid = accid;
        this.is_default = is_default;
    }

    public OIMAutoReplyBean(String id, String content, String accid, int is_default) {
        this.id = id;
        this.auto_reply_id=id;
        this.content = content;
        this.accid = accid;
        this.is_default = is_default;
    }

}
