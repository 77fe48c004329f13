/*
 * Plays a course video lesson. It takes the lesson passed in the intent and chooses between a
 * downloaded local file and a stream URL requested through PlayVideoPresenter, then drives a
 * ZGMediaPlayer shown in a ZGVideoView that is torn down and rebuilt for each lesson. Player
 * callbacks control a buffering overlay and save progress into a study history and a study record
 * keyed by recordId. On completion the screen offers replay or a five-second countdown to the next
 * entry in lessonList. Swipes on the video change brightness, volume and seek position.
 * Orientation readings, the controller's screen toggle and picture-in-picture callbacks feed into
 * setFullscreen, and network callbacks pause playback behind a retry overlay unless the lesson
 * plays from local storage.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.bean.MediaDataBean;
import com.dalrotia.onlinesdk.course.ui.adapter.LessonVideoListAdapter;
import com.dalrotia.onlinesdk.old.baidu.bar.AdvancedZGMediaController;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.dalrotia.onlinesdk.util.ScreenOrientationSwitcher;
import com.dalrotia.onlinesdk.weiget.CompletedView;
import com.dalrotia.onlinesdk.weiget.LessonMenuListView;
import com.dalrotia.onlinesdk.weiget.SpeedBottomSheet;
import com.dalrotia.onlinesdk.weiget.SpeedMenuListView;
import com.dalrotia.onlinesdk.weiget.VideoChangeLayout;
import com.dalrotia.onlinesdk.weiget.gesture.BrightnessHelper;
import com.dalrotia.onlinesdk.weiget.gesture.VideoGestureRelativeLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvavex.live.util.ZGLPipManager;

import common.receiver.NetStateReceiver;
import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGUtil;
import tv.zgtv.ZGVideoView;

import unnamed.BackgroundExecutor;
import unnamed.BasePresenter3;
import unnamed.CollectCourseManager;
import unnamed.DateUtils2;
import unnamed.DeviceUtils;
import unnamed.DownloadManager2;
import unnamed.DownloadRecord;
import unnamed.LessonDownloadManager;
import unnamed.LessonEvent;
import unnamed.LessonFileUtils;
import unnamed.LessonMediaView;
import unnamed.ListUtils4;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import unnamed.PlayVideoPresenter;
import unnamed.SpeedSheetListener;
import unnamed.StudyRecordHelper;
import unnamed.StudyRecordManager2;
import unnamed.ToastUtils5;
import unnamed.ActivityStack;
import unnamed.UserSession;

public class CoursePlayVideoActivity extends BaseOnlineActivity implements ZGMediaPlayer.OnPlayerListener, DownloadManager2.DownloadListener2, LessonMediaView {
    /**
     * Left empty: this screen does nothing with whiteboard data or key-frame notices from the
     * player.
     */
    @Override
    public void onWhiteboardData(byte[] bytes, int i) {

    }

    @Override
    public void onKeyFrame() {

    }

    /**
     * Passes the decoded size and the sample aspect ratio (sarNum/sarDen) to the render view so it
     * can lay out the picture. The null check matters because playLesson clears videoView between
     * lessons.
     */
    @Override
    public void onVideoSizeChange(int videoWidth, int videoHeight, int sarNum, int sarDen) {
        if (videoView != null) {
            videoView.setVideoSize(videoWidth, videoHeight, sarNum, sarDen);
        }

    }

    /**
     * This and the callbacks that follow, up to onNotifyCurrentPlayerMode, are required by the
     * player listener but need no handling here.
     */
    @Override
    public void onNetBandWidth(long l) {

    }

    @Override
    public void onWhiteboardOperationIndex(int i) {

    }

    @Override
    public void onWhiteboardCameraState(int i) {

    }

    @Override
    public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType curPlayerOpenType) {

    }

    @Override
    public void onNotifyScreenState(int i) {

    }

    @Override
    public void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode curPlayerMode) {

    }

    /**
     * Serves the requestMediaUrl calls made from startPlayback and resumeAfterNetRestored.
     * getPresenters adds it to the inherited presenterList.
     */
    public final PlayVideoPresenter presenter = new PlayVideoPresenter(this);

    public VideoGestureRelativeLayout gestureLayout;

    /**
     * While true, the gesture handlers, the back icon and sensor orientation changes are ignored.
     * onConfigurationChanged also keeps fullscreen while this is true.
     */
    public boolean isLocked = false;
    /**
     * Playback position as a percentage from 0 to 100. The controller's progress callback and the
     * horizontal swipe gesture both write it, and onEndFastForwardOrBackward seeks to it.
     */
    public int seekPercent = 0;
    /**
     * Snapshot of seekPercent taken in onDown. Each swipe offset is measured from this value, not
     * added to the running value.
     */
    public int startSeekPercent = 0;
    /**
     * Music-stream volume captured in onDown, which serves as the base for the vertical volume
     * swipe.
     */
    public int startVolume = 0;
    /**
     * Highest music-stream volume index. It stays 0 if AudioManager is unavailable, and
     * onVolumeGesture then does nothing instead of dividing by it.
     */
    public int maxVolume = 0;
    /**
     * Window brightness from 0 to 1 at the start of a gesture. onDown converts the window value -1
     * into the system brightness before it is used.
     */
    public float originalBrightness = 1f;
    /**
     * Starts at -2, which is ORIENTATION_UNKNOWN, so the first sensor reading of 0 or 1 always
     * counts as a change.
     */
    public int lastOrientation = -2;
    public boolean pauseOnBack = false;
    public BrightnessHelper brightnessHelper;
    public Window window;
    public WindowManager.LayoutParams windowParams;
    public VideoChangeLayout changeLayout;
    public AudioManager audioManager;

    /**
     * 当前播放的进度
     */
    public volatile String currentTimeText = "0";
    /**
     * Set together with currentTimeText in onTimeUpdate. totalTimeText holds whole seconds and is
     * also sent as the video length when the lesson is collected.
     */
    public volatile String percentText = "0";
    public volatile String totalTimeText = "0";

    /**
     * Set by prepareLocalPath. When true, the lesson plays from a file, the network callbacks skip
     * the error overlay, and the study record is marked offline.
     */
    public boolean isLocalPlay = false;

    /**
     * One event object reused for every broadcast of the playing state. State 1 with the lesson id
     * is posted when playback starts. State 0 is posted on one player state and in onDestroy,
     * where the lesson id is also cleared to an empty string.
     */
    public DownloadManager2.DownloadEvent playbackState = new DownloadManager2.DownloadEvent();

    /**
     * Must run before playLesson. applyPlaybackSpeed writes to speedText, and setFullscreen
     * returns early until lockIcon, menuIcon and downloadIcon have been found here.
     */
    @SuppressLint("SetTextI18n")
    private void initClickListeners() {
        speedText = findViewById(R.id.tv_play_speed);
        speedText.setText("倍速");
        // In fullscreen, the speed menu is an in-layout view looked up on first use. In portrait,
        // a bottom sheet is built from the six labels below, and only that sheet uses the list.
        speedText.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("0.75X");
            list.add("1.0X");
            list.add("1.25X");
            list.add("1.5X");
            list.add("1.75X");
            list.add("2.0X");
            if (isFullscreen) {
                if (speedMenuList == null) {
                    speedMenuList = findViewById(R.id.menu_speed_list_view);
                }
                speedMenuList.show(speed -> {
                    applyPlaybackSpeed(speed);
                }, speedLabel);

                // Hides the status bar while the speed menu covers the landscape video.
                updateStatusBar(false);
            } else {
                new SpeedBottomSheet
                        .BottomListSheetBuilder(context)
                        .addSpeeds(list)
                        .setListener(new SpeedSheetListener(CoursePlayVideoActivity.this))
                        .setCurrentSpeed2(speedLabel)
                        .build()
                        .show();
            }
        });

        backIcon = findViewById(R.id.iv_back);
        // While locked the back icon does nothing. In fullscreen it returns to portrait, and only
        // in portrait does it close the screen.
        backIcon.setOnClickListener(v -> {
            if (isLocked) {
                return;
            }
            if (isFullscreen) {
                setFullscreen(false);
            } else {
                finish();
            }
        });

        lockIcon = findViewById(R.id.iv_lock_screen);
        // Flips the lock, and setScreenLocked updates the controls and the icon image to match.
        lockIcon.setOnClickListener(view -> {
            isLocked = !isLocked;
            setScreenLocked(isLocked);
        });

        // Both download icons only ask for storage permission. The download itself starts in
        // onPermissionGranted.
        lessonDownloadIcon = findViewById(R.id.iv_lesson_video_download);
        lessonDownloadIcon.setOnClickListener(v -> {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        });

        // The fullscreen download icon stays hidden until setFullscreen(true) shows it through
        // updateDownloadIcons.
        downloadIcon = findViewById(R.id.iv_video_download);
        downloadIcon.setVisibility(View.GONE);
        downloadIcon.setOnClickListener(view -> {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        });

        menuIcon = findViewById(R.id.iv_menu);
        menuIcon.setVisibility(View.GONE);
        // The lesson menu is only reachable in fullscreen, since setFullscreen shows menuIcon only
        // then. It is given the current lesson and the list each time it is opened.
        menuIcon.setOnClickListener(view -> {
            if (lessonMenuList == null) {
                lessonMenuList = findViewById(R.id.menu_lesson_list_view);
            }
            lessonMenuList.setCurrentLesson(currentLesson);
            lessonMenuList.setLessonsData(lessonList);
            updateStatusBar(false);
        });


    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            currentLesson = (Lesson) intent.getSerializableExtra("video_info");
        } catch (Exception e) {
            finish();
        }
        loadLesson(currentLesson);

        orientationSwitcher = new ScreenOrientationSwitcher(this, 1);
        orientationSwitcher.setChangeListener(new ScreenOrientationSwitcher.ChangeListener() {
            @Override
            public void onChanged(int orientation) {
                // A reading of 1 leaves fullscreen and 0 enters it, and other values are ignored.
                // While locked, lastOrientation is not updated, so the same reading is acted on
                // again after unlocking.
                if (orientation != lastOrientation) {
                    if (isLocked) {
                        return;
                    }
                    lastOrientation = orientation;
                    if (lastOrientation == 1) {
                        setFullscreen(false);
                    } else if (lastOrientation == 0) {
                        setFullscreen(true);
                    }
                }
            }
        });

        orientationSwitcher.enable();


    }

    @Override
    public void initParams() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        if (ImmersionBar.hasNotchScreen(this)) {
            immersionBar.init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //适配刘海屏
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes(lp);
            } else {
                immersionBar.fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.black)
                        .autoStatusBarDarkModeEnable(true, 0.2f)
                        .init();
            }
        } else {
            immersionBar.transparentStatusBar()
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_play_layout;
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        // 是否有该权限
        if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadCurrentLesson();
        }
    }

    /**
     * @param netType 网络的状态
     */
    @Override
    public void netConnected(NetUtils.NetType netType) {
        if (isLocalPlay) {
            return;
        }
        if (netType != NetUtils.NetType.WIFI) {
            onWifiUnavailable();
        } else {
            resumeAfterNetRestored();
        }
    }

    @Override
    public void netNoConnected() {
        super.netNoConnected();
        if (isLocalPlay) {
            return;
        }
        onNoNetwork();
    }

    @Override
    public void onBackPressedSupport() {
        if (isFullscreen) {
            if (hidePopupsIfShowing()) return;
            isLocked = false;
            lockIcon.setVisibility(View.GONE);
            lockIcon.setBackgroundResource(isLocked ? R.drawable.video_have_lock_screen :
                    R.drawable.video_have_not_lock_screen);
            setFullscreen(false);
        } else {
            super.onBackPressedSupport();
            stopAndReleasePlayer();
        }
    }

    /**
     * 当缓冲结束时回调
     */
    @Override
    public void onBlockEnd() {
        Log.d(tag, "onBlockEnd" + currentLesson.getLesson_id());
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * 当缓冲开始时回调
     */
    @Override
    public void onBlockStart() {
        Log.d(tag, "onBlockStart" + currentLesson.getLesson_id());
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 播放完成回调
     */
    @Override
    public void onComplete() {
        Log.d(tag, "onComplete" + currentLesson.getLesson_id());
        saveProgress(currentLesson.getLesson_id(), totalTimeText, totalTimeText, "100");
        if (completionLayout == null) {
            completionLayout = (ConstraintLayout) completionStub.inflate();
        }
        completionLayout.setVisibility(View.VISIBLE);
        setControlsShown(false);
        completionLayout.findViewById(R.id.iv_restart_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProgress(currentLesson.getLesson_id(), "0", totalTimeText, percentText);
                playLesson(currentLesson);
                cancelNextAnimation();
            }
        });

        nextProgressView = completionLayout.findViewById(R.id.pb_next_video);
        nextProgressView.setVisibility(autoPlayNext ? View.VISIBLE : View.GONE);
        TextView nextVideoName = completionLayout.findViewById(R.id.tv_next_video_name);
        nextVideoName.setVisibility(autoPlayNext ? View.VISIBLE : View.GONE);
        TextView cancelView = completionLayout.findViewById(R.id.tv_cancel_play_next_video);
        cancelView.setText(getString(R.string.cancel));
        cancelView.setVisibility(autoPlayNext ? View.VISIBLE : View.GONE);
        // Tapping the countdown ring hides the overlay and plays the next lesson at once.
        // findNextLesson sets pendingLesson as a side effect, and that is what playLesson receives
        // here.
        nextProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completionLayout.setVisibility(View.GONE);
                if (findNextLesson() == null) {
                    nextProgressView.setVisibility(View.GONE);
                    cancelView.setVisibility(View.GONE);
                    nextVideoName.setText(R.string.no_more_video_info);
                } else {
                    playLesson(pendingLesson);
                }
                cancelNextAnimation();
            }
        });

        // The cancel button works in two steps. The first tap stops the countdown and relabels the
        // button as a next-video button. A tap on that relabelled button then plays pendingLesson.
        cancelView.setOnClickListener(v -> {
            if (TextUtils.equals(cancelView.getText(), getString(R.string.cancel))) {
                cancelView.setText(R.string.next_video);
                cancelNextAnimation();
            } else {
                playLesson(pendingLesson);

            }
        });
        // With auto-play switched off, the next-lesson controls stay hidden and no countdown
        // starts, but replay still works.
        if (!autoPlayNext) {
            return;
        }
        // At the last lesson, or when the current lesson is not in the list, the next controls are
        // hidden and the no-more-video text is shown. Otherwise the 5-second countdown starts and
        // the next lesson's name is shown, or an empty string if it has none.
        if (findNextLesson() == null) {
            nextProgressView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
            nextVideoName.setText(R.string.no_more_video_info);
        } else {
            nextProgressView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            startCountdown(nextProgressView);
            nextVideoName.setText("自动播放下一讲：" + (TextUtils.isEmpty(pendingLesson.getLesson_name()) ? "" : pendingLesson.getLesson_name()));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isInPip) {
            return;
        }
        setFullscreen(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT || isLocked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DownloadManager2.getInstance().addListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAndReleasePlayer();

        playbackState.setState(0);
        playbackState.setLessonId("");
        DownloadManager2.getInstance().postEvent(playbackState);

        clearTempData();

        DownloadManager2.getInstance().removeListener(this);
        DownloadManager2.getInstance().setLessonList((ArrayList<Lesson>) null);

        cancelNextAnimation();
        orientationSwitcher.disable();
        NetStateReceiver.removeObserver(netStateListener);
    }

    @Override
    public void onError(int i, int i1) {
        progressLayout.setVisibility(View.GONE);
        LogUtils2.e(tag, "onError" + currentLesson.getLesson_id() + "i ：" + i + "i1：" + i1);
        IIPStudyRecord record = StudyRecordManager2.getInstance().getRecord(recordId);
        if (record != null) {
            StudyRecordManager2.getInstance().deleteRecord(record);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonProcessEvent(LessonEvent e) {
        if (e.getType() == 1) {
            setFullscreen(false);
            LessonEvent event = new LessonEvent();
            event.setLesson(e.getLesson());
            event.setType(2);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 更新数据源
     * @param lessons
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonVideoListEvent(ArrayList<Lesson> lessons) {
        if(!ListUtils4.isEmpty(lessons)) {
            if(lessonList == null) {
                lessonList = new ArrayList<>();
            }
            lessonList.clear();
            lessonList.addAll(lessons);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Lesson info = (Lesson) intent.getSerializableExtra("video_info");
            loadLesson(info);
            setControlsShown(true);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        ZGLPipManager.getInstance().handlePipModeChanged(isInPictureInPictureMode);
        isInPipMode = isInPictureInPictureMode;
    }

    @Override
    public void onPlayStateChanged(int state) {
        if (currentLesson == null) return;
        if (mediaController != null) {
            mediaController.onPlayerStateChanged();
        }
        playbackState.setState(1);
        playbackState.setLessonId(currentLesson.getLesson_id());
        DownloadManager2.getInstance().postEvent(playbackState);
        if (!isLocalPlay) {
            if (!NetUtils.isNetworkConnected(context)) {
                onNoNetwork();
                return;
            }
            if (NetUtils.getNetworkType(context) != NetUtils.NetType.WIFI
                    && !isManualNetRetry) {
                onWifiUnavailable();
                return;
            }
        } else {
            resumeAfterNetRestored();
        }
        switch (state) {
            // State 2 runs the resume seek to the saved position. State 3 posts state 1 again.
            // State 4 posts state 0 and disables the navigation bar through ImmersionBar.
            case 2:
                seekToSavedPosition(currentLesson);
                break;
            case 3:
                playbackState.setState(1);
                DownloadManager2.getInstance().postEvent(playbackState);
                break;
            case 4:
                playbackState.setState(0);
                DownloadManager2.getInstance().postEvent(playbackState);
                immersionBar.navigationBarEnable(false).init();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        Log.d(tag, "onPrepared" + currentLesson.getLesson_id());
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 视频实际开始渲染画面
     */
    @Override
    public void onRenderStart() {
        Log.d(tag, "onRenderStart" + currentLesson.getLesson_id());
        progressLayout.setVisibility(View.GONE);
        applyPlaybackSpeed(speedLabel);
        if (isInPip) {
            ZGLPipManager.getInstance().reset(currentLesson.getLesson_name(), videoView, mediaPlayer);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveProgress(currentLesson.getLesson_id(), currentTimeText, totalTimeText, percentText);
        clearTempData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPlayInfo(Lesson info) {
        if (isFullscreen) {
            currentLesson = info;
            playLesson(info);
            setControlsShown(true);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTimeUpdate(final long tookTime, long cacheTime, long totalTime) {
        String percentStr = AppUtil.formatPercent(tookTime, totalTime);
        currentTimeText = tookTime / 1000 + "";
        percentText = percentStr;
        totalTimeText = (totalTime / 1000) + "";
        if (mediaPlayer != null && videoView != null && currentLesson != null) {
            if (mediaPlayer.getPlayerState() == 3) {
                // Progress is written only while mediaPlayer.getPlayerState() returns 3. The displayed values
                // above are updated on every tick; tookTime 45678 becomes "45".
                saveProgress(currentLesson.getLesson_id(), currentTimeText, totalTimeText, percentText);
            }
        }
    }

    @Override
    public void onTimeout() {
        Log.d(tag, "onTimeout" + currentLesson.getLesson_id());
    }

    @Override
    public void showError(String message) {
        needResumeOnNet = true;
        showNetError(getString(R.string.no_network), null);
    }

    /**
     * Expects milliseconds as a string, so "45000" seeks to 45 s. Empty input does nothing, and
     * text that Integer.parseInt rejects, including values above the int range, seeks to 0.
     */
    private void seekToPosition(String seekStr) {
        if (mediaPlayer == null || TextUtils.isEmpty(seekStr)) {
            return;
        }
        try {
            long seekTime = Integer.parseInt(seekStr);
            mediaPlayer.seekTo(seekTime);
        } catch (NumberFormatException e) {
            mediaPlayer.seekTo(0L);
        }
    }

    /**
     * On notch screens in portrait the bar is left as initImmersionBar and setFullscreen set it.
     * Otherwise show restores the bars with a transparent status bar, and hide hides only the
     * status bar.
     */
    private void updateStatusBar(boolean show) {
        if (ImmersionBar.hasNotchScreen(this) && !isFullscreen) {
            return;
        }

        if (show) {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).transparentStatusBar().init();
        } else {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
    }

    /**
     * 保存这节课的播放记录
     *
     * @param lesson
     */
    private void recordStudyHistory(Lesson lesson) {
        if (lesson == null) {
            return;
        }
        if (TextUtils.isEmpty(lesson.getLesson_id())) {
            return;
        }
        if (StudyRecordManager2.getInstance().getStudyHistory(lesson.getLesson_id()) != null) {
            return;
        }
        StudyHistoryBean studyHistoryBean = new StudyHistoryBean();
        studyHistoryBean.setLesson_name(currentLesson.getLesson_name());
        studyHistoryBean.setUrlOnline(currentLesson.getUrl_online());
        studyHistoryBean.setUrlDownload(currentLesson.getUrl_download());
        studyHistoryBean.setLesson_id(lesson.getLesson_id());
        studyHistoryBean.setUserId(UserSession.getUserName());
        saveHistory(studyHistoryBean);
    }

    /**
     * 从上次播放的地方开始播放
     */
    private void seekToSavedPosition(Lesson lesson) {
        StudyHistoryBean studyHistoryBean = StudyRecordManager2.getInstance().getStudyHistory(lesson.getLesson_id());
        if (studyHistoryBean != null) {
            String current_position = studyHistoryBean.getCurrent_position();
            String totalPosit = studyHistoryBean.getTotalPosit();
            try {
                int time;
                if (TextUtils.equals(current_position, totalPosit)) {
                    time = Integer.parseInt(current_position) * 1000 - 3000;
                    if (time <= 0) return;
                } else {
                    time = Integer.parseInt(current_position) * 1000;
                }
                seekToPosition("" + time);
            } catch (NumberFormatException e) {
            }
        }
    }


    /**
     * 实时更改控制栏的显示或者隐藏
     *
     * @param isShow
     */
    private void toggleMediaController(boolean isShow) {
        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isShow) {
            mediaController.hideViceProgress();
        } else {
            mediaController.showViceProgress();
        }
    }


    /**
     * 进行地址加载和初始化
     *
     * @param lesson
     */
    private void loadLesson(Lesson lesson) {
        if (lesson == null || TextUtils.isEmpty(lesson.getLesson_id())) {
            finish();
            return;
        }
        if (TextUtils.equals(lesson.getLesson_id(), currentLesson.getLesson_id())) {
            lessonList = DownloadManager2.getInstance().getLessonList();
            initLessonViews(lesson);
        } else {
            playLesson(lesson);
        }
    }

    /**
     * 获取到本地播放的地址，以及key
     *
     * @param lesson
     */
    private void prepareLocalPath(Lesson lesson) {
        if (LessonFileUtils.isLessonReady(lesson)) {
            String localPath = LessonFileUtils.getFullFilePath(lesson.getLesson_id());
            if (TextUtils.isEmpty(localPath)) {
                localPath = LessonFileUtils.getFullFilePath(lesson.getLesson_name() + lesson.getUrl_online());
            }
            if (TextUtils.isEmpty(localPath)) {
                localPath = LessonFileUtils.getFullFilePath(lesson.getUrl_online());
            }
            if (TextUtils.isEmpty(localPath)) {
                localPath = LessonFileUtils.getFullFilePath(lesson.getUrl_download());
            }
            if (TextUtils.isEmpty(localPath)) {
                localPath = LessonFileUtils.getFullFilePath(lesson.getLesson_name() + lesson.getUrl_download());
            }
            lesson.setLocalPath(localPath);
            lesson.setVideoKey(LessonFileUtils.getVideoKey(lesson.getLesson_id()));
            isLocalPlay = true;
        } else {
            isLocalPlay = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLessonViews(Lesson lesson) {
        collectIcon = findViewById(R.id.iv_lesson_video_collect);
        collectIcon.setVisibility(currentLesson.isNwnLesson() || currentLesson.isOutLesson() ? View.VISIBLE : View.GONE);
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the collect state based on isCollectLesson, and only when a connection
                // exists. The result comes back through the listener registered below.
                if (currentLesson.isCollectLesson()) {
                    if (!NetUtils.isConnected(context)) {
                        ToastUtils5.show("网络未连接，取消收藏失败");
                    } else {
                        CollectCourseManager.Companion.getInstance().deleteCollectVideoCourse(currentLesson);
                    }
                } else {
                    if (!NetUtils.isConnected(context)) {
                        ToastUtils5.show("网络未连接，收藏失败");
                    } else {
                        CollectCourseManager.Companion.getInstance()
                                .addCollectVideoCourseWithLength(currentLesson, totalTimeText);
                    }
                }
            }
        });

        // Replaces the listener on the shared CollectCourseManager. Each result updates the
        // lesson's collectId, which is set to 0 after a delete, and redraws the icon.
        CollectCourseManager.Companion.getInstance().setCollectListener(new CollectCourseManager.CollectListener() {
            @Override
            public void onCheckResult(int collectId) {
                currentLesson.setCollectId(collectId);
                updateCollectIcon();
            }

            @Override
            public void onAddSuccess(int collectId) {
                currentLesson.setCollectId(collectId);
                ToastUtils5.show("收藏成功");
                updateCollectIcon();
            }

            @Override
            public void onAddFailure() {
                ToastUtils5.show("收藏失败");
            }

            @Override
            public void onDeleteSuccess(int collectId) {
                ToastUtils5.show("取消收藏成功");
                currentLesson.setCollectId(0);
                updateCollectIcon();
            }

            @Override
            public void onDeleteFailure() {
                ToastUtils5.show("取消收藏失败");
            }
        });

        // The adapter is built on lessonList. Tapping the lesson that is already current is
        // ignored, and any other tap starts that lesson.
        RecyclerView playList = findViewById(R.id.rc_play_list);
        playList.setLayoutManager(new LinearLayoutManager(context));
        // Controls autoPlayNext, which decides whether onComplete starts the next-lesson
        // countdown. The field starts out true.
        Switch openAutoPlayNextVideo = findViewById(R.id.sw_open_auto_play_next_video);
        openAutoPlayNextVideo.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        autoPlayNext = isChecked;
                    }
                }
        );

        lessonListAdapter = new LessonVideoListAdapter(lessonList);
        playList.setAdapter(lessonListAdapter);
        lessonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 如果当前课程和已经选中的一致，暂不处理
            if (TextUtils.equals(lessonList.get(position).getLesson_id(), currentLesson.getLesson_id())) {
                return;
            }
            playLesson(lessonList.get(position));
        });

        // statusBarHeight becomes the left padding in landscape on notch phones, and screenWidth
        // sets the portrait video height.
        statusBarHeight = ImmersionBar.getStatusBarHeight(getSupportActivity());
        //获取屏幕的宽度（像素）
        screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        titleLayout = findViewById(R.id.rl_title);
        completionStub = findViewById(R.id.vs_video_completion);
        netStub = findViewById(R.id.vs_video_net);
        progressLayout = findViewById(R.id.rl_progress);
        gestureLayout = findViewById(R.id.rl_view_holder);
        changeLayout = findViewById(R.id.vcl);
        gestureLayout.setVideoGestureListener(new VideoGestureRelativeLayout.VideoGestureListener() {
            @Override
            public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isLocked) {
                    return;
                }
                float y = e1.getY() - e2.getY();
                float delta = y / gestureLayout.getHeight();

                float currentBright = originalBrightness + delta;

                if (currentBright < 0) {
                    currentBright = 0f;
                } else if (currentBright > 1) {
                    currentBright = 1f;
                }
                windowParams.screenBrightness = currentBright;
                window.setAttributes(windowParams);
                changeLayout.setProgress((int) (currentBright * 100));
                changeLayout.setImageResource(R.drawable.video_light);
                changeLayout.show();
            }

            @Override
            public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isLocked) {
                    return;
                }
                if (maxVolume == 0) {
                    return;
                }
                int maxReward = gestureLayout.getHeight() / maxVolume;
                float delta = (e1.getY() - e2.getY()) / maxReward;

                int currentVolume = (int) (startVolume + delta);
                currentVolume = Math.max(0, Math.min(maxVolume, currentVolume));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);

                int volumePercent = (int) (((float) currentVolume / maxVolume) * 100);
                if (volumePercent == 0) {
                    changeLayout.setImageResource(R.drawable.video_volume_close);
                } else {
                    changeLayout.setImageResource(R.drawable.video_volume);
                }
                changeLayout.setProgress(volumePercent);
                changeLayout.show();
            }

            @Override
            public void onFastForwardOrBackwardGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isLocked) {
                    return;
                }
                float x = e2.getX() - e1.getX();
                if (x > 0) {
                    seekPercent = (int) (startSeekPercent + ((x / gestureLayout.getWidth()) * 100));
                    if (seekPercent > 100) {
                        seekPercent = 100;
                    }
                } else {
                    seekPercent = (int) (startSeekPercent + ((x / gestureLayout.getWidth()) * 100));
                    if (seekPercent < 0) {
                        seekPercent = 0;
                    }
                }
                // Preview time is the target fraction of mediaPlayer.getDuration(), formatted for display.
                // The actual seek happens only when the gesture ends.
                changeLayout.setProgressText(DateUtils2.formatDuration((int) ((mediaPlayer.getDuration() * seekPercent) / 100)));
                changeLayout.setProgress(seekPercent);
                changeLayout.show();
            }

            @Override
            public void onDown(MotionEvent e) {
                if (isLocked) {
                    return;
                }
                if (seekPercent == 100) {
                    seekPercent = 0;
                }
                startSeekPercent = seekPercent;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                originalBrightness = windowParams.screenBrightness;
                if (originalBrightness == -1) {
                    originalBrightness = ((float) brightnessHelper.getBrightness()) / 255f;
                }
            }

            @Override
            public void onDoubleTapGesture(MotionEvent e) {
                if (isLocked) {
                    return;
                }
                if (isPausedForGesture && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    isPausedForGesture = false;
                    return;
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    isPausedForGesture = true;
                }
            }

            @Override
            public void onEndFastForwardOrBackward(MotionEvent e) {
                if (isLocked) {
                    return;
                }
                mediaPlayer.seekTo(seekPercent * mediaPlayer.getDuration() / 100);
                mediaController.setProgress((int) (seekPercent * mediaPlayer.getDuration() / 100));
                mediaController.onPlayerStateChanged();
            }

            @Override
            public void onSingleTapGesture(MotionEvent e) {
                toggleControls();
            }

        });

        // The portrait player height is 10/16 of the screen width, so a 1080 px wide screen gives
        // 675 px.
        normalLayout = findViewById(R.id.rl_normal);
        normalLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 10 / 16));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ImmersionBar.hasNotchScreen(this)) {
            normalLayout.setPadding(0, 0, 0, 0);
        }


        // The controller's screen toggle goes to setFullscreen, and its next button goes to
        // playNextVideo.
        mediaController = findViewById(R.id.zg_media_controller_bar);
        mediaController.setScreenListener(state -> {
            setFullscreen(state);
        });
        mediaController.setNextListener(view -> {
            playNextVideo();
        });
        mediaController.setVideoPlayListener(new AdvancedZGMediaController.VideoPlayListener() {
            @Override
            public void onProgressUpdate(String videoTime, String totalTime, String progress) {
                // Keeps seekPercent in step with normal playback so a later swipe starts from the
                // current point. A value that cannot be parsed counts as 0.
                try {
                    seekPercent = Integer.parseInt(progress);
                } catch (NumberFormatException e) {
                    seekPercent = 0;
                }
            }

            @Override
            public void onFullScreenClick() {
                // Starts picture-in-picture with the current view and player, and sets isInPip.
                isInPip = true;
                ZGLPipManager.getInstance().start(currentLesson.getLesson_name(), videoView, mediaPlayer);

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onSeekStart() {
                // Holds the controls on screen during a progress drag. When the drag ends, the
                // 5-second hide timer starts again.
                isHoldingControls = true;
            }

            @Override
            public void onSeekEnd() {
                isHoldingControls = false;
                scheduleAutoHide();
            }
        });
        // Audio and brightness state, and the click listeners, must exist before playLesson runs,
        // because playback updates the speed text and the fullscreen icons.
        initAudioAndBrightness();
        initClickListeners();
        playLesson(lesson);
        // Lessons whose order info has version "4" hide the collect, download, next and top views.
        if (currentLesson != null && currentLesson.getLessonOrderInfo() != null && TextUtils.equals(currentLesson.getLessonOrderInfo().getVersion(), "4")) {
            collectIcon.setVisibility(View.GONE);
            lessonDownloadIcon.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
            findViewById(R.id.rl_next).setVisibility(View.GONE);
            findViewById(R.id.view_top).setVisibility(View.GONE);
        }
        // Starting PiP returns the player to portrait. Stopping PiP also returns to portrait.
        // Below Android O, stopping PiP relaunches this screen with the lesson this method was
        // called with and the current list.
        ZGLPipManager.getInstance().init(this, findViewById(R.id.root_root), new ZGLPipManager.PipManagerListener() {
                    @Override
                    public void onStart() {
                        Log.e(tag, "开启小窗");
                        isInPip = true;
                        setFullscreen(false);
                    }

                    @Override
                    public void onStop() {
                        Log.e(tag, "关闭小窗");
                        isInPip = false;
                        setFullscreen(false);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            CoursePlayVideoActivity.launchWithLessons(context, lesson, lessonList);
                        }
                    }
                }
        );
    }

    /**
     * 记录本次学习
     *
     * @param lesson
     */
    private void saveStudyRecord(Lesson lesson) {
        IIPStudyRecord record = new IIPStudyRecord();
        LessonOrderInfo info = lesson.getLessonOrderInfo();
        // No record is written without order info and a version, and recordId is then reset.
        recordId = -1;
        if (info == null || TextUtils.isEmpty(info.getVersion())) return;
        record.setCid(info.getCid());
        record.setCoding(info.getCoding());
        record.setCourse_id(info.getCourseId());
        record.setUnit_id(info.getMenuId());
        record.setPackage_id(info.getPackageId());
        record.setErp_id(info.getOrderId());
        record.setCourse_type(info.getIipCourseType());
        record.setVersion(info.getVersion());
        record.setLessonId(info.getLesson_id());
        record.setAction("1");
        record.setAction_time(DateUtils2.getCurrentTime());
        record.setIs_online(isLocalPlay ? "0" : "1");
        record.setModule_type(info.getModule_type());
        record.setTotal_length(lesson.getVideo_length());
        record.setLive_type("0");
        record.setUserId(UserSession.getUserName());
        record.setSso_id(UserSession.getSsoUserId());
        record.setLessonId(lesson.getLesson_id());
        record.setTrace_id(DateUtils2.generateTraceId());
        record.setOther(info.getOtherStr());
        recordId = StudyRecordManager2.getInstance().insertRecord(record);
    }

    /**
     * 开始播放媒体
     *
     * @param lesson
     */
    private void playLesson(Lesson lesson) {
        // Any running countdown is stopped first so it cannot start another lesson. A locked
        // lesson shows its lock time, or a default text when none is set, and leaves the current
        // lesson and player as they are.
        if (lesson == null) return;
        if (isNextAnimationRunning()) {
            cancelNextAnimation();
        }
        // 判断是不是已经锁定状态
        if (lesson.isLockIng()) {
            // 锁定状态
            if (TextUtils.isEmpty(lesson.getLockTime())) {
                ToastUtils5.show("课程已锁定");
            } else {
                ToastUtils5.show(lesson.getLockTime());
            }
            return;
        }
        // The old player and view are released and detached so initVideoView finds no player and
        // builds a fresh pair.
        if (mediaPlayer != null || videoView != null) {
            releasePlayer();
            gestureLayout.removeView(videoView);
            videoView = null;
            Log.d(tag, "is rePlayer");
        }
        initVideoView();
        currentLesson = lesson;
        ((TextView) findViewById(R.id.tv_lesson_video_name)).setText(lesson.getLesson_name());
        ((TextView) findViewById(R.id.tv_lesson_video_time)).setText("时长:  " + AppUtil.formatCount(lesson.getVideo_length()));

        // The order matters: history must exist before progress can be saved, and the local path
        // must be known before playback starts and before the study record sets is_online.
        recordStudyHistory(lesson);
        prepareLocalPath(lesson);
        startPlayback(lesson);
        saveCurrentRecord();
        // The collect state is only looked up while the icon is visible. When the lesson needs it,
        // addCollectVideoCourse is called and the reply arrives through the listener. Otherwise
        // the icon is drawn from the known state.
        if (collectIcon.getVisibility() == View.VISIBLE) {
            if (currentLesson.needRequestCollectState()) {
                CollectCourseManager.Companion.getInstance().addCollectVideoCourse(currentLesson);
            } else {
                updateCollectIcon();
            }
        }
        applyPlaybackSpeed(speedLabel);
    }

    /**
     * Writes a study record for whichever lesson is current at the time of the call.
     */
    private void saveCurrentRecord() {
        Lesson lesson = currentLesson;
        if (lesson == null) return;
        saveStudyRecord(lesson);
    }

    /**
     * Shows or hides only the title bar. controlsVisible records this state for toggleControls.
     */
    private void setControlPanelVisible(boolean visible) {
        if (titleLayout == null) return;
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        controlsVisible = visible;
    }

    /**
     * Inserts the history row only if none exists for the id, so a repeated call cannot create
     * duplicates.
     */
    private void saveHistory(StudyHistoryBean studyHistoryBean) {
        if (StudyRecordManager2.getInstance().getStudyHistory(studyHistoryBean.getLesson_id()) == null) {
            StudyRecordManager2.getInstance().insertHistory(studyHistoryBean);
        }

    }

    /**
     * 修改记录
     *
     * @param lessonId     lessonId
     * @param current_time current_time
     * @param totalPosit   totalPosit
     * @param percent      percent
     */
    private synchronized void saveProgress(String lessonId, String current_time, String totalPosit, String percent) {
        if (TextUtils.isEmpty(lessonId) || TextUtils.isEmpty(current_time) || TextUtils.isEmpty(percent)) {
            return;
        }
        StudyHistoryBean studyHistoryBean = StudyRecordManager2.getInstance().getStudyHistory(lessonId);
        if (studyHistoryBean != null) {
            studyHistoryBean.setCurrent_position(current_time);
            studyHistoryBean.setPercent(percent);
            studyHistoryBean.setTotalPosit(totalPosit);
            StudyRecordManager2.getInstance().updateHistory(studyHistoryBean);
        }

        // 更新record表
        IIPStudyRecord record = StudyRecordManager2.getInstance().getRecord(recordId);
        if (record != null) {
            record.setCurrent_position(current_time);
            record.setTotal_length(totalPosit);
            StudyRecordManager2.getInstance().updateRecord(record);
        }
    }

    /**
     * 设置主要是修改控制界面的显示和隐藏
     *
     * @param visible
     */
    private void setControlsShown(boolean visible) {
        if (visible) {
            scheduleAutoHide();
        }
        setControlPanelVisible(visible);
        toggleMediaController(visible);
        if (isFullscreen && lockIcon != null) {
            lockIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        updateStatusBar(visible);
    }

    /**
     * Returns early until initClickListeners has found the icons, so orientation events that
     * arrive earlier are dropped. Entering fullscreen forces landscape, fills the parent, pads
     * past the notch on phones, and shows the download and menu icons. Leaving fullscreen closes
     * popups, forces portrait, hides those icons and restores the 10:16 height.
     */
    private void setFullscreen(boolean enable) {
        if (lockIcon == null || menuIcon == null || downloadIcon == null) return;

        if (enable) {
            isFullscreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            lockIcon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (ImmersionBar.hasNotchScreen(this) && !DeviceUtils.isTablet()) {
                //判断是否是刘海屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    //刘海屏设置 顶部高度
                    normalLayout.setPadding(statusBarHeight, 0, 0, 0);
                } else {
                    immersionBar.reset().transparentStatusBar().init();
                    normalLayout.setPadding(statusBarHeight, 0, 0, 0);
                }
            } else {
                immersionBar.reset().transparentStatusBar().init();
                normalLayout.setPadding(0, 0, 0, 0);
            }
            normalLayout.setLayoutParams(params);
            updateDownloadIcons();
            menuIcon.setVisibility(View.VISIBLE);
        } else {
            if (ImmersionBar.hasNotchScreen(this)) {
                //判断是否是刘海屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    immersionBar
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .transparentStatusBar()
                            .init();
                    normalLayout.setPadding(0, 0, 0, 0);
                } else {
                    immersionBar.reset();
                    immersionBar.fitsSystemWindows(true)
                            .statusBarDarkFont(true, 0.2f)
                            .statusBarColor(R.color.black)
                            .autoStatusBarDarkModeEnable(true, 0.2f).init();
                    normalLayout.setPadding(0, 0, 0, 0);
                }
            }
            hidePopupsIfShowing();
            isFullscreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lockIcon.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
            normalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 10 / 16));
        }
        backIcon.setImageResource(enable ? R.drawable.video_full_return : R.drawable.play_back);
        setControlsShown(true);
    }

    /**
     * Clears the manual-retry flag so each lesson asks again before playing on a network other
     * than WiFi. An empty media id shows a toast and plays nothing. Local lessons start straight
     * from the file. Streamed lessons ask the presenter for a URL.
     */
    private void startPlayback(Lesson lesson) {
        isManualNetRetry = false;
        playbackState.setState(1);
        playbackState.setLessonId(currentLesson.getLesson_id());
        DownloadManager2.getInstance().postEvent(playbackState);

        setControlsShown(true);
        updateDownloadIcons();
        hideCompletionLayout();
        String mediaId = lesson.getMedia_id();
        if (TextUtils.isEmpty(mediaId)) {
            ToastUtils5.show("视频播放出问题了，请在[我的-帮助反馈/在线客服]中联系客服老师协助解决");
        } else {
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
            }
            mediaController.setVisibility(View.VISIBLE);
            if (isLocalPlay) {
                startPlayerWithUrl(true, lesson.getLocalPath(), lesson.getVideoKey());
            } else {
                Log.d(tag, "getMediaUrl mediaId: " + mediaId);
                presenter.requestMediaUrl(mediaId, lesson);
            }
        }
    }

    /**
     * Picks the filled or outline icon based on the current lesson's collect state. Nothing is
     * drawn before a lesson or the icon exists.
     */
    private void updateCollectIcon() {
        if (currentLesson != null) {
            if (collectIcon != null) {
                collectIcon.setImageResource(currentLesson.isCollectLesson() ? R.drawable.icon_has_collect : R.drawable.icon_video_collect);
            }
        }
    }

    /**
     * Portrait uses lessonDownloadIcon and fullscreen uses downloadIcon. An icon is enabled, fully
     * opaque and clickable only for a lesson that is not an out lesson, not already ready on disk,
     * not already queued, and has a download URL. Otherwise it is dimmed to alpha (int)(255 * 0.3)
     * = 76 and made unclickable.
     */
    private void updateDownloadIcons() {
        if (downloadIcon == null) return;
        if (!isFullscreen) {
            downloadIcon.setVisibility(View.GONE);
            Drawable drawable = lessonDownloadIcon.getDrawable();
            if (!currentLesson.isOutLesson() && !LessonFileUtils.isLessonReady(currentLesson)
                    && LessonDownloadManager.getInstance().getTask(currentLesson.getLesson_id()) == null
                    && !TextUtils.isEmpty(currentLesson.getUrl_download())) {
                drawable.setAlpha(255);
                lessonDownloadIcon.setClickable(true);
            } else {
                drawable.setAlpha((int) (255 * 0.3f));
                lessonDownloadIcon.setClickable(false);
            }
        } else {
            Drawable drawable = downloadIcon.getDrawable();
            if (!currentLesson.isOutLesson() && !LessonFileUtils.isLessonReady(currentLesson)
                    && LessonDownloadManager.getInstance().getTask(currentLesson.getLesson_id()) == null
                    && !TextUtils.isEmpty(currentLesson.getUrl_download())) {
                drawable.setAlpha(255);
                downloadIcon.setClickable(true);
            } else {
                drawable.setAlpha((int) (255 * 0.3f));
                downloadIcon.setClickable(false);
            }
            downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the completion overlay when a new lesson starts so it does not cover the video.
     */
    private void hideCompletionLayout() {
        if (completionLayout != null && completionLayout.getVisibility() == View.VISIBLE) {
            completionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay is inflated from its stub once and reused after that. A null or empty button
     * text hides the button. The button sets isManualNetRetry so the WiFi check in
     * onPlayStateChanged lets playback continue.
     */
    private void showNetError(String tip, String btnTip) {
        toggleMediaController(false);
        setControlPanelVisible(true);
        if (netErrorLayout == null) {
            netErrorLayout = (RelativeLayout) netStub.inflate();
        }
        netErrorLayout.setVisibility(View.VISIBLE);
        TextView tipView = netErrorLayout.findViewById(R.id.tv_net_change_tip);
        tipView.setText(tip);
        TextView playView = netErrorLayout.findViewById(R.id.tv_net_change_play);
        if (!TextUtils.isEmpty(btnTip)) {
            playView.setVisibility(View.VISIBLE);
            playView.setText(btnTip);
            playView.setOnClickListener(v -> {
                isManualNetRetry = true;
                resumeAfterNetRestored();
            });
        } else {
            playView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadEvent(DownloadManager2.DownloadEvent event) {
        if (isFullscreen) {
            if (lessonMenuList != null && lessonMenuList.getVisibility() == View.VISIBLE) {
                lessonMenuList.setCurrentPlayingState(event);
                return;
            }
        }
        if (lessonListAdapter != null) {
            lessonListAdapter.setPlayListener(event);
        }
    }

    /**
     * Queues a download record built from the current lesson and resumes the queue. It then
     * refreshes the icons, which dim once getTask finds the queued lesson.
     */
    private void downloadCurrentLesson() {
        DownloadRecord record = new DownloadRecord();
        record.setLesson(currentLesson);
        record.setRecordId(currentLesson.getRecord_id());
        record.setLessonOrderInfo(currentLesson.getLessonOrderInfo());
        LessonDownloadManager.getInstance().addTaskToQueue(record);
        LessonDownloadManager.getInstance().resumeQueue();
        ToastUtils5.show(getString(R.string.has_add_download));

        updateDownloadIcons();
    }

    /**
     * Clears everything queued on BackgroundExecutor's main handler, then posts a hide that runs
     * after 5000 ms. The hide is skipped while a progress drag holds the controls.
     */
    private void scheduleAutoHide() {
        BackgroundExecutor.getInstance().getMainHandler().removeCallbacksAndMessages(null);
        BackgroundExecutor.getInstance().postDelayed(() -> {
            // 暂停控制栏隐藏
            if (isHoldingControls) return;
            setControlsShown(false);
        }, 5000);
    }

    /**
     * Closes at most one popup per call, trying the lesson menu before the speed menu. It returns
     * true when it closed something, so callers can use up a tap or a back press.
     */
    private boolean hidePopupsIfShowing() {
        if (lessonMenuList != null && lessonMenuList.getVisibility() == View.VISIBLE) {
            lessonMenuList.hide();
            return true;
        } else {
            if (speedMenuList != null && speedMenuList.getVisibility() == View.VISIBLE) {
                speedMenuList.hide();
                return true;
            }
        }
        return false;
    }

    /**
     * 单击时切换控制栏的显示和隐藏
     */
    private void toggleControls() {
        if (isLocked) {
            if (lockIcon != null && lockIcon.getVisibility() == View.GONE) {
                lockIcon.setVisibility(View.VISIBLE);
                scheduleAutoHide();
                return;
            }
        }
        if (hidePopupsIfShowing()) {
            return;
        }
        if (!controlsVisible) {
            if (netErrorLayout == null || netErrorLayout.getVisibility() != View.VISIBLE) {
                if (completionLayout == null || completionLayout.getVisibility() != View.VISIBLE) {
                    if (!isLocked) {
                        setControlsShown(true);
                    }
                    return;
                }
            }
            setControlPanelVisible(true);
            return;
        }
        setControlsShown(false);
    }

    /**
     * Maps a label to a player speed, and the "2.0X" label drives the player at 1.9. "1.0X" shows
     * the default text instead of the label. The label is kept even when no player exists yet, so
     * onRenderStart can apply it later.
     */
    public void applyPlaybackSpeed(String speedLabel) {
        //0.75X 1.0X 1.25X 1.5X 1.75X 2.0X
        float speed = 0;
        switch (speedLabel) {
            case "0.75X":
                speed = 0.75f;
                break;
            case "1.0X":
                speed = 1f;
                break;
            case "1.25X":
                speed = 1.25f;
                break;
            case "1.5X":
                speed = 1.5f;
                break;
            case "1.75X":
                speed = 1.75f;
                break;
            case "2.0X":
                speed = 1.9f;
                speedLabel = "2.0X";
                break;
            default:
                break;
        }
        this.speedLabel = speedLabel;
        if (this.speedLabel.equals("1.0X")) {
            speedText.setText("倍速");
        } else {
            speedText.setText(this.speedLabel);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
        }
    }

    /**
     * videoView must already exist. The new player reports to this screen and is attached to both
     * the render view and the controller.
     */
    private void setupPlayer() {
        mediaPlayer = new ZGMediaPlayer();
        mediaPlayer.setOnPlayerListener(this);
        videoView.setMediaPlayer(mediaPlayer);
        videoView.refreshRender();
        mediaController.setMediaPlayerControl(mediaPlayer);
    }

    /**
     * The window attributes are cached once, and the brightness gesture changes and reapplies this
     * same object. The starting brightness can be -1, meaning the window follows the system
     * setting.
     */
    private void initAudioAndBrightness() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        brightnessHelper = new BrightnessHelper(this);
        window = getWindow();
        windowParams = window.getAttributes();
        originalBrightness = windowParams.screenBrightness;
    }

    /**
     * Builds a view only when no player exists, which is after releasePlayer. The view fills and
     * is centered in gestureLayout, with its id set from a resource.
     */
    private void initVideoView() {
        if (mediaPlayer == null) {
            videoView = new ZGVideoView(this);
            videoView.initView();
            //指定背景图片
            videoView.setBackgroundResource(R.drawable.video_background);
            setupPlayer();
            Log.d(tag, "initZGVideo");
            videoView.setId(R.id.zg_video);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            gestureLayout.addView(videoView, params);
        }
    }

    /**
     * Plays the URL and key returned for a streamed lesson, passing the isLocalPlay that
     * prepareLocalPath set.
     */
    @Override
    public void onMediaUrlLoaded(MediaDataBean bean, Lesson lesson) {
        MediaDataBean.MediaBean media = bean.getMedia();
        String key = media.getKey();
        String url = media.getUrl();
        startPlayerWithUrl(isLocalPlay, url, key);
    }

    /**
     * A local lesson starts from its file path. A streamed lesson with an empty URL hides the
     * loader, resets progress, releases the player and returns before start. Otherwise the view's
     * render is refreshed before the player is initialised.
     */
    private void startPlayerWithUrl(boolean isLocalPlay, String zGUrl, String zGKey) {
        Log.d(tag, "isLocalPlay" + isLocalPlay + "url：" + zGUrl + "key：" + zGKey);
        if (isLocalPlay) {
            if (!TextUtils.isEmpty(zGUrl)) {
                Log.d(tag, "mZGVideo zgMediaPlayer isLocalPlay InitPlayer  。。。。。");
                mediaPlayer.initPlayer(this, zGUrl, zGKey);
                Log.d(tag, "url" + zGUrl);
                Log.d(tag, "key" + zGKey);
            } else {
                ToastUtils5.show("本地播放地址为空");
            }
        } else {
            if (TextUtils.isEmpty(zGUrl)) {
                progressLayout.setVisibility(View.GONE);
                mediaController.setProgress(0);
                releasePlayer();
                ToastUtils5.show("视频播放地址为空");
                return;
            }
            videoView.initView();
            videoView.refreshRender();
            Log.d(tag, "mZGVideo zgMediaPlayer InitPlayer  。。。。。");
            mediaPlayer.initPlayer(this, zGUrl, zGKey);

        }
        mediaPlayer.start();
    }

    /**
     * Returns the entry after the current one and stores it in pendingLesson. With five lessons
     * and the current one at index 4, 4 + 1 >= 5 gives null, and so does a current lesson missing
     * from the list.
     */
    private Lesson findNextLesson() {
        if (lessonList == null || indexOfCurrentLesson() == -1 || indexOfCurrentLesson() + 1 >= lessonList.size()) {
            return null;
        }
        pendingLesson = lessonList.get(indexOfCurrentLesson() + 1);
        return pendingLesson;
    }

    /**
     * Matches by lesson id and returns the first match. It returns -1 for no current lesson, an
     * empty list or no match.
     */
    private int indexOfCurrentLesson() {
        if (currentLesson == null || ListUtils4.isEmpty(lessonList)) {
            return -1;
        }
        for (int i = 0; i < lessonList.size(); i++) {
            if (TextUtils.equals(currentLesson.getLesson_id(), lessonList.get(i).getLesson_id())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isNextAnimationRunning() {
        return nextAnimator != null && nextAnimator.isRunning();
    }

    /**
     * Counts from 0 to 100 over 5000 ms at a steady rate, so the progress is about 50 after 2.5 s.
     * At 100 it hides the overlay and plays pendingLesson.
     */
    private void startCountdown(CompletedView mProgress) {
        nextAnimator = ValueAnimator.ofInt(0, 100);// 整数之间的动画过度
        nextAnimator.setDuration(5000);
        nextAnimator.setInterpolator(new LinearInterpolator());
        nextAnimator.addUpdateListener(animation -> {
            // 设置当前进度
            int progress = (int) animation.getAnimatedValue();
            mProgress.setProgress(progress);
            if (progress == 100) {
                // 动画停止进行跳转
                completionLayout.setVisibility(View.GONE);
                playLesson(pendingLesson);
                currentLesson = pendingLesson;
            }
        });
        // 启动动画
        nextAnimator.start();
    }

    /**
     * Cancelling stops the animator before it reaches 100, so the update listener never triggers
     * playLesson.
     */
    private void cancelNextAnimation() {
        // 如果已经开始，就停止
        if (nextAnimator != null && nextAnimator.isStarted()) {
            nextAnimator.cancel();
        }
    }

    /**
     * pausedByNetwork is set only when playback was actually running, so resumeAfterNetRestored
     * restarts only what the network outage paused.
     */
    private void onNoNetwork() {
        //没有网络
        showNetError(getString(R.string.no_network), null);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausedByNetwork = true;
        }
    }

    /**
     * Shows the WiFi warning with a continue button and pauses running playback, using the same
     * flag as the no-network case.
     */
    private void onWifiUnavailable() {
        showNetError(getString(R.string.wi_fi_no), getString(R.string.onlinesdk_net));

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausedByNetwork = true;
        }
    }

    /**
     * Works only while the error overlay is showing. Playback paused by the network resumes from
     * the saved position. After a failed URL request, the URL is requested again once the network
     * is available.
     */
    private void resumeAfterNetRestored() {
        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
            netErrorLayout.setVisibility(View.GONE);
            if (pausedByNetwork && !mediaPlayer.isPlaying()) {
                pausedByNetwork = false;
                setControlsShown(true);
                seekToSavedPosition(currentLesson);
                mediaPlayer.start();
            } else if (needResumeOnNet && NetUtils.isNetworkAvailable(this)) {
                presenter.requestMediaUrl(currentLesson.getMedia_id(), currentLesson);
            }
        }
    }

    /**
     * Used on back in portrait and in onDestroy. All it does is release the player.
     */
    private void stopAndReleasePlayer() {
        releasePlayer();
    }

    /**
     * Releases the view and player and clears mediaPlayer. videoView keeps its reference until
     * playLesson detaches it.
     */
    private void releasePlayer() {
        Log.d(tag, "mZGVideo destroyZgPlayer");
        if (videoView != null) {
            videoView.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Locking hides the controls and starts the hide timer. Unlocking shows the controls again.
     * The icon image shows the new state in both cases.
     */
    private void setScreenLocked(boolean isLocked) {
        //是否锁屏
        if (isLocked) {
            setControlsShown(false);
            scheduleAutoHide();
        } else {
            setControlsShown(true);
        }
        lockIcon.setBackgroundResource(isLocked ? R.drawable.video_have_lock_screen :
                R.drawable.video_have_not_lock_screen);
    }


    /**
     * 开始播放下一讲，如果最后一节课就提示没有。
     */
    private void playNextVideo() {
        if (findNextLesson() != null) {
            playLesson(pendingLesson);
            if (lessonMenuList != null) {
                lessonMenuList.setCurrentLesson(currentLesson);
            }
        } else {
            ToastUtils5.show(getString(R.string.no_more_video));
        }
    }

    /**
     * Sends the list-changed notice through StudyRecordHelper, for example when progress is saved
     * or the screen is destroyed.
     */
    private void clearTempData() {
        StudyRecordHelper.notifyVideoListChanged();
    }

    /**
     * Closes any open player screen and any PiP window before opening this lesson. No lesson list
     * is passed, so initData reads whatever list DownloadManager2 already holds.
     */
    public static void launch(Context context, Lesson info) {
        ActivityStack.getInstance().finishActivity(CoursePlayVideoActivity.class);
        ZGLPipManager.getInstance().stop();
        Intent intent = new Intent(context, CoursePlayVideoActivity.class);
        intent.putExtra("video_info", info);
        context.startActivity(intent);
    }

    /**
     * The list is stored in DownloadManager2 before the screen starts, because loadLesson reads it
     * back from there.
     */
    public static void launchWithLessons(Context context, Lesson info, ArrayList<Lesson> lessonList) {
        ActivityStack.getInstance().finishActivity(CoursePlayVideoActivity.class);
        ZGLPipManager.getInstance().stop();
        Intent intent = new Intent(context, CoursePlayVideoActivity.class);
        intent.putExtra("video_info", info);
        DownloadManager2.getInstance().setLessonList(lessonList);
        context.startActivity(intent);
    }

    /**
     * Inflated from completionStub by the first onComplete and reused after that.
     */
    public ConstraintLayout completionLayout;
    public ViewStub completionStub;
    public ViewStub netStub;
    /**
     * Inflated from netStub by the first showNetError. Other code checks it for null before
     * testing whether it is visible.
     */
    public RelativeLayout netErrorLayout;
    public RelativeLayout normalLayout;
    /**
     * Countdown ring in the completion overlay. startCountdown drives it from 0 to 100.
     */
    public CompletedView nextProgressView;
    public ImageView lockIcon;
    public TextView speedText;
    public RelativeLayout progressLayout;
    public ImageView backIcon;
    public ImageView lessonDownloadIcon;
    public ImageView downloadIcon;
    public ImageView menuIcon;
    public LessonMenuListView lessonMenuList;
    public SpeedMenuListView speedMenuList;
    public ScreenOrientationSwitcher orientationSwitcher;
    /**
     * Both are measured in initLessonViews and used for notch padding and for the portrait video
     * height.
     */
    public int statusBarHeight;
    public int screenWidth;

    /**
     * These match the values the orientation listener compares against and the initial value of
     * lastOrientation.
     */
    public static final int ORIENTATION_LANDSCAPE = 0;
    public static final int ORIENTATION_UNKNOWN = -2;

    /**
     * Set by playLesson after a lesson passes the lock check. Most callbacks read it without a
     * null check, which relies on initData having set it.
     */
    public Lesson currentLesson;
    /**
     * Set as a side effect of findNextLesson. The completion buttons, the countdown and
     * playNextVideo play it.
     */
    public Lesson pendingLesson;
    public ArrayList<Lesson> lessonList;

    public ZGVideoView videoView;
    public ZGMediaPlayer mediaPlayer;
    public AdvancedZGMediaController mediaController;
    public LessonVideoListAdapter lessonListAdapter;

    public ImageView collectIcon;

    public ConstraintLayout titleLayout;
    /**
     * Set only by setControlPanelVisible, so it follows whether the title bar is showing.
     */
    public boolean controlsVisible = false;
    public boolean isHoldingControls = false;

    public boolean isPausedForGesture = false;
    public boolean isFullscreen;

    /**
     * needResumeOnNet is set by showError so a network restore requests the URL again.
     * pausedByNetwork marks a pause caused by network loss.
     */
    public boolean needResumeOnNet = false;
    public boolean pausedByNetwork = false;

    /**
     * Set by the continue button on the WiFi warning and cleared for each new lesson in
     * startPlayback.
     */
    public boolean isManualNetRetry = false;
    /**
     * Row id of the current study record. It stays -1 when no record was inserted for the lesson.
     */
    public long recordId = -1;

    /**
     * Current speed label. It survives lesson changes and is applied to each new player.
     */
    public String speedLabel = "1.0X";

    public boolean autoPlayNext = true;

    /**
     * isInPip is set by the PiP manager callbacks and the controller and makes
     * onConfigurationChanged ignore rotation. isInPipMode follows the system callback.
     */
    public boolean isInPip = false;
    public ValueAnimator nextAnimator;
    public boolean isInPipMode = false;

}
