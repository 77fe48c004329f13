/*
 * Static logging front end: each level (debug, error, info, verbose, warn, wtf) has its own
 * switch, builds a tag from the calling class, method and line, and sends the message either to a
 * LogDelegate set in logger or, when logger is null, to android.util.Log. Every public method
 * follows the same steps: return early if the level is off, compute the tag, read logger once into
 * a local, then pick the sink.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

public class SmartHttpLog {

    /**
     * Prefix placed before every tag; set it to null or empty to drop both the prefix and its
     * colon.
     */
    public static String logTag = "SmartHttp_";

    /**
     * Each enable flag silences one level, skipping even the stack walk that builds the tag.
     */
    public static boolean enableDebug = true;

    public static boolean enableError = true;

    public static boolean enableInfo = true;

    public static boolean enableVerbose = true;

    public static boolean enableWarn = true;

    public static boolean enableWtf = true;

    @SuppressLint("DefaultLocale")
    public static String formatLocation(StackTraceElement caller) {
        String queue = caller.getClassName();
        int lastPoint = queue.lastIndexOf(".");
        return (!TextUtils.isEmpty(logTag) ? (logTag + ":") : "") + String.format("%s.%s(L:%d)", queue.substring(lastPoint + 1), caller.getMethodName(), caller.getLineNumber());
    }

    public static void error(String msg) {
        if (!enableError) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        // Reading logger once into a local means the null check and the call see the same delegate
        // even if another thread changes the field.
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.error(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void info(String msg) {
        if (!enableInfo) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.info(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String msg) {
        if (!enableVerbose) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.verbose(tag, msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public static void warn(String msg) {
        if (!enableWarn) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.warn(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void wtf(String msg) {
        if (!enableWtf) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.wtf(tag, msg);
        } else {
            Log.wtf(tag, msg);
        }
    }

    public static void debug(String msg) {
        if (!enableDebug) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.debug(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    /**
     * Overloads taking a Throwable forward it unchanged to the same-level sink.
     */
    public static void error(String msg, Throwable t) {
        if (!enableError) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.error(tag, msg, t);
        } else {
            Log.e(tag, msg, t);
        }
    }

    public static void info(String msg, Throwable t) {
        if (!enableInfo) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.info(tag, msg, t);
        } else {
            Log.i(tag, msg, t);
        }
    }

    public static void verbose(String msg, Throwable t) {
        if (!enableVerbose) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.verbose(tag, msg, t);
        } else {
            Log.v(tag, msg, t);
        }
    }

    public static void warn(String msg, Throwable t) {
        if (!enableWarn) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.warn(tag, msg, t);
        } else {
            Log.w(tag, msg, t);
        }
    }

    public static void wtf(String msg, Throwable t) {
        if (!enableWtf) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.wtf(tag, msg, t);
        } else {
            Log.wtf(tag, msg, t);
        }
    }

    // 调用栈中第 4 层为外部调用者
    public static StackTraceElement getCallerElement() {
        // The fixed depth holds only when this is called directly from one of the public log
        // methods here; calling it through one more helper would shift the reported frame away
        // from the real caller.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void debug(String msg, Throwable t) {
        if (!enableDebug) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.debug(tag, msg, t);
        } else {
            Log.d(tag, msg, t);
        }
    }

    /**
     * The Throwable-only wtf and warn map to the delegate's (tag, Throwable) methods; the other
     * levels have no such form.
     */
    public static void wtf(Throwable t) {
        if (!enableWtf) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.wtf(tag, t);
        } else {
            Log.wtf(tag, t);
        }
    }

    /**
     * The message passed on is e.getMessage(), which is null for exceptions created without one.
     */
    public static void error(Exception e) {
        if (!enableError) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.error(tag, e.getMessage(), e);
        } else {
            Log.e(tag, e.getMessage(), e);
        }
    }

    public static void warn(Throwable t) {
        if (!enableWarn) {
            return;
        }
        String tag = formatLocation(getCallerElement());
        LogDelegate delegate = logger;
        if (delegate != null) {
            delegate.warn(tag, t);
        } else {
            Log.w(tag, t);
        }
    }

    /**
     * Null by default, so output goes to android.util.Log until a delegate is assigned.
     */
    public static LogDelegate logger;

    /**
     * An implementation receives the already built tag and must provide every overload, since each
     * public method here calls the matching one.
     */
    public interface LogDelegate {
        void debug(String tag, String msg);
        void error(String tag, String msg);
        void info(String tag, String msg);
        void verbose(String tag, String msg);
        void warn(String tag, String msg);
        void wtf(String tag, String msg);

        void wtf(String tag, Throwable t);
        void warn(String tag, Throwable t);

        void debug(String tag, String msg, Throwable e);
        void error(String tag, String msg, Throwable e);
        void info(String tag, String msg, Throwable e);
        void verbose(String tag, String msg, Throwable e);
        void warn(String tag, String msg, Throwable e);
        void wtf(String tag, String msg, Throwable e);

    }
}
