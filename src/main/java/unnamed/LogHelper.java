/*
 * Singleton debug logger for the picture editor; the one-argument form logs under the fixed tag
 * PictureEditor.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the picture editor.
 */
public final class LogHelper {

    public static final LogHelper INSTANCE = new LogHelper();

    private static final String TAG = "PictureEditor";

    private LogHelper() {
    }

    public final void log(String message) {
        log(TAG, message);
    }

    /**
     * Both forms write at debug level through Log.d.
     */
    public final void log(String tag, String message) {
        Log.d(tag, message);
    }
}
