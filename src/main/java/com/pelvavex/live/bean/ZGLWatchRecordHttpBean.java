/*
 * Carries the same watch-record strings as the id-bearing record, but without an id, as a Java
 * Serializable object. Two constructors differ only in whether watch_type is set, and the getters
 * and setters pass through to the public fields.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;

public class ZGLWatchRecordHttpBean implements Serializable {
    /**
     * Java serialization checks this fixed value, so earlier serialized data keeps deserializing
     * only while it stays the same; changing it makes those reads fail with InvalidClassException.
     */
    public static final long serialVersionUID = 8224277362525126898L;

    public String account;
    public String uuid;
    public String nickname;
    public String max_watch;
    public String recently_watch;
    public String create_time;
    public String watch_type;

    /**
     * Leaves watch_type null.
     */
    public ZGLWatchRecordHttpBean(String account, String uuid, String nickname, String max_watch, String recently_watch, String create_time) {
        this.account = account;
        this.uuid = uuid;
        this.nickname = nickname;
        this.max_watch = max_watch;
        this.recently_watch = recently_watch;
        this.create_time = create_time;
    }

    /**
     * Sets all seven fields, including watch_type.
     */
    public ZGLWatchRecordHttpBean(String account, String uuid, String nickname, String max_watch, String recently_watch, String create_time, String watch_type) {
        this.account = account;
        this.uuid = uuid;
        this.nickname = nickname;
        this.max_watch = max_watch;
        this.recently_watch = recently_watch;
        this.create_time = create_time;
        this.watch_type = watch_type;
    }

    public String getAccount() {
        return account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMax_watch() {
        return max_watch;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecently_watch() {
        return recently_watch;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWatch_type() {
        return watch_type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMax_watch(String max_watch) {
        this.max_watch = max_watch;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecently_watch(String recently_watch) {
        this.recently_watch = recently_watch;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWatch_type(String watch_type) {
        this.watch_type = watch_type;
    }
}
