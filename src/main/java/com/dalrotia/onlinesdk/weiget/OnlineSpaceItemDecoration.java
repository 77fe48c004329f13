/*
 * Gives each RecyclerView item 5dp of space on the left and right and 10dp below, converted
 * through ScreenUtils.dp2px; the top offset is not set.
 */
package com.dalrotia.onlinesdk.weiget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ScreenUtils;

public class OnlineSpaceItemDecoration extends RecyclerView.ItemDecoration{
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dp2px(5);
        outRect.right = ScreenUtils.dp2px(5);
        outRect.bottom = ScreenUtils.dp2px(10);
    }
}
