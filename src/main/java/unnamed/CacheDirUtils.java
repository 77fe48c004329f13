/*
 * Picks a cache directory path: the app's external cache when the context returns one, otherwise
 * its internal cache.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirUtils {

    /**
     * 外部缓存目录，不可用时用内部缓存目录
     */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
