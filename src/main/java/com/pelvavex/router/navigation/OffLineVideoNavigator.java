/*
 * Opens the offline video player with DownEntityN, title and videoId as string extras. They are
 * passed unchanged, so a null argument arrives as a null extra.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class OffLineVideoNavigator {
    public static void openOffLineVideo(String DownEntityN, String title, String videoId) {
        ARouter.getInstance()
                .build(RouterPaths.offLineVideoPath)
                .withString("DownEntityN", DownEntityN)
                .withString("title", title)
                .withString("videoId", videoId)
                .navigation();
    }
}
