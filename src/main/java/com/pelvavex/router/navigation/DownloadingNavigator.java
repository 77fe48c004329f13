/*
 * Opens the screen listing current downloads, with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class DownloadingNavigator {
    public static void openDownloading() {
        ARouter.getInstance()
                .build(RouterPaths.downloadingActivityPath)
                .navigation();
    }
}
