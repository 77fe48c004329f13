package unnamed;

import android.app.Activity;

public class ActivityStateUtils {

    /**
     * Finishes the open activities of this class that the activity stacks hold (BaseActivity's ActivityStack,
     * EBaseActivity's ActivityStack2).
     */
    public static void finishActivity(Class<?> cls) {
        ActivityStack.getInstance().finishActivity(cls);
        ActivityStack2.finishActivity(cls.asSubclass(Activity.class));
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
