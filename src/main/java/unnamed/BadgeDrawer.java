/*
 * Sets solid-colour backgrounds on badge views: a circle, a square, a square with 3 dp corners, or
 * a rectangle with a corner radius given in dp. Each method builds a new GradientDrawable and
 * replaces the view's background.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Backgrounds of a badge view: a filled circle, square, square with small rounded corners, or a
 * rectangle with the given corner radius in dp.
 */
public class BadgeDrawer {

    public static void setCircleBackground(View view, int color) {
        // A new drawable is made on every call, so views never share one drawable whose colour
        // another call could change.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void setSquareBackground(View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void setRoundSquareBackground(View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The 3 dp radius is converted with the view's own context, so it scales with screen
        // density.
        drawable.setCornerRadius(DensityUtil.dip2px(view.getContext(), 3));
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void setRoundRectBackground(Context context, View view, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is converted with the context that is passed in rather than the view's, e.g.
        // 8 dp at density 3 gives 24 px.
        drawable.setCornerRadius(DensityUtil.dip2px(context, radiusDp));
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
