/*
 * Renders the answer options of a question under analysis, each as a letter badge followed by the
 * option text loaded as rich text. The badge icon, text colour and visible letter come from two
 * flags: whether the option is correct and whether it was chosen. That gives four looks.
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
 * 错题解析详情adapter
 */

public class AnalysisListAdapter extends BaseQuickAdapter<EMyPaperDataChoices, BaseViewHolder> {


    public AnalysisListAdapter(int layoutResId, @Nullable List<EMyPaperDataChoices> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EMyPaperDataChoices item) {
        // The choice name is set here first. The branches below clear it for chosen options, where
        // the icon stands in for the letter.
        TextView selectTv = (TextView) helper.itemView.findViewById(R.id.tv_mypaper_exercise_select);
        selectTv.setText(item.getChoiceName());
        String choiceContent = item.getChoice();
        TextView describleTv = (TextView) helper.itemView.findViewById(R.id.tv_mypaper_exercise_describle);
        // The raw choice string goes through HtmlUtils.format before RichTextHelper loads it into
        // the view.
        choiceContent = HtmlUtils.format(choiceContent);
        RichTextHelper.loadRichText(mContext, choiceContent, describleTv);
        // Both the badge and the option text use two units below the half-middle size.
        selectTv.setTextSize(FontSizes.getHalfMiddleFontSize() - 2);
        describleTv.setTextSize(FontSizes.getHalfMiddleFontSize() - 2);
        // Only an is_correct value of exactly 1 counts as correct. Every other value takes the
        // wrong branch.
        if (item.getIs_correct() == 1) {
            //正确
            if (item.isChoosed()) {
                //已选
                selectTv.setBackgroundResource(R.mipmap.icon_mypaper_selected);
                // A chosen correct option shows the selected icon with no letter.
                selectTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
                selectTv.setText("");
            } else {//未选
                // A correct option that was not chosen keeps its letter on the right-answer icon.
                selectTv.setBackgroundResource(R.mipmap.icon_mypaper_right);
                selectTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
                selectTv.setText(item.getChoiceName());
            }
        } else {//错误
            if (item.isChoosed()) {
                //已选
                selectTv.setBackgroundResource(R.mipmap.icon_mypaper_wrong);
                // A chosen wrong option shows the wrong icon with no letter.
                selectTv.setTextColor(mContext.getResources().getColor(R.color.exercise_white));
                selectTv.setText("");
            } else {
                //没有选,无错误的选项
                selectTv.setBackgroundResource(R.mipmap.icon_mypaper_normal);
                // An option that was neither correct nor chosen keeps the dark letter on the plain
                // icon.
                selectTv.setTextColor(mContext.getResources().getColor(R.color.exercise_c2a2e3d));
                selectTv.setText(item.getChoiceName());
            }
        }
    }
}
