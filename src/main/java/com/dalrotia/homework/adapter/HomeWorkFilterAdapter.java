/*
 * Shows a row of selectable filter tags, with the selected tag in highlighted text and background.
 * Binding the selected item stores it in currentTag. A click on an unselected tag clears the flag
 * on currentTag, marks the clicked tag and rebinds every row, and that rebind records the new
 * currentTag.
 */
package com.dalrotia.homework.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.HomeWorkTag;
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HomeWorkFilterAdapter extends BaseQuickAdapter<HomeWorkTag, BaseViewHolder> {
    public HomeWorkFilterAdapter(@NotNull List<HomeWorkTag> data) {
        super(R.layout.home_work_item_filter, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    /**
     * This field is set only while binding a row whose tag is selected, so it stays null until
     * some selected tag has been bound.
     */
    public HomeWorkTag currentTag;

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull final HomeWorkTag item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        LinearLayout homeworkLayout = helper.getView(R.id.ll_homework);
        TextView labelName = helper.getView(R.id.tv_label_name);
        labelName.setText(item.getName());

        // The selected look uses one color and drawable, and the unselected look uses another
        // pair. Both branches set both values so that recycled rows don't keep the previous item's
        // styling.
        if (item.isSelected()) {
            currentTag = item;
            labelName.setTextColor(mContext.getResources().getColor(R.color.ce60012));
            homeworkLayout.setBackgroundResource(R.drawable.home_work_label_bg);
        } else {
            homeworkLayout.setBackgroundResource(R.drawable.home_work_label1_bg);
            labelName.setTextColor(mContext.getResources().getColor(R.color.c666666));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tag that is already selected does nothing, so the selection can't
                // be cleared by tapping it again.
                if (!item.isSelected()) {
                    currentTag.setSelected(false);
                    item.setSelected(true);
                    // A full data refresh rebinds the row that was selected before, so it is
                    // restyled as unselected, and it also updates currentTag to the clicked item.
                    notifyDataSetChanged();
                }
            }
        });

    }
}
