/*
 * Binds a two-level expandable list of lesson entries to RecyclerView rows using BRVAH's
 * multi-item adapter. Type 0 rows are group headers: they are indented by level, their prefix is
 * tinted, and a tap expands or collapses their children. Type 1 rows are leaf lessons filled by
 * setIIPChildrenBeanInfo. That method first resets the row's recycled widgets, then picks a label
 * and info line by module type. For homework it hands off to showHomeWorkInfo, which shares the
 * same StringBuilder so the deadline becomes the description text. Lock state is applied last, so
 * its grey colours override any label colour chosen earlier.
 */
package com.dalrotia.facetoface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import unnamed.DateTimeUtils;
import unnamed.IipLessonUtilsKt;
import unnamed.StringUtil;
import unnamed.TimeFormatUtils;

public final class F2FServerPackageAdapter extends BaseMultiItemQuickAdapter<IIPLessonBean.IIPListBean.IIPChildrenBean, BaseViewHolder> {
    /**
     * Registers one layout per view type. Only item types 0 and 1 get a layout here, and convert's
     * switch handles those same two values.
     */
    public F2FServerPackageAdapter(@NotNull List<IIPLessonBean.IIPListBean.IIPChildrenBean> data) {
        super(data);
        addItemType(0, R.layout.item_f2f_service_package_level0);
        addItemType(1, R.layout.item_f2f_service_package_level1);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean item) {
        // The position is captured at bind time; the click listener below reads the holder's
        // current position when clicked and passes it to collapse/expand.
        int position = helper.getAdapterPosition();
        // The item type, not the position, decides which layout the holder was inflated with, so
        // the widget ids used in each case must exist in that layout.
        int viewType = item.getItemType();
        switch (viewType) {
            case 0:
                Space holderView = (Space) helper.getView(R.id.view_empty_holder);
                // Header indentation grows by 15dp per level. For level 0, view_empty_holder is
                // 15dp and space_holder is 0. For level 2 they are 45dp and 30dp.
                int holderWidth = (item.getLevel() + 1) * IipLessonUtilsKt.dip2px(15.0F);
                ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                layoutParams.width = holderWidth;
                holderView.setLayoutParams(layoutParams);
                Space spaceHolder = (Space) helper.getView(R.id.space_holder);
                int spaceHolderWidth = item.getLevel() * IipLessonUtilsKt.dip2px(15.0F);
                ViewGroup.LayoutParams spaceHolderParams = spaceHolder.getLayoutParams();
                spaceHolderParams.width = spaceHolderWidth;
                spaceHolder.setLayoutParams(spaceHolderParams);

                String prefix = item.getPrefix();
                // The prefix is placed first in the text, so indexOf finds it at 0. For example,
                // prefix "1.2" with name "Intro" gives "1.2 Intro", and the span colours
                // characters 0 to 3.
                String lastText = prefix + " " + item.getLevel_name();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(lastText);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ced8a8f)),
                        lastText.toString().indexOf(String.valueOf(prefix)),
                        lastText.toString().indexOf(String.valueOf(prefix)) + prefix.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_lecture_detail_name, spannableStringBuilder);

                // The icon shows the action a tap will perform: the collapse icon while expanded,
                // the expand icon otherwise.
                if (item.isExpanded()) {
                    helper.setImageResource(R.id.iv_f2f_server_expand, R.mipmap.icon_f2f_level_collapse);
                } else {
                    helper.setImageResource(R.id.iv_f2f_server_expand, R.mipmap.icon_f2f_level_expand);
                }
                // In BRVAH 2.x, setGone(id, true) makes the view visible, so the arrow appears
                // only on headers that have children.
                if (item.hasSubItem()) {
                    helper.setGone(R.id.iv_f2f_server_expand, true);
                } else {
                    helper.setGone(R.id.iv_f2f_server_expand, false);
                }

                // The listener is replaced on every bind because holders are recycled, and each
                // bind must capture the current item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        // isExpanded is read at click time, so repeated taps alternate. The false
                        // argument turns off BRVAH's expand and collapse animation.
                        if (item.isExpanded()) {
                            collapse(helper.getAdapterPosition(), false);
                        } else {
                            expand(helper.getAdapterPosition(), false);
                        }
                    }
                });

                break;
            case 1:
                setIIPChildrenBeanInfo(helper, mContext, item);
                break;
            default:
                break;
        }

    }

    /**
     * Fills a leaf lesson row. Every widget whose visibility a later branch changes is reset here
     * first, because a recycled holder may still show the previous row's state.
     */
    private void setIIPChildrenBeanInfo(@NotNull BaseViewHolder helper, @NotNull Context mContext, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        // Registering the child view routes its taps to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.shape_view_to_study);
        helper.setGone(R.id.ll_show_info, true);

        TextView prefixNum = (TextView) helper.getView(R.id.tv_show_label_num);
        TextView workStatusView = (TextView) helper.getView(R.id.tv_show_status);
        RelativeLayout lastStudyView = (RelativeLayout) helper.getView(R.id.rl_last_study);
        TextView lastStudyTextView = (TextView) helper.getView(R.id.tv_show_last_study);
        helper.setGone(R.id.tv_show_reject, false);
        workStatusView.setVisibility(View.GONE);
        lastStudyView.setVisibility(View.GONE);

        // The prefix number appears only when the item asks for it, and it is hidden otherwise so
        // recycled text does not leak through.
        if (iipChildrenBean.isShowPrefix()) {
            prefixNum.setVisibility(View.VISIBLE);
            prefixNum.setText(iipChildrenBean.getPrefix());
        } else {
            prefixNum.setVisibility(View.GONE);
        }

        Space spaceHolder = (Space) helper.getView(R.id.space_holder);
        int spaceHolderWidth = iipChildrenBean.getLevel() * IipLessonUtilsKt.dip2px(15.0F);
        ViewGroup.LayoutParams spaceHolderParams = spaceHolder.getLayoutParams();
        spaceHolderParams.width = spaceHolderWidth;
        spaceHolder.setLayoutParams(spaceHolderParams);
        Space holderView = (Space) helper.getView(R.id.view_empty_holder);
        // Open rows reveal the last-study block. An open level 0 row gets a fixed 35dp indent
        // instead of the 15dp a closed level 0 row gets. From level 1 up, both cases use (level +
        // 1) × 15dp, for example 30dp at level 1.
        if (iipChildrenBean.isOpen()) {
            lastStudyView.setVisibility(View.VISIBLE);
            if (iipChildrenBean.getLevel() == 0) {
                int holderWidth = IipLessonUtilsKt.dip2px(35.0F);
                ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                layoutParams.width = holderWidth;
                holderView.setLayoutParams(layoutParams);
            } else {
                int holderWidth = (iipChildrenBean.getLevel() + 1) * IipLessonUtilsKt.dip2px(15.0F);
                ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                layoutParams.width = holderWidth;
                holderView.setLayoutParams(layoutParams);
            }
        } else {
            int holderWidth = (iipChildrenBean.getLevel() + 1) * IipLessonUtilsKt.dip2px(15.0F);
            ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
            layoutParams.width = holderWidth;
            holderView.setLayoutParams(layoutParams);
            lastStudyView.setVisibility(View.GONE);
        }

        //课程名称
        TextView nameTextView = helper.getView(R.id.tv_course_child_name);
        ShapeTextView labelTextView = helper.getView(R.id.tv_course_label);
        ShapeTextView shapeToStudy = helper.getView(R.id.shape_view_to_study);

        // This is the default button text. showHomeWorkInfo overwrites it for homework rows.
        shapeToStudy.setText(mContext.getString(R.string.home_work_to_learn));
        String iipLessonName = iipChildrenBean.getName();
        IipLessonUtilsKt.setIIpLessonName(iipChildrenBean, iipLessonName, nameTextView);
        //判断直播的状态
        AppUtil.LivingState livingStatue = AppUtil.getLivingState(iipChildrenBean);

        // This buffer collects the description line. Only the live-time text and
        // showHomeWorkInfo's deadline write to it, so every other row type leaves it empty and the
        // describe view hidden.
        StringBuilder lessonInfoBuffer = new StringBuilder();

        int module_type = iipChildrenBean.getModule_type();
        // A module_type of 22 is treated as homework whatever getIIpReModuleType returns.
        if (module_type == 22) {
            showHomeWorkInfo(helper, labelTextView, mContext, iipChildrenBean, lessonInfoBuffer, shapeToStudy);
        } else {
            switch (iipChildrenBean.getIIpReModuleType()) {
                case 4:
                    // For type "1" this case only labels the row as homework. It does not call
                    // showHomeWorkInfo, so no status, deadline or reject view is shown.
                    if (TextUtils.equals(iipChildrenBean.getType(), "1")) {
                        helper.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));
                    } else {
                        helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                        helper.setGone(R.id.ll_show_info, false);
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));
                    }
                    break;
                case 5:
                    // Only type "0" takes the full homework path. Other types are labelled as
                    // questions with the info block hidden.
                    if (TextUtils.equals(iipChildrenBean.getType(), "0")) {
                        showHomeWorkInfo(helper, labelTextView, mContext, iipChildrenBean, lessonInfoBuffer, shapeToStudy);
                    } else {
                        helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                        helper.setGone(R.id.ll_show_info, false);
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfbf5dd));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cc7aa32));
                    }
                    break;
                case 6:
                case 9:
                    // An ended live session with a replay gets the replay label. Every other
                    // living state gets the live label, or the interact label when the module type
                    // is 9.
                    switch (livingStatue) {
                        case END_HAVE_REPLAY:
                            helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_replay));
                            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfeefdb));
                            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cd68a2b));
                            break;
                        default:
                            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce8f0ff));
                            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c537ecf));
                            if (iipChildrenBean.getIIpReModuleType() == 9) {
                                helper.setText(R.id.tv_course_label, mContext.getString(R.string.interact));
                            } else {
                                helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_live));
                            }
                            break;
                    }
                    String liveTimeStr = "";
                    // Live time is shown only for a valid state with both timestamps non-zero. It
                    // is formatted as the date plus start and end hour:minute through a string
                    // resource.
                    if (livingStatue != AppUtil.LivingState.INVALID && iipChildrenBean.getStart_time() != 0 && iipChildrenBean.getEnd_time() != 0) {
                        liveTimeStr = mContext.getString(R.string.nwn_catalog_type_living_time_point,
                                DateTimeUtils.formatDateDot(iipChildrenBean.getStart_time()),
                                TimeFormatUtils.formatHourMinute(iipChildrenBean.getStart_time()),
                                TimeFormatUtils.formatHourMinute(iipChildrenBean.getEnd_time()));
                    }

                    // The text is appended only if it is non-empty and not just whitespace, so a
                    // blank formatted string adds nothing.
                    if (liveTimeStr.length() > 0 && !StringUtil.isBlank(liveTimeStr)) {
                        lessonInfoBuffer.append("直播时间 ").append(liveTimeStr);
                    }

                    // The info block stays visible only when there is live-time text to show.
                    helper.setGone(R.id.ll_show_info, !TextUtils.isEmpty(lessonInfoBuffer.toString()));
                    helper.setText(R.id.tv_show_describe, lessonInfoBuffer.toString());
                    break;

                // PDF rows show the PDF label and always hide the info block.
                case 1:
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_pdf));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cd9f2e9));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c3fb287));
                    helper.setGone(R.id.ll_show_info, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_video));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
                    helper.setGone(R.id.ll_show_info, false);
                    break;
                // Case 7 and unrecognised module types share the same grey label colours but use
                // different label texts.
                case 7:
                    helper.setGone(R.id.ll_show_info, false);
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.pdf_package));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                    break;
                default:
                    helper.setGone(R.id.ll_show_info, false);
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.nwn_catalog_type_xinzeng));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                    break;
            }
        }

        // Locking is checked after the module-type switch so that its grey label colours replace
        // whatever that switch set. The study button is greyed out in the same way.
        if (iipChildrenBean.isLockIng()) {
            helper.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.text_black_99999));
            //显示锁
            helper.setGone(R.id.iv_iip_lesson_lock, true);

            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
            shapeToStudy.setTextAndStrokeColors(ContextCompat.getColor(mContext, R.color.ccccccc), Color.WHITE, ContextCompat.getColor(mContext, R.color.ce5e5e5));
        } else {
            helper.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.common_black_333333));
            helper.setGone(R.id.iv_iip_lesson_lock, false);
            shapeToStudy.setTextAndStrokeColors(ContextCompat.getColor(mContext, R.color.ce60012), Color.WHITE, ContextCompat.getColor(mContext, R.color.ce60012));
        }

        // The describe line is visible only when the buffer has text, such as the live time or a
        // homework deadline.
        helper.setGone(R.id.tv_show_describe, lessonInfoBuffer.length() > 0);
    }


    /**
     * 作业信息
     */
    private void showHomeWorkInfo(@NotNull BaseViewHolder helper, @NotNull ShapeTextView labelTextView, @NotNull Context mContext, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean, @NotNull StringBuilder builder, @NotNull ShapeTextView shapeToStudy) {
        // Fills the homework label, deadline and correction status. It appends to the caller's
        // builder, whose length later decides whether the describe line shows.
        TextView workStatusView = helper.getView(R.id.tv_show_status);
        TextView workStatusReject = helper.getView(R.id.tv_show_reject);
        TextView describeTextView = helper.getView(R.id.tv_show_describe);
        helper.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));

        // The deadline is appended only when present, as the commit label, a space, and the time.
        // An empty or null value leaves the builder unchanged.
        CharSequence endSubmitTime = iipChildrenBean.getEndSubmitTime();
        if ((endSubmitTime == null || endSubmitTime.length() == 0) ? true : false) {
            //截止提交时间
        } else {
            builder.append(mContext.getString(R.string.home_work_commit))
                    .append(" ")
                    .append(iipChildrenBean.getEndSubmitTime());
        }

        workStatusView.setVisibility(View.VISIBLE);

        // Integer.parseInt throws on a null or non-numeric value, so correct_state must be a digit
        // string. States 0 to 3 map to undone, waiting for correction, finished and rejected. Any
        // other number hides the status text.
        switch (Integer.parseInt(iipChildrenBean.getCorrect_state())) {
            case 0:
                workStatusView.setText(mContext.getString(R.string.home_work_undone));
                workStatusView.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
                shapeToStudy.setText(mContext.getString(R.string.home_work_to_answer));
                break;
            case 1:
                workStatusView.setText(mContext.getString(R.string.home_work_wait_correct));
                workStatusView.setTextColor(ContextCompat.getColor(mContext, R.color.cf65d01));
                shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                break;
            case 2:
                shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                workStatusView.setText(mContext.getString(R.string.home_work_finish));
                workStatusView.setTextColor(ContextCompat.getColor(mContext, R.color.c6bc868));
                break;
            case 3:
                // Only a rejected homework shows the reject view. Its tap is registered as a child
                // click so the host can respond to it.
                workStatusReject.setVisibility(View.VISIBLE);
                workStatusView.setText(mContext.getString(R.string.home_work_reject));
                workStatusView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
                // A rejected answer can be redone only when repeats are allowed. Otherwise the
                // button leads to the answer details.
                if (iipChildrenBean.getAllow_repeat()) {
                    shapeToStudy.setText(mContext.getString(R.string.home_work_re_answer));
                } else {
                    shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                }
                helper.addOnClickListener(R.id.tv_show_reject);
                break;
            default:
                workStatusView.setVisibility(View.GONE);
                shapeToStudy.setText(mContext.getString(R.string.home_work_to_answer));
                break;
        }
        // The description is written here, but setIIPChildrenBeanInfo later hides the view when
        // the builder is empty.
        helper.setText(R.id.tv_show_describe, builder.toString());
    }
}
