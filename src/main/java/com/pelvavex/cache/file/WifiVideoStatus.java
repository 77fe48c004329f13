/*
 * Stores and reads the cache-video-over-WiFi switch under one preferences key; it reads as off
 * until set.
 */
package com.pelvavex.cache.file;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * WIFI 下缓存视频的开关
 */
public class WifiVideoStatus {

    public static void setWifiVideoStatus(Boolean status) {
        SPStaticUtils.put("wifiVideoStatusSDK", status);
    }

    public static boolean getWifiVideoStatus() {
       return SPStaticUtils.getBoolean("wifiVideoStatusSDK", false);
    }
}
