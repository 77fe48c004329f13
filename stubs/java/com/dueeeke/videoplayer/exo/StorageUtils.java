// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** cacheDir/name, created if missing. */
    public static File getIndividualCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
}
