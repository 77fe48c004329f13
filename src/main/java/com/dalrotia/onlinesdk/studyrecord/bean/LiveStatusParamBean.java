/*
 * Holds the order number, business id, course name and period that the report page passes. Each is
 * a public string field with a plain getter, and the times stay strings as received.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

/**
 * 学习报告 H5 传来的跳转参数：订单、班级、课程名与时间段
 */
public class LiveStatusParamBean {
    public String system_order_num;
    public String business_id;
    public String course_name;
    public String start_time;
    public String end_time;

    public String getSystem_order_num() {
        return system_order_num;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
