// Stand-in for the ZG video SDK (tv.zgtv), a vendor player not served by any registry: only the members this app calls.
// Plays the URL with android.media.MediaPlayer; the key of encrypted sources is not used, and no whiteboard data comes.
package tv.zgtv;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * Player states (getPlayerState): -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused,
 * 5 stopped, 7 completed. Positions and durations are milliseconds.
 */
public class ZGMediaPlayer {

    public interface OnPlayerListener {
        void onKeyFrame();

        void onNetBandWidth(long netBandwidth);

        void onPlayStateChanged(int playerState);

        void onPrepared();

        void onError(int what, int extra);

        void onComplete();

        void onTimeout();

        void onTimeUpdate(long position, long cachedPosition, long duration);

        void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode mode);

        void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType type);

        void onBlockStart();

        void onBlockEnd();

        void onRenderStart();

        void onVideoSizeChange(int videoWidth, int videoHeight, int sarNum, int sarDen);

        void onWhiteboardCameraState(int state);

        void onWhiteboardData(byte[] data, int length);

        void onNotifyScreenState(int screenState);

        void onWhiteboardOperationIndex(int index);
    }

    public MediaPlayer player;
    public OnPlayerListener listener;
    public Context context;
    public String url;
    public Surface surface;
    public int state;
    public boolean startWhenPrepared;
    public long pendingSeek = -1;
    public float speed = 1f;
    public long bufferDuration;
    public boolean mediaCodec;
    public int bufferPercent;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            if (state == 3 && listener != null) {
                long duration = getDuration();
                listener.onTimeUpdate(getCurrentPosition(), duration * bufferPercent / 100, duration);
            }
            if (state == 3) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    public void setMediaCodec(boolean enabled) {
        mediaCodec = enabled;
    }

    public void setBufferDuration(long bufferDuration) {
        this.bufferDuration = bufferDuration;
    }

    /** Opens the source and prepares it; start() plays it once it is ready. */
    public void initPlayer(Context context, String url, String key) {
        this.context = context.getApplicationContext();
        open(url);
    }

    /** Switches the open player to another source. */
    public void resetUrl(String url) {
        startWhenPrepared = state == 3 || startWhenPrepared;
        open(url);
    }

    /** Stops and frees the source; start() opens it again. */
    public void reset() {
        startWhenPrepared = false;
        handler.removeCallbacks(timeUpdate);
        releasePlayer();
        setState(0);
    }

    private void open(String url) {
        this.url = url;
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            setState(2);
            if (listener != null) listener.onPrepared();
            applySpeed();
            if (pendingSeek >= 0) {
                p.seekTo((int) pendingSeek);
                pendingSeek = -1;
            }
            if (startWhenPrepared) start();
        });
        mp.setOnCompletionListener(p -> {
            if (p != player) return;
            setState(7);
            if (listener != null) listener.onComplete();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p != player) return true;
            setState(-1);
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            if (listener != null) listener.onVideoSizeChange(width, height, 1, 1);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        mp.setOnInfoListener((p, what, extra) -> {
            if (listener == null) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.onBlockStart();
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.onBlockEnd();
            else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) listener.onRenderStart();
            return false;
        });
        try {
            if (url.startsWith("/")) {
                mp.setDataSource(url);
            } else {
                mp.setDataSource(context, Uri.parse(url));
            }
            if (surface != null) mp.setSurface(surface);
            setState(1);
            mp.prepareAsync();
        } catch (Exception e) {
            setState(-1);
            if (listener != null) listener.onError(-1, 0);
        }
    }

    private void setState(int newState) {
        state = newState;
        if (listener != null) listener.onPlayStateChanged(newState);
        if (newState == 3) {
            handler.removeCallbacks(timeUpdate);
            handler.post(timeUpdate);
        }
    }

    /** Where the video is drawn (null detaches it). */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public void start() {
        if (state == 2 || state == 4 || state == 7) {
            player.start();
            setState(3);
        } else if (state == 1) {
            startWhenPrepared = true;
        } else if (url != null && (state == 0 || state == 5 || state == -1)) {
            startWhenPrepared = true;
            open(url);
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == 3) {
            player.pause();
            setState(4);
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (player != null && state >= 2) {
            player.stop();
            setState(5);
        }
    }

    public void release() {
        startWhenPrepared = false;
        handler.removeCallbacks(timeUpdate);
        releasePlayer();
        state = 0;
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            old.release();
        }
    }

    public boolean isPlaying() {
        return state == 3;
    }

    public int getPlayerState() {
        return state;
    }

    public long getCurrentPosition() {
        return state >= 2 && state <= 7 && player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return state >= 2 && state <= 7 && player != null ? player.getDuration() : 0;
    }

    public void seekTo(long position) {
        if (player != null && state >= 2 && state != 5) {
            player.seekTo((int) position);
        } else {
            pendingSeek = position;
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public void setSpeedRate(float speedRate) {
        setSpeed(speedRate);
    }

    private void applySpeed() {
        if (player == null || state < 2 || state == 5) return;
        boolean playing = state == 3;
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            if (!playing) player.pause();
        } catch (Exception ignored) {
            // a source that cannot change speed keeps 1x
        }
    }
}
