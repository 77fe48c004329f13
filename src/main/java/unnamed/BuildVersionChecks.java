/*
 * Reports whether the running device's API level is at least Android Q, or at least Android R.
 */
package unnamed;

import android.os.Build;

public class BuildVersionChecks {
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
