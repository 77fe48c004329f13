package com.pelvavex.live.biz.live.ui;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumScrollType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLScrollUIView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import tv.zgtv.ZGMediaPlayer;
import tv.zgtv.ZGUtil;
import tv.zgtv.ZGVideoView;
import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.VideoCacheManager;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View,
        ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    /**
     * The last reported playback position and duration, in seconds, shared by every instance.
     */
    public static long PLAYBACK_UPDATE_CUR_SECOND;
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;

    public ZGLFloatView mFloatView;
    public boolean mIsFullScreen;
    public ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    public RelativeLayout mContainerPlayer;
    public ZGVideoView mZgVideoView;
    public ZGLPlayerManager mZGLPlayerManager;
    public ZGLEnumVideoType mLiveType;
    public int mScreenHeight;
    public int mScreenWidth;
    public ZGLPlayerCoverView mCoverView;
    public ZGLPlayerLandView mPlayerLandView;
    public boolean mIsPlayerPrepared;
    public boolean mIsPlayerRender;
    public long mDownLastTime;
    public float mPlayerWidth;
    public float mPlayerHeight;
    public GestureDetector mGestureDetector;
    public boolean mGestureFirstScroll;

    public ZGLPlayerCoverMiniView mCoverMiniView;

    public long mVideoTotalTime;
    public long mVideoPlayingTime;
    private static final int GESTURE_SCROLL = 1;
    private static final int GESTURE_VOLUME = 2;
    private static final int GESTURE_BRIGHT = 3;
    private static final int GESTURE_WB = 4;
    public int GESTURE_FLAG;
    public float mBrightness;

    public long mPlayBackWatchRecordLongest;

    public boolean mCallStatusIsOn;
    public boolean mCallStatusIsSelf;

    public boolean mHasMobilePrompted;

    /**
     * The resume position, in seconds.
     */
    public long mIntentLastTime;

    public ZGLPlayerBackChatView mPlayerBackChatView;
    public String mVideoNoProxyUrl;
    public boolean mIsPlayBackLocal;

    public RelativeLayout mWbViewContainer;
    public WhiteBoardView mWbView;

    public ImageView mIvDrag;
    public View mIvCameraDisabled;
    public ScaleGestureDetector mGestureDetectorWb;
    public ZGLVideoContainer mVideoViewContainer;

    public long mBlockEnd;
    public long mBlockStart;

    /**
     * The previous onTimeUpdate position, in milliseconds, used to detect seeks.
     */
    public long mLastPlayTime = 0L;
    public boolean mIsSeek = false;
    /**
     * Consecutive live pull errors since the last successful prepare.
     */
    public int mCurRetryCount = 0;

    public int mPlayerState;

    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public int mUrlIsException = 0;

    public int mCacheErrorCount;

    public boolean mCurRoomModeWb;
    public int mWbPlaybackCurIndex;
    public int mWbScreenState;
    public int mWbCameraState;

    private void initVideoView() {
        if (mScreenOrientationSwitcher != null)
            mScreenOrientationSwitcher.enable();
        mZgVideoView.initView();
        mZgVideoView.setAspectRatio(0);
        mZGLPlayerManager = new ZGLPlayerManager();
        mZGLPlayerManager.init(mZgVideoView);
        mZGLPlayerManager.init();
        mZGLPlayerManager.getVideoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.post(new Result2(41));
                hidePanelAndKeyboard();
                if (!mIsFullScreen) {
                    mCoverView.toggleInfoCover();
                } else {
                    mPlayerLandView.getCoverView().toggleInfoCover();
                }
                if (mFloatView != null) {
                    mFloatView.getCoverView().toggleInfoCover();
                }
            }
        });
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Marks the next scroll event as the first of this gesture, so the gesture type is
                // chosen again.
                mGestureFirstScroll = true;
                // Returning true is required for GestureDetector to deliver the following scroll
                // and tap events.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                long downNowTime = System.currentTimeMillis();
                if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    // In playback, a second tap within 200 ms of the previous one toggles play and
                    // pause, but only once video has rendered. Any other tap just toggles the info
                    // cover.
                    if (mIsPlayerRender && downNowTime - mDownLastTime < 200) {
                        if (mZGLPlayerManager.getMediaPlayer() != null) {
                            if (mZGLPlayerManager.getMediaPlayer().isPlaying()) {
                                mZGLPlayerManager.onPause();
                                if (mCoverMiniView != null) {
                                    mCoverMiniView.setPlayEnabled(false);
                                }
                                mCoverView.setPlayEnabled(false, true);
                                mPlayerLandView.getCoverView().setPlayEnabled(false, true);
                            } else {
                                mZGLPlayerManager.onResume();
                                if (mCoverMiniView != null) {
                                    mCoverMiniView.setPlayEnabled(true);
                                }
                                mCoverView.setPlayEnabled(true, true);
                                mPlayerLandView.getCoverView().setPlayEnabled(true, true);
                            }
                        }
                        mCoverView.setHideInfoCoverDelayed(false);
                        mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
                        mCoverView.showScrollUI(false);
                        mPlayerLandView.getCoverView().showScrollUI(false);
                    } else {
                        mCoverView.setHideInfoCoverDelayed(false);
                        mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
                        mCoverView.showScrollUI(false);
                        mPlayerLandView.getCoverView().showScrollUI(false);
                        if (!mIsFullScreen) {
                            mCoverView.toggleInfoCover();
                        } else {
                            mPlayerLandView.getCoverView().toggleInfoCover();
                        }
                    }
                } else {
                    mCoverView.setHideInfoCoverDelayed(false);
                    mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
                    mCoverView.showScrollUI(false);
                    mPlayerLandView.getCoverView().showScrollUI(false);
                    if (!mIsFullScreen) {
                        mCoverView.toggleInfoCover();
                    } else {
                        mPlayerLandView.getCoverView().toggleInfoCover();
                    }
                }
                if (mIsFullScreen) {
                    ZGLUtils.immerse(getActivity());
                }
                // This is updated after every tap, so the 200 ms window is always measured from
                // the most recent tap.
                mDownLastTime = downNowTime;
                return true;
            }

            /**
             * 滑动事件
             * @param e1 第一个ACTION_DOWN事件
             * @param e2 最后一个ACTION_MOVE事件
             * @param distanceX X轴距离
             * @param distanceY Y轴距离
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                final float downX = e1.getX();
                float downY = e1.getY();
                // The gesture type is decided only on the first scroll event after onDown. Later
                // events keep that type even if the finger changes direction, because
                // mGestureFirstScroll is cleared at the end of this method.
                if (mGestureFirstScroll) {
                    // 以触屏被按下的点为坐标原点，distanceX < 0 表示从左 → 右 滑动， distanceX > 0 表示从右 → 左 滑动
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        if (wbCanScrollHorizontally()) {
                            GESTURE_FLAG = GESTURE_WB;
                        } else if (ZGLEnumVideoType.PLAYBACK == mLiveType || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            GESTURE_FLAG = GESTURE_SCROLL;
                            // Playback is paused as soon as a horizontal seek drag begins.
                            mZGLPlayerManager.onPause();
                        }
                    } else {
                        if (wbCanScrollVertically()) {
                            GESTURE_FLAG = GESTURE_WB;
                        } else if (downX > (mPlayerWidth * 2.5 / 5)) {
                            //音量
                            GESTURE_FLAG = GESTURE_VOLUME;
                        } else if (downX < (mPlayerWidth * 2.5 / 5)) {
                            //亮度
                            GESTURE_FLAG = GESTURE_BRIGHT;
                        }
                    }
                }
                //进度
                if (GESTURE_FLAG == GESTURE_SCROLL) {
                    if (getActivity() != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                        // distanceX is the previous x minus the current x, so a positive value
                        // means the finger moved left and rewinds. Each scroll event of at least 1
                        // dp moves exactly 1000 ms, whatever the drag length.
                        if (distanceX >= AppUtils3.dpToPx(getActivity(), 1.0F)) {
                            if (mVideoPlayingTime > 1000) {
                                mVideoPlayingTime -= 1000;
                            } else {
                                mVideoPlayingTime = 0;
                            }
                        } else if (distanceX <= -AppUtils3.dpToPx(getActivity(), 1.0F)) {
                            // Forward seeking is capped 10 ms before the end. For example, with a
                            // total of 120000 it stops at 119990.
                            if (mVideoPlayingTime < mVideoTotalTime - 10) {
                                mVideoPlayingTime += 1000;
                            } else {
                                mVideoPlayingTime = mVideoTotalTime - 10;
                            }
                        }

                        //大于0
                        if (mVideoPlayingTime < 0) {
                            mVideoPlayingTime = 0;
                        }
                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                        mCoverView.setHideInfoCoverDelayed(true);
                        mPlayerLandView.getCoverView().setHideInfoCoverDelayed(true);

                        // Progress is a percentage of the total. For example, 30000 of 120000
                        // gives 25.
                        int progress = (int) (mVideoPlayingTime * 100.0f / mVideoTotalTime);
                        ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                        ZGLScrollUIView scrollUIViewLand = mPlayerLandView.getCoverView().getScrollUIView();
                        mCoverView.showScrollUI(true);
                        mCoverView.setSeekBarTime(mVideoPlayingTime, mVideoPlayingTime, mVideoTotalTime);
                        scrollUIView.setType(ZGLEnumScrollType.SEEKBAR);
                        scrollUIView.setProgress(progress, ZGLUtils.formatFromMills(mVideoPlayingTime));

                        mPlayerLandView.getCoverView().showScrollUI(true);
                        mPlayerLandView.getCoverView().setSeekBarTime(mVideoPlayingTime, mVideoPlayingTime, mVideoTotalTime);
                        scrollUIViewLand.setType(ZGLEnumScrollType.SEEKBAR);
                        scrollUIViewLand.setProgress(progress, ZGLUtils.formatFromMills(mVideoPlayingTime));
                    }
                } else if (GESTURE_FLAG == GESTURE_VOLUME) {
                    if (getActivity() != null) {
                        AudioManager manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        // When the user is on a call themselves, the voice-call stream is adjusted
                        // instead of the music stream.
                        final int callAudioMode = mCallStatusIsSelf ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
                        int mMaxVolume = manager.getStreamMaxVolume(callAudioMode);
                        int currentVolume = manager.getStreamVolume(callAudioMode);
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {
                            // A positive distanceY means the finger moved up, which raises the
                            // volume. Each event of at least 1 dp moves one step, bounded by 0 and
                            // the stream maximum.
                            if (distanceY >= AppUtils3.dpToPx(getActivity(), 1.0F)) {
                                if (currentVolume < mMaxVolume)
                                    currentVolume++;
                            } else if (distanceY <= -AppUtils3.dpToPx(getActivity(), 1.0F)) {
                                if (currentVolume > 0)
                                    currentVolume--;
                            }

                            manager.setStreamVolume(callAudioMode, currentVolume, 0);

                            // For example, step 7 of a maximum of 15 shows 46.
                            int progress = (int) (currentVolume * 100.0f / mMaxVolume);
                            ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                            ZGLScrollUIView scrollUIViewLand = mPlayerLandView.getCoverView().getScrollUIView();
                            mCoverView.showScrollUI(true);
                            scrollUIView.setType(ZGLEnumScrollType.VOLUME);
                            scrollUIView.setProgress(progress, "");

                            mPlayerLandView.getCoverView().showScrollUI(true);
                            scrollUIViewLand.setType(ZGLEnumScrollType.VOLUME);
                            scrollUIViewLand.setProgress(progress, "");
                        }
                    }
                } else if (GESTURE_FLAG == GESTURE_BRIGHT) {
                    if (getActivity() != null) {
                        mBrightness = getActivity().getWindow().getAttributes().screenBrightness;
                        // A value of zero or below means the window follows the system brightness,
                        // shown as a negative value. It is treated as 0.5 so the drag starts from
                        // the middle.
                        if (mBrightness <= 0.00f) {
                            mBrightness = 0.50f;
                        }
                        if (mBrightness < 0.01f) {
                            mBrightness = (float) 0.01;
                        }
                        WindowManager.LayoutParams lpa = getActivity().getWindow().getAttributes();
                        // A drag over the full player height changes brightness by 2.0 before
                        // clamping. For example, with a height of 405 px, moving up 40.5 px adds
                        // 0.2. The result is kept within 0.01 to 1.0.
                        lpa.screenBrightness = mBrightness + 2 * distanceY / mPlayerHeight;
                        if (lpa.screenBrightness > 1.0f) {
                            lpa.screenBrightness = 1.0f;
                        } else if (lpa.screenBrightness < 0.01f) {
                            lpa.screenBrightness = (float) 0.01;
                        }
                        getActivity().getWindow().setAttributes(lpa);

                        // The indicator shows the brightness read at the start of this event, not
                        // the value just written.
                        int progress = (int) (mBrightness * 100.0f);
                        ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                        ZGLScrollUIView scrollUIViewLand = mPlayerLandView.getCoverView().getScrollUIView();
                        mCoverView.showScrollUI(true);
                        scrollUIView.setType(ZGLEnumScrollType.BRIGHT);
                        scrollUIView.setProgress(progress, "");

                        mPlayerLandView.getCoverView().showScrollUI(true);
                        scrollUIViewLand.setType(ZGLEnumScrollType.BRIGHT);
                        scrollUIViewLand.setProgress(progress, "");
                    }
                } else if (GESTURE_FLAG == GESTURE_WB && getActivity() != null && mWbView != null) {
                    WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollPoint();
                    if (wbPoint != null) {
                        mWbView.setViewScrollPoint(new WhiteBoardCommon.WBPoint(
                                (int) (wbPoint.x - distanceX),
                                (int) (wbPoint.y - distanceY)), true);
                    }
                }
                mGestureFirstScroll = false;
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        /**
         * 缩放事件
         */
        mGestureDetectorWb = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                ZGLLogUtils.e(TAG, "onScale: " + detector.getScaleFactor() + "," + detector.getFocusX() + "," + detector.getFocusY());
                float scaleFactor = detector.getScaleFactor();
                float viewScale = mWbView.getViewScale();
                // The raw factor is damped unevenly. For example, 1.1 adds 0.004 to the view
                // scale, while 0.9 subtracts 0.02, so shrinking reacts five times faster than
                // growing.
                scaleFactor = (float) ((scaleFactor - 1) * (scaleFactor > 1 ? 0.04 : 0.2));
                mWbView.setViewScaleCenterPoint(new WhiteBoardCommon.WBPoint((int) detector.getFocusX(), (int) detector.getFocusY()));
                mWbView.setViewScale(viewScale + scaleFactor, true);
                // Returning false keeps the detector's reference span, so each factor is measured
                // from the last accepted event rather than from the previous one.
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mWbView != null) {
                    mWbView.draw();
                }
            }
        });

        // 设置是否支持长按事件作为一个整体手势来处理
        mGestureDetector.setIsLongpressEnabled(true);
        mZgVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In whiteboard room mode, touches on the video view go to its container, sized to
                // the current player, so the small video can be dragged. The tap and scroll
                // gestures above do not run.
                if (mCurRoomModeWb) {
                    mVideoViewContainer.setContainerHeight((int) mPlayerHeight);
                    mVideoViewContainer.setContainerWidth((int) mPlayerWidth);
                    return mVideoViewContainer.onTouchEvent(event);
                }
                return processOnTouch(event, false);
            }
        });
        mWbView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return processOnTouch(event, true);
            }
        });


        mZGLPlayerManager.getMediaPlayer().setBufferDuration(30L);
        mZGLPlayerManager.getMediaPlayer().setOnPlayerListener(new ZGMediaPlayer.OnPlayerListener() {

            @Override
            public void onBlockEnd() {
                ZGLLogUtils.eas("PlayerState", "onBlockEnd === ");

                mBlockEnd = System.currentTimeMillis();
                postEventPullBlock();
                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }
            }

            @Override
            public void onBlockStart() {
                ZGLLogUtils.eas("PlayerState", "onBlockStart === ");
                mBlockStart = System.currentTimeMillis();
                // No loading indicator is shown while the user is on a call, or while the
                // mobile-network prompt is still pending.
                if (mCallStatusIsOn && mCallStatusIsSelf) {
                } else if (AppUtils3.isMobileNetwork(getActivity()) && !mHasMobilePrompted) {
                } else {
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }
                }
            }

            @Override
            public void onComplete() {
                ZGLLogUtils.eas("PlayerState", "onComplete === ");
                mVideoPlayingTime = mVideoTotalTime;
                mPlayBackWatchRecordLongest = mVideoTotalTime;
                mCoverView.setIsFinished(true);
                mPlayerLandView.getCoverView().setIsFinished(true);
                if (mFloatView != null) {
                    mFloatView.getCoverView().setIsFinished(true);
                }
                if (mCoverMiniView != null) {
                    mCoverMiniView.setIsFinished(true);
                }
            }

            @Override
            public void onError(int what, int extra) {
                ZGLLogUtils.eas("PlayerState", "onError === " + what + "," + extra);
                mUrlIsException = 1;
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mUrlIsException = 1;
                    // Live streams get at most three retries. The fourth consecutive error stops
                    // the player and shows the pull error. onPrepared resets the count to 0.
                    mCurRetryCount++;
                    if (mCurRetryCount <= 3) {
                        retryPull();
                        mCoverView.showLoading(true, mIsPlayBackLocal);
                        mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        if (mFloatView != null) {
                            mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        }
                    } else {
                        ZGLConstants.sPlayerErrorDesc = String.valueOf(extra);
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        if (mFloatView != null) {
                            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        }
                        mZGLPlayerManager.onStop();
                    }
                    // The pull-start event is posted after every live error, whether it leads to a
                    // retry or to the error cover.
                    postEventPullStart();
                } else {
                    ZGLConstants.sPlayerErrorDesc = String.valueOf(extra);
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    }
                    mZGLPlayerManager.onStop();
                }
            }

            @Override
            public void onNetBandWidth(long netBandwidth) {
                ZGLLogUtils.e(TAG, "onNetBandWidth " + netBandwidth);
            }

            @Override
            public void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode mode) {
                toggleRoomMode(mode == ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_WHITEBOARD ? 1 : 0);
            }

            @Override
            public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType type) {
                wbOpen(type != ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_NONE);
            }

            @Override
            public void onNotifyScreenState(int screenState) {
                try {
                    if (mCurRoomModeWb) {
                        // A repeated state is ignored, so the layout is rebuilt only on a change.
                        if (mWbScreenState == screenState) {
                            return;
                        }
                        mWbScreenState = screenState;
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
                        // Screen state 0 shrinks the video to a 119 x 67 dp view in the
                        // bottom-right corner and shows the whiteboard with its drag handle. Any
                        // other value shows the video full size and hides the whiteboard.
                        if (mWbScreenState == 0) {
                            lp.width = AppUtils3.dpToPx(getActivity(), 119.0F);
                            lp.height = AppUtils3.dpToPx(getActivity(), 67.0F);
                            lp.bottomMargin = AppUtils3.dpToPx(getActivity(), 5.0F);
                            lp.rightMargin = AppUtils3.dpToPx(getActivity(), 5.0F);
                            mIvDrag.setVisibility(View.VISIBLE);
                            mWbViewContainer.setVisibility(View.VISIBLE);
                        } else {
                            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            lp.bottomMargin = 0;
                            lp.rightMargin = 0;
                            mIvDrag.setVisibility(View.GONE);
                            mWbViewContainer.setVisibility(View.GONE);
                        }
                        mVideoViewContainer.setLayoutParams(lp);
                        mVideoViewContainer.invalidate();
                        mVideoViewContainer.resetXY();
                        mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayStateChanged(int playerState) {
                mPlayerState = playerState;
                mZGLPlayerManager.setPlayerState(mPlayerState);
            }

            @Override
            public void onPrepared() {
                ZGLLogUtils.eas("PlayerState", "onPrepared === ");
                mIsPlayerPrepared = true;
                mCurRetryCount = 0;
                // When the user is on a call themselves, the resume seek, mobile prompt and
                // loading indicator are all skipped.
                if (mCallStatusIsOn && mCallStatusIsSelf) {
                    return;
                } else if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    if (mIntentLastTime > 0) {
                        // mIntentLastTime is in seconds, and seekTo takes milliseconds.
                        mZGLPlayerManager.getMediaPlayer().seekTo(mIntentLastTime * 1000L);
                        if (isCacheEnabled()) {
                            long duration = mZGLPlayerManager.getMediaPlayer().getDuration();
                            if (duration > 0) {
                                // This is the seek position as a fraction of the duration. For
                                // example, 60 s of 600000 ms gives 0.1.
                                float percent = mIntentLastTime * 1000L * 1.0f / duration;
                                VideoCacheManager.getInstance().setSeekPercent(mVideoNoProxyUrl, percent);
                            }
                        }
                    }
                }
                // On a mobile network, playback of a non-local source pauses until the user has
                // been prompted once.
                if (!mIsPlayBackLocal && AppUtils3.isMobileNetwork(getActivity()) && !mHasMobilePrompted) {
                    mZGLPlayerManager.onPause();
                    ZGLLogUtils.eas(TAG, "2440-mZGLPlayerManager.onPause();");

                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    }
                } else {
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                }
            }

            @Override
            public void onRenderStart() {
                ZGLLogUtils.eas("PlayerState", "onRenderStart === ");
                mIsPlayerRender = true;

                mCoverView.setPlayerRendered();
                mPlayerLandView.getCoverView().setPlayerRendered();

                if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                    }
                    if (mZGLPlayerManager.getVideoView() != null) {
                        mZGLPlayerManager.getVideoView().onPlaybackRendered();
                    }
                }

                // SC_PLAYBACK always switches content as if full screen.
                if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    switchContent(true);
                } else {
                    switchContent(mIsFullScreen);
                }

                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }

                if (mZGLPlayerManager.getVideoView() != null) {
                    mZGLPlayerManager.getVideoView().onRendered();
                }

                mCoverView.showInfoCover(true);
                mPlayerLandView.getCoverView().showInfoCover(true);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showInfoCover(true);
                }

                if (isCacheEnabled()) {
                    mCacheErrorCount = 0;
                }
            }

            @Override
            public void onTimeout() {
                ZGLLogUtils.eas("PlayerState", "onTimeout === ");
                // Live timeouts retry without touching mCurRetryCount, so they never exhaust the
                // error retries.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mUrlIsException = 1;
                    retryPull();
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }

                    postEventPullStart();
                } else {
                    ZGLConstants.sPlayerErrorDesc = "-14";
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    }
                    mZGLPlayerManager.onStop();
                }
            }

            @Override
            public void onTimeUpdate(long seekTime, long playPosition, long playDuration) {
                if (Math.abs(mLastPlayTime - seekTime) > 5000) {
                    mIsSeek = true;
                } else {
                    mIsSeek = false;
                }
                mLastPlayTime = seekTime;

                // Live updates always reach the seek bar. In playback, the first update after
                // onPrepared only clears mIsPlayerPrepared and is kept off the seek bar and out of
                // mIntentLastTime. This lets the seekTo issued in onPrepared take effect before
                // the position is shown.
                if (!mIsPlayerPrepared || mLiveType == ZGLEnumVideoType.LIVE) {
                    mCoverView.setSeekBarTime(seekTime, playPosition, playDuration);
                    mPlayerLandView.getCoverView().setSeekBarTime(seekTime, playPosition, playDuration);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().getMiniView().setProgressTime(seekTime, playDuration);
                    }
                    // Stored in seconds. onPrepared multiplies it by 1000 again before seeking, so
                    // a position of 61500 ms resumes at 61000 ms.
                    mIntentLastTime = seekTime / 1000;
                } else {
                    mIsPlayerPrepared = false;
                }
                if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                    if (mPlayerBackChatView != null) {
                        mPlayerBackChatView.getPlayBackChatFragment().setTime(seekTime, mIsSeek);
                        try {
                            mPlayerBackChatView.getPlayBackChatPublicFragment().setTime(seekTime, mIsSeek);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mPlayerBackChatView.getPlayBackAnnounceFragment().setTime(seekTime);
                    }
                } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    mPlayerLandView.getmScChatFragment().setTime(seekTime, mIsSeek);
                }
                mVideoPlayingTime = seekTime;
                mVideoTotalTime = playDuration;
                // Only grows within a session. onComplete sets it to the full duration.
                if (seekTime > mPlayBackWatchRecordLongest) {
                    mPlayBackWatchRecordLongest = seekTime;
                }
                // These static values are shared by every instance and are kept in whole seconds.
                PLAYBACK_UPDATE_CUR_SECOND = seekTime / 1000;
                PLAYBACK_UPDATE_TOTAL_SECOND = playDuration / 1000;
            }

            @Override
            public void onVideoSizeChange(int width, int height, int pixelWidth, int pixelHeight) {
                ZGLLogUtils.eas(TAG, "onVideoSizeChange:" + width + "," + height + "," + pixelWidth + "," + pixelHeight);
                if (mZgVideoView != null) {
                    mZgVideoView.setVideoSize(width, height, pixelWidth, pixelHeight);
                }
            }

            @Override
            public void onWhiteboardCameraState(int cameraState) {
                if (mCurRoomModeWb) {
                    // A repeated camera state is ignored. State 0 shows the camera-disabled
                    // overlay.
                    if (mWbCameraState == cameraState) {
                        return;
                    }
                    mWbCameraState = cameraState;
                    mIvCameraDisabled.setVisibility(mWbCameraState == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onWhiteboardData(final byte[] pData, final int nSize) {
                ZGLLogUtils.e(TAG, "onWhiteboardData " + nSize);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The insert is posted to the main looper so the whiteboard view is updated on
                    // the main thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mWbView.insertWhiteboardDataFromPlayer(pData, nSize);
                        }
                    });
                }
            }

            @Override
            public void onWhiteboardOperationIndex(int operationIndex) {
                ZGLLogUtils.eas(TAG, "onWhiteboardOperationIndex: " + operationIndex + ", curIndex: " + mWbPlaybackCurIndex);
                // Negative indices are ignored, and so is a repeat of the current index. A new
                // index clears the whiteboard and reloads the file for that index.
                if (operationIndex < 0) {
                    return;
                }
                if (mWbPlaybackCurIndex == operationIndex) {
                    return;
                }
                mWbPlaybackCurIndex = operationIndex;
                if (mWbView != null) {
                    mWbView.clearWhiteboardData();
                }
                wbInsertFileByIndex(0L, operationIndex);
            }

            @Override
            public void onKeyFrame() {
            }

        });

        mScreenWidth = AppUtils3.getScreenWidth(getActivity());
        mScreenHeight = AppUtils3.getScreenHeight(getActivity());
        // The player is sized to a 16:9 frame across the full screen width. For example, a width
        // of 1080 gives a height of 607 px.
        mContainerPlayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 9.0 / 16.0)));
        mPlayerWidth = mScreenWidth;
        mPlayerHeight = (float) (mScreenWidth * 9.0 / 16.0);
    }
}
