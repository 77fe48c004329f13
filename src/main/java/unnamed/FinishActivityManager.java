/*
 * Keeps a process-wide list of activities so they can be finished one at a time, by exact class,
 * or all at once. Callers get the shared manager through the companion's getInstance, register
 * each activity with addActivity and drop it with removeActivity. The finish methods call finish
 * on each match and remove it from the list. exitApp finishes everything and then ends the
 * process.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  Activity栈管理类
 */
public final class FinishActivityManager {

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final FinishActivityManager getInstance() {
            // Lazily creates the shared manager. It checks again under the class lock so that a
            // thread which passed the outer check while another was constructing does not
            // construct a second one.
            if (FinishActivityManager.instance == null) {
                synchronized (FinishActivityManager.class) {
                    if (FinishActivityManager.instance == null) {
                        FinishActivityManager.instance = new FinishActivityManager();
                    }
                }
            }

            FinishActivityManager manager = FinishActivityManager.instance;
            Intrinsics.checkNotNull(manager);

            return manager;
        }
    }

    @Nullable
    public static FinishActivityManager instance;

    /**
     * Null until the first addActivity call creates a LinkedList. Every other method treats null
     * as an empty stack and does nothing.
     */
    @Nullable
    public List<Activity> activities;

    @NotNull
    public static final Companion companion = new Companion();

    public FinishActivityManager() {}

    // 销毁一个指定的Activity
    public final void finishActivity(@Nullable Activity activity) {
        // The contains check uses equals, but the loop below removes by reference identity and
        // also strips null entries. Every occurrence is removed, so finishing A in [A, null, B, A]
        // leaves [B], and finish is called once.
        if (activities != null && activity != null && activities.contains(activity)) {
            List<Activity> collection = activities;
            Intrinsics.checkNotNull(collection);

            Iterable<Activity> iterable = collection;
            Iterator<Activity> iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Activity nextActivity;
                nextActivity = iterator.next();
                if (nextActivity == null) {
                    iterator.remove();
                } else if (nextActivity == activity) {
                    iterator.remove();
                }
            }

            activity.finish();
        }
    }

    // 向Activity栈中添加Activity
    public final void addActivity(@NotNull Activity activity) {
        // There is no duplicate check, so adding the same activity twice stores it twice.
        if (activities == null) {
            activities = new LinkedList<>();
        }

        List<Activity> collection = activities;
        Intrinsics.checkNotNull(collection);

        collection.add(activity);
    }

    // 从Activity栈中移除指定的Activity
    public final void removeActivity(@NotNull Activity activity) {
        if (activities != null) {
            List<Activity> collection = activities;
            Intrinsics.checkNotNull(collection);

            if (collection.contains(activity)) {
                List<Activity> collection1 = activities;
                Intrinsics.checkNotNull(collection1);

                // List.remove(Object) drops only the first matching entry, and it does not finish
                // the activity.
                collection1.remove(activity);
            }
        }
    }

    // 销毁指定类的所有Activity
    public final void finishActivity(@NotNull Class<?> cls) {
        if (activities != null) {
            List<Activity> collection = activities;
            Intrinsics.checkNotNull(collection);

            Iterable<Activity> iterable = collection;
            Iterator<Activity> iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Activity activity;
                activity = iterator.next();
                if (activity == null) {
                    iterator.remove();
                } else if (Intrinsics.areEqual(activity.getClass(), cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    // 销毁所有的Activity
    public final void finishAllActivity() {
        if (activities != null) {
            List<Activity> collection = activities;
            Intrinsics.checkNotNull(collection);

            // Finishes every non-null entry while only reading the list, then clears the whole
            // list afterwards instead of removing entries through the iterator.
            Iterator<Activity> iterator = collection.iterator();

            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity == null) {
                    continue;
                }
                activity.finish();
            }

            collection = activities;
            Intrinsics.checkNotNull(collection);

            collection.clear();
        }
    }

    public final void exitApp() {
        try {
            // Any exception thrown while finishing or exiting is printed and swallowed.
            this.finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
