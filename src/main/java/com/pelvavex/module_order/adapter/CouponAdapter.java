/*
 * Lists coupons in a RecyclerView with one item layout. All rows share the styling chosen by the
 * adapter's type: unused, available or expired. Each bind first sets colours, background and badge
 * visibility for that type, then fills amount, condition, scope and validity from the UsedTicket
 * at that position. Holders are always UnUsedHolder instances, whose views are bound by
 * ButterKnife in their constructor.
 */
package com.pelvavex.module_order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.UsedTicket;

import java.util.List;

import unnamed.DateFormatter;

public class CouponAdapter extends RecyclerView.Adapter {
    public Activity context;
    public static final int TYPE_UNUSED = 0;
    public static final int TYPE_AVAILABLE = 1;
    public static final int TYPE_EXPIRED = 2;
    /**
     * Fixed for the adapter's lifetime, so every row gets the same state styling; a value matching
     * no TYPE_ constant leaves the layout's own colours in place.
     */
    public int type = -1;
    public List<UsedTicket> tickets;

    public CouponAdapter(Activity context, List<UsedTicket> tickets, int type) {
        this.context = context;
        this.tickets = tickets;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever produces UnUsedHolder, so this cast always matches.
        bindHolder((UnUsedHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public UnUsedHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same coupon layout, attached later by the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_coupon, parent, false);
        return new UnUsedHolder(view);
    }


    public void bindHolder(@NonNull UnUsedHolder holder, int position) {
        UsedTicket ticket = tickets.get(position);
        // Styling is set on each bind because recycled holders keep the colours and visibility
        // from their last use.
        switch (type) {
            case TYPE_UNUSED:
                //状态 未使用
                holder.iconTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.iconNumTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.quotaTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.order_color_b));
                holder.dateTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.baseLayout.setBackgroundResource(R.drawable.order_coupon_bg_dis);
                // Only the unused state shows the badge image; the other cases leave its
                // visibility as the layout or a previous bind set it.
                holder.usedImg.setVisibility(View.VISIBLE);
                holder.couponBt.setVisibility(View.GONE);
                break;
            case TYPE_AVAILABLE:
                //状态 可使用
                holder.iconTv.setTextColor(context.getResources().getColor(R.color.order_color_ff6a0a));
                holder.iconNumTv.setTextColor(context.getResources().getColor(R.color.order_color_ff6a0a));
                holder.quotaTv.setTextColor(context.getResources().getColor(R.color.order_color_6));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.order_color_ff8e46));
                holder.dateTv.setTextColor(context.getResources().getColor(R.color.order_color_9));
                holder.baseLayout.setBackgroundResource(R.drawable.order_coupon_bg);
                holder.couponBt.setVisibility(View.GONE);
                break;
            case TYPE_EXPIRED:
                //状态 已失效
                holder.iconTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.iconNumTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.quotaTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.titleTv.setTextColor(context.getResources().getColor(R.color.order_color_b));
                holder.dateTv.setTextColor(context.getResources().getColor(R.color.order_color_a));
                holder.baseLayout.setBackgroundResource(R.drawable.order_coupon_bg_dis);
                holder.couponBt.setVisibility(View.GONE);
                break;
        }
        holder.iconNumTv.setText(tickets.get(position).getParvalue());
        if (ticket != null) {
            String text;
            // The condition text comes from the quota: an empty quota or "0" gives the plain
            // reduction label, while quota "100" gives "满100元可用".
            if (TextUtils.isEmpty(ticket.getQuota()) || TextUtils.equals("0", ticket.getQuota())) {
                text = "立减";
            } else {
                text = "满" + ticket.getQuota() + "元可用";
            }
            holder.quotaTv.setText(text);
            // With an empty name the title is cleared.
            if (!TextUtils.isEmpty(ticket.getName())) {
                // jump_type "1" selects the "only applies to" wording; any other value, null
                // included, uses the general wording.
                if (TextUtils.equals("1", ticket.getJump_type())) {
                    holder.titleTv.setText("该券仅适用于" + ticket.getName());
                } else {
                    holder.titleTv.setText("该券适用于" + ticket.getName());
                }
            } else {
                holder.titleTv.setText("");
            }
            // The date range is shown only when both ends are set, as the two strings from
            // DateFormatter joined by "-"; otherwise the field is cleared so a recycled row shows
            // no old dates.
            if (!TextUtils.isEmpty(ticket.getValidity_s()) && !TextUtils.isEmpty(ticket.getValidity_e())) {
                String start = DateFormatter.format(ticket.getValidity_s());
                String end = DateFormatter.format(ticket.getValidity_e());
                holder.dateTv.setText(start + "-" + end);
            } else {
                holder.dateTv.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return tickets == null ? 0 : tickets.size();

    }

    public class UnUsedHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.baseLayout)
        public LinearLayout baseLayout;
        @BindView(R2.id.iconNumTv)
        public TextView iconNumTv;
        @BindView(R2.id.iconTv)
        public TextView iconTv;
        @BindView(R2.id.quotaTv)
        public TextView quotaTv;
        @BindView(R2.id.titleTv)
        public TextView titleTv;
        @BindView(R2.id.dateTv)
        public TextView dateTv;
        @BindView(R2.id.usedImg)
        public ImageView usedImg;
        @BindView(R2.id.couponBt)
        public TextView couponBt;

        public UnUsedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
