/*
 * Claim status for one coupon id, set in a single constructor call; status may be null.
 */
package com.pelvavex.live.bean;

/**
 * 优惠券领取状态
 */
public class ZGLSaleCouponRecvListIndexBean {
    public String couponId;
    public Integer status;

    public ZGLSaleCouponRecvListIndexBean(String couponId, Integer status) {
        this.couponId = couponId;
        this.status = status;
    }
}
