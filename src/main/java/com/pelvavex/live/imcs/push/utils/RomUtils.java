/*
 * Each check is a substring test of the lower-cased manufacturer name against a few brand names.
 */
package com.pelvavex.live.imcs.push.utils;

import android.os.Build;

/**
 * Which vendor ROM the device runs, read from the build's manufacturer.
 */
public class RomUtils {

    private static boolean is(String... names) {
        // A null manufacturer counts as empty and matches nothing; "HUAWEI" becomes "huawei" and
        // makes isEmui true.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmui() {
        return is("huawei", "honor");
    }

    public static boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }
}
