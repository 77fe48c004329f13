/*
 * Carries a set of display switches, chat-group and service data, goods and share details,
 * repeat-purchase rules and a business list in one object. Almost every method is a plain accessor
 * on a public field. Only two add behavior: getOrderByGoods never returns null, and
 * allowRepeatBuy() turns the text field of the same name into a boolean. Nothing enforces an order
 * of setting fields, so any field left unset keeps its Java default or the initial value given
 * here.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class ParamBean {
    public boolean isShowGiveCourse = false;
    public boolean isShowTeacher;
    public boolean showRanking;
    public boolean showReport;
    public String picture;
    public int defaultItem;
    public int im_question_teacher;
    public int im_class_teacher;

    /**
     * This accessor pair appears above the field it uses, which Java allows; add_group_remind
     * stays 0 until set.
     */
    public int getAdd_group_remind() {
        return add_group_remind;
    }

    public void setAdd_group_remind(int add_group_remind) {
        this.add_group_remind = add_group_remind;
    }

    public int add_group_remind;
    public AddGroupBean add_group;
    public StudyServerBean srvList;
    public String orderNum;
    public String spu_id;
    public String goodsShareURL;
    /**
     * Starts as an empty string, so getShareText and getPriceBuy return "" rather than null unless
     * a setter is given null.
     */
    public String shareText = "";
    public String priceBuy = ""; //购买费用
    public String goodName;
    public String createdAt;
    public String courseIntroduction;
    public String goodsPriId;
    public ArrayList<CourseInfoBean.ShopList> orderByGoods;
    public String jumpGoodsDetail; //是否跳转商品详情

    public String allowRepeatBuy;//是否允许重复购买 空或者0不允许，其他都可以
    public String allowRepeatText;//重复购买文案
    /**
     * Starts at 0 and is read or written through getmBusinessId and setmBusinessId or directly,
     * since the field is public. Nothing here checks it against businessList.
     */
    public int mBusinessId;
    public ArrayList<BusinessBean> businessList;


    public String getPicture() {
        return picture;
    }

    public int getDefaultItem() {
        return defaultItem;
    }

    /**
     * The parameter name tag has no effect; the value is stored unchanged as defaultItem.
     */
    public void setDefaultItem(int tag) {
        this.defaultItem = tag;
    }

    public StudyServerBean getSrvList() {
        return srvList;
    }

    public void setSrvList(StudyServerBean srvList) {
        this.srvList = srvList;
    }

    public boolean isShowRanking() {
        return showRanking;
    }

    public void setShowRanking(boolean showRanking) {
        this.showRanking = showRanking;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public boolean isShowTeacher() {
        return isShowTeacher;
    }

    public void setShowTeacher(boolean showTeacher) {
        isShowTeacher = showTeacher;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isShowGiveCourse() {
        return isShowGiveCourse;
    }

    public void setShowGiveCourse(boolean showGiveCourse) {
        isShowGiveCourse = showGiveCourse;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public String getGoodsShareURL() {
        return goodsShareURL;
    }

    public void setGoodsShareURL(String goodsShareURL) {
        this.goodsShareURL = goodsShareURL;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getPriceBuy() {
        return priceBuy;
    }

    public void setPriceBuy(String priceBuy) {
        this.priceBuy = priceBuy;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public AddGroupBean getAdd_group() {
        return add_group;
    }

    public void setAdd_group(AddGroupBean add_group) {
        this.add_group = add_group;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public String getGoodsPriId() {
        return goodsPriId;
    }

    public void setGoodsPriId(String goodsPriId) {
        this.goodsPriId = goodsPriId;
    }

    /**
     * When the field is null, a new empty list is returned on each call and is not stored, so
     * items added to that list are lost. Once a list is set, the same instance is returned, and
     * changes to it change the bean.
     */
    public ArrayList<CourseInfoBean.ShopList> getOrderByGoods() {
        if (orderByGoods == null) {
            return new ArrayList<>();
        }
        return orderByGoods;
    }

    public void setOrderByGoods(ArrayList<CourseInfoBean.ShopList> orderByGoods) {
        this.orderByGoods = orderByGoods;
    }

    public String getJumpGoodsDetail() {
        return jumpGoodsDetail;
    }

    public void setJumpGoodsDetail(String jumpGoodsDetail) {
        this.jumpGoodsDetail = jumpGoodsDetail;
    }

    public String getAllowRepeatBuy() {
        return allowRepeatBuy;
    }

    public void setAllowRepeatBuy(String allowRepeatBuy) {
        this.allowRepeatBuy = allowRepeatBuy;

    }

    public String getAllowRepeatText() {
        return allowRepeatText;
    }

    public void setAllowRepeatText(String allowRepeatText) {
        this.allowRepeatText = allowRepeatText;
    }

    /**
     * Unlike getOrderByGoods, this returns null when no list was set.
     */
    public ArrayList<BusinessBean> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(ArrayList<BusinessBean> businessList) {
        this.businessList = businessList;
    }

    public int getmBusinessId() {
        return mBusinessId;
    }

    public void setmBusinessId(int mBusinessId) {
        this.mBusinessId = mBusinessId;
    }

    public int getIm_question_teacher() {
        return im_question_teacher;
    }

    public void setIm_question_teacher(int im_question_teacher) {
        this.im_question_teacher = im_question_teacher;
    }

    public int getIm_class_teacher() {
        return im_class_teacher;
    }

    public void setIm_class_teacher(int im_class_teacher) {
        this.im_class_teacher = im_class_teacher;
    }

    /**
     * null or "" gives false, and "0" gives false. Any other text, such as "1" or even "false",
     * gives true. isEmpty runs first, so a null field never reaches the equals call.
     */
    public boolean allowRepeatBuy() {
        if (TextUtils.isEmpty(allowRepeatBuy) || allowRepeatBuy.equals("0")) {
            return false;
        } else {
            return true;
        }
    }
}
