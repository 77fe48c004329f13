/*
 * Binds study report entries into rows that show each title, using an empty string when the title
 * is null or empty, and registers the more icon as a child click target.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;

import java.util.List;

public class LessonAppraisalListAdapter extends BaseQuickAdapter<StudyReportBean.ListBean,BaseViewHolder>{
    public LessonAppraisalListAdapter(int layoutResId, @Nullable List<StudyReportBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StudyReportBean.ListBean item) {
        helper.setText(R.id.tv_report_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // Taps on iv_more reach the adapter's item-child click listener, not the row's item click
        // listener.
        helper.addOnClickListener(R.id.iv_more);
    }
}
