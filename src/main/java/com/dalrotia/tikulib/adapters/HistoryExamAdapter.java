/*
 * Binds each past mock exam to a row showing its title, its begin-to-end range, the applicant
 * count and the number of subjects joined. A tap on the row opens MockExamDetailActivity in
 * make-up mode and passes the mock id, the exam id and the history-list title as extras.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mockExam.HistotyMockListResponseBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;

import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 * 往期模考：名称、申报时间、报名人数、已参加科目数；点击进入该模考的详情（补考入口）。
 */
public class HistoryExamAdapter extends BaseQuickAdapter<HistotyMockListResponseBean.MockBean, BaseViewHolder> {

    public HistoryExamAdapter(int layoutResId, @Nullable List<HistotyMockListResponseBean.MockBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final HistotyMockListResponseBean.MockBean item) {
        helper.setText(R.id.tv_mock_exam_name, item.getTitle());
        helper.setText(R.id.tv_mock_exam_time, TimeFormatUtils2.formatDate(item.getMock_begin()) + " — " + TimeFormatUtils2.formatDate(item.getMock_end()));
        helper.setText(R.id.tv_mock_apply_num, mContext.getString(R.string.mock_apply_num, item.getApply_num()));
        // Blank when there is no record or its total is 0; a total of 3 fills mock_joined_num with
        // 3.
        helper.setText(R.id.tv_mock_joined, item.getRecord() != null && item.getRecord().getTotal() > 0
                ? mContext.getString(R.string.mock_joined_num, item.getRecord().getTotal()) : "");
        // The listener is set again on every bind, so a recycled row always opens the exam it now
        // shows.
        helper.getView(R.id.rl_item).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MockExamDetailActivity.class);
            intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
            intent.putExtra("mock_id", item.getMock_id());
            intent.putExtra("exam_id", item.getExam_id());
            intent.putExtra("from", mContext.getString(R.string.history_mock_exam));
            mContext.startActivity(intent);
        });
    }
}
