/*
 * Binds lessons into a menu list in which the lesson type string picks the icon, the text size and
 * colour, and whether the live badge shows. Type "0" rows are highlighted when DownloadManager2
 * reports them playing for playListener, or when their id matches selectedLesson. Type "-1" rows
 * register the name and icon as child click views. setPlayListener refreshes every row after
 * storing its listener; setSelectedLesson only stores the lesson, so the caller must refresh for
 * the change to appear.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.ArrayList;

import unnamed.DownloadManager2;

public class LessonMenuAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
    /**
     * Passed with each lesson id to DownloadManager2.isPlaying to decide whether a video row is
     * shown as playing.
     */
    public DownloadManager2.DownloadEvent playListener;

    /**
     * A type "0" row whose lesson id equals this lesson's id is highlighted even when isPlaying
     * returns false.
     */
    public Lesson selectedLesson;

    public LessonMenuAdapter(int layoutResId, ArrayList<Lesson> data) {
        super(layoutResId, data);
    }

    public void setPlayListener(DownloadManager2.DownloadEvent playListener) {
        this.playListener = playListener;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Lesson item) {
        TextView tvVideoName = helper.getView(R.id.item_text_video_list);
        String lesson_type = item.getLesson_type();
        ImageView maskV = helper.getView(R.id.v_point_video_list);
        // Click state is cleared on every bind because a recycled view may have had child clicks
        // registered as a "-1" row; only "-1" rows register them again below.
        tvVideoName.setOnClickListener(null);
        tvVideoName.setClickable(false);
        maskV.setOnClickListener(null);
        maskV.setClickable(false);
        // A null lesson_type is switched on as "", which matches no case. A type that matches no
        // case leaves the row's styling as the recycled view had it; only the name is set.
        switch (lesson_type == null ? "" : lesson_type) {
            // Type "1002" rows hide the icon and live badge and use smaller grey text.
            case "1002":
                maskV.setVisibility(View.GONE);
                helper.setGone(R.id.item_video_live_state, false);
                tvVideoName.setTextSize(11f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.c838383));
                break;
            case "3":
            case "9":
                // The live badge shows only when AppUtil.getLessonStatusText returns exactly
                // "直播中".
                if (TextUtils.equals(AppUtil.getLessonStatusText(item), "直播中")) {
                    helper.setGone(R.id.item_video_live_state, true);
                } else {
                    helper.setGone(R.id.item_video_live_state, false);
                }
                helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_live);
                maskV.setVisibility(View.VISIBLE);
                tvVideoName.setTextSize(13f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "2":
                maskV.setVisibility(View.VISIBLE);
                helper.setGone(R.id.item_video_live_state, false);
                tvVideoName.setTextSize(13f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_link);
                break;
            case "6":
            case "1":
                helper.setGone(R.id.item_video_live_state, false);
                helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_file);
                maskV.setVisibility(View.VISIBLE);
                tvVideoName.setTextSize(13f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "4":
                helper.setGone(R.id.item_video_live_state, false);
                helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_question);
                maskV.setVisibility(View.VISIBLE);
                tvVideoName.setTextSize(13f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case "0":
                // Either condition is enough: a lesson not reported as playing but equal in id to
                // selectedLesson still gets the play icon and primary-colour text.
                if (DownloadManager2.getInstance().isPlaying(playListener, item.getLesson_id())
                        || (selectedLesson != null && TextUtils.equals(item.getLesson_id(), selectedLesson.getLesson_id()))) {
                    helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_play);
                    maskV.setVisibility(View.VISIBLE);
                    tvVideoName.setTextColor(mContext.getResources().getColor(R.color.onlineClassPrimary));
                    tvVideoName.setTextSize(13f);
                } else {
                    helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_video);
                    maskV.setVisibility(View.VISIBLE);
                    tvVideoName.setTextSize(13f);
                    tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                helper.setGone(R.id.item_video_live_state, false);
                break;
            case "-1":
                maskV.setVisibility(View.VISIBLE);
                helper.setGone(R.id.item_video_live_state, false);
                // maskV is the same view as v_point_video_list, so this sets the icon directly, as
                // the other cases do through the helper.
                maskV.setImageResource(R.drawable.video_menu_return);
                tvVideoName.setTextSize(11f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.c838383));
                // Both the name and the icon are registered, so a tap on either reaches the
                // adapter's child-click listener.
                helper.addOnClickListener(R.id.item_text_video_list);
                helper.addOnClickListener(R.id.v_point_video_list);
                break;
            case "7":
                helper.setImageResource(R.id.v_point_video_list, R.drawable.video_menu_pdf_package);
                maskV.setVisibility(View.VISIBLE);
                helper.setGone(R.id.item_video_live_state, false);
                tvVideoName.setTextSize(13f);
                tvVideoName.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }
        // A null or empty lesson name is shown as an empty string.
        tvVideoName.setText(TextUtils.isEmpty(item.getLesson_name()) ? "" : item.getLesson_name());
    }

    public void setSelectedLesson(Lesson selectedLesson) {
        // No notify call here; visible rows keep their old highlight until they are rebound.
        this.selectedLesson = selectedLesson;
    }
}
