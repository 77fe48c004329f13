/*
 * Serializable class whose fields are both public and behind getters, so either route reads the
 * same values. Times and status stay raw as received.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 订单下的一个班级：business_status 班级状态，开课与结课时间。
 */
public class BusinessBean implements Serializable {
    public int id;
    public String name;
    public String start_time;
    public String end_time;
    public int business_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getBusiness_status() {
        return business_status;
    }
}
