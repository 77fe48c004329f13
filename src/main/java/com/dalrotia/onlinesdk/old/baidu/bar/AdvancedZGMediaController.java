/*
 * Implements a video control bar that drives a ZGMediaPlayer and mirrors its position, buffer and
 * duration on a main seek bar and a secondary one. The owner attaches the player with
 * setMediaPlayerControl and then reports changes through onPlayerStateChanged. That method enables
 * or disables the controls and starts or stops a 500 ms ticker. Each tick of the ticker hops to
 * the main thread and calls updateProgress. Drag state (seekTracking) and currentPosition are
 * shared between the seek bar listener and the ticker, so user drags are not overwritten by
 * playback ticks.
 */
package com.dalrotia.onlinesdk.old.baidu.bar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.zgtv.ZGMediaPlayer;

import unnamed.DateUtils2;

public class AdvancedZGMediaController extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "AdvancedMediaController";
    /**
     * Period of the background ticker; while it runs, updateProgress executes on the main thread
     * roughly twice a second.
     */
    public static final int PROGRESS_INTERVAL_MS = 500;
    /**
     * Funnels view updates onto the main looper, because the ticker and setBufferPosition may run
     * on other threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ZGMediaPlayer mediaPlayer = null;
    public ImageButton playButton;
    public ImageButton nextButton;
    public SeekBar seekBar;
    /**
     * 控制面板左下角显示当前播放时间进度的TextView。当拖动滑动条的时候，显示的是拖动到的时间。
     */
    public TextView positionText;
    public TextView durationText;
    public View fullScreenButton;
    public ImageView smallButton;
    public RelativeLayout seekBarLayout;
    /**
     * Shown in place of seekBarLayout by showViceProgress; while viceShowing is set,
     * updateProgress writes progress here instead of to seekBar.
     */
    public SeekBar viceSeekBar;
    public View.OnClickListener nextListener;
    public View.OnClickListener preListener;

    /**
     * 当前是否在拖动滑动条。
     */
    public boolean seekTracking = false;

    /**
     * Created lazily, then shut down and set to null on stop, so each start gets a fresh
     * single-thread pool.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Besides choosing which bar receives progress, this also makes the play button ignore clicks.
     */
    public boolean viceShowing = false;
    /**
     * Latched once a positive max is applied, so setMax ignores later calls until
     * onPlayerStateChanged clears it.
     */
    public boolean maxInitialized = false;
    /**
     * Position in milliseconds, written by both the ticker and the seek bar listener, and used as
     * the seek target when a drag ends.
     */
    public long currentPosition = 0;
    public boolean isFullScreen;
    public VideoPlayListener videoPlayListener;
    public ScreenListener screenListener;

    public AdvancedZGMediaController(final Context context) {
        super(context);
        initViews();
    }

    public AdvancedZGMediaController(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    public View.OnClickListener getNextListener() {
        return nextListener;
    }

    public View.OnClickListener getPreListener() {
        return preListener;
    }

    @Override
    public int getVisibility() {
        // Reports the visibility of the inner bar layout, not of this view itself.
        return seekBarLayout.getVisibility();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.ibtn_play) {
            if (mediaPlayer == null) {
                return;
            }
            if (viceShowing) {
                return;
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                // A player sitting exactly at its duration is treated as finished, so the bar and
                // texts are cleared before restarting.
                if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                    resetProgress();
                }
                mediaPlayer.start();
            }
            // Runs after the toggle, so the icon reflects the player's new isPlaying state.
            setPlayButtonIcon(isFullScreen);
        } else if (id == R.id.ibtn_next) {
            if (nextListener != null) {
                nextListener.onClick(v);
            }
        } else if (id == R.id.iv_small) {
            if (videoPlayListener != null) {
                videoPlayListener.onFullScreenClick();
            }
        }
    }

    public void setCache(final int cache) {
        // Skips the call when the buffered value is unchanged.
        if (seekBar != null && cache != seekBar.getSecondaryProgress()) {
            seekBar.setSecondaryProgress(cache);
        }
    }


    /**
     * The next button is visible only in full screen, while the full-screen button stays visible
     * in both modes; the icon uses the argument before the field is stored.
     */
    public void setIsFullScreen(final boolean isFullScreen) {
        if (isFullScreen) {
            nextButton.setVisibility(VISIBLE);
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            nextButton.setVisibility(GONE);
            fullScreenButton.setVisibility(VISIBLE);
        }
        setPlayButtonIcon(isFullScreen);
        this.isFullScreen = isFullScreen;
    }

    /**
     * The first positive max sticks: setMax(0) sets max 0 and the text but leaves the latch open,
     * so a later setMax(90000) applies, and after that setMax(120000) is ignored.
     */
    public void setMax(final int max) {
        if (maxInitialized) {
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(max);
        }
        setDurationText(max);
        if (max > 0) {
            maxInitialized = true;
        }
    }

    public void setMediaPlayerControl(final ZGMediaPlayer zgMediaPlayer) {
        this.mediaPlayer = zgMediaPlayer;
    }

    /**
     * True disables clicks and dims the background to alpha 76 (255 × 0.3 = 76.5, truncated);
     * false restores full opacity and clickability.
     */
    public void setNextButton(final boolean isFullScreen) {
        if (isFullScreen) {
            nextButton.setClickable(false);
            nextButton.getBackground().setAlpha((int) (255 * 0.3f));
        } else {
            nextButton.getBackground().setAlpha(255);
            nextButton.setClickable(true);
        }
    }

    public void setNextListener(final View.OnClickListener nextListener) {
        this.nextListener = nextListener;
    }

    public void setPreListener(final View.OnClickListener preListener) {
        this.preListener = preListener;
    }

    public void setProgress(final int position) {
        if (seekBar != null) {
            seekBar.setProgress(position);
        }
    }

    public void setScreenListener(final ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    public void setViceProgress(final int position) {
        if (viceSeekBar != null) {
            viceSeekBar.setProgress(position);
        }
    }

    public void setVideoPlayListener(final VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Inflates the layout into this view; if no inflater is returned, every view field stays null.
     * Both bars start at max 0, and the controls stay disabled until a state change enables them.
     */
    private void initViews() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater == null) {
            return;
        }
        View mBarContainer = mInflater.inflate(R.layout.bar_advancd_media_controller, this);
        playButton = (ImageButton) mBarContainer.findViewById(R.id.ibtn_play);
        nextButton = (ImageButton) mBarContainer.findViewById(R.id.ibtn_next);
        nextButton.setVisibility(GONE);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        positionText = (TextView) mBarContainer.findViewById(R.id.tv_position);
        seekBar = (SeekBar) mBarContainer.findViewById(R.id.seekbar);
        seekBar.setMax(0);
        durationText = (TextView) mBarContainer.findViewById(R.id.tv_duration);
        smallButton = (ImageView) mBarContainer.findViewById(R.id.iv_small);
        smallButton.setOnClickListener(this);
        fullScreenButton = mBarContainer.findViewById(R.id.iv_full);
        seekBarLayout = (RelativeLayout) mBarContainer.findViewById(R.id.rl_seekbar_main);
        viceSeekBar = (SeekBar) mBarContainer.findViewById(R.id.seekbar_vice);
        viceSeekBar.setMax(0);
        viceSeekBar.setVisibility(View.GONE);
        // Tints the secondary bar's thumb with seek_bar_progress_color.
        viceSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.seek_bar_progress_color), PorterDuff.Mode.SRC_ATOP);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // 刚开始拖动进度条时，停止后台的进度自动更新
                seekTracking = true;
                if (videoPlayListener != null) {
                    videoPlayListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // On release, a handle left exactly at the duration seeks 2000 ms earlier: with a
                // duration of 60000 and progress of 60000, it seeks to 58000. Otherwise
                // currentPosition holds the last value from onProgressChanged.
                if (mediaPlayer.getDuration() > 0) {
                    if (seekBar.getProgress() == mediaPlayer.getDuration()) {
                        currentPosition = seekBar.getProgress();
                        currentPosition = currentPosition - 2000;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo((int) currentPosition);
                    }
                }

                if (videoPlayListener != null) {
                    videoPlayListener.onSeekEnd();
                }
                // Cleared only after the seek is issued, so ticks resume writing currentPosition
                // from then on.
                seekTracking = false;
            }

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Fires for both user drags and programmatic setProgress calls, so the position
                // text follows either source.
                currentPosition = progress;
                setPositionText(progress);

            }
        });

        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenListener != null) {
                    // Asks for the opposite of the stored mode; isFullScreen changes only when the
                    // listener calls setIsFullScreen back.
                    screenListener.onScreenModeChanged(!isFullScreen);
                }
            }
        });

        setControlsEnabled(false);

    }

    /**
     * Stopping first keeps repeated starts from stacking two tasks. The first tick runs with no
     * delay, and each tick only posts updateProgress to the main thread.
     */
    private void startProgressUpdates() {
        stopProgressUpdates();
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);

        }
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 0, PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void stopProgressUpdates() {
        if (scheduler != null) {
            // Shutdown prevents further runs of the periodic task; nulling the field makes the
            // next start build a new pool.
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * 隐藏下一个按钮
     */

    public void hideNextButton() {
        nextButton.setVisibility(GONE);
    }


    /**
     * 显示vice进度条
     */
    public void showViceProgress() {
        // Swaps the main bar for the secondary one, seeded with the current position.
        viceShowing = true;
        seekBarLayout.setVisibility(INVISIBLE);
        viceSeekBar.setVisibility(View.VISIBLE);
        setViceProgress((int) currentPosition);
    }

    /**
     * 更新进度条，这个函数会大概每500毫秒对进度条进行更新
     */
    public void updateProgress() {
        if (mediaPlayer == null) {
            return;
        }

        // Captured before the update, so the bar is redrawn only when the player's position
        // differs from the previous value.
        long lastPosition = currentPosition;
        final long currentPositionInMilliSeconds = mediaPlayer.getCurrentPosition();
        // Negative readings are ignored, and during a drag currentPosition keeps the user's
        // target.
        if (currentPositionInMilliSeconds >= 0 && !seekTracking) {
            currentPosition = currentPositionInMilliSeconds;
        }

        final int durationInMilliSeconds = (int) mediaPlayer.getDuration();
        // While dragging, neither the max nor either bar is touched.
        if (!seekTracking && durationInMilliSeconds > 0) {
            setMax(durationInMilliSeconds);
            if (lastPosition != currentPositionInMilliSeconds) {
                if (!viceShowing) {
                    setProgress((int) currentPositionInMilliSeconds);
                } else {
                    setViceProgress((int) currentPositionInMilliSeconds);
                }
            }
        }

        if (videoPlayListener != null) {
            // Clamps before reporting: a position of 61000 with a duration of 60000 is reported as
            // 60000.
            if (currentPosition > durationInMilliSeconds) {
                currentPosition = durationInMilliSeconds;
            }
            Log.d(TAG, "currentPositionInMilliSeconds:" + currentPosition);
            Log.d(TAG, "durationInMilliSeconds:" + durationInMilliSeconds);
            Log.d(TAG, "getPercent((int) currentPositionInMilliSeconds, durationInMilliSeconds):"
                    + AppUtil.formatPercent(currentPosition, (long) durationInMilliSeconds));
            Log.d(TAG, "currentPositionInMilliSeconds/1000:" + currentPosition / 1000);
            // Values are passed as whole seconds. A position of 45500 and a duration of 60000 give
            // "45" and "60", and the percent is formatted from 45 and 60.
            videoPlayListener.onProgressUpdate(String.valueOf(currentPosition / 1000),
                    String.valueOf(durationInMilliSeconds / 1000),
                    AppUtil.formatPercent((int) currentPosition / 1000, durationInMilliSeconds / 1000));
        }

    }

    /**
     * Stops the ticker; nothing else is torn down.
     */
    public void release() {
        stopProgressUpdates();
    }

    public void hideViceProgress() {

        // With no player attached, the visibility is left unchanged.
        if (mediaPlayer == null) {
            return;
        }
        viceShowing = false;
        // Restores the main bar to the last known position before showing it again.
        setProgress((int) currentPosition);
        seekBarLayout.setVisibility(VISIBLE);
        viceSeekBar.setVisibility(View.GONE);
    }

    private void setPositionText(final int positionInMilliSeconds) {
        if (positionText != null) {
            positionText.setText(DateUtils2.formatTime(positionInMilliSeconds));
        }
    }


    /**
     * 根据播放器当前状态更新控制栏
     */
    public void onPlayerStateChanged() {

        // The state is read on the caller's thread, while the UI branch runs later on the main
        // thread. Clearing the latch lets the next setMax apply a new duration.
        final int state = mediaPlayer.getPlayerState();
        maxInitialized = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // State 1 disables the controls. State 2 enables them and sets the duration text
                // and both maxes. State 3 starts the ticker and fires onVideoPlay. State 4 stops
                // the ticker. State 7 stops it and fills both bars. States 0 and -1 stop it and
                // refresh both texts. Any other value changes nothing.
                if (state == 1) {
                    playButton.setEnabled(false);
                    seekBar.setEnabled(false);
                } else if (state == 2) {
                    playButton.setEnabled(true);
                    setPlayButtonIcon(isFullScreen);
                    seekBar.setEnabled(true);
                    setDurationText(mediaPlayer != null ? (int) mediaPlayer.getDuration() : 0);
                    seekBar.setMax((int) mediaPlayer.getDuration());
                    viceSeekBar.setMax((int) mediaPlayer.getDuration());
                } else if (state == 7) {
                    stopProgressUpdates();
                    seekBar.setProgress(seekBar.getMax());
                    viceSeekBar.setProgress(viceSeekBar.getMax());
                    seekBar.setEnabled(false);
                    playButton.setEnabled(true);
                    setPlayButtonIcon(isFullScreen);
                } else if (state == 0 || state == -1) {
                    stopProgressUpdates();
                    playButton.setEnabled(true);
                    setPlayButtonIcon(isFullScreen);
                    seekBar.setEnabled(false);
                    setPositionText(mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition());
                    setDurationText(mediaPlayer != null ? (int) mediaPlayer.getDuration() : 0);
                } else if (state == 3) {
                    startProgressUpdates();
                    seekBar.setEnabled(true);
                    playButton.setEnabled(true);
                    setPlayButtonIcon(isFullScreen);
                    if (videoPlayListener != null) {
                        videoPlayListener.onVideoPlay();
                    }
                } else if (state == 4) {
                    stopProgressUpdates();
                    playButton.setEnabled(true);
                    setPlayButtonIcon(isFullScreen);
                }
            }
        });
    }

    /**
     * Leaves the secondary bar and the maxInitialized latch as they were.
     */
    public void resetProgress() {
        currentPosition = 0;
        positionText.setText(R.string.default_time);
        durationText.setText(R.string.default_time);
        seekBar.setMax(0);
        seekBar.setProgress(0);
    }

    private void setDurationText(final int durationInMilliSeconds) {
        if (durationText != null) {
            durationText.setText(DateUtils2.formatTime(durationInMilliSeconds));
        }
    }


    /**
     * Picks one of four drawables from the screen mode and whether the player is playing.
     */
    private void setPlayButtonIcon(final boolean isFullScreen) {
        if (isFullScreen) {
            if (mediaPlayer.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.full_screen_video_play);
            } else {
                playButton.setBackgroundResource(R.drawable.full_screen_video_pause);
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.not_full_screen_video_play);
            } else {
                playButton.setBackgroundResource(R.drawable.not_full_screen_video_pause);
            }
        }
    }

    /**
     * Affects only the seek bar and the play button; the next and full-screen buttons are
     * untouched.
     */
    public void setControlsEnabled(final boolean enabled) {
        seekBar.setEnabled(enabled);
        playButton.setEnabled(enabled);
    }

    /**
     * Callable from any thread; the long is cast to int before it becomes the secondary progress.
     */
    public void setBufferPosition(final long bufferPosition) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setCache((int) bufferPosition);
            }
        });
    }

    /**
     * Receives the mode requested by the full-screen button.
     */
    public interface ScreenListener {
        void onScreenModeChanged(boolean isFullScreen);
    }

    public interface VideoPlayListener {
        void onVideoPlay();

        void onSeekEnd();

        /**
         * Position and duration arrive as whole seconds in string form, with the percent formatted
         * by AppUtil.
         */
        void onProgressUpdate(String currentPosition, String duration, String percent);

        void onSeekStart();

        void onFullScreenClick();
    }


}
