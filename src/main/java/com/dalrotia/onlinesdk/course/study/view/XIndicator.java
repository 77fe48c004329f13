/*
 * Draws count dots of radius 3dp, 8dp apart and centred, and highlights the dot at index selected.
 * setIndicatorCount gives the number of dots, and setUpViewPager takes the pager's current page
 * and then follows page changes. It keeps no reference to the pager, so the caller must supply the
 * count.
 */
package com.dalrotia.onlinesdk.course.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of page dots under a ViewPager; the dot of the current page is drawn highlighted.
 */
public class XIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;

    public XIndicator(Context context) {
        this(context, null);
    }

    public XIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the dp sizes to pixels once, at construction.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        // Keeps the highlight in range when the count shrinks: with selected 4 and a new count of
        // 3, the highlight goes back to 0.
        if (selected >= count) {
            selected = 0;
        }
        // The width depends on count, so the view needs a new measure, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setUpViewPager(ViewPager viewPager) {
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each later page selection moves the highlight and redraws.
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 6px and the gap 16px, so 3 dots need 3*12 + 2*16 = 68px plus
        // horizontal padding; 0 dots need only the padding.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // Centre of the first dot; the row is centred in the actual width, which can differ from
        // the measured one.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF6A2A") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
