/*
 * Holds the server's profile of the signed-in user. It covers the contact numbers, profile text,
 * sex, location and school fields, and the birthday string. It also carries codes for password,
 * login type, user type, rule and the bound QQ, WeChat and Weibo accounts, plus an SSO token and
 * user id. id, telphone, invisibleTel, pwd, loginType, userType and rule have getters only and are
 * never changed by code here. getUserId and the three date getters derive their results from id
 * and birthday on each call.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * The signed-in user as the server describes it (pwd 1 when a password is set, userType 0 for a
 * visitor).
 */
public class UserInfoVo implements Serializable {

    private int id;

    private String telphone;

    private String invisibleTel;

    private String nickName;

    private String headImg;

    private String signature;

    private int sex;

    private String sexName;

    private String province;

    private String provinceShow;

    private String location;

    private String college;

    private String graduationName;

    private String birthday;

    private int pwd;

    private int loginType;

    private int userType;

    private int rule;

    /** qq, wechat, weibo: 1 when that account is bound to the user. */
    private int qq;

    private int wechat;

    private int weibo;

    private String ssoToken;

    private String omcmsUserId;

    public int getId() {
        return id;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getInvisibleTel() {
        return invisibleTel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceShow() {
        return provinceShow;
    }

    public void setProvinceShow(String provinceShow) {
        this.provinceShow = provinceShow;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getGraduationName() {
        return graduationName;
    }

    public void setGraduationName(String graduationName) {
        this.graduationName = graduationName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getPwd() {
        return pwd;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getUserType() {
        return userType;
    }

    public int getRule() {
        return rule;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWechat() {
        return wechat;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getOmcmsUserId() {
        return omcmsUserId;
    }

    public void setOmcmsUserId(String omcmsUserId) {
        this.omcmsUserId = omcmsUserId;
    }

    /**
     * Returns id as decimal text; for example, id 1024 gives "1024".
     */
    public String getUserId() {
        return String.valueOf(id);
    }

    /**
     * Each date getter splits and parses birthday again on every call; nothing is cached.
     */
    public int getYear() {
        return datePart(0);
    }

    /**
     * The month comes out as written in the string, for example "05" gives 5, not the 0-based
     * month that java.util.Calendar uses.
     */
    public int getMonth() {
        return datePart(1);
    }

    public int getDay() {
        return datePart(2);
    }

    /** birthday is yyyy-MM-dd */
    private int datePart(int i) {
        // Example: "1990-05-07" splits into "1990", "05" and "07", so parts 0, 1 and 2 give 1990,
        // 5 and 7. A null birthday throws NullPointerException. A string with fewer than i + 1
        // dash-separated parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
        // throws NumberFormatException.
        return Integer.parseInt(birthday.split("-")[i]);
    }
}
