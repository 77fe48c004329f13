/*
 * Opens the route that asks about using 4G, with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class Allow4GNavigator {
    public static void openAllow4G() {
        ARouter.getInstance()
                .build(RouterPaths.allow4GActivityPath)
                .navigation();
    }
}
