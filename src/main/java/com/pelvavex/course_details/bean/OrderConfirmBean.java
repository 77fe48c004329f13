/*
 * Carries the course values shown when an order is confirmed, as plain strings. Callers set the
 * fields through setters or directly, then read them back with getters. The class is Serializable
 * with a fixed version id, so an instance can be handed over whole.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * All eight fields are Strings, so every one of them serializes without extra requirements.
 */
public class OrderConfirmBean implements Serializable {

    /**
     * 课程ID
     */
    public String courseId;
    /**
     * 课程名称
     */
    public String courseName;
    /**
     * 课程价格
     */
    public String coursePrice;
    /**
     * 课程时长
     */
    public String courseHour;
    /**
     * 结束时间
     */
    public String courseEndTime;
    /**
     * 月均
     */
    public String courseMonthly;
    /**
     * 课程图片地址
     */
    public String courseImageUrl;
    /**
     * 赠送教材
     */
    public String complimentaryBook;

    public String getComplimentaryBook() {
        return complimentaryBook;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public String getCourseMonthly() {
        return courseMonthly;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setComplimentaryBook(String complimentaryBook) {
        this.complimentaryBook = complimentaryBook;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public void setCourseMonthly(String courseMonthly) {
        this.courseMonthly = courseMonthly;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    @Override
    public String toString() {
        return "OrderConfirmBean{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", coursePrice='" + coursePrice + '\'' +
                ", courseHour='" + courseHour + '\'' +
                ", courseEndTime='" + courseEndTime + '\'' +
                ", courseMonthly='" + courseMonthly + '\'' +
                ", courseImageUrl='" + courseImageUrl + '\'' +
                ", complimentaryBook='" + complimentaryBook + '\'' +
                '}';
    }

    /**
     * The id is fixed, so serialized instances stay readable after compatible changes such as
     * adding a field. Retyping or removing fields can still break reading.
     */
    public static final long serialVersionUID = 6520607506317401510L;
}
