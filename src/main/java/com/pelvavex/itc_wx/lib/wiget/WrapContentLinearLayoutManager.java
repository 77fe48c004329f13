/*
 * Wraps a LinearLayoutManager so that an IndexOutOfBoundsException during layout ends the pass
 * instead of crashing.
 */
package com.pelvavex.itc_wx.lib.wiget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that swallows the IndexOutOfBoundsException RecyclerView throws when the
 * data changes during a layout pass.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // On that exception the stack trace is printed, the pass ends without rethrowing, and any
        // children not yet laid out stay as they were.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
