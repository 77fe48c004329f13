/*
 * Holds one course's name, order number, time and cover text. It is built either empty and filled
 * through setters, or all at once by the four-argument constructor.
 * CourseOrderListBean.getMyCourseListBean uses the cover as a list banner and the name as the
 * title.
 */
package com.dalrotia.tikulib.beans.youke;

public class CourseModel {

    public String name;
    public String system_order_num;
    public String time;
    public String cover;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getSystem_order_num() {
        return system_order_num;
    }

    public String getTime() {
        return time;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem_order_num(String system_order_num) {
        this.system_order_num = system_order_num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public CourseModel() {

    }

    /**
     * Prints every field in quotes for logging; a null field appears as the word null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "CourseModel{" +
                "name='" + name + '\'' +
                ", system_order_num='" + system_order_num + '\'' +
                ", time='" + time + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }

    public CourseModel(String name, String system_order_num, String time, String cover) {
        this.name = name;
        this.system_order_num = system_order_num;
        this.time = time;
        this.cover = cover;
    }
}
