/*
 * Holds one study-progress report as a row in the ObjectBox store. The @Entity annotation lets
 * ObjectBox persist it, StudyRecordReportModel_ describes its properties and
 * StudyRecordReportModelCursor writes them. Every data field is a String, including positions and
 * lengths. The Long id is filled in by the cursor when the object is put. Callers build an
 * instance with a constructor or the setters and hand it to the store, and the cursor reads it
 * back through the getters.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class StudyRecordReportModel {
    /**
     * Null marks an object that has not been stored yet. The cursor sends 0 in that case and then
     * writes back the id the store returns, so after a put this field is not null.
     */
    @FieldAssignable
    public Long id;
    public String appid;
    public String platform;
    public String system;
    public String user_id;
    public String sso_id;
    public String erp_id;
    public String cid;
    public String unit_id;
    public String package_id;
    public String action_time;
    public String product;
    public String action;
    public String is_online;
    public String module_type;
    public String live_type;
    public String current_position;
    public String total_length;
    public String other;

    /**
     * Sets every stored field except id, which stays null so the first put creates a new row.
     */
    public StudyRecordReportModel(String appid, String platform, String system, String user_id, String sso_id, String erp_id, String cid, String unit_id, String package_id, String action_time, String product, String action, String is_online, String module_type, String live_type, String current_position, String total_length, String other) {
        this.appid = appid;
        this.platform = platform;
        this.system = system;
        this.user_id = user_id;
        this.sso_id = sso_id;
        this.erp_id = erp_id;
        this.cid = cid;
        this.unit_id = unit_id;
        this.package_id = package_id;
        this.action_time = action_time;
        this.product = product;
        this.action = action;
        this.is_online = is_online;
        this.module_type = module_type;
        this.live_type = live_type;
        this.current_position = current_position;
        this.total_length = total_length;
        this.other = other;
    }

    /**
     * Fills only the identifier and playback fields. appid, platform, system, user_id, sso_id,
     * action_time and product stay null, and the cursor then writes no value for them. This
     * constructor takes package_id before unit_id, the reverse of the full constructor, so
     * swapping the two strings at a call site still compiles but stores them in the wrong fields.
     */
    public StudyRecordReportModel(String erp_id, String cid, String package_id, String unit_id, String action, String is_online, String module_type, String live_type, String current_position, String total_length, String other) {
        this.erp_id = erp_id;
        this.cid = cid;
        this.package_id = package_id;
        this.unit_id = unit_id;
        this.action = action;
        this.is_online = is_online;
        this.module_type = module_type;
        this.live_type = live_type;
        this.current_position = current_position;
        this.total_length = total_length;
        this.other = other;
    }

    /**
     * Lists every field except id. A null field prints as the text null inside quotes, for example
     * appid='null'.
     */
    @Override
    public String toString() {
        return "StudyRecordReportModel{" +
                "appid='" + appid + '\'' +
                ", platform='" + platform + '\'' +
                ", system='" + system + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sso_id='" + sso_id + '\'' +
                ", erp_id='" + erp_id + '\'' +
                ", cid='" + cid + '\'' +
                ", unit_id='" + unit_id + '\'' +
                ", package_id='" + package_id + '\'' +
                ", action_time='" + action_time + '\'' +
                ", product='" + product + '\'' +
                ", action='" + action + '\'' +
                ", is_online='" + is_online + '\'' +
                ", module_type='" + module_type + '\'' +
                ", live_type='" + live_type + '\'' +
                ", current_position='" + current_position + '\'' +
                ", total_length='" + total_length + '\'' +
                ", other='" + other + '\'' +
                '}';
    }

    /**
     * Leaves every field null, including id, so the first put assigns a new id.
     */
    public StudyRecordReportModel() {
    }

    /**
     * Plain accessors with no checks. The cursor's put reads each string through these getters, so
     * whatever a getter returns is what gets stored.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSso_id() {
        return sso_id;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public String getErp_id() {
        return erp_id;
    }

    public void setErp_id(String erp_id) {
        this.erp_id = erp_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getAction_time() {
        return action_time;
    }

    public void setAction_time(String action_time) {
        this.action_time = action_time;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public String getTotal_length() {
        return total_length;
    }

    public void setTotal_length(String total_length) {
        this.total_length = total_length;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns null for an object that has never been put.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
