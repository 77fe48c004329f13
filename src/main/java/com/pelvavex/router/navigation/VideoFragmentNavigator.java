/*
 * Returns a fragment that ARouter builds for the video route, with isFullScreen as a boolean
 * extra. For a fragment route, ARouter hands the extras to the fragment as its arguments instead
 * of starting a screen.
 */
package com.pelvavex.router.navigation;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class VideoFragmentNavigator {

    public static Fragment getVideoFragment(boolean isFullScreen) {
        return (Fragment) ARouter.getInstance()
                .build(RouterPaths.videoFragmentPath)
                .withBoolean("isFullScreen", isFullScreen)
                .navigation();
    }
}
