package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Playback position per video url, as a fraction of the duration: the seek target and the
 * progress reached, which the video cache reads to decide where to cache from.
 */
public class VideoCacheManager {
    public static final VideoCacheManager INSTANCE = new VideoCacheManager();
    public final Map<String, Float> mSeekPercent = new HashMap<>();
    public final Map<String, Float> mProgress = new HashMap<>();

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setSeekPercent(String url, float percent) {
        mSeekPercent.put(url, percent);
        mProgress.put(url, percent);
    }

    public synchronized void updateProgress(String url, float percent) {
        mProgress.put(url, percent);
    }

    public synchronized float getProgress(String url) {
        Float p = mProgress.get(url);
        return p == null ? 0f : p;
    }
}
