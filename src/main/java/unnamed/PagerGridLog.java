package unnamed;

import android.util.Log;

/**
 * Simple logging wrapper for internal use, also holding a few global settings.
 */
public class PagerGridLog {
    public static final String TAG = "PagerGrid";
    public static boolean debug = false;
    public static int maxItems = 1000;
    public static float frameRate = 60.f;

    /**
     * 设置是否开启日志开关，默认为false
     * @param enabled  the bool enabled to switch
     */
    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /**
     * 获取设置的刷新率，默认为60
     * @return  the stored frame rate
    */
    public static float getFrameRate() {
        return frameRate;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * @return maxItems, 1000 by default
     */
    public static int getMaxItems() {
        return maxItems;
    }

    public static void logInfo(String msg) {
        if (!isDebug()) {
            return;
        }
        Log.i(TAG, msg);
    }


    public static void setMaxItems(int maxItems) {
        PagerGridLog.maxItems = maxItems;
    }

    public static void setFrameRate(float frameRate) {
        PagerGridLog.frameRate = frameRate;
    }

    public static void logError(String msg) {
        if (!isDebug()) {
            return;
        }
        Log.e(TAG, msg);
    }
}
