/*
 * Holds one appointment slot's details: start and end times as ints, the lesson name, a capacity
 * with its current count, a status code with its display name, and the appointment id. Each field
 * is public and also has a plain getter and setter, so both forms of access read and write the
 * same value.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class AppointDetailBean {

    /**
     * Start and end are stored as raw ints; nothing here converts them or checks that end_time
     * comes after start_time.
     */
    public int start_time;
    public int end_time;
    public String lesson_name;
    /**
     * max_appointment and appointment_count are independent ints; no code here keeps the count at
     * or below the maximum.
     */
    public int max_appointment;
    public int appointment_count;
    /**
     * The status is kept as text, with its readable label held separately in
     * table_appointment_status_name.
     */
    public String table_appointment_status;
    public String table_appointment_status_name;
    public int appointment_id;

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public int getMax_appointment() {
        return max_appointment;
    }

    public void setMax_appointment(int max_appointment) {
        this.max_appointment = max_appointment;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    public void setAppointment_count(int appointment_count) {
        this.appointment_count = appointment_count;
    }

    public String getTable_appointment_status() {
        return table_appointment_status;
    }

    public void setTable_appointment_status(String table_appointment_status) {
        this.table_appointment_status = table_appointment_status;
    }

    public String getTable_appointment_status_name() {
        return table_appointment_status_name;
    }

    public void setTable_appointment_status_name(String table_appointment_status_name) {
        this.table_appointment_status_name = table_appointment_status_name;
    }

    public int getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(int appointment_id) {
        this.appointment_id = appointment_id;
    }
}
