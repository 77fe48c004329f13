/*
 * Renders one table row by inflating table_view_item and filling it from a single TableDataItem.
 * The row shows the item's time and name, and shows "无" in place of an empty or null name.
 */
package com.dalrotia.onlinesdk.examinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.TableDataItem;

public class TableLayoutItem extends LinearLayout {
    public TableDataItem item;

    /**
     * item is stored before buildView because buildView reads it; a null item throws
     * NullPointerException there.
     */
    public TableLayoutItem(Context context, TableDataItem item) {
        super(context);
        this.item = item;
        buildView();

    }

    public TableLayoutItem(Context context, @Nullable AttributeSet attrs, TableDataItem item) {
        super(context, attrs);
        this.item = item;
        buildView();
    }


    private void buildView() {
        // Passing this as parent with attachToRoot false resolves the XML layout params against
        // LinearLayout without attaching. The view is then added explicitly at the end of
        // buildView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.table_view_item, this, false);
        TextView tableCourseTime = view.findViewById(R.id.table_course_time);
        tableCourseTime.setText(item.getTime());
        TextView course_info = view.findViewById(R.id.table_course_info);
        course_info.setText(item.getName());

        // TextUtils.isEmpty is true for both null and "", so either case shows the "无" placeholder
        // rather than a blank cell.
        if (TextUtils.isEmpty(item.getName())) {
            course_info.setText("无");
        } else {
            course_info.setText(item.getName());
        }

        addView(view);
    }

}
