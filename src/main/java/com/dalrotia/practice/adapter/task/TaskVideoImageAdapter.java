/*
 * Shows a thumbnail for each attachment. The file type decides whether the play icon overlays the
 * thumbnail and whether the item's URL is loaded at all.
 */
package com.dalrotia.practice.adapter.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import java.util.List;

public class TaskVideoImageAdapter extends BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> {

    public TaskVideoImageAdapter(int layoutResId, @Nullable List<AccessoriesFileBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccessoriesFileBean item) {
        RoundImageView imageView = holder.getView(R.id.riv_pic);
        // Type 0 loads the URL with the play icon hidden, and type 1 loads it with the play icon
        // shown. Both fall back to the video background picture if loading fails.
        if (item.getFile_type() == 0) {
            holder.setGone(R.id.iv_play, false);
            Glide.with(mContext).load(item.getFile_url())
                    .error(R.mipmap.task_practice_item_video_bg)
                    .into(imageView);
        } else if (item.getFile_type() == 1) {
            holder.setGone(R.id.iv_play, true);
            Glide.with(mContext).load(item.getFile_url())
                    .error(R.mipmap.task_practice_item_video_bg)
                    .into(imageView);

        } else {
            // Any other type shows the background picture with no play icon and never loads the
            // URL.
            holder.setGone(R.id.iv_play, false);
            Glide.with(mContext).load(R.mipmap.task_practice_item_video_bg)
                    .into(imageView);
        }
    }
}
