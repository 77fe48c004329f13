package unnamed;

import android.app.Activity;

public class ActivityStateUtils {

    /**
     * Finishes every open activity of this class that the activity stack holds.
     */
    public static void finishActivity(Class<?> cls) {
        ActivityStack.getInstance().finishActivity(cls);
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
