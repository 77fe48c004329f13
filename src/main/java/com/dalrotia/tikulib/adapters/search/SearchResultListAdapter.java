/*
 * Binds search-result beans to list rows, showing each question stem and a reference line built
 * from the bean's sources. The stem is highlighted on the bean's words through TextHighlightUtils
 * when words and content are both present. The reference view is shown only when the bean has
 * sources.
 */
package com.dalrotia.tikulib.adapters.search;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.searchresult.SearchResultListBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.TextHighlightUtils;

import java.util.List;

public class SearchResultListAdapter extends BaseQuickAdapter<SearchResultListBean, BaseViewHolder> {
    public SearchResultListAdapter(int layoutResId, @Nullable List<SearchResultListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultListBean item) {
        TextView tv_question_stem = ((TextView) helper.itemView.findViewById(R.id.tv_question_stem));
        TextView tv_reference = ((TextView) helper.itemView.findViewById(R.id.tv_reference));

        // A new builder is made on each convert call, so sources from an earlier row never carry
        // over.
        StringBuilder builder = new StringBuilder();
        if (null != item) {
            String content = item.getContent();
            List<String> words = item.getWords();
            List<String> sources = item.getSource();
            // The stem is highlighted only when there are both words and content; otherwise it is
            // shown as plain text, with its markup parsed the same way.
            if(!ListUtils.isEmpty(words) && !TextUtils.isEmpty(content)){
                tv_question_stem.setText(TextHighlightUtils.getHighLightText(mContext, content, words));
            }else{
                // Converting the parsed HTML back to a String removes the markup, so plain content
                // shows without tags or styling.
                tv_question_stem.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content).toString());
            }
            if(!ListUtils.isEmpty(sources)){
                tv_reference.setVisibility(View.VISIBLE);
                for (String str : sources) {
                    // Each source is followed by "、" and the final separator is cut off below. For
                    // example, [A, B] builds "A、B、" and shows "A、B".
                    builder.append(str).append("、");
                }
                // The sources list is non-empty in this branch, so the builder holds at least one
                // separator and the cut never goes below zero.
                tv_reference.setText(builder.substring(0,builder.length()-1));
            }else{
                tv_reference.setVisibility(View.GONE);
            }

        }

    }
}
