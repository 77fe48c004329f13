/*
 * Converts between dp, sp and pixels, rounding to the nearest pixel by adding 0.5 before the int
 * cast. Several methods are aliases of one conversion, and the class also passes toasts on to
 * ToastUtils5.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / sp / px conversions (rounded to whole pixels) and the screen width. Without a context the
 * system display metrics are used.
 */
public class DensityUtil {

    /** For the Java callers written against the Kotlin companion. */
    public static final DensityUtil Companion = new DensityUtil();

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28. Negative inputs
        // round toward zero instead, because the cast truncates.
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // This is the inverse of dp2px: 28 px at density 2.75 is 10.18, and adding 0.5 then
        // casting gives 10.
        return (int) (px / density() + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so sp values grow with it while dp
        // values do not.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static void showToast(Context context, String text) {
        ToastUtils5.show(context, text);
    }
}
