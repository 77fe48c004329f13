package com.pelvavex.live.biz.live.ui;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.quanoto.base.adapter.BaseVPAdapter;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentProgressSubscriber;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.lotterybean.SimpleListBodyBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.biz.smallclass.ui.ZGLChatPmFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLSensitiveWordsUtils;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLVideoCacheManager;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLLotteryAnimationView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View,
        ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public ZGLPlayerLandView mPlayerLandView;
    public WhiteBoardView mWbView;
    public ZGLPlayerManager mZGLPlayerManager;
    public ZGLLiveChatFragment mLiveChatFragment;
    public ZGLLotteryAnimationView mLotteryAnimation;
    public List<ZGLLotteryBean.LotteryBean> waitingLotteryList;

    public String mVideoUrl;
    public String mUrlCloud;
    public String[] mTabTitles;

    public boolean mIsPublicOn;
    public boolean mHasStream;
    public ZGLEnumVideoType mLiveType;
    public SlidingTabLayout mTabLayout;
    public BaseVPAdapter mVpAdapter;
    public ZGLNoScrollViewPager mViewPager;
    public MsgView mTipViewChat;
    public ZGLBCInputBar mInputBar;
    public RelativeLayout mContainerSale;
    public float mPlayerHeight;
    public ZGLLivePresenterImpl mLivePresenter;
    public int mScreenWidth;
    public int mCurViewPagerItem = 0;
    public boolean mCurRoomModeWb;
    public int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    public ZGLNetworkChangeReceiver mNetWorkChangeReceiver;
    public boolean isShouldShow = true;
    public int mUrlIsException = 0;
    public String mVideoNoProxyUrl;
    public HeadsetReceiver mHeadsetReceiver;
    public BluetoothConnectionReceiver mBluetoothReceiver;

    /**
     * These are compared against getJoined() and getJoinMethod() of lottery entries.
     */
    public int NOT_JOINED = 0;
    public int JOINED_ALL = 1;

    private void initLandCoverView() {
        mPlayerLandView.getFlContainer().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In whiteboard mode, touches on the landscape container go to the video
                // container. It is first resized to the screen width and the player height so that
                // its touch handling uses the current size. Outside whiteboard mode,
                // processOnTouch handles the event with false.
                if (mCurRoomModeWb) {
                    mPlayerLandView.getVideoContainer().setContainerWidth(mPlayerLandView.mScreenWidth);
                    mPlayerLandView.getVideoContainer().setContainerHeight((int) mPlayerHeight);
                    return mPlayerLandView.getVideoContainer().onTouchEvent(event);
                } else {
                    return processOnTouch(event, false);
                }
            }
        });
        mPlayerLandView.getCoverView().setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onCapture() {
                doCapture();
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onTitleShow(boolean show) {
                // The top margin keeps the lottery animation clear of the title: 100 px while the
                // title shows, 30 px when it hides. Any exception here, such as layout params that
                // are not RelativeLayout params, is swallowed and the view stays where it was.
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLotteryAnimation.getLayoutParams();
                    if (show) {
                        layoutParams.setMargins(layoutParams.leftMargin, 100, layoutParams.rightMargin, layoutParams.bottomMargin);
                    } else {
                        layoutParams.setMargins(layoutParams.leftMargin, 30, layoutParams.rightMargin, layoutParams.bottomMargin);
                    }

                    mLotteryAnimation.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFull(boolean fullScreen) {
            }

            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }
        });
        mPlayerLandView.mInputBar.mItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFloatAndH5(2);
            }
        });
        mPlayerLandView.getWbTitleRightView().setVideoType(mLiveType);
        mPlayerLandView.getWbTitleRightView().setListener(mWbTitleRightViewClickListener);
    }

    public ZGLWbTitleView.OnWbTitleRightViewClickListener mWbTitleRightViewClickListener;

    private void initLotteryData() {
        RequestBody requestBody = null;
        // sCurSSOID must parse as an int. A null or non-numeric id throws, gets logged, and
        // returns before the request is sent and before the click listener below is set.
        try {
            SimpleListBodyBean bodyBean = new SimpleListBodyBean(ZGLConstants.sCurRoomNum, 0, Integer.parseInt(ZGLConstants.sCurSSOID));

            Gson gson = new Gson();
            String lotteryData = gson.toJson(bodyBean);
            requestBody = RequestBody.Companion.create(lotteryData, DrawStudentConstants.MEDIA_TYPE_JSON);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "获取抽奖初始列表接口参数异常: " + e.getMessage());
            return;
        }
        // The request runs on the io scheduler, but results arrive on the main thread because
        // onResponse updates views.
        DrawStudentRetrofitManager.getInstance(getActivity()).liveDrawSimpleList(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DrawStudentProgressSubscriber<ZGLLotteryBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLLotteryBean bean) {
                        // When bean is non-null, bean.list must also be non-null. An empty list
                        // leaves waitingLotteryList and the animation view as they were.
                        if (bean != null && !bean.list.isEmpty()) {
                            waitingLotteryList = new ArrayList<>();
                            for (ZGLLotteryBean.LotteryBean lotteryBean : bean.list) {
                                // Only entries with draw status 300 are queued for the animation.
                                if (lotteryBean.getDrawStatus() == 300) {
                                    waitingLotteryList.add(lotteryBean);

                                    // The dialog opens automatically (true) only for entries the
                                    // user has not joined and whose join method is JOINED_ALL. A
                                    // click on the animation opens it with false.
                                    if (lotteryBean.getJoined() == NOT_JOINED && lotteryBean.getJoinMethod() == JOINED_ALL) {
                                        showLotteryDialog(lotteryBean.getId(), true);
                                    }
                                }
                            }
                            mLotteryAnimation.addWaitingLotteryList(waitingLotteryList);
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
        // This is reached only when the request body was built, so a failed id parse leaves the
        // animation without a click listener.
        mLotteryAnimation.setLotteryListener(new ZGLLotteryAnimationView.LotteryListener() {
            @Override
            public void lotteryClick(ZGLLotteryBean.LotteryBean bean) {
                showLotteryDialog(bean.getId(), false);
            }
        });
    }

    /**
     * 视频相关
     */
    private void initPlayer(String key) {
        // Skip setup once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // With no URL, a live room asks the presenter for a stream URL and stops here. Other video
        // types do nothing.
        if (TextUtils.isEmpty(mVideoUrl)) {
            //没有播放地址时，直播请求拉流地址
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
            }
            return;
        }
        //添加播放缓存
        if (isCacheEnabled()) {
            ZGLVideoCacheManager.getInstance().startCache(mVideoUrl);
            mVideoNoProxyUrl = mVideoUrl;
            mVideoUrl = ZGLVideoCacheManager.getInstance().getPlayUrl(mVideoUrl);
        } else {
            if (!StringValidator.isEmpty(mVideoNoProxyUrl)) {
                mVideoUrl = mVideoNoProxyUrl;
            }
        }
        ZGLLogUtils.e(TAG, "oriUrl: " + mVideoNoProxyUrl + ", key: " + key);
        mZGLPlayerManager.setUrl(getActivity(), mVideoUrl, key);
        ZGLLogUtils.e(TAG, "mHasStream: " + mHasStream);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mHasStream is read when the runnable runs. If it is false, the URL is set
                    // but playback does not start.
                    if (mHasStream) {
                        startPlayer();
                    }
                }
            });
            // Sensitive words are only loaded for live rooms.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                // 初始化敏感词
                ZGLSensitiveWordsUtils.init(getActivity());
            }
        }
    }

    private void initSale() {
        // The goods list is fetched only for live rooms with a network available.
        if (mLiveType == ZGLEnumVideoType.LIVE && AppUtils3.isNetworkAvailable(getActivity())) {
            getSaleGoodsList();
        }
    }

    private void initSettings() {
        if (getActivity() != null) {
            // ADJUST_RESIZE lets the window shrink when the soft keyboard opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mScreenOrientationSwitcher = new ZGLScreenOrientationSwitcher(getActivity());
        mScreenOrientationSwitcher.setChangeListener(new ZGLScreenOrientationSwitcher.OnChangeListener() {
            @Override
            public void onChanged(int orientation) {
                ZGLLogUtils.e(TAG, "ZGLScreenOrientationSwitcher onChanged " + orientation + "," + mRequestedOrientation);
                // Events matching the last requested orientation are ignored. Orientations not
                // listed in the switch are ignored as well.
                if (mRequestedOrientation == orientation) {
                    return;
                }
                switch (orientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        // Small-class playback never leaves full screen on a portrait rotation.
                        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            return;
                        }
                        toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
            }
        });
        mNetWorkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter netWorkFilter = new IntentFilter();
        netWorkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receivers are kept in fields so that the same instances can be unregistered.
        getActivity().registerReceiver(mNetWorkChangeReceiver, netWorkFilter);
        mHeadsetReceiver = new HeadsetReceiver();
        IntentFilter filterHeadset = new IntentFilter();
        filterHeadset.addAction(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(mHeadsetReceiver, filterHeadset);
        mBluetoothReceiver = new BluetoothConnectionReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mBluetoothReceiver, bluetoothFilter);
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {//软键盘弹出

                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardShow------------");
                    processExpand(false);
                    // The sale area is hidden only when more than 2000 ms have passed since
                    // VISIBLE_TIME. For example, a keyboard opened 1500 ms after that keeps it
                    // visible, while one opened at 2500 ms hides it. INVISIBLE keeps its layout
                    // space.
                    if ((System.currentTimeMillis() - ZGLPlayerLandView.VISIBLE_TIME) > 2000) {//显示超过2秒后才隐藏导流区域
                        if (mContainerSale.getVisibility() == View.VISIBLE) {
                            mContainerSale.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void keyBoardHide(int height) {//软键盘缩起
                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardHide------------");
                    // The sale area is not restored while the private-message view is visible.
                    // Only INVISIBLE is switched back, so other visibility states stay as they
                    // are.
                    if (!ZGLConstants.PM_VIEW_VISIBLE) {
                        if (mContainerSale.getVisibility() == View.INVISIBLE) {
                            mContainerSale.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        // Only live rooms use the living whiteboard mode. Every other type uses VOD.
        mWbView.setPlayerMode(mLiveType == ZGLEnumVideoType.LIVE ? WhiteBoardCommon.WBPlayerMode.WB_PLAYER_LIVING : WhiteBoardCommon.WBPlayerMode.WB_PLAYER_VOD);
    }

    private void initTab() {
        List<Fragment> mFragmentList = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("input_bar", true);
        mLiveChatFragment = ZGLLiveChatFragment.newInstance(bundle1);
        mFragmentList.add(mLiveChatFragment);
        mFragmentList.add(ZGLChatPmFragment.newInstance());

        mVpAdapter = new BaseVPAdapter(getChildFragmentManager(), mFragmentList);
        // The offscreen limit equals the page count, so both pages stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mVpAdapter);
        mTabLayout.setTabPadding(15);
        mTabLayout.setIndicatorCornerRadius(3);
        mTabLayout.setIndicatorWidth(15);
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_666666));
        mTabLayout.setUnderlineColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextSelectColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setIndicatorColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextsize(16);
        // mTabTitles supplies the tab labels for the pager pages.
        mTabLayout.setViewPager(mViewPager, mTabTitles);

        mTipViewChat = mTabLayout.getMsgView(0);
        mTipViewChat.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        mTipViewChat.setStrokeWidth(0);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so badges use 10sp text.
        mTipViewChat.setTextSize(2, 10.0f);

        MsgView mTipViewPublicOn = mTabLayout.getMsgView(1);
        mTipViewPublicOn.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        mTipViewPublicOn.setStrokeWidth(0);
        mTipViewPublicOn.setTextSize(2, 10.0f);
        MsgView mTipViewChatIndividual = mTabLayout.getMsgView(2);
        mTipViewChatIndividual.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        mTipViewChatIndividual.setStrokeWidth(0);
        mTipViewChatIndividual.setTextSize(2, 10.0f);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is stored before the try block, so it is recorded even if a later
                // step throws.
                mCurViewPagerItem = position;
                try {
                    // isShouldShow is false only on the page at index count - 3 and true on every
                    // other page.
                    isShouldShow = (position == (mVpAdapter.getCount() - 3)) ? false : true;
                    if (position == 0) {
                        hideTipViewChat();
                    } else if (position == 1) {
                        hideTipViewChatPm();
                    }
                    hidePanelAndKeyboard();
                    if (mLiveType == ZGLEnumVideoType.LIVE) {
                        // The input bar state depends on the page index, the page count and
                        // whether public mode is on. It is refreshed only in live rooms.
                        mInputBar.refreshInputViewState(position, mVpAdapter.getCount(), mIsPublicOn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
