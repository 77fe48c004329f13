/*
 * Shows a horizontal strip of media attachments whose file_type selects the row's look. Type 0 is
 * an image loaded by Glide, 1 is a video placeholder, and 2 is audio with its duration text. A tap
 * routes by the same type: images open in a one-image pager, videos open by media id, and audio is
 * posted on the EventBus when it has a URL, or else opened by media id.
 */
package com.dalrotia.practice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ListUtils4;
import unnamed.EditPlayVideoEvent;
import unnamed.PageLauncher;
import unnamed.VideoUrlUtils;

public class AnalysisHorizontalListAdapter extends BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> {
    //适配器自己带了 mContext

    public AnalysisHorizontalListAdapter(int layoutResId, @Nullable List<AccessoriesFileBean> data, FragmentManager fragmentManager) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, AccessoriesFileBean item) {

        RoundImageView iv_round_img = (RoundImageView) helper.getView(R.id.iv_round_img);

        RelativeLayout rl_video = (RelativeLayout) helper.getView(R.id.rl_video);
        RelativeLayout rl_audio = (RelativeLayout) helper.getView(R.id.rl_audio);
        TextView tv_audio_time = (TextView) helper.getView(R.id.tv_audio_time);

        // Captured as finals so the click listener below sees this item's values, not those of a
        // later bind.
        final int file_type = item.getFile_type();
        final String duration = item.getDuration();
        final String file_url = item.getFile_url();

        // Only types 0, 1 and 2 change visibility. Any other value leaves the recycled row's
        // previous layout in place, and its click does nothing.
        if (file_type == 0) {
            //0 图片 1视频  2音频
            rl_audio.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
            iv_round_img.setVisibility(View.VISIBLE);

            // Only images load content here. Video and audio rows show their layouts without any
            // network load.
            Glide.with(mContext).load(file_url).into(iv_round_img);

        } else if (1 == file_type) {
            //视频
            rl_audio.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            iv_round_img.setVisibility(View.GONE);

        } else if (2 == file_type) {
            //音频
            rl_audio.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
            iv_round_img.setVisibility(View.GONE);

            tv_audio_time.setText(duration);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file_type == 0) {
                    // 根据url展示大图
                    previewImage(file_url, helper);

                } else if (1 == file_type) {
                    // Videos are opened by media id; the file URL is not used for them.
                    VideoUrlUtils.openUrl(item.getMedia_id());

                } else if (2 == file_type) {

                    // An audio item with a URL is posted as an EditPlayVideoEvent with type 1 and
                    // an empty third argument. Without a URL, it falls back to its media id with
                    // the flag false.
                    if (!TextUtils.isEmpty(file_url)) {
                        EventBus.getDefault().post(new EditPlayVideoEvent(1, file_url, ""));
                    } else {
                        VideoUrlUtils.openUrlWithFlag(item.getMedia_id(), false);
                    }
                }
            }
        });

    }

    private void previewImage(String file_url, BaseViewHolder helper) {
        // The pager always gets a fresh list holding just this one URL, opened at index 0, so it
        // never pages to neighbouring attachments.
        List<String> tempList = new ArrayList<>();
        if (!ListUtils4.isEmpty(tempList)) {
            tempList.clear();
        }
        tempList.add(file_url);

        PageLauncher.openImagePager(helper.itemView.getContext(), tempList, 0);
    }
}
