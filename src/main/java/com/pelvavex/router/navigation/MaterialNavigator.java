/*
 * Opens the course material screen with five string extras taken straight from the arguments.
 * price is sent as text, and key spellings such as "course_id" must match what the target reads.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class MaterialNavigator {

    public static void openMaterial(String courseSample, String course_id, String title, String price, String image) {
        ARouter.getInstance()
                .build(RouterPaths.materialActivityPath)
                .withString("courseSample", courseSample)
                .withString("course_id", course_id)
                .withString("title", title)
                .withString("price", price)
                .withString("image", image)
                .navigation();

    }
}
