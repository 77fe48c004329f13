/*
 * Binds recent-study rows with title, description, done/total progress, difficulty and, for
 * pattern 1, the correct rate. Clicks on the row background go to an optional ItemClickListener
 * set by the host.
 */
package com.dalrotia.tikulib.adapters.exercisebook;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exercisebook.RecentStudyBean;

import java.util.List;

public class RecentlyStudyAdapter extends BaseQuickAdapter<RecentStudyBean, BaseViewHolder> {

    public RecentlyStudyAdapter(int layoutResId, @Nullable List<RecentStudyBean> data) {
        super(layoutResId, data);
    }


    /**
     * Callback receiving the bean of the tapped row.
     */
    public interface ItemClickListener{
        void onItemClick(RecentStudyBean mData);
    }
    /**
     * May be null; clicks are then ignored.
     */
    public ItemClickListener ItemClickListener;

    public void setItemClickListener(com.dalrotia.tikulib.adapters.exercisebook.RecentlyStudyAdapter.ItemClickListener itemClickListener) {
        ItemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, RecentStudyBean item) {
        helper.setText(R.id.tv_exercise_title,item.getApp_practice_name());
        helper.setText(R.id.tv_exercise_desc,item.getBrief_desc());
        int current=item.getDone_count();
        int total=item.getTotal_count();
        helper.setText(R.id.tv_exercise_done_status,mContext.getString(R.string.main_current_total,current,total));;
        // Hiding uses setVisible(false), which is INVISIBLE, so the rate and its view keep their
        // space in the row.
        if (1==item.getPractice_pattern()){
            // Example: 5 correct of 8 done gives 62.5, which Math.round turns into 63.
            int correctRate=Math.round(item.getCorrect_count()*100f/item.getDone_count());
            helper.setText(R.id.tv_exercise_correct,mContext.getString(R.string.main_correct_rate,correctRate+"%"));
            helper.setVisible(R.id.tv_exercise_correct,true);
            helper.setVisible(R.id.view_exercise_correct,true);
        }else {
            helper.setVisible(R.id.tv_exercise_correct,false);
            helper.setVisible(R.id.view_exercise_correct,false);
        }
        String difficulty=item.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty,mContext.getString(R.string.difficulty_desc,difficulty));
        helper.getView(R.id.shape_ground_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks.
                if (ItemClickListener!=null){
                    ItemClickListener.onItemClick(item);
                }

            }
        });
        // The hint shows for student-free items and is GONE otherwise.
        helper.setGone(R.id.shape_hint,item.isStudentFree());
    }
}
