/*
 * Shows a list of plain strings, one per row, by putting each string unchanged into the row's
 * tv_lecture_detail_name text. The mail-apply and logistics adapters use it for their nested
 * lecture lists.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

public class LectureDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LectureDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvLectureDetailName = helper.getView(R.id.tv_lecture_detail_name);
        tvLectureDetailName.setText(item);
    }
}
