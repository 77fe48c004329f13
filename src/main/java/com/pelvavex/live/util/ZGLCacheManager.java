/*
 * Holds one process-wide manager bound to the application context, created lazily with
 * double-checked locking on the volatile INSTANCE.
 */
package com.pelvavex.live.util;

import android.content.Context;

public class ZGLCacheManager {
    public Context mContext;
    public static volatile ZGLCacheManager INSTANCE;

    public ZGLCacheManager(Context context) {
        // Keeping the application context means the singleton never holds the caller's Activity.
        this.mContext = context.getApplicationContext();
    }

    public static ZGLCacheManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ZGLCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLCacheManager(context);

                }
            }
        }
        return INSTANCE;
    }


}
