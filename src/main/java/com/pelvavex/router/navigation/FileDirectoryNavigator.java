/*
 * Opens the file-directory screen and hands it filepath unchanged as a string extra. A null path
 * arrives as a null extra.
 */
package com.pelvavex.router.navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class FileDirectoryNavigator {
    public static void openFileDirectory(String filepath) {
        ARouter.getInstance()
                .build(RouterPaths.fileDirectoryActivityPath)
                .withString("filepath", filepath)
                .navigation();
    }
}
