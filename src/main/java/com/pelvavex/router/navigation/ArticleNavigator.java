/*
 * Opens the article screen with the lesson id and course id as string extras. The keys "lessonid"
 * and "couserid" must match what the target reads.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class ArticleNavigator {
    public static void openArticle(String lessonid, String couseid) {
        ARouter.getInstance()
                .build(RouterPaths.wenzhangPath)
                .withString("lessonid", lessonid)
                .withString("couserid", couseid)
                .navigation();
    }
}
