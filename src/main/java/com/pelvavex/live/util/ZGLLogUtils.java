/*
 * Logs errors to logcat. eas also queues the line in the ZGLLogManager buffer, which reaches disk
 * only when writeLog runs.
 */
package com.pelvavex.live.util;

import android.util.Log;

/**
 * 日志：e 只打到 logcat；eas 同时记入本地日志（ZGLLogManager）
 */
public class ZGLLogUtils {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void eas(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        ZGLLogManager.getInstance().append(tag, msg);
    }
}
