/*
 * Wraps a single appointment detail in appoint_detail, which stays null until it is set.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class AddAppointmentBean {

    public AppointDetailBean appoint_detail;

    public AppointDetailBean getAppoint_detail() {
        return appoint_detail;
    }

    public void setAppoint_detail(AppointDetailBean appoint_detail) {
        this.appoint_detail = appoint_detail;
    }
}
