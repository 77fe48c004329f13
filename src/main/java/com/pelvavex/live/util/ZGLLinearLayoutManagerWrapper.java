/*
 * A linear layout manager whose layout pass logs an IndexOutOfBoundsException to logcat and drops
 * it instead of letting it propagate.
 */
package com.pelvavex.live.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据变化过快时 RecyclerView 可能抛 IndexOutOfBoundsException，这里吞掉避免崩溃
 */
public class ZGLLinearLayoutManagerWrapper extends LinearLayoutManager {

    public ZGLLinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public ZGLLinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When that exception is caught, the layout pass simply ends; exceptions of any other
            // type still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ZGLLogUtils.e("ZGLLinearLayoutManagerWrapper", e.toString());
        }
    }
}
