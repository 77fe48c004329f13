package com.pelvavex.live.biz.live.ui;
import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLCoupon;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLGoods;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLSignInUtils;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.util.ZGLWatchRecordManager;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLHandsInfoView;
import com.pelvavex.live.view.ZGLLotteryAnimationView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLPromoteView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.UUID;

import org.webrtc.SurfaceViewRenderer;
import tv.zgtv.ZGVideoView;
import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.Result2;
import unnamed.StringValidator;
import unnamed.HandlerUtils.WeakHandler;

/**
 * 竖屏播放
 */

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    /**
     * TAG
     */
    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    /**
     * Delayed work from init goes through this handler: the offline watch-record upload and the
     * deferred delete of a damaged download.
     */
    public WeakHandler mHandler = new WeakHandler(mOnReceiveMessageListener);

    /**
     * This static field is overwritten with the room password by every playback-type init. The
     * most recent playback fragment's value is the one seen everywhere.
     */
    public static String PLAYBACK_UPDATE_CODE;

    public ZGVideoView mZgVideoView;

    /**
     * 竖屏布局播放控制占位
     */
    public ZGLPlayerCoverView mCoverView;
    /**
     * 横屏布局
     */
    public ZGLPlayerLandView mPlayerLandView;

    public RelativeLayout mContainerPlayer;

    public ZGLSaleAllView mSaleAllView;

    /**
     * 直播、回放
     */
    public ZGLEnumVideoType mLiveType;

    /**
     * 视频容器
     */
    public ZGLVideoContainer mVideoViewContainer;

    public String mSaleGoodsId;
    public String mSpuId;
    public String mSaleCouponUrl;

    /**
     * 传入参数-用户唯一identity
     */
    public String mIntentUid;
    /**
     * 传入参数-房间口令
     */
    public String mIntentPwd;

    /**
     * 传入参数-昵称
     */
    public String mIntentNickname;

    public String mIntentToken;
    public long mIntentLastTime;
    /**
     * 传入参数-扩展字段，键值对对象
     */
    public ZGLSerializableMap mIntentExtensions;
    /**
     * 传入参数
     */
    public String mIntentHook;
    /**
     * 打call界面
     */
    public SurfaceViewRenderer mCallView;
    /**
     * 打call界面关闭按钮等
     */
    public ZGLPlayerCoverView mCallViewCover;
    /**
     * 打call-举手关闭摄像头界面
     */
    public View mIvCameraDisabled;

    public RelativeLayout mContainerSale;
    /**
     * 直播才显示输入框
     */
    public ZGLBCInputBar mInputBar;

    public SlidingTabLayout mTabLayout;
    public ZGLNoScrollViewPager mViewPager;
    public String[] mTabTitles;
    public LinearLayout mContainerTypeLive;
    public LinearLayout mContainerVertical;

    /**
     * 最新公告
     */
    public ZGLAnnounceNewView mAnnounceNewView;

    /**
     * 回放-竖屏-聊天问答公告
     */
    public ZGLPlayerBackChatView mPlayerBackChatView;

    /**
     * 是否回放本地
     */
    public boolean mIsPlayBackLocal;

    public ZGLLivePresenterImpl mLivePresenter;

    public ZGLAnnouncePresenterImpl mAnnouncePresenter;

    public ZGLAnswerPresenterImpl mAnswerPresenter;

    public ZGLFilePresenterImpl mFilePresenter;

    public long mFirstInTime;

    /**
     * 随机UUID
     */
    public String mRandomUUID;

    public RelativeLayout mRoot;

    /**
     * 举手信息
     */
    public ZGLHandsInfoView mHandsInfoView;

    /**
     * 白板
     */
    public WhiteBoardView mWbView;
    /**
     * 白板布局
     */
    public RelativeLayout mWbViewContainer;
    /**
     * 白板-没有-提示布局
     */
    public LinearLayout mWbViewNone;
    /**
     * 拖动按钮
     */
    public ImageView mIvDrag;

    /**
     * 私聊详情
     */
    public ZGLChatPmDetailView mPmView;
    public View mPmEmptyView1;

    /**
     * 公告
     */
    public TextView mTvAnnounce;
    /**
     * 直播-电商促单
     */
    public ZGLPromoteView mPromoteView;

    /**
     * 举手是否开启
     */
    public boolean mIsHandsUpEnabled;

    /**
     * 是否立即签到
     */
    public boolean mSignInNow = false;

    /**
     * 抽奖翻页
     */
    public ZGLLotteryAnimationView mLotteryAnimation;

    @Override
    public void init(View view) {
        mRoot = (RelativeLayout) view.findViewById(R.id.root_portrait);
        mContainerVertical = (LinearLayout) view.findViewById(R.id.container_vertical);
        mTabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ZGLNoScrollViewPager) view.findViewById(R.id.view_pager_portrait);
        mCoverView = (ZGLPlayerCoverView) view.findViewById(R.id.cover_view);
        mContainerPlayer = (RelativeLayout) view.findViewById(R.id.container_player);
        mPlayerLandView = (ZGLPlayerLandView) view.findViewById(R.id.player_land_view);
        mHandsInfoView = (ZGLHandsInfoView) view.findViewById(R.id.hands_view);
        mContainerSale = (RelativeLayout) view.findViewById(R.id.container_sale);
        mSaleAllView = (ZGLSaleAllView) view.findViewById(R.id.view_sale);
        mZgVideoView = (ZGVideoView) view.findViewById(R.id.video_view);
        mVideoViewContainer = (ZGLVideoContainer) view.findViewById(R.id.video_container);
        mCallView = (SurfaceViewRenderer) view.findViewById(R.id.call_view);
        mCallViewCover = (ZGLPlayerCoverView) view.findViewById(R.id.call_view_cover);
        mIvCameraDisabled = view.findViewById(R.id.iv_camera_disabled);
        mInputBar = (ZGLBCInputBar) view.findViewById(R.id.input_bar);
        mPmView = (ZGLChatPmDetailView) view.findViewById(R.id.view_pm);
        mPmEmptyView1 = view.findViewById(R.id.bg_pm_1);
        mWbView = (WhiteBoardView) view.findViewById(R.id.wb_view);
        mWbViewContainer = (RelativeLayout) view.findViewById(R.id.wb_container);
        mWbViewNone = (LinearLayout) view.findViewById(R.id.wb_none);
        mIvDrag = (ImageView) view.findViewById(R.id.iv_drag);
        mTvAnnounce = (TextView) view.findViewById(R.id.tv_announce);
        mPromoteView = (ZGLPromoteView) view.findViewById(R.id.view_promote);
        mLotteryAnimation = (ZGLLotteryAnimationView) view.findViewById(R.id.zgl_lottery_animation);

        // Every callback returns 0. Missing pages, missing index data and inserted images each
        // trigger a download for that class.
        mWbView.setWhiteBoardListener(new WhiteBoardView.WhiteBoardListener() {
            @Override
            public int wbLostPage(long classId, int pageID, String imgName) {
                //根据imgid下载图片
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostPage " + imgName + ", " + pageID);
                wbDownloadFileByPageId(classId, imgName, pageID);
                return 0;
            }

            @Override
            public int wbLostIndex(long classId, int curpageID) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostIndex " + classId + "," + curpageID);
                wbCur(classId, curpageID);
                return 0;
            }

            @Override
            public int wbInsertImage(long classId, String imageId) {
                //重新下载该图片以及其他背景图
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbInsertImage " + classId + "," + imageId);
                wbDownloadBg(classId, imageId, true);
                return 0;
            }

            @Override
            public void wbLogOutput(String str) {
                //白板log
                ZGLLogUtils.eas("wbLog", str);
            }

            @Override
            public int wbOnError(int errorcode) {
                //白板错误
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbOnError " + errorcode);
                return 0;
            }

            @Override
            public int wbEventTypeCallback(WhiteBoardCommon.EventType eventType, long i, long i1, long i2) {
                return 0;
            }

        });
        mSaleAllView.setListener(new ZGLSaleAllView.OnSaleAllViewClickListener() {
            @Override
            public void onClose() {
                hideSaleInfo();
                ZGLLogUtils.e(TAG, "mSaleView onClose");
            }

            @Override
            public void onCouponToUse(ZGLCoupon coupon) {
                ZGLLogUtils.e(TAG, "mSaleView onCoupon " + coupon);
                // A null coupon is ignored. Otherwise the H5 link is built from the current room
                // number and the coupon token.
                if (coupon != null) {
                    mSaleCouponUrl = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum, coupon.getToken());
                    startFloatAndH5(3);
                }
            }

            @Override
            public void onCouponUsed(ZGLCoupon coupon) {
                // The purchase hand-off runs only if an SDK pay listener is registered. The video
                // is shrunk to the mini window before control passes to it.
                if (coupon != null) {
                    if (PelvavexLiveSDK.mOnPayListener != null) {
                        showVideoMini();
                        PelvavexLiveSDK.mOnPayListener.onPayComplete(coupon.getSystemSn());
                    }
                }
            }

            @Override
            public void onGoods(ZGLGoods goods) {
                ZGLLogUtils.e(TAG, "mSaleView onGoods " + goods.getGoodsId());
                // The goods id is kept as a string alongside the SPU id for the H5 page opened
                // below.
                mSaleGoodsId = String.valueOf(goods.getGoodsId());
                mSpuId = goods.getSpuId();
                //owned=1 查看，owned=0 购买
                if (goods.getOwned() != null && goods.getOwned() == 1) {
                    if (PelvavexLiveSDK.mOnPayListener != null) {
                        showVideoMini();
                        PelvavexLiveSDK.mOnPayListener.onPayComplete(goods.getSystemSn());
                    }
                } else {
                    startFloatAndH5(1);
                }
            }

            @Override
            public void onGoodsBuy(ZGLGoods goods) {
                // Unlike onGoods, this updates only mSpuId and leaves mSaleGoodsId as it was.
                ZGLLogUtils.e(TAG, "mSaleView onGoods " + goods.getGoodsId());
                mSpuId = goods.getSpuId();
                //owned=1 查看，owned=0 购买
                if (goods.getOwned() != null && goods.getOwned() == 1) {
                    if (PelvavexLiveSDK.mOnPayListener != null) {
                        showVideoMini();
                        PelvavexLiveSDK.mOnPayListener.onPayComplete(goods.getSystemSn());
                    }
                } else {
                    // Specification 2 opens H5 mode 5 and 1 opens mode 4. A null or any other
                    // value does nothing.
                    if (goods.getHasSpecification() != null) {
                        if (goods.getHasSpecification() == 2) {
                            startFloatAndH5(5);
                        } else if (goods.getHasSpecification() == 1) {
                            startFloatAndH5(4);
                        }
                    }
                }
            }
        });

        mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNew);

        mAnnounceNewView = (ZGLAnnounceNewView) view.findViewById(R.id.view_new_announce_live);

        mAnnounceNewView.setOnNewAnnounceCloseListener(new ZGLAnnounceNewView.OnNewAnnounceCloseListener() {
            @Override
            public void onClose() {
                // Closing the latest announcement dismisses it in both portrait and landscape
                // before the event is posted.
                dismissNewAnnounce(true);
                mPlayerLandView.dismissAnnounceNewView();
                EventBus2.post(new Result2(64));
            }
        });

        // Recorded before the arguments are checked, so it is set even when init bails out.
        mFirstInTime = System.currentTimeMillis();

        mContainerTypeLive = (LinearLayout) view.findViewById(R.id.container_type_live);

        // Portrait and landscape covers share one playback listener, so both drive the same
        // player.
        mCoverView.setOnPlaybackListener(mPlaybackListener);
        mPlayerLandView.getCoverView().setOnPlaybackListener(mPlaybackListener);

        mPlayerLandView.setOnPlayerLandViewClickListener(new ZGLPlayerLandView.OnPlayerLandViewClickListener() {
            @Override
            public void onQClick() {
                showQADialog();
            }

            @Override
            public void onLotteryHistory() {
                showLotteryHorizontalHistoryDialog();
            }

            @Override
            public void onHandsOffClick() {
                onCallOver();
            }

            @Override
            public void onFeedback() {
                toggleFullScreen(false, 1);
                // Full screen is exited first, then the feedback view opens 500 ms later on a
                // fresh Handler rather than mHandler.
                new Handler().postDelayed(() -> showFeedbackFragment(), 500);
            }

            @Override
            public void onCart() {
                startFloatAndH5(2);
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void openAnnounce() {
                showBottomAnnounceView();
            }

            @Override
            public void onSignInClick() {
                showSignDialog();
            }

            @Override
            public void onShowSpeedRateView() {
                mPlayerLandView.getCoverView().showSpeedRateCover();
            }
        });

        // With no arguments the fragment toasts, asks the host to go back and returns before any
        // presenter or player is created. So mLivePresenter and the other presenters remain null.
        Bundle bundle = getArguments();
        if (bundle == null) {
            AppUtils3.showToast(getActivity(), "操作异常，请重试");
            // The cast requires the host activity to be a ZGLLiveActivity. The back action is
            // skipped while the activity is already finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        } else {
            mIntentToken = bundle.getString("intent_token");
            mIntentPwd = bundle.getString("intent_pwd");
            mIntentUid = bundle.getString("intent_uid");
            mIntentNickname = bundle.getString("intent_nickname");
            mIntentLastTime = bundle.getLong("intent_lasttime");
            mIntentHook = bundle.getString("intent_hook");
            mIntentExtensions = (ZGLSerializableMap) bundle.getSerializable("intent_extensions");
            mLiveType = (ZGLEnumVideoType) bundle.getSerializable("intent_type");
            // Only LIVE requires a non-empty token. The playback types continue without one.
            if (mLiveType == ZGLEnumVideoType.LIVE && TextUtils.isEmpty(mIntentToken)) {
                AppUtils3.showToast(getActivity(), "操作异常，请重试");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((ZGLLiveActivity) getActivity()).onBackAction();
                }
                return;
            }
        }

        // These setup steps run only after the arguments are read and validated, since they depend
        // on mLiveType and the intent fields.
        initSettings();

        initVideoView();

        initCoverView();

        initLandCoverView();

        initCoverMoreView();

        initVideoMiniView();

        mCoverView.setTypeLive(mLiveType);
        mPlayerLandView.getCoverView().setTypeLive(mLiveType);
        mPlayerLandView.setTypeLive(mLiveType);
        // The input bar is shown only for live sessions.
        mInputBar.setVisibility(mLiveType == ZGLEnumVideoType.LIVE ? View.VISIBLE : View.GONE);

        // The landscape cover is always marked full screen, whatever the current orientation.
        mPlayerLandView.getCoverView().setIsFull(true);

        // The ViewStub is inflated only for PLAYBACK. Each tab's load-failure callback re-requests
        // that tab's data, so a failed load retries through this fragment.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            //回放-聊天、公开聊天、公告加载失败时重新获取
            mPlayerBackChatView = (ZGLPlayerBackChatView) ((ViewStub) view.findViewById(R.id.viewstub_playback))
                    .inflate().findViewById(R.id.player_back_chat_view);
            mPlayerBackChatView.getPlayBackChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
            mPlayerBackChatView.getPlayBackChatPublicFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatPublicData();
                }
            });
            mPlayerBackChatView.getPlayBackAnnounceFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getAnnounceData();
                }
            });
        }

        // SC_PLAYBACK hides the vertical tab area. Its chat lives in the landscape view, which
        // gets the same retry-on-failure hookup.
        if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            mContainerVertical.setVisibility(View.GONE);
            mPlayerLandView.getmScChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
        } else {
            mContainerVertical.setVisibility(View.VISIBLE);
        }

        // Each presenter is created with the activity and attached to this fragment as its view.
        // This only happens once the arguments have passed validation.
        mLivePresenter = new ZGLLivePresenterImpl(getActivity());
        mLivePresenter.attachView(this);
        mAnnouncePresenter = new ZGLAnnouncePresenterImpl(getActivity());
        mAnnouncePresenter.attachView(this);
        mAnswerPresenter = new ZGLAnswerPresenterImpl(getActivity());
        mAnswerPresenter.attachView(this);

        mFilePresenter = new ZGLFilePresenterImpl(getActivity());
        mFilePresenter.attachView(this);
        //提交离线观看记录
        if (AppUtils3.isNetworkAvailable(getActivity())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline();
                }
            }, 3000);
        }

        // Playback and SC playback end at the return below. The live-only setup after this block
        // never runs for them: tabs, sign-in, hands-up, the input bar listener, mRandomUUID and
        // the private-chat view. Fields set only there stay at their defaults.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            // Only the playback types write this static code. A live init leaves the previous
            // value in place.
            PLAYBACK_UPDATE_CODE = mIntentPwd;

            ZGLDownLoaderBean bean = ZGLDownLoaderManager.getInstance(getActivity()).getBean(mIntentPwd);
            // Local playback needs both the download flag and a stored bean. Either one missing
            // falls back to online playback.
            if (ZGLDownLoaderManager.getInstance(getActivity()).isDownloaded(mIntentPwd) && bean != null) {
                ZGLLogUtils.eas(TAG, String.format("DB中存在当前房间口令 %s 的下载目录 ：%s", mIntentPwd, bean.getDownloadPath()));
                // The download path is joined to the file name with no separator, so it must
                // already end with one. For example, "/data/dl/" + "local.m3u8" gives
                // "/data/dl/local.m3u8".
                String vodName = bean.getDownloadPath() + "local.m3u8";
                File file = new File(vodName);
                // If the playlist is missing or not a regular file, its download record is deleted
                // 500 ms later on mHandler. Playback then starts online straight away, without
                // waiting for the delete.
                if (!file.isFile() || !file.exists()) {
                    ZGLLogUtils.eas(TAG, "本地文件被损坏，更改为在线播放==========" + mIntentPwd);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZGLDownLoaderManager.getInstance(getActivity()).delete(mIntentPwd, null);
                        }
                    }, 500);
                    //错误则当做在线播放处理
                    toPlayByLive();
                } else {
                    ZGLLogUtils.eas(TAG, "本地播放==========" + mIntentPwd + "， " + vodName);
                    //播放回放本地
                    mIsPlayBackLocal = true;
                    mCoverView.setPlaybackLocal(mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().setPlaybackLocal(mIsPlayBackLocal);

                    final ZGLPlaybackBean playbackBean = new ZGLPlaybackBean();
                    playbackBean.room_name = bean.getRoomName();
                    playbackBean.vodName = vodName;

                    // The stored extension must split into exactly two comma-separated parts to
                    // produce a video key. Any other shape leaves videoKey unset, and local
                    // playback still starts.
                    String videoKeyEncrypt = bean.getExtensionStr1();
                    if (!StringValidator.isEmpty((Object) videoKeyEncrypt)) {
                        String[] videoKeyEncryptArr = videoKeyEncrypt.split(",");
                        if (videoKeyEncryptArr != null && videoKeyEncryptArr.length == 2) {
                            playbackBean.videoKey = ZGLUtils.unencrypt(videoKeyEncryptArr[0], videoKeyEncryptArr[1]);
                        }
                    }

                    // Files under the app's own external files or cache directory are played
                    // directly. Only a path outside both needs WRITE_EXTERNAL_STORAGE. If that is
                    // denied, the user is told and the screen is left.
                    if (!vodName.startsWith(getActivity().getExternalFilesDir("").getAbsolutePath()) && !vodName.startsWith(getActivity().getExternalCacheDir().getAbsolutePath())) {
                        PermissionManager2.newRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(getActivity(), new PermissionResultListener() {
                            @Override
                            public void onDenied() {
                                AppUtils3.showToast(getActivity(), "读写SD卡权限被拒绝，请到设置中开启");
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }

                            @Override
                            public void onGranted() {
                                toPlayByLocal(playbackBean, bean);
                            }
                        });
                    } else {
                        toPlayByLocal(playbackBean, bean);
                    }
                }
            } else {
                toPlayByLive();
            }

            // The playback chat view exists only when the PLAYBACK stub was inflated. For
            // SC_PLAYBACK it is still null here.
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setVisibility(View.VISIBLE);
            }

            return;
        }

        initTab();

        mContainerTypeLive.setVisibility(View.VISIBLE);
        mAnswerPresenter.getAnswerCur();
        mAnnouncePresenter.getRefreshData();
        mFilePresenter.getData();
        mPromoteView.getData();

        // Sign-in is checked in two steps. First, whether sign-in applies right now; if so,
        // whether the user has already signed in. Not signed in opens the dialog; already signed
        // in shows a toast. Errors at either step are ignored.
        ZGLSignInUtils.signInNow(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
            @Override
            public void onResponse(boolean result) {
                mSignInNow = result;
                if (mSignInNow) {
                    ZGLSignInUtils.signedIn(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                        @Override
                        public void onResponse(boolean result) {
                            if (!result) {
                                showSignDialog();
                            } else {
                                AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_already));
                            }
                        }

                        @Override
                        public void onError(int errorCode, String error) {

                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String error) {

            }
        });

        //获取举手是否开启
        ZGLRetrofitManager.getInstance(getActivity())
                .getHandsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLSignInBean response) {
                        mIsHandsUpEnabled = response.active;
                        showMiniHands(mIsHandsUpEnabled);
                    }
                });

        mHandsInfoView.setOnHandsOffClickListener(new ZGLHandsInfoView.OnHandsOffClickListener() {
            @Override
            public void onHandsOff() {
                onCallOver();
            }
        });

        ZGLCallAudioManager.getInstance().init(getActivity(), false);

        // A new random id is generated on every live init.
        mRandomUUID = UUID.randomUUID().toString();

        // The private-chat view starts just below the bottom edge of the screen, which keeps it
        // out of sight.
        mPmView.setY(AppUtils3.getScreenHeight(getActivity()));
        mPmView.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
            @Override
            public void onBack() {
                showPmView(false, null);
            }
        });

        // Tapping the backdrop closes private chat the same way the back button does.
        mPmEmptyView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPmView(false, null);
            }
        });

        mInputBar.setListener(new ZGLBCInputBar.OnBCInputBarClickListener() {
            @Override
            public void onInputViewClick(int goodsNum) {
                // The goods count passed in is not used.
                switchInputLayout(true, 1);
            }

            @Override
            public void onQ() {
                showQADialog();
            }

            @Override
            public void onHands() {
            }

            @Override
            public void onShowMore() {
                showBottomBarMoreView();
            }

            @Override
            public void onCart() {
                startFloatAndH5(2);
            }

            @Override
            public void onSignIn() {
                showSignDialog();
            }

            @Override
            public void onLikeClick() {

            }
        });

        // The like count is written to the shared ZGLConstants.sCurLikeCount before the input
        // bar's like view is refreshed. A null response or an error changes nothing.
        ZGLRetrofitManager.getInstance(getActivity())
                .getLikeCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLLikeBean>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLLikeBean response) {
                        if (response != null) {
                            ZGLConstants.sCurLikeCount = response.getPraised();
                            mInputBar.mLikeActionView.refreshCount();
                        }
                    }
                });

        mTvAnnounce.setOnClickListener(view1 -> {
            showBottomAnnounceView();
        });
    }

}
