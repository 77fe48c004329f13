/*
 * Binds each Lesson row of a day's live schedule. It gets a status text for the lesson from
 * AppUtil and uses it to pick the state label, its colour and the state icon: a frame animation
 * while live, a replay icon for playback. The same status text, passed through isSignInAllowed and
 * combined with the lesson's sign-in flag and live type, decides whether the sign-in view is
 * shown. No views are written for rows whose status text is empty.
 */
package com.dalrotia.onlinesdk.course.live.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DayLiveLessonAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {

    /**
     * The caller supplies the layout id, so that layout must contain every view id that convert
     * looks up.
     */
    public DayLiveLessonAdapter(int layoutResId, @Nullable List<Lesson> data) {
        super(layoutResId, data);
    }

    /**
     * Gates sign-in by status. The ended, ended-an-hour, replay and not-started texts return
     * false, and every other text returns true, so "直播中", "即将开始" or an unrecognised status permits
     * sign-in. convert only calls this after its emptiness check, so the argument is never null
     * here.
     */
    private boolean isSignInAllowed(String liveState) {
        switch (liveState) {
            case "已结束":
                return false;
            case "已结束1小时":
                return false;
            case "回放":
                return false;
            case "未开始":
                return false;
            default:
                return true;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Lesson bean) {
        String statusText = AppUtil.getLessonStatusText(bean);
        // An empty or null status text stops binding before any view is touched. This also keeps
        // the switch below, which would throw on a null string, from running.
        if (TextUtils.isEmpty(statusText)) {
            return;
        }
        ImageView ivLessonLiveState = baseViewHolder.getView(R.id.iv_anim_day_live);
        TextView tvLessonLiveState = baseViewHolder.getView(R.id.tv_lesson_live_state);
        // An unrecognised status text matches no case, so the state icon and label keep what they
        // held before. The time, the names and the sign-in view are still set.
        switch (statusText) {
            case "直播中":
                // In this adapter library, setGone with true shows the view and with false hides
                // it. The live state shows the icon and starts its animation.
                baseViewHolder.setGone(R.id.iv_anim_day_live, true);
                tvLessonLiveState.setTextColor(mContext.getResources()
                                                       .getColor(R.color.onlineclass_color_main));
                baseViewHolder.setText(R.id.tv_lesson_live_state, "直播中");
                ivLessonLiveState.setImageResource(R.drawable.anim_live);
                // setAnimationPlaying loads the same drawable again and starts it only if it is an
                // AnimationDrawable.
                setAnimationPlaying(baseViewHolder, true, R.drawable.anim_live);
                break;
            case "未开始":
                baseViewHolder.setGone(R.id.iv_anim_day_live, false);
                tvLessonLiveState.setTextColor(mContext.getResources()
                                                       .getColor(
                                                               R.color.small_title));
                baseViewHolder.setText(R.id.tv_lesson_live_state, "未开始");
                break;
            case "即将开始":
                baseViewHolder.setGone(R.id.iv_anim_day_live, false);
                tvLessonLiveState.setTextColor(mContext.getResources()
                                                       .getColor(
                                                               R.color.small_live_to_begin));
                baseViewHolder.setText(R.id.tv_lesson_live_state, "即将开始");
                break;
            case "已结束":
            // Both ended texts share one branch and display the same label.
            case "已结束1小时":
                baseViewHolder.setGone(R.id.iv_anim_day_live, false);
                tvLessonLiveState.setTextColor(mContext.getResources()
                                                       .getColor(
                                                               R.color.small_title));
                baseViewHolder.setText(R.id.tv_lesson_live_state, "已结束");
                break;
            case "回放":
                // Replay shows the icon with a static image, which replaces any animation drawable
                // left on a reused row.
                baseViewHolder.setGone(R.id.iv_anim_day_live, true);
                ivLessonLiveState.setVisibility(View.VISIBLE);
                ivLessonLiveState.setImageResource(R.drawable.icon_play_live_replay);
                tvLessonLiveState.setTextColor(mContext.getResources()
                                                       .getColor(
                                                               R.color.onlineclass_color_main));
                baseViewHolder.setText(R.id.tv_lesson_live_state, "看回放");
                break;
        }
        baseViewHolder.setText(R.id.tv_lesson_start_time,
                               AppUtil.formatTimeRange(bean.getStart_time(), bean.getEnd_time()));
        // Null or empty names are written as empty strings, so a reused row does not keep the
        // previous lesson's text.
        if (!TextUtils.isEmpty(bean.getLesson_name())) {
            baseViewHolder.setText(R.id.tv_lesson_live_name, bean.getLesson_name());
        } else {
            baseViewHolder.setText(R.id.tv_lesson_live_name, "");
        }
        if (!TextUtils.isEmpty(bean.getCourse_name())) {
            baseViewHolder.setText(R.id.tv_lesson_course_live_name, bean.getCourse_name());
        } else {
            baseViewHolder.setText(R.id.tv_lesson_course_live_name, "");
        }
        // Example: enable_sign_in of 1, a ZG live lesson and status "直播中" show the sign-in view.
        // The same lesson with status "回放" hides it, and so does any enable_sign_in other than 1.
        if (bean.getEnable_sign_in() == 1 && bean.isZGLive() && isSignInAllowed(statusText)) {
            baseViewHolder.setGone(R.id.tv_live_sign_in, true);
        } else {
            baseViewHolder.setGone(R.id.tv_live_sign_in, false);
        }
    }


    /**
     * Reloads the drawable, then starts or stops it only when it is an AnimationDrawable. The
     * isRunning checks avoid restarting an animation that is already running when the row is
     * rebound. For any other drawable, neither visibility nor animation is changed. convert only
     * passes true.
     */
    private void setAnimationPlaying(@NotNull BaseViewHolder baseViewHolder, boolean isPlaying,
                                     int drawable) {
        ImageView liveIconImageView = baseViewHolder.getView(R.id.iv_anim_day_live);

        liveIconImageView.setImageResource(drawable);

        Drawable liveIcon = liveIconImageView.getDrawable();
        if (liveIcon instanceof AnimationDrawable) {
            AnimationDrawable drawable1 = (AnimationDrawable) liveIconImageView.getDrawable();
            if (isPlaying) {
                liveIconImageView.setVisibility(View.VISIBLE);
                if (!drawable1.isRunning()) {
                    drawable1.start();
                }
            } else {
                if (drawable1.isRunning()) {
                    drawable1.stop();
                }
                liveIconImageView.setVisibility(View.GONE);
            }
        }

    }


}
