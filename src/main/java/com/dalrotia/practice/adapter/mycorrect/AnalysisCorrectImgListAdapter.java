/*
 * Shows answer-sheet correction images as thumbnails in a BaseQuickAdapter list and, on tap, opens
 * an image pager over all of them. convert loads each thumbnail from the image address with resize
 * parameters appended. The click handler rebuilds the list of plain addresses from mData each time
 * and opens the pager at the tapped row.
 */
package com.dalrotia.practice.adapter.mycorrect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.PageLauncher;

/**
 * Description:原卷批注图片列表Adapter
 */
public class AnalysisCorrectImgListAdapter extends BaseQuickAdapter<ManualCorrectResult.AnswerSheetBean, BaseViewHolder> {


    public AnalysisCorrectImgListAdapter(int layoutResId, @Nullable List<ManualCorrectResult.AnswerSheetBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ManualCorrectResult.AnswerSheetBean item) {
        ImageView imageView = holder.getView(R.id.correct_img);
        // The query asks for a 100 by 100 fill-resized thumbnail at quality 100; the blank
        // placeholder shows until it loads.
        Glide.with(mContext).load(item.getCorrection_img() + "?x-oss-process=image/resize,limit_0,m_fill,w_100,h_100/quality,q_100").placeholder(R.mipmap.bg_correct_blank).into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager gets the addresses without the resize query, read at click time, and
                // getAdapterPosition gives the row's current position rather than the one it was
                // bound at.
                if (!ListUtils4.isEmpty(mData)) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        urls.add(mData.get(i).getCorrection_img());
                    }
                    PageLauncher.openImagePager(mContext, urls, holder.getAdapterPosition());
                }
            }
        });
    }
}
