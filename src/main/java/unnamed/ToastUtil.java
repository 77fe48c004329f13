/*
 * Static helpers that send toasts on to ToastUtils5 and read string resources and screen metrics
 * from the given context.
 */
package unnamed;

import android.content.Context;

/**
 * Short toasts (see ToastUtils5) and the sizes the same screens need. Kotlin-style INSTANCE for
 * the Java callers that go through it.
 */
public class ToastUtil {

    /**
     * Every method is static, so this instance has no state and only gives callers an object to
     * call through.
     */
    public static final ToastUtil INSTANCE = new ToastUtil();

    public static void show(CharSequence text) {
        ToastUtils5.show(text);
    }

    public static void show(Context context, CharSequence text) {
        ToastUtils5.show(context, text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils5.show(text);
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtils5.show(context, text);
    }

    /**
     * Reads the resource through the caller's context, so the result follows that context's locale
     * and configuration.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * The width in pixels of the display metrics the context's resources report.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
