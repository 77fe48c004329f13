/*
 * Draws one dot per adapter page of the attached ViewPager, centred in the view's width. Setting a
 * pager hooks a listener whose only job is to invalidate on page selection. onDraw then rereads
 * the page count and the current item each time it runs. The height is the dot diameter plus
 * vertical padding, and the width comes from the layout.
 */
package com.dalrotia.view.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled in the accent
 * colour. Follows the pager's page changes.
 */
public class CircleIndicator extends View {

    /**
     * Shared by every dot; its colour is reset before each circle is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    /**
     * Null until setViewPager is called; count() treats a null pager as zero pages.
     */
    private ViewPager viewPager;
    private int selectedColor = Color.parseColor("#FF6A2C");
    private int normalColor = Color.parseColor("#DDDDDD");

    /** Drawn for the current page's dot instead of the filled circle, when set. */
    public Drawable selectedDrawable;

    /**
     * Only redraws; onDraw picks up the new current item itself.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The sizes are in dp. At density 2 the radius is 6px and the gap is 16px.
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from triggering redraws after a switch.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        invalidate();
    }

    private int count() {
        // Zero when there is no pager or no adapter, so onDraw draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the diameter plus top and bottom padding, rounded by the +0.5f. For example,
        // radius 6px with 4px padding on each side gives 20px.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // No dots appear for zero or one page.
        if (count <= 1) {
            return;
        }
        // The row width is the diameters plus the gaps between them. For 3 dots with radius 6 and
        // gap 16: 3*12 + 2*16 = 68. In a 200px-wide view the first centre is then (200-68)/2 + 6 =
        // 72.
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            // When selectedDrawable is set, it replaces the filled circle for the current dot
            // only.
            if (i == current && selectedDrawable != null) {
                // The drawable is fitted to the dot's bounding square, which is a diameter on each
                // side.
                selectedDrawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
                selectedDrawable.draw(canvas);
            } else {
                paint.setColor(i == current ? selectedColor : normalColor);
                canvas.drawCircle(x, y, radius, paint);
            }
            // Steps to the next dot's centre, a diameter plus a gap further along.
            x += radius * 2 + gap;
        }
    }
}
