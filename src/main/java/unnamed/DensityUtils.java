/*
 * Converts dp and sp sizes to pixels from display metrics, taken either from the system resources
 * or from a given context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
    public static int dpToPx(int dp) {
        // Truncates instead of rounding: at density 2.75, 1 dp gives 2 px here but 3 px from
        // dp2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sp results grow with the system font
        // setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float toPxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
