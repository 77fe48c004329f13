/*
 * Lays out exactly three children stacked vertically around a pixel boundary, splitTop. The first
 * child fills the space above it, the middle child sits with its bottom edge on it, overlapping
 * the first, and the third starts there and fills the rest. splitTop starts as splitRatio of the
 * measured height and then changes when the handle is dragged, when it is tapped (toggling between
 * 40% of the height and 72 dp above the bottom), or through the setters. Every change calls
 * requestLayout, and onMeasure reports the current value to an optional listener.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalrotia.common.R;

import unnamed.DensityUtil;

public class SplitView extends ViewGroup implements View.OnTouchListener {
    public View topView;
    public View bottomView;
    public View middleView;
    public ImageButton handleButton;
    public float splitRatio;
    public int minSplitTop;
    public int minSplitBottom;
    /**
     * Y of the latest ACTION_DOWN, relative to the touched view; each move event measures its
     * offset from this point.
     */
    public int touchDownY = 0;
    public int lastTouchY;
    /**
     * Boundary in pixels from the top; 0 means unset, so the next onMeasure derives it from
     * splitRatio.
     */
    public int splitTop;
    public int totalHeight;
    /**
     * Set once a move strays more than 5 px from the down point, so the following up is not
     * treated as a tap.
     */
    public boolean dragged;
    /**
     * True after a tap has pushed the split down to 72 dp above the bottom; the handle is
     * activated in that state.
     */
    public boolean collapsed;
    public int touchSlop;
    public boolean handleToggling;
    public HandlerHeightChangeListener heightListener;

    public SplitView(Context context) {
        super(context);
        this.initAttributes(context, null);
    }

    /**
     * Reads the ratio (default 0.4) and the top and bottom minimums in pixels from the SplitView
     * style attributes; touchSlop is the platform's scaled drag threshold used in onTouch.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplitView);
        this.splitRatio = typedArray.getFloat(R.styleable.SplitView_splitRatio, 0.4F);
        this.minSplitTop = typedArray.getDimensionPixelSize(R.styleable.SplitView_minSplitTop, (int) ((float) this.totalHeight * 0.4F));
        this.minSplitBottom = typedArray.getDimensionPixelSize(R.styleable.SplitView_minSplitBottom, (int) ((float) this.totalHeight * 0.8F));
        typedArray.recycle();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getHandleHeight() {
        return this.handleButton.getHeight();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentPaddingLeft = 0;
        int parentPaddingTop = 0;
        // Children are placed from the view's own top-left, ignoring padding, and the first
        // child's measured height equals splitTop.
        this.topView.layout(parentPaddingLeft, parentPaddingTop, parentPaddingLeft + this.topView.getMeasuredWidth(), parentPaddingTop + this.topView.getMeasuredHeight());
        this.middleView.layout(parentPaddingLeft, parentPaddingTop + this.splitTop - this.middleView.getMeasuredHeight(), parentPaddingLeft + this.middleView.getMeasuredWidth(), parentPaddingTop + this.splitTop);
        this.bottomView.layout(parentPaddingLeft, parentPaddingTop + this.splitTop, parentPaddingLeft + this.bottomView.getMeasuredWidth(), parentPaddingTop + this.splitTop + this.bottomView.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Exactly three children are required, and any other count throws.
        if (this.getChildCount() != 3) {
            throw new RuntimeException("give 3 views");
        } else {
            this.totalHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Example: a 1000 px tall view with ratio 0.4 gets splitTop 400 on its first measure,
            // and later measures keep whatever value it has by then.
            if (this.splitTop == 0) {
                this.splitTop = (int) ((float) this.totalHeight * this.splitRatio);
            }

            if (this.heightListener != null) {
                this.heightListener.onHandlerHeightChanged(this.splitTop);
            }

            // The first and third children are forced to splitTop and the remaining measured
            // height, 400 and 600 in the example above, while the middle child gets the parent's
            // own height spec.
            this.measureChild(this.topView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.splitTop, MeasureSpec.EXACTLY));
            this.measureChild(this.middleView, widthMeasureSpec, heightMeasureSpec);
            this.measureChild(this.bottomView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.getMeasuredHeight() - this.splitTop, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is what makes this listener receive the following move and up
            // events.
            case MotionEvent.ACTION_DOWN:
                this.handleToggling = false;
                this.dragged = false;
                this.touchDownY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap with no drag toggles the split. For example, with totalHeight 1000 and 72
                // dp = 216 px at density 3, collapsing sets splitTop to 784 and expanding sets it
                // back to 400.
                if (!this.dragged) {
                    if (this.collapsed) {
                        this.handleToggling = true;
                        this.collapsed = !this.collapsed;
                        this.splitTop = (int) ((float) this.totalHeight * 0.4F);
                        this.handleButton.setActivated(false);
                    } else {
                        this.handleToggling = false;
                        this.splitTop = this.totalHeight - DensityUtil.dip2px(this.getContext(), 72.0F);
                        this.collapsed = !this.collapsed;
                        this.handleButton.setActivated(true);
                    }
                }

                // Layout is requested on every up, whether or not the gesture was a drag.
                this.requestLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                this.lastTouchY = (int) event.getY();
                if (Math.abs(this.lastTouchY - this.touchDownY) > 5) {
                    this.dragged = true;
                }

                // diff is positive when the finger moved up, and the slop is subtracted from the
                // movement before it is applied. With slop 8, a 20 px upward move lowers splitTop
                // by 12, raising the split.
                int diff = (int) ((float) this.touchDownY - event.getY());
                if (Math.abs(diff) > this.touchSlop) {
                    if (diff > 0) {
                        this.splitTop -= diff - this.touchSlop;
                    } else {
                        this.splitTop -= diff + this.touchSlop;
                    }

                    // Clamps the split. Below minSplitTop or the middle child's height, it snaps
                    // to the larger of the two; past the view height or within minSplitBottom of
                    // the bottom, it snaps to the smaller limit (e.g. 800 for height 1000 and
                    // minSplitBottom 200).
                    if (this.splitTop >= this.minSplitTop && this.splitTop >= this.middleView.getHeight()) {
                        if (this.splitTop > this.getHeight() || this.splitTop > this.getHeight() - this.minSplitBottom) {
                            this.splitTop = Math.min(this.getHeight(), this.getHeight() - this.minSplitBottom);
                        }
                    } else {
                        this.splitTop = Math.max(this.minSplitTop, this.middleView.getHeight());
                    }

                    this.requestLayout();
                }

                return true;
        }

        return false;
    }

    public void setHandlerHeightChangeListener(HandlerHeightChangeListener heightListener) {
        this.heightListener = heightListener;
    }

    public void setHight(int hight) {
        // Resets to the 40% split only while handleToggling is false, then sets it, so repeated
        // calls do nothing until the next touch down or collapsing tap clears it.
        if (!this.handleToggling) {
            this.handleToggling = true;
            this.splitTop = (int) ((float) this.totalHeight * 0.4F);
            this.handleButton.setActivated(false);
            this.collapsed = false;
            this.requestLayout();
        }

    }

    public void setSplitRatio(float splitRatio) {
        this.splitRatio = splitRatio;
        // Uses the last measured height. Before the first measure that height is 0, so splitTop
        // becomes 0, and onMeasure then recomputes it from the new ratio.
        this.splitTop = (int) ((float) this.totalHeight * splitRatio);
        this.handleButton.setActivated(false);
        this.collapsed = false;
        this.requestLayout();
    }

    public void setSplitTopHeight(int splitTop) {
        // The value is used as given, without the drag limits; 0 makes the next onMeasure fall
        // back to splitRatio.
        this.splitTop = splitTop;
        this.handleButton.setActivated(false);
        this.collapsed = false;
        this.requestLayout();
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    /**
     * Runs after inflation and takes children by index, so their order in the layout decides which
     * one is top, middle and bottom.
     */
    public void bindViews() {
        this.topView = this.getChildAt(0);
        this.middleView = this.getChildAt(1);
        this.bottomView = this.getChildAt(2);
        this.handleButton = this.middleView.findViewById(R.id.handler);
        // Drag via the handle if present, otherwise via the whole middle view
        View touchTarget = this.handleButton;
        if (touchTarget == null) {
            touchTarget = this.middleView;
        }

        touchTarget.setOnTouchListener(this);
    }

    /**
     * Receives splitTop in pixels on every measure pass, whether or not it changed.
     */
    public interface HandlerHeightChangeListener {
        void onHandlerHeightChanged(int height);
    }
}
