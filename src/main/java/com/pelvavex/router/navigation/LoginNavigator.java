/*
 * Opens the main app's login route, starting it from the given context rather than ARouter's
 * default one.
 */
package com.pelvavex.router.navigation;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class LoginNavigator {

    public static void openLogin(Context context){
        ARouter.getInstance()
                .build(RouterPaths.wxAppLoginPath)
                .navigation(context);
    }
}
