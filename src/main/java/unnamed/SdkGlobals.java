/*
 * Static holder for SDK-wide state: debug flag, Application and UI params, each read and written
 * through plain static accessors without null checks. getApplication returns null until
 * setApplication runs. initSdk installs a DelegatingLogger into Logger2.
 */
package unnamed;

import android.app.Application;

import landaria.bean.SdkUiParams;

public class SdkGlobals {
    public static boolean isDebug;
    public static Application application;
    public static SdkUiParams uiParams;

    public static void setDebug(boolean debug) {
        SdkGlobals.isDebug = debug;
    }

    public static SdkUiParams getUiParams() {
        return uiParams;
    }

    public static void initSdk() {
        Logger2.setLogger(new DelegatingLogger());
    }

    public static boolean isDebugMode() {
        return isDebug;
    }

    public static void setUiParams(SdkUiParams uiParams) {
        SdkGlobals.uiParams = uiParams;
    }

    /**
     * 获取Application。
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 设置Application。
     */
    public static void setApplication(Application application) {
        SdkGlobals.application = application;
    }
}
