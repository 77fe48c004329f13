/*
 * Binds a sectioned study-record list: header rows get a bold time label, and each record row is
 * set up first by its version and then by a type code. That setup chooses an icon, duration or
 * progress text, a live-status label and animation, and a catalog line that can collapse. Data
 * flows from StudyRecordListItemHeader.t into convert, which hands shared steps to
 * setLiveAnimation, bindLessonStatus and toggleExpand. Rows are recycled, so branches set
 * visibility explicitly, and several later steps read a visibility an earlier step just set, which
 * fixes their order. The catalog's ellipsis result is cached on the record once a measurement
 * succeeds.
 */
package com.dalrotia.onlinesdk.studyrecord.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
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

import unnamed.TouchAreaUtils;

/**
 * In this adapter library, header entries are routed to convertHead and record entries to convert;
 * a record entry carries its StudyRecordListItem in the field t, which every content-row step
 * reads.
 */
public class StudyListHeaderAdapter extends BaseSectionQuickAdapter<StudyRecordListItemHeader, BaseViewHolder> {
    /**
     * Fallback text shown wherever a unit name is null or empty, both in the catalog line and in
     * the lesson-name line.
     */
    public static final String NO_COMPONENT_NAME = "暂无组件名称";
    /**
     * Compared only in bindLessonStatus, where an exact match gets the fixed prefixed progress
     * text instead of the raw value.
     */
    public static final String FULL_PERCENT = "100%";
    /**
     * A percentage equal to this string is handled like an empty one: the progress views are
     * hidden rather than showing zero progress.
     */
    public static final String ZERO_PERCENT = "0%";

    /**
     * layoutResId inflates record rows and sectionHeadResId inflates header rows; data holds both
     * kinds of entry in display order.
     */
    public StudyListHeaderAdapter(int layoutResId, int sectionHeadResId, List<StudyRecordListItemHeader> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Header rows show the entry's header string; fake bold thickens the glyphs through the Paint
     * instead of switching to a bold typeface.
     */
    @Override
    public void convertHead(BaseViewHolder helper, StudyRecordListItemHeader item) {
        TextView tvheader = helper.getView(R.id.tv_study_item_time);
        tvheader.setText(item.header);
        tvheader.setTextColor(mContext.getResources().getColor(R.color.common_black_333333));
        tvheader.getPaint().setFakeBoldText(true);
    }

    /**
     * Binds one record row in three stages: the version-driven type block sets the icon, info
     * texts and live state; the catalog block places the names and reads the live-state visibility
     * just set; the expand block measures or reuses the ellipsis flag. Throughout,
     * BaseViewHolder.setGone(id, true) makes a view VISIBLE and false makes it GONE.
     */
    @Override
    public void convert(final BaseViewHolder holder, final StudyRecordListItemHeader item) {
        final TextView lessonNameView = holder.getView(R.id.tv_lesson_name_study);
        final StudyBean.StudyRecordList.StudyRecordListItem studyRecordListItem = item.t;
        if (!TextUtils.isEmpty(studyRecordListItem.getAction_time())) {
            holder.setText(R.id.tv_time_study, studyRecordListItem.getAction_time());
        }
        // Versions 0 and 3 are driven by unit_type and live_type, 1 and 2 by lesson_info's
        // lesson_type; any other value matches no case and goes straight to the catalog binding.
        final int version = studyRecordListItem.getVersion();
        switch (version) {
            case 0:
            case 3:
                final String unit_type = studyRecordListItem.getUnit_type();
                String live_type = studyRecordListItem.getLive_type();
                //是否显示锁
                boolean locked = item.t.isLocked();
                // Passing locked directly means the lock icon is visible exactly when the record
                // is locked; versions 1 and 2 always hide it.
                holder.setGone(R.id.iv_iip_lesson_lock, locked);
                //课件 习题 文本
                if (TextUtils.equals(unit_type, String.valueOf(1))) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                    holder.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(unit_type, String.valueOf(4))) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_question);
                    holder.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(unit_type, String.valueOf(2))) {
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_video);
                    holder.setGone(R.id.rl_study_info_ext, true);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    // The formatted duration counts as absent when empty or exactly "0"; then the
                    // duration and its separator are both hidden.
                    String totalTime = AppUtil.formatCount(String.valueOf(studyRecordListItem.getTotal_length()));
                    if (!TextUtils.isEmpty(totalTime) && !TextUtils.equals(totalTime, "0")) {
                        holder.setGone(R.id.tv_type_info, true);
                        holder.setText(R.id.tv_type_info, totalTime);
                    } else {
                        holder.setGone(R.id.tv_type_info, false);
                        holder.setGone(R.id.tv_type_info_view, false);
                    }
                    String percentage = studyRecordListItem.getPercentage();
                    if (TextUtils.isEmpty(percentage) || TextUtils.equals(percentage, ZERO_PERCENT)) {
                        holder.setGone(R.id.tv_type_info_view, false);
                        holder.setGone(R.id.tv_study_info_ext, false);
                    } else {
                        // The separator tv_type_info_view shows only between two visible texts, so
                        // this reads the tv_type_info visibility set just above, and that block
                        // must stay first. Example: total length formats to "0" and percentage is
                        // "35%", so the duration and separator are gone and ext shows "已学习35%".
                        holder.setGone(R.id.tv_type_info_view, holder.getView(R.id.tv_type_info).getVisibility() == View.VISIBLE);
                        holder.setGone(R.id.tv_study_info_ext, true);
                        holder.setText(R.id.tv_study_info_ext, "已学习" + percentage);
                    }
                } else if (String.valueOf(20).equals(unit_type)) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_mock);
                    holder.setGone(R.id.rl_study_info_ext, true);
                    holder.setGone(R.id.tv_type_info, true);
                    holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_mock));
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    setLiveAnimation(holder, false);
                    String mAnnouncementTime = studyRecordListItem.getLive_time();
                    if (TextUtils.isEmpty(mAnnouncementTime)) {
                        holder.setGone(R.id.tv_study_info_ext, false);
                        holder.setGone(R.id.tv_type_info_view, false);
                    } else {
                        holder.setGone(R.id.tv_type_info_view, true);
                        holder.setText(R.id.tv_study_info_ext, mAnnouncementTime);
                        holder.setGone(R.id.tv_study_info_ext, true);
                    }
                } else if (TextUtils.equals(unit_type, String.valueOf(66)) || TextUtils.equals(unit_type, String.valueOf(6)) || TextUtils.equals(live_type, "4")) {
                    if (TextUtils.equals(live_type, "4")) {
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_lesson_living);
                    } else {
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_big_live);
                    }
                    holder.setGone(R.id.rl_study_info_ext, true);
                    holder.setGone(R.id.tv_type_info, true);

                    // getLivingState gives three outcomes here: ended with replay shows the replay
                    // label statically; ING shows the live-state view and starts the animation;
                    // any other state shows the live or interact label without animation.
                    AppUtil.LivingState state = AppUtil.getLivingState(studyRecordListItem);
                    if (state == AppUtil.LivingState.END_HAVE_REPLAY) {
                        holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_replay));
                        holder.setGone(R.id.tv_live_lesson_state, false);
                        setLiveAnimation(holder, false);
                    } else {
                        if (state == AppUtil.LivingState.ING) {
                            // The text left on screen is interact for live_type "4" and
                            // class_online_live otherwise, since the following if/else sets it
                            // again.
                            holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                            //组件类型为互动
                            if (TextUtils.equals(live_type, "4")) {
                                holder.setText(R.id.tv_type_info, mContext.getString(R.string.interact));
                            } else {
                                holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                            }
                            holder.setGone(R.id.tv_live_lesson_state, true);
                            setLiveAnimation(holder, true);
                        } else {
                            if (TextUtils.equals(live_type, "4")) {
                                holder.setText(R.id.tv_type_info, mContext.getString(R.string.interact));
                            } else {
                                holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
                            }
                            setLiveAnimation(holder, false);
                            holder.setGone(R.id.tv_live_lesson_state, false);
                        }
                    }
                    // live_time goes in tv_study_info_ext, and the first separator follows whether
                    // it is present, independent of the live state chosen above.
                    String mAnnouncementTime = studyRecordListItem.getLive_time();
                    if (TextUtils.isEmpty(mAnnouncementTime)) {
                        holder.setGone(R.id.tv_study_info_ext, false);
                        holder.setGone(R.id.tv_type_info_view, false);
                    } else {
                        holder.setGone(R.id.tv_type_info_view, true);
                        holder.setText(R.id.tv_study_info_ext, mAnnouncementTime);
                        holder.setGone(R.id.tv_study_info_ext, true);
                    }
                    String percentage = studyRecordListItem.getPercentage();
                    //live_type 为 1 时不展示百分比
                    if (!TextUtils.equals("1", live_type) && !TextUtils.isEmpty(percentage) && !TextUtils.equals(percentage, ZERO_PERCENT)) {
                        holder.setGone(R.id.tv_type_info_view2, true);
                        holder.setGone(R.id.tv_study_info_ext2, true);
                        holder.setText(R.id.tv_study_info_ext2, "已学习" + percentage);
                    } else {
                        holder.setGone(R.id.tv_type_info_view2, false);
                        holder.setGone(R.id.tv_study_info_ext2, false);
                    }
                } else if (TextUtils.equals(unit_type, String.valueOf(7))) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                    holder.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(unit_type, String.valueOf(5))) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_question);
                    holder.setGone(R.id.rl_study_info_ext, false);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                } else if (TextUtils.equals(unit_type, String.valueOf(19))) {
                    holder.setGone(R.id.rl_study_info_ext, false);
                    holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_work_type);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                } else {
                    // Any unit_type not matched above, including null, gets the generic
                    // ic_catalog_type_xinzeng icon with the info row, live state and second
                    // progress pair hidden.
                    holder.setGone(R.id.rl_study_info_ext, false);
                    holder.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.tv_type_info_view2, false);
                    holder.setGone(R.id.tv_study_info_ext2, false);
                }


                break;
            case 1:
            case 2:
                // For these versions the type comes from lesson_info rather than unit_type, and
                // the lock icon is always hidden.
                StudyBean.StudyRecordList.StudyRecordListItem.LessonInfo lessonInfo = studyRecordListItem.getLesson_info();
                holder.setGone(R.id.iv_iip_lesson_lock, false);
                // TextUtils.isEmpty also covers null, so the string switch below never receives
                // null and cannot throw. This break leaves the outer version switch, not just the
                // if.
                if (lessonInfo == null || TextUtils.isEmpty(lessonInfo.getLesson_type())) {
                    holder.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                    setLiveAnimation(holder, false);
                    holder.setGone(R.id.tv_live_lesson_state, false);
                    holder.setGone(R.id.rl_study_info_ext, false);
                    break;
                }

                // A Java string switch matches with equals; codes that share an icon share a
                // branch, and any unlisted code gets the generic icon in default.
                switch (lessonInfo.getLesson_type()) {
                    case "2":
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_link);
                        holder.setGone(R.id.tv_type_info_view2, false);
                        holder.setGone(R.id.tv_study_info_ext2, false);
                        holder.setGone(R.id.rl_study_info_ext, false);
                        setLiveAnimation(holder, false);
                        holder.setGone(R.id.tv_live_lesson_state, false);
                        break;
                    case "1":
                    case "7":
                    case "6":
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_file);
                        holder.setGone(R.id.rl_study_info_ext, false);
                        setLiveAnimation(holder, false);
                        holder.setGone(R.id.tv_live_lesson_state, false);
                        holder.setGone(R.id.tv_type_info_view2, false);
                        holder.setGone(R.id.tv_study_info_ext2, false);
                        break;
                    case "0":
                        holder.setGone(R.id.tv_type_info_view2, false);
                        holder.setGone(R.id.tv_study_info_ext2, false);
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_video);
                        holder.setGone(R.id.rl_study_info_ext, true);
                        setLiveAnimation(holder, false);
                        holder.setGone(R.id.tv_live_lesson_state, false);
                        // Applies the same duration and progress rules as the unit_type "2"
                        // branch, including the separator check against tv_type_info visibility; a
                        // change to one needs the same change in the other.
                        String totalTime = AppUtil.formatCount(String.valueOf(studyRecordListItem.getTotal_length()));
                        if (!TextUtils.isEmpty(totalTime) && !TextUtils.equals(totalTime, "0")) {
                            holder.setGone(R.id.tv_type_info, true);
                            holder.setText(R.id.tv_type_info, totalTime);
                        } else {
                            holder.setGone(R.id.tv_type_info, false);
                            holder.setGone(R.id.tv_type_info_view, false);
                        }

                        String percentage = studyRecordListItem.getPercentage();
                        if (TextUtils.isEmpty(percentage) || TextUtils.equals(percentage, ZERO_PERCENT)) {
                            holder.setGone(R.id.tv_type_info_view, false);
                            holder.setGone(R.id.tv_study_info_ext, false);
                        } else {
                            if (holder.getView(R.id.tv_type_info).getVisibility() == View.VISIBLE) {
                                holder.setGone(R.id.tv_type_info_view, true);
                            } else {
                                holder.setGone(R.id.tv_type_info_view, false);
                            }
                            holder.setGone(R.id.tv_study_info_ext, true);
                            holder.setText(R.id.tv_study_info_ext, "已学习" + percentage);
                        }
                        break;
                    case "9":
                    case "3":
                        // lesson_info is known non-null on this path, so bindLessonStatus passes
                        // its null guard and sets every text, separator, animation and progress
                        // view for this row.
                        holder.setImageResource(R.id.iv_type_icon_study, R.drawable.icon_lesson_living);
                        holder.setGone(R.id.rl_study_info_ext, true);
                        bindLessonStatus(holder, studyRecordListItem);
                        break;
                    default:
                        holder.setGone(R.id.tv_type_info_view2, false);
                        holder.setGone(R.id.tv_study_info_ext2, false);
                        holder.setImageResource(R.id.iv_type_icon_study, R.mipmap.ic_catalog_type_xinzeng);
                        holder.setGone(R.id.rl_study_info_ext, false);
                        setLiveAnimation(holder, false);
                        holder.setGone(R.id.tv_live_lesson_state, false);
                        break;
                }
                break;
        }
        // The catalog stage has to run after the type stage: when there is no path,
        // rl_study_info_f is decided from tv_live_lesson_state, whose visibility was just set
        // above.
        final TextView catalogView = holder.getView(R.id.tv_catalog_study);
        String pathName;
        boolean isTextWithIcon = item.t.isNewWork();
        // With no path, the unit name moves into the catalog line at 14dp, and the separate
        // lesson-name line and type icon are hidden. With a path, the path takes the 10dp catalog
        // line and the unit name the 14dp lesson line.
        if (TextUtils.isEmpty(item.t.getPath_name())) {
            pathName = TextUtils.isEmpty(item.t.getUnit_name()) ? NO_COMPONENT_NAME : item.t.getUnit_name();
            catalogView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            catalogView.setTextColor(mContext.getResources().getColor(R.color.c999999));
            lessonNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            lessonNameView.setTextColor(mContext.getResources().getColor(R.color.c333333));
            holder.setGone(R.id.tv_lesson_name_study, false);
            holder.setGone(R.id.rl_type_icon_study, false);
            // In this layout the info row stays only while a live lesson shows its live-state
            // view; otherwise the whole row is hidden.
            if (holder.getView(R.id.tv_live_lesson_state).getVisibility() != View.VISIBLE) {
                holder.setGone(R.id.rl_study_info_f, false);
            } else {
                holder.setGone(R.id.rl_study_info_f, true);
            }
        } else {
            pathName = item.t.getPath_name();
            holder.setGone(R.id.rl_study_info_f, true);
            holder.setGone(R.id.tv_lesson_name_study, true);
            holder.setGone(R.id.rl_type_icon_study, true);
            String unit_name = item.t.getUnit_name();
            if (TextUtils.isEmpty(unit_name)) {
                unit_name = NO_COMPONENT_NAME;
            } else {
                unit_name = item.t.getUnit_name();
            }
            lessonNameView.setText(unit_name);
            catalogView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            catalogView.setTextColor(mContext.getResources().getColor(R.color.c999999));
            lessonNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            lessonNameView.setTextColor(mContext.getResources().getColor(R.color.c333333));
        }


        // isNewWork routes the text through AppUtil.setTextWithIcon; otherwise plain text is set
        // with BufferType.NORMAL.
        if (isTextWithIcon) {
            String catalogName = pathName;
            AppUtil.setTextWithIcon(catalogView, catalogName, mContext);
        } else {
            catalogView.setText(pathName, TextView.BufferType.NORMAL);
        }
        // extendView is both the tap target and the expand/collapse label; extendIcon is the arrow
        // that toggleExpand rotates.
        final TextView extendView = holder.getView(R.id.tv_extend);
        final ImageView extendIcon = holder.getView(R.id.iv_extend);
        // The tag ties this view to the item bound now. If the view is recycled and rebound to
        // another item before the posted runnable runs, the tag differs and the runnable returns
        // without changing anything.
        catalogView.setTag(R.id.tv_catalog_study, item);
        // hasEllipsis is a Boolean used with three states: null means not yet measured, so
        // measuring is deferred with post until the TextView has a layout. Once it is set, later
        // binds take the else path and skip measuring.
        if (item.t.getHasEllipsis() == null) {
            catalogView.post(new Runnable() {
                @Override
                public void run() {
                    if (catalogView.getTag(R.id.tv_catalog_study) != item) {
                        return;
                    }
                    // ellipsisCount stays 0 if no layout exists yet; only the last line is
                    // checked, since truncation under a line limit ellipsizes the last shown line.
                    int ellipsisCount = 0;
                    if (catalogView.getLayout() != null) {
                        ellipsisCount = catalogView.getLayout().getEllipsisCount(catalogView.getLineCount() - 1);
                    }
                    if (item.t.getHasEllipsis() == null) {
                        // Long means more than two lines, or a last line that was cut. Example:
                        // three full lines give true with ellipsisCount 0, and two lines with the
                        // last one cut give true with ellipsisCount above 0.
                        item.t.setHasEllipsis(catalogView.getLineCount() > 2 || ellipsisCount != 0);
                    }
                    extendView.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
                    extendIcon.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
                    // showAll is reset from the measurement and passed on. toggleExpand gets true,
                    // which clamps to two lines, when the text is short or was already cut. It
                    // gets false, which expands, for a text of three or more lines that was not
                    // cut.
                    item.t.setShowAll(ellipsisCount > 0);
                    toggleExpand(extendIcon, catalogView, extendView, !item.t.getHasEllipsis() || item.t.isShowAll());
                }
            });
        } else {
            // Cached path: the controls' visibility and the clamp follow the stored flags by the
            // same rule the runnable applies after measuring.
            extendView.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
            extendIcon.setVisibility(item.t.getHasEllipsis() ? View.VISIBLE : View.GONE);
            toggleExpand(extendIcon, catalogView, extendView, !item.t.getHasEllipsis() || item.t.isShowAll());
        }
        // Each tap flips showAll and rebinds the row through notifyItemChanged; with hasEllipsis
        // already cached, the rebind takes the else path above and applies the new state directly.
        extendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.t.setShowAll(!item.t.isShowAll());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });

    }

    /**
     * The rotation is absolute, so repeated calls leave the arrow at 180 degrees instead of
     * turning it further; a new animate() on the same property takes over any rotation still
     * running.
     */
    private void rotateArrowUp(ImageView icon) {
        icon.animate()
                .setDuration(250)
                .rotation(180)
                .start();
    }

    /**
     * isShowAll true collapses the text to two lines with the study_down label and the arrow
     * lowered; false lifts the limit and shows up_course with the arrow raised.
     */
    private void toggleExpand(ImageView extendIcon, TextView extendTt, TextView extendView, boolean isShowAll) {
        if (!isShowAll) {
            // TextView keeps a single maximum, in lines or in pixels, so setting a pixel height
            // here replaces the two-line limit; the screen height in pixels serves as a cap the
            // catalog text does not reach.
            extendTt.setMaxHeight(TouchAreaUtils.getResources().getDisplayMetrics().heightPixels);
            extendView.setText(mContext.getString(R.string.up_course));
            rotateArrowUp(extendIcon);
        } else {
            extendTt.setMaxLines(2);
            extendView.setText(mContext.getString(R.string.study_down));
            rotateArrowDown(extendIcon);
        }
    }

    /**
     * Returns the arrow to 0 degrees, the orientation used with the collapsed two-line state.
     */
    private void rotateArrowDown(ImageView icon) {
        icon.animate()
                .setDuration(250)
                .rotation(0)
                .start();
    }

    /**
     * 绑定大直播状态
     */
    private void bindLessonStatus(BaseViewHolder holder, StudyBean.StudyRecordList.StudyRecordListItem studyRecordListItem) {
        // Only lesson_info's start time, end time and offline code feed
        // AppUtil.getLessonStatusText. The result is matched against the literal strings "回放" and
        // "直播中", and any other text, including null, lands in the final else.
        if (studyRecordListItem.getLesson_info() == null) {
            return;
        }
        Lesson lesson = new Lesson();
        lesson.setStart_time(studyRecordListItem.getLesson_info().getStart_time());
        lesson.setEnd_time(studyRecordListItem.getLesson_info().getEnd_time());
        lesson.setOffline_code(studyRecordListItem.getLesson_info().getOffline_code());
        String statusText = AppUtil.getLessonStatusText(lesson);
        holder.setGone(R.id.tv_type_info, true);
        if (TextUtils.equals(statusText, "回放")) {
            holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_replay));
            holder.setGone(R.id.tv_live_lesson_state, false);
            setLiveAnimation(holder, false);
            // Progress shows only for replays and uses ext2: empty or "0%" hides it, "100%" shows
            // the fixed prefixed text, and any other value is shown as given. Example: "40%"
            // appears as "40%", while "100%" appears as "已学习100%".
            String percentage = studyRecordListItem.getPercentage();
            if (TextUtils.isEmpty(percentage) || TextUtils.equals(percentage, ZERO_PERCENT)) {
                holder.setGone(R.id.tv_type_info_view2, false);
                holder.setGone(R.id.tv_study_info_ext2, false);
            } else if (TextUtils.equals(percentage, FULL_PERCENT)) {
                holder.setGone(R.id.tv_type_info_view2, true);
                holder.setGone(R.id.tv_study_info_ext2, true);
                holder.setText(R.id.tv_study_info_ext2, "已学习100%");
            } else {
                holder.setGone(R.id.tv_type_info_view2, true);
                holder.setGone(R.id.tv_study_info_ext2, true);
                holder.setText(R.id.tv_study_info_ext2, percentage);
            }
        } else if (TextUtils.equals(statusText, "直播中")) {
            // Live in progress: the state view and animation are on and progress is hidden.
            holder.setGone(R.id.tv_live_lesson_state, true);
            setLiveAnimation(holder, true);
            holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
            holder.setGone(R.id.tv_type_info_view2, false);
            holder.setGone(R.id.tv_study_info_ext2, false);
        } else {
            holder.setText(R.id.tv_type_info, mContext.getString(R.string.class_online_live));
            setLiveAnimation(holder, false);
            holder.setGone(R.id.tv_live_lesson_state, false);
            holder.setGone(R.id.tv_type_info_view2, false);
            holder.setGone(R.id.tv_study_info_ext2, false);
        }
        // Follows the same live_time rule as the live branch in convert: the text and the first
        // separator appear together, or both are hidden.
        String mAnnouncementTime = studyRecordListItem.getLive_time();
        if (TextUtils.isEmpty(mAnnouncementTime)) {
            holder.setGone(R.id.tv_type_info_view, false);
            holder.setGone(R.id.tv_study_info_ext, false);
        } else {
            holder.setGone(R.id.tv_type_info_view, true);
            holder.setGone(R.id.tv_study_info_ext, true);
            holder.setText(R.id.tv_study_info_ext, mAnnouncementTime);
        }
    }

    /**
     * The anim_live resource is assigned again on every call and its drawable is cast, so that
     * resource must inflate to an AnimationDrawable or the cast throws ClassCastException.
     */
    private void setLiveAnimation(BaseViewHolder holder, boolean isStart) {
        ImageView mImageBg = (ImageView) holder.getView(R.id.iv_anim_live);
        mImageBg.setImageResource(R.drawable.anim_live);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mImageBg.getDrawable();

        if (isStart) {
            mImageBg.setVisibility(View.VISIBLE);
            // The isRunning checks keep start and stop from being called when the animation is
            // already in the wanted state.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            // The animation is stopped before the view is hidden, so a GONE view is not left with
            // a running frame animation.
            mImageBg.setVisibility(View.GONE);
        }
    }

}
