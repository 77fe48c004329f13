package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's open activities, oldest first: base activities add themselves in onCreate and
 * remove themselves in onDestroy. Screens use it to close other screens by class.
 */
public class ActivityStack2 {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** Answer-screen classes registered by ActivityRegistry. */
    private static final Set<Class<? extends Activity>> REGISTERED = new LinkedHashSet<>();

    public static void push(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void add(Activity activity) {
        push(activity);
    }

    public static void addActivity(Activity activity) {
        push(activity);
    }

    public static void pop(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void remove(Activity activity) {
        pop(activity);
    }

    public static void removeActivity(Activity activity) {
        pop(activity);
    }

    /** Finishes every open activity of exactly this class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass() == cls) {
                ACTIVITIES.remove(activity);
                activity.finish();
            }
        }
    }

    public static void remove(Class<? extends Activity> cls) {
        finishActivity(cls);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && ACTIVITIES.contains(activity) && !activity.isFinishing();
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Whether the activity is the newest open one. */
    public static boolean isTopActivity(Activity activity) {
        return activity != null && !ACTIVITIES.isEmpty() && ACTIVITIES.get(ACTIVITIES.size() - 1) == activity;
    }

    public static boolean isForeground(Activity activity) {
        return isTopActivity(activity);
    }

    public static void register(Class<? extends Activity> cls) {
        REGISTERED.add(cls);
    }

    /** Finishes every open activity of a registered class. */
    public static void finishRegistered() {
        for (Class<? extends Activity> cls : REGISTERED) {
            finishActivity(cls);
        }
    }
}
