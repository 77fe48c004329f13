/*
 * Opens course details for a course id in three ways that differ in the "from" extra: "others",
 * "integral" or "loadmore". Only the integral variant adds iconNum, and it is sent as a string.
 * The receiving screen can tell the three callers apart only by that "from" value, so a new entry
 * point needs its own tag there.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class CourseDetailsNavigator {

    public static void openCourseDetails(String course_id){
        ARouter.getInstance()
                .build(RouterPaths.courseDetailsPath)
                .withString("courseid", course_id)
                .withString("from", "others")
                .navigation();
    }

    public static void openCourseDetailsWithIconNum(String course_id, String iconNum){
        ARouter.getInstance()
                .build(RouterPaths.courseDetailsPath)
                .withString("courseid", course_id)
                .withString("from", "integral")
                .withString("iconNum", iconNum)
                .navigation();
    }

    public static void openCourseDetailsLoadMore(String course_id){
        ARouter.getInstance()
                .build(RouterPaths.courseDetailsPath)
                .withString("courseid", course_id)
                .withString("from", "loadmore")
                .navigation();
    }
}
