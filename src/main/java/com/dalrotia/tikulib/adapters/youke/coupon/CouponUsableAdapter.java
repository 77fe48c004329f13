/*
 * Fills one row of the list of usable coupons with the price, remarks, name and validity period of
 * the item's nested CouponDetailModel. Unlike the unusable list, it shows no state line.
 */
package com.dalrotia.tikulib.adapters.youke.coupon;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.coupon.CouponDetailModel;
import com.dalrotia.tikulib.beans.youke.coupon.CouponModel;
import com.dalrotia.tikulib.utils.youke.NumberUtils;

import unnamed.TimeFormatUtils2;

/**
 * @title 优惠券Adapter (可用)
 */
public class CouponUsableAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {


    /**
     * The layout given here is inflated for each row and must hold the tv_price, tv_price_desc,
     * tv_name and tv_time views.
     */
    public CouponUsableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CouponModel item) {
        CouponDetailModel coupon = item.getCoupon();
        // Items without a detail model leave this row's views unset.
        if (coupon==null){
            return;
        }
        // As in the unusable list, 1990 is passed on as 19.9.
        holder.setText(R.id.tv_price,NumberUtils.formatPrice(coupon.getCouponMoney() / 100.0));
        holder.setText(R.id.tv_price_desc,coupon.getRemarks());
        holder.setText(R.id.tv_name,coupon.getName());
        // The period is from date to date (formatTime gives only the time of day: 00:00 - 00:00).
        holder.setText(R.id.tv_time,"有效期："+TimeFormatUtils2.formatExpireTime(coupon.getValidStartTime())+" - "+TimeFormatUtils2.formatExpireTime(coupon.getValidEndTime()));
    }
}
