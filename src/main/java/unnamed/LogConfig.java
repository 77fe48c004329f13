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

    private static final LogConfig INSTANCE = new LogConfig();

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    /** Prints each line to android.util.Log at its level while debug is on. */
    public ResultCallback3 getCallback() {
        return (level, tag, message) -> {
            if (debug) {
                android.util.Log.println(level, tag == null ? "LogConfig" : tag, message);
            }
        };
    }
}
