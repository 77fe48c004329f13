/*
 * Binds recent study records to rows: title, short description, done and total counts, a rounded
 * correct-rate percentage and a difficulty text, all filled from the record. Texts are formatted
 * through string resources from the adapter's context. A tap on the row's background view is
 * passed to an optional listener with the bound record. Data and view lookups come from
 * BaseQuickAdapter.
 */
package com.dalrotia.tikulib.sdk.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.bean.TikuSdkRecentStudyBean;

import java.util.List;

public class TikuSdkRecentlyStudyAdapter extends BaseQuickAdapter<TikuSdkRecentStudyBean, BaseViewHolder> {

    /**
     * The field has the same name as the interface type; it may stay null, and the tap handler
     * checks it before calling.
     */
    public ItemClickListener ItemClickListener;

    public void setItemClickListener(ItemClickListener listener){
        this.ItemClickListener = listener;
    }

    public TikuSdkRecentlyStudyAdapter(int layoutResId, @Nullable List<TikuSdkRecentStudyBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final TikuSdkRecentStudyBean item) {
        helper.setText(R.id.tv_exercise_title, item.getApp_practice_name());
        helper.setText(R.id.tv_exercise_desc, item.getBrief_desc());

        int done = item.getDone_count();
        int total = item.getTotal_count();
        // main_current_total is formatted with two integer arguments, done count first and then
        // total.
        helper.setText(R.id.tv_exercise_done_status, mContext.getString(R.string.main_current_total, done, total));

        // Multiplying by 100.0f makes the division floating point, so a fraction is not cut to 0;
        // for example 7 correct of 9 done gives 77.78, rounded to 78 and shown as "78%".
        int correctRate = Math.round((item.getCorrect_count() * 100.0f / item.getDone_count()));
        helper.setText(R.id.tv_exercise_correct, mContext.getString(R.string.main_correct_rate, correctRate + "%"));

        // The difficulty string from the record is inserted unchanged into the difficulty_desc
        // resource.
        String diffSource = item.getPractice_difficulty_correct();
        helper.setText(R.id.tv_exercise_difficulty, mContext.getString(R.string.difficulty_desc,diffSource));

        // Only shape_ground_view reacts to taps, not the whole itemView.
        helper.getView(R.id.shape_ground_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ItemClickListener!=null){
                    ItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(TikuSdkRecentStudyBean item);
    }
}
