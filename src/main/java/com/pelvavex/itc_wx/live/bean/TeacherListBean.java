/*
 * Holds one list entry made of account, avatar, nickname, role and uid strings, a boxed time, the
 * latest unread content and an unread count.
 */
package com.pelvavex.itc_wx.live.bean;

public class TeacherListBean {

    public String account;

    public String avatar;

    public String nickname;

    public String role;

    /**
     * A boxed Long, so it is null until set; unboxing it into a long before setTime runs throws
     * NullPointerException.
     */
    public Long time;

    public String uid;

    public String unContent;

    /**
     * A primitive int, so it starts at 0 instead of null.
     */
    public int unreadCount;

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public Long getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUnContent() {
        return unContent;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnContent(String unContent) {
        this.unContent = unContent;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * time, unContent and unreadCount are left out of the printed form, so entries that differ
     * only in those fields print the same.
     */
    @Override
    public String toString() {
        return "TeacherListBean{" +
                "account='" + account + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", role='" + role + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
