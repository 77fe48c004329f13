/*
 * Binds each education entry to its row and lets the edit button send clicks to the adapter's
 * child-click listener.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.EduExpBean;

import java.util.List;

/**
 * 教育经历列表：起止时间、学校、专业；点击编辑
 */
public class EducationListAdapter extends BaseQuickAdapter<EduExpBean, BaseViewHolder> {

    public EducationListAdapter(List<EduExpBean> data) {
        super(R.layout.item_exam_education, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduExpBean item) {
        // A stored time string is used as it is; otherwise start and end are joined, with null
        // parts left empty. For example, start "2015.09" with no end gives "2015.09 - ".
        String time = item.getTime() != null ? item.getTime()
                : (item.getStart() == null ? "" : item.getStart()) + " - " + (item.getEnd() == null ? "" : item.getEnd());
        helper.setText(R.id.tv_edu_time, time)
                .setText(R.id.tv_edu_school, item.getSchoolName())
                .setText(R.id.tv_edu_major, item.getMajorName())
                .addOnClickListener(R.id.tv_edu_edit);
    }
}
