/*
 * Carries one coupon response: full coupon details, the live list entries, the user's receive
 * records and a stock map keyed by coupon id. getRemindedCouponList joins the live entries marked
 * as reminded with their coupon details and applies each coupon's receive status. It drops coupons
 * with status 0 or 1 that have already expired. It also stores the stock map in
 * ZGLConstants.sCurCouponStock, where the coupon status text reads it later.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.util.ZGLConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StringValidator;

public class ZGLSaleCouponHttpBean {
    public List<ZGLSaleCouponInfoBean> couponList;
    public List<ZGLSaleCouponListIndexBean> liveList;
    public List<ZGLSaleCouponRecvListIndexBean> receiveList;
    public Map<String, Integer> stock;

    public List<ZGLSaleCouponInfoBean> getCouponList() {
        return couponList;
    }

    public List<ZGLSaleCouponRecvListIndexBean> getReceiveList() {
        return receiveList;
    }

    public List<ZGLSaleCouponInfoBean> getRemindedCouponList() {
        List<ZGLSaleCouponInfoBean> list = new ArrayList<>();

        if (StringValidator.isEmpty(liveList)) {
            return list;
        }

        ZGLSaleCouponInfoBean infoBean;
        for (ZGLSaleCouponListIndexBean indexBean : liveList) {
            if (indexBean.isReminded()) {
                // The returned bean is the element held in couponList, so setting remind_at and
                // coupon_status also changes that shared object.
                infoBean = getBeanById(indexBean.coupon_id);
                if (null != infoBean) {
                    infoBean.remind_at = indexBean.remind_at;
                    list.add(infoBean);
                }
            }
        }

        return list;
    }

    private ZGLSaleCouponInfoBean getBeanById(String couponId) {
        if (StringValidator.isEmpty((Object) couponId)) {
            return null;
        }
        if (StringValidator.isEmpty(couponList)) {
            return null;
        }

        ZGLSaleCouponInfoBean bean = null;
        for (ZGLSaleCouponInfoBean tmp : couponList) {
            if (couponId.equals(tmp.id)) {
                bean = tmp;
                break;
            }
        }

        if (null == bean) {
            //保存此时优惠券库存
            ZGLConstants.sCurCouponStock = stock;
            return null;
        }

        if (StringValidator.isEmpty(receiveList)) {
            //保存此时优惠券库存
            ZGLConstants.sCurCouponStock = stock;
            return bean;
        }

        // Only the first receive record with a matching couponId is applied; its status overwrites
        // coupon_status before the expiry check runs.
        for (ZGLSaleCouponRecvListIndexBean tmp : receiveList) {
            if (couponId.equals(tmp.couponId)) {
                bean.coupon_status = tmp.status;
                if ((tmp.status == 0 || tmp.status == 1) && bean.isHasExpired()) {
                    // This path returns before the stock map is saved, unlike every other path
                    // past the empty-input checks.
                    return null;
                }
                break;
            }
        }

        //保存此时优惠券库存
        ZGLConstants.sCurCouponStock = stock;
        return bean;
    }
}
