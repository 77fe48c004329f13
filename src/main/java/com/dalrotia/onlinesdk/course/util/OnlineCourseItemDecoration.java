/*
 * Spaces and draws divider lines for a RecyclerView backed by OnlineCourseAdapter, with a row's
 * treatment chosen by its view type. getItemOffsets adds a bottom gap of dividerHeight under type
 * 2 and 3 rows, except for the last row, and except when a collapsed row is followed by a type 1
 * row. onDraw fills that band under each visible child except the last, indenting the line by 0,
 * 16, 32 or 48dp for types 2, 3, 5 and 7. The adapter field is shared by both methods, and onDraw
 * relies on the value cached last.
 */
package com.dalrotia.onlinesdk.course.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.androidlib.lib_common.R;
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean;
import com.dalrotia.onlinesdk.course.bean.PackageListBean;
import com.dalrotia.onlinesdk.course.ui.adapter.OnlineCourseAdapter;

import unnamed.DensityUtils;

public class OnlineCourseItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Cached from the parent in both callbacks; onDraw reads it even when its own instanceof check
     * fails.
     */
    public OnlineCourseAdapter adapter;

    public Paint dividerPaint = new Paint();
    /**
     * Pixel size of 0.5dp, used both for the gap and for the height of the drawn line.
     */
    public int dividerHeight;

    public OnlineCourseItemDecoration(Context context) {
        // Uses the same default color that the two-argument constructor falls back to on 0.
        this(context, R.color.line_small);
    }

    /**
     * @param context
     * @param color R.color.xx
     */
    public OnlineCourseItemDecoration(Context context, int color) {
        // A color of 0 means no color was given, so line_small is used.
        if (color != 0) {
            dividerPaint.setColor(context.getResources().getColor(color));
        } else {
            dividerPaint.setColor(context.getResources().getColor(R.color.line_small));
        }
        // 分割线高度
        dividerHeight = DensityUtils.dp2px(0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows of any other adapter keep the offsets from the super call.
        if (parent.getAdapter() instanceof OnlineCourseAdapter) {
            adapter = ((OnlineCourseAdapter)parent.getAdapter());
            int childViewType = adapter.getItemViewType(parent.getChildAdapterPosition(view));
            switch (childViewType){
                // Type 1 rows never get a gap.
                case 1:
                    outRect.bottom = DensityUtils.dp2px(0f);
                    break;
                case 2: {
                    CourseInfoBean.CourseRootBean.CourseChildBean item = ((CourseInfoBean.CourseRootBean.CourseChildBean) adapter.getData().get(parent.getChildAdapterPosition(view)));
                    // Last data row. For example, size 4 at position 3 gives 4 >= 4, so no gap.
                    if (parent.getChildAdapterPosition(view) + 1 >= adapter.getData().size()) {
                        // 列表最后一项底部不留空
                        outRect.bottom = DensityUtils.dp2px(0f);
                    } else {
                        // An expanded row with sub-items gets the gap regardless of the next row.
                        if (item.isExpanded() && item.hasSubItem()) {
                            // 展开且有子项时显示分割线
                            outRect.bottom = dividerHeight;
                        } else {
                            // Otherwise the gap depends on the following row: none before a type 1
                            // row, dividerHeight before any other type.
                            int nextItemType = adapter.getData().get(parent.getChildAdapterPosition(view) + 1).getItemType();
                            if (nextItemType == 1) {
                                outRect.bottom = DensityUtils.dp2px(0f);
                            }else {
                                outRect.bottom = dividerHeight;
                            }
                        }
                    }
                    break;
                }
                // Same decision as type 2, with the row read as a PackageListBean.
                case 3: {
                    PackageListBean item = ((PackageListBean) adapter.getData().get(parent.getChildAdapterPosition(view)));
                    if (parent.getChildAdapterPosition(view) + 1 >= adapter.getData().size()) {
                        // 列表最后一项底部不留空
                        outRect.bottom = DensityUtils.dp2px(0f);
                    } else {
                        if (item.isExpanded() && item.hasSubItem()) {
                            // 展开且有子项时显示分割线
                            outRect.bottom = dividerHeight;
                        } else {
                            int nextItemType = adapter.getData().get(parent.getChildAdapterPosition(view)+1).getItemType();
                            if (nextItemType == 1) {
                                outRect.bottom = DensityUtils.dp2px(0f);
                            }else {
                                outRect.bottom = dividerHeight;
                            }
                        }
                    }
                    break;
                }
                // Types 5 and 7 never get a gap, although onDraw still paints an indented line for
                // them.
                case 5:
                case 7:
                    outRect.bottom = DensityUtils.dp2px(0f);
                    break;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the currently laid-out children are visited.
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        if (parent.getAdapter() instanceof OnlineCourseAdapter) {
            adapter = ((OnlineCourseAdapter)parent.getAdapter());
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers the band from the child's bottom edge to dividerHeight below
            // it.
            float childTop = child.getBottom();
            float childBottom = child.getBottom() + dividerHeight;
            //最后一个元素不绘制
            if (i == childCount - 1) {
                // The last visible child gets no line, and the loop ends here.
                return;
            }
            int childViewType = adapter.getItemViewType(parent.getChildAdapterPosition(child));
            // Types outside this switch, such as type 1, draw no line.
            switch (childViewType) {
                case 2:
                    // 整个矩形的最左边
                    c.drawRect(left, childTop, right, childBottom , dividerPaint);
                    break;
                case 3:
                    // 整个矩形和左边空DensityUtils.dp2px(16f)
                    c.drawRect(left + DensityUtils.dp2px(16f), childTop, right, childBottom, dividerPaint);
                    break;
                case 5:
                    // 整个矩形和左边空DensityUtils.dp2px(32f)
                    c.drawRect(left + DensityUtils.dp2px(32f), childTop, right, childBottom, dividerPaint);
                    break;
                case 7:
                    // 整个矩形和左边空DensityUtils.dp2px(48f)
                    c.drawRect(left + DensityUtils.dp2px(48f), childTop, right, childBottom , dividerPaint);
                    break;
            }
        }
    }
}
