/*
 * Describes a list of ad entries together with an overall max_times_per_all count. Each ListBean
 * carries its own ids, link and buy URLs, phone and iPad picture strings, a status, a per-entry
 * max_times_per, start_at and end_at values, and an optional GoodsBean with a name, a class date
 * and duration text. Every accessor reads or writes exactly one public field, so fields and
 * accessors are two views of the same state, and nothing is validated or derived.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

 public class YouKeAd {

    /**
     * No constructor is declared, so this and the other int and long fields start at 0 until set.
     */
    public int max_times_per_all;
    /**
     * Null until setList or direct assignment, so callers iterating it must check for null first.
     */
    public List<ListBean> list;

    public int getMax_times_per_all() {
        return max_times_per_all;
    }

    public void setMax_times_per_all(int max_times_per_all) {
        this.max_times_per_all = max_times_per_all;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so instances can be created without a YouKeAd.
     */
    public static class ListBean {

        public String id;
        public String title;
        public String url;
        /**
         * use_id is an int while the other ids are strings, and each is kept as given with no
         * conversion.
         */
        public int use_id;
        public String spu_id;
        public String target_id;
        public String phone_pic;
        public String ipad_pic;
        public int status;
        public int max_times_per;
        public String buy_url;
        /**
         * start_at and end_at are plain longs, and nothing here compares them or checks that
         * start_at comes before end_at.
         */
        public long start_at;
        public long end_at;
        /**
         * Stays null unless set, and no code here fills goods or the strings inside it.
         */
        public GoodsBean goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUse_id() {
            return use_id;
        }

        public void setUse_id(int use_id) {
            this.use_id = use_id;
        }

        public String getSpu_id() {
            return spu_id;
        }

        public void setSpu_id(String spu_id) {
            this.spu_id = spu_id;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public String getPhone_pic() {
            return phone_pic;
        }

        public void setPhone_pic(String phone_pic) {
            this.phone_pic = phone_pic;
        }

        public String getIpad_pic() {
            return ipad_pic;
        }

        public void setIpad_pic(String ipad_pic) {
            this.ipad_pic = ipad_pic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMax_times_per() {
            return max_times_per;
        }

        public void setMax_times_per(int max_times_per) {
            this.max_times_per = max_times_per;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public long getStart_at() {
            return start_at;
        }

        public void setStart_at(long start_at) {
            this.start_at = start_at;
        }

        public long getEnd_at() {
            return end_at;
        }

        public void setEnd_at(long end_at) {
            this.end_at = end_at;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Separate from YouKeBanner.GoodsBean, which has the same simple name but also holds
         * teachers, so the two types are not interchangeable.
         */
        public static class GoodsBean {

            public String name;
            public String class_date;
            public String course_duration_info;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getClass_date() {
                return class_date;
            }

            public void setClass_date(String class_date) {
                this.class_date = class_date;
            }

            public String getCourse_duration_info() {
                return course_duration_info;
            }

            public void setCourse_duration_info(String course_duration_info) {
                this.course_duration_info = course_duration_info;
            }
        }
    }
}
