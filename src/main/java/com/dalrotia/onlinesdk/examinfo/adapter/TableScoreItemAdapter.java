/*
 * Binds one credit-score row: subject name, score text and pass text, with clicks on the score and
 * status areas sent to the adapter's child-click listener.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.ListBean;

import java.util.List;

/**
 * 学分成绩表：科目、成绩（小于 0 为未录入，可点击录入）、是否通过（可点击选择）
 */
public class TableScoreItemAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public TableScoreItemAdapter(List<ListBean> data) {
        super(R.layout.item_table_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        String pass;
        // 1 gives "通过" and 2 gives "未通过"; 0, 3 and any other value give "暂不确定".
        switch (item.is_pass()) {
            case 1:
                pass = "通过";
                break;
            case 2:
                pass = "未通过";
                break;
            default:
                pass = "暂不确定";
        }
        // A negative score reads "待录入"; otherwise the float is shown as it is, so 85f reads
        // "85.0".
        helper.setText(R.id.tv_subject_name, item.getSubject_name())
                .setText(R.id.tv_score, item.getGrades() < 0 ? "待录入" : String.valueOf(item.getGrades()))
                .setText(R.id.tv_pass_status, pass)
                .addOnClickListener(R.id.rl_edit_score)
                .addOnClickListener(R.id.rl_edit_status);
    }
}
