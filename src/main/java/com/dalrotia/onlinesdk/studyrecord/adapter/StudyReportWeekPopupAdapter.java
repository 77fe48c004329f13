/*
 * Fills a popup list with the week text of each StudyWeekReportBean.StudyReportBean, one tv_cycle
 * label per row.
 */
package com.dalrotia.onlinesdk.studyrecord.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;

import java.util.List;

public class StudyReportWeekPopupAdapter extends BaseQuickAdapter<StudyWeekReportBean.StudyReportBean, BaseViewHolder> {

    /**
     * The list goes straight to BaseQuickAdapter, which then holds it as its data.
     */
    public StudyReportWeekPopupAdapter(int layoutResId, @Nullable List<StudyWeekReportBean.StudyReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StudyWeekReportBean.StudyReportBean bean) {
        TextView tv_cycle = helper.getView(R.id.tv_cycle);
        // A null bean skips binding, so tv_cycle keeps whatever text the recycled row already
        // showed.
        if(bean!=null){
            tv_cycle.setText(bean.getWeek());
        }
    }
}
