package unnamed;

import android.util.Log;

/**
 * Debug log of the banners' lifecycle.
 */
public class BannerUtils {

    public static void log(String msg) {
        Log.d("banner_log", msg);
    }
}
