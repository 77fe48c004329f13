package com.pelvavex.live.biz.live.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLSPUtils;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceDialog;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityStack;
import unnamed.AppUtils3;
import unnamed.CacheProxyManager;
import unnamed.HandlerUtils;
import unnamed.KeyboardUtils2;
import unnamed.StringValidator;

/**
 * Portrait player screen for live and playback rooms. It is the view for the live, answer,
 * announce and file presenters, so their callbacks all land here.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();


    /**
     * Set during a touch gesture; processOnTouch reads it on ACTION_UP and resets it to 0, so a
     * value never outlives one gesture.
     */
    public int GESTURE_FLAG;//0:不改变，1:视频，4:白板
    public ZGLLivePresenterImpl mLivePresenter;

    public ZGLEnumVideoType mLiveType;
    public String mIntentNickname, mIntentUid, mIntentPwd;
    public ZGLSerializableMap mIntentExtensions;
    public String mIntentHook;


    public String mRoomTitle;//房间名称
    public String mVideoUrl;//视频地址
    /**
     * Used as the cache key when the drag position updates cache progress.
     */
    public String mVideoNoProxyUrl;//视频地址，缓存不开启时的原地址
    /**
     * In milliseconds; divided by 1000 for the quit callback and the relaunch.
     */
    public long mVideoPlayingTime;//回放视频播放时间
    public long mVideoTotalTime;//回放视频时间
    public boolean isPlaying;

    public String mUrlCloud;
    public int mUrlIsException = 0;//视频地址异常
    public boolean mIsFullScreen;
    public boolean mHasStream;//是否有推流
    public boolean mIsPlayerPausedInvalid;//播放器是否无效

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    public Handler mMainHandler = new Handler(Looper.getMainLooper());


    /*聊天*/
    public ZGLBCInputBar mInputBar;
    public ZGLChatPmDetailView mPmView;
    public View mPmEmptyView1;

    /*播放器*/
    public ZGLPlayerManager mZGLPlayerManager;


    /*售卖*/
    public RelativeLayout mContainerSale;

    /*白板*/
    public GestureDetector mGestureDetector;
    public ScaleGestureDetector mGestureDetectorWb;
    public WhiteBoardView mWbView;
    public ZGLWbTitleView mWbTitleRightView;

    /*播放器*/
    public ZGLPlayerCoverView mCoverView;
    public ZGLPlayerCoverMiniView mCoverMiniView;
    public ZGLPlayerLandView mPlayerLandView;

    /*悬浮窗*/
    public ZGLFloatView mFloatView;
    public boolean mIsFloating;

    /*回放记录*/
    public ZGLPlaybackBean mPlayBackBean;
    public boolean mIsPlayBackLocal;
    public long mPlayBackWatchRecordLongest;//最大观看时长


    /*是否在电话中*/
    public boolean mCallStatusIsOn;
    public boolean mCallStatusIsSelf;


    /*解密*/
    public String mVideoKey;
    public String mUnencryptedM3u8Path;
    public String mUnencryptKey;
    public String mRandomKey;

    public boolean mIsEncrypted;


    // 商品和优惠券数据
    public List<ZGLLiveGoodsList> mSaleGoodsAllList = new ArrayList<>();
    public List<ZGLLiveGoodsList> mSaleCouponAllList = new ArrayList<>();
    public boolean isInPictureInPictureMode;

    /**
     * With the fragment attached, message 2002 goes out after 500 ms and the sale panel is rebuilt
     * if goods or coupons are held. Once detached, the room is relaunched from the stored intent
     * values.
     */
    public void onFullImpl() {

        ZGLUtils.moveToFront(PelvavexLiveSDK.mApplication);

        if (getActivity() != null) {
            mHandler.sendEmptyMessageDelayed(2002, 500);

            //商品或优惠券数据不为空时重新初始化
            if (!mSaleGoodsAllList.isEmpty() || !mSaleCouponAllList.isEmpty()) {
                initSale();
            }
        } else {

            Activity activity = PelvavexLiveSDK.mIntentActivity;
            if (activity != null) {
                PelvavexLiveSDK builder = PelvavexLiveSDK.with(activity, mIntentNickname, mIntentUid, mIntentPwd, mLiveType)
                        .hook(mIntentHook)
                        .phone(ZGLConstants.sCurPhone)
                        .quitCallback(ZGLConstants.sQuitCallback);
                // Extensions are passed only when the map has at least one entry.
                if (mIntentExtensions != null && mIntentExtensions.getMap() != null && mIntentExtensions.getMap().size() > 0) {
                    builder.extensions(mIntentExtensions.getMap());
                }

                if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    // Only playback resumes from a position. Milliseconds become whole seconds,
                    // e.g. 95500 gives 95.
                    builder.lastPlaybackTimeSeconds(mVideoPlayingTime / 1000);
                }
                builder.start();
            } else {
                // With no launching activity kept, all live activities close and the float view
                // stops.
                ActivityStack.getInstance().finishAllOf(ZGLLiveActivity.class);
                stopFloat();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCallStatusIsOn) {
            if (mCallStatusIsSelf) {
                return;
            }
        }

        if (mIsFloating) {
        }
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // Stored before the checks below, so onStop sees the mode even on devices without the PiP
        // feature.
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        configPipReceiver(isInPictureInPictureMode);

        if (getActivity() != null && !getActivity().isFinishing()) {
            //先判断android版本是不是8.0以上，再判断设备是不是支持画中画功能
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    // Entering PiP hides the whiteboard and switches the mini cover to its PiP
                    // look; leaving PiP reverses both.
                    mFloatView.getCoverView().getMiniView().setPipModeVisible(isInPictureInPictureMode);
                    mWbView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
                    if (isInPictureInPictureMode) {
                        startPipModeView();
                    } else {
                        stopPipModeView();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestError(int statusCode, String message) {
        // 4001 is the announce list failure. It only shows a toast and keeps the room open; every
        // other code leaves the room after the message.
        if (statusCode == 4001) {
            Toast.makeText(getActivity(), String.format("公告列表接口异常(%s)", message), Toast.LENGTH_SHORT).show();
        } else {
            // An empty message shows no toast, but the room is still left.
            if (!StringValidator.isEmpty((Object) message)) {
                // Timeout and connection failures get the generic server error text; "ailed to
                // connect" matches both "Failed" and "failed". Other messages are shown as they
                // are.
                if (message.contains("timeout") || message.contains("ailed to connect")) {
                    AppUtils3.showToastRes(getActivity(), R.string.server_error);
                } else {
                    AppUtils3.showToast(getActivity(), message);
                }
            }

            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZGLLogUtils.eas(TAG, "onResume------------");
        if (mIsFullScreen) {
            ZGLUtils.immerse(getActivity());
        }
        // The float window always ends on resume, before any early return below.
        stopFloat();


        // One-shot flag. The resume right after an invalid pause is skipped and the flag cleared,
        // so the next resume takes the full path.
        if (mIsPlayerPausedInvalid) {
            mIsPlayerPausedInvalid = false;
            return;
        }

        // During the user's own call nothing restarts; only the audio device is set up again after
        // 2 s. A call on the other side falls through to the normal path.
        if (mCallStatusIsOn) {
            if (mCallStatusIsSelf) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //本机通话中，延迟重新初始化audio设备
                        ZGLCallAudioManager.getInstance().init(getActivity(), mCallStatusIsSelf);
                    }
                }, 2000);
                return;
            }
        }

        // Local playback needs no network; online content stops here while offline.
        if (!mIsPlayBackLocal && !AppUtils3.isNetworkAvailable(getActivity())) {       //当前没有可用网络
            return;
        }

        if (!mHasStream) {
            return;
        }

        mCoverView.hideAll();
        mPlayerLandView.getCoverView().hideAll();

        // Live asks the presenter for a fresh URL instead of resuming the old stream. It reports
        // pull start, paired with postEventPullStop in onStop.
        if (mLiveType == ZGLEnumVideoType.LIVE) {//直播，不区分多画面、单画面

            if (StringValidator.isEmpty((Object) mVideoUrl)) {
                return;
            }
            mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
            ZGLLogUtils.eas(TAG, "991-mZGLPlayerManager.onRestart();");
            postEventPullStart();
            return;
        }

        //回放，不区分单画面、多画面
        if (StringValidator.isEmpty((Object) mVideoUrl)) {
            return;
        }

        //播放器均在播放状态
        if (mCoverView.isPlaying() && mPlayerLandView.getCoverView().isPlaying()) {
            if (mCoverMiniView == null || mCoverMiniView.isPlaying()) {
                mCoverView.setPlayEnabled(true);
                mPlayerLandView.getCoverView().setPlayEnabled(true);
                if (mCoverMiniView != null) {
                    mCoverMiniView.setPlayEnabled(true);
                }

                // Local playback does not resume the player manager.
                if (!mIsPlayBackLocal) {
                    mZGLPlayerManager.onResume();
                    ZGLLogUtils.eas(TAG, "1004-mZGLPlayerManager.onResume();");
                }

                return;
            }
        }

        mCoverView.showInfoCover(true);
        mPlayerLandView.getCoverView().showInfoCover(true);
        if (mFloatView != null) {
            mFloatView.getCoverView().showInfoCover(true);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG, "onStop------------");

        // Live reports pull stop. Playback saves the watch record and passes the times to the quit
        // callback in seconds, e.g. 125000 ms gives 125.
        if (mLiveType == ZGLEnumVideoType.LIVE) {//直播，不区分多画面、单画面
            postEventPullStop();
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {//回放，不区分单画面、多画面
            postWatchRecord();
            if (ZGLConstants.sQuitCallback != null) {
                long playTime = mVideoPlayingTime / 1000;
                long playTimeLongest = mPlayBackWatchRecordLongest / 1000;
                long totalTime = mVideoTotalTime / 1000;
                ZGLLogUtils.eas(TAG, "回放回调口令：" + mIntentPwd + "，最近时长秒：" + playTime + "，最大时长秒：" + playTimeLongest + "，总时长秒：" + totalTime);
                ZGLConstants.sQuitCallback.onPlaybackCallback(mIntentPwd, playTime, playTimeLongest, totalTime);
            }
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            //先判断设备是不是支持画中画功能
            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                //先判断android版本是不是8.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Stopping while in PiP from the float state ends the room: onDestroyed first,
                    // then the back action.
                    if (isInPictureInPictureMode) {
                        if (mIsFloating) {
                            onDestroyed();
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                        }
                    }
                }
            }
        }

    }


    /*
    * 处理播放器触摸事件
    * */
    public boolean processOnTouch(MotionEvent event, boolean isPlaybackNoCurtain) {

        // On playback without the curtain, two-finger touches go only to the whiteboard scale
        // detector; mGestureDetector never sees them.
        if (isPlaybackNoCurtain && event.getPointerCount() == 2)
            return mGestureDetectorWb.onTouchEvent(event);

        // Releasing a finger ends the gesture: scroll UI is hidden, the action recorded in
        // GESTURE_FLAG is applied, the flag is reset to 0, and the event still reaches
        // mGestureDetector.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCoverView.setHideInfoCoverDelayed(false);
            mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);

            mCoverView.showScrollUI(false);
            mPlayerLandView.getCoverView().showScrollUI(false);

            switch (GESTURE_FLAG) {
                case 1:
                    // 进度拖动结束，跳转到对应位置

                    if (mZGLPlayerManager.getMediaPlayer() == null) {
                        break;
                    }
                    // mVideoPlayingTime now holds the dragged position in ms. start() follows the
                    // seek, so the video plays even if it was paused before the drag.
                    mZGLPlayerManager.getMediaPlayer().seekTo(mVideoPlayingTime);
                    mZGLPlayerManager.getMediaPlayer().start();
                    mCoverView.showInfoCover(true);
                    mPlayerLandView.getCoverView().showInfoCover(true);

                    //视频缓存完成情况
                    if (isCacheEnabled()) {
                        long videoFullDuration = mZGLPlayerManager.getMediaPlayer().getDuration();
                        // An unknown duration (0 or less) skips the cache update and avoids
                        // dividing by zero. Example: a 30000 ms position in a 120000 ms video
                        // gives 0.25.
                        if (videoFullDuration > 0) {
                            float totalTimeF = mVideoPlayingTime * 1.0f / videoFullDuration;
                            CacheProxyManager.getInstance().updateProgress(mVideoNoProxyUrl, totalTimeF);
                            mCoverView.showLoading(true);
                            mPlayerLandView.getCoverView().showLoading(true);
                        }
                    }

                    break;
                case 4:
                    if (mWbView != null) {
                        mWbView.draw();
                    }
                    break;
            }
            GESTURE_FLAG = 0;
        }
        return mGestureDetector.onTouchEvent(event);
    }


    /**
     * 设置评价状态
     */
    public void setEvaluateState(boolean isSubmit, String labels) {
        mWbTitleRightView.setEvaluateState(false, "已评价");
        mPlayerLandView.getWbTitleRightView().setEvaluateState(false, "已评价");
    }


    @Override
    public void showAnnounceList(List<ZGLAnnounceBean> data) {
        if (StringValidator.isEmpty(data)) {
            return;
        }
        // Keyed per user and room as uid_pwd. The dialog appears only while the stored flag is
        // false; the flag is set before showing, so later calls for the same room skip it.
        Boolean isFirstIn = ZGLSPUtils.getFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd);
        if (!isFirstIn) {
            ZGLSPUtils.setFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd);
            ZGLAnnounceDialog dialog = new ZGLAnnounceDialog(getActivity());
            dialog.setData(data);
            dialog.show();
        }
    }


    @Override
    public void showData(List<ZGLLiveFileBean> files) {
        if (!StringValidator.isEmpty(files)) {
            showFileTab(files);
        }
    }

    /**
     * Entry point for playback. It stores the token user, room number and title, then takes the
     * encrypted or the plain path. Each failure shows zgl_videokey_error with its own code (1109
     * to 1114) and leaves the room, but only while the activity exists and is not finishing.
     */
    @Override
    public void showPlaybackInfo(ZGLPlaybackBean bean) {
        if (bean == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1114)");
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }

        String token = bean.token;
        ZGLUserBean user = new ZGLUserBean(token, mIntentUid, mIntentPwd);
        ZGLUserInfoHelper.getInstance().setUserInfo(getActivity(), user);

        ZGLConstants.sCurRoomNum = bean.room_num;


        mRoomTitle = bean.room_name;
        mWbTitleRightView.setRoomName(mRoomTitle);
        mPlayerLandView.setRoomTitle(mRoomTitle);

        //解密，并写入手机unencryptedM3u8Path
        this.mPlayBackBean = bean;

        String vodKeyEncrypted = bean.vod_key;
        // A non-empty vod_key marks the content as encrypted. The key is unlocked with mRandomKey,
        // an empty result is failure 1109, and the server URL is played directly.
        mIsEncrypted = !StringValidator.isEmpty((Object) vodKeyEncrypted);
        if (mIsEncrypted) {
            mVideoKey = ZGLUtils.unencrypt(vodKeyEncrypted, mRandomKey);
            if (StringValidator.isEmpty((Object) mVideoKey)) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1109)");
                    ((ZGLLiveActivity) getActivity()).onBackAction();
                }
                return;
            }

            mUnencryptedM3u8Path = bean.getServerUrl();
            exePlayback();
        } else {
            File baseFile = ZGLUtils.getPlaybackOnlineDirFile(getActivity());
            // With no playback directory the method returns silently: no toast, and the room stays
            // open.
            if (baseFile == null) {
                return;
            }

            // Each room password gets its own directory, holding the downloaded index.m3u8 and the
            // derived local.m3u8.
            String path = baseFile + "/" + mIntentPwd + "/";
            File mkdirDirFile = new File(path);
            if (!mkdirDirFile.exists()) {
                mkdirDirFile.mkdirs();
            }
            String indexM3u8Path = path + "index.m3u8";
            final File indexM3u8File = new File(indexM3u8Path);

            mUnencryptedM3u8Path = path + "local.m3u8";
            File localM3u8File = new File(mUnencryptedM3u8Path);

            // Built from the current year, month and day, so the value differs from one day to the
            // next. It is set before either branch starts playback.
            mUnencryptKey = String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay());
            // A non-empty local.m3u8 from an earlier visit is reused and nothing is downloaded. A
            // zero-length file counts as absent.
            if (localM3u8File.exists() && localM3u8File.length() > 0) {
                ZGLLogUtils.eas(TAG, "local.m3u8已存在，直接使用");
                exePlayback();

            } else {
                ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getServerUrl()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only HTTP 200 counts as success. Any other status gives 1113, a network
                        // failure 1112, a failed write 1111 and failed processing 1110.
                        if (response != null && response.code() == 200) {
                            //index.m3u8写入baseFile下
                            boolean isOK = ZGLUtils.writeResponseBodyToDisk(indexM3u8File, response.body());
                            if (isOK) {
                                ZGLLogUtils.eas(TAG, "index.m3u8 保存成功");
                                // Playback starts only after processBody succeeds on the saved
                                // index.m3u8.
                                boolean processBody = processBody(indexM3u8File);
                                ZGLLogUtils.eas(TAG, "processBody " + (processBody ? "成功" : "失败"));
                                //文件处理
                                if (processBody) {
                                    exePlayback();
                                } else {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1110)");
                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                    }
                                }
                            } else {
                                ZGLLogUtils.eas(TAG, "index.m3u8 保存失败");
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1111)");
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1113)");
                                ((ZGLLiveActivity) getActivity()).onBackAction();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            AppUtils3.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1112)");
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                        }
                    }
                });
            }
        }
    }


    /**
     * 弹出点对点聊天框
     */
    public void showPmView(boolean flag, ZGLTeacherListBean data) {
        // The global flag and id are set first. data is used only when flag is true, so hiding may
        // pass null.
        ZGLConstants.PM_VIEW_VISIBLE = flag;

        // 弹出私聊界面
        if (flag) {
            ZGLConstants.PM_VIEW_ID = data.uuid;
            processExpand(false);
            mPmView.setData(data);
            mPmEmptyView1.setVisibility(View.VISIBLE);
            // Slides in over 300 ms; the view turns visible at animation start so the slide is
            // seen.
            mPmView.animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mPmView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
        else {
            // 隐藏私聊界面
            KeyboardUtils2.hideKeyboard(ZGLUtils.getActivity(getContext()));

            // Hiding waits 200 ms after the keyboard is dismissed, then slides the view down by
            // its own height.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPmEmptyView1.setVisibility(View.GONE);
                    mPmView.animate().translationY(mPmView.getHeight()).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
            }, 200);
        }
        // 控制输入框显示隐藏
        mInputBar.setVisibility(flag ? View.GONE : View.VISIBLE);

        // 私信界面显示时隐藏商品界面，关闭后再恢复
        if (flag) {
            // INVISIBLE rather than GONE lets closing tell that this code hid the panel and
            // restore it. A panel already GONE stays GONE.
            if (mContainerSale.getVisibility() == View.VISIBLE) {
                mContainerSale.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mContainerSale.getVisibility() == View.INVISIBLE) {
                mContainerSale.setVisibility(View.VISIBLE);
            }
        }
    }


}
