/*
 * Holds one collected study record as plain public strings for the user, course, unit and playback
 * kind, with getters and setters. Several getters turn null or empty into a default so callers get
 * a non-null string, while the others return the raw field. The int id is left out of the string
 * form.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import android.text.TextUtils;

public class CollectRecord {
    public String userId;//	String	真实用户id
    public String sso_id;//	String	用户id
    public String erp_id;//	String	ERP用户id
    public String coding;//	String	专业编号（获取课程列表需要的参数）暂时是app自己使用
    public String package_id;//	String	课程阶段编号暂时是app自己使用
    public String unit_id;//	String	课程单元id

    public String module_type;//	String	模块类型
    public String live_type;//	String	直播类型
    public String total_length;//	String	视频时长
    /**
     * room_id has no getter or setter here; it is reached only through the public field and
     * printed by toString.
     */
    public String room_id;//	String	直播类型的直播房间号
    public String lessonId;//	String	直播时是回放的视频unit_id 点播时是unit_id

    public String other;//	String	扩展字段
    public String course_type;//	String	课程类型（0 直播直接去直播列表获取的列表 1是回放直接去回放列表获取 2是暂存播放，地址直接用视频地址，测试看回放标示视频时长）

    //直播有值  点播没有
    public String cid;//	String	//直播回放的时候    其它类型回放用的coding
    public String course_id;//	String

    public String version;//	String

    //标识id  非上传参数
    public int id;

    public int getId() {
        return id;
    }

    /**
     * Returned as stored, so this can be null, unlike the normalising getters such as getErp_id.
     */
    public String getUserId() {
        return userId;
    }

    public String getSso_id() {
        return sso_id;
    }

    public String getErp_id() {
        // TextUtils.isEmpty treats both null and "" as empty, so a null erp_id comes back as ""
        // rather than null.
        if(TextUtils.isEmpty(erp_id)) return "";
        return erp_id;
    }

    public String getCoding() {
        if(TextUtils.isEmpty(coding)) return "";
        return coding;
    }

    public String getPackage_id() {
        if(TextUtils.isEmpty(package_id)) return "";
        return package_id;
    }

    public String getUnit_id() {
        if(TextUtils.isEmpty(unit_id)) return "";
        return unit_id;
    }

    public String getModule_type() {
        return module_type;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getTotal_length() {
        // Unlike the other normalising getters the default here is "0", not "", so an unset length
        // still reads as a number: total_length null gives "0".
        if(TextUtils.isEmpty(total_length)) return "0";

        return total_length;
    }



    public String getLessonId() {
        if(TextUtils.isEmpty(lessonId)) return "";

        return lessonId;
    }

    public String getOther() {
        if(TextUtils.isEmpty(other)) return "";

        return other;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCid() {
        if(TextUtils.isEmpty(cid)) return "";

        return cid;
    }

    public String getCourse_id() {
        if(TextUtils.isEmpty(course_id)) return "";

        return course_id;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters store values unchanged; the empty-value defaults are applied only when reading.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public void setErp_id(String erp_id) {
        this.erp_id = erp_id;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    /**
     * A null or empty value is kept as is; only getTotal_length turns it into "0".
     */
    public void setTotal_length(String total_length) {
        this.total_length = total_length;
    }



    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field except id, room_id included, with unset fields shown as null.
        return "CollectRecord{" +
                "userId='" + userId + '\'' +
                ", sso_id='" + sso_id + '\'' +
                ", erp_id='" + erp_id + '\'' +
                ", coding='" + coding + '\'' +
                ", package_id='" + package_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", module_type='" + module_type + '\'' +
                ", live_type='" + live_type + '\'' +
                ", total_length='" + total_length + '\'' +
                ", room_id='" + room_id + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", other='" + other + '\'' +
                ", course_type='" + course_type + '\'' +
                ", cid='" + cid + '\'' +
                ", course_id='" + course_id + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
