/*
 * Binds each order's main data to two custom widgets in one row: one receives it through
 * setHasBeenList and the other through setMailingData. DetailViewHolder looks up both widgets
 * once, when the row's holder is created, so convert only hands the item on.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OrderDetailBean;
import com.dalrotia.tikulib.view.widget.youke.OrderDetailBookLogisticsView;
import com.dalrotia.tikulib.view.widget.youke.OrderLogisticsInformationView;

import java.util.List;

public class MailingDetailAdapter extends BaseQuickAdapter<OrderDetailBean.MainData, MailingDetailAdapter.DetailViewHolder> {

    public MailingDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.MainData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(DetailViewHolder helper, OrderDetailBean.MainData item) {
        helper.ovHasBeenShippedOrder.setHasBeenList(item);
        helper.olvHasBeenShippedOrder.setMailingData(item);
    }

    /**
     * Keeping the two widgets as fields saves a view lookup on every bind.
     */
    public class DetailViewHolder extends BaseViewHolder {
        public OrderDetailBookLogisticsView ovHasBeenShippedOrder;
        public OrderLogisticsInformationView olvHasBeenShippedOrder;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in the row layout; otherwise the fields are null and convert
            // fails on first use.
            ovHasBeenShippedOrder = itemView.findViewById(R.id.ov_has_been_shipped_order);
            olvHasBeenShippedOrder = itemView.findViewById(R.id.olv_has_been_shipped_order);
        }
    }
}
