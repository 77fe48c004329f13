/*
 * Holds the full detail record of one course: identity and category ids, pricing and sales counts,
 * study and selling time windows, display template and visibility flags, surplus values, purchase
 * state, a tag list, a teacher list, and admin, review and sync fields. Fields are public and each
 * has a getter and setter that store or return the value unchanged, so either route sees the same
 * state. Many counts and prices are strings while others are ints, so any arithmetic or comparison
 * needs parsing by the caller. Lists are held by reference, not copied.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class ClassDetailBean {

    public String course_id;                               //课程id
    public String name;                                    //课程名称
    public String course_series;                           //课程细分（系列）
    public String course_type;                           //课程类型
    public String parent_category_id;              //所属的父分类
    public String category_id;                     //所属的子分类
    public String civil_type;                              //课程类别
    public String chapter_num;                          //课时信息
    /**
     * Prices are strings; comparing price, lowest_price and original_price numerically needs
     * parsing, which fails on null or non-numeric text.
     */
    public String price;                                   //课程原价
    public String lowest_price;                          //课程最低价
    /**
     * buy_num is an int while sell_num and virtual_buy_num are strings. For example, sell_num "12"
     * and virtual_buy_num "30" give 42 only after both are converted; concatenating them instead
     * yields "1230".
     */
    public int buy_num;                                  //购买人数
    public  String sell_num;                               //真实购买次数
    public  String virtual_buy_num;                      //虚拟购买次数
    public String original_price;                      //市场价
    public String banner_img;                              //活动图片
    /**
     * Stored by reference; getTag_list returns this same list, so edits made through it change
     * this record.
     */
    public List<String> tag_list;                                   //课程标签
    /**
     * Study and selling time windows are raw strings; this class neither parses them nor checks
     * that the begin time comes before the end time.
     */
    public String study_begin_time;                    //开课日期
    public String study_end_time;                      //结束日期
    /**
     * countdown_num is an int but people_num is a string, so relating the two needs a conversion.
     */
    public int countdown_num;                              //倒计时人数
    public String people_num;                                   //开课人数
    public String has_book;                                    //是否有赠书
    public String active_id;                               //活动id
    public String goods_id;                                //商品id
    /**
     * Int flags such as is_need_pay, is_show_surplus, is_active and is_buy are 0 when never set;
     * the class assigns no meaning to other values.
     */
    public int is_need_pay;                            //是否付费
    public String body_tpl_type;                           //内容显示模板
    public String head_tpl_type;                               //购买记录显示模板
    public String time_section;                                    //课程时间段
    public String sell_start_time;                             //开始出售时间
    public String sell_stop_time;                              //结束出售时间
    public int is_show_surplus;                            //是否显示剩余人次
    public int is_active;                     //是否是活动专门用
    /**
     * Plain int with no bounds; nothing here keeps it non-negative or below any other count.
     */
    public int surplus_num;                                //剩余人数（活动用）
    public int is_buy;                                     //是否购买
    /**
     * Held by reference like tag_list and null until setTeachers is called.
     */
    public List<TeachersBean> teachers;                           //老师信息
    /**
     * These two visibility fields are strings, unlike the int flags above, so checks on them
     * compare text.
     */
    public String show_youke;
    public String show_tiku;                                  //是否在题库侧显示

    public String admin_uid;                                  //管理员uid
    public String list_order;                                  //排序
    /**
     * A string flag, so checks against it compare text rather than numbers.
     */
    public String is_deleted;                                  //是否删除


    public String status;                                  //  审核状态
    public String sync_status;                                  //  同步状态
    public  String edit_time;                               //  修改时间
    public  String pub_time;                               //  发表时间
    /**
     * A single string; this class does no splitting into separate ids.
     */
    public  String erp_class_ids;


    public String getErp_class_ids() {
        return erp_class_ids;
    }

    public void setErp_class_ids(String erp_class_ids) {
        this.erp_class_ids = erp_class_ids;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSync_status() {
        return sync_status;
    }

    public void setSync_status(String sync_status) {
        this.sync_status = sync_status;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }



    public String getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String getList_order() {
        return list_order;
    }

    public void setList_order(String list_order) {
        this.list_order = list_order;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }



    public String getVirtual_buy_num() {
        return virtual_buy_num;
    }

    public void setVirtual_buy_num(String virtual_buy_num) {
        this.virtual_buy_num = virtual_buy_num;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }






    public String getShow_youke() {
        return show_youke;
    }

    public void setShow_youke(String show_youke) {
        this.show_youke = show_youke;
    }

    public String getShow_tiku() {
        return show_tiku;
    }

    public void setShow_tiku(String show_tiku) {
        this.show_tiku = show_tiku;
    }




    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCourse_series() {
        return course_series;
    }

    public void setCourse_series(String course_series) {
        this.course_series = course_series;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getIs_active() {
        return is_active;
    }


    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCivil_type() {
        return civil_type;
    }

    public void setCivil_type(String civil_type) {
        this.civil_type = civil_type;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getLowest_price() {
        return lowest_price;
    }

    public void setLowest_price(String lowest_price) {
        this.lowest_price = lowest_price;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getStudy_begin_time() {
        return study_begin_time;
    }

    public void setStudy_begin_time(String study_begin_time) {
        this.study_begin_time = study_begin_time;
    }

    public String getStudy_end_time() {
        return study_end_time;
    }

    public void setStudy_end_time(String study_end_time) {
        this.study_end_time = study_end_time;
    }

    public int getCountdown_num() {
        return countdown_num;
    }

    public void setCountdown_num(int countdown_num) {
        this.countdown_num = countdown_num;
    }


    public void setHas_book(String has_book) {
        this.has_book = has_book;
    }

    public String getHas_book() {
        return has_book;
    }


    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public int getIs_need_pay() {
        return is_need_pay;
    }

    public void setIs_need_pay(int is_need_pay) {
        this.is_need_pay = is_need_pay;
    }

    public String getBody_tpl_type() {
        return body_tpl_type;
    }

    public void setBody_tpl_type(String body_tpl_type) {
        this.body_tpl_type = body_tpl_type;
    }

    public String getHead_tpl_type() {
        return head_tpl_type;
    }

    public void setHead_tpl_type(String head_tpl_type) {
        this.head_tpl_type = head_tpl_type;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public String getSell_start_time() {
        return sell_start_time;
    }

    public void setSell_start_time(String sell_start_time) {
        this.sell_start_time = sell_start_time;
    }

    public String getSell_stop_time() {
        return sell_stop_time;
    }

    public void setSell_stop_time(String sell_stop_time) {
        this.sell_stop_time = sell_stop_time;
    }

    /**
     * Uses the is prefix but returns the stored int, so callers compare it with a value instead of
     * testing it as a boolean.
     */
    public int isIs_show_surplus() {
        return is_show_surplus;
    }

    public void setIs_show_surplus(int is_show_surplus) {
        this.is_show_surplus = is_show_surplus;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }


    /**
     * Like isIs_show_surplus, this returns the raw int rather than a boolean.
     */
    public int isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Returns the stored list itself, or null if setTeachers was never called.
     */
    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }
}
