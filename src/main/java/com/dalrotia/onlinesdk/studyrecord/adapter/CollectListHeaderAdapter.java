/*
 * Binds a sectioned RecyclerView list of study records, where header rows show a bold time label
 * and content rows pick an icon and a set of visible info views from the record. Content binding
 * first branches on the record's version, then on lesson type for versions 1 and 2, or on unit
 * type and live type for versions 0 and 3. Live rows take their replay or live text from
 * bindLessonStatus or AppUtil.getLivingState, and setLiveAnimation starts or stops the live icon
 * to match. After that, convert fills the title and name lines. It measures once, after layout,
 * whether the title overflows two lines, caches the result on the record, and drives the expand
 * toggle through updateExpandState. Each bind also reports the swipe layout's open state to an
 * optional SwipeStateListener.
 */
package com.dalrotia.onlinesdk.studyrecord.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import ui.wegit.SwipeItemLayout;

import unnamed.TouchAreaUtils;

/**
 * Rows are recycled, so each branch in convert sets visibility for the views it touches rather
 * than relying on their earlier state.
 */
public class CollectListHeaderAdapter extends BaseSectionQuickAdapter<StudyRecordListItemHeader, BaseViewHolder> {


    /**
     * layoutResId inflates content rows and sectionHeadResId inflates header rows; the list goes
     * straight to the base adapter.
     */
    public CollectListHeaderAdapter(int layoutResId, int sectionHeadResId, List<StudyRecordListItemHeader> data) {
    super(layoutResId, sectionHeadResId,data);
    }

    /**
     * A percentage equal to this is treated like an empty one, so the "studied" label stays
     * hidden.
     */
    public static final String PERCENT_ZERO = "0%";
    /**
     * Checked only in the replay branch of bindLessonStatus, where it is shown as "已学习100%".
     */
    public static final String PERCENT_FULL = "100%";

    /**
     * Fallback text when the record's unit name is empty, used for both the title and the name
     * line.
     */
    public static final String DEFAULT_COMPONENT_NAME = "暂无组件名称";
    //侧滑状态的回调接口
    public SwipeStateListener callback;

    /**
     * The colour and fake bold are set on every bind, so a recycled header view always gets the
     * same style.
     */
    @Override
    public void convertHead(BaseViewHolder helper, StudyRecordListItemHeader item) {
        TextView tvTitle = helper.getView(R.id.tv_study_item_time);
        tvTitle.setText(item.header);
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_black_333333));
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public SwipeStateListener getCallback() {
        return callback;
    }

    public void setCallback(SwipeStateListener callback) {
        this.callback = callback;
    }

    /**
     * item.t is the record behind the row; headers never reach this method.
     */
    @Override
    public void convert(BaseViewHolder helper, StudyRecordListItemHeader item) {
        // Despite the variable name, this view is the secondary name line, which later holds the
        // unit name or is hidden.
        TextView tvTime = helper.getView(R.id.tv_lesson_name_study);
        if (!TextUtils.isEmpty(item.t.getAction_time())) {
            helper.setText(R.id.tv_time_study, item.t.getAction_time());
        }

        // Only versions 0 to 3 are handled; any other version leaves the icon and info views as a
        // recycled row last set them.
        switch (item.t.getVersion()) {

            case 1:
            case 2:
                // The lock icon is always hidden for versions 1 and 2, whatever the lock flag
                // says.
                helper.setGone(R.id.iv_iip_lesson_lock, false);
                StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo lessonInfo = item.t.getLesson_info();
                // A missing lesson info or an empty lesson type falls to the else branch, which
                // shows the generic icon and hides the info block.
                if (lessonInfo != null && !TextUtils.isEmpty(lessonInfo.getLesson_type())) {
                    switch (lessonInfo.getLesson_type()) {
                        //直播
                        case "3":
                        // Both live types hand status text, live time and percentage to
                        // bindLessonStatus; lessonInfo is non-null here, so its early return is
                        // not hit.
                        case "9":
                            helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_lesson_living);
                            helper.setGone(R.id.rl_study_info_ext, true);
                            bindLessonStatus(helper, item.t);
                            break;
                        //视频
                        case "0":
                            helper.setGone(R.id.tv_type_info_view2, false);
                            helper.setGone(R.id.tv_study_info_ext2, false);

                            helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_video);
                            helper.setGone(R.id.rl_study_info_ext, true);
                            setLiveAnimation(helper, false);
                            helper.setGone(R.id.tv_live_lesson_state, false);
                            // A formatted length that is empty or "0" hides both the length and
                            // the divider that follows it.
                            String length = AppUtil.formatCount(String.valueOf(item.t.getTotal_length()));
                            if (TextUtils.isEmpty(length) || TextUtils.equals(length, "0")) {
                                helper.setGone(R.id.tv_type_info, false);
                                helper.setGone(R.id.tv_type_info_view, false);
                            } else {
                                helper.setGone(R.id.tv_type_info, true);
                                helper.setText(R.id.tv_type_info, length);
                            }
                            String percentName = item.t.getPercentage();
                            if (TextUtils.isEmpty(percentName) || TextUtils.equals(percentName, PERCENT_ZERO)) {
                                helper.setGone(R.id.tv_type_info_view, false);
                                helper.setGone(R.id.tv_study_info_ext, false);
                            } else {

                                // The divider shows only when the length is visible, so the length
                                // block above must run first. Example: length "0" is hidden and
                                // percentage "35%" then gives a hidden divider and "已学习35%".
                                if (helper.getView(R.id.tv_type_info).getVisibility() == View.VISIBLE) {
                                    helper.setGone(R.id.tv_type_info_view, true);
                                } else {
                                    helper.setGone(R.id.tv_type_info_view, false);
                                }
                                helper.setGone(R.id.tv_study_info_ext, true);
                                helper.setText(R.id.tv_study_info_ext, "已学习" + percentName);
                            }
                            break;
                        //文件
                        case "1":
                        case "6":
                        case "7":
                            helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                            // File, link and default rows hide the whole extra-info block and stop
                            // the live animation.
                            helper.setGone(R.id.rl_study_info_ext, false);
                            setLiveAnimation(helper, false);
                            helper.setGone(R.id.tv_live_lesson_state, false);
                            helper.setGone(R.id.tv_type_info_view2, false);
                            helper.setGone(R.id.tv_study_info_ext2, false);
                            break;
                        //外链
                        case "2":
                            helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_link);
                            helper.setGone(R.id.tv_type_info_view2, false);
                            helper.setGone(R.id.tv_study_info_ext2, false);

                            helper.setGone(R.id.rl_study_info_ext, false);
                            setLiveAnimation(helper, false);
                            helper.setGone(R.id.tv_live_lesson_state, false);
                            break;
                        default:
                            helper.setGone(R.id.tv_type_info_view2, false);
                            helper.setGone(R.id.tv_study_info_ext2, false);

                            helper.setGone(R.id.rl_study_info_ext, false);
                            helper.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                            setLiveAnimation(helper, false);
                            helper.setGone(R.id.tv_live_lesson_state, false);
                            break;
                    }
                } else {
                    helper.setGone(R.id.rl_study_info_ext, false);
                    helper.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                }
                break;
            case 3:
            case 0:
                String type = item.t.getUnit_type();
                String live_type = item.t.getLive_type();
                // In this version group the lock icon follows the record's locked flag.
                helper.setGone(R.id.iv_iip_lesson_lock, item.t.isLocked());
                // Unit types are compared as strings, so "1", "4", "2", "66", "6", "7" and "5"
                // each pick a branch and anything else gets the generic icon.
                if (TextUtils.equals(type, String.valueOf(1))) {
                    helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                    helper.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(type, String.valueOf(4))) {
                    helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_question);
                    helper.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(type, String.valueOf(2))) {
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);

                    helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_video);
                    helper.setGone(R.id.rl_study_info_ext, true);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    String videoLength = AppUtil.formatCount(String.valueOf(item.t.getTotal_length()));
                    if (TextUtils.isEmpty(videoLength) || TextUtils.equals(videoLength, "0")) {
                        helper.setGone(R.id.tv_type_info, false);
                        helper.setGone(R.id.tv_type_info_view, false);
                    } else {
                        helper.setGone(R.id.tv_type_info, true);
                        helper.setText(R.id.tv_type_info, videoLength);
                    }
                    String percentage = item.t.getPercentage();
                    // A live type of "1" hides the studied percentage even when one is present.
                    if (TextUtils.equals(live_type, "1") || TextUtils.isEmpty(percentage)) {
                        helper.setGone(R.id.tv_type_info_view, false);
                        helper.setGone(R.id.tv_study_info_ext, false);
                    } else {

                        if (TextUtils.equals(percentage, PERCENT_ZERO)) {
                            helper.setGone(R.id.tv_type_info_view, false);
                            helper.setGone(R.id.tv_study_info_ext, false);
                        } else {
                            // The same divider rule as the version 1/2 video branch: the divider
                            // is visible only while the length is visible.
                            helper.setGone(R.id.tv_type_info_view, helper.getView(R.id.tv_type_info).getVisibility() == View.VISIBLE);
                            helper.setGone(R.id.tv_study_info_ext, true);
                            helper.setText(R.id.tv_study_info_ext, "已学习" + percentage);
                        }
                    }
                } else if (TextUtils.equals(type, String.valueOf(66)) ||
                        TextUtils.equals(type, String.valueOf(6)) || TextUtils.equals(live_type, "4")) {

                    // A live type of "4" enters this branch whatever the unit type. It gets the
                    // lesson-living icon; unit types 66 and 6 get the big-live icon.
                    if (TextUtils.equals(live_type, "4")) {
                        helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_lesson_living);
                    } else {
                        helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_big_live);
                    }
                    helper.setGone(R.id.rl_study_info_ext, true);
                    helper.setGone(R.id.tv_type_info, true);
                    // END_HAVE_REPLAY shows replay text with no animation. ING shows the live
                    // text, or the interact text for live type "4", and plays the animation. Every
                    // other state shows that same text with no animation.
                    AppUtil.LivingState livingState = AppUtil.getLivingState(item.t);
                    if (livingState == AppUtil.LivingState.END_HAVE_REPLAY) {
                        helper.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_replay));
                        helper.setGone(R.id.tv_live_lesson_state, false);
                        setLiveAnimation(helper, false);
                    } else if (livingState == AppUtil.LivingState.ING) {
                        helper.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                        if (TextUtils.equals(live_type, "4")) {
                            helper.setText(R.id.tv_type_info, mContext.getString(R.string.interact));
                        } else {
                            helper.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                        }
                        helper.setGone(R.id.tv_live_lesson_state, true);
                        setLiveAnimation(helper, true);
                    } else {
                        if (TextUtils.equals(live_type, "4")) {
                            helper.setText(R.id.tv_type_info, mContext.getString(R.string.interact));
                        } else {
                            helper.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                        }
                        setLiveAnimation(helper, false);
                        helper.setGone(R.id.tv_live_lesson_state, false);
                    }

                    // The live time takes the first info pair and the percentage takes the second
                    // pair, so both can show at once.
                    String live_time = item.t.getLive_time();
                    if (TextUtils.isEmpty(live_time)) {
                        helper.setGone(R.id.tv_study_info_ext, false);
                        helper.setGone(R.id.tv_type_info_view, false);
                    } else {
                        helper.setGone(R.id.tv_type_info_view, true);
                        helper.setText(R.id.tv_study_info_ext, live_time);
                        helper.setGone(R.id.tv_study_info_ext, true);
                    }
                    String percentLivingName = item.t.getPercentage();
                    if (TextUtils.isEmpty(percentLivingName) || TextUtils.equals(percentLivingName, PERCENT_ZERO)) {
                        helper.setGone(R.id.tv_type_info_view2, false);
                        helper.setGone(R.id.tv_study_info_ext2, false);
                    } else {
                        helper.setGone(R.id.tv_type_info_view2, true);
                        helper.setGone(R.id.tv_study_info_ext2, true);
                        helper.setText(R.id.tv_study_info_ext2, "已学习" + percentLivingName);
                    }

                } else if (TextUtils.equals(type, String.valueOf(7))) {
                    helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                    helper.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(type, String.valueOf(5))) {
                    helper.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_question);
                    helper.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);
                } else {
                    helper.setGone(R.id.rl_study_info_ext, false);
                    helper.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                    setLiveAnimation(helper, false);
                    helper.setGone(R.id.tv_live_lesson_state, false);
                    helper.setGone(R.id.tv_type_info_view2, false);
                    helper.setGone(R.id.tv_study_info_ext2, false);
                }
                break;
        }


        // The title uses the path name when there is one, otherwise the unit name or the default.
        // The text sizes swap: without a path the title is 14dp dark and the name line is hidden,
        // and with a path the title is 11dp grey and the name line shows the unit name at 14dp.
        final TextView catalog = helper.getView(R.id.tv_catalog_study);
        final String cActivityName;
        if (TextUtils.isEmpty(item.t.getPath_name())) {
            cActivityName = TextUtils.isEmpty(item.t.getUnit_name()) ? DEFAULT_COMPONENT_NAME : item.t.getUnit_name();
            catalog.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            catalog.setTextColor(mContext.getResources().getColor(R.color.c333333));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.c999999));
            helper.setGone(R.id.tv_lesson_name_study, false);
            // This reads the live-state visibility set in the type switch, so it must stay below
            // that switch; the row is shown then only while the live indicator is visible.
            if (helper.getView(R.id.tv_live_lesson_state).getVisibility() != View.VISIBLE) {
                helper.setGone(R.id.rl_study_info_f, false);
            }else {
                helper.setGone(R.id.rl_study_info_f, true);
            }
        } else {
            cActivityName = item.t.getPath_name();
            helper.setGone(R.id.rl_study_info_f, true);
            helper.setGone(R.id.tv_lesson_name_study, true);
            tvTime.setText(TextUtils.isEmpty(item.t.getUnit_name()) ? DEFAULT_COMPONENT_NAME : item.t.getUnit_name());
            catalog.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            catalog.setTextColor(mContext.getResources().getColor(R.color.c999999));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.c333333));
        }

        // Records flagged as new work get their title through AppUtil.setTextWithIcon, and all
        // others get plain text.
        boolean needJumpNewWork = item.t.isNewWork();
        if (needJumpNewWork) {
            AppUtil.setTextWithIcon(catalog, cActivityName, this.mContext);
        } else {
            catalog.setText(cActivityName, TextView.BufferType.NORMAL);
        }


        final TextView expandText = helper.getView(R.id.tv_extend);
        final ImageView ivExpand = helper.getView(R.id.iv_extend);

        // The tag ties this view to the item now bound, so the posted runnable can tell whether
        // the view was recycled before it ran.
        catalog.setTag(R.id.tv_catalog_study, item);
        // A null hasEllipsis means the title was never measured. Line count and ellipsis are known
        // only after layout, so the check is posted, and the result is cached on the record so it
        // runs once per record.
        if (item.t.getHasEllipsis() == null) {
            // 文本布局完成后才能判断是否被省略
            catalog.post(new Runnable() {
                @Override
                public void run() {
                    // The view was rebound to another item before this ran, so any result would
                    // belong to the wrong row.
                    if (catalog.getTag(R.id.tv_catalog_study) != item) {
                        return;
                    }
                    int ellipsisCount = 0;
                    if (catalog.getLayout() != null) {
                        // The ellipsis count of the last laid-out line; with no layout yet it
                        // stays 0.
                        ellipsisCount = catalog.getLayout().getEllipsisCount(catalog.getLineCount() - 1);
                    }
                    if (item.t.getHasEllipsis() == null) {
                        // The title counts as overflowing when it has more than two lines or its
                        // last line is ellipsized. Example: a three-line title gives true.
                        item.t.setHasEllipsis(catalog.getLineCount() > 2 || ellipsisCount != 0);
                    }

                    expandText.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
                    ivExpand.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
                    // Example: an ellipsized last line gives showAll true, so finalShouldShowMore
                    // is false and updateExpandState receives true, which clamps the title to two
                    // lines.
                    item.t.setShowAll(ellipsisCount > 0);
                    boolean finalShouldShowMore = item.t.getHasEllipsis() && !item.t.isShowAll();
                    updateExpandState(ivExpand, catalog, expandText, !finalShouldShowMore);
                }
            });
        } else {
            // Already measured, so visibility and state come from the cached flags without waiting
            // for layout. With showAll false and hasEllipsis true, isExpand is false and the title
            // shows in full.
            expandText.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
            ivExpand.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
            boolean finalShouldShowMore = item.t.getHasEllipsis() && !item.t.isShowAll();
            updateExpandState(ivExpand, catalog, expandText, !finalShouldShowMore);

        }
        // The click flips showAll and rebinds only this row; the rebind takes the cached branch
        // above because hasEllipsis is no longer null.
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.t.setShowAll(!item.t.isShowAll());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });


        // The swipe layout's current open state is reported on every bind, and this is skipped
        // when no callback is set.
        final SwipeItemLayout swipeItemLayout = helper.getView(R.id.sl_collect_item);
        if (null != callback) {
            callback.onSwipeStateChanged(swipeItemLayout.isOpen());
        }
        // These ids send clicks on the delete area and the main area to the adapter's item-child
        // click listener, with the row position.
        helper.addOnClickListener(R.id.cl_delete_item);

        helper.addOnClickListener(R.id.rl_main_collect);
}
    /**
     * Animates to an absolute 180 degrees over 250 ms, so repeated calls leave the arrow where it
     * is.
     */
    private void rotateArrowOpen(ImageView ivExpand) {
        ivExpand.animate().setDuration(250).rotation(180).start();
    }

    /**
     * Animates back to an absolute 0 degrees over 250 ms.
     */
    private void resetArrow(ImageView ivExpand) {
        ivExpand.animate().setDuration(250).rotation(0).start();
    }

    /**
     *绑定直播课直播状态
     */
    private void  bindLessonStatus(BaseViewHolder viewHolder, StudyBean.StudyRecordList.StudyRecordListItem item) {

        // With no lesson info, every view keeps whatever the caller set before.
        if (item.getLesson_info() == null) {
            return;
        }
        // Only start time, end time and offline code are copied, and these are all that
        // AppUtil.getLessonStatusText receives. Its result is matched against the literal "回放"
        // (replay) and "直播中" (live now).
        Lesson lessen = new Lesson();
        lessen.setStart_time(item.getLesson_info().getStart_time());
        lessen.setEnd_time(item.getLesson_info().getEnd_time());
        lessen.setOffline_code(item.getLesson_info().getOffline_code());

        final String statusText = AppUtil.getLessonStatusText(lessen);
        viewHolder.setGone(R.id.tv_type_info, true);
        if (TextUtils.equals(statusText, "回放")) {
            viewHolder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_replay));
            viewHolder.setGone(R.id.tv_live_lesson_state, false);
            setLiveAnimation(viewHolder, false);

            String percentName = item.getPercentage();
            // An empty or "0%" percentage hides the second info pair.
            if (TextUtils.isEmpty(percentName) || TextUtils.equals(percentName, PERCENT_ZERO)) {
                viewHolder.setGone(R.id.tv_type_info_view2, false);
                viewHolder.setGone(R.id.tv_study_info_ext2, false);
            } else {
                // "100%" gets the "已学习" prefix, while any other non-zero percentage is shown
                // exactly as the record gives it.
                if (TextUtils.equals(percentName, PERCENT_FULL)) {
                    viewHolder.setGone(R.id.tv_type_info_view2, true);
                    viewHolder.setGone(R.id.tv_study_info_ext2, true);
                    viewHolder.setText(R.id.tv_study_info_ext2, "已学习" + 100 + "%");
                } else {
                    viewHolder.setGone(R.id.tv_type_info_view2, true);
                    viewHolder.setGone(R.id.tv_study_info_ext2, true);
                    viewHolder.setText(R.id.tv_study_info_ext2, percentName);
                }
            }
        } else if (TextUtils.equals(statusText, "直播中")) {
            viewHolder.setGone(R.id.tv_live_lesson_state, true);
            setLiveAnimation(viewHolder, true);
            viewHolder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
            viewHolder.setGone(R.id.tv_type_info_view2, false);
            viewHolder.setGone(R.id.tv_study_info_ext2, false);

        } else {
            viewHolder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
            setLiveAnimation(viewHolder, false);
            viewHolder.setGone(R.id.tv_live_lesson_state, false);
            viewHolder.setGone(R.id.tv_type_info_view2, false);
            viewHolder.setGone(R.id.tv_study_info_ext2, false);
        }
        // The live time fills the first info pair and its divider, and an empty value hides both.
        String fromTime = item.getLive_time();

        if (TextUtils.isEmpty(fromTime)) {
            viewHolder.setGone(R.id.tv_type_info_view, false);
            viewHolder.setGone(R.id.tv_study_info_ext, false);
        } else {
            viewHolder.setGone(R.id.tv_type_info_view, true);
            viewHolder.setGone(R.id.tv_study_info_ext, true);
            viewHolder.setText(R.id.tv_study_info_ext, fromTime);
        }
    }

    /**
     * Reloading the drawable on every call gives each bind its own animation state; the cast
     * requires anim_live to be an AnimationDrawable.
     */
    private void setLiveAnimation(BaseViewHolder baseViewHolder, boolean isPlay) {
        ImageView view = baseViewHolder.getView(R.id.iv_anim_live);
        view.setImageResource(R.drawable.anim_live);
        AnimationDrawable ad = (AnimationDrawable) view.getDrawable();
        // The animation starts only if it is not already running, and it is stopped before the
        // view is hidden.
        if (isPlay) {
            view.setVisibility(View.VISIBLE);
            if (!ad.isRunning()) {
                ad.start();
            }
        } else {
            if (ad.isRunning()) {
                ad.stop();
            }
            view.setVisibility(View.GONE);
        }
    }
    /**
     * isExpand false shows the whole title by raising the height limit to the screen height; in
     * TextView, setMaxHeight replaces the max-lines limit. isExpand true clamps the title back to
     * two lines and resets the arrow.
     */
    private void updateExpandState(ImageView ivExpand, TextView catalog, TextView expandText, boolean isExpand) {
        if (!isExpand) {
            DisplayMetrics displayMetrics = TouchAreaUtils.getResources().getDisplayMetrics();
            catalog.setMaxHeight(displayMetrics.heightPixels);
            expandText.setText(mContext.getString(R.string.up_course));
            rotateArrowOpen(ivExpand);
        } else {
            catalog.setMaxLines(2);
            expandText.setText(mContext.getString(R.string.study_down));
            resetArrow(ivExpand);
        }
    }
    /**
     * Implemented by the owner of the list to learn, each time a row is bound, whether that row's
     * swipe layout is open.
     */
    public interface SwipeStateListener{
        /**
         * 绑定条目时回调侧滑布局的状态
         */
        void onSwipeStateChanged(boolean state);
    }



}
