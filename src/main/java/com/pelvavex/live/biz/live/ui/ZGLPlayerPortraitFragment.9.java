package com.pelvavex.live.biz.live.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.quanoto.base.base.BaseFragment;
import com.quanoto.base.base.H5Activity;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.biz.ZGLH5Activity;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLHandsInfoView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.live.view.ZGLWbTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import org.webrtc.SurfaceViewRenderer;
import tv.zgtv.ZGVideoView;
import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    public ZGLVideoContainer mVideoViewContainer;
    public RelativeLayout mWbViewContainer;
    public ImageView mIvDrag;

    public int mUrlIsException = 0;
    public ZGVideoView mZgVideoView;
    public SurfaceViewRenderer mCallView;
    public boolean mHasStream;
    public String mIntentPwd;
    public int mScreenWidth, mScreenHeight;
    public CountDownLatch mCountDownLatchLiveWb;
    public ZGLBCInputBar      mInputBar;
    public ZGLPlayerCoverView mCoverView;
    public ZGLPlayerCoverView mCallViewCover;
    public ZGLHandsInfoView   mHandsInfoView;
    public ZGLWbTitleView     mWbTitleRightView;
    public ZGLPlayerManager   mZGLPlayerManager;
    public ZGLPlayerLandView  mPlayerLandView;
    public ZGLFloatView       mFloatView;
    public ZGLPlaybackBean    mPlayBackBean;
    public ZGLEnumVideoType      mLiveType;
    public ZGLPlayerBackChatView mPlayerBackChatView;
    public int     mCurRoomMode;
    public boolean mCurRoomModeWb;
    public boolean mCurWbOnly;

    public String mCallUserId, mCallUserName;
    public boolean mCallStatusIsSelf, mCallStatusIsOn;
    public boolean mIsHandsUpEnabled;

    public boolean mIsFloating;
    public boolean mIsPlayerRender;
    public boolean mIsFullScreenEntered;
    public boolean mIsFullScreenLast;
    public boolean mIsFullScreen;
    public int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public RelativeLayout mContainerSale, mContainerPlayer;
    public ZGLSaleAllView mSaleAllView;
    public boolean        ShowSaleListView;
    public String mRandomKey, mVideoKey;
    public  static boolean PLAYBACK_UPDATE_ONLINE;
    public boolean mPlaybackNotExist;
    public String mSpuId;
    public String mSaleCouponUrl;
    public float mPlayerWidth, mPlayerHeight;

    /**
     * Moves the player between the portrait container and the landscape view. Panels, keyboard and
     * dialogs are closed even when floating; after that, a floating player is left as it is.
     */
    private void switchContent(boolean fullScn) {
        EventBus2.post(new Result2(41));
        hidePanelAndKeyboard();
        dismissFeedbackFragment();
        dismissRateSpeedBottomSheetDialog();
        if (mIsFloating) {
            return;
        }
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        ZGLLogUtils.eas(TAG, "switchContent " + mIsFullScreen);

        // fullScn picks the target screen, but FLAG_SECURE below follows mIsFullScreen. Callers
        // set mIsFullScreen first or pass it in, so both agree.
        if (fullScn) {
            mIsFullScreenEntered = true;
            mZgVideoView.setMediaScreen(mPlayerLandView.getFlContainer());
            if (mIsPlayerRender) {
                mZgVideoView.enterFullScreen();
            }
            mPlayerLandView.setVisibility(View.VISIBLE);
        } else {
            // exitFullScreen is only called if full screen was entered earlier or a float view
            // exists, and only once the player renders.
            if ((mIsFullScreenEntered || mFloatView != null) && mIsPlayerRender) {
                mZgVideoView.exitFullScreen();
            }
            mPlayerLandView.setVisibility(View.GONE);
            if (mInputBar != null && mInputBar.mLikeActionView != null) {
                mInputBar.mLikeActionView.refreshCount();
            }
        }
        // Must run before mIsFullScreenLast is updated in toggleFullScreen, because
        // updateCallViewUI compares it with mIsFullScreen.
        updateCallViewUI();

        // Full screen swaps the axes. With mScreenWidth 1080 and mScreenHeight 1920 this gives
        // 1920 x 1080, and portrait gives 1080 x 607 (1080 * 9 / 16 = 607.5, truncated by the int
        // cast).
        if (fullScn) {
            mPlayerWidth = mScreenHeight;
            mPlayerHeight = mScreenWidth;

        } else {

            mPlayerWidth = mScreenWidth;
            mPlayerHeight = (int) (mScreenWidth * 9.0 / 16);

        }

        if (mIsFullScreen) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    private void toFullScreenByClick() {
        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Only mode 1 counts as whiteboard mode. Repeating the current mode does nothing, so the first
     * call with 0 is ignored while mCurRoomMode is still 0.
     */
    private void toggleRoomMode(int roomMode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mCurRoomMode == roomMode) {
            return;
        }

        ZGLLogUtils.eas(TAG, "toggleRoomMode roomMode " + roomMode);
        mCurRoomMode = roomMode;
        mCurRoomModeWb = mCurRoomMode == 1;
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
            // 119 x 67 dp is about 16:9, so the small video keeps the player's aspect ratio.
            if (mCurRoomModeWb){    // 视频小窗
                layoutParams.width = AppUtils3.dpToPx(getActivity(), 119.0F);
                layoutParams.height = AppUtils3.dpToPx(getActivity(), 67.0F);
                layoutParams.bottomMargin = AppUtils3.dpToPx(getActivity(), 5.0F);
                layoutParams.rightMargin = AppUtils3.dpToPx(getActivity(), 5.0F);
                mIvDrag.setVisibility(View.VISIBLE);
                mWbViewContainer.setVisibility(View.VISIBLE);

            } else {                // 视频大窗
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.bottomMargin = 0;
                layoutParams.rightMargin = 0;
                // Leaving whiteboard mode makes the video visible again, because video is hidden
                // only while mCurWbOnly is false.
                toggleWbOnly(true);
                mIvDrag.setVisibility(View.GONE);
                mWbViewContainer.setVisibility(View.GONE);
            }
            mVideoViewContainer.setLayoutParams(layoutParams);
            // Puts the draggable container back in its default position after the resize.
            mVideoViewContainer.resetXY();

            mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
            mWbTitleRightView.setRoomMode(mCurRoomModeWb);
            mPlayerLandView.getWbTitleRightView().setRoomMode(mCurRoomModeWb);

        } catch(Exception e) {
        }
    }

    private void toggleWbOnly(boolean wbOnly) {
        ZGLLogUtils.eas(TAG, "toggleWbOnly param " + wbOnly + ", mCurWbOnly: " + mCurWbOnly);
        // No-op when the state is unchanged, so the player is not re-attached for nothing.
        if (mCurWbOnly == wbOnly) {
            return;
        }
        mCurWbOnly = wbOnly;
        if (!mCurWbOnly) {  // 只看白板，隐藏视频
            mVideoViewContainer.setVisibility(View.GONE);
            mPlayerLandView.getVideoContainer().setVisibility(View.GONE);
        } else {  // 显示视频
            mVideoViewContainer.setVisibility(View.VISIBLE);
            mPlayerLandView.getVideoContainer().setVisibility(View.VISIBLE);
            // Re-attaches the video to the screen that matches the current orientation once it is
            // visible again.
            switchContent(mIsFullScreen);
        }
        mWbTitleRightView.setWbOnlyChecked(mCurWbOnly);
        mPlayerLandView.getWbTitleRightView().setWbOnlyChecked(mCurWbOnly);
    }

    /**
     * Sets the orientation and moves the sale list, whiteboard and call view to match.
     */
    private void toggleFullScreen(boolean fullScn, int orientation) {
        ZGLLogUtils.eas(TAG, "旋转为横屏：" + String.valueOf(fullScn));
        // Stored before the activity check, so the requested orientation is kept even when nothing
        // else runs.
        mRequestedOrientation = orientation;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // SC_PLAYBACK never leaves full screen; a request to exit it changes nothing except
        // mRequestedOrientation.
        if (!fullScn && mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            return;
        }
        getActivity().setRequestedOrientation(mRequestedOrientation);

        mIsFullScreen = fullScn;
        switchContent(mIsFullScreen);
        mCoverView.setIsFull(mIsFullScreen);
        mPlayerLandView.getCoverView().setIsFull(mIsFullScreen);
        if (ShowSaleListView) {
            if (mIsFullScreen) {
                mPlayerLandView.exeSale(true, mSaleAllView);
            } else {
                // A view can have only one parent, so it is detached before being added; otherwise
                // addView throws IllegalStateException.
                if (mSaleAllView.getParent() != null) {
                    ((ViewGroup) mSaleAllView.getParent()).removeView(mSaleAllView);
                }
                mContainerSale.addView(mSaleAllView);
            }
        }

        if (mCurRoomModeWb) {
            mWbViewContainer.setVisibility(View.VISIBLE);
            if (mIsFullScreen) {
                mPlayerLandView.addWbView(mWbViewContainer);
            } else {
                mPlayerLandView.removeWbView(mWbViewContainer);
                // Index 0 places the whiteboard below the other children of the player container.
                mContainerPlayer.addView(mWbViewContainer, 0);
            }
        }
        // Updated last, so updateCallViewUI above still sees the previous state and switches the
        // call view only on a real change.
        mIsFullScreenLast = mIsFullScreen;
    }


    private void toInitPlayer(String playUrl){
        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // SC_PLAYBACK is forced to landscape before the player starts.
            toFullScreenByClick(); // 回放进来就是横屏
        }
        mHasStream = true;

        initPlayer(playUrl);
    }

    private void toPlayByLive() {
        ZGLLogUtils.eas(TAG, "在线播放==========");
        // Static flag, set before the network check, so it reads as online even if we go back
        // right away.
        PLAYBACK_UPDATE_ONLINE = true; // 判断在线回放
        if (!AppUtils3.isNetworkConnected(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }
        showLoading();
        ZGLRetrofitManager.getInstance(getActivity()).getPlaybackExist(getArguments().getString("intent_pwd")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLSignInBean response) {
                        // A null or inactive result shows the "no playback" cover only for
                        // playback types. Other types just lose the loading state.
                        if (response == null) {
                            ZGLPlayerPortraitFragment.this.dismissLoading();
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                mPlaybackNotExist = true;
                                mCoverView.showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                if (mFloatView != null) {
                                    mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                }
                                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                    toFullScreenByClick();
                                }
                            }
                            return;
                        }

                        if (!response.active) {
                            ZGLPlayerPortraitFragment.this.dismissLoading();
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                mPlaybackNotExist = true;
                                mCoverView.showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                if (mFloatView != null) {
                                    mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                }
                                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                    toFullScreenByClick();
                                }
                            }
                        } else {
                            // Public chat is loaded only once the playback is active.
                            if (mPlayerBackChatView != null) {
                                mPlayerBackChatView.showChatPublic(mIntentPwd, false);
                            }
                            ZGLRetrofitManager.getInstance(getActivity()).getVideoPublicKey().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ZGLProgressSubscriber<String>(getActivity()) {
                                        @Override
                                        public boolean onError(int code, String msg) {
                                            AppUtils3.showToast(getActivity(), msg);
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                ((ZGLLiveActivity) getActivity()).onBackAction();
                                            }
                                            return true;
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            // An empty key ends the page with code 1101. An empty
                                            // encryption result ends it with code 1108.
                                            if (StringValidator.isEmpty(response)) {
                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1101)");
                                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                                }
                                                return;
                                            }
                                            // A UUID without dashes is 32 hex characters; the
                                            // first 16 are kept as mRandomKey.
                                            mRandomKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                            // The fixed prefix and mRandomKey, joined by "|||",
                                            // are encrypted with the returned key string and
                                            // passed on to exeGetPlaybackInfo.
                                            String encrypt = ZGLUtils.encrypt("EXAMPLE_PREFIX|||" + mRandomKey, response);
                                            if (StringValidator.isEmpty(encrypt)) {
                                                if (getActivity() != null && !getActivity().isFinishing()) {
                                                    AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1108)");
                                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                                }
                                                return;
                                            }
                                            exeGetPlaybackInfo(encrypt);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Plays a downloaded playback from local data. The chat and announcement databases are read
     * from the download folder.
     */
    private void toPlayByLocal(ZGLPlaybackBean playBackData, ZGLDownLoaderBean downLoaderBean) {
        PLAYBACK_UPDATE_ONLINE = false;
        // Field set here so later steps can use the local video key.
        mVideoKey = playBackData.videoKey;
        showPlaybackInfo(playBackData, false);
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            if (mPlayerBackChatView != null) {
                // Paths are built by plain concatenation, so getDownloadPath must already end with
                // a separator.
                mPlayerBackChatView.setIsChatLocal(true, downLoaderBean.getDownloadPath() + "chat_sync.db");
                mPlayerBackChatView.setIsChatPublicLocal(true, downLoaderBean.getDownloadPath() + "lobby_chat_sync.db");
                mPlayerBackChatView.setIsAnnounceLocal(true, downLoaderBean.getDownloadPath() + "announce_sync.db");
                // An extension id of exactly "isTurned" enables the flag passed to showChatPublic.
                mPlayerBackChatView.showChatPublic(mIntentPwd, "isTurned".equals(downLoaderBean.getExtensionId()));
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // SC_PLAYBACK only has landscape chat, so only one database is set.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mPlayerLandView.setIsChatLocal(true, downLoaderBean.getDownloadPath() + "chat_sync.db");
        }
    }

    /**
     * Blocks the calling thread until mCountDownLatchLiveWb reaches zero, so calling it on the
     * main thread would freeze the UI. Player init then runs through mHandler.
     */
    private void toPlayLive() {
        ZGLLogUtils.e(TAG, "toPlayLive");
        try {
            mCountDownLatchLiveWb.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initPlayer(null);
                dismissLoading();
                mUrlIsException = 0;
            }
        });
    }

    private void toPlaybackFinally() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showPlaybackInfo(mPlayBackBean, true);
            }
        });
    }

    /**
     * Types 1, 4 and 5 need mSpuId. Type 3 opens mSaleCouponUrl under the list title. Any other
     * type opens with a null title and a null url.
     */
    private void toH5(int type) {
        //拼接H5链接，拉起H5页面
        String url = null, title = "商品详情";
        if (type == 1) {
            url = ZGLSaleUrl.getGoodsDetailUrl(ZGLConstants.sCurRoomNum, mSpuId);
        } else if (type == 2) {
            url = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum);
            title = "商品列表";
        } else if (type == 3) {
            url = mSaleCouponUrl;
            title = "商品列表";
        } else if (type == 4) {
            url = ZGLSaleUrl.getGoodsSpecificationDetailUrl(ZGLConstants.sCurRoomNum, mSpuId);
        } else if (type == 5) {
            url = ZGLSaleUrl.getGoodsNoSpecificationDetailUrl(ZGLConstants.sCurRoomNum, mSpuId);
        } else {
            title = null;
        }
        H5Activity.open(getActivity(), ZGLH5Activity.class, title, url);
    }

    /**
     * Synchronized so the call view state is never updated by two calls at once. Nothing changes
     * when the call is not the user's own.
     */
    private synchronized void updateCallViewUI() {
        if (mCallStatusIsOn) {
            if (mCallStatusIsSelf) {
                mHandsInfoView.setVisibility(View.VISIBLE);
                mPlayerLandView.showHandsInfo(true);
                mHandsInfoView.setHandsInfo(mCallUserId, mCallUserName);

                mCallViewCover.showLoading(false);
                mPlayerLandView.getCallViewCover().showLoading(false);
                mCallViewCover.setVisibility(View.GONE);
                mPlayerLandView.getCallViewCover().setVisibility(View.GONE);
                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                ZGLLogUtils.e(TAG, "updateCallViewUI mIsFullScreenLast:" + mIsFullScreenLast+",mIsFullScreen:"+mIsFullScreen);
                if (mIsFullScreen) {
                    mPlayerLandView.getCallView().setVisibility(View.VISIBLE);
                    mCallView.setVisibility(View.GONE);
                    // switchView runs only when the orientation changed since the last toggle, so
                    // the call stream is not re-bound on every refresh.
                    if (mIsFullScreenLast != mIsFullScreen) {
                        ZGLCallManager.getInstance(getActivity()).switchView(mPlayerLandView.getCallView());
                    }
                } else {
                    mPlayerLandView.getCallView().setVisibility(View.GONE);
                    mCallView.setVisibility(View.VISIBLE);
                    if (mIsFullScreenLast != mIsFullScreen) {
                        ZGLCallManager.getInstance(getActivity()).switchView(mCallView);
                    }
                }
                // The mini hands-up entry stays hidden while the user's own call is on.
                showMiniHands(false);
            }
        } else {
            if (mCallStatusIsSelf) {
                mHandsInfoView.setVisibility(View.GONE);
                mPlayerLandView.showHandsInfo(false);
                // When the user's own call ends, the mini hands-up entry is shown again only if
                // hands-up is enabled.
                showMiniHands(mIsHandsUpEnabled);
                mPlayerLandView.getCallView().setVisibility(View.GONE);
                mCallView.setVisibility(View.GONE);
                mCallViewCover.showLoading(false);
                mPlayerLandView.getCallViewCover().showLoading(false);
                mCallViewCover.setVisibility(View.GONE);
                mPlayerLandView.getCallViewCover().setVisibility(View.GONE);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }
            }
        }

    }

}
