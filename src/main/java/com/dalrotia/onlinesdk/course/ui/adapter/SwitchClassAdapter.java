/*
 * Binds each class entry in a class-switching list, marking the one whose id equals the businessId
 * fixed at construction. The marked row gets a ce60012 border and the 已经设为当前班次 label in that
 * colour. Other rows get a ce6e6e6 border and the 设为当前班次 label in color_333333. The name is drawn
 * with a status tag when business_status is 1, 2 or 3, and a validity line appears when a start
 * time exists.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.BusinessBean;
import com.dalrotia.onlinesdk.weiget.TagTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.shape.ShapeRelativeLayout;

public final class SwitchClassAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> {

    public final int businessId;

    /**
     * The list is cast unchecked to List<BusinessBean>, so callers can pass a list of any
     * BusinessBean subtype.
     */
    public SwitchClassAdapter(int resId, @NotNull List<? extends BusinessBean> data, int businessId) {
        super(resId, (List<BusinessBean>) data);
        this.businessId = businessId;
    }

    public final int getBusinessId() {
        return this.businessId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BusinessBean item) {
        ShapeRelativeLayout shapeRelativeLayout = helper.getView(R.id.item_root);
        if (item.getId() == this.businessId) {
            shapeRelativeLayout.setBorderColor(mContext.getResources().getColor(R.color.ce60012));
            // iv_def_tag and iv_tag always get opposite flags, and these are swapped between the
            // marked row and the others.
            helper.setGone(R.id.iv_def_tag, false);
            helper.setGone(R.id.iv_tag, true);
            helper.setText(R.id.tv_def_class, "已经设为当前班次");
            int defClassId = R.id.tv_def_class;
            Context colorContext = this.mContext;
            helper.setTextColor(defClassId, colorContext.getResources().getColor(R.color.ce60012));
        } else {
            shapeRelativeLayout.setBorderColor(mContext.getResources().getColor(R.color.ce6e6e6));
            helper.setGone(R.id.iv_def_tag, true);
            helper.setGone(R.id.iv_tag, false);
            helper.setText(R.id.tv_def_class, "设为当前班次");
            int defClassId = R.id.tv_def_class;
            Context colorContext = this.mContext;
            helper.setTextColor(defClassId, colorContext.getResources().getColor(R.color.color_333333));
        }
        TagTextView tagTextName = (TagTextView) helper.getView(R.id.tv_tag_text_name);
        ArrayList<String> tagTexts = new ArrayList<>();
        int business_status = item.getBusiness_status();
        // Status 0 sets the plain name; 1, 2 and 3 each add one tag text with its own shape
        // drawable, size 10 and text colour. For example, status 2 draws the name with a 已结班 tag
        // on shape_3_class_end in white.
        if (business_status != 0) {
            if (business_status != 1) {
                if (business_status != 2) {
                    if (business_status == 3) {
                        tagTexts.add("未开班");
                        String name = item.getName();
                        tagTextName.setTagTexts(name, tagTexts, R.drawable.shape_3_class_stop, 10, R.color.c333333);
                    }
                } else {
                    tagTexts.add("已结班");
                    String name = item.getName();
                    tagTextName.setTagTexts(name, tagTexts, R.drawable.shape_3_class_end, 10, R.color.white);
                }
            } else {
                tagTexts.add("开班中");
                String name = item.getName();
                tagTextName.setTagTexts(name, tagTexts, R.drawable.shape_3_class_start, 10, R.color.white);
            }
        } else {
            tagTextName.setText(item.getName());
        }
        CharSequence start_time = item.getStart_time();
        // Only the start time is checked: if it is null or empty, the line is hidden and the
        // method returns; otherwise start and end time are joined by a separator character.
        if (start_time == null || start_time.length() == 0) {
            helper.setVisible(R.id.tv_open_class_time, false);
            return;
        }
        helper.setVisible(R.id.tv_open_class_time, true);
        helper.setText(R.id.tv_open_class_time, "有效期：" + item.getStart_time() + (char) 8212 + item.getEnd_time());
    }
}
