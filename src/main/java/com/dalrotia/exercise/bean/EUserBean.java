/*
 * Holds one user's account, profile, exam-selection and credential values as a serializable value
 * object. Every field is public and also has a plain getter and setter, so callers can read or
 * write either way with the same effect. Nothing here checks, copies or derives a value. Field
 * names mix underscore and camel-case spelling, and each accessor name follows its field's
 * spelling as written.
 */
package com.dalrotia.exercise.bean;

import java.io.Serializable;

public class EUserBean implements Serializable {

    /**
     * Java serialization compares this value with the one stored in the stream. Changing it makes
     * previously serialized instances fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 4096322073671453603L;
    
    public String user_id;
    public String ssoId;
    public String phone;
    public String nickName;
    public String avatar;
    /**
     * These three int fields read as 0 until set, so 0 cannot be told apart from "never assigned".
     */
    public int channel;
    public int product;
    public int origin;
    public String exam_type;
    public String exam_id;
    public String examArea;
    /**
     * None of these fields is transient, so access token, secret and app id are written out
     * whenever the object is serialized.
     */
    public String accessToken;
    public String secret;
    public String appId;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSsoId() {
        return ssoId;
    }

    public void setSsoId(String ssoId) {
        this.ssoId = ssoId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public String getExamArea() {
        return examArea;
    }

    public void setExamArea(String examArea) {
        this.examArea = examArea;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
