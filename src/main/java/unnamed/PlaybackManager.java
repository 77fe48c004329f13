package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks while a local playback runs: once set, the callback's onProgress runs every
 * TICK_MILLIS on the main thread until stop() or another callback replaces it.
 */
public class PlaybackManager {

    public static final long TICK_MILLIS = 10_000L;

    public static final PlaybackManager instance = new PlaybackManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackCallback callback;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onProgress();
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public static PlaybackManager getInstance() {
        return instance;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        handler.removeCallbacks(tick);
        this.callback = callback;
        if (callback != null) {
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        callback = null;
    }

    public interface PlaybackCallback {
        void onProgress();
    }
}
