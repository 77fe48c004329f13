/*
 * Places children left to right in rows, tracking the horizontal cursor, the current top and the
 * bottom edge inherited from LayoutHelper. addChild moves the cursor past each placed view and
 * wraps to a new row when the next width would cross the right border. A new row's bottom is set
 * to the current top, so it sits directly above the previous row. shiftViews moves the recorded
 * rects right by the leftover space and then recomputes the cursor and both edges from them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * a layout helper same as row layout
 * ****************
 * *  0   *   1   *
 * ****************
 * *  2   *   3   *
 * ****************
 */
public class RowLayoutHelper extends LayoutHelper implements ViewHost {

    public static final String TAG = "im";

    public static final class Builder extends LayoutHelper.Builder {

        @NonNull
        @Override
        public RowLayoutHelper build() {
            return new RowLayoutHelper(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public RowLayoutHelper(Builder builder) {
        super(builder);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public int getStartOffset() {
        return getFirstVisiblePosition();
    }

    @Override
    public int getRemainingSpace() {
        // With a right border of 100 and cursorX at 70, 30 pixels remain.
        return getRightBorder() - cursorX;
    }

    @Override
    public int getEndOffset() {
        return getWidth();
    }

    @Override
    public void resetLayout() {
        // Sends the cursor back to the row start and reduces the row to zero height by letting
        // bottom meet top.
        cursorX = getLeftBorder();
        bottom = top;
    }

    @Override
    public void shiftViews() {
        // With a right border of 100 and cursorX at 70, shiftDelta is -30, so rects at left 0 and
        // 40 move to 30 and 70 and cursorX becomes 30. With no rects, cursorX is 0.
        int shiftDelta = -(getRightBorder() - cursorX);
        // move the laid-out views by the space left at the end of the row
        cursorX = rects.size() > 0 ? Integer.MAX_VALUE : 0;
        for (Pair<Rect, Integer> rect : rects) {
            Rect r = rect.first;
            r.left = r.left - shiftDelta;
            r.right = r.right - shiftDelta;
            cursorX = Math.min(cursorX, r.left);
            top = Math.min(top, r.top);
            bottom = Math.max(bottom, r.bottom);
        }
    }

    @Override
    public Rect layoutChild(View child) {
        int childRight = cursorX + getCurrentViewWidth();
        // The child rests on the current bottom and extends upward by its height, so a bottom of
        // 500 and a height of 80 give a top of 420.
        int viewBottom = bottom - getCurrentViewHeight();
        Rect res = new Rect(cursorX, viewBottom, childRight, bottom);
        cursorX = res.right;
        return res;
    }

    // a child counts as visible when it ends above the current top and starts left of the cursor
    @Override
    public boolean isChildVisible(View view) {
        int childBottom = getLayoutManager().getDecoratedBottom(view);
        int childLeft = getLayoutManager().getDecoratedLeft(view);
        return top >= childBottom && childLeft < cursorX;
    }

    @Override
    public void addChild(View view) {
        // Wraps only when the row already holds a child. A first child wider than the row stays in
        // place.
        if (cursorX != getLeftBorder() && cursorX + getCurrentViewWidth() > getRightBorder()) {
            // After a wrap the child occupies the new row's start, so the cursor goes past its
            // width and the old top becomes the new bottom.
            cursorX = getLeftBorder() + getCurrentViewWidth();
            bottom = top;
        } else {
            cursorX = getLayoutManager().getDecoratedRight(view);
        }
        // top keeps the smallest decorated top seen so far.
        top = Math.min(top, getLayoutManager().getDecoratedTop(view));
    }
}
