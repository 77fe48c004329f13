/*
 * Binds learning-path items, all of type 0 with one layout, showing the title, the counts and a
 * progress bar out of 100.
 */
package com.dalrotia.tikulib.adapters;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareportlist.LearningPathItem;

import java.util.List;

/**
 * One row per growth item: its name, the learned share as a bar and the learned/unlearned counts.
 */
public class LearningPathAdapter extends BaseMultiItemQuickAdapter<LearningPathItem, BaseViewHolder> {

    public LearningPathAdapter(List<LearningPathItem> data) {
        super(data);
        // Type 0 is the only registered type, so every item must report type 0 to get a layout.
        addItemType(0, R.layout.item_learning_path);
    }

    @Override
    public void convert(BaseViewHolder helper, LearningPathItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_num, "已学 " + item.getUserNum() + " / 未学 " + item.getTotalNum());
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setMax(100);
        // The max is 100, so getStudyProgress acts as a percentage: 45 fills 45% of the bar, and
        // values above 100 are capped by ProgressBar.
        progressBar.setProgress(item.getStudyProgress());
    }
}
