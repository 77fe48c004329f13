/*
 * Places views left to right in rows for a layout manager, starting a new row at the left border
 * below the tallest view of the previous row. createViewRect advances the shared cursorX and
 * rowBottom state as each view is placed, and startNewRow resets that state for the next row.
 * storeRow hands each finished row to the row cache, and trackAttachedView restores the cursor
 * from a view that is already attached.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

public class FlowLayoutHelper extends LayoutHelper {
    // set once the start position of the first row has been stored
    public boolean started;

    public FlowLayoutHelper(FlowLayoutBuilder flowLayoutBuilder) {
        super(flowLayoutBuilder);
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    @Override
    public int getRowStart() {
        return getViewTop();
    }

    @Override
    public int getRowLength() {
        return this.cursorX - getLeftBorder();
    }

    @Override
    public int getRowEnd() {
        return getViewBottom();
    }

    @Override
    public void startNewRow() {
        this.cursorX = getLeftBorder();
        this.rowTop = this.rowBottom;
    }

    @Override
    public void storeRow() {
        if (!this.rowViews.isEmpty()) {
            if (!this.started) {
                this.started = true;
                // This runs only for the first non-empty row stored by this helper; it records the
                // adapter position of that row's first view.
                getRowCache().markRowStart(getLayoutManager().getPosition(this.rowViews.get(0).second));
            }

            getRowCache().addRow(this.rowViews);
        }
    }

    @Override
    public Rect createViewRect(View view) {
        // The view sits at the cursor on the current row's top; the row grows to its tallest view,
        // so the next row starts below it.
        Rect rect = new Rect(this.cursorX, this.rowTop, this.cursorX + getViewWidth(), this.rowTop + getViewHeight());
        this.cursorX = rect.right;
        this.rowBottom = Math.max(this.rowBottom, rect.bottom);

        return rect;
    }

    @Override
    public boolean isInNextRow(View view) {
        // A view counts as being in a later row when its top is at or below the current row's
        // bottom and its left edge is before the cursor.
        return this.rowBottom <= getLayoutManager().getDecoratedTop(view) && getLayoutManager().getDecoratedLeft(view) < this.cursorX;
    }

    @Override
    public void trackAttachedView(View view) {
        // After this call, the next view is placed to the right of this view on the same row.
        this.rowTop = getLayoutManager().getDecoratedTop(view);
        this.cursorX = getLayoutManager().getDecoratedRight(view);
        this.rowBottom = Math.max(this.rowBottom, getLayoutManager().getDecoratedBottom(view));
    }

    public static FlowLayoutBuilder newBuilder() {
        return new FlowLayoutBuilder();
    }

    public static final class FlowLayoutBuilder extends LayoutHelper.Builder {
        @Override
        @NonNull
        public FlowLayoutHelper build() {
            return new FlowLayoutHelper(this);
        }

        public FlowLayoutBuilder() {
        }
    }
}
