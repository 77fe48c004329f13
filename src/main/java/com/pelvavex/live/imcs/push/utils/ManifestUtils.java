/*
 * Reads single values from the application's manifest meta-data.
 */
package com.pelvavex.live.imcs.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtils {

    /**
     * The application's meta-data value under name, as a string; null when absent.
     */
    public static String getMetaValue(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(name)) {
                return null;
            }
            Object value = info.metaData.get(name);
            // Meta-data may be stored as a number or boolean, so the value is turned into its
            // string form; an integer 123 comes back as "123".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives null, the same as a missing key.
            return null;
        }
    }
}
