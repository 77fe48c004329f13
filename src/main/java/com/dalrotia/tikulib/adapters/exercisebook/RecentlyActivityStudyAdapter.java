/*
 * Binds recently studied books as cards with cover, tags, progress, difficulty and, for pattern 1,
 * the correct rate. Tapping a card wraps its practice id in an ExerciseToDetail and stores it in a
 * Bundle under a fixed key. It then starts the exercise book detail screen through toNextActivity.
 */
package com.dalrotia.tikulib.adapters.exercisebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exercisebook.RecentStudyBean;

import java.util.List;

public class RecentlyActivityStudyAdapter extends BaseQuickAdapter<RecentStudyBean, BaseViewHolder> {
    /**
     * Same twelve cover drawables as the other book adapters, indexed by cover colour modulo 12.
     */
    public int[] images={R.mipmap.workbook_number_0,R.mipmap.workbook_number_1,R.mipmap.workbook_number_2,R.mipmap.workbook_number_3,
            R.mipmap.workbook_number_4,R.mipmap.workbook_number_5,R.mipmap.workbook_number_6,R.mipmap.workbook_number_7,
            R.mipmap.workbook_number_8,R.mipmap.workbook_number_9,R.mipmap.workbook_number_10,R.mipmap.workbook_number_11,};

    public RecentlyActivityStudyAdapter(int layoutResId, @Nullable List<RecentStudyBean> data) {
        super(layoutResId, data);
    }

    /**
     * Does nothing when the context or the target class is null; extras are added only for a
     * non-null bundle.
     */
    private void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void convert(BaseViewHolder helper, RecentStudyBean item) {
        // Only the row at adapter position 0 shows the header strip.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.view_book_header,true);
        }else{
            helper.setGone(R.id.view_book_header,false);

        }

        helper.setGone(R.id.tv_book_free,item.isStudentFree());
        helper.setText(R.id.tv_exercise_title,item.getApp_practice_name());
        helper.setText(R.id.tv_text_desc,item.getBrief_desc());
        helper.setText(R.id.tv_main_item_desc_onefloor,item.getTitle());
        helper.setText(R.id.tv_main_item_title_onefloor,item.getTiny_title());
        int cover_color=item.getPractice_cover_color();
        // Example: a cover colour of 13 picks index 1.
        helper.setImageResource(R.id.iv_main_item_onefloor_image,images[cover_color%images.length]);
        int current=item.getDone_count();
        int total=item.getTotal_count();
        // Unlike the list adapters, progress is shown unconditionally here; there is no record id
        // test.
        helper.setText(R.id.tv_exercise_done_status,mContext.getString(R.string.main_current_total,current,total));;
        int correctNum=item.getCorrect_count();
        int done_count=item.getDone_count();

        if (1==item.getPractice_pattern()){
            // Example: 3 correct of 4 done gives 75.0, shown as "75%". With 0 done and 0 correct,
            // 0f/0 is NaN and Math.round returns 0.
            int correctRate=Math.round(correctNum*100f/done_count);
            helper.setText(R.id.tv_exercise_correct,mContext.getString(R.string.main_correct_rate,correctRate+"%"));
            // setVisible(true) also undoes the GONE that the other branch may have left on a
            // recycled holder.
            helper.setVisible(R.id.tv_exercise_correct,true);
            helper.setVisible(R.id.view_divider_correct_rate,true);
        }else {
            helper.setGone(R.id.tv_exercise_correct,false);
            helper.setGone(R.id.view_divider_correct_rate,false);
        }
        String difficulty=item.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty,mContext.getString(R.string.difficulty_desc,difficulty));
        helper.getView(R.id.rl_exercise_recent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String practiceId = item.getPractice_id();
                ExerciseToDetail entity = new ExerciseToDetail(practiceId);
                Bundle bundle = new Bundle();
                // The entity is stored as Serializable under this exact key string.
                bundle.putSerializable("exercise_item_detial", entity);
                toNextActivity(mContext, ExerciseBookDetailActivity .class, bundle);
            }
        });

    }
}
