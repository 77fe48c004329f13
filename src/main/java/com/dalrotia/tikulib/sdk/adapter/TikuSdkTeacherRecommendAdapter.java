/*
 * Binds teacher-recommended exercise books to rows: a numbered cover image picked from the cover
 * colour value, title, difficulty, description and floor title. A row with record_id 0 shows how
 * many people used the book and hides the correct-rate views. Any other record_id shows the user's
 * done and total counts and a rounded correct rate. A tap on the row opens
 * ExerciseBookDetailActivity with the practice id. In visitor mode, when a visitor callback is
 * registered, the tap only raises that callback's warning.
 */
package com.dalrotia.tikulib.sdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import java.util.List;

public class TikuSdkTeacherRecommendAdapter extends BaseQuickAdapter<TeacherRecommendBean, BaseViewHolder> {


    public TikuSdkTeacherRecommendAdapter(int layoutResId, @Nullable List<TeacherRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns without acting when context or target class is null; the bundle is optional.
     */
    private void toNextActivity(Context context, Class<?> activity, Bundle bundle) {
        if (context == null || activity == null) return;
        Intent intent = new Intent();
        intent.setClass(context,activity);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        // NEW_TASK lets startActivity run from mContext even when it is not an Activity; setFlags
        // replaces any flags set before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Twelve cover images; convert picks one by practice_cover_color modulo the array length, so a
     * colour value of 14 gives 14 % 12 = 2 and the number2 image.
     */
    public int[] images = new int[]{
            R.mipmap.tikusdk_exercisebook_number0,
            R.mipmap.tikusdk_exercisebook_number1,
            R.mipmap.tikusdk_exercisebook_number2,
            R.mipmap.tikusdk_exercisebook_number3,
            R.mipmap.tikusdk_exercisebook_number4,
            R.mipmap.tikusdk_exercisebook_number5,
            R.mipmap.tikusdk_exercisebook_number6,
            R.mipmap.tikusdk_exercisebook_number7,
            R.mipmap.tikusdk_exercisebook_number8,
            R.mipmap.tikusdk_exercisebook_number9,
            R.mipmap.tikusdk_exercisebook_number10,
            R.mipmap.tikusdk_exercisebook_number11,
    };

    @Override
    public void convert(BaseViewHolder helper, final TeacherRecommendBean item) {

        // Only the first row hides its divider line (setGone with false means GONE); every other
        // row shows it.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.setGone(R.id.view_divider_line, false);
        } else {
            helper.setGone(R.id.view_divider_line, true);
        }
        helper.setText(R.id.tv_exercise_title, item.getApp_practice_name());
        //获取试题难度
        String diffSource = item.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty, mContext.getString(R.string.difficulty_desc,diffSource));

        helper.setText(R.id.tv_text_desc, item.getBrief_desc());
        helper.setText(R.id.one_floor_title, item.getTitle());

        // The modulo keeps any colour value of 12 or more inside the array bounds.
        int colorSource = item.getPractice_cover_color();
        helper.setImageResource(R.id.iv_main_item_onefloor_image,
                images[colorSource % images.length]);

        // record_id 0 is the case with no study record: the row shows the use count and hides both
        // correct-rate views, which the other branch shows again on recycled rows.
        if (item.getRecord_id() == 0) {
            int userNum = item.getUse_num();
            helper.setText(R.id.tv_exercise_done_status, mContext.getResources()
                    .getString(R.string.main_done_people_num, userNum));
            helper.setGone(R.id.view_divider_correct_rate, false);
            helper.setGone(R.id.tv_exercise_correct, false);
        } else {
            int done = item.getDone_count();
            int total = item.getTotal_count();
            helper.setText(R.id.tv_exercise_done_status, mContext.getString(R.string.main_current_total, done, total));

            // Floating-point division before rounding; for example 5 correct of 8 done gives 62.5,
            // rounded to 63 and shown as "63%".
            int correctRate = Math.round((item.getCorrect_count() * 100.0f / item.getDone_count()));
            helper.setText(R.id.tv_exercise_correct, mContext.getString(R.string.main_correct_rate, correctRate + "%"));
            helper.setGone(R.id.view_divider_correct_rate, true);
            helper.setGone(R.id.tv_exercise_correct, true);
        }

        helper.getView(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visitor warning stops navigation only when a callback exists; in visitor
                // mode without a callback the detail screen still opens.
                if (TikuSdkUtil.isVisitorMode()&&TikuSdkUtil.getVisitorModeCallBack()!=null){
                    TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
                  return;
                }
                String id = item.getPractice_id();
                ExerciseToDetail bean = new ExerciseToDetail(id);
                Bundle bundle = new Bundle();
                // The detail screen must read the ExerciseToDetail object back under this exact
                // key.
                bundle.putSerializable("exercise_item_detial", bean);
                toNextActivity(mContext, ExerciseBookDetailActivity.class, bundle);
            }
        });

    }
}
