/*
 * Draws one dot per page of a ViewPager2's adapter, laid out in a centred row. The selected page's
 * dot uses the fill paint and every other dot uses the page paint. setViewPager reads the current
 * item and registers a page-selected callback, which updates mCurrentPage and redraws. onDraw
 * reads the adapter count on every pass, so nothing is drawn until a pager with an adapter has
 * been set. The colour and stroke setters change the shared paints and invalidate.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2的圆点指示器
 */
public class ZGLCirclePageIndicatorImpl extends View {

    /**
     * Null until setViewPager is called; onDraw returns early while it is null.
     */
    public ViewPager2 mViewPager;
    public Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mCurrentPage;

    public ZGLCirclePageIndicatorImpl(Context context) {
        this(context, null);
    }

    public ZGLCirclePageIndicatorImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke paint only outlines dots. A new Paint has width 0, and onDraw skips the
        // outline while the width is not positive.
        mPaintStroke.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int width) {
        mPaintStroke.setStrokeWidth(width);
        invalidate();
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPaintPage.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
        mCurrentPage = viewPager.getCurrentItem();
        // Keeps mCurrentPage in step with swipes and with programmatic page changes, then redraws.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 12dp in pixels. resolveSize lets an exact or smaller parent spec
        // override it, while the width takes whatever the parent offers.
        int h = (int) (getResources().getDisplayMetrics().density * 12);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        // The radius is a quarter of the height, so each dot spans half the height. Centres are 3
        // radii apart, which leaves one radius of space between dots. Example: height 36 gives
        // radius 9 and gap 27; with 4 pages in a 300px-wide view, startX = (300 - 81) / 2 = 109.5,
        // so centres fall at 109.5, 136.5, 163.5 and 190.5.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + gap * i;
            canvas.drawCircle(cx, cy, radius, i == mCurrentPage ? mPaintFill : mPaintPage);
            // The outline is drawn over every dot, but only once a positive stroke width has been
            // set.
            if (mPaintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, mPaintStroke);
            }
        }
    }
}
