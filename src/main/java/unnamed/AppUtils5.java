/*
 * Static Android helpers with no shared state. They read the screen size in pixels from the
 * default display and convert between dp and px, rounding to the nearest integer. They split path
 * or URL strings around the last '/' or '.', and format millisecond durations as mm:ss or
 * hh:mm:ss.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils5 {
    public static boolean hasActivityFor(Context context, Intent intent) {
        // True when at least one activity resolves under MATCH_DEFAULT_ONLY, so only activities
        // accepting the intent as a default match count.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static String getFileExtension(String path) {
        String extension = "";
        if (path.contains(".")) {
            int i = path.lastIndexOf(".");
            // Takes the text after the last dot, so "a.tar.gz" gives "gz" and "name." gives "".
            extension = path.substring(i + 1);
        }
        return extension;
    }

    public static String getParentPath(String url) {
        // Keeps the trailing slash; with no slash, lastIndexOf is -1 and the result is "".
        return url.substring(0, url.lastIndexOf("/") + 1);
    }

    public static String getParentPathNoSlash(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // For "a/b/c", i is 3 and the result is "a/b", without the trailing slash that
        // getParentPath keeps.
        int i = path.lastIndexOf("/");
        // Paths without a slash are returned unchanged
        return i >= 0 && path.length() > i ? path.substring(0, path.lastIndexOf("/")) : path;
    }


    public static String formatDuration(long millis) {
        // Hours are taken modulo one day, so 24 hours or more wraps around. For example, 3,725,000
        // ms gives 1 h, 2 min, 5 s and "01:02:05", while 125,000 ms gives "02:05".
        long hours = millis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minutes = millis % (1000 * 60 * 60) / (1000 * 60);
        long seconds = millis % (1000 * 60) / (1000);
        String hoursStr = (hours < 10 ? "0" + hours : hours + "");
        String minutesStr = (minutes < 10 ? "0" + minutes : minutes + "");
        String secondsStr = (seconds < 10 ? "0" + seconds : seconds + "");
        if (hours != 0) {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        } else {
            return minutesStr + ":" + secondsStr;
        }
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, plus 0.5 makes 28.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        float densit = context.getResources().getDisplayMetrics().density;
        return (int) (px / densit + 0.5f);
    }

    public static String getFileName(String url) {
        // Without a slash, lastIndexOf is -1 and the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String getFileNameWithoutExtension(String url) {
        try {
            // "a/b/file.mp3" gives "file". With no dot the end index is -1, and a dot only before
            // the last slash puts begin past end; both throw and fall through to "".
            return url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
