/*
 * Shows course nodes grouped under section headers: each child row gets its name and a validity
 * range built from its start and end times, and each header shows its title or hides it when the
 * title is blank.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.NodeChildModel;
import com.dalrotia.tikulib.beans.youke.NodeSectionEntity;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class MyCourseNodeAdapter extends BaseSectionQuickAdapter<NodeSectionEntity, BaseViewHolder> {

    public MyCourseNodeAdapter(int layoutResId, int sectionHeadResId, List<NodeSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);

    }

    /**
     * Returns the empty string when either time is 0 or when formatting throws; otherwise both
     * dates are formatted by TimeFormatUtils2 and joined after a fixed label, so formatted dates A
     * and B give the label followed by "A-B".
     */
    public static String getExpirationDate(long start, long end) {
        if (start == 0 || end == 0) {
            return "";
        } else {
            String startDate;
            String endDate;
            try {
                startDate = TimeFormatUtils2.formatDate(start);
                endDate = TimeFormatUtils2.formatDate(end);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return "有效期：" + startDate + "-" + endDate;
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, NodeSectionEntity item) {
        NodeChildModel nodeChildModel = item.getNodeChildModel();
        helper.setText(R.id.tv_title, nodeChildModel.getName());
        helper.setText(R.id.tv_time, getExpirationDate(nodeChildModel.getStart_time(), nodeChildModel.getEnd_time()));


    }

    @Override
    public void convertHead(BaseViewHolder helper, NodeSectionEntity item) {
        // Only the header at adapter position 0 has its divider hidden, so the list does not open
        // with a line while every later section keeps one.
        helper.setGone(R.id.view, helper.getAdapterPosition() == 0 ? false : true);

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_header, item.getTitle());
            helper.setGone(R.id.tv_header, true);
        } else {
            helper.setGone(R.id.tv_header, false);
        }

    }
}
