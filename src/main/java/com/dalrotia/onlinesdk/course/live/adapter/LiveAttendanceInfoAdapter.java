/*
 * Binds a Lesson row of a live attendance list. The lesson title gets a coloured tag for its
 * attendance result, the start time is shown as formatted text, and a replay control is shown or
 * hidden according to the status text from AppUtil. The replay container is registered for child
 * clicks only in the replay state, so only there do taps reach the adapter's child-click listener.
 * The start time string holds seconds, and formatStartTime converts it to milliseconds before
 * formatting.
 */
package com.dalrotia.onlinesdk.course.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.widget.TagTextView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateUtils2;
import kotlin.text.StringsKt;

/**
 * 直播列表对应的item
 */
public final class LiveAttendanceInfoAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
  
  /**
   * Null or empty input gives "", which makes convert hide the time view. A non-numeric string
   * such as "abc" parses to null and falls back to 0 seconds, so a formatted value is still
   * produced for it. "1700000000" becomes 1700000000000 ms.
   */
  private final String formatStartTime(String time) {
    if (TextUtils.isEmpty(time)) {
      return "";
    }
    try {
      Long parsedSeconds = StringsKt.toLongOrNull(time);
      long seconds = parsedSeconds != null ? parsedSeconds.longValue() : 0L;
      return DateUtils2.formatDateTime(seconds * 1000L);
    } catch (NumberFormatException e) {
      return "";
    }
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull Lesson item) {
    TagTextView tvLiveInfoName = (TagTextView) helper.getView(R.id.tv_live_info_name);
    String liveTitle = item.getLesson_name();
    String attendanceLabel;
    // A non-zero attendance_status uses the effective status to pick the tag: 0 gives the
    // invalid-attendance label, 1 the valid one, and any other value shows the bare title with no
    // tag. A zero attendance_status always gets the not-attended tag.
    if (item.getAttendance_status() != 0) {
      switch (item.getEnffect_attendance_status()) {
        case 0:
          attendanceLabel = this.mContext.getString(R.string.live_attendance_filter_yes_invalid);
          tvLiveInfoName.setTagText(liveTitle, attendanceLabel, ContextCompat.getColor(this.mContext, R.color.cf65d01), ContextCompat.getColor(this.mContext, R.color.cffe9d3));
          break;
        case 1:
          attendanceLabel = this.mContext.getString(R.string.live_attendance_filter_yes_valid);
          tvLiveInfoName.setTagText(liveTitle, attendanceLabel, ContextCompat.getColor(this.mContext, R.color.c517a51), ContextCompat.getColor(this.mContext, R.color.ce1f4e1));
          break;
        default:
          helper.setText(R.id.tv_live_info_name, liveTitle);
          break;
      }
    } else {
      attendanceLabel = this.mContext.getString(R.string.live_attendance_filter_no);
      tvLiveInfoName.setTagText(liveTitle, attendanceLabel, ContextCompat.getColor(this.mContext, R.color.ce60012), ContextCompat.getColor(this.mContext, R.color.cfce5e7));
    }

    TextView showTime = (TextView)helper.getView(R.id.tv_show_time);
    int showTimeId = R.id.tv_show_time;
    String startTime = item.getStart_time();
    // The time view is shown only when the formatted start time is non-empty. The value is
    // formatted a second time below for the string argument.
    helper.setGone(showTimeId, this.formatStartTime(startTime).length() > 0);
    Context context = this.mContext;
    int liveTimeRes = R.string.live_attendance_live_time;
    Object[] formatArgs = new Object[1];
    startTime = item.getStart_time();
    formatArgs[0] = this.formatStartTime(startTime);
    String liveTimeText = context.getString(liveTimeRes, formatArgs);
    showTime.setText(liveTimeText);
    ImageView imageView = (ImageView)helper.getView(R.id.iv_live_back);
    TextView tvLiveBack = (TextView)helper.getView(R.id.tv_live_back);
    String statusText = AppUtil.getLessonStatusText(item);
    // Each matching status branch returns early, so the hiding steps at the end run only for other
    // or null statuses.
    if (statusText != null) {
      // hash codes of "回放" (715296) and "已结束" (24144990)
      int hashCode = statusText.hashCode();
      if (hashCode != 715296) {
        if (hashCode == 24144990 && statusText.equals("已结束")) {
          tvLiveBack.setTextColor(ContextCompat.getColor(this.mContext, R.color.c999999));
          tvLiveBack.setText(this.mContext.getString(R.string.live_attendance_no_live_back));
          // Ended lessons show the container with a grey no-replay text, but with no icon and no
          // click registration.
          helper.setGone(R.id.rl_san_live_back, true);
          tvLiveBack.setVisibility(View.VISIBLE);
          imageView.setVisibility(View.GONE);
          return;
        }
      } else if (statusText.equals("回放")) {
        imageView.setVisibility(View.VISIBLE);
        tvLiveBack.setVisibility(View.VISIBLE);
        tvLiveBack.setText(this.mContext.getString(R.string.live_attendance_scan_live_back));
        tvLiveBack.setTextColor(ContextCompat.getColor(this.mContext, R.color.ce60012));
        helper.setGone(R.id.rl_san_live_back, true);
        // Registering the child click here means that only replay rows forward taps on this
        // container to the adapter's child-click listener.
        helper.addOnClickListener(R.id.rl_san_live_back);
        return;
      }
    }

    // Any other status hides the container, the label and the icon, so a reused row from a replay
    // or ended lesson is reset.
    helper.setGone(R.id.rl_san_live_back, false);
    tvLiveBack.setVisibility(View.GONE);
    imageView.setVisibility(View.GONE);
  }

  /**
   * The layout is fixed to the attendance item layout, and the data list may be null.
   */
  public LiveAttendanceInfoAdapter(@Nullable List<Lesson> data) {
    super(R.layout.layout_live_attendance_item, data);
  }
}
