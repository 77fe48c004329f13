/*
 * Draws a single rounded bar along the bottom of the view over one tab, using a shared list of tab
 * bounds. onPageScrolled takes the bounds of the current and next tab, interpolates the left and
 * right edges by positionOffset, stores them in rect and invalidates. onDraw then paints rect.
 * Nothing is computed until setPositionEntities supplies a non-empty list, and colors becomes the
 * paint color. getEntityAt supplies synthetic bounds past either end.
 */
package com.dalrotia.filter_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dalrotia.filter_lib.entity.PositionEntity;

import java.util.List;

import unnamed.DensityUtil;

public class LinePagerIndicator extends View {
    public static final int MODE_LINE = 1;
    public Integer colors;
    /**
     * Starts at 0, so onPageScrolled uses the fixed-width branch until setMode(MODE_LINE); setMode
     * accepts no other value.
     */
    public int mode;
    public Paint paint;
    public float roundRadius;
    public float bottomOffset = 0;
    public float lineHeight;
    public float lineWidth;
    /**
     * Insets the bar from the text edges in MODE_LINE.
     */
    public float horizontalPadding;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public RectF rect = new RectF();
    public List<PositionEntity> positionEntities;

    public LinePagerIndicator(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The bar is 2dp tall and, outside MODE_LINE, 10dp wide, both converted to pixels.
        lineHeight = DensityUtil.dp2px(2);
        lineWidth = DensityUtil.dp2px(10);
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    public void setColors(Integer colors) {
        this.colors = colors;
    }

    public void setMode(int mode) {
        if (mode != MODE_LINE) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    /**
     * positionOffset from 0 to 1 moves the bar from position toward position + 1; the calls in
     * HorizontalTabIndicator pass 0, so the bar sits on the current tab.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionEntities == null || positionEntities.isEmpty()) {
            return;
        }
        paint.setColor(colors);
        // 计算锚点位置
        PositionEntity current = getEntityAt(positionEntities, position);
        PositionEntity next = getEntityAt(positionEntities, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // MODE_LINE spans the text bounds minus horizontalPadding on each side; otherwise a
        // lineWidth-wide bar is centered in the tab. Example: mLeft 100, width 80 and lineWidth 20
        // give 130 to 150.
        if (mode == MODE_LINE) {
            leftX = current.mContentLeft + horizontalPadding;
            nextLeftX = next.mContentLeft + horizontalPadding;
            rightX = current.mContentRight - horizontalPadding;
            nextRightX = next.mContentRight - horizontalPadding;
        } else {
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        rect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        rect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The bar is lineHeight tall and sits bottomOffset above the view's bottom.
        rect.top = getHeight() - lineHeight - bottomOffset;
        rect.bottom = getHeight() - bottomOffset;
        invalidate();

    }

    public void setPositionEntities(List<PositionEntity> positionEntities) {
        this.positionEntities = positionEntities;
    }

    /**
     * Returns the stored entry when i is in range; otherwise it shifts the nearest end entry's
     * horizontal coordinates by whole widths of that entry. Example: with three entries and the
     * last at mLeft 200, width 100, index 3 gives offset 1 and mLeft 300. The list must be
     * non-empty.
     */
    public static PositionEntity getEntityAt(List<PositionEntity> positionEntities, int i) {
        if (i >= 0 && i <= positionEntities.size() - 1) {
            return positionEntities.get(i);
        } else {
            PositionEntity result = new PositionEntity();
            PositionEntity size;
            int offset;
            if (i < 0) {
                offset = i;
                size = positionEntities.get(0);
            } else {
                offset = i - positionEntities.size() + 1;
                size = positionEntities.get(positionEntities.size() - 1);
            }

            result.mLeft = size.mLeft + offset * size.width();
            result.mTop = size.mTop;
            result.mRight = size.mRight + offset * size.width();
            result.mBottom = size.mBottom;
            result.mContentLeft = size.mContentLeft + offset * size.width();
            result.mContentTop = size.mContentTop;
            result.mContentRight = size.mContentRight + offset * size.width();
            result.mContentBottom = size.mContentBottom;
            return result;
        }
    }
}
