/*
 * Serializable teacher record with two avatar fields, a name, a brief, a nickname and teacher_id,
 * each exposed as a public field and through a getter and setter that touch only that field.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class TeachersBean implements Serializable {

    public String avatar;
    public String Avatar_img;
    public String name;
    public String brief;
    public String nickname;
    public String teacher_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_img() {
        return Avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        // The parameter is avatar_img and the field is Avatar_img, so the names differ by case and
        // this plain assignment writes the capitalised field.
        Avatar_img = avatar_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
