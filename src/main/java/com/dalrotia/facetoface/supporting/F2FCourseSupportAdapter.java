package com.dalrotia.facetoface.supporting;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.IIPServerPackageList;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LessonStatusManager;
import unnamed.DateTimeUtils;
import unnamed.DateUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IipLessonUtilsKt;
import kotlin.Metadata;
import kotlin.text.StringsKt;
import unnamed.TimeFormatUtils2;

@Metadata(bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0017\b\u0016\u0012\u000e\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u0002H\u0014J\u001c\u0010\u000b\u001a\u00020\b*\u00020\u00032\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002\u00a8\u0006\u0010", d2 = {"Lcom/dalrotia/facetoface/supporting/F2FCourseSupportAdapter;", "Lcom/chad/library/adapter/base/BaseMultiItemQuickAdapter;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "data", "", "(Ljava/util/List;)V", "convert", "", "helper", "item", "setIIPChildrenBeanInfo", "mContext", "Landroid/content/Context;", "iipChildrenBean", "Lcom/dalrotia/onlinesdk/course/bean/IIPLessonBean$IIPListBean$IIPChildrenBean;", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FCourseSupportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public F2FCourseSupportAdapter(@Nullable List<MultiItemEntity> list) {
        super(list);
        addItemType(3, R.layout.item_f2f_server_info_package);
        addItemType(13, R.layout.item_f2f_class_server);
        addItemType(11, R.layout.item_f2f_class_server);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull MultiItemEntity multiItemEntity) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(multiItemEntity, "item");
        switch (baseViewHolder.getItemViewType()) {
            case 3:
                IIPServerPackageList iIPServerPackageList = (IIPServerPackageList) multiItemEntity;
                String module_type = iIPServerPackageList.getModule_type();
                Intrinsics.checkNotNullExpressionValue(module_type, "item.module_type");
                Integer moduleType = StringsKt.toIntOrNull(module_type);
                int intValue = moduleType == null ? -1 : moduleType.intValue();
                String liveTime = intValue != 2 ? intValue != 6 ? intValue != 9 ? DateUtils2.formatTime(iIPServerPackageList.getStartTimeLong()) : DateUtils2.formatTime(iIPServerPackageList.getStartTimeLong()) : DateUtils2.formatTime(iIPServerPackageList.getStartTimeLong()) : "";
                switch (intValue) {
                    case 2:
                        int videoNameViewId = R.id.tv_course_package_name;
                        String video_name = iIPServerPackageList.getVideo_name();
                        if (video_name == null) {
                            video_name = "";
                        }
                        baseViewHolder.setText(videoNameViewId, video_name);
                        baseViewHolder.setGone(R.id.tv_course_live_data, false);
                        break;
                    case 6:
                        int liveNameViewId = R.id.tv_course_package_name;
                        String live_name = iIPServerPackageList.getLive_name();
                        if (live_name == null) {
                            live_name = "";
                        }
                        baseViewHolder.setText(liveNameViewId, live_name);
                        baseViewHolder.setGone(R.id.tv_course_live_data, true);
                        baseViewHolder.setText(R.id.tv_course_live_data, "直播时间:" + liveTime);
                        break;
                    case 9:
                        int typeNineNameViewId = R.id.tv_course_package_name;
                        String typeNineLiveName = iIPServerPackageList.getLive_name();
                        if (typeNineLiveName == null) {
                            typeNineLiveName = "";
                        }
                        baseViewHolder.setText(typeNineNameViewId, typeNineLiveName);
                        baseViewHolder.setGone(R.id.tv_course_live_data, true);
                        baseViewHolder.setText(R.id.tv_course_live_data, "直播时间:" + liveTime);
                        break;
                    default:
                        int otherNameViewId = R.id.tv_course_package_name;
                        String otherLiveName = iIPServerPackageList.getLive_name();
                        if (otherLiveName == null) {
                            otherLiveName = "";
                        }
                        baseViewHolder.setText(otherNameViewId, otherLiveName);
                        baseViewHolder.setGone(R.id.tv_course_live_data, true);
                        baseViewHolder.setText(R.id.tv_course_live_data, "直播时间:" + liveTime);
                        break;
                }
                View view = baseViewHolder.getView(R.id.view_bottom_divider);
                ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getView(R.id.f2f_server_info_bg);
                if (iIPServerPackageList.isExpanded() && iIPServerPackageList.hasSubItem()) {
                    baseViewHolder.setGone(R.id.view_divider_holder, false);
                    baseViewHolder.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_collapse);
                    constraintLayout.setBackgroundResource(R.drawable.icon_course_server_above);
                    Intrinsics.checkNotNullExpressionValue(view, "bottomDivider");
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                baseViewHolder.setGone(R.id.view_divider_holder, true);
                constraintLayout.setBackgroundResource(R.drawable.icon_course_server_round);
                Intrinsics.checkNotNullExpressionValue(view, "bottomDivider");
                view.setVisibility(View.INVISIBLE);
                baseViewHolder.setImageResource(R.id.tv_image_expend_package, R.drawable.icon_expand);
                return;
            case 11:
            case 13:
                IIPLessonBean.IIPListBean.IIPChildrenBean iIPChildrenBean = (IIPLessonBean.IIPListBean.IIPChildrenBean) multiItemEntity;
                Context mContext = this.mContext;
                Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
                setIIPChildrenBeanInfo(baseViewHolder, mContext, iIPChildrenBean);
                return;
            default:
                return;
        }
    }

    private final void setIIPChildrenBeanInfo(BaseViewHolder baseViewHolder, Context context, IIPLessonBean.IIPListBean.IIPChildrenBean iIPChildrenBean) {
        boolean isFileSizeEmpty;
        String liveTimeText;
        baseViewHolder.addOnClickListener(R.id.shape_view_to_study);
        View lineView = baseViewHolder.getView(R.id.view_bottom_divider);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.shadow_outer);
        View holderView = baseViewHolder.getView(R.id.view_bottom_holder);
        View dividerView = baseViewHolder.getView(R.id.view_divider_holder);
        if (iIPChildrenBean.isLastItem()) {
            Intrinsics.checkNotNullExpressionValue(lineView, "lineView");
            lineView.setVisibility(View.INVISIBLE);
            Intrinsics.checkNotNullExpressionValue(holderView, "holderView");
            holderView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(dividerView, "dividerView");
            dividerView.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.icon_course_server_below);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.icon_course_server_both_side);
            Intrinsics.checkNotNullExpressionValue(lineView, "lineView");
            lineView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(holderView, "holderView");
            holderView.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(dividerView, "dividerView");
            dividerView.setVisibility(View.GONE);
        }
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_course_child_name);
        String name = iIPChildrenBean.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        Intrinsics.checkNotNullExpressionValue(textView, "nameTextView");
        IipLessonUtilsKt.setIIpLessonName(iIPChildrenBean, name, textView);
        if (iIPChildrenBean.isLockIng()) {
            baseViewHolder.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(context, R.color.text_black_99999));
            baseViewHolder.setGone(R.id.iv_iip_lesson_lock, true);
        } else {
            baseViewHolder.setTextColor(R.id.tv_course_child_name, ContextCompat.getColor(context, R.color.common_black_333333));
            baseViewHolder.setGone(R.id.iv_iip_lesson_lock, false);
        }
        AppUtil.LivingState livingState = AppUtil.getLivingState(iIPChildrenBean);
        Intrinsics.checkNotNullExpressionValue(livingState, "AppUtil.judgeLivingState(this)");
        StringBuilder sb = new StringBuilder();
        ShapeTextView shapeTextView = (ShapeTextView) baseViewHolder.getView(R.id.tv_course_label);
        switch (iIPChildrenBean.getIIpReModuleType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_pdf));
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cd9f2e9));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.c3fb287));
                sb.append(context.getString(R.string.class_online_pdf));
                String file_size = iIPChildrenBean.getFile_size();
                if (file_size == null || file_size.length() == 0) {
                    isFileSizeEmpty = true;
                } else {
                    isFileSizeEmpty = false;
                }
                if (!isFileSizeEmpty) {
                    sb.append("大小 ");
                    sb.append(iIPChildrenBean.getFile_size());
                    sb.append("M");
                }
                baseViewHolder.setText(R.id.tv_show_describe, sb.toString());
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_video));
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cffe7e8));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.ce60012));
                String s = AppUtil.formatCount(iIPChildrenBean.getVideo_time());
                if (!Intrinsics.areEqual((Object) s, (Object) "0")) {
                    sb.append("时长 ");
                    sb.append(s);
                }
                baseViewHolder.setText(R.id.tv_show_describe, sb.toString());
                break;
            case 4:
                if (Intrinsics.areEqual((Object) iIPChildrenBean.getType(), (Object) "1")) {
                    baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.home_work));
                } else {
                    baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_question));
                }
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.ce4f5fc));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.c46a3c9));
                if (iIPChildrenBean.isWorkLesson()) {
                    CharSequence end_submit_time = iIPChildrenBean.getEnd_submit_time();
                    if (!(end_submit_time == null || end_submit_time.length() == 0)) {
                        sb.append(context.getString(R.string.home_work_commit));
                        sb.append(" ");
                        sb.append(iIPChildrenBean.getEnd_submit_time());
                    }
                }
                baseViewHolder.setText(R.id.tv_show_describe, sb.toString());
                break;
            case 5:
                if (Intrinsics.areEqual((Object) iIPChildrenBean.getType(), (Object) "0")) {
                    baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.home_work));
                } else {
                    baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_question));
                }
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cfbf5dd));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.cc7aa32));
                if (iIPChildrenBean.isWorkLesson()) {
                    CharSequence endSubmitTime = iIPChildrenBean.getEnd_submit_time();
                    if (!(endSubmitTime == null || endSubmitTime.length() == 0)) {
                        sb.append(context.getString(R.string.home_work_commit));
                        sb.append(" ");
                        sb.append(iIPChildrenBean.getEnd_submit_time());
                    }
                }
                baseViewHolder.setText(R.id.tv_show_describe, sb.toString());
                break;
            case 6:
            case 9:
                switch (livingState) {
                    case END_HAVE_REPLAY:
                        baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_replay));
                        shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cfeefdb));
                        shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.cd68a2b));
                        break;
                    default:
                        shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.ce8f0ff));
                        shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.c537ecf));
                        baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.class_online_live));
                        break;
                }
                if (livingState != AppUtil.LivingState.INVALID && iIPChildrenBean.getStart_time() != 0 && iIPChildrenBean.getEnd_time() != 0) {
                    String string = context.getString(R.string.nwn_catalog_type_living_time_point, DateTimeUtils.formatDateDot(iIPChildrenBean.getStart_time()), TimeFormatUtils2.formatTime(iIPChildrenBean.getStart_time()), TimeFormatUtils2.formatTime(iIPChildrenBean.getEnd_time()));
                    Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(\n    \u2026                        )");
                    liveTimeText = string;
                } else {
                    liveTimeText = "";
                }
                if (iIPChildrenBean.isAddLessonState() || iIPChildrenBean.getOperator() == 2) {
                    liveTimeText = liveTimeText + "  ";
                } else {
                    LessonStatusManager courseUtil = LessonStatusManager.Companion.getInstance();
                    String indexId = iIPChildrenBean.getIndexId();
                    Intrinsics.checkNotNullExpressionValue(indexId, "indexId");
                    liveTimeText = (liveTimeText + "  ") + courseUtil.getLastPlayPercentage(indexId);
                }
                if ((!Intrinsics.areEqual((Object) liveTimeText, (Object) "")) && !StringsKt.isBlank((CharSequence) liveTimeText)) {
                    sb.append("直播时间 ");
                    sb.append(liveTimeText);
                }
                baseViewHolder.setText(R.id.tv_show_describe, sb.toString());
                break;
            case 7:
                baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.pdf_package));
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cf0f0f0));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.cb3b3b3));
                break;
            case 19:
                baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.work_package));
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cf0f0f0));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.cb3b3b3));
                break;
            default:
                baseViewHolder.setText(R.id.tv_course_label, context.getString(R.string.nwn_catalog_type_xinzeng));
                shapeTextView.setNormalColor(ContextCompat.getColor(context, R.color.cf0f0f0));
                shapeTextView.setTextColor(ContextCompat.getColor(context, R.color.cb3b3b3));
                break;
        }
        baseViewHolder.setGone(R.id.tv_show_describe, sb.length() > 0);
    }
}
