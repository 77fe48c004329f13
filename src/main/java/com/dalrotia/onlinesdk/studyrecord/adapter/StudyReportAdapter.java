/*
 * Binds each OrderReportBean in a BaseQuickAdapter list to a row showing its report name, a
 * divider shown or hidden by row position, and an unread marker driven by the read flag. The size
 * of the list passed to the constructor decides the divider.
 */
package com.dalrotia.onlinesdk.studyrecord.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderReportBean;

import java.util.List;

public class StudyReportAdapter  extends BaseQuickAdapter<OrderReportBean, BaseViewHolder> {
    /**
     * Same list reference handed to the superclass; convert reads only its size.
     */
    public List<OrderReportBean> reportBeans;

    public StudyReportAdapter(int layoutResId, @Nullable List<OrderReportBean> data) {
        super(layoutResId, data);
        this.reportBeans = data;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderReportBean bean) {
        int position = helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_read=helper.getView(R.id.tv_read);
        View v_line = helper.getView(R.id.v_line);
        // The divider is hidden only when the holder's adapter position equals reportBeans.size();
        // every other position shows it.
        if(position==reportBeans.size()){
            v_line.setVisibility(View.GONE);
        }else{
            v_line.setVisibility(View.VISIBLE);
        }
        if(bean!=null) {
            bean.getCourse_name();
            tv_name.setText(bean.getReport_name());
            int is_read=bean.getIs_read();
            // Flag 1 hides tv_read and 2 shows it; any other value leaves tv_read as the recycled
            // row last had it.
            if(is_read==1){
                //1已读
                tv_read.setVisibility(View.GONE);
            }else if(is_read==2){
                //2未读
                tv_read.setVisibility(View.VISIBLE);
            }

        }
    }
}
