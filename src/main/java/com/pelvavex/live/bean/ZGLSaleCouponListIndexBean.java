/*
 * Coupon reminder entry; isReminded needs remind_at to be both non-null and non-empty.
 */
package com.pelvavex.live.bean;

public class ZGLSaleCouponListIndexBean {
    public String coupon_id;
    public String remind_at;

    public boolean isReminded() {
        return remind_at != null && !remind_at.isEmpty();
    }
}
