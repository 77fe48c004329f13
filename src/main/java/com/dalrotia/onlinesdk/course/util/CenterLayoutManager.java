package com.dalrotia.onlinesdk.course.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 课程列表的布局：点击层级标签时把对应条目滚到列表中间
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    /**
     * The offset for scrollToPositionWithOffset that puts the item in the middle of the list; an
     * item that is not laid out is measured as 0 high.
     */
    public int getScrollOffset(int position) {
        View item = findViewByPosition(position);
        int itemHeight = item == null ? 0 : getDecoratedMeasuredHeight(item);
        int space = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, (space - itemHeight) / 2);
    }
}
