/*
 * Holds one process-wide Context in a static field with no synchronization; it stays null until
 * setAppContext is called.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
