/*
 * Binds order rows with a status label and its colours, order number, goods name, time section
 * with class count, creation time and price, plus a details button whose tap reports the order
 * status and row position to an optional listener. Rows use OrderViewHolder, which finds the
 * button once so each bind can call ShapeTextView methods on it directly.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OrderBean;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.OrderViewHolder> {


    public ToDetailListener toDetailListener;
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }
    public void setOnToDetailListener(ToDetailListener toDetailListener) {
        this.toDetailListener = toDetailListener;
    }
    @Override
    public void convert(OrderViewHolder helper, final OrderBean item) {
        // Each bind first resets the button text, the button colours and the status label colour,
        // because holders are recycled and a row last bound to a status 1 order would otherwise
        // keep that styling.
        helper.tvCheckTheDetails.setText(mContext.getString(R.string.check_the_details));
        helper.tvCheckTheDetails.setTextAndStrokeColors(mContext.getResources().getColor(R.color.common_c7d829a), Color.WHITE, mContext.getResources().getColor(R.color.cb0b0b0));
        helper.setTextColor(R.id.tv_order_type, ContextCompat.getColor(mContext,R.color.tikusdk_color_main));
        // Only status 1 changes the button, giving it the payment text and main-colour styling
        // along with its own label colour; statuses 2 to 4 set just the label text.
        switch (item.getOrder_status()){
            case 1:
                helper.tvCheckTheDetails.setText(mContext.getString(R.string.to_payment));
                helper.setText(R.id.tv_order_type,mContext.getString(R.string.payment_order));
                helper.setTextColor(R.id.tv_order_type, ContextCompat.getColor(mContext,R.color.cff9531));
                helper.tvCheckTheDetails.setTextAndStrokeColors(mContext.getResources().getColor(R.color.tikusdk_color_main), Color.WHITE, mContext.getResources().getColor(R.color.tikusdk_color_main));

                break;
            case 2:
                helper.setText(R.id.tv_order_type,mContext.getString(R.string.shipments_order));
                break;
            case 3:
                helper.setText(R.id.tv_order_type,mContext.getString(R.string.has_been_shipped_order));

                break;
            case 4:

                helper.setText(R.id.tv_order_type,mContext.getString(R.string.complete_order));


                break;
        }
        helper.setText(R.id.tv_order_sn,item.getOrder_sn());

        helper.setText(R.id.tv_order_name,item.getGoods_name());

        // With an empty time section only the class count is shown, formatted from the class_times
        // string with chapter_num; otherwise the time section comes first, then three spaces and
        // the same count.
        if (TextUtils.isEmpty(item.getTime_section())){
            helper.setText(R.id.tv_time_section,String.format(mContext.getString(R.string.class_times),item.getChapter_num()));
        }else{
            helper.setText(R.id.tv_time_section,item.getTime_section()+"   "+String.format(mContext.getString(R.string.class_times),item.getChapter_num()));
        }

        helper.setText(R.id.tv_create_time,item.getCreate_time());
        // The price is concatenated into a string because an int passed to setText would be taken
        // as a string resource id.
        helper.setText(R.id.tv_price,""+item.getPrice());
        helper.tvCheckTheDetails.setOnClickListener(view -> {
            if (toDetailListener!=null){
                toDetailListener.onDetail(item.getOrder_status(),helper.getLayoutPosition());
            }
        });
    }


    public class OrderViewHolder extends BaseViewHolder {
        public final ShapeTextView tvCheckTheDetails ;
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCheckTheDetails = itemView.findViewById(R.id.tv_check_the_details);
        }
    }


    public interface ToDetailListener{
        void onDetail(int orderStatus,int position);
    }


}
