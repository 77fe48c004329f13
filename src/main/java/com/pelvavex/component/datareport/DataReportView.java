/*
 * Shows a learning-data report card: setData swaps in one of two layouts by the bean's style type,
 * fills in today's, total and study-day numbers, and wires a click that forwards to a listener.
 * The listener is read at click time, so it may be set before or after setData.
 */
package com.pelvavex.component.datareport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.data.bean.DataReportBean;

public class DataReportView extends FrameLayout {

    public DataReportClickListener clickListener;

    public DataReportView(@NonNull Context context) {
        super(context);
    }

    public void setData(DataReportBean bean) {
        View inflateRoot;
        // Clears the previous layout so that repeated setData calls do not stack views.
        removeAllViews();
        // Style type 2 picks data_report_one; any other type, or a null bean, picks
        // data_report_two. With this view as root, View.inflate attaches the layout and returns
        // this view, so the lookups and the click listener below apply to the whole card.
        inflateRoot = bean != null && bean.getStyleType() == 2 ?
                View.inflate(getContext(), R.layout.data_report_one, this) :
                View.inflate(getContext(), R.layout.data_report_two, this);
        TextView tvToday = inflateRoot.findViewById(R.id.tv_num_today);
        TextView tvTotal = inflateRoot.findViewById(R.id.tv_num_total);
        TextView tvDays = inflateRoot.findViewById(R.id.tv_num_days);
        //设置数字字体
        if (bean == null || bean.getStyleType() != 2) {
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "BebasNeue-1.otf");
            tvToday.setTypeface(face);
            tvTotal.setTypeface(face);
            tvDays.setTypeface(face);
        }
        // Without info, the numbers keep whatever text the layout defines.
        if (bean != null && bean.getInfo() != null) {
            DataReportBean.DataReportInfoBean infoBean = bean.getInfo();
            tvToday.setText(String.valueOf(infoBean.getToday()));
            tvTotal.setText(String.valueOf(infoBean.getTotal()));
            tvDays.setText(String.valueOf(infoBean.getStudy_days()));
        }
        inflateRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDataReportClick(getContext());
                }
            }
        });
    }

    /**
     * 设置点击事件
     */
    public void setOnDataReportClickListener(DataReportClickListener listener){
        clickListener = listener;
    }

    /**
     * 数据报告点击事件
     */
    public interface DataReportClickListener{
        void onDataReportClick(Context context);
    }

}
