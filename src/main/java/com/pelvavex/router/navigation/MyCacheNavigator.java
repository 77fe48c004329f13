/*
 * Opens the user's cache screen, with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class MyCacheNavigator {

    public static void openMyCache() {
        ARouter.getInstance()
                .build(RouterPaths.myCacheActivityPath)
                .navigation();
    }
}
