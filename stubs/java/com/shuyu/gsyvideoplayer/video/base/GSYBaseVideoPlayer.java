// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/** Adds the full-window player: a copy of this player laid over the activity content, sharing the one media player. */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final int FULLSCREEN_ID = View.generateViewId();

    protected View mFullscreenButton;
    protected View mBackButton;
    protected View mLockScreen;
    protected int mShrinkImageRes;
    protected int mEnlargeImageRes;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected LockClickListener mLockClickListener;
    protected View.OnClickListener mBackFromFullScreenListener;
    protected GSYBaseVideoPlayer mSourcePlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mFullscreenButton = findOrAdd("fullscreen", new ImageView(context));
        mBackButton = findOrAdd("back", new ImageView(context));
        mLockScreen = findOrAdd("lock_screen", new ImageView(context));
        mFullscreenButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mLockScreen.setOnClickListener(this);
        mLockScreen.setVisibility(GONE);
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
        updateFullscreenImage();
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
        updateFullscreenImage();
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        mLockScreen.setVisibility(needLockFull && mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    protected void updateFullscreenImage() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0 && mFullscreenButton instanceof ImageView) {
            ((ImageView) mFullscreenButton).setImageResource(res);
        }
    }

    private static ViewGroup contentOf(Context context) {
        return ((Activity) context).findViewById(android.R.id.content);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        ViewGroup content = contentOf(context);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(getContext(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        full.mSourcePlayer = this;
        copyStateTo(full);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moveShowingTo(full);
        return full;
    }

    private void copyStateTo(GSYBaseVideoPlayer to) {
        to.mUrl = mUrl;
        to.mTitle = mTitle;
        to.mTitleTextView.setText(mTitle);
        to.mMapHeadData = mMapHeadData;
        to.mLooping = mLooping;
        to.mSpeed = mSpeed;
        to.mNeedShowWifiTip = mNeedShowWifiTip;
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mLockClickListener = mLockClickListener;
        to.mBackFromFullScreenListener = mBackFromFullScreenListener;
        to.mShrinkImageRes = mShrinkImageRes;
        to.mEnlargeImageRes = mEnlargeImageRes;
        to.updateFullscreenImage();
        to.setNeedLockFull(mNeedLockFull);
        to.setStateAndUi(mCurrentState);
    }

    /** The other player takes over the picture and the progress updates. */
    private void moveShowingTo(GSYBaseVideoPlayer to) {
        cancelProgressTimer();
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(to);
        }
        to.addTextureView();
        if (to.mCurrentState == CURRENT_STATE_PLAYING || to.mCurrentState == CURRENT_STATE_PAUSE) {
            to.setProgressAndTime(to.getCurrentPositionWhenPlaying(), to.getDuration());
            to.startProgressTimer();
        }
    }

    /** Closes the full-window player of this activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        View full = contentOf(context).findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        return true;
    }

    protected void clearFullscreenLayout() {
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        contentOf(activity).removeView(this);
        mSourcePlayer.mSpeed = mSpeed;
        mSourcePlayer.setStateAndUi(mCurrentState);
        moveShowingTo(mSourcePlayer);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) contentOf(getContext()).findViewById(FULLSCREEN_ID);
    }

    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    /** Landscape opens the full-window player, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, true, true);
            }
        } else if (getFullWindowPlayer() != null) {
            backFromWindowFull(activity);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
            setControlsVisibility(mLockCurScreen ? INVISIBLE : VISIBLE);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        } else if (mLockCurScreen) {
            return;
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            if (mBackFromFullScreenListener != null) {
                mBackFromFullScreenListener.onClick(v);
            } else {
                clearFullscreenLayout();
            }
        } else {
            super.onClick(v);
        }
    }
}
