/*
 * Binds each string of a list into a row's TextView as rich text, sized two points below the
 * user's default font size.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

public class TAnswerHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TAnswerHintAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The size is read on every bind, so calling notifyDataSetChanged after a font change
        // applies the new size to rows already on screen.
        int defaultFontSize = UIUtils.getDefaultFontSize();
        TextView tvAnswerHint = (TextView) helper.itemView.findViewById(R.id.tv_answer_hint);
        tvAnswerHint.setTextSize(defaultFontSize - 2);
        // Each string goes through StringLabelFixUtils.getStem before RichTextUtil loads it, with
        // 22 dp converted to pixels for the height argument.
        RichTextUtil.load_matchHeight(mContext, StringLabelFixUtils.getStem(item), tvAnswerHint, UIUtils.dip2px(22.0F), null);

    }
}
