/*
 * Implements every player callback with an empty body, so a subclass overrides only the events it
 * handles.
 */
package unnamed;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * The recorded-lesson player's events, all ignored here; the player screen overrides those it handles.
 */
public class VideoCallbackAdapter implements StandardVideoAllCallBack {

    /**
     * With no override, the player being ready goes unnoticed.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    /**
     * Reaching the end of playback is likewise ignored unless a subclass overrides this.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    /**
     * A playback failure reports nothing through this adapter unless a subclass overrides this.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
