/*
 * Maps one course entry offered for coins from JSON. It pairs plain-named fields with renamed ones
 * such as lessonnum and coin_count, and holds them without any checks.
 */
package com.pelvavex.course_details.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralCourseBean {

    public String id;
    public String title;
    /**
     * Bound by its own name, so the JSON key must be "images", unlike IntegralBookBean, which also
     * accepts "cover_image".
     */
    public String images;
    /**
     * The key "lessonnum" maps to lessonNum, and its value must be an integer to bind.
     */
    @SerializedName("lessonnum")
    public int lessonNum;
    /**
     * Prices are floats, subject to the usual float rounding when shown or compared.
     */
    public float preferential;
    public float price;
    @SerializedName("coin_count")
    public int coinCount;
    //是否兑换过 0,未兑换过, 1兑换过
    @SerializedName("has_record")
    public int hasRecord;
    //优惠券数量 有值为>0 值为0则没有优惠券
    @SerializedName("coupon_des")
    public String couponDes;

    public int getCoinCount() {
        return coinCount;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public float getPreferential() {
        return preferential;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setCouponDes(String couponDes) {
        this.couponDes = couponDes;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
