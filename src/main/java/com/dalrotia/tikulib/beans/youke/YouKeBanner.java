/*
 * Describes one banner with a string id, an int use_id, spu_id and target_id, phone and iPad
 * pictures, buy and plain URLs, and a GoodsBean. That GoodsBean's teachers list holds nested
 * TeachersBean entries with head_image and username. Each accessor touches a single public field,
 * and no value is derived or checked.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

 public class YouKeBanner {

    public String id;
    public int use_id;
    public String spu_id;
    public String target_id;
    public String phone_pic;
    public String ipad_pic;

    /**
     * Reads buy_url even though it is declared further down, since methods can use instance fields
     * declared anywhere in the class.
     */
    public String getBuy_url() {
        return buy_url;
    }

    public String getId() {
        return id;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setPhone_pic(String phone_pic) {
        this.phone_pic = phone_pic;
    }

    public void setIpad_pic(String ipad_pic) {
        this.ipad_pic = ipad_pic;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like every field here, starts as null or 0 whatever its position among the methods, as none
     * has an initializer.
     */
    public String buy_url;
    public String url;
    public GoodsBean goods;

    public String getTarget_id() {
        return target_id;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public int getUse_id() {
        return use_id;
    }

    public void setUse_id(int use_id) {
        this.use_id = use_id;
    }

    public String getPhone_pic() {
        return phone_pic;
    }

    public String getIpad_pic() {
        return ipad_pic;
    }


    public String getUrl() {
        return url;
    }

    public GoodsBean getGoods() {
        return goods;
    }



    /**
     * Distinct from YouKeAd.ListBean.GoodsBean because it adds a teachers list.
     */
    public static class GoodsBean {

        public String name;

        public void setName(String name) {
            this.name = name;
        }

        public void setClass_date(String class_date) {
            this.class_date = class_date;
        }

        public void setCourse_duration_info(String course_duration_info) {
            this.course_duration_info = course_duration_info;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        public String class_date;
        public String course_duration_info;
        /**
         * Inside GoodsBean, the name TeachersBean means the nested class below, not the top-level
         * TeachersBean in this package, because a member class shadows a same-named class of the
         * package within its enclosing body. The two types hold different fields and do not
         * convert into each other.
         */
        public List<TeachersBean> teachers;

        public String getName() {
            return name;
        }

        public String getClass_date() {
            return class_date;
        }

        public String getCourse_duration_info() {
            return course_duration_info;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public static class TeachersBean {

            public String head_image;
            public String username;

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
