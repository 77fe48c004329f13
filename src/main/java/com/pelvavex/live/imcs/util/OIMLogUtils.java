package com.pelvavex.live.imcs.util;

import android.util.Log;

/**
 * SDK log: d and e print only while logging is on (test environment); ee always prints.
 */
public class OIMLogUtils {
    public static boolean sLogEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sLogEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
