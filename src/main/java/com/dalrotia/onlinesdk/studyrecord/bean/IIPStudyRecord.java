/*
 * Describes one study action, such as starting or stopping playback or viewing material, with
 * user, course, timing and playback ids, and is Serializable so it can be passed or stored whole.
 * The getCheck* methods pick ids by version: for "0" or "2" they use coding, package_id and
 * unit_id, and for any other value, null included, cid, course_id and lessonId. Those three
 * methods, like getCourse_id, getErp_id and getOther, map null or empty to "", while the remaining
 * getters return the raw field.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 学习记录鉴权实体bean
 */
public class IIPStudyRecord implements Serializable {
    /**
     * Fixed so serialized instances keep matching this class after field changes; altering it
     * makes records serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 4538550454969788899L;
    /**
     * Boxed Long, so it stays null when no id has been assigned, as after the no-argument
     * constructor.
     */
    public Long id;
    //必填
    public String userId;//	String	真实用户id
    public String sso_id;//	String	用户id
    public String erp_id;//	String	ERP用户id
    public String coding;//	String	专业编号（获取课程列表需要的参数）暂时是app自己使用
    public String package_id;//	String	课程阶段编号暂时是app自己使用
    public String unit_id;//	String	课程单元id
    public String action_time;//	String	用户操作时间
    public String module_type;//	String	模块类型
    public String action;//	String	用户操作行为（1，开始播放；2，停止播放；3，查看资料；取值范围为1或者2或者3）
    public String is_online;//	String	1,公网；2，校园网

    //可选
    public String live_type;//	String	直播类型
    public String current_position;//	String	视频当前时长
    public String total_length;//	String	视频总时长
    public String lessonId;//	String	直播时是回放的视频unit_id 点播时是unit_id

    //其他字段
    public String other;//	String	扩展字段
    public String final_id;//	String	用户最终播放id
    public String course_type;//	String	课程类型（0 直播直接去直播列表获取的列表 1是回放直接去回放列表获取 2是暂存播放，地址直接用视频地址）
    public String start_time;//	String	暂停视频时开始播放时间
    //直播有值
    public String cid;//	String	//直播回放的时候    其它类型回放用的coding
    public String course_id;//	String

    public String version;//	String
    public String trace_id;//播放id

    /**
     * Assigns all 23 fields in parameter order; since nearly all are Strings, swapped arguments
     * still compile, so callers must follow this order exactly.
     */
    public IIPStudyRecord(Long id, String userId, String sso_id, String erp_id, String coding, String package_id, String unit_id, String action_time, String module_type, String action, String is_online, String live_type, String current_position, String total_length, String lessonId, String other, String final_id, String course_type, String start_time, String cid, String course_id, String version, String trace_id) {
        this.id = id;
        this.userId = userId;
        this.sso_id = sso_id;
        this.erp_id = erp_id;
        this.coding = coding;
        this.package_id = package_id;
        this.unit_id = unit_id;
        this.action_time = action_time;
        this.module_type = module_type;
        this.action = action;
        this.is_online = is_online;
        this.live_type = live_type;
        this.current_position = current_position;
        this.total_length = total_length;
        this.lessonId = lessonId;
        this.other = other;
        this.final_id = final_id;
        this.course_type = course_type;
        this.start_time = start_time;
        this.cid = cid;
        this.course_id = course_id;
        this.version = version;
        this.trace_id = trace_id;
    }



    /**
     * Leaves every field null; values are then filled through the setters or the public fields.
     */
    public IIPStudyRecord() {

    }




    public String getAction() {
        return action;
    }

    public String getAction_time() {
        return action_time;
    }

    public String getCid() {
        return cid;
    }

    public String getCheckCid(){
        // TextUtils.equals is null-safe, so a null version fails both tests and takes the else
        // branch. Example: version "2" with coding "A1" returns "A1"; version "1" with cid null
        // returns "".
        if(TextUtils.equals(this.version,"0")|| TextUtils.equals(this.version,"2")){
            if(TextUtils.isEmpty(coding)) return "";
            return coding;
        }else{
            if(TextUtils.isEmpty(cid)) return "";
            return cid;
        }
    }

    public String getCoding() {
        return coding;
    }

    /**
     * Maps null or empty to "", while getCid and getCoding return their fields raw; getCheckCid
     * gives the version-aware pick.
     */
    public String getCourse_id() {
        if(TextUtils.isEmpty(course_id)) return "";

        return course_id;
    }

    /**
     * Same version split as getCheckCid: "0" or "2" reports package_id, anything else course_id,
     * each with null or empty mapped to "".
     */
    public String getCheckPackage_id(){
        if(TextUtils.equals(this.version,"0")|| TextUtils.equals(this.version,"2")){
            if(TextUtils.isEmpty(package_id)) return "";
            return package_id;
        }else{
            if(TextUtils.isEmpty(course_id)) return "";
            return course_id;
        }
    }

    /**
     * Same version split: "0" or "2" reports unit_id, anything else lessonId, so this can differ
     * from getUnit_id for the same record.
     */
    public String getCheckUnit_id(){
        if(TextUtils.equals(this.version,"0")|| TextUtils.equals(this.version,"2")){
            if(TextUtils.isEmpty(unit_id)) return "";
            return unit_id;
        }else{
            if(TextUtils.isEmpty(lessonId)) return "";
            return lessonId;
        }
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public String getErp_id() {
        if(TextUtils.isEmpty(erp_id)) return "";

        return erp_id;
    }

    public String getFinal_id() {
        return final_id;
    }

    public Long getId() {
        return id;
    }

    public String getIs_online() {
        return is_online;
    }

    /**
     * Raw field, possibly null; getCheckUnit_id is the version-aware accessor that never returns
     * null.
     */
    public String getLessonId() {
        return lessonId;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getModule_type() {
        return module_type;
    }

    public String getOther() {
        if(TextUtils.isEmpty(other)) return "";

        return other;
    }





    /**
     * Raw value, possibly null; getCheckPackage_id returns it normalised when version selects it.
     */
    public String getPackage_id() {
        return package_id;
    }

    public String getSso_id() {
        return sso_id;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Returned as the stored string, possibly null; nothing here parses or checks it as a number.
     */
    public String getTotal_length() {
        return total_length;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }





    /**
     * Setters assign the field directly; the empty-to-"" mapping happens only in some getters.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_time(String action_time) {
        this.action_time = action_time;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }



    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public void setErp_id(String erp_id) {
        this.erp_id = erp_id;
    }

    public void setFinal_id(String final_id) {
        this.final_id = final_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setOther(String other) {
        this.other = other;
    }



    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal_length(String total_length) {
        this.total_length = total_length;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Changing version switches which ids every getCheck* method returns.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists all 23 fields, id included, printing unset ones as null.
        return "IIPStudyRecord{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", sso_id='" + sso_id + '\'' +
                ", erp_id='" + erp_id + '\'' +
                ", coding='" + coding + '\'' +
                ", package_id='" + package_id + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", action_time='" + action_time + '\'' +
                ", module_type='" + module_type + '\'' +
                ", action='" + action + '\'' +
                ", is_online='" + is_online + '\'' +
                ", live_type='" + live_type + '\'' +
                ", current_position='" + current_position + '\'' +
                ", total_length='" + total_length + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", other='" + other + '\'' +
                ", final_id='" + final_id + '\'' +
                ", course_type='" + course_type + '\'' +
                ", start_time='" + start_time + '\'' +
                ", cid='" + cid + '\'' +
                ", course_id='" + course_id + '\'' +
                ", version='" + version + '\'' +
                ", trace_id='" + trace_id + '\'' +
                '}';
    }
}
