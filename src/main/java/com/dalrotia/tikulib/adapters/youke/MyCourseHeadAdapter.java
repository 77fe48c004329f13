/*
 * Lists live sessions as rows with a name and a formatted start time, hides the divider line on
 * the first row, and passes a tapped row's bean to an optional live listener.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.MyCourseLiveListBean;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class MyCourseHeadAdapter extends BaseQuickAdapter<MyCourseLiveListBean, BaseViewHolder> {

    public OnLiveClickListener liveClickListener;

    public MyCourseHeadAdapter(int layoutResId, @Nullable List<MyCourseLiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setLiveClickListener(OnLiveClickListener liveClickListener) {
        this.liveClickListener = liveClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final MyCourseLiveListBean item) {

        // The divider is shown first and then hidden only at adapter position 0, so a recycled row
        // that was once first gets its divider back when it is bound anywhere else.
        helper.setGone(R.id.view_line_divider,true);
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_line_divider,false);
        }

        helper.setText(R.id.tv_live_name, item.getName());



        // The long start value is turned into text by TimeFormatUtils2; an empty result still sets
        // the text to empty, so a recycled row does not keep the time of its last bean.
        String startTime = TimeFormatUtils2.getFormattedTime(item.getStartTimeL());
        if (TextUtils.isEmpty(startTime)) {
            helper.setText(R.id.tv_live_start_time,"");
        }else {
            helper.setText(R.id.tv_live_start_time, startTime);
        }




        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveClickListener != null) {
                    liveClickListener.onLiveClick(item);
                }
            }
        });
    }

    public interface OnLiveClickListener {
        void onLiveClick(MyCourseLiveListBean object);
    }
}
