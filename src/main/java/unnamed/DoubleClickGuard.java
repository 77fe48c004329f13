package unnamed;

import android.util.Log;

/**
 * Simple guard to reject repeated clicks that happen too quickly.
 */
public class DoubleClickGuard {
    /**
     * A click counts as repeated only for the same id within delta ms of the last accepted click.
     * lastClickTime of 0 means no click has been accepted yet.
     */
    public static int lastClickId = -1;
    /** Default delta (ms) considered to be a rapid double click. */
    public static long intervalMillis = 1000;
    public static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, intervalMillis);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, intervalMillis);
    }

    public static boolean isFastDoubleClick(int viewId, long delta) {
        boolean result;
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;

        if (lastClickId == viewId && lastClickTime > 0 && interval < delta) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            result = true;
        } else {
            result = false;
            // Only accepted clicks restart the window, so rejected taps never extend it.
            lastClickId = viewId;
            lastClickTime = time;
        }
        return result;
    }
}
