/*
 * Binds coupons offered while placing an order, using BaseQuickAdapter's per-item convert
 * callback. Each row shows amount, spend condition, scope and expiry, and a check icon that
 * follows the ticket's userSelect flag.
 */
package com.pelvavex.module_order.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.bean.UsedTicket;

import java.util.List;

import unnamed.DateFormatter;

public class CouponInOrderAdapter extends BaseQuickAdapter {
    public Activity context;

    public CouponInOrderAdapter(int layoutResId, @Nullable List<UsedTicket> data, Activity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so items arrive as Object and are cast to UsedTicket, the only
        // type this adapter is given.
        bindItem(helper, (UsedTicket) item);
    }

    public void bindItem(BaseViewHolder helper, UsedTicket ticket) {
        //初始化颜色
        helper.setTextColor(R.id.quotaTv, context.getResources().getColor(R.color.order_color_ffe7df));
        helper.setImageResource(R.id.couponLeftImg, R.drawable.order_coupon_use_left);
        helper.setTextColor(R.id.titleTv, context.getResources().getColor(R.color.order_color_6));
        helper.setTextColor(R.id.dateTv, context.getResources().getColor(R.color.order_color_6));
        helper.setText(R.id.iconNumTv, ticket.getParvalue());
        // A quota of "50" shows as "满50元可用"; the text is built even when the quota is empty.
        helper.setText(R.id.quotaTv, "满" + ticket.getQuota() + "元可用");
        helper.setText(R.id.titleTv, "使用范围：" + ticket.getScope());
        helper.setText(R.id.dateTv, "有效期至" + DateFormatter.format(ticket.getValidity_e()));
        // The selected icon follows getUserSelect, so changing the flag and rebinding the row
        // updates the check mark.
        if (ticket.getUserSelect()) {
            helper.setImageResource(R.id.couponChooseImg, R.drawable.order_coupon_use_choose);
        } else {
            helper.setImageResource(R.id.couponChooseImg, R.drawable.order_coupon_use_choose_def);
        }
    }
}
