/*
 * Keeps the selection as currentItem plus a pixel dragOffset. Dragging grows dragOffset; on
 * release or fling, moveBy turns the offset into whole items, folds them into currentItem through
 * clamp and resets the offset to 0. onDraw lays out the rows around the centre from those two
 * values, so every state change ends in invalidate. The end of a move is not reported directly: a
 * stop message goes to the WheelHandler, and onScrollStop hands currentItem to the listener when
 * one is set and the adapter is not empty.
 */
package com.pelvavex.module_order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.IndexedSource;
import unnamed.WheelFlingListener;
import unnamed.WheelHandler;

/**
 * A picker wheel: shows the adapter's items around the current one (drawn in the centre, darker),
 * moves by dragging or flinging, and reports the item it stops on to the OnItemSelectedListener.
 * Cyclic wheels wrap around at both ends.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private IndexedSource adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private float dragOffset;
    private float lastY;
    /**
     * Row height in pixels is 36 dp, for example 108 px at density 3.
     */
    private final float itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final WheelHandler handler = new WheelHandler(this);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        centerPaint.setTextSize(16 * density);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(14 * density);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
    }

    public void setAdapter(IndexedSource adapter) {
        this.adapter = adapter;
        currentItem = 0;
        dragOffset = 0;
        invalidate();
    }

    public IndexedSource getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        // Changing this does not move currentItem; the new mode applies from the next clamp.
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        // Folds the index in using the current cyclic setting. With 12 items, 13 becomes 1 on a
        // cyclic wheel and 11 otherwise.
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Redraws with the adapter's current items. */
    public void refresh() {
        invalidate();
    }

    /** Keeps the current item inside a changed adapter and redraws. */
    public void refreshItems() {
        currentItem = clamp(currentItem);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.size();
    }

    private int clamp(int index) {
        int n = count();
        if (n == 0) return 0;
        // Wraps in both directions: with n = 12, -1 % 12 is -1, adding 12 gives 11, and 11 % 12
        // stays 11. An empty adapter always yields 0.
        if (cyclic) return ((index % n) + n) % n;
        return Math.max(0, Math.min(n - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, 180 dp in total, and lets resolveSize fit that to the parent's
        // limit.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // half is 3, so rows -3 to 3 are drawn. That is one more row than the visible five on each
        // side, so a row sliding in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // On a non-cyclic wheel, rows past either end stay blank instead of wrapping.
            if (!cyclic && (index < 0 || index >= n)) continue;
            index = clamp(index);
            float y = centerY + i * itemHeight + dragOffset;
            // The centre style is used only while the wheel is at rest; during a drag every row is
            // drawn grey.
            Paint paint = i == 0 && dragOffset == 0 ? centerPaint : outerPaint;
            // Subtracting half of ascent plus descent centres the text vertically on y rather than
            // standing it on the baseline.
            canvas.drawText(String.valueOf(adapter.get(index)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row, opposite to the drag direction. A 170 px drag down
                // with 108 px rows is 1.57 rows, which rounds to 2, so the wheel moves back two
                // items.
                moveBy(-Math.round(dragOffset / itemHeight));
                handler.sendEmptyMessage(WheelHandler.MSG_SCROLL_STOP);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** A fling moves one item per 1000 px/s of speed, against the finger's direction. */
    public void fling(float velocityY) {
        // Adds the leftover drag to the fling. With no drag and a velocity of 2400 px/s,
        // round(2.4) is 2 and the wheel moves back two items.
        moveBy(-Math.round(dragOffset / itemHeight) - Math.round(velocityY / 1000f));
        handler.sendEmptyMessage(WheelHandler.MSG_SCROLL_STOP);
    }

    public void scroll(ACTION action) {
        invalidate();
    }

    public void onScrollStop() {
        if (listener != null && count() > 0) {
            listener.onItemSelected(currentItem);
        }
    }

    private void moveBy(int items) {
        currentItem = clamp(currentItem + items);
        dragOffset = 0;
        invalidate();
    }
}
