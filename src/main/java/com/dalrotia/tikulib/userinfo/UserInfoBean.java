/*
 * Holds one user's account and profile fields as a Serializable bean whose public String fields
 * can be set directly or through the setters. The getters for exam_id, phone, token and user_id
 * return an empty string when the field is null or empty, so callers of those four never see null.
 * Every other getter returns the field as stored, which may be null. getHidePhone masks a phone
 * number passed to it and does not read the phone field.
 */
package com.dalrotia.tikulib.userinfo;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String code;
    public String auth_code;
    public String token;
    public String avatar;
    public String nickname;
    public String user_id;
    public String phone;
    public String exam_area;
    public String sso_id;
    public String user_exist;
    public String qq_nickname;
    public String weibo_nickname;
    public String weixin_nickname;
    public String exam_type;
    public String exam_id;
    public String you_ke_new_auth_code;

    public String getAuth_code() {
        return auth_code;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCode() {
        return code;
    }

    public String getExam_area() {
        return exam_area;
    }

    public String getExam_id() {
        // A null or empty exam_id comes back as an empty string, so callers can concatenate or
        // compare without a null check; getPhone, getToken and getUser_id follow the same pattern.
        if (!TextUtils.isEmpty(exam_id))
            return exam_id;
        else
            return "";
    }

    public String getExam_type() {
        return exam_type;
    }

    /**
     * Masks the argument, not the phone field, so a caller wanting the stored number masked must
     * pass getPhone() in.
     */
    public String getHidePhone(String phone) {
        String hidePhone;
        if (!TextUtils.isEmpty(phone)) {
            // For more than 7 characters it keeps the first three and everything from index 7,
            // with four asterisks between, so the length is unchanged: 12345678901 becomes
            // 123****8901, and 12345678 becomes 123****8. Strings of 1 to 7 characters come back
            // unmasked, and null or empty gives an empty string.
            if (phone.length() > 7) {
                String startPhone = phone.substring(7);
                String endPhone = phone.substring(0, 3);
                hidePhone = endPhone + "****" + startPhone;
            } else {
                hidePhone = phone;
            }
        } else {
            hidePhone = "";
        }
        return hidePhone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        if (!TextUtils.isEmpty(phone))
            return phone;
        else
            return "";
    }

    public String getQq_nickname() {
        return qq_nickname;
    }

    public String getSso_id() {
        return sso_id;
    }

    public String getToken() {
        if (!TextUtils.isEmpty(token))
            return token;
        else
            return "";
    }

    public String getUser_exist() {
        return user_exist;
    }

    public String getUser_id() {
        if (!TextUtils.isEmpty(user_id))
            return user_id;
        else
            return "";
    }

    public String getWeibo_nickname() {
        return weibo_nickname;
    }

    public String getWeixin_nickname() {
        return weixin_nickname;
    }

    public String getYou_ke_new_auth_code() {
        return you_ke_new_auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExam_area(String exam_area) {
        this.exam_area = exam_area;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq_nickname(String qq_nickname) {
        this.qq_nickname = qq_nickname;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_exist(String user_exist) {
        this.user_exist = user_exist;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeibo_nickname(String weibo_nickname) {
        this.weibo_nickname = weibo_nickname;
    }

    public void setWeixin_nickname(String weixin_nickname) {
        this.weixin_nickname = weixin_nickname;
    }

    public void setYou_ke_new_auth_code(String you_ke_new_auth_code) {
        this.you_ke_new_auth_code = you_ke_new_auth_code;
    }
}
