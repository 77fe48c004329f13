/*
 * BaseQuickAdapter that binds each image string to one exercise_analysis_add_note_item cell.
 */
package com.dalrotia.practice.widget.exercise;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;

import java.util.List;

public class AnalysisAddNoteRecycleViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public AnalysisAddNoteRecycleViewAdapter(@Nullable List<String> data) {
        super(R.layout.exercise_analysis_add_note_item, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String originatorImage) {
        ImageView ivShowImage = helper.getView(R.id.iv_show_image);

        Glide.with(mContext).load(originatorImage).into(ivShowImage);
    }


}
