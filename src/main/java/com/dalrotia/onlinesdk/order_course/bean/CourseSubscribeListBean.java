/*
 * Holds a two-level list of subscribed packages. The top level has a description link and a list
 * of ListBeanX groups, and each group has a course name and its own list of ListBean entries with
 * order and package data. To reach every entry, iterate list, then each group's list; either list
 * may be null until assigned. Both nested classes are static, so entries can be built without an
 * outer instance.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import java.util.List;

public class CourseSubscribeListBean {

    /**
     * getDescription and setDescription read and write this field; the class has no separate
     * description field.
     */
    public String description_url;
    /**
     * Groups of entries, one per course name.
     */
    public List<ListBeanX> list;

    public String getDescription() {
        return description_url;
    }

    public void setDescription(String description_url) {
        this.description_url = description_url;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One course group; its field is also named list, but it holds ListBean entries rather than
     * groups.
     */
    public static class ListBeanX {

        public String course_name;
        public List<ListBean> list;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One subscribed package entry, with its order number, creation and end times as Strings,
         * cover link, booking status and time-range text.
         */
        public static class ListBean {

            public String coding;
            /**
             * Plain text; nothing here splits it into several order numbers.
             */
            public String system_order_num;
            public String create_at;
            public String package_name;
            public String package_cover;
            public String package_id;
            public String end_at;
            /**
             * A plain int; this class assigns no meaning to its values.
             */
            public int appointment_status;
            public String time_range;

            public String getCoding() {
                return coding;
            }

            public void setCoding(String coding) {
                this.coding = coding;
            }

            public String getSystem_order_num() {
                return system_order_num;
            }

            public void setSystem_order_num(String system_order_num) {
                this.system_order_num = system_order_num;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getPackage_cover() {
                return package_cover;
            }

            public void setPackage_cover(String package_cover) {
                this.package_cover = package_cover;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }

            public int getAppointment_status() {
                return appointment_status;
            }

            public void setAppointment_status(int appointment_status) {
                this.appointment_status = appointment_status;
            }

            public String getTime_range() {
                return time_range;
            }

            public void setTime_range(String time_range) {
                this.time_range = time_range;
            }
        }
    }
}
