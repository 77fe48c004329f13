/*
 * Callbacks for a video caching task's states, each given its VideoCacheInfo; onProgress also gets
 * an int progress.
 */
package unnamed;

import com.pelvavex.videocache.model.VideoCacheInfo;

public interface VideoCacheListener {
    void onStart(VideoCacheInfo info);

    void onProgress(VideoCacheInfo info, int progress);

    void onCompleted(VideoCacheInfo info);

    void onWait(VideoCacheInfo info);

    void onError(VideoCacheInfo info);
}
