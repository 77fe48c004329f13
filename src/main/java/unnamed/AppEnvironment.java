package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * Whether the question module runs in debug mode, set once by the SDK's init.
 */
public class AppEnvironment {

    public static final AppEnvironment INSTANCE = new AppEnvironment();
    public static final AppEnvironment config = INSTANCE;

    public static boolean debugMode = false;

    public static void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static boolean isRelease() {
        return !debugMode;
    }

    /**
     * Log output is on in debug mode only.
     */
    public static void setupLogger() {
        LogUtils.getConfig().setLogSwitch(debugMode);
    }
}
