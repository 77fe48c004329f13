/*
 * Binds each reference-answer choice into one row: HtmlUtils formats the choice, which is rendered
 * as rich text into tv_analysis_des.
 */
package com.dalrotia.practice.adapter.analysis;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.analysis.EMyPaperDataChoices;

import java.util.List;

import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.RichTextHelper;

/**
 * 主观题参考答案adapter：每条参考答案一行富文本
 */
public class SubjectiveAnalysisAdapter extends BaseQuickAdapter<EMyPaperDataChoices, BaseViewHolder> {

    public SubjectiveAnalysisAdapter(int layoutResId, @Nullable List<EMyPaperDataChoices> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EMyPaperDataChoices item) {
        TextView contentTv = (TextView) helper.itemView.findViewById(R.id.tv_analysis_des);
        RichTextHelper.loadRichText(mContext, HtmlUtils.format(item.getChoice()), contentTv);
        // Two units below the half-middle size, in sp, the default unit of setTextSize: a
        // half-middle size of 16 gives 14.
        contentTv.setTextSize(FontSizes.getHalfMiddleFontSize() - 2);
    }
}
