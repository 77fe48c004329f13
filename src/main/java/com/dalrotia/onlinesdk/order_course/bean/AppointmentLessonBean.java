/*
 * Holds a lesson outline list in which each OutlineListBean carries a unit name, start and end
 * times as Strings, a booking status and a deduction flag. The outer list and every outline field
 * have both a getter and a setter.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import java.util.List;

public class AppointmentLessonBean {
    /**
     * Null until assigned; the getter and setter pass the same list reference through.
     */
    public List<OutlineListBean> outline_list;

    public List<OutlineListBean> getOutline_list() {
        return outline_list;
    }

    public void setOutline_list(List<OutlineListBean> outline_list) {
        this.outline_list = outline_list;
    }

    public static class OutlineListBean{
        public String unit_name;
        /**
         * Times are kept as text, and no parsing, ordering or range check is done here.
         */
        public String start_time;
        public String end_time;
        /**
         * A plain int; this class assigns no meaning to its values.
         */
        public int appointment_status;
        public int is_deduction;//是否扣课时 1-扣课时,0-不扣


        public String getUnit_name() {
            return unit_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getAppointment_status() {
            return appointment_status;
        }

        public int getIs_deduction() {
            return is_deduction;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setAppointment_status(int appointment_status) {
            this.appointment_status = appointment_status;
        }

        public void setIs_deduction(int is_deduction) {
            this.is_deduction = is_deduction;
        }
    }
}
