/*
 * Binds a sectioned list of newer study records in which the string unit_type chooses how each row
 * is drawn. Live units get a live or interactive icon and a state from LiveUtil.getLiveState.
 * Videos get a formatted length and watch progress, and documents and papers get only an icon.
 * Live rows in the on-air or playback state rewrite the course name through setImage, which
 * appends an icon span and, for units on air, a small colored label. Header rows compare their
 * title with the localized today string and set connector lines by adapter position.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.StudyRecordNewCourseBean;
import com.dalrotia.tikulib.utils.youke.CenterImageSpan;
import com.dalrotia.tikulib.utils.youke.LiveUtil;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class StudyRecordNewAdapter extends BaseSectionQuickAdapter<StudyRecordNewCourseBean, BaseViewHolder> {

    public StudyRecordNewAdapter(int layoutResId, int sectionHeadResId, List<StudyRecordNewCourseBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StudyRecordNewCourseBean item) {
        // Name, time and path are set first for every row; the branches below overwrite the name
        // only for live units in states 2 and 3, and otherwise touch just the icon and the
        // duration line.
        helper.setText(R.id.tv_course_name, item.getUnit_name() + "");
        helper.setText(R.id.tv_course_time, item.getAction_time());
        helper.setText(R.id.tv_path, item.getPath_name());
        String unit_type = item.getUnit_type();
        // Switching on a String needs unit_type to be non-null, since a null value throws
        // NullPointerException; unmatched codes fall to the default video icon with the duration
        // hidden.
        switch (unit_type) {
            case "6":
            case "66":
                // 直播
                setLive(helper, item);
                break;
            case "2":
                // 视频
                setVideo(helper, item);
                break;
            case "7":
            case "1":
                // 文档
                setDocument(helper);
                break;
            case "4":
            case "5":
                // 试卷
                setExercise(helper);
                break;
            default:
                helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_video);
                helper.setGone(R.id.tv_course_video_duration, false);
                break;
        }
    }

    /**
     * 直播
     *
     * @param helper      viewHolder
     * @param studyRecord 学习记录
     */
    private void setLive(BaseViewHolder helper, StudyRecordNewCourseBean studyRecord) {
        String live_type = studyRecord.getLive_type();
        int liveState;
        // Interactive lessons (live_type "4") always pass false as the playback flag, while
        // ordinary lives pass whether isPlayBack equals 1.
        if (TextUtils.equals(live_type, "4")) {
            // 互动课程
            helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_interact);
            liveState = LiveUtil.getLiveState(studyRecord.getLivingBeginTime(), studyRecord.getLivingEndTime(),
                    studyRecord.getCurrentTime(), false);
        } else {
            // 普通直播课程
            helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_live);
            liveState = LiveUtil.getLiveState(studyRecord.getLivingBeginTime(), studyRecord.getLivingEndTime(),
                    studyRecord.getCurrentTime(), studyRecord.getIsPlayBack() == 1);
        }
        // The live time is the base of the duration line; states other than 2 and 3 keep it as the
        // whole text and leave the plain name set in convert.
        StringBuilder builder = new StringBuilder(studyRecord.getLive_time());
        switch (liveState) {
            case 2:
                // 直播中
                helper.setText(R.id.tv_course_name, setImage(studyRecord.getUnit_name(),
                        R.mipmap.icon_live_playing, " 直播中", R.color.blue_4285f4, 10));
                break;
            case 3:
                // 已结束，有回放
                // 进度
                String percentage = "";
                // Progress is watched position over recording length: 300 and 1200 give 25.0,
                // rounded to "25%", so " | 已学习25%" is appended. A zero length or an unparsable
                // value leaves percentage empty, and nothing is appended.
                try {
                    float recently_watch = Float.valueOf(studyRecord.getRecently_watch());
                    float record_duration = Float.valueOf(studyRecord.getRecord_duration());
                    if (record_duration != 0) {
                        float v = (recently_watch / record_duration) * 100;
                        // Rounding decides the edge labels: 99.6 becomes "100%" and reads as fully
                        // watched, while 0.4 becomes "0%" and adds nothing.
                        int round = Math.round(v);
                        percentage = round + "%";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(percentage)) {
                    if (TextUtils.equals("100%", percentage)) {
                        builder.append(" | 已看完");
                    } else if (!TextUtils.equals("0%", percentage)) {
                        builder.append(" | 已学习");
                        builder.append(percentage);
                    }
                }
                // With a null suffix only the playback icon is added, so the color and size
                // arguments here go unused.
                helper.setText(R.id.tv_course_name, setImage(studyRecord.getUnit_name(), R.mipmap.icon_play_back, null, 1, 1));
                break;
        }
        // The line is shown for both live states, unlike documents and papers, where it is hidden.
        helper.setGone(R.id.tv_course_video_duration, true);
        helper.setText(R.id.tv_course_video_duration, builder);
    }

    /**
     * 视频
     *
     * @param helper      viewHolder
     * @param studyRecord 学习记录
     */
    private void setVideo(BaseViewHolder helper, StudyRecordNewCourseBean studyRecord) {
        helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_video);
        StringBuilder builder;
        // A length of zero or less leaves the text empty, so the line starts with " | " when a
        // percentage follows.
        if (studyRecord.getTotal_length() > 0) {
            builder = new StringBuilder(TimeFormatUtils2.formatDuration(studyRecord.getTotal_length()));
        } else {
            builder = new StringBuilder();
        }
        // The percentage is compared as text: "100%" shows 已看完, "0%" and empty add nothing, and
        // any other value is appended after 已学习.
        if (!TextUtils.isEmpty(studyRecord.getPercentage())) {
            if (TextUtils.equals("100%", studyRecord.getPercentage())) {
                builder.append(" | 已看完");
            } else if (!TextUtils.equals("0%", studyRecord.getPercentage())) {
                builder.append(" | 已学习");
                builder.append(studyRecord.getPercentage());
            }
        }
        helper.setGone(R.id.tv_course_video_duration, true);
        helper.setText(R.id.tv_course_video_duration, builder);
    }

    /**
     * 文档
     *
     * @param helper viewHolder
     */
    private void setDocument(BaseViewHolder helper) {
        helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_word);
        helper.setGone(R.id.tv_course_video_duration, false);
    }

    /**
     * 试卷
     *
     * @param helper viewHolder
     */
    private void setExercise(BaseViewHolder helper) {
        helper.setImageResource(R.id.iv_course_type, R.mipmap.icon_course_exercise);
        helper.setGone(R.id.tv_course_video_duration, false);
    }

    @Override
    public void convertHead(BaseViewHolder helper, StudyRecordNewCourseBean item) {
        int headPosition = helper.getAdapterPosition();
        int dataSize = mData.size();
        // The first header is expected at position 1 and the last at mData.size(). The first case
        // uses setGone for the divider, which also removes its space, while the other cases only
        // toggle visibility.
        if (headPosition == 1) {
            helper.setVisible(R.id.view_top_line, false);// 隐藏顶部的线
            helper.setVisible(R.id.view_bottom_line, true);// 显示底部的线
            helper.setGone(R.id.view_divider_record, false);// 隐藏底部的横线
        } else if (headPosition == dataSize) {
            helper.setVisible(R.id.view_top_line, true);// 显示顶部的线
            helper.setVisible(R.id.view_bottom_line, false);// 隐藏底部的线
            helper.setVisible(R.id.view_divider_record, true);// 显示底部的横线
        } else {
            helper.setVisible(R.id.view_bottom_line, true);// 显示底部的线
            helper.setVisible(R.id.view_divider_record, true);// 显示底部的横线
            helper.setVisible(R.id.view_top_line, true);// 显示顶部的线
        }
        TextView textView = helper.getView(R.id.tv_course_time);
        // Today is detected only by exact equality with the localized study_today string, so the
        // section title must already hold that text to be highlighted.
        if (mContext.getString(R.string.study_today).equals(item.header)) {
            textView.setText(mContext.getString(R.string.study_today));
            textView.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
        } else {
            helper.setText(R.id.tv_course_time, item.header);
            textView.setText(item.header);
            textView.setTextColor(mContext.getResources().getColor(R.color.c292e3e));
        }
    }

    /**
     * @param content        文案
     * @param iconId         左侧图片
     * @param suffix         右侧文案
     * @param suffixColorRes suffix 颜色
     * @param sizeText       字体大小
     */
    private SpannableStringBuilder setImage(String content, int iconId, String suffix, int suffixColorRes, int sizeText) {
        // Two spaces are appended and the image span covers only the last one, so one space
        // separates the text from the icon; i is the length including that icon slot.
        SpannableStringBuilder builder = new SpannableStringBuilder(content + "  ");
        int i = builder.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, iconId);
        // Drawables start with empty bounds, so without this the icon would draw at zero size;
        // intrinsic size keeps its natural dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        builder.setSpan(new CenterImageSpan(drawable), i - 1, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(suffix)) {
            builder.append(suffix);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(suffixColorRes));
            // end assumes a four-character suffix, which matches " 直播中": with content "Math", i is
            // 6, the icon covers index 5, and the suffix spans 6 to 10.
            int end = i + 4;
            builder.setSpan(foregroundColorSpan, i, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The dip flag true makes sizeText a dp value, so the call from setLive draws the
            // suffix at 10dp.
            builder.setSpan(new AbsoluteSizeSpan(sizeText, true),
                    i, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
