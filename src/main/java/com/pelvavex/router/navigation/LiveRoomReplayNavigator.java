/*
 * Opens the main app's replay screen, sending cid as "peer" and realKey as "groupName". A null or
 * empty value becomes "", so both extras are always present.
 */
package com.pelvavex.router.navigation;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class LiveRoomReplayNavigator {
    public static void openLiveRoomReplayBack(String cid, String realKey) {
        ARouter.getInstance()
                .build(RouterPaths.wxAppLiveRoomReplayBackPath)
                .withString("peer", TextUtils.isEmpty(cid) ? "" : cid)
                .withString("groupName", TextUtils.isEmpty(realKey) ? "" : realKey)
                .navigation();
    }
}
