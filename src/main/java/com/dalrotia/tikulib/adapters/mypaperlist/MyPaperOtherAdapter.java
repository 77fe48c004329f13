/*
 * Binds a question-list row with three parts: a type label picked from the question's form, the
 * stem rendered from HTML, and the formatted creation time. PatternUtils processes the stem before
 * it is displayed, and the creation time is read from the item as a long.
 */
package com.dalrotia.tikulib.adapters.mypaperlist;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.utils.PatternUtils;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class MyPaperOtherAdapter extends BaseQuickAdapter<MyPaperNoLevelListDataDetail, BaseViewHolder> {

    public MyPaperOtherAdapter(int layoutResId, @Nullable List<MyPaperNoLevelListDataDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPaperNoLevelListDataDetail itemData) {
        int type = itemData.getForm();
        // Only forms 1, 2, 4 and 5 set a type label. Other forms clear the label.
        switch (type) {
            case 1:
                helper.setText(R.id.tv_mypaper_outer, mContext.getString(R.string.mypaper_single_choice));
                break;
            case 2:
                helper.setText(R.id.tv_mypaper_outer, mContext.getString(R.string.indefinite_option_exercise));
                break;
            case 4:
                helper.setText(R.id.tv_mypaper_outer, mContext.getString(R.string.subject_exercise));
                break;
            case 5:
                helper.setText(R.id.tv_mypaper_outer, mContext.getString(R.string.mypaper_multiple_choice));
                break;
            default:
                helper.setText(R.id.tv_mypaper_outer, "");
                break;
        }
        TextView textView = helper.getView(R.id.tv_mypager_des);
        // The stem passes through PatternUtils, and every &nbsp; is removed before HTML parsing,
        // so those entities add no spaces.
        String content = PatternUtils.patternStr(itemData.getStem()).replaceAll("&nbsp;", "");
        // Passing null for the image getter and the tag handler leaves images and unsupported tags
        // to the framework's default handling.
        textView.setText(Html.fromHtml(content, null, null));
        // The creation time is unboxed with longValue, so the item must carry a creation time
        // before it is bound.
        String createTime = TimeFormatUtils2.formatCreateTime(itemData.getCreate_time().longValue());
        helper.setText(R.id.tv_mypaper_show_time, createTime);
    }
}
