/*
 * Binds one order row: order number, course name, an optional price, and a status label whose code
 * also decides which of four action buttons are visible. For an unpaid order it also registers the
 * pay and cancel buttons as child views, so their taps reach the adapter's item-child click
 * listener from the base library.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean itemBean) {
        TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);

        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvPrice = helper.getView(R.id.tv_price);

        TextView tvCancelOrder = helper.getView(R.id.tv_cancel_order);
        TextView tvSeeDetail = helper.getView(R.id.tv_see_detail);
        TextView tvSubmitAddress = helper.getView(R.id.tv_submit_address);
        TextView tvImmediatePayment = helper.getView(R.id.tv_immediate_payment);



        // The views are looked up before this check, so a null bean returns with the row left as
        // it was.
        if (null==itemBean){
            return;
        }
        int status = itemBean.getStatus();
        itemBean.getSn();
        itemBean.getSystemSn();
        itemBean.getCargoName();
        itemBean.getGoodsName();

        String display_name = itemBean.getDisplay_name();
        String display_sn = itemBean.getDisplay_sn();
        String payMoney = itemBean.getPayMoney();
        int isNeedAddress = itemBean.getIsNeedAddress();

        // The display serial, not sn or systemSn, fills the order_number format string.
        tvOrderNumber.setText(mContext.getString(R.string.order_number, display_sn));
        // An empty payMoney hides both the total label and the amount; otherwise the amount is
        // shown exactly as given.
        if (!TextUtils.isEmpty(payMoney)) {
            tvTotal.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(payMoney);
        } else {
            tvTotal.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }
        tvCourseName.setText(display_name);
        // Each listed status sets every button it needs, except 31; any code not listed leaves the
        // label and buttons from the row's previous bind.
        switch (status) {
            // 11 is the only case that shows cancel and pay, and the only one that registers child
            // clicks in this method.
            case 11: {
                tvOrderStatus.setText(mContext.getString(R.string.payment_to_be_Made));

                tvCancelOrder.setVisibility(View.VISIBLE);

                tvSubmitAddress.setVisibility(View.GONE);

                tvImmediatePayment.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_immediate_payment);
                tvSeeDetail.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.tv_cancel_order);
                break;
            }
            case 31: {
                tvOrderStatus.setText(mContext.getString(R.string.has_shipped));
                tvCancelOrder.setVisibility(View.GONE);
                // Only 1 and 2 are handled: 1 shows submit address, 2 shows see detail; any other
                // value leaves both of those views as they were.
                if (1==isNeedAddress){

                    tvSeeDetail.setVisibility(View.GONE);
                    tvSubmitAddress.setVisibility(View.VISIBLE);
                }else if (2==isNeedAddress){
                    tvSubmitAddress.setVisibility(View.GONE);
                    tvSeeDetail.setVisibility(View.VISIBLE);

                }

                tvImmediatePayment.setVisibility(View.GONE);
                break;
            }
            // 32, 13, 14 and 37 differ only in label text; each shows just the see-detail button.
            case 32: {
                tvOrderStatus.setText(mContext.getString(R.string.shipped));
                tvCancelOrder.setVisibility(View.GONE);
                tvSubmitAddress.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvImmediatePayment.setVisibility(View.GONE);
                break;
            }
            case 13: {
                tvOrderStatus.setText(mContext.getString(R.string.order_closed));
                tvCancelOrder.setVisibility(View.GONE);
                tvSubmitAddress.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvImmediatePayment.setVisibility(View.GONE);
                break;
            }
            case 14: {
                tvOrderStatus.setText(mContext.getString(R.string.order_finished));
                tvCancelOrder.setVisibility(View.GONE);
                tvSubmitAddress.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvImmediatePayment.setVisibility(View.GONE);
                break;
            }

            case 37: {
                tvOrderStatus.setText(mContext.getString(R.string.partial_shipment));
                tvCancelOrder.setVisibility(View.GONE);
                tvSubmitAddress.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvImmediatePayment.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

    }
}
