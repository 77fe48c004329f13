/*
 * Public-field holder for the course detail, where only the order name and remark have getters.
 * CourseRootBean holds a path and its CourseChildBean list, and each CourseChildBean is an
 * expandable item typed on PackageListBean. Config and ShopList are small nested holders for
 * search settings and the order's goods.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的课程详情（/api/v3/home/course/detail）：目录（一级目录 → 二级课程 → 套餐）、班级、服务、商品与页面开关。
 */
public class CourseInfoBean {
    public String order_name;
    public String open_course_remark;
    public Config config;
    /**
     * The order's classes as BusinessBean items, or null when the data has none.
     */
    public List<BusinessBean> business;
    /** 1: 显示老师 */
    public int im;
    /** 1: 显示学情报告 */
    public int report;
    public String picture;
    public String courseIntroduction;
    public int business_id;
    public String isJumpGoodsDetail;
    public String goodsPriId;
    public String shareText;
    public String createdAt;
    public String allowRepeatBuy;
    public String allowRepeatText;
    /**
     * Declared as ArrayList rather than List, unlike the other lists here.
     */
    public ArrayList<ShopList> orderByGoods;
    public StudyServerBean srv_list;
    public String spu_id;
    public int im_class_teacher;
    public int im_question_teacher;
    public AddGroupBean add_group;
    public int add_group_remind;
    public String goodsShareURL;
    public int is_show_ranking;
    public int isGiveCourse;
    public String sellPrice;
    public List<CourseRootBean> list;

    public String getOrder_name() {
        return order_name;
    }

    public String getOpen_course_remark() {
        return open_course_remark;
    }

    public static class Config {
        public List<SearchBean> search;
        public String red_dot;
    }

    /** 订单包含的一个商品 */
    public static class ShopList {
        public String systemSn;
        public String createdAt;

        public String getSystemSn() {
            return systemSn;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    /** 一级目录 */
    public static class CourseRootBean {
        public String path;
        public List<CourseChildBean> list;

        /** 二级课程，展开为它的套餐；self_help 为 1 时是自助开课的班级 */
        public static class CourseChildBean extends AbstractExpandableItem<PackageListBean> implements MultiItemEntity {
            public String name;
            public String coding;
            public String expired;
            public int expired_flag;
            public int show_time;
            public int self_help;
            public List<PackageListBean> list;
            /**
             * The only field of this class with a setter, so it can change after parsing.
             */
            public int tagPosition;

            public int getTagPosition() {
                return tagPosition;
            }

            public void setTagPosition(int tagPosition) {
                this.tagPosition = tagPosition;
            }

            public int getExpired_flag() {
                return expired_flag;
            }

            public List<PackageListBean> getList() {
                return list;
            }

            @Override
            public int getItemType() {
                // self_help 1 gives item type 99 and any other value gives 2, so a multi-item
                // adapter can give self-help classes their own layout.
                return self_help == 1 ? 99 : 2;
            }

            @Override
            public int getLevel() {
                // Level 1, one below the level 2 reported by CourseChildBeanOnlyPackageBean.
                return 1;
            }
        }
    }
}
