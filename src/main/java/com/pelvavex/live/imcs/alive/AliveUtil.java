package com.pelvavex.live.imcs.alive;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Keeps the IM connection's process alive with the foreground DaemonService.
 */
public class AliveUtil {

    public static void showNoti(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DaemonService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            // not allowed from the background on this system
        }
    }
}
