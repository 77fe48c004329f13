package unnamed;

/**
 * Log switch of the SDKs the app hosts: App turns it off for the Official server.
 */
public final class LogConfig {

    private static boolean debug;

    private LogConfig() {
    }

    public static void setDebug(boolean debug) {
        LogConfig.debug = debug;
        LogUtils3.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
