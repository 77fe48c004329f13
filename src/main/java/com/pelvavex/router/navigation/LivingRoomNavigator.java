/*
 * Opens the live room's main route with a string the caller has already built, stored under
 * livingRoomBeanKey. The target must read the extra under that same key.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class LivingRoomNavigator {

    public static final String livingRoomBeanKey = "LivingRoomTransmitBean";

    public static void openLivingRoom(String jsonString) {
        ARouter.getInstance()
                .build(RouterPaths.livingRoomMainPath)
                .withString(livingRoomBeanKey, jsonString)
                .navigation();
    }
}
