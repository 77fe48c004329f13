/*
 * Forwards messages to android.util.Log at debug, error, info, verbose and warn levels, but only
 * while the shared enabled flag is true. The String pair takes an explicit tag, while the Object
 * overloads call toString on the message and log under the shared TAG. Because of that, a null
 * message in those overloads throws before the flag is checked.
 */
package unnamed;

import android.util.Log;

import com.lzf.easyfloat.EasyFloat;

import org.jetbrains.annotations.NotNull;

/**
 * 单独的Log文件
 */
public final class EasyFloatLogger {
    public static final EasyFloatLogger INSTANCE = new EasyFloatLogger();

    /**
     * Read once from the EasyFloat debug setting when the class initializes; later changes to that
     * setting are not seen unless this field is reassigned.
     */
    public static boolean enabled = EasyFloat.Companion.isDebug();

    public static String TAG = "EasyFloat--->";

    public final void logDebug(@NotNull String tag, @NotNull String msg) {
        if (this.enabled) {
            Log.d(tag, msg);
        }

    }

    public final void logError(@NotNull String tag, @NotNull String msg) {
        if (this.enabled) {
            Log.e(tag, msg);
        }

    }

    public final void logInfo(@NotNull String tag, @NotNull String msg) {
        if (this.enabled) {
            Log.i(tag, msg);
        }

    }

    public final void logVerbose(@NotNull String tag, @NotNull String msg) {
        if (this.enabled) {
            Log.v(tag, msg);
        }

    }

    public final void logWarn(@NotNull String tag, @NotNull String msg) {
        if (this.enabled) {
            Log.w(tag, msg);
        }

    }

    public final void logDebug(@NotNull Object msg) {
        this.logDebug(TAG, msg.toString());
    }

    public final void logError(@NotNull Object msg) {
        this.logError(TAG, msg.toString());
    }

    public final void logInfo(@NotNull Object msg) {
        this.logInfo(TAG, msg.toString());
    }

    public final void logVerbose(@NotNull Object msg) {
        this.logVerbose(TAG, msg.toString());
    }

    public final void logWarn(@NotNull Object msg) {
        this.logWarn(TAG, msg.toString());
    }

}
