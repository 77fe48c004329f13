package com.pelvavex.live.biz.live.ui;

import android.Manifest;
import android.content.pm.ActivityInfo;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLCallTurnBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    public ZGLFloatView mFloatView; //悬浮小视频View
    public ZGLPlayerCoverMiniView mCoverMiniView; //悬浮小窗的控制视图
    public ZGLPlayerManager mZGLPlayerManager; //视频直播SDK

    //当前页码
    public int mWbPlaybackCurIndex;

    //视频窗口是否全屏
    public boolean mIsFullScreen;

    //聊天未读消息计数
    public int mTipCountChat = 0;

    public SlidingTabLayout mTabLayout;

    public ZGLPlayerCoverView mCoverView;
    public ZGLChatPmDetailView mPmView;
    public ZGLPlayerLandView mPlayerLandView;
    public ZGLPlayerBackChatView mPlayerBackChatView;

    public WhiteBoardView mWbView;

    //视频直播回放
    public ZGLEnumVideoType mLiveType; //视频类型

    //连麦
    public ZGLCallTurnBean mCallTurnBean;
    public boolean mCallStatusIsOn;
    public boolean mCallStatusIsSelf;

    /**
     * 连麦：申请录音和相机权限后获取turn信息并初始化
     */
    public void initCall() {
        PermissionManager2.newRequest(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).
                request(getActivity(), new PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        // The turn info is fetched only while mCallTurnBean is null. Once a
                        // response is cached, later calls skip the request and reuse it.
                        if (mCallTurnBean == null) {
                            //请求turn服务器信息
                            ZGLRetrofitManager.getInstance(getActivity())
                                    .getCallTurnInfo()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ZGLProgressSubscriber<ZGLCallTurnBean>(getActivity()) {
                                        @Override
                                        public boolean onError(int errorCode, String errorMsg) {
                                            AppUtils3.showToast(getActivity(), "连麦获取turn信息接口异常-" + errorMsg);
                                            return true;
                                        }

                                        @Override
                                        public void onResponse(ZGLCallTurnBean callTurnBean) {
                                            // A null body is not cached, so the next initCall
                                            // requests the turn info again.
                                            if (callTurnBean == null) {
                                                AppUtils3.showToast(getActivity(), "连麦获取turn信息接口异常-空");
                                                return;
                                            }
                                            mCallTurnBean = callTurnBean;
                                            initCallImpl(mCallTurnBean);
                                        }
                                    });
                        } else {
                            initCallImpl(mCallTurnBean);
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }

    /**
     * 视频直播小播放器
     */
    public void initVideoMiniView() {
        // The float view and its listener are built only when one of the two is missing. Otherwise
        // the existing instances and their listener stay in place.
        if (mFloatView == null || mCoverMiniView == null) {
            mFloatView = new ZGLFloatView(PelvavexLiveSDK.mApplication);
            mFloatView.getCoverView().setOnPlaybackListener(mPlaybackListener);
            mFloatView.getCoverView().showLoading(false);
            mCoverMiniView = mFloatView.getCoverView().getMiniView();
            mCoverMiniView.setTypeLive(mLiveType == ZGLEnumVideoType.LIVE);
            mCoverMiniView.setClickListener(new ZGLPlayerCoverMiniView.OnPlayerCoverMiniViewClickListener() {
                @Override
                public void onRePlay() {
                    //悬浮窗页面重播
                    mWbPlaybackCurIndex = -1;
                    mWbView.clearWhiteboardData();
                    mZGLPlayerManager.onRePlay();
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                    mCoverView.setIsFinished(false);
                    mPlayerLandView.getCoverView().setIsFinished(false);
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                        mCoverMiniView.setIsFinished(false);
                    }
                    dismissNewAnnounce(true);
                    EventBus2.post(new Result2(64));
                }

                @Override
                public void onRewind() {
                    //快退
                    if (mPlayerBackChatView != null) {
                        // The seek is skipped whenever ZGLUtils.isForwardDoubleClick() returns
                        // true.
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            // Moves back 15 s. For example, at 60000 ms the first argument is
                            // 45000 and the second is 60000. The value is not clamped here.
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() - 15 * 1000, mCoverView.getSeekBarCurTime(), mCoverView.getSeekBarTotalTime());
                        }
                    }
                }

                @Override
                public void onForward() {
                    //快进
                    if (mPlayerBackChatView != null) {
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            // Moves forward 15 s. For example, at 60000 ms the first argument is
                            // 75000 and the second is 90000.
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() + 15 * 1000, mCoverView.getSeekBarCurTime() + 30 * 1000, mCoverView.getSeekBarTotalTime());
                        }
                    }
                }

                @Override
                public void onClose() {
                    stopFloat();
                }

                @Override
                public void onPause() {
                    //暂停
                    mZGLPlayerManager.onPause();
                    if (mCoverMiniView != null)
                        mCoverMiniView.setPlayEnabled(false);
                    mCoverView.setPlayEnabled(false);
                    mPlayerLandView.getCoverView().setPlayEnabled(false);
                }

                @Override
                public void onPlay() {
                    //播放
                    mZGLPlayerManager.onResume();
                    if (mCoverMiniView != null)
                        mCoverMiniView.setPlayEnabled(true);
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                }

                @Override
                public void onFull() {
                    //全屏

                    onFullImpl();
                }
            });
        }
    }

    /**
     * 聊天未读消息数减一，减到0时隐藏提示
     */
    public void minusTipViewChat() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The count can go below zero. Any value of 0 or less hides the tip instead of showing a
        // number.
        mTipCountChat--;
        if (mTipCountChat <= 0) {
            hideTipViewChat();
            return;
        }
        // Tab index 0 is the one that carries the chat unread badge.
        mTabLayout.showMsg(0, mTipCountChat);
        mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
    }

    @Override
    public boolean onBackPressed() {
        // Each check below consumes the back press in priority order. The player is destroyed only
        // after none of them applies.
        if (dismissFeedbackFragment()) {
            return true;
        }
        if (dismissRateSpeedBottomSheetDialog()) {
            return true;
        }
        //退出全屏
        if (mIsFullScreen && ZGLEnumVideoType.SC_PLAYBACK != mLiveType) {
            if (mPlayerLandView.hidePanelAndKeyboard()) {
                return true;
            }
            toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            // In LIVE mode, a private-message view sitting at y == 0 counts as shown and is closed
            // first.
            if (mLiveType == ZGLEnumVideoType.LIVE && mPmView != null && mPmView.getY() == 0) {
                showPmView(false, null);
                return true;
            }
        }
        if (hidePanelAndKeyboard()) {
            return true;
        }

        // The base class gets a chance to consume the press before the call and the player are
        // touched.
        if (super.onBackPressed()) {
            return true;
        }

        //退出连麦
        if (mCallStatusIsOn && mCallStatusIsSelf) {
            onCallOver();
            return true;
        }

        //销毁播放器
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }

        // The player has already been destroyed whatever the base class returns here.
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        //释放所有资源
        onDestroyed();
        super.onDestroyView();
    }
}
