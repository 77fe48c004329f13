/*
 * Fills one row of a class-switching list per class entry. Each row gets the current-class
 * highlight or the enrolment prompt, a live reminder, the course name, the hide or unhide action,
 * the status tag chips, the class time span and the day count. The isHide flag is given to the
 * constructor and applies to every row of the adapter. Taps on the row and on the hide control are
 * registered as child clicks, so the host tells them apart by view id in its item-child click
 * listener.
 */
package com.dalrotia.facetoface.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.F2FBusinessBean;
import com.dalrotia.onlinesdk.weiget.TagTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.shape.ShapeRelativeLayout;

/**
 * 面授 -- 切换班级的列表
 */

public final class F2FSwitchClassAdapter extends BaseQuickAdapter<F2FBusinessBean, BaseViewHolder> {

    /**
     * 是否展示隐藏内容
     */
    public final boolean getIsHide() {
        return isHide;
    }

    /**
     * Set once in the constructor and read for every row, so a list built with true offers "取消隐藏"
     * (unhide) on all rows and false offers "隐藏课程" (hide) on all rows.
     */
    public final boolean isHide;

    public F2FSwitchClassAdapter(int layoutResId, @NotNull List<? extends F2FBusinessBean> data, boolean isHide) {
        // The wildcard list is passed through an unchecked cast so the superclass can hold it as
        // its typed data list.
        super(layoutResId, (List<F2FBusinessBean>) data);
        this.isHide = isHide;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull F2FBusinessBean item) {
        //设置条目和隐藏班级的点击事件
        helper.addOnClickListener(R.id.item_root);
        // Both ids are reported through the adapter's child-click callback; the host must check
        // the clicked view id to know whether the row or the hide control was tapped.
        helper.addOnClickListener(R.id.ll_hide_class);
        ShapeRelativeLayout itemRoot = helper.getView(R.id.item_root);
        //根据是否是当前班级，判断剩余的样式
        if (item.isIs_current()) {
            itemRoot.setBackgroundResource(R.mipmap.ic_home_selected_class);
            helper.setGone(R.id.tv_studying, true);
            helper.setGone(R.id.tv_learning, true);
            helper.setGone(R.id.ll_tag, false);
            helper.setTextColor(R.id.tv_learning, mContext.getResources().getColor(R.color.ce60012));
        } else {
            helper.setGone(R.id.tv_studying, false);
            itemRoot.setBackgroundResource(R.mipmap.shadow_bg);
            helper.setTextColor(R.id.tv_def_class, mContext.getResources().getColor(R.color.color_333333));
            // Only in_class == 1 counts as enrolled; 0 or any other value takes the not-enrolled
            // branch, which shows the "未进班，立即进班" prompt in tv_def_class with an orange colour.
            if (item.getIn_class() == 1) {
                helper.setGone(R.id.tv_learning, true);
                helper.setTextColor(R.id.tv_learning, mContext.getResources().getColor(R.color.c333333));
                helper.setGone(R.id.ll_tag, false);
            } else {
                //未进班的状态
                helper.setGone(R.id.tv_learning, false);
                helper.setGone(R.id.ll_tag, true);
                helper.setImageResource(R.id.iv_def_tag, R.mipmap.ic_enter_cllass);
                helper.setText(R.id.tv_def_class, "未进班，立即进班");
                helper.setTextColor(R.id.tv_def_class, mContext.getResources().getColor(R.color.cf87012));
            }
        }
        //直播提醒
        if (!TextUtils.isEmpty(item.getLive_reminding())) {
            // A null or empty reminder collapses the view, so rows without a live reminder take no
            // space.
            helper.setGone(R.id.tv_live_tip, true);
            helper.setText(R.id.tv_live_tip, item.getLive_reminding());
        } else {
            helper.setGone(R.id.tv_live_tip, false);
        }
        //所属课程
        if (!TextUtils.isEmpty(item.getCourse_name())) {
            helper.setGone(R.id.tv_class_course_name, true);
            helper.setText(R.id.tv_class_course_name, "所属课程:" + item.getCourse_name());
        } else {
            helper.setGone(R.id.tv_class_course_name, false);
        }

        //是否需要隐藏
        if (isHide) {
            helper.setText(R.id.tv_hide, "取消隐藏");
            helper.setImageResource(R.id.iv_hide, R.mipmap.icon_cancel_hide_class);
        } else {
            helper.setText(R.id.tv_hide, "隐藏课程");
            helper.setImageResource(R.id.iv_hide, R.mipmap.icon_hide_class);
        }
        TextView tvClassName = helper.getView(R.id.tv_class_name);
        TagTextView tvTagClassName = helper.getView(R.id.tv_tag_class_name);
        //设置tag内容
        ArrayList<String> strings = new ArrayList<>();
        // The tag view is made visible before the switch, and business_status 0 then collapses it.
        helper.setGone(R.id.tv_tag_class_name, true);
        switch (item.getBusiness_status()) {
            case 0:
                helper.setGone(R.id.tv_tag_class_name, false);
                break;
            case 1:
                //上课中
                strings.add("上课中");
                if (item.getLables() != null && !item.getLables().isEmpty()) {
                    strings.addAll(item.getLables());
                }
                String tagTextName = "";
                if (item.getBc_type() == 1) {
                    tvTagClassName.setStyledTagTexts(tagTextName, strings, R.drawable.shape_20_class_start, R.drawable.shape_20_cff6000, 10,R.color.white, R.color.ce60012);
                } else {
                    tvTagClassName.setStyledTagTexts(tagTextName, strings, R.drawable.shape_20_class_start, R.drawable.shape_20_cff6000, 10, R.color.white, R.color.ce60012);
                }
                break;
            case 2:
                //已结课
                strings.add("已结课");
                if (item.getLables() != null && !item.getLables().isEmpty()) {
                    strings.addAll(item.getLables());
                }
                // Finished and refunded classes (statuses 2 and 4) share the grey chip style;
                // statuses 1, 3 and 5 use the red text colour.
                tvTagClassName.setStyledTagTexts("", strings, R.drawable.shape_20_class_stop, R.drawable.shape_20_cb2b2b2, 10, R.color.white, R.color.c999999);
                break;
            case 3:
                //未开课
                strings.add("未开课");
                if (item.getLables() != null && !item.getLables().isEmpty()) {
                    strings.addAll(item.getLables());
                }
                tvTagClassName.setStyledTagTexts("", strings, R.drawable.shape_20_class_end, R.drawable.shape_20_cff6000, 10, R.color.white, R.color.ce60012);
                break;
            case 4:
                //已退费
                strings.add("已退费");
                if (item.getLables() != null && !item.getLables().isEmpty()) {
                    strings.addAll(item.getLables());
                }
                tvTagClassName.setStyledTagTexts("", strings, R.drawable.shape_20_class_stop, R.drawable.shape_20_cb2b2b2, 10, R.color.white, R.color.c999999);
                break;
            case 5:
                //已转出
                strings.add("已转出");
                if (item.getLables() != null && !item.getLables().isEmpty()) {
                    strings.addAll(item.getLables());
                }
                tvTagClassName.setStyledTagTexts("", strings, R.drawable.shape_20_class_out, R.drawable.shape_20_cff6000, 10, R.color.white, R.color.ce60012);
                break;
        }
        tvClassName.setText(item.getUiName());
        // setVisible hides with INVISIBLE rather than GONE, so the row keeps the same height
        // whether or not a time is shown; only start_time is checked, and end_time is appended
        // as-is after the dash.
        if (TextUtils.isEmpty(item.getStart_time())) {
            helper.setVisible(R.id.tv_open_class_time, false);
        } else {
            helper.setVisible(R.id.tv_open_class_time, true);
            helper.setText(R.id.tv_open_class_time, "上课时间：" + item.getStart_time() + "—" + item.getEnd_time());
        }
        //开课第多少天
        if (!TextUtils.isEmpty(item.getStart_days()) && !"0".equals(item.getStart_days())) {
            helper.setVisible(R.id.tv_start_time, true);
            helper.setText(R.id.tv_start_time, "上课第" + item.getStart_days() + "天");
        } else {
            helper.setVisible(R.id.tv_start_time, false);
        }
    }
}
