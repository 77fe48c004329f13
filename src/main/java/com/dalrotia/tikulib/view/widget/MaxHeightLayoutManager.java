/*
 * Caps the height of the RecyclerView it lays out. setMeasuredDimension ignores the parent's
 * height spec and measures against an AT_MOST spec of maxHeight pixels. With maxHeight 500,
 * children spanning 800 px give 500, and children spanning 300 px give 300.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightLayoutManager extends LinearLayoutManager {

    public int maxHeight;

    public MaxHeightLayoutManager(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }


    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }
}
