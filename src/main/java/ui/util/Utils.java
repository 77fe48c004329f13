package ui.util;

import android.app.Application;
import android.content.Context;

/**
 * The running application, for code that has no context of its own.
 */
public final class Utils {

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static Context getContext() {
        return getApp();
    }
}
