package com.pelvavex.live.biz.live.ui;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.bean.ZGLWatchRecordBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.util.ZGLWatchRecordManager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.webrtc.SurfaceViewRenderer;
import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    /**
     * Static, so one value is shared by every instance until onDestroyed resets it.
     */
    public static String PLAYBACK_UPDATE_CODE;
    public static long PLAYBACK_UPDATE_CUR_SECOND;   // 当前第几秒
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;   // 总的第几秒


    public WhiteBoardView mWbView;
    public ZGLWbTitleView mWbTitleRightView;                 // 直播和回放的标题信息

    public ZGLLivePresenterImpl mLivePresenter;
    public ZGLAnswerPresenterImpl mAnswerPresenter;
    public ZGLAnnouncePresenterImpl mAnnouncePresenter;
    public ZGLFilePresenterImpl mFilePresenter;

    public ZGLPlayerCoverView mCoverView;                       //视频的封面

    public ZGLPlayerManager mZGLPlayerManager;

    public ZGLPlayerLandView mPlayerLandView;
    public ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    public HeadsetReceiver mHeadsetReceiver;
    public BluetoothConnectionReceiver mBluetoothReceiver;
    public ZGLNetworkChangeReceiver mNetWorkChangeReceiver;

    public AudioManager mAudioManager;

    // 通话
    public SurfaceViewRenderer mCallView;

    // 传入的参数
    public String mIntentPwd;
    public String mIntentUid;
    public String mIntentNickname;

    public boolean mIsPlayBackLocal;

    public boolean mCallStatusIsOn;  // 开麦之后连接状态

    public boolean mIsFullScreen;  // 是否全屏
    public boolean mIsCallInited;  // 通话是否初始化，要去释放

    public ZGLEnumVideoType mLiveType;    // 当前视频的类型
    public boolean mIsEncrypted;

    public CountDownLatch mCountDownLatchPlayback;

    public long mVideoPlayingTime;
    public long mVideoTotalTime;
    public long mPlayBackWatchRecordLongest;

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public boolean isShowSaleCart = false;
    public ZGLSaleAllView mSaleAllView;
    public List<ZGLLiveGoodsList> mSaleGoodsAllList = new ArrayList<>();
    public List<ZGLLiveGoodsList> mSaleCouponAllList = new ArrayList<>();

    public String mUnencryptKey;
    public int mCacheErrorCount;
    public int Cache_Error_Count_Max;

    /**
     * Disk caching applies only to encrypted playback that is streamed rather than played from
     * local files, and it turns off for good once mCacheErrorCount reaches Cache_Error_Count_Max.
     */
    private boolean isCacheEnabled() {
        return mLiveType != ZGLEnumVideoType.LIVE && !mIsPlayBackLocal
                && mIsEncrypted && mCacheErrorCount < Cache_Error_Count_Max;
    }

    /**
     * Applies the change to the title view of the current mode, either landscape full screen or
     * portrait.
     */
    private void isShowNewLottery(int visibility) {
        if (mIsFullScreen) {
            mPlayerLandView.getWbTitleRightView().mIvMoreNewLottery.setVisibility(visibility);
        } else {
            mWbTitleRightView.mIvMoreNewLottery.setVisibility(visibility);
        }
    }


    /**
     * Arguments travel in the Bundle so they are restored when the fragment is recreated.
     */
    public static ZGLPlayerPortraitFragment newInstance(Bundle bundle) {
        ZGLPlayerPortraitFragment fragment = new ZGLPlayerPortraitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Confirming sends a call status of 0 to end the call. Both buttons restore immersive mode
     * when in full screen, since the dialog can bring the system bars back.
     */
    private void onCallOver() {
        DialogUtils.showConfirmDialog(getActivity(), "确定下麦吗？", "下麦后，将不能与老师进行对话", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFullScreen) {
                    ZGLUtils.immerse(getActivity());
                }
                ZGLMqttCallInfoBean mqttCallInfoBean = new ZGLMqttCallInfoBean(0, "", "");
                exeCallStatus(mqttCallInfoBean);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFullScreen) {
                    ZGLUtils.immerse(getActivity());
                }
            }
        }, true);
    }


    private void onDestroyed() {
        ZGLLogUtils.eas(TAG, "onDestroyed");

        if (mPlayerLandView != null) {
            mPlayerLandView.onDestroy();
        }
        if (mCoverView != null) {
            mCoverView.onDestroy();
        }
        if (mPlayerLandView != null && mPlayerLandView.getCoverView() != null) {
            mPlayerLandView.getCoverView().onDestroy();
        }
        if (mScreenOrientationSwitcher != null) {
            mScreenOrientationSwitcher.disable();
            mScreenOrientationSwitcher.onDestroy();
        }
        if (mLivePresenter != null) {
            mLivePresenter.detachView();
        }

        if (mAnswerPresenter != null) {
            mAnswerPresenter.detachView();
        }

        if (mAnnouncePresenter != null) {
            mAnnouncePresenter.detachView();
        }

        if (mFilePresenter != null) {
            mFilePresenter.detachView();
        }

        if (mWbTitleRightView != null) {
            mWbTitleRightView.onDestroy();
        }
        if (mPlayerLandView != null && mPlayerLandView.getWbTitleRightView() != null) {
            mPlayerLandView.getWbTitleRightView().onDestroy();
        }
        // Unregistering a receiver that was never registered throws, and a throw here skips every
        // call after it in this block.
        try {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().unregisterReceiver(mNetWorkChangeReceiver);
            getActivity().unregisterReceiver(mHeadsetReceiver);
            getActivity().unregisterReceiver(mBluetoothReceiver);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
        }

        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }

        // An active call is switched off before its renderers are released below.
        if (mCallStatusIsOn) {
            ZGLCallManager.getInstance(getActivity()).executeOff();
        }

        // Both the portrait and the landscape call renderers were set up together, so both are
        // released.
        if (mIsCallInited) {
            mCallView.release();
            mPlayerLandView.getCallView().release();
        }

        // Drops pending messages so no callback runs against this torn-down fragment.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStop();
        }

        // These static values outlive the fragment and would carry over to the next playback if
        // not cleared.
        PLAYBACK_UPDATE_CODE = null;
        PLAYBACK_UPDATE_CUR_SECOND = 0;
        PLAYBACK_UPDATE_TOTAL_SECOND = 0;

        if (mWbView != null) {
            mWbView.destroy_whiteboard();
        }
    }

    /* ==========视频播放====*/

    // 播放结束
    private void playComplete() {
        ZGLLogUtils.eas(TAG, "playComplete");
    }


    private void pausePlayback() {
        ZGLLogUtils.eas(TAG, "pausePlayback");
    }

    private void playDependsYourDear() {
        ZGLLogUtils.eas(TAG, "playDependsYourDear");
    }

    private void playbackNow() {
        ZGLLogUtils.eas(TAG, "playbackNow");
    }


    public boolean playbackDelayed;         // 延迟播放
    public boolean playbackNowAuthorized;
    public AudioFocusRequest focusRequest;
    public final Object focusLock;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void request() {
        int res = mAudioManager.requestAudioFocus(focusRequest);
        ZGLLogUtils.e(TAG, "request res " + res);
        // The outcome is recorded under focusLock. A delayed grant only sets playbackDelayed, and
        // playback starts here only when focus is granted at once.
        synchronized (focusLock) {
            if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                playbackNowAuthorized = false;
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playbackNowAuthorized = true;
                playbackNow();
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                playbackDelayed = true;
                playbackNowAuthorized = false;
            }
        }
    }

    /* ==========视频上传记录====*/
    // 上传记录
    private void postWatchRecord() {
        float ratio;
        String videoTime;
        // Fields are copied once so every check and calculation below uses the same values.
        long videoPlayingTime = mVideoPlayingTime;
        long videoTotalTime = mVideoTotalTime;
        // Both totals must be positive; a zero total would make the ratio division meaningless, so
        // nothing is posted or stored.
        if (videoPlayingTime <= 0) {
            return;
        }
        if (videoTotalTime <= 0) {
            return;
        }
        // Keeps the furthest position ever reached, so seeking backwards never lowers the reported
        // ratio.
        if (videoPlayingTime > mPlayBackWatchRecordLongest) {
            mPlayBackWatchRecordLongest = videoPlayingTime;
        }
        float longestPlaying = mPlayBackWatchRecordLongest * 1.0f;

        DecimalFormat format = new DecimalFormat("0.0");

        // Ratio of the furthest position to the total, e.g. 60000 / 90000 = 0.667, formatted as
        // "0.7".
        ratio = longestPlaying / videoTotalTime;

        String ratStr = format.format(ratio);

        // Integer division drops the fraction, so 61500 becomes "61".
        videoTime = String.valueOf(videoPlayingTime / 1000);
        // With a network, online playback uses the online API and local playback uploads a
        // one-item offline batch; without one, the record is stored for later, tagged "2" for
        // local playback and "1" otherwise.
        if (AppUtils3.isNetworkConnected(getActivity())) {  // 网络
            if (!mIsPlayBackLocal) {
                // 在线
                ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOnline(mIntentPwd, ratStr, videoTime,
                        mIntentUid, mIntentNickname, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            } else {
                // 离线回放 直接上传数据
                List<ZGLWatchRecordBean> records = new ArrayList<>();
                records.add(new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, ratStr, videoTime,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), "2"));
                ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline(records);
            }
        } else {
            // 入库
            ZGLWatchRecordBean recordBean = new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, ratStr, videoTime,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), mIsPlayBackLocal ? "2" : "1");
            ZGLWatchRecordManager.getInstance(getActivity()).insert(recordBean);
        }
    }

    /* ==========解密m3u8并写入local.m3u8====*/
    private boolean processBody(File source) {
        File dest = new File(source.getParentFile(), "local.m3u8");
        boolean success = false;
        FileOutputStream out = null;
        OutputStreamWriter outWriter = null;
        try {
            // Any earlier local.m3u8 is replaced, never appended to.
            if (dest.exists()) {
                dest.delete();
            }
            dest.createNewFile();

            out = new FileOutputStream(dest);
            // UTF-8编码写入
            outWriter = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(new FileReader(source));
            String tempStr;
            String content = "";
            // Lines are joined with no separators, so the decryption input contains no line
            // breaks.
            while ((tempStr = br.readLine()) != null) {
                content += tempStr;
            }

            String destContent = ZGLUtils.unencrypt(content, mUnencryptKey);
            // An empty decryption result writes nothing and the method returns false.
            if (StringValidator.isEmpty((Object) destContent)) {
                ZGLLogUtils.eas(TAG, "processBody destContent null");
            } else {
                outWriter.write(destContent);
                outWriter.flush();
                success = true;
            }
        } catch (Throwable e) {
            ZGLLogUtils.eas(TAG, "Exception " + e.toString());
        } finally {
            if (outWriter != null) {
                try {
                    outWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // On any failure the partly written local.m3u8 is removed, so the file exists only after a
        // full successful write.
        if (!success) {
            if (dest.exists()) {
                dest.delete();
            }
        }
        return success;
    }


    private void processCountDownLatchPlayback() {
        ZGLLogUtils.e(TAG, "processCountDownLatchPlayback ");
        // Releases one waiter on the playback latch; does nothing when no latch was created.
        if (mCountDownLatchPlayback != null) {
            mCountDownLatchPlayback.countDown();
        }
    }


    /*======= 全屏切换   ======*/
    private void processExpand(boolean expand) {
        // Only expanding posts the event and hides the panel and keyboard; collapsing does nothing
        // here.
        if (expand) {
            EventBus2.post(new Result2(41));

            hidePanelAndKeyboard();
        }

    }


    /*======= 直播&回放处理购物车相关   ======*/

    private void processSaleData() {
        ZGLLogUtils.e(TAG, String.format("sale processSaleData  goodsAllList %d, couponAllList %d",
                StringValidator.isEmpty(mSaleGoodsAllList) ? 0 : mSaleGoodsAllList.size(),
                StringValidator.isEmpty(mSaleCouponAllList) ? 0 : mSaleCouponAllList.size()));
        if (isShowSaleCart) {
            showSaleCart();
        } else {
            hideSaleCart();
        }

        // Coupons are listed first as type 2. Goods follow as type 0 when there is exactly one
        // item and no coupons, and as type 1 otherwise.
        List<ZGLSaleMulTypeBean> allData = new ArrayList<>();
        if (!StringValidator.isEmpty(mSaleCouponAllList)) {
            for (ZGLLiveGoodsList cartGoodsBean : mSaleCouponAllList) {
                allData.add(new ZGLSaleMulTypeBean(2, cartGoodsBean));
            }
        }

        if (!StringValidator.isEmpty(mSaleGoodsAllList)) {
            for (ZGLLiveGoodsList cartGoodsBean : mSaleGoodsAllList) {
                if (mSaleGoodsAllList.size() == 1 && mSaleCouponAllList.size() == 0) {
                    allData.add(new ZGLSaleMulTypeBean(0, cartGoodsBean));
                } else {
                    allData.add(new ZGLSaleMulTypeBean(1, cartGoodsBean));
                }
            }
        }

        if (!StringValidator.isEmpty(allData)) {
            mSaleAllView.setData(allData);
            // Visibility and pager changes are posted to the view, so they run after setData on
            // the UI queue.
            mSaleAllView.post(new Runnable() {
                @Override
                public void run() {
                    mSaleAllView.setVisibility(View.VISIBLE);
                    changeViewPager(true);
                }
            });
        } else {
            mSaleAllView.post(new Runnable() {
                @Override
                public void run() {
                    mSaleAllView.setVisibility(View.GONE);
                    changeViewPager(false);
                }
            });
        }

    }
}
