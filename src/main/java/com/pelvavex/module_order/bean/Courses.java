/*
 * Describes one course with id, title, price, an is_package string and an image, plus a nested
 * list of CourseListBean entries. Fields are public with matching getters and setters, and
 * toString prints them all, using the list's own toString for the nested entries.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

public class Courses {

    public String course_id;
    public String course_title;
    public String course_price;
    /**
     * is_package is a String here, while Order_list stores a boolean of the same name, so the two
     * values cannot be compared directly.
     */
    public String is_package;
    public String image;
    /**
     * The setter stores the given list reference without copying, so later changes made through
     * either reference are seen by both.
     */
    public List<CourseListBean> course_package_list;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CourseListBean> getCourse_package_list() {
        return course_package_list;
    }

    public void setCourse_package_list(List<CourseListBean> course_package_list) {
        this.course_package_list = course_package_list;
    }


    @Override
    public String toString() {
        // The list part prints as [CourseListBean{...}, ...] through each element's toString, or
        // as null when no list was set.
        return "Courses{" +
                "course_id='" + course_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", course_price='" + course_price + '\'' +
                ", is_package='" + is_package + '\'' +
                ", image='" + image + '\'' +
                ", course_package_list=" + course_package_list +
                '}';
    }
}
