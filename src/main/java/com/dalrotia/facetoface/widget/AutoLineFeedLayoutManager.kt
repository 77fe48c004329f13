/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item, margins
 * included, would pass the manager's width. One pass over every position measures each view, then
 * places it using three running values: the current row's used width, that row's tallest item, and
 * the row's top offset.
 */
package com.dalrotia.facetoface.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    init {
        // Lets RecyclerView size itself from the children this manager lays out, such as when it
        // uses wrap_content.
        isAutoMeasureEnabled = true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // 先把当前已附着的 View 分离并放入 recycler 缓存
        detachAndScrapAttachedViews(recycler)

        // recycler 可以理解为 View 的缓存区
        // state 记录当前 RecyclerView 的一些状态
        // 通过 getItemCount() 可以获取总共有多少个 Item
        // 通过 getViewForPosition(position) 方法可以获取到一个 View, 接下来可以用它来对子项布局进行测量、添加、布局


        // 总 item 个数
        val itemCount = this.itemCount
        // 当前行已占用的宽度，当前行高度，当前行的起始高度
        var totalWidth = 0
        var lineHeight = 0
        var totalHeight = 0

        // 不进行回收复用
        for (i in 0 until itemCount) {
            // 添加子 View
            val view = recycler.getViewForPosition(i)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            addView(view)
            // 适配 ItemDecoration 测量
            measureChildWithMargins(view, 0, 0)

            // 宽度 = margin 宽度 + 系统测量的宽度
            val width: Int = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            // 高度 = margin 高度 + 系统测量的高度
            val height: Int = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin

            // 叠加当前 View 的宽度到当前行宽度
            totalWidth += width;

            // For example, with a width of 300 and items 120 wide, the third item makes the row
            // 360 wide, so it goes to the else branch and wraps.
            if (totalWidth <= this.width) {
                // 把 childView 布局到当前行
                layoutDecorated(
                    view,
                    totalWidth - width + lp.leftMargin,
                    lp.topMargin + totalHeight,
                    totalWidth - lp.rightMargin,
                    totalHeight + height - lp.bottomMargin
                );

                // 计算当前行的最大高度
                lineHeight = Math.max(lineHeight, height);
            } else {
                // 当前行剩余宽度不足以显示该控件，换到下一行
                if (lineHeight == 0) {
                    lineHeight = height
                }
                // The new row's top is moved down by the tallest item of the row that just
                // finished.
                totalHeight += lineHeight
                layoutDecorated(
                    view,
                    lp.leftMargin,
                    totalHeight + lp.topMargin,
                    width - lp.rightMargin,
                    totalHeight + height - lp.bottomMargin
                );
                // The wrapped item starts the new row, so the row's width and height restart from
                // this item's size.
                totalWidth = width
                lineHeight = height
            }
        }
    }
}
