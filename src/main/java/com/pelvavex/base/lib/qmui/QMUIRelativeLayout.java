/*
 * A rounded, bordered and shadowed RelativeLayout that hands almost all of its look to a
 * QMUILayoutHelper. Each constructor builds the helper from the attributes and style it received,
 * then switches off the parent's alpha change on press and disable. Interface methods forward
 * their arguments to the helper. Those that change divider, border or divider alpha also call
 * invalidate, while the radius, shadow and outline setters do not. Measurement and drawing consult
 * the helper too, and the helper paints dividers and the round border over the children.
 */
package com.pelvavex.base.lib.qmui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.qmuiteam.qmui.layout.QMUILayoutHelper;
import unnamed.RoundedLayoutDelegate;

public class QMUIRelativeLayout extends QMUIAlphaRelativeLayout implements RoundedLayoutDelegate {
    /**
     * Assigned in every constructor through initHelper, and every other member dereferences it
     * without a null check.
     */
    public QMUILayoutHelper roundHelper;

    public QMUIRelativeLayout(Context context) {
        super(context);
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

    /**
     * Runs after the parent constructor has finished, and the helper receives this view as the
     * view it works on.
     */
    private void initHelper(Context context, AttributeSet attrs, int defAttrStyle) {
        roundHelper = new QMUILayoutHelper(context, attrs, defAttrStyle, this);
        // With both options false, the alpha helper leaves this view's alpha alone when it is
        // disabled or pressed.
        setChangeAlphaWhenDisable(false);
        setChangeAlphaWhenPress(false);
    }

    @Override
    public void applyAlphaRange(int min, int max, float alphaFactor) {
        // Forwards the values unchanged and does not invalidate the view itself.
        roundHelper.setRadiusAndShadow(min, max, alphaFactor);
    }

    @Override
    public void applyBoundsAlpha(int left, int top, int right, int bottom, float alphaFactor) {
        roundHelper.setRadiusAndShadow(left, top, right, bottom, alphaFactor);
    }

    @Override
    public void applyBorder(int size) {
        roundHelper.updateLeftSeparatorColor(size);
    }

    @Override
    public void applyBounds(int start, int end) {
        roundHelper.setRadius(start, end);
    }

    @Override
    public void clearBorder(int dummy) {
        roundHelper.updateRightSeparatorColor(dummy);
    }

    @Override
    public boolean isOutlineClip(int dummy) {
        // Layout and redraw are requested only when the helper reports a change; the method
        // returns true either way.
        boolean needInvalidate = roundHelper.setWidthLimit(dummy);
        if (needInvalidate) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public boolean isRadiusHidden(int dummy) {
        // Same pattern as the width limit: relayout and redraw happen only on a reported change,
        // and true is always returned.
        boolean needInvalidate = roundHelper.setHeightLimit(dummy);
        if (needInvalidate) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public void removeRadius(int dummy) {
        roundHelper.updateTopSeparatorColor(dummy);
    }

    @Override
    public void setCornerAlpha(int alpha) {
        roundHelper.updateBottomSeparatorColor(alpha);
    }

    @Override
    public void applyClipRect(int includeBorder, int antiAlias, int rotation, float backAlpha) {
        roundHelper.setRadiusAndShadow(includeBorder, antiAlias, rotation, backAlpha);
    }

    @Override
    public void drawDivider(int left, int top, int right, int bottom) {
        roundHelper.updateBottomDivider(left, top, right, bottom);
        // Dividers are painted in dispatchDraw, so a redraw is needed before the change shows.
        invalidate();
    }

    @Override
    public boolean isClipEnabled() {
        // These boolean queries read state straight from the helper and change nothing.
        return roundHelper.hasTopSeparator();
    }

    @Override
    public boolean isBorderVisible() {
        return roundHelper.hasBorder();
    }

    @Override
    public boolean isAntiAlias() {
        return roundHelper.hasLeftSeparator();
    }

    @Override
    public boolean isShadowVisible() {
        return roundHelper.hasRightSeparator();
    }

    @Override
    public void invalidateLayout() {
        roundHelper.setUseThemeGeneralShadowElevation();
    }

    @Override
    public void drawRightEdge(int left, int top, int right, int bottom) {
        roundHelper.updateRightDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawShadow(int left, int top, int right, int bottom) {
        roundHelper.onlyShowRightDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawInner(int left, int top, int right, int bottom) {
        roundHelper.onlyShowBottomDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawOuter(int left, int top, int right, int bottom) {
        roundHelper.onlyShowTopDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawSideEdge(int left, int top, int right, int bottom) {
        roundHelper.onlyShowLeftDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawBottomEdge(int left, int top, int right, int bottom) {
        roundHelper.setOutlineInset(left, top, right, bottom);
    }

    @Override
    public int getHideRadiusSide() {
        // Getters read the helper's current values, so they also reflect changes made through the
        // public roundHelper field.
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
        roundHelper.updateTopDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void drawLeftEdge(int left, int top, int right, int bottom) {
        roundHelper.updateLeftDivider(left, top, right, bottom);
        invalidate();
    }

    @Override
    public boolean isOutlineEnabled() {
        return roundHelper.hasBottomSeparator();
    }

    // The helper may adjust the measure specs; measure again when it asks for a different size.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures with specs the helper derives from the incoming ones, not with the
        // raw specs.
        int widthMeasureSpec2 = roundHelper.getMeasuredWidthSpec(widthMeasureSpec);
        int heightMeasureSpec2 = roundHelper.getMeasuredHeightSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
        // The second pass remeasures both dimensions. For example, if only the height spec
        // changes, the width is measured again with widthMeasureSpec3, which still equals
        // widthMeasureSpec2.
        int widthMeasureSpec3 = roundHelper.handleMiniWidth(widthMeasureSpec2, getMeasuredWidth());
        int heightMeasureSpec3 = roundHelper.handleMiniHeight(heightMeasureSpec2, getMeasuredHeight());
        if (widthMeasureSpec2 != widthMeasureSpec3 || heightMeasureSpec2 != heightMeasureSpec3) {
            super.onMeasure(widthMeasureSpec3, heightMeasureSpec3);
        }
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        roundHelper.setBorderColor(borderColor);
        // The round border is drawn through the helper in dispatchDraw, hence the redraw.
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
        // Unlike the border and divider setters, this setter and the radius, shadow and outline
        // setters below call no invalidate themselves.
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
        // Children are drawn first, so the dividers and then the round border land on top of them;
        // the border comes last so no divider covers it.
        super.dispatchDraw(canvas);
        roundHelper.drawDividers(canvas, getWidth(), getHeight());
        roundHelper.dispatchRoundBorderDraw(canvas);
    }
}
