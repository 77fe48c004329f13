/*
 * Opens the offline cache screen through ARouter, with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class OfflineCacheNavigator {

    public static void openOfflineCache() {
        ARouter.getInstance()
                .build(RouterPaths.offlineCacheActivityPath)
                .navigation();
    }
}
