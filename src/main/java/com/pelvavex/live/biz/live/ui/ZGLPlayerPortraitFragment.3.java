package com.pelvavex.live.biz.live.ui;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.google.gson.Gson;
import com.quanoto.base.adapter.BaseVPAdapter;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentProgressSubscriber;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentRetrofitManager;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLCallTurnBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLSaleCouponHttpBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLCoupon;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLSaleBody;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLSaleGoodsNewListHttpInfo;
import com.pelvavex.live.bean.lotterybean.LotteryHistoryBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryHistoryBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLLotteryAnimationView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLWbTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.RequestBody;
import org.webrtc.SurfaceViewRenderer;
import unnamed.AppUtils3;
import unnamed.StringValidator;
import unnamed.HandlerUtils;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    public SurfaceViewRenderer mCallView;
    public CountDownLatch mCountDownLatchPlayback; //回放数据下载CountDown
    public ZGLPlayerCoverView mCoverView;
    public ZGLFeedbackFragment mFeedbackFragment; //反馈
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    public ZGLWbTitleView mWbTitleRightView;
    public ZGLBCInputBar mInputBar;
    public boolean mCallStatusIsOn;
    public boolean mCallStatusIsSelf;
    public String mCallUserId;
    public ZGLFloatView mFloatView;
    public ZGLLotteryAnimationView mLotteryAnimation;
    public boolean mHasMobilePrompted; //手机网络是否已经提示过
    public boolean mIsCallInited;
    public boolean mIsFullScreen;
    public ZGLLivePresenterImpl mLivePresenter;
    public ZGLEnumVideoType mLiveType;
    public String mUrlCloud;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public ZGLWbTitleView.OnWbTitleRightViewClickListener mWbTitleRightViewClickListener;
    public ZGLPlayerLandView mPlayerLandView;
    public int mUrlIsException = 0;
    public String mVideoUrl;
    public boolean isShowSaleCart = false;// 显示购物车
    public List<ZGLLiveGoodsList> mSaleGoodsDeleteList = new ArrayList<>();
    public List<ZGLLiveGoodsList> mSaleGoodsAllList = new ArrayList<>();
    public List<ZGLLiveGoodsList> mSaleCouponAllList = new ArrayList<>();
    public boolean ShowSaleListView;
    public BaseVPAdapter mVpAdapter;
    public ZGLSaleAllView mSaleAllView;
    public ZGLPlayerManager mZGLPlayerManager;

    /**
     * Static so it holds no implicit reference to the fragment. If the fragment has already been
     * collected when the thread runs, nothing happens.
     */
    public static class PlaybackThread extends Thread {
        //使用弱引用持有外部类引用->防止内存泄漏
        public WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;
        public PlaybackThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>(activity);
        }
        @Override
        public void run() {
            super.run();
            if (null == mThreadActivityRef) {
                return;
            }
            if(mThreadActivityRef.get() != null){
                mThreadActivityRef.get().getPlaybackDataCountDown();
            }
        }
    }

    /**
     * Synchronized, and it returns early when the activity is finishing, the type is not LIVE,
     * there is no user info, the bean is null, or the bean does not include the current user. Past
     * that guard, containsMe is true for every later check.
     */
    private synchronized void exeCallStatus(ZGLMqttCallInfoBean mqttCallInfoBean) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            if (ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()) == null) {
                return;
            }
            if (mqttCallInfoBean == null) {
                return;
            } else {
                if (!mqttCallInfoBean.containsMe(getActivity())) return;
            }

            // A repeated "on" for a call this user is already in is ignored. That keeps the player
            // from being stopped again and the handler timer from being restarted.
            if (mCallStatusIsSelf
                    && mqttCallInfoBean.containsMe(getActivity())
                    && mCallStatusIsOn
                    && mqttCallInfoBean.isStatusOn()) {
                ZGLLogUtils.e(TAG, "exeCallStatus 重复状态");
                return;
            }
            // Captured before the fields below are overwritten, so the stop branch can tell
            // whether this user was calling before.
            boolean curSelfIsCalling = mCallStatusIsSelf;
            mCallUserId = mqttCallInfoBean.containsMe(getActivity()) ? ZGLUtils.getSelfId(getActivity()) : "";
            mCallStatusIsSelf = mqttCallInfoBean.containsMe(getActivity());
            mCallStatusIsOn = mqttCallInfoBean.isStatusOn();
            updateCallViewUI();
            if (mCallStatusIsOn) {  //连麦
                if (mCallStatusIsSelf) {//自己开始连麦
                    mZGLPlayerManager.onStop();
                    postEventPullStop();
                    ZGLCallAudioManager.getInstance().init(getActivity(), mCallStatusIsSelf);

                    // Removes every pending message and posted runnable on mHandler, including
                    // sale-data and cart posts. Then only the delayed 2003 message, due after 5000
                    // ms, is left queued.
                    if(mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mHandler.sendEmptyMessageDelayed(2003, 5000);
                }

            } else { //连麦结束
                if (mCallStatusIsSelf) {//自己停止连麦
                    ZGLCallManager.getInstance(getActivity()).callOver(mCallStatusIsSelf);
                    if (curSelfIsCalling) {//自己曾经连麦过
                        wbCurDetail();
                        ZGLCallAudioManager.getInstance().init(getActivity(), false);
                    }
                    // Pulling resumes only when a video URL is already known.
                    if (!StringValidator.isEmpty((Object) mVideoUrl)) {
                        if (AppUtils3.isMobileNetwork(getActivity())) {
                            // On mobile data, the MOBILE error cover is shown on the portrait,
                            // landscape and floating views, and the method returns without
                            // fetching the URL. mHasMobilePrompted is not set here.
                            if (!mHasMobilePrompted) {
                                mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);

                                if (mFloatView != null) {
                                    mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);

                                }
                                return;
                            }
                        }

                        // The URL is fetched again, passing the current exception count.
                        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                        ZGLLogUtils.eas(TAG, "770-mZGLPlayerManager.onRestart();");
                        postEventPullStart();
                    }
                }
            }
        }
    }

    private int getLeftPadding() {
        mVpAdapter.getCount();
        int length = getResources().getStringArray(R.array.ZGLLiveTabLayoutPublicTitle).length;
        return 0;
    }

    /**
     * 获取回放数据
     */
    private void getPlaybackData() {
        // The count of 6 matches the six loaders started below. The playback thread waits on this
        // latch, so toPlaybackFinally runs only after six count-downs; adding or removing a loader
        // means changing this number.
        mCountDownLatchPlayback = new CountDownLatch(6);
        getChatData(false);
        getChatPublicData();
        getAnnounceData();
        wbPlaybackDownloadWbx();
        wbPlaybackDownloadWbr();
        wbPlaybackDownloadFont();

        // The wait runs on its own thread because await() blocks until every loader has counted
        // down.
        new PlaybackThread(this).start();
    }

    /**
     * Runs on PlaybackThread, not the main thread. If await() is interrupted or throws,
     * toPlaybackFinally still runs, even though the latch may not have reached zero.
     */
    private void getPlaybackDataCountDown() {
        try {
            mCountDownLatchPlayback.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        toPlaybackFinally();
    }

    /**
     * 查询用户领取优惠券列表
     */
    private void getSaleCouponRecvList() {
        // An empty list returns here. Otherwise the trimming below would call substring(0, -1) and
        // throw.
        if (StringValidator.isEmpty(mSaleCouponAllList)) return;
        StringBuilder sb = new StringBuilder();
        for (ZGLLiveGoodsList item : mSaleCouponAllList) {
            sb.append(item.getCoupon().getCouponId()).append(",");
        }
        String couponIds = sb.toString();
        // Drops the trailing comma, for example ids 12 and 34 give "12,34," and then "12,34".
        couponIds = couponIds.substring(0, couponIds.length() - 1);
        String url = ZGLSaleUrl.getSaleCouponRecvListUrl();
        // Results are observed on the main thread so that mSaleAllView can be updated directly.
        ZGLRetrofitManager.getInstance(getActivity()).getSaleCouponRecvList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID, couponIds).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new ZGLProgressSubscriber<ZGLSaleCouponHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleCouponHttpBean zglSaleCouponHttpBean) {
                        if (zglSaleCouponHttpBean == null) return;
                        List<ZGLSaleCouponRecvListIndexBean> mReceivedStatusList = zglSaleCouponHttpBean.getReceiveList();
                        if (StringValidator.isEmpty(mReceivedStatusList)) return;
                        if (StringValidator.isEmpty(mSaleCouponAllList)) return;
                        for (ZGLLiveGoodsList item : mSaleCouponAllList) {
                            for (ZGLSaleCouponRecvListIndexBean receivedStatus : mReceivedStatusList) {
                                // Only the first matching status is applied to each coupon, then
                                // the inner loop stops.
                                if (item.getCoupon().getCouponId().equals(receivedStatus.couponId)) {
                                    item.getCoupon().setReceivedStatus(receivedStatus.status);
                                    mSaleAllView.updateCoupon(item);
                                    break;
                                }
                            }
                        }
                    }


                    @Override
                    public boolean onError(int code, String msg) {
                        // Errors are consumed here, so coupon statuses stay as they were.
                        return true;
                    }
                });
    }

    /**
     * Posted to mHandler, so a call that has not run yet is dropped when exeCallStatus clears that
     * handler.
     */
    private void getSaleData() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                processSaleData();
            }
        });
    }

    private void getSaleGoodsList() {
        // Stays 0 when sCurSSOID is not a number.
        int SSOUserID = 0;
        try {
            SSOUserID = Integer.parseInt(ZGLConstants.sCurSSOID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = ZGLSaleUrl.getSaleGoodsListUrl();
        ZGLSaleBody zglSaleBody = new ZGLSaleBody(ZGLConstants.sCurRoomNum, SSOUserID);
        ZGLRetrofitManager.getInstance(getActivity()).getSaleGoodsList(url, zglSaleBody).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new ZGLProgressSubscriber<ZGLSaleGoodsNewListHttpInfo>(getActivity()) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // In RxJava, completion follows the value, so processSaleData sees the
                        // lists that onResponse just rebuilt.
                        getSaleData();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        if (!StringValidator.isEmpty((Object) msg)) {
                            // Only an error message mentioning data.goodsList clears the goods
                            // list; the coupon list is kept.
                            if (msg.contains("data.goodsList")) {
                                mSaleGoodsAllList.clear();
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLSaleGoodsNewListHttpInfo resultData) {
                        if (resultData == null)
                            return;

                        // Both lists and the cart flag are rebuilt from scratch on every response.
                        mSaleGoodsAllList.clear();
                        mSaleCouponAllList.clear();
                        List<ZGLLiveGoodsList> goodsList = resultData.getLiveGoodsList();
                        isShowSaleCart = false;
                        for (ZGLLiveGoodsList bean : goodsList) {
                            // The cart check comes before the visibility and removal filters, so
                            // hidden or removed items can still turn the cart on.
                            if (bean.getStatus() != null && bean.getStatus() == 2) {//购物车状态
                                isShowSaleCart = true;
                            }
                            if (bean.getRemindStatus() != 2) continue; // 不可见直接移除
                            // Items the user closed stay out of later refreshes. This match relies
                            // on ZGLLiveGoodsList equality.
                            if (mSaleGoodsDeleteList.contains(bean)) continue; // 已经移除的不加入列表
                            if (bean.getType() == 1) { // goods
                                mSaleGoodsAllList.add(bean);
                            } else if (bean.getType() == 2) { // coupon
                                mSaleCouponAllList.add(bean);
                            }
                        }
                        if (resultData.getRoom() != null && resultData.getRoom().getPromotionParams() != null) {
                            ZGLConstants.sPromotionParams = resultData.getRoom().getPromotionParams();
                        }

                        // Uses the unfiltered list, so coupons skipped above are still recorded.
                        // Entries are appended to the shared static list, which is not cleared
                        // here.
                        initSaleCouponReceiveList(goodsList);

                        if (resultData.getRoom() != null && resultData.getRoom().getCanCloseExlain() != null)
                            mSaleAllView.listCloseEnable(resultData.getRoom().getCanCloseExlain() == 1);
                    }

                    private void initSaleCouponReceiveList(List<ZGLLiveGoodsList> list) {
                        for (ZGLLiveGoodsList bean : list) {
                            if (bean != null && bean.getType() == 2) {//Coupon
                                ZGLCoupon coupon = bean.getCoupon();
                                if (coupon != null) {
                                    // Only coupons that are owned and have received status 2 are
                                    // recorded.
                                    if (coupon.getOwned() == 1 && coupon.getReceivedStatus() == 2) {
                                        ZGLSaleCouponRecvListIndexBean index = new ZGLSaleCouponRecvListIndexBean(String.valueOf(coupon.getCouponId()), coupon.getReceivedStatus());
                                        ZGLConstants.sSaleCouponReceiveList.add(index);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 隐藏反馈页面
     */
    private void hideFeedbackFragment() {
        mFeedbackFragment.dismissViewOutside();

        // commitAllowingStateLoss lets the hide go through after state is saved, but then it may
        // not survive a restore.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .hide(mFeedbackFragment).commitAllowingStateLoss();
    }

    private void hideSaleCart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Hides the cart on both the portrait and landscape input bars. An exception, for
                // example a bar not yet created, leaves the rest unchanged.
                try {
                    mInputBar.mItemCart.setVisibility(View.GONE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    private void hideSaleInfo() {
        // Acts only while the view is attached. Every item now showing is copied into the delete
        // list, so the next goods refresh skips it.
        if (mSaleAllView.getParent() != null) {
            ((ViewGroup) mSaleAllView.getParent()).removeView(mSaleAllView);
            ShowSaleListView = false;
            changeViewPager(false);

            mSaleGoodsDeleteList.clear();
            mSaleGoodsDeleteList.addAll(mSaleGoodsAllList);
            mSaleGoodsDeleteList.addAll(mSaleCouponAllList);
        }
    }

    private void initCallImpl(ZGLCallTurnBean body) {
        mIsCallInited = true;
        // The render view is picked by the full-screen state at init time.
        ZGLCallManager.getInstance(getActivity()).init(mIsFullScreen ? mPlayerLandView.getCallView() : mCallView, body);
        ZGLCallManager.getInstance(getActivity()).setOnCallConnectionListener(new ZGLCallManager.OnCallConnectionListener() {
            @Override
            public void onConnected() {
                // Status 1 stands for a connected call. It is posted to the main looper so that
                // exeCallStatus and its view updates run on the main thread, whatever thread the
                // callback arrives on.
                ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(1, "", "");
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        exeCallStatus(infoBean);
                    }
                });
            }

            @Override
            public void onFailed() {
                AppUtils3.showToast(getActivity(), "连接中断");

                // Status 0 sends the failure down the same path as a normal call stop.
                ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(0);
                if(mMainHandler != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            exeCallStatus(infoBean);
                        }
                    });
                }
            }
        });
    }

    private void initCoverMoreView() {
        // A non-numeric ID hides the lottery entry without making a request.
        Integer ssoUserId = null;
        try {
            ssoUserId = Integer.valueOf(ZGLConstants.sCurSSOID);
        } catch (Exception e) {
            isShowNewLottery(View.GONE);
            return;
        }
        LotteryHistoryBean historyBean = new LotteryHistoryBean(ZGLConstants.sCurRoomNum, ssoUserId);
        Gson gson = new Gson();
        String str = gson.toJson(historyBean);
        RequestBody requestBody = RequestBody.create(str, DrawStudentConstants.MEDIA_TYPE_JSON);
        DrawStudentRetrofitManager.getInstance(getContext()).getLotteryHistory(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new DrawStudentProgressSubscriber<ZGLLotteryHistoryBean>(getContext()) {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        isShowNewLottery(View.GONE);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLLotteryHistoryBean zglLotteryHistoryBean) {
                        // Missing counts are treated as nothing to show. The entry is visible only
                        // when at least one address still needs filling in.
                        if (zglLotteryHistoryBean == null || zglLotteryHistoryBean.getJoinCnt() == null || zglLotteryHistoryBean.getNeedWriteAddressCnt() == null) {
                            isShowNewLottery(View.GONE);
                            return;
                        }
                        isShowNewLottery(zglLotteryHistoryBean.getNeedWriteAddressCnt() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void initCoverView() {
        mWbTitleRightView = mCoverView.getTitleView();
        mWbTitleRightView.setVideoType(mLiveType);
        mWbTitleRightView.setListener(mWbTitleRightViewClickListener);

        mCoverView.setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onTitleShow(boolean show) {
                // The top margin is 100 px while the title bar shows and 30 px otherwise. Any
                // exception, such as layout params that are not RelativeLayout params, is
                // swallowed and the margins are left unchanged.
                try {
                    RelativeLayout.LayoutParams paramsLottery = (RelativeLayout.LayoutParams) mLotteryAnimation.getLayoutParams();
                    // 设置参数
                    if (show) {
                        paramsLottery.setMargins(paramsLottery.leftMargin, 100, paramsLottery.rightMargin, paramsLottery.bottomMargin);
                    } else {
                        paramsLottery.setMargins(paramsLottery.leftMargin, 30, paramsLottery.rightMargin, paramsLottery.bottomMargin);
                    }
                    mLotteryAnimation.setLayoutParams(paramsLottery);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onFull(boolean isRotate) {
                toFullScreenByClick();
            }

            @Override
            public void onCapture() {
                doCapture();
            }
        });
    }

}
