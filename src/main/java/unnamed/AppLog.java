/*
 * Static logging helpers over android.util.Log that drop null or empty messages and obey one
 * global on/off switch shared by all callers. The Default variants log under the fixed tag, and
 * printLong splits long text into several debug lines.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class AppLog {
    public static final String TAG = "LogUtils";
    public static boolean enabled = true;

    /**
     * Construction always throws, so the class is used only through its static members.
     */
    public AppLog() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void printLong(String tag, String info) {
        if (enabled) {
            if (!TextUtils.isEmpty(info)) {
                int i = 0;
                // Text is cut into pieces of at most 3500 characters, and each piece is trimmed
                // again. For example, 8000 characters after trimming are logged as 0–3500,
                // 3500–7000 and 7000–8000.
                int max_str_length = 3500;
                info = info.trim();
                while (i < info.length()) {
                    int end = (i + max_str_length) < info.length() ? (i + max_str_length) : info.length();
                    Log.d(tag, info.substring(i, end).trim());
                    i = end;
                }
            }
        }
    }

    public static void warn(String tag, String info) {
        if (enabled && !TextUtils.isEmpty(info))
            Log.w(tag, info);
    }

    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;
    }

    public static void debug(String tag, String info) {
        if (enabled && !TextUtils.isEmpty(info))
            Log.d(tag, info);
    }

    public static void warnDefault(String info) {
        warn(TAG, info);
    }

    public static void debugDefault(String info) {
        debug(TAG, info);
    }

    public static void printLongDefault(String info) {
        printLong(TAG, info);
    }
}
