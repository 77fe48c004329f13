/*
 * Builds one horizontal band of a table. From left to right it holds a thin vertical divider, a
 * 65dp time column with the centered time, a second divider, and a vertical stack of rows. Each
 * row is a fixed-height TableLayoutItem followed by a 0.5dp horizontal line. The dividers and time
 * column are all given rowHeight, so they span exactly the height of the stack. LinearLayout's
 * default orientation is horizontal, which is what places these children side by side.
 */
package com.dalrotia.onlinesdk.examinfo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.TableDataItem;

import java.util.ArrayList;

import unnamed.DensityUtils;

public class TableLayoutList extends LinearLayout {

    public ArrayList<TableDataItem> items;
    public String time;

    public TableLayoutList(Context context, ArrayList<TableDataItem> items, String time) {
        super(context);
        this.items = items;
        this.time = time;

        buildView();
    }

    private void buildView() {

        LinearLayout tableLayout = new LinearLayout(getContext());
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        tableLayout.removeAllViews();

        //total height of all rows and their divider lines
        int rowHeight = DensityUtils.dpToPx(getContext(), 80) * items.size() + DensityUtils.dpToPx(getContext(), 0.5f) * items.size();

        // Every item, including the last, gets one 80dp row plus one 0.5dp line. That is why
        // rowHeight counts one divider per item.
        for (TableDataItem item : items) {

            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(getContext()).inflate(R.layout.line_view, null);

            TableLayoutItem childItem = new TableLayoutItem(getContext(), item);
            // Rows use a fixed 80dp height rather than wrap content, so the total height can be
            // computed ahead of time.
            tableLayout.addView(childItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 80)));

            tableLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 0.5f)));

        }

        @SuppressLint("InflateParams")
        RelativeLayout timeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.table_view_time_item, null);
        TextView tvTime = timeLayout.findViewById(R.id.tv_time);
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setText(time);


        @SuppressLint("InflateParams")
        View lineView = LayoutInflater.from(getContext()).inflate(R.layout.line_view_row, null);
        // rowHeight uses the same dpToPx values as the children, so it equals their summed
        // heights. For example, if 80dp maps to 160px and 0.5dp to 1px, three items give 3*160 +
        // 3*1 = 483px. An empty items list gives 0, so both dividers and the time column collapse
        // to zero height.
        addView(lineView, new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 0.5f), rowHeight));
        addView(timeLayout, new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 65), rowHeight));

        @SuppressLint("InflateParams")
        View lineView2 = LayoutInflater.from(getContext()).inflate(R.layout.line_view_row, null);
        addView(lineView2, new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 0.5f), rowHeight));
        // Added without params, so the stack gets LinearLayout's default params; its height comes
        // from its fixed-height rows.
        addView(tableLayout);

    }
}
