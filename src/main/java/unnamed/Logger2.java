package unnamed;

import android.util.Log;

/**
 * Tagged logger of the camera helpers. Messages are the given parts joined by spaces; they go to
 * the logger set with setLogger (levels are android.util.Log's), else to android.util.Log.
 */
public final class Logger2 {

    private static ResultCallback4 logger;

    private final String tag;

    private Logger2(String tag) {
        this.tag = tag;
    }

    public static Logger2 create(String tag) {
        return new Logger2(tag);
    }

    public static void setLogger(ResultCallback4 logger) {
        Logger2.logger = logger;
    }

    public void d(Object... parts) {
        print(Log.DEBUG, parts);
    }

    public void log(Object... parts) {
        print(Log.VERBOSE, parts);
    }

    private void print(int level, Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(part);
        }
        ResultCallback4 target = logger;
        if (target == null) {
            Log.println(level, tag, message.toString());
        } else if (target.shouldHandle(level, tag)) {
            target.onResult(level, tag, message.toString());
        }
    }
}
