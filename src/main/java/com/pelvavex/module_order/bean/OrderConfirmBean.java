/*
 * Carries a course chosen for ordering as eight strings: id, name, price, courseHour, end time,
 * courseMonthly, image URL and complimentaryBook. It implements Serializable, so an instance can
 * be written with Java serialization. Every field has a public getter and setter, and toString
 * prints all eight.
 */
package com.pelvavex.module_order.bean;

import java.io.Serializable;

public class OrderConfirmBean implements Serializable {
    /**
     * Java serialization compares this value with the one stored in a serialized stream; changing
     * it makes previously serialized instances fail to load with InvalidClassException. Adding or
     * removing fields while keeping it lets older data still load, with fields absent from that
     * data left null.
     */
    public static final long serialVersionUID = 6520607506317401510L;
    public String courseId;
    public String courseName;
    /**
     * All values, including price and end time, are Strings, so no format or range is enforced
     * here.
     */
    public String coursePrice;
    public String courseHour;
    public String courseEndTime;
    public String courseMonthly;
    public String courseImageUrl;
    public String complimentaryBook;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getCourseMonthly() {
        return courseMonthly;
    }

    public void setCourseMonthly(String courseMonthly) {
        this.courseMonthly = courseMonthly;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public String getComplimentaryBook() {
        return complimentaryBook;
    }

    public void setComplimentaryBook(String complimentaryBook) {
        this.complimentaryBook = complimentaryBook;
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
}
