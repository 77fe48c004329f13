/*
 * Converts dp to px and reads the screen width from display metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px with the display's density, and the screen width in px.
 */
public class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    /**
     * Uses Resources.getSystem(), the system's display metrics rather than a context's.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
