/*
 * A stored ObjectBox entity holding a user's avatar, nickname, numeric user id and notebook count.
 * It has public fields plus plain getters and setters with no checks.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class MeInfoBean {
    /**
     * The ID is a boxed Long, so it can be null before the first save. MeInfoBeanCursor.put sends
     * 0 for null and then writes the assigned id back through setId.
     */
    @Id
    public Long id;
    public String avatar;
    public String nickname;
    public int user_id;
    public int notebook_num;

    public String getAvatar() {
        return this.avatar;
    }

    public Long getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getNotebook_num() {
        return this.notebook_num;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotebook_num(int notebook_num) {
        this.notebook_num = notebook_num;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
