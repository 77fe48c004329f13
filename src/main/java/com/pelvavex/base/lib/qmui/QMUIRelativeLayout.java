package com.pelvavex.base.lib.qmui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import unnamed.BorderRadiusHelper;
import unnamed.RoundedLayoutDelegate;

/**
 * Rounding, border, divider and shadow state live in BorderRadiusHelper. This class forwards calls
 * and adds relayout or redraw where the drawn output changes.
 */
public class QMUIRelativeLayout extends QMUIAlphaRelativeLayout implements RoundedLayoutDelegate {
    public BorderRadiusHelper roundHelper;

    public QMUIRelativeLayout(Context context) {
        super(context);
        // roundHelper is assigned only after super returns. Overrides that use it must not be
        // reached from the superclass constructors.
        initHelper(context, (AttributeSet) null, 0);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(context, attrs, 0);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        initHelper(context, attrs, defAttrStyle);
    }

    private void initHelper(Context context, AttributeSet attrs, int defAttrStyle) {
        roundHelper = new BorderRadiusHelper(context, attrs, defAttrStyle, this);
        // This layout starts with pressed and disabled alpha feedback switched off. Callers may
        // turn it back on.
        setChangeAlphaWhenDisable(false);
        setChangeAlphaWhenPress(false);
    }

    @Override
    public void applyAlphaRange(int min, int max, float alphaFactor) {
        roundHelper.applyAlphaRange(min, max, alphaFactor);
    }

    @Override
    public void applyBoundsAlpha(int left, int top, int right, int bottom, float alphaFactor) {
        roundHelper.applyBoundsAlpha(left, top, right, bottom, alphaFactor);
    }

    @Override
    public void applyBorder(int size) {
        roundHelper.applyBorder(size);
    }

    @Override
    public void applyRange(int start, int end) {
        roundHelper.applyRange(start, end);
    }

    @Override
    public void clearBorderDummy(int dummy) {
        roundHelper.clearBorderDummy(dummy);
    }

    @Override
    public boolean isOutlineClip(int dummy) {
        // When the helper reports a change, the layout is measured and drawn again. The method
        // returns true whatever the helper answered.
        boolean needInvalidate = roundHelper.isOutlineClip(dummy);
        if (needInvalidate) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public boolean isRadiusHidden(int dummy) {
        // Same pattern: relayout and redraw only on a reported change, and always return true.
        boolean needInvalidate = roundHelper.isRadiusHidden(dummy);
        if (needInvalidate) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public void removeRadius(int dummy) {
        roundHelper.removeRadius(dummy);
    }

    @Override
    public void setCornerAlpha(int alpha) {
        roundHelper.setCornerAlpha(alpha);
    }

    @Override
    public void applyClipRect(int includeBorder, int antiAlias, int rotation, float backAlpha) {
        roundHelper.applyClipRect(includeBorder, antiAlias, rotation, backAlpha);
    }

    @Override
    public void applyBounds(int left, int top, int right, int bottom) {
        // Methods that change what is drawn call invalidate after the helper. setRadius,
        // setShadow*, setHideRadiusSide, setOuterNormalColor and drawBottomEdge do not invalidate
        // here.
        roundHelper.applyBounds(left, top, right, bottom);
        invalidate();
    }

    @Override
    public boolean isClipEnabled() {
        return roundHelper.isClipEnabled();
    }

    @Override
    public boolean isBorderVisible() {
        return roundHelper.isBorderVisible();
    }

    @Override
    public boolean isAntiAlias() {
        return roundHelper.isAntiAlias();
    }

    @Override
    public boolean isShadowVisible() {
        return roundHelper.isShadowVisible();
    }

    @Override
    public void invalidateLayout() {
        roundHelper.invalidateLayout();
    }

    @Override
    public void drawRightEdge(int left, int top, int right, int bottom) {
        roundHelper.drawRightEdge(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawShadow(int left, int top, int right, int bottom) {
        roundHelper.drawShadow(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawInner(int left, int top, int right, int bottom) {
        roundHelper.drawInner(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawOuter(int left, int top, int right, int bottom) {
        roundHelper.drawOuter(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawSideEdge(int left, int top, int right, int bottom) {
        roundHelper.drawSideEdge(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawBottomEdge(int left, int top, int right, int bottom) {
        roundHelper.drawBottomEdge(left, top, right, bottom);
    }

    @Override
    public int getHideRadiusSide() {
        return roundHelper.getHideRadiusSide();
    }

    @Override
    public int getRadius() {
        return roundHelper.getRadius();
    }

    @Override
    public float getShadowAlpha() {
        return roundHelper.getShadowAlpha();
    }

    @Override
    public int getShadowColor() {
        return roundHelper.getShadowColor();
    }

    @Override
    public int getShadowElevation() {
        return roundHelper.getShadowElevation();
    }

    @Override
    public void drawTopEdge(int left, int top, int right, int bottom) {
        roundHelper.drawTopEdge(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawLeftEdge(int left, int top, int right, int bottom) {
        roundHelper.drawLeftEdge(left, top, right, bottom);
        invalidate();
    }

    @Override
    public boolean isOutlineEnabled() {
        return roundHelper.isOutlineEnabled();
    }

    // The helper may adjust the measure specs; measure again when it asks for a different size.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureSpec2 = roundHelper.resolveWidthSpec(widthMeasureSpec);
        int heightMeasureSpec2 = roundHelper.resolveHeightSpec(heightMeasureSpec);
        // The first pass must run before the minimum-size checks, because they read
        // getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
        int widthMeasureSpec3 = roundHelper.resolveMinWidthSpec(widthMeasureSpec2, getMeasuredWidth());
        int heightMeasureSpec3 = roundHelper.resolveMinHeightSpec(heightMeasureSpec2, getMeasuredHeight());
        // When neither spec changes, the view is measured only once.
        if (widthMeasureSpec2 != widthMeasureSpec3 || heightMeasureSpec2 != heightMeasureSpec3) {
            super.onMeasure(widthMeasureSpec3, heightMeasureSpec3);
        }
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        roundHelper.setBorderColor(borderColor);
        invalidate();
    }

    @Override
    public void setBorderWidth(int borderWidth) {
        roundHelper.setBorderWidth(borderWidth);
        invalidate();
    }

    @Override
    public void setBottomDividerAlpha(int bottomDividerAlpha) {
        roundHelper.setBottomDividerAlpha(bottomDividerAlpha);
        invalidate();
    }

    @Override
    public void setHideRadiusSide(int hideRadiusSide) {
        roundHelper.setHideRadiusSide(hideRadiusSide);
    }

    @Override
    public void setLeftDividerAlpha(int leftDividerAlpha) {
        roundHelper.setLeftDividerAlpha(leftDividerAlpha);
        invalidate();
    }

    @Override
    public void setOuterNormalColor(int outerNormalColor) {
        roundHelper.setOuterNormalColor(outerNormalColor);
    }

    @Override
    public void setOutlineExcludePadding(boolean outlineExcludePadding) {
        roundHelper.setOutlineExcludePadding(outlineExcludePadding);
    }

    @Override
    public void setRadius(int radius) {
        roundHelper.setRadius(radius);
    }

    @Override
    public void setRightDividerAlpha(int rightDividerAlpha) {
        roundHelper.setRightDividerAlpha(rightDividerAlpha);
        invalidate();
    }

    @Override
    public void setShadowAlpha(float shadowAlpha) {
        roundHelper.setShadowAlpha(shadowAlpha);
    }

    @Override
    public void setShadowColor(int shadowColor) {
        roundHelper.setShadowColor(shadowColor);
    }

    @Override
    public void setShadowElevation(int shadowElevation) {
        roundHelper.setShadowElevation(shadowElevation);
    }

    @Override
    public void setShowBorderOnlyBeforeL(boolean showBorderOnlyBeforeL) {
        roundHelper.setShowBorderOnlyBeforeL(showBorderOnlyBeforeL);
        invalidate();
    }

    @Override
    public void setTopDividerAlpha(int topDividerAlpha) {
        roundHelper.setTopDividerAlpha(topDividerAlpha);
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then dividers, then the border last, so the border sits on top
        // of children and dividers.
        super.dispatchDraw(canvas);
        roundHelper.drawDividers(canvas, getWidth(), getHeight());
        roundHelper.drawBorder(canvas);
    }
}
