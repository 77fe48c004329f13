// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members this app calls, on OkHttp 4.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
