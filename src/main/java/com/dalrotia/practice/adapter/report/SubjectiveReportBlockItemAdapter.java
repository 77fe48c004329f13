/*
 * Renders one numbered cell per subjective report question. Each cell's colour and background
 * depend on whether the question was answered, and a flag image shows when it is marked. Taps on
 * the number go to a listener set with setOnItemClickListener.
 */
package com.dalrotia.practice.adapter.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunReportGridItem;

import java.util.List;

import unnamed.AppConfig;

public class SubjectiveReportBlockItemAdapter extends BaseQuickAdapter<MockShenLunReportGridItem, BaseViewHolder> {
    public SubjectiveReportBlockItemAdapter(int layoutResId, @Nullable List<MockShenLunReportGridItem> data) {
        super(layoutResId, data);
    }

    /**
     * Optional; taps are ignored while this is null.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MockShenLunReportGridItem item) {
        TextView tv_index = helper.getView(R.id.index);
        ImageView moak_img = helper.getView(R.id.red_flag);
        tv_index.setText(String.valueOf(item.getQuestion_number()));
        // is_answer 1 uses the skin main colour and the done background; any other value uses the
        // fixed colour resource and the undo background.
        tv_index.setTextColor(item.getIs_answer() == 1 ? mContext.getResources().getColor(AppConfig.getSkinMainColor()) : mContext.getResources().getColor(R.color.exercise_c7d829a));
        tv_index.setBackground(item.getIs_answer() == 1 ? mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_do) : mContext.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
        // is_signed 1 shows the flag image; any other value removes it from layout.
        moak_img.setVisibility(item.getIs_signed() == 1 ? View.VISIBLE : View.GONE);
        // A fresh listener is set on each bind and captures this row's item, so a recycled cell
        // reports the question it currently shows.
        tv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(MockShenLunReportGridItem item);
    }
}
