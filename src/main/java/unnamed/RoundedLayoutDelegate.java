/*
 * Declares the operations a rounded-corner layout hands over to a delegate. These cover corner
 * radius and the sides where it is hidden, border width and color, per-side divider alpha, and
 * shadow elevation, color and alpha. They also cover outline clipping and drawing of the outer,
 * inner, edge, divider and shadow regions. Every method is abstract, so all behaviour comes from
 * the implementing class.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RoundedLayoutDelegate {

    /**
     * Side codes for the int side parameters; as plain int constants they cannot stop a caller
     * from passing any other int.
     */
    int SIDE_LEFT = 0;
    int SIDE_TOP = 1;
    int SIDE_RIGHT = 2;
    int SIDE_BOTTOM = 3;
    int SIDE_ALL = 4;

    void setOutlineExcludePadding(boolean value);

    void removeRadius(int side);

    void applyClipRect(int w, int h, int side, float radius);

    boolean isBorderVisible();

    boolean isOutlineClip(int side);

    void applyBounds(int width, int height);

    void applyAlphaRange(int width, int height, float value);

    void applyBoundsAlpha(int width, int height, int side, int radius, float alpha);

    void applyBorder(int side);
    void clearBorder(int side);
    boolean isAntiAlias();

    void drawOuter(int start, int top, int end, int bottom);
    void drawInner(int start, int top, int end, int bottom);

    void drawTopEdge(int start, int top, int end, int bottom);
    void drawLeftEdge(int start, int top, int end, int bottom);

    void drawRightEdge(int start, int top, int end, int bottom);
    void drawBottomEdge(int start, int top, int end, int bottom);
    void drawSideEdge(int start, int top, int end, int bottom);

    void drawDivider(int start, int top, int end, int bottom);
    void drawShadow(int start, int top, int end, int bottom);

    void setRadius(int radius);
    int getRadius();

    void setBorderWidth(int borderWidth);
    void setShadowAlpha(float alpha);

    void setTopDividerAlpha(int dividerAlpha);

    void setLeftDividerAlpha(int dividerAlpha);

    void setBottomDividerAlpha(int dividerAlpha);

    void setRightDividerAlpha(int dividerAlpha);

    void setShadowElevation(int elevation);
    int getShadowElevation();

    int getShadowColor();
    void setShadowColor(int color);
    float getShadowAlpha();
    void setBorderColor(@ColorInt int color);

    void setCornerAlpha(int cornerAlpha);
    void setOuterNormalColor(int color);
    void setHideRadiusSide(int side);

    int getHideRadiusSide();
    boolean isRadiusHidden(int side);
    void setShowBorderOnlyBeforeL(boolean flag);
    boolean isClipEnabled();
    boolean isShadowVisible();
    boolean isOutlineEnabled();
    void invalidateLayout();

    /**
     * SOURCE retention drops this annotation from compiled classes, so it has no effect at run
     * time; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SideMode {
    }



}
