/*
 * Lists the books of an order, one per row, as name and count joined in a fixed format.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderMailBookBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderMailBookBean,BaseViewHolder> {

    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderMailBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderMailBookBean item) {
        TextView viewById = helper.itemView.findViewById(R.id.tv_lecture_detail_name);
        String bookName = item.getBookName();
        String bookNum = item.getBookNum();
        // Both values are strings, so "Math" and "3" give "Math(3本)", and a null value prints as
        // "null".
        viewById.setText(String.format("%s(%s本)", bookName, bookNum));
    }
}
