/*
 * Holds the result of one booking: the table id and status as Strings and the appointment id as an
 * int, each with a getter and setter.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class HtmlAppointmentResultBean {

    public String table_id;
    /**
     * Status is text here, so compare it with equals rather than as a number.
     */
    public String table_appointment_status;
    public int appointment_id;

    public String getTable_id() {
        return table_id;
    }

    public String getTable_appointment_status() {
        return table_appointment_status;
    }

    public int getAppointment_id() {
        return appointment_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setTable_appointment_status(String table_appointment_status) {
        this.table_appointment_status = table_appointment_status;
    }

    public void setAppointment_id(int appointment_id) {
        this.appointment_id = appointment_id;
    }
}
