/*
 * Writes one log line for each activity lifecycle callback it receives, made of the activity's
 * toString followed by the event name, such as "MainActivity@1a2b - onActivityPaused". Used as an
 * Application callback, it gives an ordered trace of each activity's created, started, resumed,
 * paused, stopped, saved and destroyed events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLog.log(activity+" - onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLog.log(activity+" - onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLog.log(activity+" - onActivityPaused");

    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLog.log(activity+" - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Only the event is logged; the saved-state Bundle is not read.
        AppLog.log(activity+" - onActivitySaveInstanceState");

    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLog.log(activity+" - onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLog.log(activity+" - onActivityStopped");
    }
}
