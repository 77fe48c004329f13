/*
 * Binds a sectioned list of exercise books. Header rows show a section title and description; each
 * item row unwraps a TeacherRecommendBean and fills a book card. If the student has no record, the
 * card shows how many people used the book. Otherwise it shows the student's progress, plus the
 * correct rate for pattern 1. Each branch sets visibility both ways, because recycled holders keep
 * whatever the last bind left.
 */
package com.dalrotia.tikulib.adapters.exercisebook;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.bean.MyExerciseSection;
import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.tikulib.R;

import java.util.List;

public class ExerciseBookListAdapter extends BaseSectionQuickAdapter<MyExerciseSection, BaseViewHolder> {
    /**
     * Cover drawables are picked by cover colour modulo the array length, so the twelve entries
     * cover any non-negative value; colour 14 selects index 2.
     */
    public int[] images={R.mipmap.workbook_number_0,R.mipmap.workbook_number_1,R.mipmap.workbook_number_2,R.mipmap.workbook_number_3,
            R.mipmap.workbook_number_4,R.mipmap.workbook_number_5,R.mipmap.workbook_number_6,R.mipmap.workbook_number_7,
            R.mipmap.workbook_number_8,R.mipmap.workbook_number_9,R.mipmap.workbook_number_10,R.mipmap.workbook_number_11,};

    public ExerciseBookListAdapter(int layoutResId, int sectionHeadResId, List<MyExerciseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, MyExerciseSection item) {
        helper.setText(R.id.tv_book_list_title,item.getTitle()).setText(R.id.tv_book_list_desc,item.getTitle_desc());

    }

    @Override
    public void convert(BaseViewHolder helper, MyExerciseSection item) {
        // For item rows the section wraps the bean in t.
        TeacherRecommendBean mData=item.t;
        helper.setText(R.id.tv_exercise_title,mData.getApp_practice_name());
        // The top header strip shows only on the row at adapter position 0.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.view_book_header,true);
        }else{
            helper.setGone(R.id.view_book_header,false);

        }
        // setGone shows the free tag when true and removes it entirely (GONE) when false.
        helper.setGone(R.id.tv_book_free,mData.isStudentFree());
        String difficulty=mData.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty,mContext.getString(R.string.difficulty_desc,difficulty));
        helper.setText(R.id.tv_text_desc,mData.getBrief_desc());
        helper.setText(R.id.tv_main_item_desc_onefloor,mData.getTitle());
        helper.setText(R.id.tv_main_item_title_onefloor,mData.getTiny_title());
        int cover_color=mData.getPractice_cover_color();
        helper.setImageResource(R.id.iv_main_item_onefloor_image,images[cover_color%images.length]);

        // A record id of 0 is treated as never started: show the usage count and hide the
        // correct-rate divider and text.
        if (mData.getRecord_id()==0){
            int useNUm=mData.getUse_num();
            helper.setText(R.id.tv_exercise_done_status,mContext.getResources().getString(R.string.main_done_people_num, useNUm));
            helper.setGone(R.id.view_divider_correct_rate,false);

            helper.setGone(R.id.tv_exercise_correct,false);
        }else {
            int current=mData.getDone_count();
            int total=mData.getTotal_count();
            helper.setText(R.id.tv_exercise_done_status,mContext.getString(R.string.main_current_total,current,total));

            if (1==mData.getPractice_pattern()){
                // Float maths before rounding keeps the fraction: 7 correct of 9 done gives 77.78,
                // which rounds to 78 and shows as "78%".
                int correctRate=Math.round(mData.getCorrect_count()*100f/mData.getDone_count());
                helper.setText(R.id.tv_exercise_correct,mContext.getString(R.string.main_correct_rate,correctRate+"%"));
                helper.setGone(R.id.view_divider_correct_rate,true);

                helper.setGone(R.id.tv_exercise_correct,true);
            }else {
                helper.setGone(R.id.view_divider_correct_rate,false);

                helper.setGone(R.id.tv_exercise_correct,false);
            }

        }

    }
}
