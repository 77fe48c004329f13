/*
 * Drives a video player's bottom control bar: a play/pause button, a next button, a full-screen
 * icon, a main seek bar with time labels, and a thin secondary seek bar shown while the main bar
 * is hidden. The host attaches the player with setMediaPlayerControl and calls changeState on each
 * player state change. changeState updates the controls on the main thread, sets both bars' max
 * from the duration, and starts or stops a 500 ms position timer. Each timer tick posts
 * onPositionUpdate to the main thread, which copies the player position into
 * currentPositionInMilliSeconds and the bars unless the user is dragging. show and hide animate
 * the main bar, and it swaps with the secondary bar when each animation ends.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrotia.tikulib.R;

import java.util.Timer;
import java.util.TimerTask;

import tv.zgtv.ZGMediaPlayer;

import unnamed.SimpleAnimationListener;
import unnamed.TimeFormatUtils2;

public class AdvancedZGMediaController extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "AdvancedMediaController";

    /**
     * Period of the position timer in milliseconds; onPositionUpdate also compares the stored
     * position against it.
     */
    public static final int POSITION_REFRESH_TIME = 500;

    /**
     * Bound to the main looper so the Timer thread and callers on other threads can update views
     * safely on the UI thread.
     */
    public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Non-null only while the position timer runs; startPositionTimer replaces it and
     * stopPositionTimer nulls it.
     */
    public Timer positionTimer;

    public ImageButton playButton;
    public ImageButton nextButton;

    public SeekBar seekBar;
    public TextView positionView;
    public TextView durationView;

    public View ivFull;

    /**
     * Exactly one of the main bar container and the secondary seek bar is visible once an
     * animation ends or immediatelyHide runs.
     */
    public RelativeLayout rlSeekBarMain;
    public SeekBar seekBarVice;
    public Animation bottomInAnimation;
    public Animation bottomOutAnimation;

    /**
     * Chooses which icon set fullScreenPlayButton uses; setIsFullScreen updates it.
     */
    public boolean isFullScreen;

    public ZGMediaPlayer mVideoView = null;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, timer ticks neither
     * overwrite the position nor move the bars.
     */
    public boolean mbIsDragging = false;

    public long hiddenTime = 0;

    /**
     * Latch that makes setMax apply only the first positive duration; changeState clears it so the
     * next tick re-applies the duration.
     */
    public boolean isMaxSetted = false;

    /**
     * Last known position in ms, shared by the seek bar listener, the timer tick and the animation
     * listeners.
     */
    public long currentPositionInMilliSeconds = 0;

    public View.OnClickListener preListener;
    public View.OnClickListener nextListener;
    public String[] availableResolution = null;
    /**
     * Player position at the last history callback; the 60 s interval in onPositionUpdate is
     * measured from it.
     */
    public long positionAddHistory = 0;
    public final long historyPosition = 60000L;

    public interface ScreenListener {
        void onScreen();
    }

    public ScreenListener screenListener;

    public interface AddHistory {
        void addHistory();
    }

    public AddHistory addHistory;

    public interface VideoPlayListener {
        void onVideoPlay();
    }

    public VideoPlayListener videoPlayListener;

    public AdvancedZGMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public AdvancedZGMediaController(Context context) {
        super(context);
        initUI();
    }

    /**
     * Picks one of four play-button icons from the full-screen flag and the player's current
     * playing state; it reads mVideoView directly, so a player must be attached first.
     */
    private void fullScreenPlayButton(boolean state) {
        if (state){
            if(mVideoView.isPlaying()) {
                playButton.setBackgroundResource(R.mipmap.full_screen_video_play);
            } else {
                playButton.setBackgroundResource(R.mipmap.full_screen_video_pause);
            }
        } else {
            if(mVideoView.isPlaying()) {
                playButton.setBackgroundResource(R.mipmap.not_full_screen_video_play);
            } else {
                playButton.setBackgroundResource(R.mipmap.not_full_screen_video_pause);
            }
        }
    }

    /**
     * When the slide-in ends, the main bar appears and the secondary bar hides; when the slide-out
     * ends, the reverse happens.
     */
    private void initAnimation() {
        bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_controll_bottom_in);
        bottomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_controll_bottom_out);

        SimpleAnimationListener bottomInAnimationListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mVideoView == null) {
                    return;
                }
                // The main bar is refreshed here because onPositionUpdate skips it while it is not
                // visible, so it would otherwise show a stale position.
                setProgress((int) currentPositionInMilliSeconds);
                rlSeekBarMain.setVisibility(VISIBLE);
                seekBarVice.setVisibility(GONE);
            }
        };

        SimpleAnimationListener bottomOutAnimationListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlSeekBarMain.setVisibility(INVISIBLE);
                seekBarVice.setVisibility(VISIBLE);
                setViceProgress((int) currentPositionInMilliSeconds);
            }
        };
        bottomInAnimation.setAnimationListener(bottomInAnimationListener);
        bottomOutAnimation.setAnimationListener(bottomOutAnimationListener);
    }

    /**
     * Inflates the layout into this view and wires the listeners. The controller starts with the
     * main bar invisible, the secondary bar visible, both maxes 0 and the controls disabled until
     * a player state enables them.
     */
    private void initUI() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tiku_bar_advancd_media_controller, this);
        initAnimation();
        playButton = (ImageButton) view.findViewById(R.id.ibtn_play);
        nextButton = (ImageButton) view.findViewById(R.id.ibtn_next);
        nextButton.setVisibility(GONE);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        positionView = (TextView) view.findViewById(R.id.tv_position);

        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        // The max stays 0 until the duration is known from changeState state 2 or setMax.
        seekBar.setMax(0);
        durationView = (TextView) view.findViewById(R.id.tv_duration);
        ivFull = view.findViewById(R.id.iv_full);

        rlSeekBarMain = view.findViewById(R.id.rl_seekbar_main);
        seekBarVice = view.findViewById(R.id.seekbar_vice);
        seekBarVice.setMax(0);

        rlSeekBarMain.setVisibility(INVISIBLE);
        seekBarVice.setVisibility(VISIBLE);
        setViceProgress((int) currentPositionInMilliSeconds);

        //进度条拖动监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic setProgress calls, so timer updates refresh the
                // position label and field as well as user drags.
                currentPositionInMilliSeconds = progress;
                updatePostion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mbIsDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the duration is positive. A drop at the very end moves the
                // target back one second: with a duration of 90000, the seek goes to 89000.
                if (mVideoView.getDuration() > 0) {
                    if (seekBar.getProgress() == mVideoView.getDuration()) {
                        currentPositionInMilliSeconds = seekBar.getProgress() - 1000;
                    }
                    if (mVideoView != null) {
                        mVideoView.seekTo((int) currentPositionInMilliSeconds);
                        // Recording the seek target restarts the 60 s history interval from the
                        // new position.
                        positionAddHistory = currentPositionInMilliSeconds;
                        if (addHistory != null) {
                            addHistory.addHistory();
                        }
                    }
                }
                // Cleared even when no seek happens, so timer ticks resume syncing.
                mbIsDragging = false;
            }

        });
        ivFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenListener != null) {
                    screenListener.onScreen();
                }
            }
        });
        enableControllerBar(false);
    }
    /**
     * Cancels any existing timer before creating a new one, so repeated playing states never stack
     * timers. The first tick runs immediately (delay 0), then every 500 ms, and each tick posts
     * its work to the main thread.
     */
    private void startPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        positionTimer = new Timer();
        positionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPositionUpdate();
                    }
                });
            }
        }, 0, POSITION_REFRESH_TIME);
    }

    private void stopPositionTimer() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    private void updateDuration(int duration) {
        if (durationView != null) {
            durationView.setText(TimeFormatUtils2.formatTime(duration));
        }
    }

    private void updatePostion(int position) {
        if (positionView != null) {
            positionView.setText(TimeFormatUtils2.formatTime(position));
        }
    }

    /**
     * Reads the state on the caller's thread and posts all view changes to the main thread. States
     * outside the listed branches change nothing.
     */
    public void changeState() {
        int state = mVideoView.getPlayerState();
        isMaxSetted = false;
        // player states: 0 / -1 idle or error, 1 preparing, 2 prepared, 3 playing, 4 paused, 7 completed
        mainThreadHandler.post(() -> {
            if (state == 0 || state == -1) {
                stopPositionTimer();
                playButton.setEnabled(true);
                fullScreenPlayButton(isFullScreen);
                seekBar.setEnabled(false);
                updatePostion(mVideoView == null ? 0 : (int) mVideoView.getCurrentPosition());
                updateDuration(mVideoView != null ? (int) mVideoView.getDuration() : 0);
            } else if (state == 1) {
                playButton.setEnabled(false);
                seekBar.setEnabled(false);
            } else if (state == 2) {
                playButton.setEnabled(true);
                fullScreenPlayButton(isFullScreen);
                seekBar.setEnabled(true);
                updateDuration(mVideoView != null ? (int) mVideoView.getDuration() : 0);
                // The max is set in milliseconds, so progress values equal player positions.
                seekBar.setMax((int) mVideoView.getDuration());
                seekBarVice.setMax((int) mVideoView.getDuration()); } else if (state == 7) {
                stopPositionTimer();
                // On completion both bars are pinned to their max, since the timer stops and no
                // further tick would move them.
                seekBar.setProgress(seekBar.getMax());
                seekBarVice.setProgress(seekBarVice.getMax());
                seekBar.setEnabled(false);
                playButton.setEnabled(true);
                fullScreenPlayButton(isFullScreen);
            } else if (state == 3) {
                startPositionTimer();
                seekBar.setEnabled(true);
                playButton.setEnabled(true);
                fullScreenPlayButton(isFullScreen);
                if (videoPlayListener != null) {
                    videoPlayListener.onVideoPlay();
                }
            } else if (state == 4) {
                stopPositionTimer();
                playButton.setEnabled(true);
                fullScreenPlayButton(isFullScreen);
            }
        });
    }

    /**
     * Resets the position, labels and main bar to zero; the secondary bar and its max are left
     * unchanged. Called before restarting playback from the end.
     */
    public void clearViewContent() {
        currentPositionInMilliSeconds = 0;
        positionView.setText("00:00");
        durationView.setText("00:00");
        seekBar.setMax(0);
        seekBar.setProgress(0);
        availableResolution = null;
    }

    public void enableControllerBar(boolean enable) {
        seekBar.setEnabled(enable);
        playButton.setEnabled(enable);
    }

    /**
     * A position equal to the duration means playback finished, so the view is cleared before
     * restarting from the beginning.
     */
    public void frontStrart() {
        if (mVideoView.getCurrentPosition() == mVideoView.getDuration()) {
            clearViewContent();
        }
        mVideoView.start();
    }

    public boolean getIsDragging() {
        return mbIsDragging;
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public OnClickListener getNextListener() {
        return nextListener;
    }

    public OnClickListener getPreListener() {
        return preListener;
    }

    /**
     * Reports the main bar container's visibility rather than this view's own; onPositionUpdate
     * uses it to decide whether to move the main bar.
     */
    @Override
    public int getVisibility() {
        return rlSeekBarMain.getVisibility();
    }

    public void hiddenNextButton() {
        nextButton.setVisibility(GONE);
    }

    public void hide() {
        rlSeekBarMain.startAnimation(bottomOutAnimation);
    }

    /**
     * Leaves the same end state as hide's animation listener, but without the animation.
     */
    public void immediatelyHide() {
        rlSeekBarMain.setVisibility(INVISIBLE);
        seekBarVice.setVisibility(VISIBLE);
        setViceProgress((int) currentPositionInMilliSeconds);
    }

    /**
     * The play button pauses when playing. Otherwise it starts playback, clearing the view first
     * if the player sits at the end. The next button forwards to nextListener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_play) {
            if (mVideoView != null) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    if (mVideoView.getCurrentPosition() == mVideoView.getDuration()) {
                        clearViewContent();
                    }
                    mVideoView.start();
                }
                fullScreenPlayButton(isFullScreen);
            }
        } else if (id == R.id.ibtn_next) {
            if (nextListener != null) {
                nextListener.onClick(view);
            }
        }
    }

    /**
     * Returns false on every path. Example of the history check: with positionAddHistory at 30000
     * and position at 90500, the difference exceeds 60000, so addHistory fires and
     * positionAddHistory becomes 90500.
     */
    public boolean onPositionUpdate() {
        if (mVideoView == null) {
            return false;
        }
        long position = mVideoView.getCurrentPosition();
        long oldCurrentPosition = currentPositionInMilliSeconds;
        // 在拖动进度条时不同步进度条
        if (position > 0 && !getIsDragging()) {
            currentPositionInMilliSeconds = position;
        }
        if ((position - positionAddHistory) > 60 * 1000 || currentPositionInMilliSeconds == POSITION_REFRESH_TIME) {
            if (addHistory != null) {
                addHistory.addHistory();
            }
            positionAddHistory = position;
        }
        if (!getIsDragging()) {
            int maxMilliSeconds = (int) mVideoView.getDuration();
            if (maxMilliSeconds > 0) {
                // This is a no-op after the first positive duration until changeState resets the
                // latch.
                setMax(maxMilliSeconds);
                // Bars move only when the position differs from the stored value before this tick;
                // the main bar moves only while it is visible.
                if (oldCurrentPosition != position) {
                    if (getVisibility() == VISIBLE) {
                        setProgress((int) position);
                    }
                    setViceProgress((int) position);
                }
            }
        }
        return false;
    }

    /**
     * May be called from any thread; the buffered amount is applied on the main thread as the main
     * bar's secondary progress.
     */
    public void onTotalCacheUpdate(final long milliSeconds) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setCache((int) milliSeconds);
            }
        });
    }

    public void release() {
        stopPositionTimer();
    }

    public void setAddHistoryListener(AddHistory listener) {
        addHistory = listener;
    }

    public void setCache(int milliSeconds) {
        if (seekBar != null && milliSeconds != seekBar.getSecondaryProgress()) {
            seekBar.setSecondaryProgress(milliSeconds);
        }
    }

    /**
     * Full screen shows the next button and hides the full-screen icon; windowed mode does the
     * opposite.
     */
    public void setIsFullScreen(boolean isFullScreen ) {
        if (isFullScreen) {
            nextButton.setVisibility(VISIBLE);
            ivFull.setVisibility(GONE);
        } else {
            nextButton.setVisibility(GONE);
            ivFull.setVisibility(VISIBLE);
        }
        fullScreenPlayButton(isFullScreen);
        this.isFullScreen = isFullScreen;
    }

    /**
     * A max of 0 or less still updates the bar and label but does not latch, so a later positive
     * duration replaces it.
     */
    public void setMax(int max) {
        if (isMaxSetted) {
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(max);
        }
        updateDuration(max);
        if (max > 0) {
            isMaxSetted = true;
        }

    }

    public void setMediaPlayerControl(ZGMediaPlayer mVideoView) {
        this.mVideoView = mVideoView;
    }

    /**
     * Dimming sets the background alpha to 76 (255 * 0.3 truncated) and makes the button
     * unclickable; undimming restores 255 and clicks.
     */
    public void setNextButton(boolean dimBackGround) {
        if (dimBackGround) {
            nextButton.setClickable(false);
            nextButton.getBackground().setAlpha((int) (255 * 0.3f));
        } else {
            nextButton.getBackground().setAlpha(255);
            nextButton.setClickable(true);
        }
    }

    public void setNextListener(OnClickListener l) {
        nextListener = l;
    }

    public void setPreListener(OnClickListener l) {
        preListener = l;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }
    public void setScreenListener(ScreenListener listener) {
        screenListener = listener;
    }

    public void setViceProgress(int progress) {
        if (seekBarVice != null) {
            seekBarVice.setProgress(progress);
        }
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    public void show() {
        rlSeekBarMain.startAnimation(bottomInAnimation);
    }
}
