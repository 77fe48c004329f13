// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Holds the one shared media player and the player-wide settings (speed label, local play, line switching). */
public class GSYVideoManager {

    public interface OnSwitchRouteListener {
        void onSwitchRoute();
    }

    private static GSYVideoManager manager;

    private IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
    private List<VideoOptionModel> optionModelList;
    private OnSwitchRouteListener onSwitchRoute;
    private GSYVideoView listener;
    private String speedStr;
    private String videoSize;
    private boolean playLocal;

    public static synchronized GSYVideoManager instance() {
        if (manager == null) {
            manager = new GSYVideoManager();
        }
        return manager;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    /** Opens url on a fresh player; the listener view is told when it is prepared, done or failed. */
    public void prepare(Context context, String url, Map<String, String> headers, boolean looping, float speed) {
        mediaPlayer.release();
        mediaPlayer = new IjkMediaPlayer();
        if (optionModelList != null) {
            for (VideoOptionModel model : optionModelList) {
                mediaPlayer.setOption(model.getCategory(), model.getName(), model.getValueString());
            }
        }
        mediaPlayer.setLooping(looping);
        mediaPlayer.setSpeed(speed);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onAutoCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(IMediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    public void setDisplay(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void releaseMediaPlayer() {
        mediaPlayer.release();
        mediaPlayer = new IjkMediaPlayer();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public OnSwitchRouteListener getOnSwitchRoute() {
        return onSwitchRoute;
    }

    public void setOnSwitchRoute(OnSwitchRouteListener onSwitchRoute) {
        this.onSwitchRoute = onSwitchRoute;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public void setSpeedStr(String speedStr) {
        this.speedStr = speedStr;
    }

    public boolean isPlayLocal() {
        return playLocal;
    }

    public void setPlayLocal(boolean playLocal) {
        this.playLocal = playLocal;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}
