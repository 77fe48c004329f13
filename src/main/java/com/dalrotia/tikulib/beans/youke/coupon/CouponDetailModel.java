/*
 * Carries a coupon's name, remarks, an int money amount, a validity window as two longs and a list
 * of goods id strings. It has getters only and does no checking, so the window's unit and order
 * are whatever the data holds.
 */
package com.dalrotia.tikulib.beans.youke.coupon;

import java.util.List;

public class CouponDetailModel {
    public String name;
    public String remarks;
    public int couponMoney;
    public long validStartTime;
    public long validEndTime;
    public List<String> goodsIds;

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }
}
