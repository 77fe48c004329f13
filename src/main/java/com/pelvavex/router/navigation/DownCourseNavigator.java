/*
 * Opens the course download screen with name, id and isBuy as string extras. isBuy travels as
 * text, so the target must read it with a string getter, not a boolean one.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class DownCourseNavigator {
    public static void openDownCourse(String courseName,String courseId,String isBuy){
        ARouter.getInstance()
                .build(RouterPaths.downCourseActivityPath)
                .withString("courseName", courseName)
                .withString("courseId", courseId)
                .withString("isBuy", isBuy)
                .navigation();
    }
}
