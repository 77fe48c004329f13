package com.pelvavex.live.biz.live.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.google.gson.JsonObject;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttAnswerBean;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttHandsBean;
import com.pelvavex.live.bean.ZGLMqttOnlineNumBean;
import com.pelvavex.live.bean.ZGLMqttOperationBean;
import com.pelvavex.live.bean.ZGLMqttOutBean;
import com.pelvavex.live.bean.ZGLMqttPusher;
import com.pelvavex.live.bean.ZGLMqttQAddBean;
import com.pelvavex.live.bean.ZGLMqttQOverBean;
import com.pelvavex.live.bean.ZGLMqttSaleCartBean;
import com.pelvavex.live.bean.ZGLMqttSaleSortBean;
import com.pelvavex.live.bean.ZGLMqttSignStartBean;
import com.pelvavex.live.bean.ZGLMqttTransMainBean;
import com.pelvavex.live.bean.ZGLMqttTransSubBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLMqttSalePromotionParams;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryMqttIdBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryStartMqttBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLSignInUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLLotteryAnimationView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLPromoteView;
import com.pelvavex.live.view.ZGLQADialogView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLSignInDialogView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.HandlerUtils;
import unnamed.KeyboardUtils2;
import unnamed.PermissionManager2;
import unnamed.ProhibitionListener;
import unnamed.PermissionResultListener;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * 竖板直播间
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public WhiteBoardView mWbView;
    public ZGLWbTitleView mWbTitleRightView;
    public ZGLSaleAllView mSaleAllView;

    /**
     * 视频区域
     */
    public ZGLPlayerManager mZGLPlayerManager;
    public ZGLPlayerCoverView mCoverView;
    public ZGLFloatView mFloatView;
    public boolean mIsFloating;
    public ZGLPlayerCoverView mCallViewCover;
    public ZGLPlayerLandView mPlayerLandView;

    public boolean mHasMobilePrompted;
    public boolean mHasStream;
    public boolean mIsLiveOver;
    public boolean mIsPlayerPausedInvalid;

    public ZGLNoScrollViewPager mViewPager;

    public ZGLLiveChatFragment mLiveChatFragment;
    public ZGLAnnounceNewView mAnnounceNewView;
    public ZGLPromoteView mPromoteView;
    public ZGLLotteryAnimationView mLotteryAnimation;

    public ZGLLivePresenterImpl mLivePresenter;
    public ZGLAnswerPresenterImpl mAnswerPresenter;

    /**
     * 输入框发送区域
     */
    public ZGLBCInputBar mInputBar;

    /**
     * Sign dialog
     */
    public ZGLSignInDialogView mSignInDialog;
    public boolean mSignInNow = false;

    /**
     * 连麦 dialog
     */
    public Dialog mCallConfirmDialog;
    public boolean mCallStatusIsSelf;
    public boolean mCallStatusIsOn;
    public boolean mIsHandsUpEnabled;

    /**
     * 抢答 dialog
     */
    public ZGLQADialogView mQADialogView;

    public String mCurQNo;

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    public String mUrlCloud;
    /**
     * This is the start of the 5000 ms grace period used by network-change events.
     */
    public long mFirstInTime;
    public String mRoomStartTime;
    public String mRoomTitle;
    public boolean isShouldShow = true;
    public boolean isHasNewAnnounce;

    public ZGLEnumVideoType mLiveType;
    public boolean mIsFullScreen;//是否全屏状态
    public String mVideoUrl;
    public boolean mIsPlayBackLocal;
    public int mUrlIsException = 0;
    public boolean mOnErrorNoOpe;

    /**
     * This is the single dispatcher for bus events. It runs on the main thread, so views are
     * touched directly. Most payloads are JSON strings read via String.valueOf. Unknown codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        switch (event.getCode()) {
            case 12:
                //断网
                if (mIsPlayBackLocal) return;//播放本地视频, 直接 return
                // A live stream is stopped and its pull reported stopped. Playback types are only
                // paused, so they can resume later from the same player.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mZGLPlayerManager.onStop();
                    ZGLLogUtils.eas(TAG, "1135-mZGLPlayerManager.onStop();");
                    if (mLiveType == ZGLEnumVideoType.LIVE) postEventPullStop();
                } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mZGLPlayerManager.onPause();
                } else if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    mZGLPlayerManager.onPause();
                }
                // Covers are updated on the portrait view, the landscape view and, when it exists,
                // the float window. mFloatView can be null, so it is guarded every time.
                mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                //断网时, [结束连麦]
                if (mCallStatusIsOn) {
                    // A ZGLMqttCallInfoBean built with 0 is the shared hang-up path, also used for
                    // codes 57 and 61.
                    exeCallStatus(new ZGLMqttCallInfoBean(0));
                }
                break;
            case 13:
                if (mIsPlayBackLocal) break;
                // Network-change events that arrive within 5000 ms of mFirstInTime are dropped.
                // For example, an event 4 s after entry is ignored, while one 6 s after is
                // handled. This keeps the player from restarting while the room is still starting
                // up.
                if (System.currentTimeMillis() - mFirstInTime <= 5000) break;
                //!!! 自己在连麦中, 什么也不处理
                if (mCallStatusIsOn && mCallStatusIsSelf) break;
                //!!! 有流的情况下才处理
                if (mHasStream) {
                    wbCurDetail();
                    // Before resuming on this event, mHasMobilePrompted must be true. Otherwise
                    // the player is paused and the MOBILE error cover is shown on every surface.
                    if (mHasMobilePrompted) {
                        if (!AppUtils3.isNetLimited(getActivity())) {
                            // A live room asks the presenter for the stream URL again and posts a
                            // pull start. Playback types just resume the paused player.
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                                postEventPullStart();
                            } else mZGLPlayerManager.onResume();
                        }
                    } else {
                        mZGLPlayerManager.onPause();
                        ZGLLogUtils.eas(TAG, "1174-mZGLPlayerManager.onPause();");
                        if (mLiveType == ZGLEnumVideoType.LIVE) postEventPullStop();
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                        if (mFloatView != null)
                            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    }
                }
                break;
            case 14:
                if (mIsPlayBackLocal) break;
                if (System.currentTimeMillis() - mFirstInTime <= 5000) break;
                //!!! 自己在连麦中, 什么也不处理
                if (mCallStatusIsOn && mCallStatusIsSelf) break;
                // With a stream, all covers are cleared. Playback restarts only if mVideoUrl is
                // non-empty and the network is not limited. The break keeps this path out of the
                // no-stream handling below.
                if (mHasStream) {
                    wbCurDetail();
                    mCoverView.hideErrorCover();
                    mCoverView.hideStateCover();
                    mPlayerLandView.getCoverView().hideErrorCover();
                    mPlayerLandView.getCoverView().hideStateCover();
                    if (mFloatView != null) {
                        mFloatView.getCoverView().hideErrorCover();
                        mFloatView.getCoverView().hideStateCover();
                    }
                    if (!StringValidator.isEmpty((Object) mVideoUrl) && !AppUtils3.isNetLimited(getActivity())) {
                        if (mLiveType == ZGLEnumVideoType.LIVE) {
                            mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                            postEventPullStart();
                        } else mZGLPlayerManager.onResume();
                    }
                    break;
                }
                // Without a stream, only live rooms get the NOSTREAM cover. Playback types leave
                // their covers as they are.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    if (mIsLiveOver) {
                        mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        if (mFloatView != null)
                            mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        break;
                    }
                    mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    if (mFloatView != null)
                        mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                }
                break;
            case 21:
                //新公告
                if (isShouldShow) isHasNewAnnounce = true;
                mAnnounceNewView.setGone(false);
                ZGLMqttAnnounceBean bean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttAnnounceBean.class);
                if (bean != null) {
                    List<List<ZGLMqttContentDataBean>> lists = ZGLUtils.convertChatBean2MultiContentDataList(bean.content);
                    // An empty or failed conversion stops here and keeps the previous announce
                    // data.
                    if (lists == null || lists.size() == 0) break;
                    List<ZGLAnnounceBean> beanList = new ArrayList<>();
                    List<ZGLMqttContentDataBean> curList = new ArrayList<>();
                    // Each content line becomes its own ZGLAnnounceBean sharing id, time, uuid and
                    // nickname. curList joins all the lines for the landscape view. Example: lines
                    // of 2, 1 and 4 items give 3 beans and a curList of 7 items.
                    for (int i = 0; i < lists.size(); i++) {
                        ZGLAnnounceBean bean1 = new ZGLAnnounceBean(bean.id
                                , lists.get(i)
                                , bean.create_time
                                , bean.uuid
                                , bean.nickname);
                        curList.addAll(lists.get(i));
                        beanList.add(bean1);
                    }
                    mAnnounceNewView.setData(beanList);
                    mPlayerLandView.setAnnounceContent(curList);
                    showNewAnnounce();
                }
                break;
            case 23:
            case 25:
                // Only public files open the file tab.
                if (ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLLiveFileBean.class).isPublic()) {
                    showFileTab(null);
                }
                break;
            case 29:
                //房间信息
                ZGLRoomInfoBean roomInfoBean = (ZGLRoomInfoBean) event.getData();
                mCoverView.setStateBeforeTime(roomInfoBean.start_time, roomInfoBean.end_time);
                mPlayerLandView.getCoverView().setStateBeforeTime(roomInfoBean.start_time, roomInfoBean.end_time);
                mWbTitleRightView.setRoomName(roomInfoBean.room_name);
                mPlayerLandView.setRoomTitle(roomInfoBean.room_name);
                mPlayerLandView.setRoomWatchNum(roomInfoBean.online_num);
                mRoomTitle = roomInfoBean.room_name;
                mRoomStartTime = roomInfoBean.start_time;

                // The call manager takes the room number from ZGLConstants.sCurRoomNum, not from
                // this bean.
                ZGLCallManager.getInstance(getActivity()).setRoomNum(ZGLConstants.sCurRoomNum);

                mWbTitleRightView.getTvEvaluate().setLiveStartTime(mRoomStartTime);
                mPlayerLandView.getWbTitleRightView().getTvEvaluate().setLiveStartTime(mRoomStartTime);

                // Stream info is requested only for live rooms.
                if (mLiveType == ZGLEnumVideoType.LIVE) mLivePresenter.getRoomStream(roomInfoBean.room_num);
                //主讲转播
                if (roomInfoBean.isTransMain()) {
                    if (roomInfoBean.isTransGoing()) {
                        showPublicChat(true, roomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(roomInfoBean.turn.turn_push_data.room_numX);
                    }
                } else {
                    //辅讲转播
                    if (roomInfoBean.isTransGoing()) {
                        mCoverView.showTrans(true);
                        mPlayerLandView.getCoverView().showTrans(true);
                        showPublicChat(true, roomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(roomInfoBean.turn.turn_push_data.room_numX);
                    }
                }

                // These run after the room fields above are stored, because they depend on room
                // state.
                initSale();
                toggleRoomMode(roomInfoBean.teaching_model);
                wbInit();
                initLotteryData();
                break;
            case 31:
                ZGLOperationBean operationBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLOperationBean.class);
                break;
            case 33:
                //在线人数
                ZGLMqttOnlineNumBean onlineNumBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttOnlineNumBean.class);
                mPlayerLandView.setRoomWatchNum(onlineNumBean.online_num);
                break;
            case 130:
                wbCurDetail();
                break;
            case 129:
                String path = String.valueOf(event.getData());
                ZGLLogUtils.eas(TAG, "Event_Wb_Font_Path " + path);
                mWbView.setFont(path, "https://vod-live.fonts.example/base/fzltthjw.ttf");
                break;
            case 131:
                // The payload must be a Boolean; a null would throw when unboxed.
                mLiveChatFragment.setTeacherOnly((Boolean) event.getData());
                break;
            case 35:
                mCoverView.showStateCover(true, ZGLEnumCoverState.BEFORE);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                if (mFloatView != null)
                    mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                break;
            case 36:
                //直播结束
                mIsLiveOver = true;
                mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                if (mFloatView != null)
                    mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mZGLPlayerManager.onStop();
                postEventPullStop();
                break;
            case 40: {
                //推流者变化
                if (mLiveType != ZGLEnumVideoType.LIVE) break;
                //自己在连麦中, 不处理
                if (mCallStatusIsOn && mCallStatusIsSelf) break;
                ZGLMqttPusher pusher = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttPusher.class);
                if (pusher != null) {
                    // A new pusher clears every cover. If the network is not limited, the player
                    // is stopped and the stream URL is fetched again.
                    if (pusher.hasPusher()) {
                        mHasStream = true;
                        mCoverView.hideStateCover();
                        mCoverView.hideErrorCover();
                        mPlayerLandView.getCoverView().hideErrorCover();
                        mPlayerLandView.getCoverView().hideStateCover();
                        if (mFloatView != null) {
                            mFloatView.getCoverView().hideErrorCover();
                            mFloatView.getCoverView().hideStateCover();
                        }
                        if (!AppUtils3.isNetLimited(getActivity())) {
                            mZGLPlayerManager.onStop();
                            if (mLiveType == ZGLEnumVideoType.LIVE) mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                            else mZGLPlayerManager.onResume();
                        }
                        wbCurDetail();
                    } else {
                        mHasStream = false;
                        mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        if (mFloatView != null)
                            mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mZGLPlayerManager.onStop();
                        postEventPullStop();
                    }
                    // The teacher id follows the pusher whether or not a pusher is present.
                    ZGLMqttManager.getInstance(getActivity()).setTeacherId(pusher.pusher);
                }
                break;
            }
            case 113:
                onFullImpl();
                break;
            case 45:
                // Scrolling is enabled when the payload is true, since setNoScroll gets the
                // negation.
                boolean isLock = (boolean) event.getData();
                mViewPager.setNoScroll(!isLock);
                break;
            case 43:
                // Full screen is left first, and the feedback page opens 500 ms later.
                toggleFullScreen(false, 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFeedbackFragment();
                    }
                }, 500);
                break;
            case 44:
                mOnErrorNoOpe = true;
                break;
            case 41:
            case 108:
                hidePanelAndKeyboard();
                break;
            case 42:
                processExpand(false);
                break;
            case 46:
                //开始抢答
                ZGLMqttQAddBean qAddBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttQAddBean.class);
                if (qAddBean != null) {
                    // The topic id is kept in mCurQNo so the end event can query its answer. The
                    // dialog opens only for a non-empty id, but the action type is reset either
                    // way.
                    mCurQNo = qAddBean.topic.topic_id;
                    if (!TextUtils.isEmpty(mCurQNo)) showQADialog(true);
                    mQADialogView.setActionType(0);
                }
                break;
            case 47:
                //抢答结束
                ZGLMqttQOverBean qOverBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttQOverBean.class);
                //有迷你答题在显示, 收缩
                if (mInputBar.mItemQ.getVisibility() == View.VISIBLE || mPlayerLandView.isMiniQVisible()) {
                    showMiniQ(false);
                    break;
                }
                // A parsed end event asks for the answer to mCurQNo. A payload that fails to parse
                // just closes the dialog.
                if (qOverBean != null) {
                    mAnswerPresenter.getAnswerYesOrNo(mCurQNo, 2);
                    mQADialogView.setActionType(1);
                } else {
                    dismissQADialog(false);
                }
                break;
            case 48:
                ZGLMqttAnswerBean answerBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttAnswerBean.class);
                //针对自己的结果, 更新状态
                if (answerBean != null && !TextUtils.isEmpty(answerBean.token) && answerBean.token.equals(ZGLUserInfoHelper.getInstance().getToken()))
                    mQADialogView.setActionType(1);
                break;
            case 49:
                //开始签到
                mSignInNow = true;
                ZGLMqttSignStartBean signBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttSignStartBean.class);
                if (signBean != null) {
                    // For round one the dialog is shown directly. Later rounds first ask whether
                    // the user has already signed in, and show the dialog only if not.
                    if (signBean.isRoundOne()) {
                        showSignDialog();
                    } else {
                        ZGLSignInUtils.signedIn(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                            @Override
                            public void onResponse(boolean code) {
                                if (code) {
                                    if (!mIsFloating) AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_already));
                                } else {
                                    showSignDialog();
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                    }
                }
                break;
            case 50:
                //签到结束
                mSignInNow = false;
                // The dialog is dismissed only while it is showing and the activity is alive, so
                // no window is touched after the activity finishes.
                if (mSignInDialog != null && mSignInDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    if (!mIsFloating) AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_over));
                    mSignInDialog.dismiss();
                }
                break;
            case 122:
                ZGLLikeBean likeBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLLikeBean.class);
                if (likeBean != null) {
                    // The like count only ever grows. Only the difference is animated, then the
                    // global count is stored. Example: a stored count of 120 and praised 125 shows
                    // +5 and stores 125. A lower or equal value animates nothing, but both bars
                    // still refresh their counts.
                    if (likeBean.getPraised() > ZGLConstants.sCurLikeCount) {
                        int tmpNum = likeBean.getPraised() - ZGLConstants.sCurLikeCount;
                        if (mIsFullScreen) mPlayerLandView.mInputBar.showLike(false, 0, tmpNum);
                        else mInputBar.showLike(false, 0, tmpNum);
                        ZGLConstants.sCurLikeCount = likeBean.getPraised();
                    }
                    mInputBar.mLikeActionView.refreshCount();
                    mPlayerLandView.mInputBar.mLikeActionView.refreshCount();
                }
                break;
            case 62:
                mInputBar.mHandsActionView.startCountDown();
                break;
            case 63:
                mIsPlayerPausedInvalid = true;
                break;
            case 64:
                dismissNewAnnounce(true);
                break;
            case 55:
                // Hands-up is enabled only when handsup_status equals 1; any other value disables
                // it. If the key is missing, get() returns null and getAsInt throws, so the
                // handler stops here.
                mIsHandsUpEnabled = 1 == ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), JsonObject.class).get("handsup_status").getAsInt();
                showMiniHands(mIsHandsUpEnabled);
                break;
            //收到老师连麦申请
            case 56:
                ZGLMqttHandsBean mqttHandsBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttHandsBean.class);
                if (mqttHandsBean != null && mqttHandsBean.isSelf(getActivity())) {
                    // The confirm dialog is built once and reused, so later invitations just show
                    // it again with the same listeners.
                    if (mCallConfirmDialog == null) {
                        mCallConfirmDialog = DialogUtils.showConfirmDialog(getActivity(),
                                "是否接受老师的连麦申请？"
                                , "接受后，可以和老师交流发表自己意见"
                                , "接受"
                                , "拒绝"
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // In full screen, immersive mode is restored after any
                                        // dialog button is pressed.
                                        if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                        // The network is checked on the click and again after
                                        // permission is granted, because the permission request
                                        // can wait on the user for an unknown time.
                                        if (!AppUtils3.isNetConnected(getActivity())) {
                                            AppUtils3.showToastRes(getActivity(), R.string.net_off);
                                            return;
                                        }
                                        // Both RECORD_AUDIO and CAMERA are required. A prohibited
                                        // permission refuses the call and shows the denied dialog.
                                        // A plain denial only refuses the call.
                                        PermissionManager2.newRequest("android.permission.RECORD_AUDIO"
                                                , "android.permission.CAMERA")
                                                .setProhibitedCallback(new ProhibitionListener() {
                                                    @Override
                                                    public void onProhibited(String permission) {
                                                        ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                        showPermissionDeniedDialog();
                                                    }
                                                })
                                                .request(getActivity(), new PermissionResultListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        if (!AppUtils3.isNetConnected(getActivity())) {
                                                            AppUtils3.showToastRes(getActivity(), R.string.net_off);
                                                            return;
                                                        }
                                                        initCall();
                                                        //在对话框回调中, dialog 消失之后再处理
                                                        mHandler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // A 2001 message is queued on mHandler 30000 ms
                                                                // after the call is accepted;
                                                                // mOnReceiveMessageListener handles it. The outer
                                                                // 500 ms delay lets the confirm dialog finish
                                                                // closing first.
                                                                Message message = Message.obtain();
                                                                message.what = 2001;
                                                                mHandler.sendMessageDelayed(message, 30000);
                                                                ZGLCallManager.getInstance(getActivity()).callAccept();
                                                                showMiniHands(false);
                                                                // Joining the call stops the player. The call covers
                                                                // then show loading, and the main covers' loading is
                                                                // hidden.
                                                                mZGLPlayerManager.onStop();//连麦, stop.
                                                                mCallViewCover.showLoading(getString(R.string.zgl_player_cover_call));
                                                                mPlayerLandView.getCallViewCover().showLoading(getString(R.string.zgl_player_cover_call));
                                                                mCallViewCover.setVisibility(View.VISIBLE);
                                                                mPlayerLandView.getCallViewCover().setVisibility(View.VISIBLE);
                                                                mCoverView.showLoading(false);
                                                                mPlayerLandView.getCoverView().showLoading(false);
                                                            }
                                                        }, 500);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                    }
                                                });
                                    }
                                }
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZGLCallManager.getInstance(getActivity()).callRefuse();
                                        if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                    }
                                }
                                , true);
                    } else {
                        mCallConfirmDialog.show();
                    }
                    // While floating, the float window shows a call tip, since the dialog is not
                    // in view.
                    if (mIsFloating && mFloatView != null) mFloatView.getCoverView().showCallTip(true);
                }
                break;
            //老师下麦
            case 57:
                ZGLMqttHandsBean receiveDataToCancel = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttHandsBean.class);
                if (receiveDataToCancel != null && receiveDataToCancel.isSelf(getActivity())) {
                    // Leaving the call closes any pending invite, hangs up, shows a toast and
                    // clears the float window's call tip.
                    if (mCallConfirmDialog != null && mCallConfirmDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
                        mCallConfirmDialog.dismiss();
                    exeCallStatus(new ZGLMqttCallInfoBean(0));//挂断
                    AppUtils3.showToast(getActivity(), "老师已下麦");
                    if (mIsFloating && mFloatView != null)
                        mFloatView.getCoverView().showCallTip(false);
                }
                break;

            case 58:
                ZGLMqttCallInfoBean mqttCallBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttCallInfoBean.class);
                if (mqttCallBean != null) {
                    // A call-on event that includes this user is ignored, because accepting
                    // already set up the local side. All other call events, including call-off, go
                    // to exeCallStatus.
                    if (mqttCallBean.isStatusOn() && mqttCallBean.containsMe(getActivity())) {
                        //自己参与的连麦开启, 不处理
                    } else {
                        exeCallStatus(mqttCallBean);
                    }
                }
                break;
            case 61:
                //连接中断, 结束连麦
                AppUtils3.showToast(getActivity(), "连接中断");
                exeCallStatus(new ZGLMqttCallInfoBean(0));
                break;
            case 96:
                //主讲转播
                if (getActivity() == null || getActivity().isFinishing()) break;
                ZGLMqttTransMainBean transMainBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttTransMainBean.class);
                // When the push stops, public chat and the relay overlay are hidden and the pull
                // is retried. Otherwise only the public chat subscription follows isPush, and the
                // covers are left alone.
                if (transMainBean.isPushStopped()) {
                    showPublicChat(false, null);
                    mCoverView.showTrans(false);
                    mPlayerLandView.getCoverView().showTrans(false);
                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                } else {
                    boolean isPush = transMainBean.isPush();
                    showPublicChat(isPush, null);
                    if (isPush) ZGLMqttManager.getInstance(getActivity()).subPublicChat(transMainBean.main_room_num);
                    else ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                }
                break;
            case 97:
                //辅讲转播
                if (getActivity() == null || getActivity().isFinishing()) break;
                ZGLMqttTransSubBean transSubBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttTransSubBean.class);
                boolean isPush = transSubBean.isPush();
                showPublicChat(isPush, null);
                mCoverView.showTrans(isPush);
                mPlayerLandView.getCoverView().showTrans(isPush);
                // For a relay from another presenter, the pull is retried both when it starts and
                // when it stops.
                if (isPush) {
                    ZGLMqttManager.getInstance(getActivity()).subPublicChat(transSubBean.main_room_num);
                    //直播转播重新拉流
                    retryPull();
                } else {
                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                }
                break;
            case 28:
                //被踢出
                ZGLMqttOutBean outBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttOutBean.class);
                // Only a kick aimed at this user hands off to the activity, tears the fragment
                // down and hides the keyboard.
                if (outBean != null && outBean.isSelf(getActivity()) && getActivity() != null) {
                    ((ZGLLiveActivity) getActivity()).processStateOut();
                    onDestroyed();
                    KeyboardUtils2.hideKeyboard(getActivity());
                }
                if (mIsFloating && mFloatView != null)
                    mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.KICKED);
                break;
            case 51:
                //抽奖开始
                ZGLLotteryStartMqttBean startMqttBean = ZGLParseUtils.parseObjectByGsonName("dataInfo", String.valueOf(event.getData()), ZGLLotteryStartMqttBean.class);
                if (startMqttBean != null) {
                    try {
                        startLotteryAnimation(startMqttBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 52:
                ZGLLotteryMqttIdBean animEndMqttIdBean = ZGLParseUtils.parseObjectByGsonName("dataInfo", String.valueOf(event.getData()), ZGLLotteryMqttIdBean.class);
                // A missing bean or id ends handling. This case shows the dialog before cancelling
                // the animation; cancellation (53) does the reverse.
                if (animEndMqttIdBean == null) break;
                if (animEndMqttIdBean.id == null) break;
                //弹出confirm
                showLotteryDialog(animEndMqttIdBean.id, false);
                mLotteryAnimation.cancelLottery(animEndMqttIdBean.id);
                break;
            case 53:
                ZGLLotteryMqttIdBean cancelMqttIdBean = ZGLParseUtils.parseObjectByGsonName("dataInfo", String.valueOf(event.getData()), ZGLLotteryMqttIdBean.class);
                if (cancelMqttIdBean == null) break;
                if (cancelMqttIdBean.id == null) break;
                //取消
                mLotteryAnimation.cancelLottery(cancelMqttIdBean.id);
                showLotteryDialog(cancelMqttIdBean.id, false);
                break;
            case 120:
                // The tip is shown only when the pager is not on item 1.
                if (mViewPager.getCurrentItem() != 1) showTipViewChatPm();
                break;
            case 104:
                hideTipViewChat();
                mViewPager.setCurrentItem(0);
                break;
            case 54:
                //评价
                if (ZGLConstants.sEvaluatedDone) {
                    Toast.makeText(getActivity(), "已评价", Toast.LENGTH_SHORT).show();
                    setEvaluateState(false, "已评价");
                } else {
                    ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLEvaluateOrNot>(getActivity()) {

                        @Override
                        public void onResponse(ZGLEvaluateOrNot responseBean) {
                            if (responseBean == null) return;
                            ZGLConstants.sEvaluatedDone = responseBean.isDone();
                            ZGLConstants.sEvaluatedPop = responseBean.isPop();
                            if (responseBean.isDone()) {
                                if (!mIsFloating) AppUtils3.showToast(getActivity(), "已评价");
                                setEvaluateState(false, "已评价");
                            } else showEvaluateDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }
                    });
                }
                break;
            case 132:
                mPromoteView.addData(ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttOperationBean.class));
                break;
            case 134:
                mPromoteView.updateData(ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttOperationBean.class));
                break;
            case 133:
                mPromoteView.deleteData(ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttOperationBean.class));
                break;
            case 110:
                showSaleCart();
                // The cart opens at once and sale data reloads 200 ms later.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);

                break;
            case 111:
                initSale();
                showSaleInfo();
                break;
            case 112:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);
                break;
            case 114:
                ZGLTeacherListBean teacherListBean = (ZGLTeacherListBean) event.getData();
                if (teacherListBean != null) showPmView(true, teacherListBean);
                break;

            //售卖商品列表排序
            case 127:
                ZGLMqttSaleSortBean saleSortBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttSaleSortBean.class);
                if (saleSortBean != null && saleSortBean.dataInfo != null && saleSortBean.dataInfo.size() > 0) {
                    // The payload only triggers the sort when non-empty. The order comes from
                    // ZGLLiveGoodsList's own natural ordering, applied in place to
                    // mSaleGoodsAllList.
                    Collections.sort(mSaleGoodsAllList);
                    mSaleAllView.notifyDataSetChanged();
                }
                break;

            case 139:
                //连麦人数超限
                try {
                    JsonObject jsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), JsonObject.class);
                    // The limit comes from the count field. Any parse failure falls back to a
                    // generic message, and the finally block resets the hands button in both bars
                    // either way.
                    int max = jsonObject.get("count").getAsInt();
                    Toast.makeText(getActivity(), String.format("连麦人数不得超过%d个，请稍后重试", max), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "连麦人数已超过最大限制，请稍后重试", Toast.LENGTH_SHORT).show();
                } finally {
                    mInputBar.mHandsActionView.reset();
                    mPlayerLandView.mInputBar.mHandsActionView.reset();
                }
                break;
            case 123:
                getSaleData();
                // The sign-in state is taken from the server's answer.
                ZGLSignInUtils.signInNow(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                    @Override
                    public void onResponse(boolean code) {
                        mSignInNow = code;
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
                break;
            case 125:
                initSale();
                break;
            case 126:
                getSaleCouponRecvList();
                break;
            case 136:
            case 137:
                ZGLMqttSaleCartBean saleCartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttSaleCartBean.class);
                if (saleCartBean == null) break;
                // Cart events for a different room than ZGLConstants.sCurRoomNum are ignored.
                if (!saleCartBean.getRoomId().equals(ZGLConstants.sCurRoomNum)) break;
                if (saleCartBean.getDataInfo() == null) break;
                mSaleAllView.listCloseEnable(saleCartBean.getDataInfo());
                break;
            case 138:
                ZGLMqttSalePromotionParams promotionParams = ZGLParseUtils.parseObjectByGson(String.valueOf(event.getData()), ZGLMqttSalePromotionParams.class);
                if (promotionParams == null) break;
                // Promotion params are stored globally for other sale views.
                ZGLConstants.sPromotionParams = promotionParams.getDataInfo();
                break;
            default:
                break;
        }
    }

    /**
     * This list is sorted in place by the sort event before the sale view is refreshed.
     */
    public List<ZGLLiveGoodsList> mSaleGoodsAllList = new ArrayList<>();

}
