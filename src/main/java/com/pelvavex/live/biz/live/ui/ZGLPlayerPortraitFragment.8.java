package com.pelvavex.live.biz.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryStartMqttBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLLotteryAnimationView;
import com.pelvavex.live.view.ZGLLotteryHorizontalHistoryDialog;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLSignInDialogView;
import com.pelvavex.live.view.ZGLSpeedRatePortView;
import com.pelvavex.live.view.ZGLWbTitleView;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.FloatPermissionUtils;
import unnamed.HandlerUtils;
import unnamed.PermissionResultListener2;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public boolean mIsFloating;
    public boolean mIsPlayerRender;
    public boolean isPlaying;
    public String mIntentPwd;
    public boolean mCallStatusIsOn;
    public boolean mHasMobilePrompted;

    public boolean mIsFullScreen;
    /**
     * Orientation to restore when leaving the small window. Defaults to portrait.
     */
    public int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public boolean mIsPlayBackLocal;

    public Dialog mQADialog;
    public BottomSheetDialog mBottomSheetDialog;

    public ZGLPlayerCoverView mCoverView;
    public RelativeLayout mRoot;
    public ZGLFloatView mFloatView;
    public ZGLEnumVideoType mLiveType;
    public ZGLPlayerLandView mPlayerLandView;
    public ZGLWbTitleView mWbTitleRightView;
    public ZGLPlayerManager mZGLPlayerManager;

    public ZGLBCInputBar mInputBar;
    public ZGLSpeedRatePortView mSpeedRatePortView;
    public ZGLSignInDialogView mSignInDialog;
    public boolean mSignInNow = false;

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    private void showLotteryHorizontalHistoryDialog() {
        // Created and wired once. Lottery info is refreshed on every show.
        if (mLotteryHorizontalHistoryDialog == null) {
            mLotteryHorizontalHistoryDialog = new ZGLLotteryHorizontalHistoryDialog(ZGLPlayerPortraitFragment.this);

            mLotteryHorizontalHistoryDialog.setLotteryHistoryListener(new ZGLLotteryHorizontalHistoryDialog.LotteryHistoryListener() {
                @Override
                public void onClose() {
                    // In full screen, immersive mode is restored when the dialog closes, because
                    // showing a dialog can bring the system bars back.
                    if (mIsFullScreen) {
                        ZGLUtils.immerse(getActivity());
                    }
                    mLotteryHorizontalHistoryDialog.dismiss();
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            mLotteryHorizontalHistoryDialog.setLotteryInfo();
            mLotteryHorizontalHistoryDialog.show();
        }
    }

    /**
     * 显示迷你小手
     *
     * @param uplink 是否显示
     */
    private void showMiniHands(boolean uplink) {
        // The hand entry is not shown while a call is on. Hiding it always goes through.
        if (uplink && mCallStatusIsOn) {
            return;
        }
        // The input bar and its hand view may be null here. The landscape view is called without a
        // check.
        if (mInputBar != null && mInputBar.mHandsActionView != null) {
            mInputBar.mHandsActionView.setVisibility(uplink ? View.VISIBLE : View.GONE);
        }
        mPlayerLandView.showMiniHands(uplink);
    }

    private void showMiniQ(boolean question) {
        mInputBar.mItemQ.setVisibility(question ? View.VISIBLE : View.GONE);
        mPlayerLandView.showMiniQ(question);
    }

    /**
     * show权限弹窗
     */
    private void showPermissionDeniedDialog() {
        DialogUtils.showConfirmDialog(getActivity(), "权限提示", "示例课堂 需要获取语音权限，才能正常使用此功能，请在设置中开启。", "去设置", "取消"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动权限管理
                        ZGLUtils.jump2AppPermissionPage(getActivity());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFullScreen) {
                            ZGLUtils.immerse(getActivity());
                        }
                    }
                }, false);
    }

    /**
     * show答疑弹窗
     */
    private void showQADialog() {
        // Hides the mini question badge even when mQADialog is null and nothing opens.
        showMiniQ(false);
        if (mQADialog != null) {
            mQADialog.show();
        }
    }


    /**
     * 显示购物车入口
     */
    private void showSaleCart() {
        // Runs through mHandler. If either input bar is not built yet, the exception is printed
        // and the cart stays hidden.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mInputBar.mItemCart.setVisibility(View.VISIBLE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 显示商品列表
     */
    private void showSaleInfo() {
        // Attaches only when the sale view has no parent, so repeated calls never add it twice.
        // Full screen hands it to the landscape view, otherwise it goes to mContainerSale.
        if (mSaleAllView.getParent() == null) {
            ShowSaleListView = true;
            changeViewPager(true);
            if (mIsFullScreen) {
                mPlayerLandView.exeSale(true, mSaleAllView);
            } else {
                if (mSaleAllView.getParent() != null) {
                    ((ViewGroup) mSaleAllView.getParent()).removeView(mSaleAllView);
                }
                mContainerSale.addView(mSaleAllView);
            }
        }
    }

    public List<ZGLLiveGoodsList> mSaleGoodsAllList = new ArrayList<>();
    public List<ZGLLiveGoodsList> mSaleCouponAllList = new ArrayList<>();
    public RelativeLayout mContainerSale;
    public ZGLSaleAllView mSaleAllView;
    public boolean ShowSaleListView;


    /**
     * Any previous sign-in dialog is dismissed and dropped. Each call builds a new one with the
     * current mIntentPwd and mSignInNow.
     */
    private void showSignDialog() {
        if (mSignInDialog != null) {
            if (mSignInDialog.isShowing()) {
                mSignInDialog.dismiss();
            }
            mSignInDialog = null;
        }
        mSignInDialog = new ZGLSignInDialogView(getActivity());
        mSignInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mIsFullScreen) {
                    ZGLUtils.immerse(getActivity());
                }
            }
        });
        // Shown only while the activity is alive. Showing a dialog for a finishing activity fails
        // with a bad window token.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mSignInDialog.setSignInInfo(mIntentPwd, mSignInNow);
            mSignInDialog.show();
        }
    }

    /**
     * 显示倍率会话框
     */
    private void showSpeedRateView() {
        // The sheet and speed view are built once and reused. Each show re-selects the position
        // stored in the static ZGLLiveActivity.sCurSpeedRatePos.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mSpeedRatePortView = new ZGLSpeedRatePortView(getActivity());
            mSpeedRatePortView.setListener(new ZGLSpeedRatePortView.OnSpeedRatePortViewClickListener() {
                @Override
                public void onCancel() {
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }

                @Override
                public
                void onSpeedRate(int pos, float rate, String desc) {
                    // Without a media player, the choice is ignored and the stored position is not
                    // updated, so the sheet keeps its old selection.
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        ZGLLiveActivity.sCurSpeedRatePos = pos;
                        mZGLPlayerManager.getMediaPlayer().setSpeed(rate);
                        mWbTitleRightView.setSpeedRateDesc(desc);
                        mPlayerLandView.setSpeedRateDesc(desc);
                    }
                }
            });
            mBottomSheetDialog.setContentView(mSpeedRatePortView);
            // Clears the material bottom sheet container's background so only the speed view's own
            // background shows.
            mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        }

        mSpeedRatePortView.setCurPos(ZGLLiveActivity.sCurSpeedRatePos);
        mBottomSheetDialog.show();
    }

    /**
     * 小窗播放
     */
    private void showVideoMini() {
        if (mZGLPlayerManager != null && mZGLPlayerManager.getMediaPlayer() != null) {
            // Takes the play state at the moment of switching. The picture-in-picture actions are
            // built from it, and startFloatAndH5 reuses the stored value without re-reading it.
            isPlaying = mZGLPlayerManager.getMediaPlayer().isPlaying();
        }
        // Picture-in-picture needs API 26 or later and the system feature. Without either, this
        // falls back to the overlay window, which needs the float permission.
        if (getActivity() != null && !getActivity().isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            this.enterPipModeWithActions(isPlaying);
        } else {
            startFloat();
        }
    }

    /**
     * 停止小窗播放并恢复之前的横竖屏
     */
    private void stopFloat() {
        // Does nothing while the activity is in picture-in-picture, so the floating state and the
        // statics below stay in place until that mode has ended.
        if (mIsFloating && !isInPictureInPictureMode) {
            // The flag and both static references are cleared before any view work. If teardown
            // throws, a second call still returns early, and the statics no longer point at this
            // fragment's float view or player manager.
            mIsFloating = false;

            ZGLConstants.sFloatView = null;
            ZGLConstants.sPlayerManager = null;

            try {
                if (mFloatView != null) {
                    mFloatView.stopFloat();
                    mFloatView.getCoverView().setMini(false);
                    mFloatView.getCoverView().showCallTip(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Restores the orientation remembered before going small. Any landscape value,
                // reverse landscape included, comes back as sensor landscape, so both landscape
                // sides are allowed again.
                switch (mRequestedOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            // This return leaves the whole method, not just the switch.
                            // SC_PLAYBACK in portrait keeps its current layout.
                            return;
                        }

                        toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除画中画控件
     */
    private void stopPipModeView() {
        if (mIsFloating) {
            mIsFloating = false;

            ZGLConstants.sFloatView = null;
            ZGLConstants.sPlayerManager = null;

            try {
                // Sale views are rebuilt only when goods or coupons were loaded. With both lists
                // empty, the sale area is left as it is.
                if (!mSaleGoodsAllList.isEmpty() || !mSaleCouponAllList.isEmpty()) {
                    initSale();
                }
                if (mFloatView != null) {
                    // The float view is detached from mRoot directly here, instead of through its
                    // own stopFloat().
                    mRoot.removeView(mFloatView);
                    mFloatView.getCoverView().setMini(false);
                    mFloatView.getCoverView().showCallTip(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (mRequestedOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            return;
                        }

                        toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始小窗播放:先判断悬浮窗权限
     */
    private void startFloat() {
        if (FloatPermissionUtils.hasPermission(getActivity())) {
            startFloatImpl();
        } else {
            DialogUtils.showConfirmDialog(getActivity(), null, "小窗口功能需要悬浮窗权限", "去设置", "取消"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //启动权限管理
                            FloatPermissionUtils.requestPermission(getActivity(), new PermissionResultListener2() {
                                @Override
                                public void permissionResult(boolean result) {
                                    if (result) {
                                        startFloatImpl();
                                    }
                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIsFullScreen) {
                                ZGLUtils.immerse(getActivity());
                            }
                        }
                    }, false);
        }
    }


    private void startFloatAndH5(final int drawId) {
        //支持画中画时进入画中画,并且跳转到H5
        if(getActivity() != null && !getActivity().isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)){
            enterPipModeWithActions(isPlaying);
            toH5(drawId);
        }else if (FloatPermissionUtils.hasPermission(getActivity())) {
            toH5(drawId);
            startFloatImpl();
        } else {
            DialogUtils.showConfirmDialog(getActivity(), null, "该功能需要打开悬浮窗权限", "去设置", "取消"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //启动权限管理
                            FloatPermissionUtils.requestPermission(getActivity(), new PermissionResultListener2() {
                                @Override
                                public void permissionResult(boolean result) {
                                    if (result) {
                                        startFloatImpl();
                                        toH5(drawId);
                                    }
                                }
                            });
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIsFullScreen) {
                                ZGLUtils.immerse(getActivity());
                            }
                        }
                    }, false);
        }
    }

    public ZGLLotteryAnimationView mLotteryAnimation;
    public ZGLLotteryHorizontalHistoryDialog mLotteryHorizontalHistoryDialog;


    private void startLotteryAnimation(ZGLLotteryStartMqttBean pushLotteryBean) throws Exception {
        ZGLLotteryBean.LotteryBean details = new ZGLLotteryBean.LotteryBean();
        details.setId(pushLotteryBean.getId());
        details.setRunMethod(pushLotteryBean.getRunMethod());
        details.setDrawStartTime(pushLotteryBean.getDrawStartTime());
        details.setDrawEndTime(pushLotteryBean.getDrawEndTime());
        details.setJoinMethod(pushLotteryBean.getJoinMethod());
        details.setDrawCountdownSecond(pushLotteryBean.getDrawCountdownSecond());
        details.setRule(pushLotteryBean.getRule());
        details.setDrawStatus(pushLotteryBean.getDrawStatus());
        // A joinMethod of 1 maps to joined = 1, and every other value maps to 0.
        int type = pushLotteryBean.getJoinMethod() == 1 ? 1 : 0;
        details.setJoined(type);

        // JOINED_ALL is also 1, so the lotteries marked as joined are exactly those that open the
        // dialog before the animation is queued.
        if (details.getJoinMethod() == JOINED_ALL) {
            showLotteryDialog(details.getId(), true);
        }
        mLotteryAnimation.addLottery(getContext(), details);

    }

    public int JOINED_ALL = 1;


    public boolean isInPictureInPictureMode;

    /**
     * 开始播放视频或者音频
     */
    private void startPlayer() {
        // On mobile data, for non-local playback, until mHasMobilePrompted is true: the player
        // stays paused and every cover shows the MOBILE error instead of loading.
        if (!mIsPlayBackLocal && AppUtils3.isMobileNetwork(getActivity()) && !mHasMobilePrompted) {
            mZGLPlayerManager.onPause();
            ZGLLogUtils.eas(TAG, "2440-mZGLPlayerManager.onPause();");
            mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            if (mFloatView != null) {
                mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            }
        } else {
            // Loading is shown on the portrait, landscape and, if present, float covers so all
            // three stay in step.
            mCoverView.showLoading(true, mIsPlayBackLocal);
            mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
            if (mFloatView != null) {
                mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
            }

            mZGLPlayerManager.onResume();
            // Cleared on each start, so mIsPlayerRender only reflects frames rendered after this
            // resume.
            mIsPlayerRender = false;
            mCoverView.initNetSpeed();

            // The pull-start event is posted only for LIVE, never for playback types.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                postEventPullStart();
            }
        }
    }


}
