// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), not served by any registry: only the members this app calls.
// There is no Xiaomi push service here: nothing is registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
