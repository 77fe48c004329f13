/*
 * Binds each wrong-answer record to a list row. The row shows the stem with its HTML markup
 * dropped and trimmed, a summary line built from the letters the user chose, the correct answer
 * and the accuracy, and the formatted creation time. The chosen letters come from matching each
 * comma-separated id in the user answer against the record's choice list.
 */
package com.dalrotia.tikulib.adapters.exerciserecord;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordListBean;
import com.dalrotia.tikulib.constants.IConstants;

import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 * 错题记录列表：题干（纯文本）、作答与正确率、做题时间。
 */
public class ErrorExerciseRecordAdapter extends BaseQuickAdapter<ErrorExerciseRecordListBean, BaseViewHolder> {

    public ErrorExerciseRecordAdapter(int layoutResId, @Nullable List<ErrorExerciseRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ErrorExerciseRecordListBean item) {
        helper.setText(R.id.tv_error_record_stem, Html.fromHtml(item.getStem() == null ? "" : item.getStem()).toString().trim());
        StringBuilder answer = new StringBuilder();   // the chosen choice ids as their letters, as the detail shows them
        // Each id is looked up by its position in getChoices(), and that index picks the letter
        // from IConstants.options. For example, ids "12,15" that match choices 0 and 2 give
        // options[0] then options[2], in answer order. An id that matches no choice adds nothing.
        for (String id : (item.getUser_answer() == null ? "" : item.getUser_answer()).split(",")) {
            for (int i = 0; i < item.getChoices().size(); i++) {
                if (id.equals(item.getChoices().get(i).getChoice_id())) {
                    answer.append(IConstants.options[i]);
                }
            }
        }
        helper.setText(R.id.tv_error_record_answer, mContext.getString(R.string.error_record_answer, answer, item.getCorrect_answer(), item.getAccuracy()));
        helper.setText(R.id.tv_error_record_date, item.getCreate_time() == null ? "" : TimeFormatUtils2.formatDate(item.getCreate_time()));
    }
}
