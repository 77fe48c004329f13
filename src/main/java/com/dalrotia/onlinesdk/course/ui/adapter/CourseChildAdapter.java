/*
 * Binds a mixed course catalog list. The view types are chapter headers (type 2), lesson rows
 * (type 1) and divider lines (type 3), and only items that are CourseChild get any data bound. A
 * lesson row shows its name and, when its live status is 2, a running animation and live text
 * color. It also shows a validity period built from start and end timestamps in seconds.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.CourseChild;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import unnamed.DateUtils2;

/**
 * 课程信息直播回看点播列表适配器
 **/
public class CourseChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Date format used for both ends of the validity period.
     */
    public static final String DATE_PATTERN = "yyyy.MM.dd";

    public CourseChildAdapter(List<MultiItemEntity> data) {
        super(data);
        // getItemType of each item must return one of these three values, or no layout is
        // registered for it.
        addItemType(2, R.layout.header_course_catalog_layout);
        addItemType(1, R.layout.item_course_popup_list);
        addItemType(3, R.layout.item_course_popup_line);
    }

    /**
     * Takes start and end times in seconds. It returns an empty string if either is zero or
     * formatting throws NumberFormatException. Otherwise it returns the validity label followed by
     * "start-end". For example, times of 1600000000 and 1700000000 become 1600000000000 and
     * 1700000000000 ms before formatting.
     */
    private String formatValidPeriod(long startTime, long endTime) {
        if (startTime == 0 || endTime == 0) {
            return "";
        }
        long startMills = startTime * 1000;
        long endMills = endTime * 1000;
        String start;
        String end;
        try {
            start = DateUtils2.formatDate(startMills, DATE_PATTERN);
            end = DateUtils2.formatDate(endMills, DATE_PATTERN);
        } catch (NumberFormatException e) {
            return "";
        }
        return "有效期：" + start + "-" + end;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // Items of any other type leave the holder as it is.
        if (multiItemEntity instanceof CourseChild) {
            CourseChild classChild = (CourseChild) multiItemEntity;
            switch (helper.getItemViewType()) {
                case 1:
                    // Each branch sets the animation, the point and the text color, so a recycled
                    // row never keeps the previous item's live look.
                    if (AppUtil.getLiveStatusCode(classChild.getLive_time()) == 2) {  //   正在直播
                        setLiveAnimationVisible(helper, true);
                        helper.setGone(R.id.v_point, false);
                        helper.setTextColor(R.id.item_text, mContext.getResources().getColor(R.color.live_color));
                    } else {
                        setLiveAnimationVisible(helper, false);
                        helper.setGone(R.id.v_point, true);
                        helper.setTextColor(R.id.item_text, mContext.getResources().getColor(R.color.sub_title));
                    }
                    helper.setText(R.id.item_text, classChild.getCourse_name());
                    // The open-lesson label is always hidden for lesson rows.
                    helper.setGone(R.id.tv_open_lesson, false);
                    if (TextUtils.isEmpty(classChild.getStart_time())
                            || TextUtils.isEmpty(classChild.getEnd_time())) {
                        helper.setGone(R.id.tv_item_time_data, false);
                    } else {
                        try {
                            // Long.valueOf throws on non-numeric text. The catch below then hides
                            // the time view.
                            String formatStr = formatValidPeriod(Long.valueOf(classChild.getStart_time()),
                                    Long.valueOf(classChild.getEnd_time()));
                            // A zero timestamp makes formatStr empty, which hides the time view.
                            helper.setGone(R.id.tv_item_time_data, !TextUtils.isEmpty(formatStr));
                            helper.setText(R.id.tv_item_time_data, formatStr);
                        } catch (Exception e) {
                            helper.setGone(R.id.tv_item_time_data, false);
                        }
                    }
                    break;
                case 2:
                    helper.setGone(R.id.tv_course_cata_title_name, true);
                    helper.setText(R.id.tv_course_cata_title_name, classChild.getCourse_name());
                    break;
                // Divider rows have nothing to bind.
                case 3:
                default:
                    break;
            }
        }
    }

    /**
     * The iv_anim drawable must be an AnimationDrawable, because the cast would fail otherwise.
     */
    private void setLiveAnimationVisible(BaseViewHolder helper, boolean isVisible) {
        ImageView imageView = helper.getView(R.id.iv_anim);
        imageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        // The animation is started only while the view is visible and not already running, so
        // rebinding a live row does not restart it.
        if (imageView.getVisibility() == View.VISIBLE && !anim.isRunning()) {
            anim.start();
        }
    }
}
