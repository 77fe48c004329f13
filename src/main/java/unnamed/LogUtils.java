/*
 * Static logcat helpers whose default tag is tiku. print writes at info level, while debug and log
 * write at debug level. A null message is logged as the text "null".
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "tiku";

    public static void print(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
