/*
 * Maps one coupon entry from JSON through Gson annotations. Most fields take renamed keys, id also
 * accepts "coupon_id", and quota binds by its own name. Getters and setters only pass values
 * through.
 */
package com.pelvavex.course_details.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralCouponBean {

    @SerializedName(value = "id",alternate = "coupon_id")
    public String id;
    /**
     * The JSON key "scope_new" lands in typeText. Searching the code for the key name will not
     * find the field name.
     */
    @SerializedName("scope_new")
    public String typeText;
    /**
     * Both face values are floats, so sums or comparisons of them carry float rounding.
     */
    @SerializedName("partotal")
    public float parTotal;
    @SerializedName("parvalue")
    public float parValue;
    /**
     * Start and end of validity stay as raw strings. No date parsing or ordering check happens
     * here.
     */
    @SerializedName("validity_s")
    public String validateStart;
    @SerializedName("validity_e")
    public String validateEnd;
    /**
     * Has no annotation, so Gson binds it to the key "quota" exactly.
     */
    public int quota;
    @SerializedName("coin_count")
    public int coinCount;
    // 是否兑换过 0,没有兑换过, 1兑换过
    @SerializedName("has_record")
    public int hasRecord;

    public int getCoinCount() {
        return coinCount;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public String getId() {
        return id;
    }

    public float getParTotal() {
        return parTotal;
    }

    public float getParValue() {
        return parValue;
    }

    public int getQuota() {
        return quota;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getValidateEnd() {
        return validateEnd;
    }

    public String getValidateStart() {
        return validateStart;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParTotal(float parTotal) {
        this.parTotal = parTotal;
    }

    public void setParValue(float parValue) {
        this.parValue = parValue;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setValidateEnd(String validateEnd) {
        this.validateEnd = validateEnd;
    }

    public void setValidateStart(String validateStart) {
        this.validateStart = validateStart;
    }
}
