package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * Makes a screen's window translucent before it is swiped away, so the screen beneath shows.
 */
public class SwipeBackUtils {

    public static void prepareFinish(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
