/*
 * Binds each string item to the single text view of its row, using the layout passed to the
 * constructor.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

public class EditResumeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EditResumeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The item is set as given; no empty or null check is applied here.
        helper.setText(R.id.tv_edit_resume,item);
    }
}
