/*
 * Smooth scroller for RecyclerView that stops with the target item aligned to the list's start
 * edge, both vertically and horizontally.
 */
package com.dalrotia.onlinesdk.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/***
 * 置顶滚动
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
