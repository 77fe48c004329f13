/*
 * Static Android helpers for a context: short toasts, active-network checks, screen metrics and
 * dp-to-pixel conversion, the ringer mode, a double-tap guard, the clipboard, starting activities
 * and a foreground check. Most methods are thin aliases that call one core method, so a behaviour
 * change made there reaches every alias. The only shared state is lastClickTime, which every
 * isFastClick call reads and then overwrites.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.util.List;

/**
 * App helpers: toasts, network state, screen size and dp conversion, double-click guard,
 * clipboard and activity start.
 */
public class AppUtils3 {

    /**
     * Window in milliseconds within which a second call to isFastClick counts as a repeat tap.
     */
    public static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Time of the previous isFastClick call, shared by every caller in the process; it starts at
     * 0, so the first call is never reported as fast.
     */
    public static long lastClickTime;

    public static void showToast(Context context, CharSequence text) {
        // A null context and null or empty text are ignored, so callers can pass unchecked values.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The application context is used so the toast does not hold on to an activity that may
        // close while the toast is showing.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToastText(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showToastMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives null when there is no connectivity service or no active network; callers treat
        // null as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when the active network is mobile data (metered), or when there is no network. */
    public static boolean isNetLimited(Context context) {
        // Having no network counts as limited too, so callers that skip heavy downloads on mobile
        // data also skip them when offline.
        return !isNetworkAvailable(context) || isMobileNetwork(context);
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only a connected network of type TYPE_MOBILE counts; Wi-Fi or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** True when the ringer is silent or vibrate only. */
    public static boolean isSilentMode(Context context) {
        android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getRingerMode() != android.media.AudioManager.RINGER_MODE_NORMAL;
    }

    /** True when called again within FAST_CLICK_INTERVAL ms of the last call. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The time is stored even when the call counts as fast, so the window restarts on every
        // tap: calls at 1000, 1300 and 1700 ms are each under 500 ms apart, and the second and
        // third both report fast.
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Starts cls with the bundle; finishes the calling activity when finish is set. */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // An Intent started from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK,
        // because there is no current task to place the activity in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The caller is only finished when it is an activity; with any other context the finish
        // flag has no effect.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** True when this app's process is in the foreground. */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service or a null process list both give false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process is matched by the package name, so only the app's main process is
            // checked; the method returns on the first match.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isBackgroundRunning(Context context) {
        return !isForeground(context);
    }
}
