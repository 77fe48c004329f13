/*
 * Draws one bitmap, decoded from a drawable resource, as a pager tab indicator that slides between
 * tabs while the pager scrolls. The navigator hands over tab bounds through onPositionDataProvide,
 * and each onPageScrolled call turns those bounds and the scroll fraction into a new left edge.
 * That left edge is kept in currentX and then drawn by onDraw. Until a non-empty bounds list
 * arrives, scrolling leaves the bitmap at x 0.
 */
package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;

import java.util.List;

import unnamed.DensityUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class DrawablePagerIndicator extends View implements IPagerIndicator {
    public Paint paint;
    public Bitmap bitmap;
    /**
     * Tab bounds from the navigator; null or empty makes onPageScrolled do nothing.
     */
    public List<PositionData> positionData;

    /**
     * Lifts the bitmap up from the bottom edge of the view, in pixels.
     */
    public float yOffset;
    /**
     * Left inset used instead of centering when the tab is no wider than the bitmap; init sets it
     * to 10 dp in pixels.
     */
    public float xOffset;

    /**
     * Maps the scroll fraction to how far the bitmap has moved from the current tab toward the
     * next.
     */
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();

    /**
     * Left edge of the bitmap in pixels, written by onPageScrolled and read by onDraw.
     */
    public int currentX = 0;
    public DrawablePagerIndicator(Context context,@DrawableRes int resId) {
        super(context);
        init(context,resId);
    }

    private void init(Context context,@DrawableRes int resId) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The bitmap keeps its natural size; it is never scaled to the tab.
        bitmap = BitmapFactory.decodeResource(getResources(),resId);
        xOffset = DensityUtil.Companion.dp2px(context,10.0F);

    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public Paint getPaint() {
        return paint;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The top is the view height minus the bitmap height minus yOffset, so the bitmap sits on
        // the bottom edge, raised by yOffset.
        canvas.drawBitmap(bitmap,currentX,getHeight() - bitmap.getHeight() - getYOffset(),paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionData != null && !positionData.isEmpty()) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(positionData, position);
            // The next tab is requested even on the last page; the helper returns position data
            // for that index.
            PositionData next = FragmentContainerHelper.getImitativePositionData(positionData, position + 1);

            float leftX;
            float rightX;
            int currentWidth = current.mRight - current.mLeft;
            int nextWidth = next.mRight - next.mLeft;

            // Center the bitmap under the tab when it fits, otherwise align it by the x offset
            if (currentWidth > bitmap.getWidth()) {
                // The division is on ints, so odd leftovers round down; for example mLeft 100,
                // width 100 and bitmap 40 give 100 + 30 = 130.
                leftX = current.mLeft + (currentWidth-bitmap.getWidth())/2;
                rightX = next.mLeft + (nextWidth-bitmap.getWidth())/2;
            } else {
                leftX = current.mLeft + xOffset;
                rightX = next.mLeft + xOffset;
            }

            // Worked example: with leftX 130, rightX 230 and positionOffset 0.5 through a linear
            // interpolator, currentX is 180.
            currentX = (int) (leftX + (rightX - leftX) * startInterpolator.getInterpolation(positionOffset));
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionData = dataList;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator  = new LinearInterpolator();
        }
    }

    /**
     * A null argument falls back to a linear interpolator, so onPageScrolled never calls through
     * null.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator ==  null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
