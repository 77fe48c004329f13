/*
 * Opens the replay route in the PLAYBACK group, putting the caller's string under
 * replayBackBeanKey. This is a different route from the one in the wx_app group that
 * LiveRoomReplayNavigator opens.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class ReplayBackNavigator {
    public static final String replayBackBeanKey = "ReplayBackTransmitBean";

    public static void openReplayBack(String jsonString) {

        ARouter.getInstance()
                .build(RouterPaths.liveRoomReplayBackPath)
                .withString(replayBackBeanKey, jsonString)
                .navigation();

    }
}
