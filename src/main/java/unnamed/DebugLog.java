/*
 * One static flag, false until set, gates both the debug and the error path, and error only
 * forwards to e, so both obey the same switch.
 */
package unnamed;

import android.util.Log;

/**
 * Logcat output that is written only after setLogEnabled(true) (the debug switch).
 */
public class DebugLog {
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (logEnabled) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
