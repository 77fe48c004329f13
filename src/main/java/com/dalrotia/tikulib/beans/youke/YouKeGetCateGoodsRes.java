/*
 * Holds the result of a category-goods request as plain public fields with no logic. The top level
 * carries a category list whose entries each nest their own goods, a flat category-info list, a
 * flat goods list, paging counts and a type string. Field names serve as the JSON keys, apart from
 * the two keys inside activity info that Gson's SerializedName binds to other field names.
 */
package com.dalrotia.tikulib.beans.youke;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public class YouKeGetCateGoodsRes {

    /**
     * Each category entry nests its own goods list, unlike cateinfo, which repeats the category
     * fields without goods.
     */
    public List<CateBean> cate;
    public List<CateInfo> cateinfo;
    /**
     * Reuses the goods type nested in CateBean, so a goods item has the same shape whether it sits
     * at the top level or inside a category.
     */
    public List<CateBean.GoodsBean> goods;
    public PagesBean pages;
    public String type;


    /**
     * Paging counters for the goods list; nothing here derives a page count from total and
     * pagesize.
     */
    public static class PagesBean {
        public int page;
        public int pagesize;
        public int total;
    }

    public static class CateBean {

        public String exam_id;

        public int i_num;

        public String id;

        public String name;

        public String sort;

        public String pid;

        public int show_type;
        public List<GoodsBean> goods;
        //外表中是否存在2级导航：true 存在，false不存在   默认是有。
        public boolean level2NavExist = true;


        public static class GoodsBean {

            public ActivityinfoBean activityinfo;
            public String buy_number;
            public String buy_url;
            public int buyer_status;
            public String buyer_sum;
            public String class_date;
            public String course_duration_info;
            public String display_price;
            public int has_activity;
            public int has_specification;
            public String id;
            public long live_end_time;
            public long live_start_time;
            public String max_activity_price;
            public String max_price;
            /**
             * Prices are held as strings in min/max pairs, with a second min/max pair for activity
             * pricing, so callers must parse them before doing arithmetic.
             */
            public String min_activity_price;
            public String min_price;
            public String name;
            public int pub_status;
            public String pubaway_at;
            public String spu_id;
            public int teacher_show;
            public String view_number;
            public String year_code;
            public List<String> class_date_arr;
            public List<String> sell_point_arr;
            public String pictures;

            public List<TeacherBean> teachers;


            public static class ActivityinfoBean {

                public InfoBean info;


                public static class InfoBean {

                    public String adminName;
                    public String adminSsoId;
                    public int buyLimit;
                    public String createAt;
                    public String endTime;
                    /**
                     * The end time is kept both as the text endTime and as a numeric timestamp;
                     * these are separate fields and nothing here keeps them in step.
                     */
                    public long endTime_timestamp;
                    public int hoursNumber;
                    /**
                     * JSON key id is bound to idX here, and key name to nameX below, through
                     * Gson's SerializedName.
                     */
                    @SerializedName("id")
                    public String idX;
                    public int indicateType;
                    public int isDelete;
                    @SerializedName("name")
                    public String nameX;
                    public String shopId;
                    public long startTime_timestamp;
                    public String title;
                    public String updateAt;


                }


            }

            public static class TeacherBean {

                public String head_image;
                public String username;


            }
        }


    }

    /**
     * Same category fields as CateBean but without a goods list or the level-2 navigation flag.
     */
    public static class CateInfo {
        public String exam_id;
        public int i_num;
        public String id;
        public String name;
        public String pid;
        public int show_type;
        public String sort;


    }
}
