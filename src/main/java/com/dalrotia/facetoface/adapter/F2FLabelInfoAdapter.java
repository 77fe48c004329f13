/*
 * Binds lesson child entries of two view types into a catalog list. Type 0 rows go through
 * setIIPChildrenBeanInfo, which picks a label text and colors from the module type, fills a
 * describe line in a shared StringBuilder, and hands homework entries to showHomeWorkInfo for
 * status and button text. Lock styling is then applied over whatever the switch chose. Type 1 rows
 * show a package card with module icons, a child count and a cover image. In both types the study
 * button reports taps as child clicks to the host, and in type 1 so does the icon strip.
 */
package com.dalrotia.facetoface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.facetoface.widget.NetSchoolWidgetView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.view.widget.ShapeTextView;
import com.dalrotia.tikulib.view.widget.RoundImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.DateTimeUtils;
import unnamed.IipLessonUtilsKt;
import unnamed.StringUtil;
import unnamed.TimeFormatUtils;

public final class F2FLabelInfoAdapter extends BaseMultiItemQuickAdapter<IIPLessonBean.IIPListBean.IIPChildrenBean, BaseViewHolder> {
    public F2FLabelInfoAdapter(@NotNull List<IIPLessonBean.IIPListBean.IIPChildrenBean> data) {
        super(data);
        // Type 0 uses the server layout and type 1 the net-school layout; convert switches on the
        // same numbers, and any other type is left unbound.
        addItemType(0, R.layout.item_f2f_label_server);
        addItemType(1, R.layout.item_f2f_net_school);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean item) {
        switch (item.getItemType()) {
            case 0:
                setIIPChildrenBeanInfo(helper, mContext, item);
                helper.addOnClickListener(R.id.shape_view_to_study);
                return;
            case 1:
                TextView nameTextView = (TextView) helper.getView(R.id.tv_course_child_name);
                ShapeTextView studyView = (ShapeTextView) helper.getView(R.id.shape_view_to_study);
                RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_image_show);
                NetSchoolWidgetView labelWidget = (NetSchoolWidgetView) helper.getView(R.id.label_widget);
                TextView numView = (TextView) helper.getView(R.id.tv_label_show_num);
                String name = item.getName();
                IipLessonUtilsKt.setIIpLessonName(item, name, nameTextView);
                ShapeTextView labelView = (ShapeTextView) helper.getView(R.id.tv_course_label);
                // Locked packages get the muted label, the lock icon and muted button colors. The
                // else branch restores the active colors, which recycled rows need so they do not
                // keep a previous row's lock look.
                if (item.isLockIng()) {
                    labelView.setTextColor(ContextCompat.getColor(this.mContext, R.color.cb3b3b3));
                    labelView.setNormalColor(ContextCompat.getColor(this.mContext, R.color.cf0f0f0));
                    helper.setGone(R.id.iv_iip_lesson_lock, true);
                    studyView.setTextAndStrokeColors(ContextCompat.getColor(this.mContext, R.color.ccccccc), Color.WHITE, ContextCompat.getColor(this.mContext, R.color.ce5e5e5));
                } else {
                    labelView.setTextColor(ContextCompat.getColor(this.mContext, R.color.cde6dbf));
                    labelView.setNormalColor(ContextCompat.getColor(this.mContext, R.color.cfee7fe));
                    helper.setGone(R.id.iv_iip_lesson_lock, false);
                    studyView.setTextAndStrokeColors(ContextCompat.getColor(this.mContext, R.color.ce60012), Color.WHITE, ContextCompat.getColor(this.mContext, R.color.ce60012));
                }
                // The module type array drives the icon strip. The count is converted to a string
                // because TextView.setText with an int would be read as a resource id.
                int[] children_module_types = item.getChildren_module_types();
                labelWidget.setDataList(children_module_types);
                numView.setText(String.valueOf(item.getChildren_count()));
                helper.addOnClickListener(R.id.shape_view_to_study);
                helper.addOnClickListener(R.id.label_widget);
                ((RequestBuilder) Glide.with(this.mContext).load(item.getImage()).error(R.drawable.icon_server_package_vi)).into(imageView);
                return;
            default:
                return;
        }
    }

    /**
     * Fills a type 0 row in a fixed order. Defaults for the button text and status view come
     * first, the module switch then sets the label and describe text, and the lock block overrides
     * the label and button colors. The describe view is shown only if something was appended.
     */
    private final void setIIPChildrenBeanInfo(BaseViewHolder holder, Context mContext, IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        TextView nameTextView = (TextView) holder.getView(R.id.tv_course_child_name);
        String name = iipChildrenBean.getName();
        IipLessonUtilsKt.setIIpLessonName(iipChildrenBean, name, nameTextView);
        ShapeTextView labelTextView = (ShapeTextView) holder.getView(R.id.tv_course_label);
        ShapeTextView shapeToStudy = (ShapeTextView) holder.getView(R.id.shape_view_to_study);
        // Default button text; showHomeWorkInfo replaces it for homework entries.
        shapeToStudy.setText(mContext.getString(R.string.home_work_to_learn));
        // The status view is hidden by default so a recycled homework row does not leak its status
        // onto a non-homework row; showHomeWorkInfo makes it visible again.
        holder.setGone(R.id.tv_show_status, false);
        AppUtil.LivingState livingState = AppUtil.getLivingState(iipChildrenBean);
        // Shared buffer: the switch branches and showHomeWorkInfo append to it, and its final
        // length decides whether tv_show_describe is shown.
        StringBuilder describeText = new StringBuilder();
        // Module type 22 is always shown as homework
        if (iipChildrenBean.getModule_type() == 22) {
            showHomeWorkInfo(holder, labelTextView, mContext, iipChildrenBean, describeText, shapeToStudy);
        } else {
            // Only reached when module_type is not 22; the re-module type then selects the label.
            switch (iipChildrenBean.getIIpReModuleType()) {
                case 1:
                    holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_pdf));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cd9f2e9));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c3fb287));
                    if (!TextUtils.isEmpty(iipChildrenBean.getFile_size())) {
                        // For example, a file size of "3.5" yields "大小 3.5M". An empty size leaves
                        // the buffer empty, so the describe line is hidden later.
                        describeText.append("大小 ").append(iipChildrenBean.getFile_size()).append("M");
                    }
                    holder.setText(R.id.tv_show_describe, describeText.toString());
                    break;
                case 2:
                    holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_video));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
                    String stringTime = AppUtil.formatCount(iipChildrenBean.getVideo_time());
                    // A formatted duration of "0" is treated as no duration and appends nothing.
                    if (!"0".equals(stringTime)) {
                        describeText.append("时长 ").append(stringTime);
                    }
                    holder.setText(R.id.tv_show_describe, describeText.toString());
                    break;
                case 4:
                    // Type "1" marks homework; any other value is labelled as a question set and
                    // gets no describe text.
                    if ("1".equals(iipChildrenBean.getType())) {
                        holder.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
                        showHomeWorkInfo(holder, labelTextView, mContext, iipChildrenBean, describeText, shapeToStudy);
                    } else {
                        holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));
                    }
                    break;
                case 5:
                    // Here the homework marker is type "0", the opposite of case 4.
                    if ("0".equals(iipChildrenBean.getType())) {
                        showHomeWorkInfo(holder, labelTextView, mContext, iipChildrenBean, describeText, shapeToStudy);
                    } else {
                        holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfbf5dd));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cc7aa32));
                    }
                    break;
                case 7:
                    // Case 7 sets only the label, so the describe line ends hidden for it.
                    holder.setText(R.id.tv_course_label, mContext.getString(R.string.pdf_package));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                    break;
                // Live lessons and interactive lessons
                case 6:
                case 9:
                    // An ended lesson with a replay is labelled as a replay whether it is type 6
                    // or 9. Every other state uses one color pair and a label chosen by type.
                    switch (livingState) {
                        case END_HAVE_REPLAY:
                            holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_replay));
                            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfeefdb));
                            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cd68a2b));
                            break;
                        default:
                            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce8f0ff));
                            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c537ecf));
                            if (iipChildrenBean.getIIpReModuleType() == 9) {
                                holder.setText(R.id.tv_course_label, mContext.getString(R.string.interact));
                            } else {
                                holder.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_live));
                            }
                            break;
                    }
                    String livingTimeText = "";
                    // Time text is built only when the state is valid and both timestamps are
                    // non-zero. The string resource receives the start date, start time and end
                    // time, in that order.
                    if (livingState != AppUtil.LivingState.INVALID && iipChildrenBean.getStart_time() != 0 && iipChildrenBean.getEnd_time() != 0) {
                        livingTimeText = mContext.getString(R.string.nwn_catalog_type_living_time_point, DateTimeUtils.formatDateDot(iipChildrenBean.getStart_time()), TimeFormatUtils.formatTime(iipChildrenBean.getStart_time()), TimeFormatUtils.formatTime(iipChildrenBean.getEnd_time()));
                    }
                    // Appends only when the formatted text has non-blank content.
                    if (livingTimeText.length() > 0 && !StringUtil.isBlank((CharSequence) livingTimeText)) {
                        describeText.append("直播时间 ").append(livingTimeText);
                    }
                    holder.setText(R.id.tv_show_describe, describeText.toString());
                    break;
                default:
                    // Unknown module types fall back to the default label and the same muted
                    // colors that the lock state uses.
                    holder.setText(R.id.tv_course_label, mContext.getString(R.string.nwn_catalog_type_xinzeng));
                    labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                    labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                    break;
            }
        }
        // This block runs after the switch, so a locked entry always ends with muted label and
        // button colors whichever branch ran. Unlocked entries keep the label colors from the
        // switch; only the name color, lock icon and button are reset.
        if (iipChildrenBean.isLockIng()) {
            holder.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.text_black_99999));
            holder.setGone(R.id.iv_iip_lesson_lock, true);
            labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
            labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
            shapeToStudy.setTextAndStrokeColors(ContextCompat.getColor(mContext, R.color.ccccccc), Color.WHITE, ContextCompat.getColor(mContext, R.color.ce5e5e5));
        } else {
            holder.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.common_black_333333));
            holder.setGone(R.id.iv_iip_lesson_lock, false);
            shapeToStudy.setTextAndStrokeColors(ContextCompat.getColor(mContext, R.color.ce60012), Color.WHITE, ContextCompat.getColor(mContext, R.color.ce60012));
        }
        // Branches that append nothing, such as case 7 and the question sets, end hidden here even
        // though they never reset the text of tv_show_describe.
        holder.setGone(R.id.tv_show_describe, describeText.length() > 0);
    }

    /**
     * Styles the row as homework: a fixed label text and colors, an optional submit deadline in
     * the describe buffer, and status and button texts chosen by correct_state. It writes the
     * buffer to tv_show_describe itself.
     */
    private final void showHomeWorkInfo(BaseViewHolder holder, ShapeTextView labelTextView, Context mContext, IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean, StringBuilder describeText, ShapeTextView shapeToStudy) {
        TextView textView = (TextView) holder.getView(R.id.tv_show_status);
        holder.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));
        if (!TextUtils.isEmpty(iipChildrenBean.getEndSubmitTime())) {
            describeText.append(mContext.getString(R.string.home_work_commit)).append(" ").append(iipChildrenBean.getEndSubmitTime());
        }
        textView.setVisibility(View.VISIBLE);
        String correct_state = iipChildrenBean.getCorrect_state();
        // correct_state must parse as a decimal integer. Values 0 to 3 each set a status and a
        // button text, and any other number hides the status view and offers to answer.
        switch (Integer.parseInt(correct_state)) {
            case 0:
                textView.setText(mContext.getString(R.string.home_work_undone));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c999999));
                shapeToStudy.setText(mContext.getString(R.string.home_work_to_answer));
                break;
            case 1:
                textView.setText(mContext.getString(R.string.home_work_wait_correct));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.cf65d01));
                shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                break;
            case 2:
                shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                textView.setText(mContext.getString(R.string.home_work_finish));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c6bc868));
                break;
            case 3:
                textView.setText(mContext.getString(R.string.home_work_reject));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
                // For a rejected answer, the button offers a re-answer only when repeats are
                // allowed; otherwise it opens the answer details.
                if (iipChildrenBean.getAllow_repeat()) {
                    shapeToStudy.setText(mContext.getString(R.string.home_work_re_answer));
                    break;
                } else {
                    shapeToStudy.setText(mContext.getString(R.string.home_work_answer_detail));
                    break;
                }
            default:
                textView.setVisibility(View.GONE);
                shapeToStudy.setText(mContext.getString(R.string.home_work_to_answer));
                break;
        }
        // The describe text is written here, so callers need not write it; the caller still
        // decides visibility from the buffer length.
        holder.setText(R.id.tv_show_describe, describeText.toString());
    }
}
