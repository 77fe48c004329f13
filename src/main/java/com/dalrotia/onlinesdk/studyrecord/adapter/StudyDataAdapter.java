/*
 * Binds a flat list of course beans, writing each item's name into the row's name view.
 */
package com.dalrotia.onlinesdk.studyrecord.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.studyrecord.bean.StydyDataCourseBean;

import java.util.List;

public class StudyDataAdapter extends BaseQuickAdapter<StydyDataCourseBean, BaseViewHolder> {

    public StudyDataAdapter(int layoutResId, @Nullable List<StydyDataCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, StydyDataCourseBean item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        // A null item leaves the name text that the recycled row already had.
        if (item != null) {
            tvName.setText(item.getName());
        }

    }
}
