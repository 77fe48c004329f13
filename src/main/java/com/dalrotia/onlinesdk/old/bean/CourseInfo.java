/*
 * Holds a learner's registration for a course: course and region ids, the learner's name and
 * contact details, target position and organisation, seating choice and a memo. It is Serializable
 * with a fixed serialVersionUID, so serialized copies stay readable while the fields remain
 * compatible. Values come either through the full constructor or through the no-argument
 * constructor followed by setters, and nothing is checked or trimmed.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.io.Serializable;

/**
 * 单人直播答疑课
 */
public class CourseInfo implements Serializable{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    public static final long serialVersionUID = -2441364148981046382L;
    public String course_id;//课程id
    public String region_id;//用户地区id
    public String user_name;//学员姓名
    public String target_org;//目务地区
    /**
     * Stored as free text like the phone number; no format is enforced on either.
     */
    public String user_qq;//联系方式qq
    public String target_pos;//目标岗位
    public String qualifications;//是否有学历证书
    public String memo;//备注
    public String condition;//座位类型
    public String user_phone;//联系电话
    public String special_id;//专业
    public String test_time;//报名时间
    public String user_id;//报名用户id

    /**
     * All thirteen parameters are Strings, so swapping two arguments still compiles and silently
     * stores values in the wrong fields; callers must pass them in exactly the order declared
     * here.
     */
    public CourseInfo(String course_id, String region_id, String user_name, String target_org, String user_qq, String target_pos, String qualifications, String memo, String condition, String user_phone, String special_id, String test_time, String user_id) {
        this.course_id = course_id;
        this.region_id = region_id;
        this.user_name = user_name;
        this.target_org = target_org;
        this.user_qq = user_qq;
        this.target_pos = target_pos;
        this.qualifications = qualifications;
        this.memo = memo;
        this.condition = condition;
        this.user_phone = user_phone;
        this.special_id = special_id;
        this.test_time = test_time;
        this.user_id = user_id;
    }

    public String getCondition() {
        return condition;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getMemo() {
        return memo;
    }

    public String getQualifications() {
        return qualifications;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getTarget_org() {
        return target_org;
    }

    public String getTarget_pos() {
        return target_pos;
    }

    public String getTest_time() {
        return test_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void setTarget_org(String target_org) {
        this.target_org = target_org;
    }

    public void setTarget_pos(String target_pos) {
        this.target_pos = target_pos;
    }

    public void setTest_time(String test_time) {
        this.test_time = test_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    /**
     * Leaves all thirteen fields null, so callers must set each field they need before the object
     * is read.
     */
    public CourseInfo() {
    }
}
