/*
 * Shows each answer-hint string as rich text, at two units below the half-middle font size, after
 * wrapping it as HTML and loading it with a 22dp value converted to pixels.
 */
package com.dalrotia.practice.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.RichTextHelper;

public class AnswerHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnswerHintAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        // 提示文字比当前字号小 2
        int answerTextSize = FontSizes.getHalfMiddleFontSize();
        final TextView tv = helper.itemView.findViewById(R.id.tv_answer_hint);
        // The size is recomputed on every bind, so a changed font setting applies as rows rebind.
        tv.setTextSize(answerTextSize - 2);

        // Wrapped before loading, so plain strings and HTML fragments go through the same
        // rich-text path.
        String wraped = HtmlUtils.wrap(item);
        RichTextHelper.loadRichTextWithWidth(mContext, wraped, tv, DisplayUtils.dpToPx(22.0F), null);

    }
}
