/*
 * Shows lessons as video rows in a multi-type adapter. Only item type 2 is mapped to a layout.
 * Binding draws the fixed video icon and label, and then either the playing state with a running
 * animation or the study progress. It also sets the duration and the lock state. The play listener
 * set through setPlayListener is passed to DownloadManager2.isPlaying on every bind, and setting
 * it rebinds all rows.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import unnamed.DownloadManager2;

public class LessonVideoListAdapter extends BaseMultiItemQuickAdapter<Lesson, BaseViewHolder> {

    public LessonVideoListAdapter(List<Lesson> data) {
        super(data);
        // Item type 2 is the only view type registered, with the video row layout.
        addItemType(2, R.layout.adapter_video_list_item);
    }

    public DownloadManager2.DownloadEvent playListener;

    public void setPlayListener(DownloadManager2.DownloadEvent playListener) {
        this.playListener = playListener;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Lesson item) {

        // A null item returns before any view is touched, so that row keeps whatever the recycled
        // view showed.
        if (item == null)
            return;

        bindLessonInfo(helper, item);

        TextView voiceName = helper.getView(R.id.tv_lesson_name);
        voiceName.setText(item.getLesson_name());

        // 添加锁状态判断
        if (item.isLockIng()) {
            helper.setGone(R.id.iv_iip_lesson_lock, true);
            helper.setTextColor(R.id.tv_lesson_name, ContextCompat.getColor(mContext, R.color.text_black_99999));

        } else {
            helper.setGone(R.id.iv_iip_lesson_lock, false);
            helper.setTextColor(R.id.tv_lesson_name, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    private void bindLessonInfo(BaseViewHolder helper, Lesson item) {

        // 固定为视频类型
        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_video);
        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_video));

        // 正在播放的课程
        if (DownloadManager2.getInstance().isPlaying(playListener, item.getLesson_id())) {
            helper.setGone(R.id.tv_live_lesson_state, true);
            helper.setText(R.id.tv_live_lesson_state, R.string.is_playing);
            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.onlineClassPrimary));
            setLiveAnimation(helper, true, R.drawable.anim_live);
            // 隐藏观看进度
            helper.setGone(R.id.tv_lesson_study_state, false);
        } else {
            // 赋值学习进度
            String formatStudyProgress = AppUtil.formatStudyProgress(item.getLesson_id());
            if (TextUtils.isEmpty(formatStudyProgress)) {
                helper.setGone(R.id.tv_lesson_study_state, false);
            } else {
                helper.setGone(R.id.tv_lesson_study_state, true);
                helper.setText(R.id.tv_lesson_study_state, formatStudyProgress);
            }

            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.onlineClassPrimary));
            helper.setGone(R.id.tv_live_lesson_state, false);
            setLiveAnimation(helper, false, R.drawable.anim_live);

        }

        String lessonLengthTime = AppUtil.formatCount(item.getVideo_length());//视频时长
        // The duration and its separator line are hidden together when the formatted length is
        // empty or exactly "0".
        if (TextUtils.isEmpty(lessonLengthTime) || TextUtils.equals(lessonLengthTime, "0")) {
            helper.setGone(R.id.view_line_lesson_name, false);
            helper.setGone(R.id.tv_lesson_time, false);
        } else {
            helper.setGone(R.id.view_line_lesson_name, true);
            helper.setGone(R.id.tv_lesson_time, true);
            helper.setText(R.id.tv_lesson_time, lessonLengthTime);
        }
    }

    /**
     * 设置动态动画
     *
     * @param animRes 动画资源
     */
    private void setLiveAnimation(BaseViewHolder helper, boolean isPlay, int animRes) {
        ImageView ivAnimLive = helper.getView(R.id.iv_anim_live);
        ivAnimLive.setImageResource(animRes);
        AnimationDrawable anim = (AnimationDrawable) ivAnimLive.getDrawable();
        if (isPlay) {
            ivAnimLive.setVisibility(View.VISIBLE);
            if (!((AnimationDrawable) ivAnimLive.getDrawable()).isRunning())
                anim.start();
        } else {
            if (((AnimationDrawable) ivAnimLive.getDrawable()).isRunning())
                anim.stop();
            ivAnimLive.setVisibility(View.GONE);
        }
    }
}
