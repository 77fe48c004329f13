/*
 * Holds one booking slot's state: arrange and table ids, the period text, a deduction flag, a
 * booking time as a long, a unit name, the appointment id and two status codes. Every field is
 * public with a matching getter and setter and no logic between them.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class AppointmentStatusBean {


    public int arrange_id;
    public String period;
    public String is_deduction;
    /**
     * Stored as a long; no unit conversion or validation is applied here.
     */
    public long appointment_time;
    public String util_name;
    /**
     * table_id and appointment_id are Strings here, so compare them with equals, not ==.
     */
    public String table_id;
    public String appointment_id;
    /**
     * Both status fields are plain ints; this class does not check them against the codes listed
     * in the trailing comments.
     */
    public int table_appointment_status;//1：可约；2：取消；3：已预约；4：老师锁课5：时间已经过
    public int class_current_state;//1：学习中；2：已完成；3：待开课；

    public int getArrange_id() {
        return arrange_id;
    }

    public String getPeriod() {
        return period;
    }

    public String getIs_deduction() {
        return is_deduction;
    }

    public long getAppointment_time() {
        return appointment_time;
    }

    public String getUtil_name() {
        return util_name;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getAppointment_id() {
        return appointment_id;
    }

    public int getTable_appointment_status() {
        return table_appointment_status;
    }

    public int getClass_current_state() {
        return class_current_state;
    }

    public void setArrange_id(int arrange_id) {
        this.arrange_id = arrange_id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setIs_deduction(String is_deduction) {
        this.is_deduction = is_deduction;
    }

    public void setAppointment_time(long appointment_time) {
        this.appointment_time = appointment_time;
    }

    public void setUtil_name(String util_name) {
        this.util_name = util_name;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setTable_appointment_status(int table_appointment_status) {
        this.table_appointment_status = table_appointment_status;
    }

    public void setClass_current_state(int class_current_state) {
        this.class_current_state = class_current_state;
    }
}
