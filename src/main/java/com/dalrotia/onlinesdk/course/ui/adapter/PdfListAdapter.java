/*
 * Binds a course's handouts into one row layout, switching each row between a catalogue path row
 * and a PDF row by the handout's type.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Handout;

import java.util.List;

/**
 * The handouts of a course: a catalogue path row (type 1, bold title only) above each PDF row
 * (icon, name and size).
 */
public class PdfListAdapter extends BaseQuickAdapter<Handout, BaseViewHolder> {

    public PdfListAdapter(List<Handout> data) {
        super(R.layout.adapter_handout_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Handout item) {
        // Only type 1 counts as a path; any other value, such as 0 or 2, is drawn as a PDF row.
        boolean isPath = item.getType() == 1;
        // setGone takes the visibility, so the icon and size are hidden on path rows and shown on
        // PDF rows.
        helper.setGone(R.id.iv_handout_icon, !isPath);
        helper.setGone(R.id.tv_handout_size, !isPath);
        helper.setText(R.id.tv_handout_name, item.getName());
        // The size is set even on path rows, where its view stays hidden.
        helper.setText(R.id.tv_handout_size, item.getSize());
        TextView nameView = helper.getView(R.id.tv_handout_name);
        // The typeface is set in both cases because rows are recycled; otherwise a path row's bold
        // would carry over to a PDF row.
        nameView.setTypeface(isPath ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
