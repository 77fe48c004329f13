/*
 * Holds one study record's progress values in memory. All fields are strings, and nothing here is
 * persisted or derived, so percentage is kept as given rather than computed from current_position
 * and total_length.
 */
package com.dalrotia.tikulib.beans.youke;

/**
 * <p> 学习记录 临时model </p>
 */

public class StudyRecordTempModel {

    /**
     * 所在包ID
     */
    public String package_id;
    /**
     * 所在单元ID
     */
    public String unit_id;
    /**
     * 当前时间点
     */
    public String current_position;
    /**
     * 当前进度
     */
    public String percentage;
    /**
     * 记录条目文字描述
     */
    public String recently_watch;
    /**
     * 课程播放总时长
     */
    public String total_length;
    /**
     * 课程学习时长
     */
    public String record_duration;

    /**
     * Accessors copy references only, with no parsing or checks; an unset field returns null.
     */
    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getRecently_watch() {
        return recently_watch;
    }

    public void setRecently_watch(String recently_watch) {
        this.recently_watch = recently_watch;
    }

    public String getTotal_length() {
        return total_length;
    }

    public void setTotal_length(String total_length) {
        this.total_length = total_length;
    }

    public String getRecord_duration() {
        return record_duration;
    }

    public void setRecord_duration(String record_duration) {
        this.record_duration = record_duration;
    }
}
