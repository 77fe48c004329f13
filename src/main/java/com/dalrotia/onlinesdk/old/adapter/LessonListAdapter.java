/*
 * Renders a course catalog with two row kinds: type 1 rows show a lesson heading, and type 2 rows
 * show a lesson entry whose icon, type label, timing line, status label, live animation and menu
 * depend on its lesson_type code. convert dispatches by view type and then, for entries, by lesson
 * code to bindVideoItem, bindLiveItem or an inline branch, and afterwards sets the name and menu
 * for any non-empty code. Because rows are recycled, each branch either sets every optional view
 * both ways or first calls resetItemState. playTarget and allowMenu apply to all rows;
 * setPlayTarget refreshes the whole list, while setAllowMenu waits for the next bind.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import unnamed.DownloadManager2;
import unnamed.ListUtils4;

public class LessonListAdapter extends BaseMultiItemQuickAdapter<Lesson, BaseViewHolder> {
    /**
     * Passed with each lesson id to DownloadManager2.isPlaying to decide which video row shows the
     * playing state; null until setPlayTarget is first called.
     */
    public DownloadManager2.DownloadEvent playTarget;
    /**
     * When true, isMenuHidden returns true for every row, so the menu icon is hidden whatever the
     * lesson type.
     */
    public boolean allowMenu = false;

    public LessonListAdapter(List<Lesson> data) {
        super(data);
        // The item type each Lesson reports picks between these two layouts, and convert switches
        // on the same values.
        addItemType(1, R.layout.adapter_lessons_item);
        addItemType(2, R.layout.adapter_lesson_list_item);//课程子目录
    }

    public void convert(@NonNull final BaseViewHolder helper, Lesson item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {//item type
            case 1://lesson type
                if (!TextUtils.isEmpty(item.getLesson_name())) {
                    helper.setText(R.id.tv_lesson_name, item.getLesson_name());
                }
                break;
            case 2://lesson list
                // Returns before the name and menu are set, so an entry without a lesson_type
                // binds nothing.
                if (TextUtils.isEmpty(item.getLesson_type()))
                    return;
                String lessonType = item.getLesson_type();
                switch (lessonType) {
                    case "0"://video
                        bindVideoItem(helper, item);
                        break;
                    case "1"://not support now
                        // Reset must come first because this branch then re-shows tv_lesson_time
                        // to carry the not-supported message; the reverse order would hide it
                        // again.
                        resetItemState(helper);
                        // setGone's flag means visible here: true shows the view, false sets it
                        // GONE.
                        helper.setGone(R.id.tv_lesson_time, true);
                        helper.setText(R.id.tv_lesson_time, R.string.no_support_lesson);
                        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_file);
                        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_pdf));
                        break;
                    case "2"://link
                        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_link);
                        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.link));
                        resetItemState(helper);
                        break;
                    // Codes 3 and 9 render identically as live lessons; they differ only in when
                    // the menu appears, as decided in isMenuHidden.
                    case "3":
                    case "9":
                        bindLiveItem(helper, item);
                        break;
                    case "6"://pdf
                        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_file);
                        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_pdf));
                        resetItemState(helper);
                        break;
                    case "7"://pdf package
                        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_pdf);
                        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.pdf_package));
                        resetItemState(helper);
                        break;
                    case "4"://question
                        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_question);
                        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_question));
                        resetItemState(helper);
                        break;
                }
                // Runs for every non-empty code, including codes that no case above matches.
                helper.setText(R.id.tv_lesson_name, item.getLesson_name());
                bindMenu(helper, item);
                break;
        }
    }

    private void bindMenu(@NonNull final BaseViewHolder helper, Lesson item) {
        // The result of isMenuHidden is negated because setGone takes a visible flag.
        helper.setGone(R.id.iv_lesson_menu, !isMenuHidden(item));
        helper.setImageResource(R.id.iv_lesson_menu, R.drawable.menu);
        // Taps on the menu icon go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_lesson_menu);
    }

    public void setPlayTarget(DownloadManager2.DownloadEvent playTarget) {
        this.playTarget = playTarget;
        // Rebinds every row because any visible video row may gain or lose the playing state.
        notifyDataSetChanged();
    }

    public void setAllowMenu(boolean allowMenu) {
        // No refresh is triggered, so the new value only takes effect on rows bound afterwards.
        this.allowMenu = allowMenu;
    }

    /*
     *   绑定直播课item
     */
    private void bindLiveItem(@NonNull BaseViewHolder helper, Lesson item) {
        // Example: when AppUtil reports "直播中", the row shows that text in live_color with the
        // running animation and the type label "直播"; when it reports "回放", the status label and
        // animation are hidden and the type label reads "回放".
        String lessonStatus = AppUtil.getLessonStatusText(item);
        String liveLessonTime = AppUtil.formatDateTimeRange(item.getStart_time(), item.getEnd_time());
        // The divider and time line appear together, and only when the formatted start-to-end
        // range is non-empty.
        if (!TextUtils.isEmpty(liveLessonTime)) {
            helper.setGone(R.id.view_line_lesson_name, true);
            helper.setGone(R.id.tv_lesson_time, true);
            helper.setText(R.id.tv_lesson_time, liveLessonTime);
        } else {
            helper.setGone(R.id.view_line_lesson_name, false);
            helper.setGone(R.id.tv_lesson_time, false);
        }
        if (TextUtils.equals(lessonStatus, "直播中")) {
            helper.setText(R.id.tv_live_lesson_state, lessonStatus);
            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.live_color));
            helper.setGone(R.id.tv_live_lesson_state, true);
            setLiveAnimation(helper, true, R.drawable.anim_live);
        } else {
            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.live_color));
            setLiveAnimation(helper, false, R.drawable.anim_live);
            helper.setGone(R.id.tv_live_lesson_state, false);
        }
        // Only the status "回放" changes the type label; "已结束" and every other status give "直播".
        if (TextUtils.equals(lessonStatus, "已结束")) {
            helper.setText(R.id.tv_lesson_type, "直播");
        } else if (TextUtils.equals(lessonStatus, "回放")) {
            helper.setText(R.id.tv_lesson_type, "回放");
        } else {
            helper.setText(R.id.tv_lesson_type, "直播");
        }
        // Live rows never show study progress, so progress left on a recycled video row is hidden
        // here.
        helper.setGone(R.id.tv_lesson_study_state, false);
        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_lesson_living);
    }

    /*
     *  绑定视频课item
     */
    private void bindVideoItem(@NonNull BaseViewHolder helper, com.dalrotia.onlinesdk.old.bean.Lesson item) {
        helper.setBackgroundRes(R.id.iv_lesson_icon, R.drawable.icon_video);
        helper.setText(R.id.tv_lesson_type, mContext.getString(R.string.class_online_video));
        // The playing state takes precedence: while the lesson plays, the progress label is hidden
        // and the playing label and animation are shown.
        if (DownloadManager2.getInstance().isPlaying(playTarget, item.getLesson_id())) {
            helper.setGone(R.id.tv_live_lesson_state, true);
            helper.setText(R.id.tv_live_lesson_state, R.string.is_playing);
            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.onlineClassPrimary));
            setLiveAnimation(helper, true, R.drawable.anim_live);
            helper.setGone(R.id.tv_lesson_study_state, false);
        } else {
            String formatStudyProgress = AppUtil.formatStudyProgress(item.getLesson_id());
            // A progress string equal to "已学习0%" counts as no progress and hides the label; any
            // other value, including an empty one, is shown.
            if (TextUtils.equals(formatStudyProgress, "已学习0%")) {
                helper.setGone(R.id.tv_lesson_study_state, false);
            } else {
                helper.setGone(R.id.tv_lesson_study_state, true);
                helper.setText(R.id.tv_lesson_study_state, formatStudyProgress);
            }
            helper.setTextColor(R.id.tv_live_lesson_state, mContext.getResources().getColor(R.color.onlineClassPrimary));
            helper.setGone(R.id.tv_live_lesson_state, false);
            setLiveAnimation(helper, false, R.drawable.anim_live);
        }
        String videoLength = AppUtil.formatCount(item.getVideo_length());
        // The duration line needs non-empty text other than "0"; for example, a formatted length
        // of "0" hides both the divider and the time.
        if (!TextUtils.isEmpty(videoLength) && !TextUtils.equals(videoLength, "0")) {
            helper.setGone(R.id.view_line_lesson_name, true);
            helper.setGone(R.id.tv_lesson_time, true);
            helper.setText(R.id.tv_lesson_time, videoLength);
        } else {
            helper.setGone(R.id.view_line_lesson_name, false);
            helper.setGone(R.id.tv_lesson_time, false);
        }
    }

    /*
     *   需要重置item的状态
     */
    private void resetItemState(@NonNull BaseViewHolder helper) {
        // Hides the five optional views that video, live and unsupported rows may have shown, so a
        // recycled row starts with all of them hidden.
        helper.setGone(R.id.view_line_lesson_name, false);
        helper.setGone(R.id.tv_lesson_time, false);
        helper.setGone(R.id.tv_live_lesson_state, false);
        helper.setGone(R.id.tv_lesson_study_state, false);
        helper.setGone(R.id.iv_anim_live, false);
    }

    private void setLiveAnimation(@NonNull BaseViewHolder helper, boolean show, int resId) {
        ImageView viewLive = helper.getView(R.id.iv_anim_live);
        // resId must name an animation-list drawable, or the cast below throws ClassCastException.
        viewLive.setImageResource(resId);
        AnimationDrawable animationDrawable = (AnimationDrawable) viewLive.getDrawable();
        if (show) {
            viewLive.setVisibility(View.VISIBLE);
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else {
            // Stopped before being hidden, so a row that leaves the live or playing state no
            // longer animates.
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            viewLive.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true to hide the menu. With allowMenu false, the menu shows only for code 6, code 0
     * with a download url, code 7 with sub-files, code 9 with an offline code, and codes not
     * listed here; for example, a "0" lesson with an empty url_download hides it.
     */
    private boolean isMenuHidden(Lesson item) {
        if (allowMenu) {
            return true;
        }
        return TextUtils.equals(item.getLesson_type(), "2") ||
                TextUtils.equals(item.getLesson_type(), "4") ||
                TextUtils.equals(item.getLesson_type(), "1") ||
                TextUtils.equals(item.getLesson_type(), "3") ||
                (TextUtils.equals(item.getLesson_type(), "7") && ListUtils4.isEmpty(item.getSub_files())) ||
                (TextUtils.isEmpty(item.getUrl_download()) && TextUtils.equals(item.getLesson_type(), "0")) ||
                (TextUtils.isEmpty(item.getOffline_code()) && TextUtils.equals(item.getLesson_type(), "9"));
    }


}
