/*
 * Binds each face-to-face lesson row in a list to the single item_f2f_class_server layout, using
 * the BaseQuickAdapter library. For every row, convert casts the item to a lesson child bean,
 * fills the views and registers the study button for child-click events. The fill step colours the
 * name and shows or hides a lock icon by lock state. A switch on the module type then picks the
 * label text, the label colours and an optional description line. The description view is hidden
 * whenever the built description stays empty.
 */
package com.dalrotia.facetoface.supporting;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LessonStatusManager;
import unnamed.DateTimeUtils;
import unnamed.IipLessonUtilsKt;
import unnamed.StringUtil;
import unnamed.TimeFormatUtils;

/**
 * Items are stored as MultiItemEntity, but convert treats every one of them as an IIPChildrenBean.
 */
public final class F2FClassServerAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public F2FClassServerAdapter(@Nullable List<MultiItemEntity> data) {
        // Every row inflates the same layout, whatever its module type.
        super(R.layout.item_f2f_class_server, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MultiItemEntity item) {
        // The cast has no type check, so any other MultiItemEntity in the data list throws
        // ClassCastException while binding.
        final IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean = (IIPLessonBean.IIPListBean.IIPChildrenBean)item;

        // mContext is the adapter's inherited context; it is passed through for colour and string
        // lookups.
        setIIPChildrenBeanInfo(helper,mContext,iipChildrenBean);

        // Taps on the study button go to the adapter's item-child click listener, not the row
        // click listener, so the owner must handle R.id.shape_view_to_study there.
        helper.addOnClickListener(R.id.shape_view_to_study);
    }

    /**
     * 填充接口返回实体类 IIPLessonBean.IIPListBean.IIPChildrenBean 至 布局显示
     */
    private void setIIPChildrenBeanInfo(BaseViewHolder helper, Context mContext, IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        TextView nameTextView = helper.getView(R.id.tv_course_child_name);

        String nameStr = iipChildrenBean.getName();
        // The name text is set by IipLessonUtilsKt from both the bean and its raw name, so the
        // final text may differ from getName().
        IipLessonUtilsKt.setIIpLessonName(iipChildrenBean, nameStr, nameTextView);

        boolean lockIng = iipChildrenBean.isLockIng();
        // Locked lessons get the grey name colour and the lock icon flag true; unlocked ones get
        // the dark colour and the flag false. Both branches set both values so a recycled row
        // keeps no stale state.
        if (lockIng) {
            helper.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.text_black_99999));
            helper.setGone(R.id.iv_iip_lesson_lock, true);
        } else {
            helper.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(mContext, R.color.common_black_333333));
            helper.setGone(R.id.iv_iip_lesson_lock, false);
        }

        // The live state is computed for every row but read only by the live cases 6 and 9.
        AppUtil.LivingState livingState = AppUtil.getLivingState(iipChildrenBean);
        StringBuilder showDescribeStrBuilder = new StringBuilder();
        ShapeTextView labelTextView = helper.getView(R.id.tv_course_label);
        // The module type selects the label, its background and text colours, and what goes into
        // the description. Types not listed fall to the default label.
        int iIpReModuleType = iipChildrenBean.getIIpReModuleType();
        switch (iIpReModuleType) {
            case 1:
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_pdf));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cd9f2e9));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c3fb287));

                showDescribeStrBuilder.append(mContext.getString(R.string.class_online_pdf));
                CharSequence fileSize = iipChildrenBean.getFile_size();
                // The size is appended only when non-empty. For a size of "2.5" the description
                // becomes the PDF label text, then "大小 2.5", then "M".
                if (fileSize != null && fileSize.length() != 0) {
                    showDescribeStrBuilder.append("大小 ")
                            .append(iipChildrenBean.getFile_size())
                            .append("M");
                }
                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());

                break;
            case 2:
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_video));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cffe7e8));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
                String videoTime = AppUtil.formatCount(iipChildrenBean.getVideo_time());

                // A formatted duration equal to "0" adds nothing, so the description stays empty
                // and is hidden at the end.
                if (!"0".equals(videoTime)) {
                    showDescribeStrBuilder.append("时长 ")
                            .append(videoTime);
                }

                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());
                break;
            case 4: {
                // In type 4 a bean type of "1" means homework; any other value, including null,
                // gives the question label.
                if ("1".equals(iipChildrenBean.getType())) {
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
                } else {
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                }

                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));

                // The submit deadline is shown only for work lessons that have a non-empty end
                // time; otherwise the description stays empty.
                if (iipChildrenBean.isWorkLesson()) {
                    CharSequence endSubmitTime = iipChildrenBean.getEnd_submit_time();
                    if (endSubmitTime != null && endSubmitTime.length() != 0) {
                        showDescribeStrBuilder.append(mContext.getString(R.string.home_work_commit))
                                .append(" ")
                                .append(iipChildrenBean.getEnd_submit_time());
                    }
                }

                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());
                break;
            }
            case 5: {
                // Unlike type 4, here a bean type of "0" selects the homework label, and every
                // other value selects the question label.
                if ("0".equals(iipChildrenBean.getType())) {
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.home_work));
                } else {
                    helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_question));
                }

                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfbf5dd));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cc7aa32));

                if (iipChildrenBean.isWorkLesson()) {
                    CharSequence endSubmitTime = iipChildrenBean.getEnd_submit_time();
                    if (endSubmitTime != null && endSubmitTime.length() != 0) {
                        showDescribeStrBuilder.append(mContext.getString(R.string.home_work_commit))
                                .append(" ")
                                .append(iipChildrenBean.getEnd_submit_time());
                    }
                }

                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());
                break;
            }
            case 6:
            case 9:
                // Only a finished lesson with a replay gets the replay label and colours. Every
                // other live state, including INVALID, shows the live label.
                switch (livingState) {
                    case END_HAVE_REPLAY: {
                        helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_replay));
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfeefdb));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cd68a2b));
                        break;
                    }
                    default:
                        labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce8f0ff));
                        labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c537ecf));
                        helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_live));
                        break;
                }

                // 展示直播时间及上次播放进度
                String livingTimeStr;
                // The date and time range appear only when the state is valid and both start and
                // end times are non-zero; otherwise the time part is empty.
                if (livingState != AppUtil.LivingState.INVALID
                        && iipChildrenBean.getStart_time() != 0 && iipChildrenBean.getEnd_time() != 0) {
                    livingTimeStr = mContext.getString(R.string.nwn_catalog_type_living_time_point,
                            DateTimeUtils.formatDate(iipChildrenBean.getStart_time()),
                            TimeFormatUtils.formatHourMinute(iipChildrenBean.getStart_time()),
                            TimeFormatUtils.formatHourMinute(iipChildrenBean.getEnd_time()));
                } else {
                    livingTimeStr = "";
                }

                String secondLineProgressStr;
                // The last-play percentage for this indexId is added only when the lesson is not
                // in the add-lesson state and its operator is not 2. In both branches two spaces
                // are appended after the time text.
                if (!iipChildrenBean.isAddLessonState()
                        && iipChildrenBean.getOperator() != 2) {
                    String livingTimeWithSpaceStr = livingTimeStr + "  ";
                    LessonStatusManager commonUtil = LessonStatusManager.Companion.getInstance();
                    String indexId = iipChildrenBean.getIndexId();
                    secondLineProgressStr = livingTimeWithSpaceStr + commonUtil.getLastPlayPercentage(indexId);
                } else {
                    secondLineProgressStr = livingTimeStr + "  ";
                }

                // Because two spaces are always appended, the length test always passes, so the
                // blank check decides. With no time and no percentage the text is "  " and nothing
                // is shown.
                if (secondLineProgressStr.length() > 0
                        && !StringUtil.isBlank(secondLineProgressStr)) {
                    showDescribeStrBuilder.append("直播时间 ")
                            .append(secondLineProgressStr);
                }

                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());
                break;
            case 7:
                // Package rows have no description. The builder is still empty, so the view is
                // hidden and the method returns without reaching the shared visibility step.
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.pdf_package));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                helper.setGone(R.id.tv_show_describe, (showDescribeStrBuilder.length() > 0));
                return;
            case 19:
                // Same as the PDF package case: the label and grey colours are set, and the empty
                // description is hidden.
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.work_package));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                helper.setGone(R.id.tv_show_describe, (showDescribeStrBuilder.length() > 0));
                return;
            case 20: {
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.class_online_mock));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.ce4f5fc));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c46a3c9));

                // Unlike types 4 and 5, the mock type shows the deadline without checking
                // isWorkLesson.
                CharSequence endSubmitTime = iipChildrenBean.getEnd_submit_time();
                if (endSubmitTime != null && endSubmitTime.length() != 0) {
                    showDescribeStrBuilder.append(mContext.getString(R.string.home_work_commit))
                            .append(" ")
                            .append(iipChildrenBean.getEnd_submit_time());
                }

                helper.setText(R.id.tv_show_describe, showDescribeStrBuilder.toString());
                break;
            }
            default:
                // Unknown module types get the xinzeng label and grey colours, with an empty and
                // therefore hidden description.
                helper.setText(R.id.tv_course_label, mContext.getString(R.string.nwn_catalog_type_xinzeng));
                labelTextView.setNormalColor(ContextCompat.getColor(mContext, R.color.cf0f0f0));
                labelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cb3b3b3));
                helper.setGone(R.id.tv_show_describe, (showDescribeStrBuilder.length() > 0));
                return;
        }
        // This step applies to the cases that break out of the switch. The description view is
        // visible only if something was appended. A row whose builder stayed empty is hidden, so a
        // recycled view never shows old text.
        helper.setGone(R.id.tv_show_describe, (showDescribeStrBuilder.length() > 0));
    }
}
