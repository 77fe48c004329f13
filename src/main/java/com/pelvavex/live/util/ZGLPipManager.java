/*
 * Moves a playing video into a small window and back, through one shared instance. It uses system
 * picture-in-picture when the device supports it and an overlay float window otherwise. The caller
 * runs init with the activity, root layout and listener, then start with a title, video view and
 * player; start picks the PiP or float path. In PiP, handlePipModeChanged registers a receiver for
 * the play/pause button and moves the float view into the root layout, then undoes both on
 * leaving. The mini cover's click listener and mPlaybackListener send play, pause, replay and seek
 * to the shared player, while mIsFloating, mIsPlaying and mFloatView are the state these paths
 * share.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;

import java.util.ArrayList;
import java.util.List;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGVideoView;

import unnamed.DebugLog;
import unnamed.DialogUtils;
import unnamed.PermissionResultListener2;
import unnamed.FloatPermissionUtils;
import unnamed.ToastUtils;

public class ZGLPipManager {

    public static final String TAG = "ZGLPipManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ZGLPipManager INSTANCE;
    public ZGLPlayerCoverMiniView mCoverMiniView;
    public PictureInPictureParams.Builder inPictureParams;
    public Activity mActivity;
    public RelativeLayout mRootView;
    public ZGLFloatView mFloatView;
    public PipManagerListener mPipManagerListener;
    /**
     * Set when the float or PiP view takes over the video and cleared by stopFloat or
     * stopPipModeView, so each teardown runs once; reset only rebinds the video while it is set.
     */
    public boolean mIsFloating;
    public boolean mIsTypeLive = false;
    public String mRoomTitle;
    public ZGVideoView mVideoView;
    public ZGMediaPlayer mMediaPlayer;
    public BroadcastReceiver mReceiver;
    /**
     * Read from the player in start, then flipped on each PiP button broadcast; it picks the
     * button icon and whether startPipModeView resumes playback.
     */
    public boolean mIsPlaying;
    public boolean mIsInPip;

    /**
     * PiP APIs exist from API 26, and the device must also declare the feature; mActivity must
     * already be set by init.
     */
    private boolean canPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * 配置病注册/注销广播
     */
    private void configPipReceiver(final boolean needRegister) {
        // Registration is skipped for a finishing activity, but unregistering still goes ahead so
        // that a receiver registered earlier can be removed.
        if (mActivity == null || (needRegister && mActivity.isFinishing())) {
            return;
        }
        try {
            if (needRegister) {
                mReceiver = new BroadcastReceiver() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onReceive(Context context, Intent intent) {
                        if (intent == null) {
                            return;
                        }
                        final String action = intent.getAction();
                        switch (action) {
                            case "pip_stop_control":
                                // Clicking the mini view's play button toggles the player through
                                // its click listener; the flag is then flipped so the rebuilt
                                // button matches. Example: while playing, mIsPlaying goes from
                                // true to false, so the next icon is the play icon.
                                mCoverMiniView.getIvPipPlay().callOnClick();
                                mIsPlaying = !mIsPlaying;
                                break;
                            default:
                                break;
                        }

                        //重新调整画中画
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // Entering PiP again with the same builder replaces the remote action,
                        // which is how the button icon gets refreshed after each press.
                        if (canPip()) {
                            if (mFloatView != null && mFloatView.getCoverView() != null) {
                                mFloatView.getCoverView().showInfoCover(true);
                            }
                            //重新调整该画中画(刷新自定义播控按钮的图标)
                            enterPipModeWithActions();
                        }
                    }
                };
                // Only this app's own PiP button sends to it, so from Android 13 it is registered
                // as not exported; Android 14 throws when neither flag is given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mActivity.registerReceiver(mReceiver, new IntentFilter("pip_stop_control"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    mActivity.registerReceiver(mReceiver, new IntentFilter("pip_stop_control"));
                }
            } else {
                if (mActivity != null) {
                    // If unregistering throws, the empty catch absorbs it and mReceiver keeps its
                    // old value.
                    mActivity.unregisterReceiver(mReceiver);
                }
                mReceiver = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置画中画播控按钮
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void enterPipModeWithActions() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The builder is created once and reused, so each call overwrites the previous list of
        // actions.
        if (null == inPictureParams)
            inPictureParams = new PictureInPictureParams.Builder();
        try {
            List<RemoteAction> remoteActions = new ArrayList<>();
            //画中画执行的操作，这里直接触发暂停/播放
            Icon icon;
            // Live streams get no remote action, and setting the empty list leaves the PiP window
            // with no custom buttons.
            if (!mIsTypeLive) {//点播播控按钮显示暂停/播放
                //暂停播放控制
                Intent playIntent = new Intent("pip_stop_control");
                // The same action and request code 0 give the same broadcast each time.
                // FLAG_IMMUTABLE is needed because Android 12 and later requires a mutability
                // flag.
                PendingIntent pausePendingIntent = PendingIntent.getBroadcast(mActivity, 0, playIntent, PendingIntent.FLAG_IMMUTABLE);

                if (mIsPlaying) {
                    icon = Icon.createWithResource(mActivity, R.mipmap.zgl_ic_video_pip_stop);
                } else {
                    icon = Icon.createWithResource(mActivity, R.mipmap.zgl_ic_video_pip_play);
                }
                RemoteAction action = new RemoteAction(icon, "画中画", "暂停/播放", pausePendingIntent);
                remoteActions.add(action);
            }
            inPictureParams.setActions(remoteActions);
            mActivity.setPictureInPictureParams(inPictureParams.build());
            // The params are applied first, and entering then uses the same settings. A false
            // result means the system refused, for example because PiP is turned off for the app,
            // and that leads to the settings dialog.
            boolean result = mActivity.enterPictureInPictureMode(inPictureParams.build());
            if (!result) {
                showEnterPictureDeniedDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ZGLPipManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ZGLPipManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLPipManager();
                }
            }
        }
        return INSTANCE;
    }

    private void initVideoMiniView() {
        try {
            // The float view is built only when missing, which is after first use or after a stop
            // has nulled it. The live flag is copied into the mini view only at this point.
            if (mFloatView == null || mCoverMiniView == null) {
                mFloatView = new ZGLFloatView(PelvavexLiveSDK.mApplication);
                mFloatView.getCoverView().setOnPlaybackListener(mPlaybackListener);
                mFloatView.getCoverView().showLoading(false);
                mCoverMiniView = mFloatView.getCoverView().getMiniView();
                mCoverMiniView.setTypeLive(mIsTypeLive);
                mCoverMiniView.setClickListener(new ZGLPlayerCoverMiniView.OnPlayerCoverMiniViewClickListener() {
                    @Override
                    public void onClose() {
                        // Close ends everything: the player is released and the activity finishes.
                        stopFloat(true);
                    }

                    @Override
                    public void onFull() {//全屏
                        // Going full screen keeps the player and gives the video view back to the
                        // activity.
                        onFullImpl();
                    }

                    @Override
                    public void onRewind() {
                    }

                    @Override
                    public void onForward() {
                    }

                    @Override
                    public void onPause() {
                        // These handlers do the same as the matching ones in mPlaybackListener,
                        // keeping the mini view's play state in step with the player.
                        mMediaPlayer.pause();
                        if (mCoverMiniView != null) {
                            mCoverMiniView.setPlayEnabled(false);
                        }
                    }

                    @Override
                    public void onPlay() {
                        mMediaPlayer.start();
                        if (mCoverMiniView != null) {
                            mCoverMiniView.setPlayEnabled(true);
                        }
                    }

                    @Override
                    public void onRePlay() {
                        mMediaPlayer.start();
                        if (mCoverMiniView != null) {
                            mCoverMiniView.setPlayEnabled(true);
                            mCoverMiniView.setIsFinished(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void onFullImpl() {
        stopFloat(false);
    }

    private void setParam(String roomtitle, ZGVideoView videoView, ZGMediaPlayer mediaPlayer) {
        mRoomTitle = roomtitle;
        mVideoView = videoView;
        mMediaPlayer = mediaPlayer;
    }

    private void showEnterPictureDeniedDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The dialog offers the system PiP settings; if that screen cannot be opened, it falls
        // back to the overlay float window.
        DialogUtils.showDialog(mActivity, "权限提示", "示例应用 需要获取画中画权限，才能正常使用此功能，请在设置中开启。", "去设置", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mActivity.startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS"));
                } catch (Exception e) {//跳转失败，走悬浮Window
                    startFloat();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, false);
    }

    private void startFloat() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The overlay needs the draw-over-apps permission; without it the user is asked, and the
        // float window starts only if the request succeeds.
        if (FloatPermissionUtils.hasPermission(mActivity)) {
            startFloatImpl();
        } else {
            DialogUtils.showDialog(mActivity, null, "小窗口功能需要悬浮窗权限", "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatPermissionUtils.requestPermission(mActivity, new PermissionResultListener2() {
                        @Override
                        public void permissionResult(boolean success) {
                            if (success) {
                                startFloatImpl();
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, false);
        }
    }

    /**
     * Needs mFloatView from initVideoMiniView and the video view from setParam; any failure
     * part-way is swallowed, which can leave mIsFloating set.
     */
    private void startFloatImpl() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        try {
            mIsFloating = true;
            mFloatView.startFloat();
            mFloatView.getCoverView().setMini(true);
            mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
            mFloatView.getCoverView().showInfoCover(true);
            // The video surface moves into the float container, and the task goes to the back so
            // only the overlay stays visible.
            mVideoView.setMediaScreen(mFloatView.getContainer());
            mVideoView.applyMediaScreen();
            mActivity.moveTaskToBack(true);
            if (mPipManagerListener != null) {
                mPipManagerListener.onStart();
            }
        } catch (Exception e) {
        }
    }

    /**
     * In PiP the activity window itself shrinks, so the float view is laid out full size inside
     * the root layout rather than shown as an overlay.
     */
    private void startPipModeView() {
        try {
            mIsFloating = true;
            mFloatView.getRootContainer().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A view can have only one parent, and addView throws if the float view is still
            // attached elsewhere.
            if (mFloatView != null && mFloatView.getParent() != null) {
                ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            }
            mRootView.addView(mFloatView);
            mFloatView.getCoverView().setMini(true);
            mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
            mFloatView.getCoverView().showInfoCover(true);
            mVideoView.setMediaScreen(mFloatView.getContainer());
            mVideoView.applyMediaScreen();
            if (mPipManagerListener != null) {
                mPipManagerListener.onStart();
            }
            //暂停后进入画中画，继续播放
            if (mIsPlaying) {
                //重置成未暂停
                mMediaPlayer.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attached to the full cover view when the float view is built; play state changes go to the
     * shared player and the mini view mirrors them.
     */
    public ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener mPlaybackListener =
            new ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener() {
                @Override
                public void onPause() {
                    mMediaPlayer.pause();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(false);
                    }
                }

                @Override
                public void onPlay() {
                    mMediaPlayer.start();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                    }
                }

                @Override
                public void onRePlay() {
                    mMediaPlayer.start();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                        mCoverMiniView.setIsFinished(false);
                    }
                }

                @Override
                public void onProgress(boolean isFromUser, int progress, long seekbarSecond) {
                    DebugLog.e(TAG, "onProgress: " + isFromUser + "," + progress + "," + seekbarSecond);
                    // Only user drags seek, so progress updates pushed by playback do not feed
                    // back into the player.
                    if (isFromUser) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.seekTo(seekbarSecond);
                        }
                    }
                }

                @Override
                public void onSpeedRate(float speed, String name) {
                }
            };

    /**
     * stopPlayer true releases the player and finishes the activity. False restores the video to
     * its original screen and tells the listener.
     */
    private void stopFloat(boolean stopPlayer) {
        try {
            if (mIsFloating) {
                mIsFloating = false;
                if (mFloatView != null) {
                    mFloatView.stopFloat();
                    mFloatView.getCoverView().setMini(false);
                    mFloatView.getCoverView().showCallTip(false);
                    // Dropping the view makes the next initVideoMiniView build a fresh one.
                    mFloatView = null;
                }
                if (stopPlayer) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                } else {
                    if (mVideoView != null) {
                        mVideoView.restoreMediaScreen();
                    }
                    if (mPipManagerListener != null) {
                        mPipManagerListener.onStop();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike stopFloat, this only removes the view from the root layout and restores the video;
     * the player keeps running and onStop is not called.
     */
    private void stopPipModeView() {
        try {
            if (mIsFloating) {
                mIsFloating = false;
                if (mFloatView != null) {
                    mRootView.removeView(mFloatView);
                    mFloatView.getCoverView().setMini(false);
                    mFloatView.getCoverView().showCallTip(false);
                    mFloatView = null;
                }
                if (mVideoView != null) {
                    mVideoView.restoreMediaScreen();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes the new PiP state. For a missing or finishing activity, it only unregisters the
     * receiver, and only on leaving PiP.
     */
    public void handlePipModeChanged(boolean isInPictureInPictureMode) {
        if (mActivity == null || mActivity.isFinishing()) {
            if (mActivity != null && !isInPictureInPictureMode) {
                configPipReceiver(false);
            }
            return;
        }
        try {
            // The receiver lives only while in PiP: it is registered on entry and unregistered on
            // exit.
            configPipReceiver(isInPictureInPictureMode);
            if (canPip()) {
                if (mFloatView != null) {
                    // The mini view switches its PiP-specific layout before the view is moved into
                    // or out of the root layout.
                    mFloatView.getCoverView().getMiniView().setPipModeVisible(isInPictureInPictureMode);
                }
                mIsInPip = isInPictureInPictureMode;
                if (isInPictureInPictureMode) {
                    startPipModeView();
                } else {
                    stopPipModeView();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before start, because start and every dialog path need mActivity and exit early
     * without it.
     */
    public void init(Activity activity, RelativeLayout rootView, PipManagerListener listener) {
        ZGLLogUtils.eas(TAG, "init===");
        mActivity = activity;
        mRootView = rootView;
        mPipManagerListener = listener;
        initVideoMiniView();
    }

    public boolean isInPip() {
        return mIsInPip;
    }

    /**
     * Swaps in a new title, video view and player. If already floating, it rebinds the new video
     * to the existing float container; otherwise it only stores them.
     */
    public void reset(String roomtitle, ZGVideoView videoView, ZGMediaPlayer mediaPlayer) {
        setParam(roomtitle, videoView, mediaPlayer);
        try {
            if (mIsFloating) {
                if (canPip()) {
                    mFloatView.getCoverView().setMini(true);
                    mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
                    mFloatView.getCoverView().showInfoCover(true);
                    mVideoView.setMediaScreen(mFloatView.getContainer());
                    mVideoView.applyMediaScreen();
                } else {
                    mFloatView.getCoverView().setMini(true);
                    mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
                    mFloatView.getCoverView().showInfoCover(true);
                    mVideoView.setMediaScreen(mFloatView.getContainer());
                    mVideoView.applyMediaScreen();
                }
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "reset exception: " + e.toString());
        }
    }

    public void start(String roomTitle, ZGVideoView videoview, ZGMediaPlayer mediaPlayer) {
        // Parameters are stored before the checks, so they are kept even when start returns early.
        setParam(roomTitle, videoview, mediaPlayer);
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // The passed video view and the stored player are both required; if either is null, a
        // toast is shown and start stops.
        if (videoview == null || mMediaPlayer == null) {
            ToastUtils.show(mActivity, "开启小窗失败(参数为空)");
            return;
        }
        try {
            initVideoMiniView();
            // Snapshot of the player state; it sets the mini view's play button and the first PiP
            // icon.
            mIsPlaying = mMediaPlayer.isPlaying();
            mCoverMiniView.setPlayEnabled(mIsPlaying);
            if (canPip()) {
                enterPipModeWithActions();
            } else {
                startFloat();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ends the small window the same way as the close button, releasing the player and finishing
     * the activity.
     */
    public void stop() {
        stopFloat(true);
    }

    /**
     * onStart fires when the float or PiP view takes over the video; onStop fires only when
     * returning full screen through stopFloat(false).
     */
    public interface PipManagerListener {
        void onStart();

        void onStop();
    }
}
