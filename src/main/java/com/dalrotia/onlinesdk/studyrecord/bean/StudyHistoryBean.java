/*
 * Carries one lesson's study-history record with every field a String. It is built either empty
 * and filled through setters, or all at once by the 20-argument constructor. A few getters
 * normalize missing data: getPackageId, getMenuId, getCourseId and getCourseName turn null or ""
 * into "", getPercent turns null into "0", and the rest return the field unchanged. Because the
 * fields are public, reading them directly skips that normalization; a null courseId, for example,
 * reads as null from the field but as "" from getCourseId.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import android.text.TextUtils;

public class StudyHistoryBean {

    public String lesson_id;
    public String last_time;
    public String current_position;
    public String lesson_name;
    public String courseId;
    public String courseName;
    public String courseType;
    public String app_times;
    /**
     * is_online, is_live and the other flag-like fields are plain strings; no allowed values are
     * checked here.
     */
    public String is_online;
    public String is_live;
    public String userId;
    public String catalog_id;
    public String isComplete;
    public String urlOnline;
    public String urlDownload;
    /**
     * percent and totalPosit are Strings, and nothing here parses them as numbers.
     */
    public String percent;
    public String totalPosit;
    public String expired;
    public String packageId;
    public String menuId;

    public String getApp_times() {
        return app_times;
    }

    public void setApp_times(String app_times) {
        this.app_times = app_times;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    /**
     * Leaves every field null; the normalizing getters still return "" or "0" for those fields.
     */
    public StudyHistoryBean() {
    }


    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    /**
     * Arguments are positional, all Strings and in the same order as the field declarations, so
     * swapping two of them still compiles and stores the values in the wrong fields without any
     * error.
     */
    public StudyHistoryBean(String lesson_id, String last_time, String current_position, String lesson_name, String courseId, String courseName, String courseType, String app_times, String is_online, String is_live, String userId, String catalog_id, String isComplete, String urlOnline, String urlDownload, String percent, String totalPosit, String expired, String packageId, String menuId) {
        this.lesson_id = lesson_id;
        this.last_time = last_time;
        this.current_position = current_position;
        this.lesson_name = lesson_name;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseType = courseType;
        this.app_times = app_times;
        this.is_online = is_online;
        this.is_live = is_live;
        this.userId = userId;
        this.catalog_id = catalog_id;
        this.isComplete = isComplete;
        this.urlOnline = urlOnline;
        this.urlDownload = urlDownload;
        this.percent = percent;
        this.totalPosit = totalPosit;
        this.expired = expired;
        this.packageId = packageId;
        this.menuId = menuId;
    }

    public String getPackageId() {
        // Whitespace-only text such as " " is not empty by TextUtils.isEmpty and is returned
        // unchanged.
        if(TextUtils.isEmpty(packageId)){
            return "";
        }
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getMenuId() {
        if(TextUtils.isEmpty(menuId)){
            return  "";
        }
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public String getTotalPosit() {
        return totalPosit;
    }

    public void setTotalPosit(String totalPosit) {
        this.totalPosit = totalPosit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        if(TextUtils.isEmpty(courseId)){
            return  "";
        }
        return  courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        if (TextUtils.isEmpty(courseName)){
            return "";
        }
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPercent() {
        // Only null becomes "0"; an empty string is returned as "", unlike the id and name
        // getters, which treat "" as missing.
        if(percent == null){
            return  "0";
        }
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    @Override
    public String toString() {
        // Omits packageId and menuId and prints the raw fields, so a null courseId shows here as
        // null even though getCourseId returns "".
        return "StudyHistoryBean{" +
                "lesson_id='" + lesson_id + '\'' +
                ", last_time='" + last_time + '\'' +
                ", current_position='" + current_position + '\'' +
                ", lesson_name='" + lesson_name + '\'' +
                ", courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseType='" + courseType + '\'' +
                ", app_times='" + app_times + '\'' +
                ", is_online='" + is_online + '\'' +
                ", is_live='" + is_live + '\'' +
                ", userId='" + userId + '\'' +
                ", catalog_id='" + catalog_id + '\'' +
                ", isComplete='" + isComplete + '\'' +
                ", urlOnline='" + urlOnline + '\'' +
                ", urlDownload='" + urlDownload + '\'' +
                ", percent='" + percent + '\'' +
                ", totalPosit='" + totalPosit + '\'' +
                ", expired='" + expired + '\'' +
                '}';
    }


}
