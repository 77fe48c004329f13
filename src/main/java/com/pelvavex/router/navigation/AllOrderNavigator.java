/*
 * Opens the all-orders route through ARouter with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class AllOrderNavigator {

    public static void openAllOrders() {
        ARouter.getInstance()
                .build(RouterPaths.allOrderPath)
                .navigation();
    }
}
