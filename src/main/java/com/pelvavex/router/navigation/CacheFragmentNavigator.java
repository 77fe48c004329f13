/*
 * Has ARouter build the cache fragment and casts the result to Fragment. Nothing is started, and a
 * route that is not found yields null.
 */
package com.pelvavex.router.navigation;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class CacheFragmentNavigator {

    public static Fragment getCacheFragment() {
        return (Fragment) ARouter.getInstance()
                .build(RouterPaths.cacheFragmentPath)
                .navigation();
    }
}
