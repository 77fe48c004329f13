package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeDrawableUtils {

    /**
     * A rounded background. Type 0 fills with normalColor; any other type is a left-to-right
     * gradient from startColor to normalColor. With pressState the pressed state uses pressColor
     * (and pressStartColor for a gradient). A stroke is drawn when strokeWidth is above 0.
     */
    public static Drawable create(int normalColor, int pressColor, int startColor, int pressStartColor, int radius, int strokeWidth, int strokeColor, boolean pressState, int type) {
        GradientDrawable normal = shape(normalColor, startColor, radius, strokeWidth, strokeColor, type);
        if (!pressState) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressColor, pressStartColor, radius, strokeWidth, strokeColor, type));
        states.addState(new int[]{}, normal);
        return states;
    }

    public static GradientDrawable shape(int color, int startColor, int radius, int strokeWidth, int strokeColor, int type) {
        GradientDrawable drawable;
        if (type == 0) {
            drawable = new GradientDrawable();
            drawable.setColor(color);
        } else {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, color});
        }
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
