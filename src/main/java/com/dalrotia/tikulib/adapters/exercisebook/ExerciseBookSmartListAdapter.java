/*
 * Binds smart-exercise rows. A done row shows a done label in the main colour; any other row shows
 * the formatted difficulty in a second colour. Tapping a row builds a DoBookArgument with the
 * practice id and a smart-exercise source label. It then opens the score report for done items and
 * starts the practice otherwise.
 */
package com.dalrotia.tikulib.adapters.exercisebook;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBean;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.StringUtils;

import java.util.List;

public class ExerciseBookSmartListAdapter extends BaseQuickAdapter<ExerciseSmartBean, BaseViewHolder> {


    public ExerciseBookSmartListAdapter(int layoutResId, @Nullable List<ExerciseSmartBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExerciseSmartBean item) {
        if (item.getIs_done()==1){
            helper.setText(R.id.tv_smart_difficulty,mContext.getString(R.string.smart_done));
            // Colour is set in both branches so a recycled row never keeps the other state's
            // colour.
            helper.setTextColor(R.id.tv_smart_difficulty,mContext.getResources().getColor(R.color.tikusdk_color_main));

        }else {
            String difficulty=StringUtils.floatTrans(item.getPractice_difficulty());

            helper.setText(R.id.tv_smart_difficulty,mContext.getString(R.string.smart_difficulty_desc,difficulty));
            helper.setTextColor(R.id.tv_smart_difficulty,mContext.getResources().getColor(R.color.common_c7d829a));
        }

        helper.setText(R.id.tv_smart_title,item.getPractice_name());
        // Divider visibility is reset on each bind; GONE rather than INVISIBLE removes its space
        // from the row.
        if (item.isShowDivider()){
            helper.getView(R.id.view_type_divider).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.view_type_divider).setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind and captures this item, so a
        // recycled view acts on the row it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoBookArgument doBookArgument =new DoBookArgument();
                doBookArgument.setPractice_id(item.getPractice_id());
                doBookArgument.setFromWhere(mContext.getString(R.string.smart_exercise));

                // The same is_done test that chose the label decides between report and practice,
                // read at click time.
                if (item.getIs_done()==1){
                    BookScoreReportArgument mBookScoreReportArgument =new BookScoreReportArgument();

                    mBookScoreReportArgument.setDoBookArgument(doBookArgument);
                    // Besides the book argument, the report is given the record id and the submit
                    // time.
                    mBookScoreReportArgument.setRecordId(item.getRecord_id());
                    mBookScoreReportArgument.setSubmit_time(item.getSubmit_time());
                    ActionUtil.exerciseAIBookScoreReport(mContext, mBookScoreReportArgument);
                }else {
                    ActionUtil.doPracticeFromAiBook(mContext,doBookArgument);
                }
            }
        });

    }

}
