/*
 * Wraps one CouponDetailModel with an int disable_status, both read through getters.
 */
package com.dalrotia.tikulib.beans.youke.coupon;

public class CouponModel {
    public CouponDetailModel coupon;
    public int disable_status;

    public CouponDetailModel getCoupon() {
        return coupon;
    }

    public int getDisable_status() {
        return disable_status;
    }
}
