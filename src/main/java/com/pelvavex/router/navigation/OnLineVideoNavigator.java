/*
 * Opens the online video player with courseId, lessonId, inPack and realKey as separate string
 * extras. These names match string fields of ReplayBackTransmitBean, but here they are not wrapped
 * in a single string.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class OnLineVideoNavigator {
    public static void openOnLineVideo(String courseId, String lessonId, String inPack, String realKey) {
        ARouter.getInstance()
                .build(RouterPaths.onLineVideoPath)
                .withString("courseId", courseId)
                .withString("lessonId", lessonId)
                .withString("inPack", inPack)
                .withString("realKey", realKey)
                .navigation();
    }
}
