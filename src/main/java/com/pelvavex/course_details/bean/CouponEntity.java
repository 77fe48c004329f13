/*
 * Holds one coupon with every field as a string, so parvalue and quota need parsing before
 * arithmetic, e.g. "20" to 20. receive is tested by text comparison.
 */
package com.pelvavex.course_details.bean;

/**
 * A coupon of a course; receive is "1" once the user holds it.
 */
public class CouponEntity {
    public String coupon_id;
    public String name;
    public String parvalue;
    public String quota;
    public String receive;
    /**
     * validity_s and validity_e stay unformatted strings.
     */
    public String validity_s;
    public String validity_e;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getName() {
        return name;
    }

    public String getParvalue() {
        return parvalue;
    }

    public String getQuota() {
        return quota;
    }

    public String getReceive() {
        return receive;
    }

    public String getValidity_s() {
        return validity_s;
    }

    public String getValidity_e() {
        return validity_e;
    }
}
