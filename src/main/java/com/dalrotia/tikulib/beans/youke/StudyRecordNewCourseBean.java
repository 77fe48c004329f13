/*
 * Describes one row of a sectioned study-record list. Each instance is built as either a section
 * header or an item by passing a flag and header text to SectionEntity. The remaining fields hold
 * the course and unit data for an item row. Every field is public and also has a plain getter and
 * setter, so callers and data mappers can reach the same storage either way.
 * StudyRecordNewListBean collects these beans into a list for each day.
 */
package com.dalrotia.tikulib.beans.youke;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Header rows and item rows share this one type. Which kind an object is comes from the isHeader
 * flag passed to the constructor, since no field declared here records it.
 */
public class StudyRecordNewCourseBean extends SectionEntity {

    public String action_time;
    public String path_name;
    public String package_id;
    public String unit_id;
    public String recently_watch;
    /**
     * Whole-number playback values. Unlike percentage and record_duration, which are kept as
     * strings, these can be compared without parsing.
     */
    public int currentTime;
    public int valid;
    public int total_length;
    /**
     * Stored as given; nothing in this class derives it from currentTime and total_length.
     */
    public String percentage;
    public int class_type;
    public int live_class;
    /**
     * Start and end of a live session, held as ints with no unit conversion applied here.
     */
    public int livingBeginTime;
    public int livingEndTime;
    public String live_time;
    public String record_duration;
    public String course_type;
    public int del;
    public String unit_type;
    public int expire;
    public String live_type;
    public String other;
    public LessonInfoBean lesson_info;
    public String unit_name;
    /**
     * An int flag rather than a boolean, and this class puts no limit on its values.
     */
    public int isPlayBack;
    public String system_order;
    public String coding;

    /**
     * There is no no-argument constructor, so any code that builds this bean must supply the
     * header flag and text. For item rows the header text is still passed through to SectionEntity
     * as given.
     */
    public StudyRecordNewCourseBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Accessors add no checks, and the fields are public, so a value assigned directly is the same
     * value a getter returns.
     */
    public String getAction_time() {
        return action_time;
    }

    public void setAction_time(String action_time) {
        this.action_time = action_time;
    }

    public String getPath_name() {
        return path_name;
    }

    public void setPath_name(String path_name) {
        this.path_name = path_name;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getRecently_watch() {
        return recently_watch;
    }

    public void setRecently_watch(String recently_watch) {
        this.recently_watch = recently_watch;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getTotal_length() {
        return total_length;
    }

    public void setTotal_length(int total_length) {
        this.total_length = total_length;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }

    public int getLive_class() {
        return live_class;
    }

    public void setLive_class(int live_class) {
        this.live_class = live_class;
    }

    public int getLivingBeginTime() {
        return livingBeginTime;
    }

    public void setLivingBeginTime(int livingBeginTime) {
        this.livingBeginTime = livingBeginTime;
    }

    public int getLivingEndTime() {
        return livingEndTime;
    }

    public void setLivingEndTime(int livingEndTime) {
        this.livingEndTime = livingEndTime;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getRecord_duration() {
        return record_duration;
    }

    public void setRecord_duration(String record_duration) {
        this.record_duration = record_duration;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns the nested LessonInfoBean reference itself, so a change made through it is seen by
     * every holder of this bean.
     */
    public LessonInfoBean getLesson_info() {
        return lesson_info;
    }

    public void setLesson_info(LessonInfoBean lesson_info) {
        this.lesson_info = lesson_info;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getIsPlayBack() {
        return isPlayBack;
    }

    public void setIsPlayBack(int isPlayBack) {
        this.isPlayBack = isPlayBack;
    }

    public String getSystem_order() {
        return system_order;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public static class LessonInfoBean {
    }
}
