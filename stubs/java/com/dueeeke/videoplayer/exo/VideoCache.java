// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import java.io.File;

/** Cache of downloaded videos under cacheDir/video-cache, one file per url. */
public class VideoCache {
    private static VideoCache sInstance;
    private final File mDir;

    private VideoCache(Context context) {
        mDir = StorageUtils.getIndividualCacheDirectory(context, "video-cache");
    }

    public static synchronized VideoCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VideoCache(context);
        }
        return sInstance;
    }

    /** Deletes the cached copy of url, if any. */
    public void removeResource(String url) {
        if (url != null) {
            new File(mDir, Integer.toHexString(url.hashCode())).delete();
        }
    }
}
