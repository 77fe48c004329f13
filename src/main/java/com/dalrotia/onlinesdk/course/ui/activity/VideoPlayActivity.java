/*
 * Hosts full-screen-capable playback of one lesson video passed in the launching intent, layering
 * touch gestures, network tips and a completion overlay over a ZGMediaPlayer. initData reads the
 * lesson and starts orientation tracking, then initLessonViews binds views, builds the player and
 * starts playback. After that, gesture, controller, player, network and lifecycle callbacks all
 * drive the same shared flags (pausedByLifecycle, pausedByNetwork, controlsVisible,
 * controlsLocked, isGestureLocked, isFullScreen). Control visibility goes through
 * applyControlsVisible, which shows or hides the title, the back button, the controller's
 * secondary progress and the status bar together, with a 5 s delayed auto-hide.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.old.baidu.bar.AdvancedZGMediaController;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.ScreenOrientationSwitcher;
import com.dalrotia.onlinesdk.weiget.VideoChangeLayout;
import com.dalrotia.onlinesdk.weiget.gesture.BrightnessHelper;
import com.dalrotia.onlinesdk.weiget.gesture.VideoGestureRelativeLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import common.utils.NetUtils;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGUtil;
import tv.zgtv.ZGVideoView;

import unnamed.BackgroundExecutor;
import unnamed.BasePresenter3;
import unnamed.DateUtils2;
import unnamed.DeviceUtils;
import unnamed.DownloadManager2;
import unnamed.ToastUtils5;

/**
 * 视频播放页面
 */
public class VideoPlayActivity extends BaseOnlineActivity implements ZGMediaPlayer.OnPlayerListener, DownloadManager2.DownloadListener2 {

    public RelativeLayout rootLayout;
    public RelativeLayout titleLayout;
    public ViewStub completionStub;
    public ViewStub netStub;
    public VideoGestureRelativeLayout gestureLayout;
    public VideoChangeLayout changeLayout;
    public RelativeLayout normalLayout;
    /**
     * Wired to mediaPlayer in initMediaPlayer, so it must be looked up before initVideoView runs.
     */
    public AdvancedZGMediaController mediaController;
    public ImageView backButton;
    public static final int LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; // 横屏
    /**
     * Starting value of orientation, different from the portrait and landscape values that
     * onChanged acts on, so the first reading from the switcher is always treated as a change.
     */
    public static final int ORIENTATION_UNSET = -2;
    /**
     * 全屏
     */
    public boolean isFullScreen;
    /**
     * 是否锁屏
     */
    public boolean isGestureLocked = false;
    /**
     * Window attributes cached by initAudioAndBrightness; the brightness gesture writes
     * screenBrightness here and pushes it back through window.setAttributes.
     */
    public WindowManager.LayoutParams windowParams;
    public Window window;
    /**
     * 当前进度
     */
    public int seekProgress = 0;
    /**
     * 初始进度
     */
    public int startProgress = 0;
    /**
     * 初始音量
     */
    public int startVolume = 0;
    /**
     * 最大音量
     */
    public int maxVolume = 0;
    /**
     * 当前亮度
     */
    public float brightness = 1F;
    public AudioManager audioManager;
    /**
     * Sensor-driven orientation watcher created in initData and disabled in onDestroy.
     */
    public ScreenOrientationSwitcher orientationSwitcher;
    /**
     * Last orientation applied by the switcher listener; not updated while gestures are locked, so
     * the same reading is applied again once unlocked.
     */
    public int orientation = ORIENTATION_UNSET;
    /**
     * Inflated from netStub on first use and kept, because a ViewStub can be inflated only once.
     */
    public RelativeLayout netTipLayout;
    public BrightnessHelper brightnessHelper;
    public ZGMediaPlayer mediaPlayer;
    public ZGVideoView videoView;
    /**
     * Only shut down and cleared by stopScheduler.
     */
    public ScheduledExecutorService scheduler;
    public Lesson lesson;
    /**
     * Used as top padding in portrait on notched screens and as left padding in landscape.
     */
    public int statusBarHeight;
    /**
     * Set only when onPause actually paused a playing video, so onResume restarts only playback it
     * stopped itself.
     */
    public boolean pausedByLifecycle = false;
    /**
     * Marks playback held by a network tip; while true, onPlayStateChanged keeps the tip up and
     * toggleControls shows only the title bar.
     */
    public boolean pausedByNetwork = false;
    /**
     * 控制栏
     */
    public boolean controlsVisible = false;
    /**
     * True while the user drags the controller's seek bar; the delayed hide task checks it when it
     * fires and leaves the controls up.
     */
    public boolean controlsLocked = false;
    /**
     * Set only when a double tap paused the player, so a double tap resumes only a pause it made
     * itself.
     */
    public boolean resumeAfterGesture = false;
    public boolean retryRequested = false;
    /**
     * Inflated from completionStub in onComplete on first completion and reused after that.
     */
    public ConstraintLayout completionLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_layout;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public void initParams() {
        // Keeps the display awake for the whole activity, not only while a video is playing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On Android 9 and later, content is never laid out into the display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            mediaPlayer.start();
        }
    }

    /**
     * 设置titleBar样式
     */
    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // On notched screens from Android 9 up, the cutout is excluded; below that, the bar fits
        // system windows with a black status bar and dark icons. Screens without a notch get a
        // transparent status bar.
        if (ImmersionBar.hasNotchScreen(this)) {
            immersionBar.init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            } else {
                immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.black).autoStatusBarDarkModeEnable(true, 0.2f).init();
            }
        } else {
            immersionBar.transparentStatusBar().init();
        }
    }

    @Override
    public void netConnected(NetUtils.NetType type) {
        super.netConnected(type);
        // Any connection other than Wi-Fi shows the mobile-data tip with a continue action;
        // regaining Wi-Fi removes a visible tip.
        if (type != NetUtils.NetType.WIFI) {
            showWifiOffTip();
        } else {
            dismissNetTip();
        }
    }

    @Override
    public void netNoConnected() {
        super.netNoConnected();
        showNoNetworkTip();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A bad cast of the "video_info" extra finishes the activity; startLesson then also
        // finishes if lesson is null.
        try {
            lesson = (Lesson) getIntent().getSerializableExtra("video_info");
        } catch (Exception e) {
            finish();
        }
        startLesson(lesson);
        //处理横竖屏切换回调
        orientationSwitcher = new ScreenOrientationSwitcher(this, 1);
        orientationSwitcher.setChangeListener(new ScreenOrientationSwitcher.ChangeListener() {

            @Override
            public void onChanged(int newOrientation) {
                // Only an actual change is handled, and never while gestures are locked, so a
                // locked screen stays in its current mode.
                if (newOrientation != orientation) {
                    if (isGestureLocked) {
                        return;
                    }
                    orientation = newOrientation;
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setFullScreen(false);
                    } else if (orientation == LANDSCAPE) {
                        setFullScreen(true);
                    }
                }
            }
        });
        orientationSwitcher.enable();
    }

    /**
     * 通过传入的课程信息播放
     *
     * @param lesson 课程信息
     */
    private void startLesson(Lesson lesson) {
        // A missing lesson or an empty online URL closes the page instead of building the player.
        if (lesson == null || TextUtils.isEmpty(lesson.getUrl_online())) {
            finish();
        } else {
            initLessonViews(lesson);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLessonViews(Lesson lesson) {
        //设置封面
        String imageUrl = getIntent().getStringExtra("snapshot_url");
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_snapshot);
            Glide.with(this).load(imageUrl).into(imageView);
        }
        // Read before initBackButton and the padding code below, both of which rely on it.
        statusBarHeight = ImmersionBar.getStatusBarHeight(getSupportActivity());
        initBackButton();
        rootLayout = (RelativeLayout) findViewById(R.id.root_rl_video);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title_video);
        completionStub = (ViewStub) findViewById(R.id.vs_video_completion);
        netStub = (ViewStub) findViewById(R.id.vs_video_net);
        gestureLayout = (VideoGestureRelativeLayout) findViewById(R.id.rl_view_holder);
        changeLayout = (VideoChangeLayout) findViewById(R.id.vcl);
        gestureLayout.setVideoGestureListener(new VideoGestureRelativeLayout.VideoGestureListener() {

            @Override
            public void onSingleTapGesture(MotionEvent e) {
                // Every gesture callback returns early while gestures are locked, so the lock
                // blocks taps, drags and seeks alike.
                if (isGestureLocked) {
                    return;
                }
                toggleControls();
            }

            @Override
            public void onEndFastForwardOrBackward(MotionEvent event) {
                if (isGestureLocked) {
                    return;
                }
                // 设置播放位置
                mediaPlayer.seekTo(seekProgress * mediaPlayer.getDuration() / 100);
                mediaController.setProgress((int) (seekProgress * mediaPlayer.getDuration() / 100));
                mediaController.onPlayerStateChanged();
            }

            @Override
            public void onDoubleTapGesture(MotionEvent e) {
                if (isGestureLocked) {
                    return;
                }
                // Resumes only if the pause came from an earlier double tap; a video paused some
                // other way stays paused, and any playing video is paused.
                if (resumeAfterGesture && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // 恢复播放
                    mediaPlayer.start();
                    resumeAfterGesture = false;
                } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // 暂停
                    mediaPlayer.pause();
                    resumeAfterGesture = true;
                }
            }

            @Override
            public void onBrightnessGesture(MotionEvent oldEvent, MotionEvent newEvent, float velocityX, float velocityY) {
                if (isGestureLocked) {
                    return;
                }
                // Upward drags give a positive byY, and the change is the fraction of the layout
                // height added to the brightness captured in onDown. E.g. 300 px up on a 1000 px
                // layout from 0.5 gives 0.8, clamped to 0..1.
                float byY = oldEvent.getY() - newEvent.getY();
                float percent = (byY / gestureLayout.getHeight() + brightness);
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 1) {
                    percent = 1;
                }
                windowParams.screenBrightness = percent;
                window.setAttributes(windowParams);
                changeLayout.setProgress((int) (percent * 100));
                changeLayout.setImageResource(R.drawable.video_light);
                changeLayout.show();
            }

            @Override
            public void onVolumeGesture(MotionEvent oldEvent, MotionEvent newEvent, float velocityX, float velocityY) {
                if (isGestureLocked) {
                    return;
                }
                Log.d(tag, "onVolumeGesture: oldVolume " + startVolume);
                // maxVolume is 0 before initAudioAndBrightness or when no AudioManager was found,
                // and it is a divisor below.
                if (maxVolume == 0) {
                    return;
                }
                // Each volume step equals an integer share of the layout height. E.g. 1500 px and
                // max 15 give 100 px per step, so 250 px up from volume 5 gives 7 (7.5 truncated),
                // clamped to 0..maxVolume.
                int linearHeight = gestureLayout.getHeight() / maxVolume;
                int byY = (int) ((oldEvent.getY() - newEvent.getY()) / linearHeight + startVolume);
                byY = Math.max(0, Math.min(maxVolume, byY));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, byY, AudioManager.FLAG_PLAY_SOUND);
                // Converts the new step to a percentage for the overlay, e.g. 7 of 15 gives 46; 0
                // switches to the muted icon.
                int progress = (int) (byY / (float) maxVolume * 100);
                if (progress == 0) {
                    changeLayout.setImageResource(R.drawable.video_volume_close);
                } else {
                    changeLayout.setImageResource(R.drawable.video_volume);
                }
                changeLayout.setProgress(progress);
                changeLayout.show();
            }

            @Override
            public void onFastForwardOrBackwardGesture(MotionEvent oldEvent, MotionEvent newEvent, float velocityX, float velocityY) {
                if (isGestureLocked) {
                    return;
                }
                // The horizontal drag as a fraction of the layout width is added to startProgress.
                // E.g. width 1000 and start 20: 250 px right gives 45, and 300 px left gives -10,
                // clamped to 0. Both branches compute the same value; only the clamp side differs.
                float byX = newEvent.getX() - oldEvent.getX();
                if (byX > 0) {
                    seekProgress = (int) (startProgress + (byX / gestureLayout.getWidth()) * 100);
                    if (seekProgress > 100) {
                        seekProgress = 100;
                    }
                } else {
                    seekProgress = (int) (startProgress + (byX / gestureLayout.getWidth()) * 100);
                    if (seekProgress < 0) {
                        seekProgress = 0;
                    }
                }
                // Only the overlay is updated here; the player seeks when
                // onEndFastForwardOrBackward fires.
                changeLayout.setProgressText(DateUtils2.formatTime((int) (seekProgress * mediaPlayer.getDuration() / 100)));
                changeLayout.setProgress(seekProgress);
                changeLayout.show();
            }

            @Override
            public void onDown(MotionEvent event) {
                if (isGestureLocked) {
                    return;
                }
                // Snapshots the starting progress, volume and brightness so each move in the drag
                // is measured from where it began. startProgress comes from the previous drag's
                // seekProgress, not from the player.
                startProgress = seekProgress;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                brightness = windowParams.screenBrightness;
                // A screenBrightness of -1 means the window follows the system setting, so the
                // helper's value is scaled by 255 to a fraction, e.g. 128 gives about 0.5.
                if (brightness == -1) {
                    // 如果屏幕亮处设置为-1就获取系统亮度值
                    brightness = brightnessHelper.getBrightness() / 255f;
                }
            }
        });
        normalLayout = (RelativeLayout) findViewById(R.id.rl_normal);
        // 刘海屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ImmersionBar.hasNotchScreen(this) && !DeviceUtils.isFoldable()) {
                rootLayout.setPadding(0, statusBarHeight, 0, 0);
            } else {
                rootLayout.setPadding(0, 0, 0, 0);
            }
        }
        mediaController = (AdvancedZGMediaController) findViewById(R.id.zg_media_controller_bar);
        // Lessons without an id hide the next button.
        if (TextUtils.isEmpty(lesson.getLesson_id())) {
            mediaController.hideNextButton();
        }
        mediaController.setScreenListener(new AdvancedZGMediaController.ScreenListener() {
            @Override
            public void onScreenModeChanged(boolean isFullScreen) {
                // 全屏
                setFullScreen(isFullScreen);

            }
        });
        mediaController.setVideoPlayListener(new AdvancedZGMediaController.VideoPlayListener() {
            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onFullScreenClick() {

            }


            /**
             * 拖动开始
             */
            @Override
            public void onSeekStart() {

                // Blocks the 5 s auto-hide from removing the controls during the drag; onSeekEnd
                // clears it and restarts the countdown.
                controlsLocked = true;
            }

            /**
             * 拖动结束
             */
            @Override
            public void onSeekEnd() {
                controlsLocked = false;
                scheduleControlsHide();
            }

            @Override
            public void onProgressUpdate(String leftTime, String rightTime, String position) {

            }
        });
        // Order matters: the player needs mediaController already bound, and playLesson needs the
        // player. Audio and brightness are set up last, before any gesture can read them.
        initVideoView();

        playLesson(this.lesson);

        initAudioAndBrightness();
    }

    private void initAudioAndBrightness() {
        //初始化音频管理器
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Stays 0 if the service is unavailable, which turns the volume gesture into a no-op.
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // 获取系统亮度
        brightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        windowParams = window.getAttributes();
        brightness = windowParams.screenBrightness;
    }

    private void initVideoView() {
        // The view and player are created only when no player exists, so a released player (null)
        // is rebuilt on the next call.
        if (mediaPlayer == null) {
            videoView = new ZGVideoView(this);
            videoView.initView();
            //设置背景
            videoView.setBackgroundResource(R.drawable.video_background);
            initMediaPlayer();
            videoView.setId(R.id.zg_video);
            // The video fills and is centred in the gesture layout, so touches over the picture
            // reach the gesture listener.
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gestureLayout.addView(videoView, videoParams);
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new ZGMediaPlayer();
        mediaPlayer.setOnPlayerListener(this);
        videoView.setMediaPlayer(mediaPlayer);
        // The listener is registered before the player is handed to the view and the controller,
        // so state callbacks reach this activity.
        videoView.refreshRender();
        // 设置 mediaController
        mediaController.setMediaPlayerControl(mediaPlayer);
    }

    private void stopScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private void scheduleControlsHide() {
        // Clears every pending callback and message on the shared handler, so repeated calls
        // restart one 5 s countdown rather than stacking several.
        BackgroundExecutor.getInstance().getHandler().removeCallbacksAndMessages(null);
        BackgroundExecutor.getInstance().postDelayed(() -> {
            // Checked when the task fires, not when it is posted, so a seek drag started within
            // the 5 s keeps the controls up.
            if (controlsLocked) {
                return;
            }
            applyControlsVisible(false);
        }, 5000);
    }

    private void applyControlsVisible(boolean visible) {
        // Showing the controls always arms the auto-hide; hiding never does.
        if (visible) {
            scheduleControlsHide();
        }
        setTitleVisible(visible);
        setPlayControlState(visible);
        setStatusBarVisible(visible);
    }

    private void setPlayControlState(boolean visible) {
        // Works in reverse: the controller's secondary progress is hidden while the full controls
        // are up and shown while they are hidden.
        if (visible) {
            mediaController.hideViceProgress();
        } else {
            mediaController.showViceProgress();
        }
    }

    private void setTitleVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // toggleControls uses this flag to decide whether a tap hides or shows.
        controlsVisible = visible;
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 缓冲开始
     */
    @Override
    public void onBlockStart() {

    }

    /**
     * 缓冲结束
     */
    @Override
    public void onBlockEnd() {

    }

    @Override
    public void onPlayStateChanged(int state) {
        if (lesson == null) {
            return;
        }
        // Any state change refreshes the controller. It also removes the network tip unless the
        // tip itself paused playback.
        if (mediaController != null) {
            mediaController.onPlayerStateChanged();

        }
        if (!pausedByNetwork) {
            dismissNetTip();
        }
    }

    // netTip
    private void dismissNetTip() {
        // Does nothing unless the tip is showing. Playback restarts only when the tip had paused
        // it and the player is idle, and the flag is cleared only in that case.
        if (netTipLayout != null && netTipLayout.getVisibility() == View.VISIBLE) {
            netTipLayout.setVisibility(View.GONE);
            if (pausedByNetwork && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                pausedByNetwork = false;
            }
            // The controls come back with a fresh 5 s countdown; the second scheduling simply
            // replaces the one posted by applyControlsVisible.
            applyControlsVisible(true);
            scheduleControlsHide();
        }
    }

    private void showNetTip(String tip, String actionText) {
        // The secondary progress is shown and the title stays up, so the back button remains
        // usable behind the tip.
        setPlayControlState(false);
        setTitleVisible(true);
        if (netTipLayout == null) {
            netTipLayout = (RelativeLayout) netStub.inflate();
        }
        netTipLayout.setVisibility(View.VISIBLE);
        TextView tipView = (TextView) netTipLayout.findViewById(R.id.tv_net_change_tip);
        tipView.setText(tip);
        TextView actionView = (TextView) netTipLayout.findViewById(R.id.tv_net_change_play);
        // A null or empty actionText hides the button, which is how the no-network tip differs
        // from the mobile-data tip.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(v -> {
                // The click raises retryRequested and removes the tip, which also restarts
                // playback the tip had paused.
                retryRequested = true;
                dismissNetTip();
            });
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    private void showNoNetworkTip() {
        showNetTip(getString(R.string.no_network), null);
        // The flag is set only when s() was true, so dismissing the tip later reaches B()
        // only for playback stopped here.
        if (mediaPlayer.isPlaying()) {
            // Set only when something was playing, so a later dismiss resumes only what this tip
            // stopped.
            pausedByNetwork = true;
            mediaPlayer.pause();
        }
    }

    private void showWifiOffTip() {
        showNetTip(getString(R.string.wi_fi_no), getString(R.string.onlinesdk_net));
        // Set whether or not the player was playing, so dismissing this tip starts playback if the
        // player is idle.
        pausedByNetwork = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void toggleControls() {
        // A tap on visible controls always hides them.
        if (controlsVisible) {
            applyControlsVisible(false);
            return;
        }
        // While a network tip or the completion overlay is up, a tap shows only the title bar, so
        // the controls never cover those panels.
        if (pausedByNetwork || completionLayout != null && completionLayout.getVisibility() == View.VISIBLE) {
            setTitleVisible(true);
            return;
        }
        if (!isGestureLocked) {
            applyControlsVisible(true);
        }
    }

    private void playUrl(String url, String name) {
        // An empty URL resets the controller, releases the player (leaving mediaPlayer null) and
        // shows a toast instead of playing.
        if (TextUtils.isEmpty(url)) {
            mediaController.setProgress(0);
            releaseMediaPlayer();
            ToastUtils5.show("视频播放地址为空");
        } else {
            // The view is reset and its render refreshed before the player is given the new URL
            // and started.
            videoView.initView();
            videoView.refreshRender();
            mediaPlayer.initPlayer(this, url, name);
            mediaPlayer.start();
        }
    }

    private void playLesson(Lesson lesson) {
        if (lesson == null) {
            return;
        }
        // Replaces the current lesson, shows the controls and clears the completion overlay before
        // playing; the restart button uses this path.
        this.lesson = lesson;
        applyControlsVisible(true);
        hideCompletionLayout(lesson);
        // 播放课程
        playUrl(this.lesson.getUrl_online(), "");

    }

    /**
     * 隐藏播放完成遮罩
     */
    private void hideCompletionLayout(Lesson lesson) {

        // The overlay may never have been inflated, hence the null check.
        if (completionLayout != null && completionLayout.getVisibility() == View.VISIBLE) {
            completionLayout.setVisibility(View.GONE);
        }
    }

    private void releaseMediaPlayer() {
        // mediaPlayer is nulled after release, which lets initVideoView build a new one.
        if (videoView != null) {
            videoView.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onError(int what, int err) {

    }

    /**
     * 视频大小
     */
    @Override
    public void onVideoSizeChange(int videoWidth, int videoHeight, int sarWidth, int sarHeight) {
        // Forwards the picture and sample aspect sizes to the view so it can scale the frame.
        if (videoView != null) {
            videoView.setVideoSize(videoWidth, videoHeight, sarWidth, sarHeight);
        }
    }

    @Override
    public void onNetBandWidth(long speed) {

    }

    /**
     * 准备完成
     */
    @Override
    public void onPrepared() {
        // The controller becomes visible once the stream is ready.
        mediaController.setVisibility(View.VISIBLE);
    }

    /**
     * 播放完成
     */
    @Override
    public void onComplete() {
        // The stub is inflated on the first completion only, because a ViewStub cannot be inflated
        // twice.
        if (completionLayout == null) {
            completionLayout = (ConstraintLayout) completionStub.inflate();
        }
        completionLayout.setVisibility(View.VISIBLE);
        // The controls are hidden so the overlay is not covered, and the auto-hide is not armed.
        applyControlsVisible(false);
        ImageView restartVideo = (ImageView) completionLayout.findViewById(R.id.iv_restart_video);
        // Restarting replays the same lesson through playLesson, which hides this overlay again.
        restartVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playLesson(lesson);
            }
        });
        (completionLayout.findViewById(R.id.tv_cancel_play_next_video)).setVisibility(View.GONE);
        (completionLayout.findViewById(R.id.pb_next_video)).setVisibility(View.GONE);
        (completionLayout.findViewById(R.id.tv_next_video_name)).setVisibility(View.GONE);
    }

    @Override
    public void onTimeout() {
    }

    /**
     * 播放进度更新
     */
    @Override
    public void onTimeUpdate(long milliseconds, long totalTime, long totalTimeMs) {
    }

    @Override
    public void onWhiteboardData(byte[] data, int len) {
    }

    @Override
    public void onWhiteboardCameraState(int state) {
    }

    @Override
    public void onWhiteboardOperationIndex(int curIndex) {
    }

    @Override
    public void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode type) {
    }

    @Override
    public void onNotifyScreenState(int mode) {
    }

    @Override
    public void onKeyFrame() {
    }

    @Override
    public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType type) {
    }

    /**
     * 横竖屏切换
     *
     * @param newConfig 配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //检查屏幕显示方向
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !isGestureLocked) {
            setFullScreen(false);
        } else {
            setFullScreen(true);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.iv_back_dynamic_video);

        // Ignored while locked; otherwise it leaves full screen first and closes the page only
        // from portrait.
        backButton.setOnClickListener(v -> {
            if (isGestureLocked) {
                return;
            }
            if (isFullScreen) {
                setFullScreen(false);
            } else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back first leaves full screen and only finishes the activity from portrait.
        if (isFullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Requests the matching orientation, then fixes padding and status bar style.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            isFullScreen = true;
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // In landscape, a notched, non-foldable screen is padded on the left by the status bar
            // height to keep content out of the cutout; other screens get no padding and a
            // transparent bar.
            if (ImmersionBar.hasNotchScreen(this) && !DeviceUtils.isFoldable()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    rootLayout.setPadding(statusBarHeight, 0, 0, 0);
                } else {
                    immersionBar.reset().transparentStatusBar().init();
                    rootLayout.setPadding(statusBarHeight, 0, 0, 0);
                }
            } else {
                immersionBar.reset().transparentStatusBar().init();
                rootLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            isFullScreen = false;
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Portrait on a notched screen restores top padding from Android 9 up, or the black
            // fitted status bar below that. Screens without a notch keep their current padding and
            // bar.
            if (ImmersionBar.hasNotchScreen(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).transparentStatusBar().init();
                    rootLayout.setPadding(0, statusBarHeight, 0, 0);
                } else {
                    immersionBar.reset();
                    immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                            .statusBarColor(R.color.black).autoStatusBarDarkModeEnable(true, 0.2f).init();
                    rootLayout.setPadding(0, 0, 0, 0);
                }
            }
        }
        //更新全屏图标状态
        mediaController.setIsFullScreen(fullScreen);
        // Every mode switch shows the controls (arming the 5 s hide) and hides the next button,
        // whatever the lesson id.
        applyControlsVisible(true);
        mediaController.hideNextButton();

    }

    private void setStatusBarVisible(boolean visible) {
        // On notched screens in portrait the status bar is left as setFullScreen or
        // initImmersionBar set it.
        if (ImmersionBar.hasNotchScreen(this) && !isFullScreen) {
            return;
        }
        if (visible) {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).transparentStatusBar().init();
        } else {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused and flagged, matching the restart check in onResume.
        if (mediaPlayer.isPlaying()) {
            pausedByLifecycle = true;
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and view, stops the scheduler, unregisters from EventBus and stops
        // orientation tracking.
        releaseMediaPlayer();
        stopScheduler();
        EventBus.getDefault().unregister(this);
        orientationSwitcher.disable();
    }

    @Override
    public void onDownloadEvent(DownloadManager2.DownloadEvent downloadEvent) {

    }
}
