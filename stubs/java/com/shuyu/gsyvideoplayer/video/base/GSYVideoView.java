// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.event.ProgressTimeEvent;
import com.shuyu.gsyvideoplayer.event.onStartTrackingTouchEvent;
import com.shuyu.gsyvideoplayer.event.onStopTrackingTouchEvent;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Player view: inflates getLayoutId(), shows the shared GSYVideoManager player on a TextureView,
 * drives start/pause, the seek bar and the time labels. Controls the layout lacks (looked up by the
 * library's id names) are created and added so the player still works.
 */
public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    public AudioManager mAudioManager;
    public ViewGroup containerLayout;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;

    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    protected float mSpeed = 1;
    protected boolean mNeedShowWifiTip = true;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected boolean mTouchingProgressBar;

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                int position = getCurrentPositionWhenPlaying();
                if (!mTouchingProgressBar) {
                    setProgressAndTime(position, getDuration());
                }
                EventBus.getDefault().post(new ProgressTimeEvent(position));
            }
            progressHandler.postDelayed(this, 1000);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        containerLayout = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(containerLayout);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mStartButton = findOrAdd("start", new ImageView(context));
        mProgressBar = findOrAdd("progress", new SeekBar(context));
        mCurrentTimeTextView = findOrAdd("current", new TextView(context));
        mTotalTimeTextView = findOrAdd("total", new TextView(context));
        mTitleTextView = findOrAdd("title", new TextView(context));
        mStartButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        initTextTureViewContainer();
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
        }
        initChildLayout(context);
        updateStartImage();
    }

    /** The view the layout has under the library's id name, else fallback (given that id) added to this view. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findOrAdd(String idName, T fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null) {
            if (id != 0) {
                fallback.setId(id);
            }
            addView(fallback);
            view = fallback;
        }
        return (T) view;
    }

    public void initChildLayout(Context context) {
    }

    public void initTextTureViewContainer() {
        mTextureViewContainer = findOrAdd("surface_container", new FrameLayout(getContext()));
    }

    public ViewGroup getTextureViewContainer() {
        return mTextureViewContainer;
    }

    public ViewGroup getCurrentLayout() {
        return containerLayout;
    }

    /**
     * cacheWithPlay is ignored in this stub, unlike GSYVideoPlayer, which uses it to cache the
     * video while it plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setmUrl(String url) {
        mUrl = url;
    }

    public void setmNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        mMapHeadData = mapHeadData;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext().getApplicationContext(), mUrl, mMapHeadData, mLooping, mSpeed);
        if (mSurface != null) {
            manager.setDisplay(mSurface);
        }
    }

    protected void addTextureView() {
        if (mTextureView != null && mTextureView.getParent() == getTextureViewContainer()) {
            if (mSurface != null) {
                GSYVideoManager.instance().setDisplay(mSurface);
            }
            return;
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        getTextureViewContainer().addView(mTextureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoManager.instance().getMediaPlayer().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onAutoCompletion() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this, what, extra);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().getMediaPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().getMediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        cancelProgressTimer();
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
            GSYVideoManager.instance().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        GSYVideoManager.instance().getMediaPlayer().seekTo(position);
    }

    public int getDuration() {
        return (int) GSYVideoManager.instance().getMediaPlayer().getDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        return (int) GSYVideoManager.instance().getMediaPlayer().getCurrentPosition();
    }

    /**
     * soundTouch is ignored in this stub, and only the speed is passed to the IjkMediaPlayer;
     * GSYVideoPlayer uses it to turn on ijkplayer's soundtouch option, so that the pitch holds
     * when the speed changes.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        ((IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer()).setSpeed(speed);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Hides the controls while playing; a tap on the picture shows them again. */
    public void changeUiToPlayingClear() {
        setControlsVisibility(INVISIBLE);
    }

    protected void setControlsVisibility(int visibility) {
        mStartButton.setVisibility(visibility);
        mProgressBar.setVisibility(visibility);
        mCurrentTimeTextView.setVisibility(visibility);
        mTotalTimeTextView.setVisibility(visibility);
    }

    protected void startProgressTimer() {
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    protected void cancelProgressTimer() {
        progressHandler.removeCallbacks(progressTask);
    }

    protected void setProgressAndTime(int position, int duration) {
        mProgressBar.setMax(duration);
        mProgressBar.setProgress(position);
        mCurrentTimeTextView.setText(stringForTime(position));
        mTotalTimeTextView.setText(stringForTime(duration));
    }

    protected static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /** Shown while the user drags to a new position. */
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        mCurrentTimeTextView.setText(seekTime);
        mTotalTimeTextView.setText(totalTime);
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mNeedShowWifiTip && !GSYVideoManager.instance().isPlayLocal()
                    && !NetworkUtils.isWifiConnected(getContext())) {
                showWifiDialog();
            } else {
                startPlayLogic();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    /** Asks before playing over mobile data; the player plays once the user agrees. */
    protected abstract void showWifiDialog();

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer) {
            setControlsVisibility(VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            showProgressDialog(0, stringForTime(progress), progress, stringForTime(getDuration()), getDuration());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        EventBus.getDefault().post(new onStartTrackingTouchEvent());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        int time = seekBar.getProgress();
        seekTo(time);
        EventBus.getDefault().post(new onStopTrackingTouchEvent(time, getDuration(), time));
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, time);
            } else {
                mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, time);
            }
        }
    }
}
