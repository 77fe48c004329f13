/*
 * Reads single theme attribute values through Context.obtainStyledAttributes and builds color
 * state lists, turning exceptions inside each lookup into a printed stack trace plus a default.
 * Each getter requests a one-entry attribute array, reads index 0 with a zero, false or null
 * default, and recycles the TypedArray after reading; the drawable getter falls back to a resource
 * ID when no drawable was found.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class ThemeAttrs {
    public static boolean getThemeBoolean(Context context, int attr) {
        // Stays false when the attribute is unset or the lookup throws.
        boolean value = false;
        try {
            final TypedValue typedValue = new TypedValue();
            final TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, new int[]{attr});
            value = typedArray.getBoolean(0, false);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getThemeColor(Context context, int attr) {
        // 0 is returned both for an unset attribute and on error, indistinguishable from a real
        // color value of 0.
        int color = 0;
        try {
            final TypedValue typedValue = new TypedValue();
            final TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, new int[]{attr});
            color = typedArray.getColor(0, 0);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        ColorStateList colorStateList = null;
        try {
            final TypedValue typedValue = new TypedValue();
            final TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, new int[]{attr});
            // An unset attribute gives null here, which is returned as is.
            colorStateList = typedArray.getColorStateList(0);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorStateList;
    }

    public static float getThemeFloatDimension(Context context, int attr) {
        float n = 0.0f;
        try {
            final TypedValue typedValue = new TypedValue();
            final TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, new int[]{attr});
            // getDimensionPixelSize yields whole pixels, so the returned float never carries a
            // fraction.
            n = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
            return n;
        } catch (Exception e) {
            e.printStackTrace();
            return n;
        }
    }

    public static int getThemeDimensionPixelSize(Context context, int attr) {
        // Zero is the result for an unset attribute and for any exception.
        int dimensionPixelSize = 0;
        try {
            final TypedValue typedValue = new TypedValue();
            final TypedArray typedArray = context.obtainStyledAttributes(typedValue.resourceId, new int[]{attr});
            dimensionPixelSize = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
            return dimensionPixelSize;
        } catch (Exception e) {
            e.printStackTrace();
            return dimensionPixelSize;
        }
    }

    public static Drawable getThemeDrawable(Context context, final int attr, final int fallbackResId) {
        Drawable drawable = null;
        Drawable themeDrawable = null;
        try {
            final TypedValue typedValue = new TypedValue();
            final int[] array = {attr};
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(typedValue.resourceId, array);
            // A null drawable here is handled the same way as a failed lookup below.
            final Drawable found = obtainStyledAttributes.getDrawable(0);
            obtainStyledAttributes.recycle();
            themeDrawable = found;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback applies whenever no themed drawable was obtained, including after an
        // exception.
        if (themeDrawable != null) {
            drawable = themeDrawable;
        }
        else {
            drawable = ContextCompat.getDrawable(context, fallbackResId);
        }
        return drawable;
    }

    // Two colors map to the unselected and selected states; otherwise the first color is used.
    public static ColorStateList createColorStateList(int[] array) {
        try {
            // An empty array fails at array[0] and a null array at array.length; both are caught
            // and return null. With three or more colors, the extras are ignored.
            if (array.length == 2) {
                // A negative state ID matches when the state is off, so array[0] applies
                // unselected and array[1] selected.
                final int[][] states = {{-android.R.attr.state_selected}, {android.R.attr.state_selected}};
                return new ColorStateList(states, array);
            }
            return ColorStateList.valueOf(array[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
