/*
 * Binds teacher-recommended books as cards and routes taps. Each bind shows the usage count when
 * record id is 0, and the student's progress otherwise, with the correct rate only for pattern 1.
 * A tap opens level detail when the item has levels. Otherwise toExercise sends a finished book to
 * a score report and an unfinished one to a practice screen, chosen by practice pattern 1 or 2.
 * Any other pattern shows an update-version toast instead.
 */
package com.dalrotia.tikulib.adapters.exercisebook;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.tikulib.R;

import java.util.List;

import unnamed.PageLauncher;
import unnamed.PracticeNavigator;
import unnamed.ToastUtils3;

public class TeacherRecommendAdapter extends BaseQuickAdapter<TeacherRecommendBean, BaseViewHolder> {
    /**
     * Cover drawables are indexed by cover colour modulo 12; colour 25 selects index 1.
     */
    public int[] images={R.mipmap.workbook_number_0,R.mipmap.workbook_number_1,R.mipmap.workbook_number_2,R.mipmap.workbook_number_3,
            R.mipmap.workbook_number_4,R.mipmap.workbook_number_5,R.mipmap.workbook_number_6,R.mipmap.workbook_number_7,
            R.mipmap.workbook_number_8,R.mipmap.workbook_number_9,R.mipmap.workbook_number_10,R.mipmap.workbook_number_11,};

    public TeacherRecommendAdapter(int layoutResId, @Nullable List<TeacherRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherRecommendBean item) {
        // The divider above a card is removed for the row at adapter position 0 and shown for all
        // later rows.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.view_divider_line,false);
        }else{
            helper.setGone(R.id.view_divider_line,true);

        }
        helper.setText(R.id.tv_exercise_title,item.getApp_practice_name());
        helper.setGone(R.id.tv_book_free,item.isStudentFree());
        String difficulty=item.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty,mContext.getString(R.string.difficulty_desc,difficulty));
        helper.setText(R.id.tv_text_desc,item.getBrief_desc());
        helper.setText(R.id.tv_main_item_desc_onefloor,item.getTitle());
        helper.setText(R.id.tv_main_item_title_onefloor,item.getTiny_title());
        int cover_color=item.getPractice_cover_color();

        helper.setImageResource(R.id.iv_main_item_onefloor_image,images[cover_color%images.length]);
        // Record id 0 means the student has no record: show how many people used the book and drop
        // the correct-rate views.
        if (item.getRecord_id()==0){
            int useNUm=item.getUse_num();
            helper.setText(R.id.tv_exercise_done_status,mContext.getResources().getString(R.string.main_done_people_num, useNUm));
            helper.setGone(R.id.view_divider_correct_rate,false);

            helper.setGone(R.id.tv_exercise_correct,false);

        }else {
            int current=item.getDone_count();
            int total=item.getTotal_count();
            helper.setText(R.id.tv_exercise_done_status,mContext.getString(R.string.main_current_total,current,total));

            if (1==item.getPractice_pattern()){
                // Example: 9 correct of 12 done gives 75.0, shown as "75%".
                int correctRate=Math.round(item.getCorrect_count()*100f/item.getDone_count());
                helper.setText(R.id.tv_exercise_correct,mContext.getString(R.string.main_correct_rate,correctRate+"%"));
                helper.setGone(R.id.view_divider_correct_rate,true);

                helper.setGone(R.id.tv_exercise_correct,true);
            }else {
                helper.setGone(R.id.view_divider_correct_rate,false);

                helper.setGone(R.id.tv_exercise_correct,false);
            }

        }
        // The listener is replaced on each bind and captures the current item.
        helper.getView(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = item.getPractice_id();
                // Books with levels go straight to level detail by practice id and skip the
                // finished check in toExercise.
                if (item.hasLevel()){
                    PracticeNavigator.openLevelDetail(mContext, id);
                }else {
                    toExercise(item);
                }
            }
        });
    }

    /**
     * 推荐跳转
     */
    private void toExercise(TeacherRecommendBean mData) {
        // The argument comes from the bean and gets the list-detail source label before any
        // navigation.
        DoBookArgument argument = mData.getDoBookArgument();
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));

        // A book counts as finished when done reaches total; 0 done of 0 total also satisfies this
        // and goes to the report.
        if (mData.getDone_count() >= mData.getTotal_count()) {

            // The report argument is given the book argument built above before either report
            // screen opens.
            BookScoreReportArgument scoreReportArgument = mData.getReportArgument();
            scoreReportArgument.setDoBookArgument(argument);
            if (mData.getPractice_pattern() == 1) {
                PracticeNavigator.openAiScoreReport(mContext, scoreReportArgument);

            } else if (mData.getPractice_pattern() == 2) {
                PracticeNavigator.openScoreReport(mContext, scoreReportArgument);

            } else {
                // Unknown patterns stop here with a toast and open nothing.
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
            return;
        }
        if (mData.getPractice_pattern() == 1) {
            PracticeNavigator.openBookPractice(mContext, argument);
        } else if (mData.getPractice_pattern() == 2) {
            // Pattern 2 practice is opened with a new, empty DoPaperArgument alongside the book
            // argument.
            DoPaperArgument paperArgument = new DoPaperArgument();
            PageLauncher.openZhuGuanEBookPractice(mContext, argument, paperArgument);
        } else {
            ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
        }
    }
}
