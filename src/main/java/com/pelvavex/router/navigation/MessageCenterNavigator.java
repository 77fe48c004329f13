/*
 * Opens the message center route, with no extras and no caller context.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class MessageCenterNavigator {
    public static void openMessageCenter(){
        ARouter.getInstance()
                .build(RouterPaths.messageCenterPath)
                .navigation();
    }
}
