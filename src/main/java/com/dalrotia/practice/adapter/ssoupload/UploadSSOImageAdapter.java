/*
 * Shows picture tiles for a list of UploadSSOBean items. A bean with a local path shows that image
 * with its delete icon visible; a bean without one shows the add-picture icon with the delete icon
 * hidden. Taps on the tile and on the delete icon go to the listener set through
 * setOnAdapterClickListener, together with the row's adapter position.
 */
package com.dalrotia.practice.adapter.ssoupload;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.answersheet.UploadSSOBean;

import java.util.List;

import unnamed.DisplayUtils;

public class UploadSSOImageAdapter extends BaseQuickAdapter<UploadSSOBean, BaseViewHolder> {

    /**
     * Side length in pixels of every tile: the screen width minus 100, divided by three. For a
     * 1080 px screen that is 980 / 3 = 326 with integer division.
     */
    public int imageSize;
    public OnAdapterClickListener listener;

    public UploadSSOImageAdapter(int layout, @Nullable List<UploadSSOBean> data) {
        super(layout, data);
        imageSize = (DisplayUtils.getScreenWidth() - 100) / 3;
    }

    @Override
    public void convert(BaseViewHolder holder, UploadSSOBean item) {
        ImageView imageView = holder.getView(R.id.iv_sso_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);
        // An empty or null local path marks the add tile.
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            Glide.with(mContext).load(item.getLocalPath()).into(imageView);
            holder.setGone(R.id.iv_sso_delete, true);
        } else {
            Glide.with(mContext).load(R.mipmap.exercise_icon_add_sso_image).into(imageView);
            holder.setGone(R.id.iv_sso_delete, false);
        }
        // The position is read when the tap happens, not at bind time, so it follows later inserts
        // and removals. With no listener set, taps do nothing.
        holder.getView(R.id.iv_sso_delete).setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(holder.getAdapterPosition());
        });
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item, holder.getAdapterPosition());
        });

    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterClickListener {
        void onItemClick(UploadSSOBean item, int position);

        void onDeleteClick(int position);
    }
}
