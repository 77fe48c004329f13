/*
 * Holds a list of course order entries, each a NewShopOrderBean carrying cover, expiry, hours,
 * live time, class data, sell points and teachers. The outer class and the entry class implement
 * Serializable and set fixed serialVersionUID values, so their serialized forms keep matching
 * while those values stay unchanged. Entries implement MultiItemEntity and always report item type
 * 1, so a multi-type list adapter treats every entry as the same kind of item. An entry's status
 * starts at "0" and is read and written only through getActionState and setActionState.
 */
package com.dalrotia.onlinesdk.course.study.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewShopOrder implements Serializable {

    /**
     * Fixed version id; changing it makes forms serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    public static final long serialVersionUID = 4079780758545850513L;

    /**
     * Null until set; getCourse then returns null rather than an empty list.
     */
    public List<NewShopOrderBean> course;

    public List<NewShopOrderBean> getCourse() {
        return course;
    }

    public void setCourse(List<NewShopOrderBean> course) {
        this.course = course;
    }

    public static class NewShopOrderBean implements MultiItemEntity, Serializable {

        /**
         * Separate fixed version id for each entry, kept apart from the outer class's id.
         */
        public static final long serialVersionUID = 2580042205874449177L;
        public String cover;
        public String expires;
        public String hour;
        public String live_time;
        public String name;
        public String system_order_num;
        public String class_data;
        /**
         * The getter and setter hand over the same ArrayList reference, so edits made by a caller
         * change this entry.
         */
        public ArrayList<String> sell_point;
        public ArrayList<NewShopOrderTeacher> teachers;
        /**
         * Starts as "0", so getActionState returns "0" until setActionState changes it; no
         * accessor is named after the field itself.
         */
        public String status = "0";
        /**
         * Defaults to 0 when never set, since it is a primitive int.
         */
        public int expired_flag;

        public String getActionState() {
            return status;
        }

        public void setActionState(String status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getExpires() {
            return expires;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSystem_order_num() {
            return system_order_num;
        }

        public void setSystem_order_num(String system_order_num) {
            this.system_order_num = system_order_num;
        }

        public String getClass_data() {
            return class_data;
        }

        public void setClass_data(String class_data) {
            this.class_data = class_data;
        }

        public ArrayList<String> getSell_point() {
            return sell_point;
        }

        public void setSell_point(ArrayList<String> sell_point) {
            this.sell_point = sell_point;
        }

        public ArrayList<NewShopOrderTeacher> getTeachers() {
            return teachers;
        }

        public void setTeachers(ArrayList<NewShopOrderTeacher> teachers) {
            this.teachers = teachers;
        }

        public int getExpired_flag() {
            return expired_flag;
        }

        public void setExpired_flag(int expired_flag) {
            this.expired_flag = expired_flag;
        }

        /**
         * Teacher details for one entry, all kept as strings, id included; plain fields with a
         * getter and setter each.
         */
        public static class NewShopOrderTeacher {

            public String username;
            public String head_image;
            public String institute;
            public String title;
            public String detailed_introd;
            public String publicity_shots;
            public String introduction;
            public String id;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getInstitute() {
                return institute;
            }

            public void setInstitute(String institute) {
                this.institute = institute;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetailed_introd() {
                return detailed_introd;
            }

            public void setDetailed_introd(String detailed_introd) {
                this.detailed_introd = detailed_introd;
            }

            public String getPublicity_shots() {
                return publicity_shots;
            }

            public void setPublicity_shots(String publicity_shots) {
                this.publicity_shots = publicity_shots;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
