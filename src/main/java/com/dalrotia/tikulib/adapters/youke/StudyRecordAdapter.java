/*
 * Binds a sectioned list of study records. Header rows show a date label, highlighted when it is
 * today, with connector lines that depend on the row's position. Item rows show the course name,
 * time and a type icon. Recorded lessons (lesson_type 1) also get a duration line:
 * changeDurationStyle builds it, and the progress class that showProgress derives from the
 * server's percent string extends it. Every other type is drawn as live, with that line hidden,
 * and taps go to the OnItemClick stored by setOnItemClick.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.StudyRecordListBean;

import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 *description：学习记录
 */

public class StudyRecordAdapter extends BaseSectionQuickAdapter<StudyRecordListBean, BaseViewHolder> {

    public StudyRecordAdapter(int layoutResId, int sectionHeadResId, List<StudyRecordListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Public, and read only at tap time, so a listener set after rows are bound still takes
     * effect; while it is null, taps are ignored.
     */
    public OnItemClick onItemClick;

    @Override
    public void convert(BaseViewHolder helper, StudyRecordListBean item) {
        helper.setText(R.id.tv_course_time, item.getLast_learning_time());
        helper.setText(R.id.tv_course_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_course_type);
        int lesson_type = item.getLesson_type();
        // Any lesson_type other than 1 takes the live branch, so unknown values are shown as live
        // with both duration views hidden.
        if (lesson_type != 1) {
            // 直播
            helper.setGone(R.id.tv_course_video_duration, false);
            helper.setGone(R.id.rl_duration, false);
            imageView.setImageResource(R.mipmap.icon_course_live);
        } else {
            // 录播
            imageView.setImageResource(R.mipmap.icon_course_video);
            String duration = item.getDuration();
            duration = changeDurationStyle(duration);
            String progress = item.getProgress();
            int progressType = showProgress(progress);
            // Example: duration "12:30" with progress "50%" becomes "12分30秒" passed with "50%"
            // into the learn-progress string, while progress "99%" uses the done string with only
            // the duration.
            switch (progressType) {
                case 0:// 不显示进度
                    break;
                case 1:// 已学习n%
                    duration = mContext.getString(R.string.study_record_learn_progress, duration, progress);
                    break;
                case 2:// 已完成
                    duration = mContext.getString(R.string.study_record_learn_done, duration);
                    break;
            }
            helper.setText(R.id.tv_course_video_duration, duration);
            // Both views are made visible again because a recycled holder may still carry the gone
            // state set by the live branch.
            helper.setGone(R.id.tv_course_video_duration, true);
            helper.setGone(R.id.rl_duration, true);
        }
        // A fresh listener is set on every bind so the lambda captures the item now at this
        // position, not one from a recycled row.
        helper.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(item);
            }
        });
    }

    /**
     * 修改时长的样式
     *
     * @param duration 时长，可能带:
     * @return 把:换成“分”并以“秒”结尾的时长
     */
    private String changeDurationStyle(String duration) {
        // Null or empty durations come back unchanged with no 秒 suffix; a value without a colon
        // only gets 秒 appended.
        if (!TextUtils.isEmpty(duration)) {
            if (duration.contains(":")) {
                duration = duration.replace(":", "分");
            }
            duration += "秒";
        }
        return duration;
    }

    /**
     * 根据进度得出显示类型
     *
     * @param progress 服务器返回的进度，如 50%
     * @return 0 不显示进度 1 已学习n%  2 已完成
     */
    private int showProgress(String progress) {
        int result = 0;
        if (!TextUtils.isEmpty(progress)) {
            try {
                // Only the text before the first % is parsed, and it must be a plain integer:
                // "50%" gives 50, while "50.5%" or "abc%" throw and fall to 0, as does text with
                // no % at all.
                int index = progress.indexOf("%");
                if (index != -1) {
                    String substring = progress.substring(0, index);
                    if (!TextUtils.isEmpty(substring)) {
                        int progressNum = Integer.valueOf(substring);// int类型返回
                        // Below 1 shows nothing, 1 to 97 shows the percent, and 98 or more counts
                        // as done, so "98%" already reads as finished.
                        if (progressNum < 1) {
                            result = 0;
                        } else {
                            if (progressNum < 98) {
                                result = 1;
                            } else {
                                result = 2;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public void convertHead(BaseViewHolder helper, StudyRecordListBean item) {
        // Headers are told apart by adapter position: position 0 hides the top connector and the
        // divider, the last index of mData hides the bottom connector, and any other header shows
        // all three.
        int headPosition = helper.getAdapterPosition();
        int dataSize = mData.size();
        if (headPosition == 0) {
            helper.setVisible(R.id.view_top_line, false);// 隐藏顶部的线
            helper.setVisible(R.id.view_bottom_line, true);// 显示底部的线
            helper.setVisible(R.id.view_divider_record, false);// 隐藏底部的横线
        } else if (headPosition == dataSize - 1) {
            helper.setVisible(R.id.view_bottom_line, false);// 隐藏底部的线
            helper.setVisible(R.id.view_top_line, true);// 显示顶部的线
            helper.setVisible(R.id.view_divider_record, true);// 显示底部的横线
        } else {
            helper.setVisible(R.id.view_bottom_line, true);// 显示底部的线
            helper.setVisible(R.id.view_divider_record, true);// 显示底部的横线
            helper.setVisible(R.id.view_top_line, true);// 显示顶部的线
        }
        TextView textView = helper.getView(R.id.tv_course_time);
        boolean today = TimeFormatUtils2.isToday(item.header);
        if (today) {
            textView.setText(mContext.getString(R.string.study_today));
            textView.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
        } else {
            helper.setText(R.id.tv_course_time, item.header);
            textView.setText(item.header);
            textView.setTextColor(mContext.getResources().getColor(R.color.c292e3e));
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(StudyRecordListBean studyRecordListBean);
    }
}
