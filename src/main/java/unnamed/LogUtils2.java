package unnamed;

import android.util.Log;

/**
 * Debug logging to logcat under the tag "LogUtils" (or the caller's tag).
 */
public class LogUtils2 {

    private static final String TAG = "LogUtils";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void logError(String msg) {
        e(TAG, msg);
    }

    public static void logText(String tag, String msg) {
        log(tag, msg);
    }

    /** Logs a JSON text indented, or as it is when it does not parse. */
    public static void logJson(String tag, String json) {
        String text = json;
        try {
            text = json.startsWith("[") ? new org.json.JSONArray(json).toString(2) : new org.json.JSONObject(json).toString(2);
        } catch (org.json.JSONException e) {
            // not JSON after all: log the text itself
        }
        log(tag, text);
    }
}
