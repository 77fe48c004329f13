// Stand-in for OPPO/HeyTap push (com.heytap.msp.push), not served by any registry: only the members this app calls.
// There is no HeyTap push service here: push is not supported and registering fails.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(-1, "push service not available");
    }

    public static void requestNotificationPermission() {
    }

    public static void unRegister() {
    }
}
