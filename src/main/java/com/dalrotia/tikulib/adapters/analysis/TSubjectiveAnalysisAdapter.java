/*
 * Shows each choice of a subjective question as a rich-text reference answer. convert reads the
 * choice text, passes it through StringLabelFixUtils.getStem and has RichTextUtil load the result
 * into tv_reference_answer_des.
 */
package com.dalrotia.tikulib.adapters.analysis;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperDataChoices;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

public class TSubjectiveAnalysisAdapter extends BaseQuickAdapter<MyPaperDataChoices, BaseViewHolder> {

    public TSubjectiveAnalysisAdapter(
            int layoutResId,
            @Nullable List<MyPaperDataChoices> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPaperDataChoices item) {
        String reference_answer = item.getChoice();
        TextView tv_reference_answer_des = helper.itemView.findViewById(R.id.tv_reference_answer_des);
        int fontSize = UIUtils.getDefaultFontSize();
        // Text size is two below the default font size, as in the knowledge-point rows.
        tv_reference_answer_des.setTextSize(fontSize - 2);
        // Loads the text through load_matchHeight with a 22 dp value converted to pixels and null
        // as the last argument.
        RichTextUtil.load_matchHeight(mContext, StringLabelFixUtils.getStem(reference_answer),
                tv_reference_answer_des,
                UIUtils.dip2px(22), null);
    }
}
