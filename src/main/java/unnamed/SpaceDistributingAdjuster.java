/*
 * Spreads a row's free width across its items by moving their edges by a running offset that grows
 * by one step per item.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public class SpaceDistributingAdjuster implements RectAdjuster {
    // Shares the free space of the row among its items
    @Override
    public void adjustRects(LayoutHelper layoutHelper, List<ChipItem> list) {
        // Integer division, and a row size of 0 throws. For example, free width 30 over 3 items
        // gives a step of 10, so a first item at 0..50 becomes -20..40, and an item ending at
        // border 200 moves its left edge left by the current offset.
        int step = LayoutUtils.getFreeWidth(layoutHelper) / layoutHelper.getRowSize();
        int i = step;
        for (ChipItem item : list) {
            Rect rect = item.getRect();
            if (rect.right == layoutHelper.getRightBorder()) {
                rect.left += layoutHelper.getRightBorder() - rect.right;
                rect.right = layoutHelper.getRightBorder();
                rect.left -= i;
            } else {
                rect.right -= i;
                i += step;
                rect.left -= i;
            }
        }
    }
}
