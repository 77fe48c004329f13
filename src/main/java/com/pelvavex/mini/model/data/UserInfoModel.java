/*
 * Mutable profile record for one user, covering contact details, names, schooling, an identity
 * number and several int attributes, with public fields plus matching getters and setters. No
 * method validates or converts anything, so each getter returns exactly what was last set or
 * passed in. UserModel holds one of these as its info. The no-arg constructor leaves strings null
 * and ints 0; the 21-argument constructor assigns every field in declaration order.
 */
package com.pelvavex.mini.model.data;

public class UserInfoModel {

    public String email;
    public String phone;
    public String qq;
    public String realName;
    public String nickName;
    /**
     * Kept as a plain int rather than a date, so any formatting or date conversion happens outside
     * this class; an unset value reads as 0.
     */
    public int birthday;
    /**
     * eduBackground, identity and sex are ints that this class never interprets or range-checks;
     * they are stored and returned unchanged.
     */
    public int eduBackground;
    public String emergencyPhone;
    public String headPortrait;
    public int identity;
    public String major;
    public String school;
    public int sex;
    public String wechat;
    /**
     * Kept as a String, unlike the int fields around it, so leading zeros and non-digit characters
     * are preserved.
     */
    public String identityNumber;
    /**
     * hometown and workPlace are ints, not place names; this class holds no lookup from number to
     * place.
     */
    public int hometown;
    public int workPlace;
    /**
     * retired, projectStudent and basicWorkExperience are ints rather than booleans, so any int
     * value can be stored, not only 0 and 1.
     */
    public int retired;
    public int projectStudent;
    public int basicWorkExperience;
    public String remark;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getEduBackground() {
        return eduBackground;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIdentity() {
        return identity;
    }

    public String getMajor() {
        return major;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    public String getWechat() {
        return wechat;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public int getHometown() {
        return hometown;
    }

    public int getWorkPlace() {
        return workPlace;
    }

    public int getRetired() {
        return retired;
    }

    public int getProjectStudent() {
        return projectStudent;
    }

    public int getBasicWorkExperience() {
        return basicWorkExperience;
    }

    public String getRemark() {
        return remark;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setEduBackground(int eduBackground) {
        this.eduBackground = eduBackground;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setHometown(int hometown) {
        this.hometown = hometown;
    }

    public void setWorkPlace(int workPlace) {
        this.workPlace = workPlace;
    }

    public void setRetired(int retired) {
        this.retired = retired;
    }

    public void setProjectStudent(int projectStudent) {
        this.projectStudent = projectStudent;
    }

    public void setBasicWorkExperience(int basicWorkExperience) {
        this.basicWorkExperience = basicWorkExperience;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves every String null and every int 0, so a fresh object looks the same as one whose int
     * fields were explicitly set to 0.
     */
    public UserInfoModel() {}

    /**
     * Parameters follow field order exactly. Several neighbours share a type, for example
     * hometown, workPlace, retired, projectStudent and basicWorkExperience are all int, so swapped
     * arguments still compile.
     */
    public UserInfoModel(String email, String phone, String qq, String realName, String nickName, int birthday, int eduBackground, String emergencyPhone, String headPortrait, int identity, String major, String school, int sex, String wechat, String identityNumber, int hometown, int workPlace, int retired, int projectStudent, int basicWorkExperience, String remark) {
        this.email = email;
        this.phone = phone;
        this.qq = qq;
        this.realName = realName;
        this.nickName = nickName;
        this.birthday = birthday;
        this.eduBackground = eduBackground;
        this.emergencyPhone = emergencyPhone;
        this.headPortrait = headPortrait;
        this.identity = identity;
        this.major = major;
        this.school = school;
        this.sex = sex;
        this.wechat = wechat;
        this.identityNumber = identityNumber;
        this.hometown = hometown;
        this.workPlace = workPlace;
        this.retired = retired;
        this.projectStudent = projectStudent;
        this.basicWorkExperience = basicWorkExperience;
        this.remark = remark;
    }
}
