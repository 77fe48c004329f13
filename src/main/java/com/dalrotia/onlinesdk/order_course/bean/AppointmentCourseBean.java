/*
 * Holds a list of courses, each an AppointmentListBean with ids, name, status, a booking
 * description, a platform type, a booking flag and class-hour counts. The outer class exposes
 * course_list through a getter only, so replacing the list means writing the public field. Each
 * course entry has both a getter and a setter for every field.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import java.util.List;

public class AppointmentCourseBean {
    /**
     * Null until assigned; getCourse_list returns this same list object, so changes made through
     * the getter affect the bean.
     */
    public List<AppointmentListBean> course_list;

    public List<AppointmentListBean> getCourse_list() {
        return course_list;
    }

    /**
     * One course row; the flag comment placed above course_id describes the flag field, not
     * course_id.
     */
    public static class AppointmentListBean{
        /**
         * flag :0-不可预约(该课程无预约相关服务),1-可预约(该课程有剩余课时)
         */
        public String course_id;
        public String course_name;
        public String course_status;
        public String course_record_id;
        public String appoint_description;
        public int course_platform;//课程类型
        /**
         * Read as a plain int; this class attaches no meaning to it and does not check it against
         * the class-hour counts.
         */
        public int flag;
        /**
         * The three class-hour counts are Strings, so callers must parse them before doing
         * arithmetic, and nothing here makes done plus left equal the total.
         */
        public String class_hour;//总课时数
        public String class_hour_done;//已听课时数
        public String class_hour_left;//剩余课时数量

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_status() {
            return course_status;
        }

        public String getCourse_record_id() {
            return course_record_id;
        }

        public String getAppoint_description() {
            return appoint_description;
        }

        public int getCourse_platform() {
            return course_platform;
        }

        public int getFlag() {
            return flag;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getClass_hour_done() {
            return class_hour_done;
        }

        public String getClass_hour_left() {
            return class_hour_left;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_status(String course_status) {
            this.course_status = course_status;
        }

        public void setCourse_record_id(String course_record_id) {
            this.course_record_id = course_record_id;
        }

        public void setAppoint_description(String appoint_description) {
            this.appoint_description = appoint_description;
        }

        public void setCourse_platform(int course_platform) {
            this.course_platform = course_platform;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setClass_hour(String class_hour) {
            this.class_hour = class_hour;
        }

        public void setClass_hour_done(String class_hour_done) {
            this.class_hour_done = class_hour_done;
        }

        public void setClass_hour_left(String class_hour_left) {
            this.class_hour_left = class_hour_left;
        }
    }
}
