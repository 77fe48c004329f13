/*
 * Reads device facts: an id, the maker and model, and the screen size in pixels.
 */
package com.pelvavex.live.imcs.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class ZGLDeviceUtils {

    public static String getUniqueId(Context context) {
        // Falls back to Build.SERIAL only when the secure setting returns null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? Build.SERIAL : id;
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Width and height come from the current display metrics, which follow the current
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
