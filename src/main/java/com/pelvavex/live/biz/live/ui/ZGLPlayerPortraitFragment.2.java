package com.pelvavex.live.biz.live.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import tv.zgtv.ZGVideoView;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.AppUtils3;

/**
 * 播放器公共Fragment（竖式直播、点播）
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    // 画中画
    public PictureInPictureParams.Builder inPictureParams;
    // 画中画广播
    public BroadcastReceiver mReceiver;
    public boolean isPlaying;

    public ZGLPlayerCoverMiniView mCoverMiniView;
    public ZGLPlayerCoverView mCoverView;
    public ZGLFloatView mFloatView;
    public boolean mHasMobilePrompted;
    public boolean mHasStream;
    public boolean mIsPlayBackLocal;
    public ZGLLivePresenterImpl mLivePresenter;
    public ZGLEnumVideoType mLiveType;
    public ZGLPlaybackBean mPlayBackBean;
    public ZGLPlayerBackChatView mPlayerBackChatView;
    public ZGLPlayerLandView mPlayerLandView;
    public String mUrlCloud;
    public String mVideoKey;
    public ZGLNoScrollViewPager mViewPager;
    public ZGLWbTitleView mWbTitleRightView;
    public WhiteBoardView mWbView;
    public ZGLPlayerManager mZGLPlayerManager;
    public ZGVideoView mZgVideoView;
    /**
     * The count is 1, so a single countDown releases all waiters. A CountDownLatch cannot be
     * reset, so it works only once.
     */
    public CountDownLatch mCountDownLatchLiveWb = new CountDownLatch(1);

    /**
     * 画中画广播接收者
     * <p>
     *
     * @param addPipListener 是否开启广播监听
     */
    private void configPipReceiver(boolean addPipListener) {
        if (addPipListener) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    final String action = intent.getAction();
                    // The filter registered below admits only "pip_stop_control", so every
                    // broadcast that gets here carries that action.
                    switch (action) {
                        case "pip_stop_control":
                            // This clicks the mini cover's play button, so the pause/resume goes
                            // through the same path as a tap. isPlaying is then flipped to match,
                            // so the PiP icon refreshed below shows the opposite action.
                            mCoverMiniView.getIvPipPlay().callOnClick();
                            isPlaying = !isPlaying;
                            break;
                        default:
                            break;
                    }
                    // A broadcast can arrive after the activity has finished. Stop here before
                    // touching its package manager or PiP state.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // PiP and RemoteAction exist only from API 26, and enterPipModeWithActions is
                    // restricted to O. The feature check covers devices that lack PiP.
                    if (Build.VERSION.SDK_INT >= 26
                            && getActivity().getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                        // 按当前界面上的播放状态刷新画中画按钮
                        mFloatView.getCoverView().showInfoCover(true);
                        enterPipModeWithActions(isPlaying);
                    }
                }
            };
            // The receiver is registered on the activity, not the fragment.
            // configPipReceiver(false) must run while the same activity is still attached.
            getActivity().registerReceiver(mReceiver, new IntentFilter("pip_stop_control"));
        } else {
            // unregisterReceiver throws if this receiver is not registered, for example on a
            // second teardown. The exception is swallowed, and mReceiver then keeps its old value.
            try {
                if (getActivity() != null) {
                    getActivity().unregisterReceiver(mReceiver);
                }
                mReceiver = null;
            } catch (Exception e) {

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void enterPipModeWithActions(boolean isPlay) {
        if (inPictureParams == null) {
            // The builder is created once and reused, so each call only replaces its actions.
            inPictureParams = new PictureInPictureParams.Builder();
        }
        List<RemoteAction> actions = new ArrayList<>();
        // Only PLAYBACK and SC_PLAYBACK get a pause/play button. For live types the action list
        // stays empty, which clears any buttons set before.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            Intent musicControl = new Intent("pip_stop_control");
            PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, musicControl, 0);
            Icon icon = isPlay ? Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_stop) : Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_play);
            actions.add(new RemoteAction(icon, "画中画", "暂停/播放", pi));
        }
        inPictureParams.setActions(actions);
        // The params are set first so that calling this again while already in PiP updates the
        // button icon. enterPictureInPictureMode returns false when the system refuses PiP.
        getActivity().setPictureInPictureParams(inPictureParams.build());
        if (!getActivity().enterPictureInPictureMode(inPictureParams.build())) {
            showEnterPictureDeniedDialog();
        }
    }

    /*******************************音频监听*********************************/

    public AudioManager mAudioManager;
    /**
     * Guards playbackDelayed, playbackNowAuthorized and resumeOnFocusGain, which the focus
     * callback and the request path both change.
     */
    public final Object focusLock = new Object();
    public AudioFocusRequest focusRequest;
    public boolean playbackDelayed = false;
    public boolean playbackNowAuthorized = false;
    public boolean resumeOnFocusGain = false;
    public AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            ZGLLogUtils.eas(TAG, "onAudioFocusChange:" + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:// 长期失去焦点，停止播放
                    synchronized (focusLock) {
                        resumeOnFocusGain = false;
                        playbackDelayed = false;
                    }
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:// 失去焦点，但允许降低音量继续播放
                    playDependsYourDear();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:// 暂时失去焦点，暂停播放，重新获得焦点后恢复
                    synchronized (focusLock) {
                        resumeOnFocusGain = true;
                        playbackDelayed = false;
                    }
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:// 获得焦点，按需恢复播放
                    // GAIN resumes playback only after a transient loss or a delayed grant. A
                    // permanent loss clears both flags, so playback never restarts by itself after
                    // that.
                    if (playbackDelayed || resumeOnFocusGain) {
                        synchronized (focusLock) {
                            playbackDelayed = false;
                            resumeOnFocusGain = false;
                        }
                        playbackNow();
                    }
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void audioListener() {
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
        // With delayed gain accepted, the request may be answered later through AUDIOFOCUS_GAIN.
        // With pause-when-ducked set, the system does not duck on its own and sends CAN_DUCK to
        // the listener instead.
        focusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(playbackAttributes)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                        .build();
        request();
    }

    /**
     * Pre-O path using the stream-based request. Playback starts only when focus is granted at
     * once, and there is no delayed grant.
     */
    private void audioListenerD26() {
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playbackNow();
        }

    }

    public int mCacheErrorCount = 0;
    /**
     * Upper bound for mCacheErrorCount on cached playback reloads.
     */
    public int Cache_Error_Count_Max = 3;
    public AudioAttributes playbackAttributes;

    /*******************************基础处理程序*********************************/


    private void actionCoverResume() {
        // The flag is set even when there is no stream, so resuming from the cover counts as the
        // mobile-network prompt having been handled.
        mHasMobilePrompted = true;
        if (mHasStream) {
            // Live re-requests the pull URL with the current exception count. Playback resumes the
            // existing player behind a loading cover.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                postEventPullStart();
            } else {
                mCoverView.showLoading(true, mIsPlayBackLocal);
                mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                mZGLPlayerManager.onResume();
            }
        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            // The float view may not exist. The portrait and landscape covers are used without a
            // check.
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }
        }
    }

    private void actionCoverReload() {
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            retryPull();
        } else {
            // Each reload of a cached playback adds one to mCacheErrorCount. If that makes
            // isCacheEnabled() false, the player is rebuilt from mVideoKey instead of restarted.
            if (isCacheEnabled()) {
                mCacheErrorCount += 1;
                if (!isCacheEnabled()) {
                    initPlayer(mVideoKey);
                    return;
                }
            }
            mZGLPlayerManager.onRestart();
            if (mPlayerLandView.getCoverView() != null) {
                mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
            }
        }
    }

    private void actionAfterChatDataSuc(boolean handleWb, String chat) {
        processCountDownLatchPlayback();
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setIsChatLocal(true, chat);
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            mPlayerLandView.setIsChatLocal(true, chat);
        }
        if (handleWb) {
            // handleWb re-applies the playback info once the chat data has loaded.
            showPlaybackInfo(mPlayBackBean, true);
        }
    }

    private void actionAfterChatPublicDataSuc(String chat) {
        processCountDownLatchPlayback();
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setIsChatPublicLocal(true, chat);
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // SC_PLAYBACK public chat goes through setIsChatLocal, the same setter used for
            // regular chat in actionAfterChatDataSuc.
            mPlayerLandView.setIsChatLocal(true, chat);
        }
    }

    private void actionAfterAnnounceDataSuc(String announce) {
        if (mPlayerBackChatView != null) {
            mPlayerBackChatView.setIsAnnounceLocal(true, announce);
        }
        processCountDownLatchPlayback();
    }

    /**
     * 截取屏幕抓拍
     */
    private void doCapture() {
        // Saving the snapshot needs storage permission. When it is denied, the failure shows on
        // whichever cover is visible, landscape or portrait.
        PermissionManager2.newRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(getActivity(), new PermissionResultListener() {
                    @Override
                    public void onDenied() {
                        if (mIsFullScreen) {
                            mPlayerLandView.getCoverView().showCaptureOk(false);
                        } else {
                            mCoverView.showCaptureOk(false);
                        }
                    }

                    @Override
                    public void onGranted() {
                        Bitmap screenShot = null;
                        // In whiteboard mode the board is captured; otherwise the current video
                        // frame is.
                        if (mCurRoomModeWb) {
                            screenShot = mWbView.getWhiteboardSnapshot();
                        } else {
                            screenShot = mZgVideoView.getScreenShot();
                        }
                        if (screenShot != null) {
                            ZGLUtils.saveBitmap(getActivity(), screenShot, new ZGLUtils.OnSaveBitmapCallback() {
                                @Override
                                public void onFailure() {
                                    AppUtils3.showToast(getActivity(), "截屏失败");
                                    if (mIsFullScreen) {
                                        mPlayerLandView.getCoverView().showCaptureOk(false);
                                    } else {
                                        mCoverView.showCaptureOk(false);
                                    }
                                }

                                @Override
                                public void onSuccess(String filePath) {
                                    if (mIsFullScreen) {
                                        mPlayerLandView.getCoverView().showCaptureOk(true);
                                    } else {
                                        mCoverView.showCaptureOk(true);
                                    }
                                    try {
                                        // Shows only the folder, e.g. "/sdcard/DCIM/a.png" →
                                        // "/sdcard/DCIM". A path without '/' makes substring
                                        // throw, and the full path is shown instead.
                                        AppUtils3.showToast(getActivity(), String.format("截屏已保存至：%s 文件夹", filePath.substring(0, filePath.lastIndexOf("/"))));
                                    } catch (Exception e) {
                                        AppUtils3.showToast(getActivity(), "截屏已保存至：" + filePath);
                                    }
                                }
                            });
                        } else {
                            if (mIsFullScreen) {
                                mPlayerLandView.getCoverView().showCaptureOk(false);
                            } else {
                                mCoverView.showCaptureOk(false);
                            }
                        }
                    }
                });
    }


    /*******************************包含多个功能的处理程序*********************************/

    public final int GOODS_TYPE = 1;//产品
    public final int COUPON_TYPE = 2;//优惠券
    public final int REMIND_STATE_IS_DONE = 2;//提醒状态
    public final int STATE_IS_DONE = 2;//状态
    public Dialog mQADialog;
    public BottomSheetDialog mBottomSheetDialog;
    public ZGLFeedbackFragment mFeedbackFragment;
    public boolean mIsFullScreen;
    public boolean ShowSaleListView = true;
    public boolean isInPictureInPictureMode = false;//是否处于画中画模式
    public int mUrlIsException = 0;

    private void changeViewPager(boolean isUserFeedBack) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (isUserFeedBack) {
            // The margin is in raw pixels, not dp, and leaves room below the pager while feedback
            // is shown.
            params.bottomMargin = 200;
        } else {
            params.bottomMargin = 0;
        }
        mViewPager.setLayoutParams(params);
    }

    /**
     * 关闭反馈碎片
     *
     * @return false已隐藏
     */
    private boolean dismissFeedbackFragment() {
        // Returns true when back was consumed. In input mode the first call returns to the list,
        // and a second call hides the fragment.
        if (mFeedbackFragment != null && mFeedbackFragment.isVisible()) {
            if (mFeedbackFragment.isInputMode()) {
                mFeedbackFragment.toListMode();
            } else {
                hideFeedbackFragment();
            }
            return true;
        }
        return false;
    }

    /**
     * 关闭问答对话框
     *
     * @param hasUnReadQuestion true 显示“问答框”迷你窗口
     */
    private void dismissQADialog(boolean hasUnReadQuestion) {
        // With unread questions the dialog instance is kept so the mini window can reopen it.
        // Otherwise the reference is dropped.
        if (mQADialog != null && mQADialog.isShowing()) {
            mQADialog.dismiss();
            if (hasUnReadQuestion) {
                showMiniQ(true);
            } else {
                mQADialog = null;
            }
        }
    }

    /**
     * True only if the speed sheet was showing and has now been dismissed.
     */
    private boolean dismissRateSpeedBottomSheetDialog() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 条目点击监听
     */
    public ZGLWbTitleView.OnWbTitleRightViewClickListener mWbTitleRightViewClickListener = new ZGLWbTitleView.OnWbTitleRightViewClickListener() {

        @Override
        public void onEvaluateDone() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onEvaluateDone");
            mWbTitleRightView.setEvaluateState(false, "已评价");
            // Both the portrait and landscape title views are updated so they agree after
            // rotation.
            mPlayerLandView.getWbTitleRightView().setEvaluateState(false, "已评价");
        }

        @Override
        public void onWbOnly(boolean isWbOnly) {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onWbOnly " + isWbOnly);
            toggleWbOnly(isWbOnly);
        }

        @Override
        public void onActionMore() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onActionMore");
            if (mIsFullScreen) {
                showLandMoreView();
            } else {
                showBottomBarMoreView();
            }
        }

        @Override
        public void onActionBack() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onActionBack");
            // The cast requires the host to be a ZGLLiveActivity.
            if (getActivity() != null) {
                ((ZGLLiveActivity) getActivity()).onBackPressed();
            }
        }

        @Override
        public void onShowSpeedRateView() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onShowSpeedRateView");
            if (mIsFullScreen) {
                mPlayerLandView.getCoverView().showSpeedRateCover();
            } else {
                showSpeedRateView();
            }
        }

    };

    /**
     * Stays -1 until a room mode has been set.
     */
    public int mCurRoomMode = -1;   // 当前房间模式
    public boolean mCurRoomModeWb = false; // 当前房间模式是否为白板
    public boolean mCurWbOnly = true;   // 当前大班直播/播放的时候是否只显示白板：true-只有白板，false-白板+视频
    public List<String> mWbPlaybackFileBeanList = new ArrayList<>();
    public List<String> mWbPlaybackResBeanList = new ArrayList<>();
    /**
     * TreeMap keeps the entries ordered by ascending integer key.
     */
    public TreeMap<Integer, String> mWbPlaybackFileMap = new TreeMap<>();
    /**
     * Stays -1 until a playback file has been selected.
     */
    public int mWbPlaybackCurIndex = -1;
    public int mWbScreenState = 0;
    public int mWbCameraState = -1;
}
