/*
 * Builds GradientDrawable backgrounds from a fill colour, stroke and corner radius, and wraps them
 * in StateListDrawables. createSelector makes a normal shape and, when asked, a pressed shape with
 * the same geometry but a different fill. It then picks createPressedSelector or
 * createStateDrawable. createCornerDrawable rounds only the top, the bottom or all corners of a
 * rectangle.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * <p>
 * Shape的创建
 */

public class ShapeDrawables {
    /**
     * 指定圆角类型
     */
    public static final int TOP_CORNERS = 1;    //上面两个角
    public static final int BOTTOM_CORNERS = 2; //下面两个角
    public static final int ALL_CORNERS = 3;    //四个角
    /**
     * createCornerDrawable has no case for this value, so like any unknown type it yields a
     * rectangle with square corners.
     */
    public static final int OTHER_CORNERS = 4;

    /**
     * shape takes a GradientDrawable shape constant, and radius applies to all four corners.
     */
    public static GradientDrawable createShape(int shape, int solidColor, int radius,
                                               int strokeWidth
            , int strokeColor) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(shape);
        shapeDrawable.setStroke(strokeWidth, strokeColor);
        shapeDrawable.setCornerRadius(radius);
        shapeDrawable.setColor(solidColor);
        return shapeDrawable;
    }

    /**
     * 创建带按下状态的选择器
     */
    public static StateListDrawable createPressedSelector(GradientDrawable normalBg,
                                                          GradientDrawable pressedBg) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must be added before the empty state set, because a StateListDrawable
        // uses the first matching entry and the empty set matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        stateListDrawable.addState(new int[]{}, normalBg);
        return stateListDrawable;
    }

    public static StateListDrawable createSelector(int solidColor, int pressedSolidColor,
                                                   int radius, int strokeWidth, int strokeColor, boolean hasPressedColor, int shape) {
        GradientDrawable normalDrawable = createShape(shape, solidColor, radius, strokeWidth,
                strokeColor);
        if (hasPressedColor) {
            GradientDrawable pressedDrawable = createShape(shape, pressedSolidColor, radius,
                    strokeWidth, strokeColor);
            return createPressedSelector(normalDrawable, pressedDrawable);
        } else {
            return createStateDrawable(normalDrawable);
        }
    }

    public static StateListDrawable createStateDrawable(GradientDrawable normalBg) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, normalBg);
        return stateListDrawable;
    }

    /**
     * 绘制圆角矩形
     *
     * @param type  圆角类型
     * @param color 绘制的颜色
     * @param r     圆角的弧度
     */
    public static GradientDrawable createCornerDrawable(int type, int color, int r) {
        GradientDrawable drawable = new GradientDrawable();
        switch (type) {
            case BOTTOM_CORNERS:
                // Radii come as x/y pairs clockwise from top-left, so the last four values round
                // bottom-right and bottom-left; for example, r=8 gives {0,0,0,0,8,8,8,8}.
                drawable.setCornerRadii(new float[]{0F, 0.0F, 0.0F, 0.0F, r, r, r, r});
                break;
            case TOP_CORNERS:
                drawable.setCornerRadii(new float[]{r, r, r, r, 0F, 0.0F, 0.0F, 0.0F});
                break;
            case ALL_CORNERS:
                drawable.setCornerRadius(r);
                break;
        }
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }
}
