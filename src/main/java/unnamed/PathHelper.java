package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage paths of the live room caches.
 */
public class PathHelper {

    /**
     * The app's external files directory, or its internal files directory when no external
     * storage is mounted.
     */
    public static String getStorageRoot(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
