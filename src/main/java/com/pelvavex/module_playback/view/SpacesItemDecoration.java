package com.pelvavex.module_playback.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between list items: "V" puts it below each item, otherwise to its right.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public String orientation;
    public int space;

    public SpacesItemDecoration(String orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if ("V".equals(orientation)) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
