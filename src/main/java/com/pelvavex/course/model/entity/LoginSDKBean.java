/*
 * A plain data holder for the user fields that the login endpoint returns. Nothing in it checks or
 * converts values, so each getter returns exactly what was last stored in that field.
 */
package com.pelvavex.course.model.entity;

public class LoginSDKBean {

    private String nickname;
    private String email;
    private String phone;
    private String head_img;
    private String user_id;
    private String student_id;
    private String sid;
    /**
     * head_number is the only primitive field, so it reads 0 when unset, while every string field
     * reads null.
     */
    private int head_number;

    public String getEmail() {
        return email;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getHead_number() {
        return head_number;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSid() {
        return sid;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHead_number(int head_number) {
        this.head_number = head_number;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Only some values are quoted: nickname, phone, user_id, student_id and sid appear in single
     * quotes, while email, head_img and head_number are printed bare, and a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "LoginSDKBean{" +
                "nickname='" + nickname + '\'' +
                ", email=" + email +
                ", phone='" + phone + '\'' +
                ", head_img=" + head_img +
                ", user_id='" + user_id + '\'' +
                ", student_id='" + student_id + '\'' +
                ", sid='" + sid + '\'' +
                ", head_number=" + head_number +
                '}';
    }
}
