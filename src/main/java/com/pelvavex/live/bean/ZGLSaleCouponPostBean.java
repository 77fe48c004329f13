/*
 * Result of a coupon claim, reduced to one success flag.
 */
package com.pelvavex.live.bean;

public class ZGLSaleCouponPostBean {
    public boolean isSuccess;
}
