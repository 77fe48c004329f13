/*
 * Shows a list of integer widget-type codes as items of the item_f2f_net_school_widget layout,
 * each with a label and icon for its type. convert unboxes each item as a Number and hands the int
 * to bindItemByType, which picks the string and image for that code, so the data list has to hold
 * Number values.
 */
package com.dalrotia.facetoface.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetSchoolWidgetAdapter extends BaseQuickAdapter {
    
    // Sets the label and icon that belong to the widget type
    public void bindItemByType(@NotNull
    BaseViewHolder helper, int item) {
        // Codes 4 and 5 share the question entry and 19 and 22 the homework one; 20 keeps its own
        // label but reuses the homework icon.
        switch (item) {
            case 1:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_pdf));
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file);
                break;
            case 2:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_video));
                helper.setImageResource(R.id.iv_image, R.drawable.icon_video);
                break;
            case 4:
            case 5:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_question));
                helper.setImageResource(R.id.iv_image, R.drawable.icon_question);
                break;
            case 6:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_live));
                helper.setImageResource(R.id.iv_image, R.drawable.icon_big_live);
                break;
            case 7:
                helper.setText(R.id.tv_name, mContext.getString(R.string.nwn_catalog_type_jiangyi));
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_pdf_list);
                break;
            case 19:
            case 22:
                helper.setText(R.id.tv_name, mContext.getString(R.string.home_work));
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_work);
                break;
            case 20:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_mock));
                helper.setImageResource(R.id.iv_image, R.mipmap.ic_home_work);
                break;
            // Any other code, such as 3 or 0, shows the generic label and icon.
            default:
                helper.setText(R.id.tv_name, mContext.getString(R.string.class_online_other));
                helper.setImageResource(R.id.iv_image, R.mipmap.evaluate);
                break;
        }
    }
    
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // An item that is not a Number throws ClassCastException here.
        bindItemByType(helper, ((Number) item).intValue());
    }
    
    public NetSchoolWidgetAdapter(@Nullable
    List data) {
        // The item layout has to provide tv_name and iv_image, the two ids bindItemByType writes
        // to.
        super(R.layout.item_f2f_net_school_widget, data);
    }
}
