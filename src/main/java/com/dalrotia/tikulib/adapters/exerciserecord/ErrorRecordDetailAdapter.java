/*
 * Binds one answer choice of a question that has already been answered. It sets the letter badge,
 * renders the choice text as rich text and sets a badge background that marks the outcome. Both
 * text views take the shared default font size, so the letter and the text stay the same size.
 */
package com.dalrotia.tikulib.adapters.exerciserecord;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorRecordChoiceBean;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

/**
 * 错题记录详情的选项：题目已作答，正确选项标绿，用户选中的选项标对或错。
 */
public class ErrorRecordDetailAdapter extends BaseQuickAdapter<ErrorRecordChoiceBean, BaseViewHolder> {

    public ErrorRecordDetailAdapter(int layoutResId, @Nullable List<ErrorRecordChoiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ErrorRecordChoiceBean item) {
        TextView tvSelect = helper.getView(R.id.tv_mypaper_exercise_select);
        TextView tvContent = helper.getView(R.id.tv_mypaper_exercise_describle);
        tvSelect.setText(item.getChoiceName());
        // Paragraph tags are stripped before rendering so the choice text stays inline beside its
        // letter; a null choice becomes empty text.
        RichTextUtil.load(mContext, item.getChoice() == null ? "" : item.getChoice().replace("<p>", "").replace("</p>", ""), tvContent);
        int fontSize = UIUtils.getDefaultFontSize();
        tvSelect.setTextSize(fontSize);
        tvContent.setTextSize(fontSize);
        tvSelect.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
        // A chosen option shows a right or wrong icon and its letter is cleared. An unchosen
        // correct option gets the selected badge with white text, and any other option keeps the
        // normal badge. The text colour is reset above every time because recycled rows may still
        // carry white from a previous bind.
        if (item.isChoosed()) {
            tvSelect.setBackgroundResource(item.getIs_correct() == 1 ? R.mipmap.icon_mypaper_right : R.mipmap.icon_mypaper_wrong);
            tvSelect.setText("");
        } else if (item.getIs_correct() == 1) {
            tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_selected);
            tvSelect.setTextColor(mContext.getResources().getColor(R.color.common_white));
        } else {
            tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_normal);
        }
    }
}
