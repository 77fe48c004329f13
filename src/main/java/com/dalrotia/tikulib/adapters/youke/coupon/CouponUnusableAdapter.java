/*
 * Fills one row of a list of coupons that cannot be used. BaseQuickAdapter calls convert for each
 * CouponModel, which reads the nested CouponDetailModel to set the price, remarks, name and
 * validity period, then maps the model's disable status to a reason line.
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

public class CouponUnusableAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {
    public CouponUnusableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CouponModel item) {
        CouponDetailModel coupon = item.getCoupon();
        // With no detail model the method returns before setting anything, so none of this row's
        // views are set for this item.
        if (coupon==null){
            return;
        }
        // The amount is divided by 100.0 as a double before formatting, so 1990 becomes 19.9.
        holder.setText(R.id.tv_price,NumberUtils.formatPrice(coupon.getCouponMoney() / 100.0));
        holder.setText(R.id.tv_price_desc,coupon.getRemarks());
        holder.setText(R.id.tv_name,coupon.getName());
        // The period is from date to date (formatTime gives only the time of day: 00:00 - 00:00).
        holder.setText(R.id.tv_time,"有效期："+ TimeFormatUtils2.formatExpireTime(coupon.getValidStartTime())+" - "+ TimeFormatUtils2.formatExpireTime(coupon.getValidEndTime()));
        // Statuses 1 to 5 each show a reason: code already used, code expired, not yet valid,
        // usage threshold not met, items in the order not eligible. Both -1 and any other value
        // clear the text.
        switch (item.getDisable_status()) {
            case -1:
                holder.setText(R.id.tv_state,"");
                break;
            case 1:
                holder.setText(R.id.tv_state,"优惠码已使用");
                break;
            case 2:
                holder.setText(R.id.tv_state,"优惠码已过期");
                break;
            case 3:
                holder.setText(R.id.tv_state,"未到可用时间");
                break;
            case 4:
                holder.setText(R.id.tv_state,"未满足使用门槛");
                break;
            case 5:
                holder.setText(R.id.tv_state,"订单中商品不适用");
                break;
            default:
                holder.setText(R.id.tv_state,"");
                break;
        }
    }

}
