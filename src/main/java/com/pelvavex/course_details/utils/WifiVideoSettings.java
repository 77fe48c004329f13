/*
 * Keeps one boolean flag in SharedPreferences through SPStaticUtils under a fixed key, and reads
 * false when the flag was never set.
 */
package com.pelvavex.course_details.utils;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 是否允许播放视频
 */
public class WifiVideoSettings {
    public static void setWifiVideoEnabled(Boolean enabled) {
        SPStaticUtils.put("wifiVideoStatusSDK", enabled);
    }

    public static boolean isWifiVideoEnabled() {
        return SPStaticUtils.getBoolean("wifiVideoStatusSDK", false);
    }
}
