/*
 * Returns the external cache directory path when shared storage is mounted, otherwise the internal
 * cache path, and reports a fixed SDK version string.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.os.Environment;

public class SystemUtils {

    public static String getCachePath(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getSdkVersion() {
        return "4.14.1";
    }
}
