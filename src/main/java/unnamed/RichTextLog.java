/*
 * Logs under the RichText tag, with method and message joined by the separator. Errors are always
 * logged, while stack traces and info messages appear only when RichTextBuilder.debug is set.
 */
package unnamed;

import android.util.Log;

public class RichTextLog {
    public static final String TAG = "RichText";
    public static final String SEPARATOR = " --> ";

    public static void printStackTrace(Throwable t) {
        if (RichTextBuilder.debug) {
            t.printStackTrace();
        }

    }

    public static void logErrorWithCause(String method, String msg, Throwable t) {
        // The literals match TAG and SEPARATOR, so ("load", "failed") logs "load --> failed" with
        // the throwable attached.
        Log.e("RichText", method + " --> " + msg, t);
    }

    public static void logError(String method, String msg) {
        Log.e("RichText", method + " --> " + msg);
    }


    public static void logInfo(String method, String msg) {
        if (RichTextBuilder.debug) {
            Log.i("RichText", method + " --> " + msg);
        }

    }

    public static void logInfoWithCause(String method, String msg, Throwable t) {
        if (RichTextBuilder.debug) {
            Log.i("RichText", method + " --> " + msg, t);
        }

    }
}
