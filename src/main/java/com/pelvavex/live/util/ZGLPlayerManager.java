/*
 * Wraps one media player and its video view so an activity can drive playback from its lifecycle
 * callbacks. Setup must run in order: init(videoView) stores the view, init() or
 * initWithLastTime() creates the player and attaches it to the view, then setUrl() loads the
 * stream and sets mHasInitedPlayer. The lifecycle methods do nothing until that flag is set.
 * mHasStarted stops a start call from restarting a player that is already playing.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGVideoView;

public class ZGLPlayerManager {
    public final static String TAG = ZGLPlayerManager.class.getSimpleName();

    public ZGMediaPlayer mMediaPlayer;
    public ZGVideoView mVideoView;
    public Activity mActivity;
    public String mUrl;
    public long mLastPlaybackTime;
    /**
     * True after a successful start() and until the next pause, stop or release. onResume and
     * onStart skip the player while it is set.
     */
    public boolean mHasStarted;
    public int mPlayerState;

    /**
     * Set by the first setUrl call and never cleared in this class. It switches later setUrl calls
     * from full initialisation to resetUrl.
     */
    public boolean mHasInitedPlayer;
    /**
     * Bound to the main looper, so the resetUrl posted by setUrl runs on the UI thread whichever
     * thread calls setUrl.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ZGMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public ZGVideoView getVideoView() {
        return mVideoView;
    }

    public boolean hasStart(){
        return mHasStarted;
    }

    public void init(ZGVideoView videoView) {
        mVideoView = videoView;
    }

    public void initWithLastTime(long lastPlaybackTime) {
        init();
        mLastPlaybackTime = lastPlaybackTime;
    }

    public boolean isHasInitedPlayer() {
        return mHasInitedPlayer;
    }

    public void onDestroy() {
        mVideoView = null;
        if (null != mMediaPlayer && mHasInitedPlayer) {
            try {
                ZGLLogUtils.eas(TAG, "onDestroy()");
                mMediaPlayer.release();
                mMediaPlayer = null;
                mHasStarted = false;
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, e.toString());
            }
        }
    }

    public void onPause() {
        if (!mHasInitedPlayer) {
            return;
        }

        if (mVideoView != null) {
            mVideoView.getLastFrame();
        }
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.pause();
                mHasStarted = false;
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, e.toString());
            }
        }
    }

    public void onRePlay() {
        try {
            mMediaPlayer.start();
            mHasStarted = true;
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
        }
    }

    public void onRestart() {
        try {
            ZGLLogUtils.eas(TAG, "onRestart()");
            mMediaPlayer.reset();
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
        }
    }

    public void onResume() {
        if (!mHasInitedPlayer) {
            return;
        }
        if (mHasStarted) {
            return;
        }

        if (mVideoView != null) {
            mVideoView.resumeRender(true);
        }
        if (null != mMediaPlayer) {
            try {
                // A state of -1 or 24 resets the player instead of starting it. mHasStarted stays
                // false, so a later resume tries again.
                if (isPlayerError()) {
                    onRestart();
                } else {
                    ZGLLogUtils.eas(TAG, "play()");
                    mMediaPlayer.start();
                    mHasStarted = true;
                }
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, e.toString());
            }
        }
    }

    public void onStart() {
        if (!mHasInitedPlayer) {
            return;
        }
        if (mHasStarted) {
            return;
        }
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.start();
                mHasStarted = true;
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, e.toString());
            }
        }
    }

    public void onStop() {
        if (!mHasInitedPlayer) {
            return;
        }

        if (mVideoView != null) {
            mVideoView.getLastFrame();
        }
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.stop();
                mHasStarted = false;
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, e.toString());
            }
        }
    }

    public void setPlayerState(int state) {
        mPlayerState = state;
    }

    /**
     * The first call configures the player and initialises it with url and key. Later calls post
     * resetUrl to the main thread and keep the same player. init() must have run first, because
     * the first call uses mMediaPlayer without a null check.
     */
    public void setUrl(Activity activity, final String url, final String key) {
        mActivity = activity;
        mUrl = url;

        if (!mHasInitedPlayer) {

            ZGLLogUtils.eas(TAG, "setMediaCode -------------------up-");
            mMediaPlayer.setMediaCodec(false);
            ZGLLogUtils.eas(TAG, "setMediaCode -------------------down-");

            ZGLLogUtils.eas(TAG, "InitPlayer -------------------up-");
            ZGLLogUtils.e(TAG,"url: "+url);
            mMediaPlayer.initPlayer(activity, url, key);

            ZGLLogUtils.eas(TAG, "InitPlayer -------------------down-");

            ZGLLogUtils.eas(TAG, "setUrl -------------------over-");
            if (mVideoView != null) {
                mVideoView.setAspectRatio(0);
            }

            mHasStarted = false;
        }else{
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(null!=mMediaPlayer){
                        ZGLLogUtils.e(TAG,"resetUrl: "+url);
                        mMediaPlayer.resetUrl(url);
                    }
                }
            });
        }

        // This is tested before mHasInitedPlayer is set below, so the seek and immediate start
        // happen only on the first call. For example, after initWithLastTime(30000) the player
        // seeks to 30000 and then plays, while a time of 0 skips both steps.
        if (!mHasInitedPlayer && mLastPlaybackTime > 0) {
            mMediaPlayer.seekTo(mLastPlaybackTime);
            mMediaPlayer.start();
            mHasStarted = true;
        }

        mHasInitedPlayer = true;
    }

    /**
     * Needs init(videoView) first, because the stored view is initialised before a new player is
     * created and attached to it.
     */
    public void init() {
        mVideoView.initView();
        mMediaPlayer = new ZGMediaPlayer();
        mVideoView.setMediaPlayer(mMediaPlayer);
    }

    /**
     * Treats state codes -1 and 24 as errors. Any other value, including the default 0, is not an
     * error.
     */
    private boolean isPlayerError() {
        return -1 == mPlayerState || 24 == mPlayerState;
    }
}
