/*
 * Holds one watch record as public fields, a nullable Long id plus seven strings, with
 * constructors for building it with or without an id. Getters and setters read and write those
 * fields directly, and there is no other logic.
 */
package com.pelvavex.live.bean;

public class ZGLWatchRecordBean {

    /**
     * Boxed so it can be null; the seven-argument constructor and the no-argument constructor both
     * leave it null.
     */
    public Long id;
    public String account;
    public String uuid;
    public String nickname;
    /**
     * max_watch and recently_watch stay as strings; nothing here parses them.
     */
    public String max_watch;
    public String recently_watch;
    public String create_time;
    public String watch_type;

    /**
     * Fills every field except id.
     */
    public ZGLWatchRecordBean(String account, String uuid, String nickname, String max_watch, String recently_watch, String create_time, String watch_type) {
        this.account = account;
        this.uuid = uuid;
        this.nickname = nickname;
        this.max_watch = max_watch;
        this.recently_watch = recently_watch;
        this.create_time = create_time;
        this.watch_type = watch_type;
    }

    /**
     * Leaves every field null, for code that fills the fields afterwards.
     */
    public ZGLWatchRecordBean() {
    }

    /**
     * Same as the seven-argument form with id set as well.
     */
    public ZGLWatchRecordBean(Long id, String account, String uuid, String nickname, String max_watch, String recently_watch, String create_time, String watch_type) {
        this.id = id;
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

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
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
