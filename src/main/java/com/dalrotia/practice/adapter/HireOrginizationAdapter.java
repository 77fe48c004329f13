/*
 * Renders office rows in a BaseQuickAdapter, choosing a display name for each row and showing an
 * initial-letter header only on the first row of each letter group. convert gets this row's
 * upper-cased initial from getInitialChar, then asks findPositionForInitial for the first index in
 * officeList with that initial. The header shows only when the two indices match. officeList is
 * the same list given to the base adapter.
 */
package com.dalrotia.practice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.OfficeListBean;

import java.util.List;

import unnamed.ListUtils4;

public class HireOrginizationAdapter extends BaseQuickAdapter<OfficeListBean, BaseViewHolder> {
    public List<OfficeListBean> officeList;

    public HireOrginizationAdapter(int layoutResId, @Nullable List<OfficeListBean> officeName) {
        super(layoutResId, officeName);
        this.officeList = officeName;
    }


    @Override
    public void convert(BaseViewHolder helper, OfficeListBean item) {
        final TextView tvCategory = helper.itemView.findViewById(R.id.tv_catagory);
        final TextView tvOrginizationName = helper.itemView.findViewById(R.id.tv_job_name);
        final ImageView ivRightArrow = helper.itemView.findViewById(R.id.iv_right_arrow);
        final String jobInitial = item.getInitials();
        item.getId();
        final String jobCode = item.getJob_code();
        String jobName = item.getOffice_name();
        final String departName = item.getDepartment_name();
        final String positionName = item.getPosition_name();
        // The nested else belongs to the inner if. An empty office name falls back to the
        // department name; if that is also empty, it falls back to the position name with the job
        // code in parentheses. For example, position "Clerk" with code "A1" gives "Clerk(A1)".
        if (TextUtils.isEmpty(jobName))
            if (!TextUtils.isEmpty(departName)) jobName = departName;
            else jobName = positionName + "(" + jobCode + ")";

        final int adapterPosition = helper.getAdapterPosition();
        int position = findPositionForInitial(getInitialChar(adapterPosition));
        // With initials "b", "B", "c", row 1 has initial 'B' and the first 'B' is at index 0, so
        // row 1 hides its header while row 0 shows "b". A row without initials gets -1, which no
        // char matches, so it finds -1 and hides the header.
        if (adapterPosition == position) {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(jobInitial);
        } else tvCategory.setVisibility(View.GONE);

        // The arrow shows only on rows with no job code.
        if (!TextUtils.isEmpty(jobCode)) {
            ivRightArrow.setVisibility(View.GONE);
        } else {
            ivRightArrow.setVisibility(View.VISIBLE);
        }
        tvOrginizationName.setText(jobName);

    }

    public int findPositionForInitial(int initialChar) {
        for (int i = 0; i < officeList.size(); i++) {
            OfficeListBean bean = officeList.get(i);
            if (bean == null) continue;
            String initials = bean.getInitials();
            if (TextUtils.isEmpty(initials)) continue;
            int initialUpperCaseChar = initials.toUpperCase().charAt(0);
            if (initialUpperCaseChar == initialChar) return i;
        }
        return -1;
    }

    /**
     * Returns the upper-cased first character of the initials. Returns -1 for an
     * empty list, a null bean or empty initials.
     */
    public int getInitialChar(int position) {
        if (ListUtils4.isEmpty(officeList)) return -1;
        // position is not range-checked here, so it must be a valid index into officeList.
        OfficeListBean bean = officeList.get(position);
        if (bean == null) return -1;
        String initials = bean.getInitials();
        if (TextUtils.isEmpty(initials)) return -1;
        return initials.toUpperCase().charAt(0);
    }

}
