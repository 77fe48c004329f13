package com.pelvavex.live.biz.smallclass.ui;
import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLAllowMicBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLMqttPicLiveBean;
import com.pelvavex.live.bean.ZGLMqttSCSetEquipBean;
import com.pelvavex.live.bean.ZGLMqttSCStageOnBean;
import com.pelvavex.live.bean.ZGLMqttSignStartBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLSignInUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import com.pelvavex.live.view.ZGLSecondConfirmDialog;
import com.pelvavex.live.view.ZGLSignInDialogView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.PermissionManager;
import unnamed.PermissionResultListener;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * 小班课直播页
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG;
    public ZGLSmallClassChatFragment mChatFragment;
    public ZGLSmallClassChatPmFragment mChatFragment2;
    public ZGLSCFullCoverView mCoverView;
    public Dialog mForceLogoutDialog;
    public ZGLInputView mInputView;
    /**
     * Set only by code 63 in this handler.
     */
    public boolean mIsPlayerPausedInvalid;
    /**
     * Set by code 82 when the student has to leave one window for another. Code 61 reads it once
     * the stop for the student's own mapped window arrives, clears it and then calls
     * actionStageOn(). Nothing else resets it.
     */
    public boolean mIsToStageOn;
    public SurfaceViewRenderer mLocalView;
    public ZGLSmallClassMemberLeadFragment mMemberLeadFragment;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public ZGLScModeNormalView mModeNormalView;
    public ZGLSmallClassPmFragment mPmFragment;
    public String mRoomNum;
    public ZGLSecondConfirmDialog mSecondConfirmDialog;
    public ZGLSignInDialogView mSignInDialog;
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();
    /**
     * Maps a member fid to the window index its stream occupies. Code 79 keeps at most one fid per
     * window by dropping the earlier occupant before putting the new one. Code 61 removes a fid's
     * entry whether or not its window matched, and code 78 clears the whole map. A member who
     * leaves through code 65 stays mapped until code 61 arrives for it.
     */
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();
    public ZGLEnumScStuState mCurState = ZGLEnumScStuState.Listening;
    /**
     * True between sign-in start (code 49) and end (code 50); code 123 overwrites it with the
     * server's answer.
     */
    public boolean mSignInNow = false;
    /**
     * Delayed UI steps in this handler run through this handler; stage resets remove its message
     * 2.
     */
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    /**
     * Entries are removed by code 61 and cleared by code 78.
     */
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();

    /**
     * Single dispatcher keyed by the Result2 code. It runs on the main thread because every branch
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // String.valueOf turns a null payload into the text "null". JSONObject parsing of that
        // text throws and ends in the catch blocks below.
        String data = String.valueOf(result.getData());
        int code = result.getCode();
        switch (code) {
            case 49: {
                //签到开始
                mSignInNow = true;
                // mSignInNow is already true even when this payload fails to parse.
                ZGLMqttSignStartBean signStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLMqttSignStartBean.class);
                if (signStartBean != null) {
                    // In the first round the dialog opens directly. In later rounds it opens only
                    // when the server reports the student as not yet signed; an error shows
                    // nothing.
                    if (signStartBean.isRoundOne()) {
                        showSignDialog();
                    } else {
                        ZGLSignInUtils.signedIn(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                            @Override
                            public void onResponse(boolean isSigned) {
                                if (isSigned) {
                                    AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_already));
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
            }
            break;
            case 50: {
                //签到结束
                mSignInNow = false;
                // The toast and the dismissal happen only while the dialog is on screen and the
                // activity is alive. mSignInNow is cleared in every case.
                if (mSignInDialog != null && mSignInDialog.isShowing() && getActivity() != null
                        && !getActivity().isFinishing()) {
                    AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_over));
                    mSignInDialog.dismiss();
                }
            }
            break;
            case 89: {
                if (mCurMode == ZGLEnumScMode.LEAD && mCurState == ZGLEnumScStuState.Waiting) {
                    if (mModeLeadView != null) {
                        mModeLeadView.setSelfOnline(false);
                    }
                }
            }
            break;
            case 90: {
                ZGLAllowMicBean allowMicBean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLAllowMicBean.class);
                if (allowMicBean != null) {
                    // The NORMAL view always follows the permission. The LEAD view is skipped
                    // while the student is Waiting.
                    mModeNormalView.mActionView.setAllowMic(allowMicBean.isAllowMic());
                    if (mCurState != ZGLEnumScStuState.Waiting) {
                        mModeLeadView.mActionView.setAllowMic(allowMicBean.isAllowMic());
                    }
                }
            }
            break;
            case 92: {
                AppUtils3.showToast(getActivity(), "无法获取身份信息，请重新进入房间");
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.mActionView.setStageState(2);
                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    mModeLeadView.mActionView.setStageState(2);
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    mModeLeadlessView.mActionView.setStageState(2);
                }
            }
            break;
            case 93:
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    // The picture-live switch is honoured only in NORMAL mode.
                    ZGLMqttPicLiveBean disCallBean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLMqttPicLiveBean.class);
                    if (disCallBean != null) {
                        enablePicLive(disCallBean.isEnablePicLive());
                    }
                }
                break;
            case 123:
                ZGLSignInUtils.signInNow(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                    @Override
                    public void onResponse(boolean isSignIne) {
                        // The server's answer overwrites mSignInNow; an error leaves it unchanged.
                        mSignInNow = isSignIne;
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
                break;
            case 124: {
                mInputView.hidePanelAndKeyboard();
                if (mChatFragment != null && mChatFragment.isVisible()) {
                    mChatFragment.onInvisible();
                }
                if (mChatFragment2 != null && mChatFragment2.isVisible()) {
                    mChatFragment2.onInvisible();
                }
                // Immersive mode is reapplied 200 ms later through the weak handler, after the
                // input panel and chat views were told to hide.
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZGLUtils.immerse(getActivity());
                    }
                }, 200);
            }
            break;
            case 12:
                //网络断开
                mCoverView.setVisibility(View.VISIBLE);
                mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                showRightCover(false);
                break;
            case 13:
                //切换到移动网络
                EventBus2.post(new Result2(123));
                if(!ZGLSmallClassCallManager.getInstance(getActivity()).isHasMobilePrompted()){
                    mCoverView.setVisibility(View.VISIBLE);
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    showRightCover(false);
                    ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                }
                break;
            case 14:
                //连接正常
                mCoverView.setVisibility(View.GONE);
                // Sign-in state is refreshed again, and immersive mode is reapplied after 1000 ms
                // through the weak handler.
                EventBus2.post(new Result2(123));
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZGLUtils.immerse(getActivity());
                    }
                }, 1000);
                break;
            case 25: {
                ZGLLiveFileBean liveFileBean = ZGLParseUtils.parseObjectByGson(data, ZGLLiveFileBean.class);
                if (liveFileBean != null) {
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        // Worked example: the same id still open does nothing. A different file
                        // that is currently open calls setPPTState(true). A title book that is now
                        // closed calls setPPTState(false, null).
                        if (!liveFileBean.id.equals(mModeLeadView.getPPTId()) || !liveFileBean.isCurOpenTitleBook()) {
                            if (liveFileBean.isCurOpenTitleBook()) {
                                mModeLeadView.setPPTState(true, liveFileBean);
                            }
                            if (liveFileBean.isTitleBook()) {
                                if (!liveFileBean.isCurOpen()) {
                                    mModeLeadView.setPPTState(false, null);
                                }
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        if (!liveFileBean.id.equals(mModeLeadlessView.getPPTId()) || !liveFileBean.isCurOpenTitleBook()) {
                            if (liveFileBean.isCurOpenTitleBook()) {
                                mModeLeadlessView.setPPTState(true, liveFileBean);
                            }
                            if (liveFileBean.isTitleBook()) {
                                if (!liveFileBean.isCurOpen()) {
                                    mModeLeadlessView.setPPTState(false, null);
                                }
                            }
                        }
                    }
                }
            }
            break;
            case 29: {
                //房间信息
                ZGLRoomInfoBean roomInfoBean = (ZGLRoomInfoBean) result.getData();
                mRoomNum = roomInfoBean.room_num;
                setRoomName(roomInfoBean.room_name);
                initEvaluate(roomInfoBean.start_time);
                ZGLSmallClassCallManager.getInstance(getActivity()).setRoomNum(mRoomNum);
            }
            break;
            case 54: {
                //评价
                if (mCoverView.isFullErrorNow()) {
                    return;
                }
                // If the evaluation is already done, only a toast is shown. Otherwise the server
                // decides: both flags are stored, then the entry is disabled if done or the dialog
                // opens if not. Errors are swallowed.
                if (ZGLConstants.sEvaluatedDone) {
                    Toast.makeText(getActivity(), "已评价", Toast.LENGTH_SHORT).show();
                    break;
                }
                ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ZGLProgressSubscriber<ZGLEvaluateOrNot>(getActivity()) {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public void onResponse(ZGLEvaluateOrNot evaluateOrNot) {
                                if (evaluateOrNot == null) {
                                    return;
                                }
                                ZGLConstants.sEvaluatedDone = evaluateOrNot.isDone();
                                ZGLConstants.sEvaluatedPop = evaluateOrNot.isPop();
                                if (evaluateOrNot.isDone()) {
                                    ZGLSmallClassFragment.this.setEvaluateEnabled(false);
                                } else {
                                    ZGLSmallClassFragment.this.showEvaluateDialogImpl();
                                }
                            }

                            @Override
                            public boolean onError(int code, String msg) {
                                return true;
                            }
                        });
            }
            break;
            case 61:
                //流断开
                JSONObject jsonObject7 = null;
                // The payload must carry fid, wndindex and streamid. A missing key or non-JSON
                // data throws, and the catch skips everything below, including the map cleanup.
                try {
                    jsonObject7 = new JSONObject(data);
                    String fid = jsonObject7.getString("fid");
                    int wndIndex = jsonObject7.getInt("wndindex");
                    String streamId = jsonObject7.getString("streamid");
                    // Pulling is stopped only while the fragment is attached; getActivity() is
                    // null after detach.
                    if (getActivity() != null) {
                        ZGLSmallClassCallManager.getInstance(getActivity()).stopPull(fid, streamId);
                    }
                    // The same bean is posted as code 67 first. Whether remove() finds an entry
                    // depends on ZGLScLeadlessStageInfoBean.equals matching one built from fid and
                    // -1.
                    ZGLScLeadlessStageInfoBean removeXueshengBean = new ZGLScLeadlessStageInfoBean(fid, -1);
                    EventBus2.post(new Result2(67, ZGLParseUtils.parseToJson(removeXueshengBean)));
                    mOnStageList.remove(removeXueshengBean);
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        // In NORMAL mode window 0 carries the PPT and teacher streams, and any
                        // other index is a student item. On window 0, streamid "window" resets the
                        // PPT view and "camera" resets the teacher view. Any other streamid only
                        // runs toSmall().
                        if (wndIndex == 0) {
                            if (!StringValidator.isEmpty((Object) streamId)) {
                                if (streamId.equalsIgnoreCase("window")) {
                                    mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
                                    mModeNormalView.mPptView.getCallView().setSurfaceViewNull();
                                    mModeNormalView.mPptView.showBottomInfo(false);
                                    mModeNormalView.mPptView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    mModeNormalView.mPptView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 2);
                                } else if (streamId.equalsIgnoreCase("camera")) {
                                    mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
                                    mModeNormalView.mTeacherView.getCallView().setSurfaceViewNull();
                                    mModeNormalView.mTeacherView.showBottomInfo(false);
                                    mModeNormalView.mTeacherView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    mModeNormalView.mTeacherView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
                                }
                            }
                            toSmall();
                        } else {
                            // Removing the student's own item also resets its stage state and
                            // drops pending message 2 on the handler. The student strip hides once
                            // it is empty.
                            mModeNormalView.mStuView.removeItem(new ZGLSCCallBean(fid));
                            if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                                mModeNormalView.mActionView.setStageState(2);
                                if (mWeakHandler != null) {
                                    mWeakHandler.removeMessages(2);
                                }
                            }
                            if (mModeNormalView.mStuView.getCount() <= 0) {
                                showStuView(false);
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        // Acts only when the stopped stream is still the one mapped to this
                        // window. If code 79 has already given the window to another fid, a late
                        // stop leaves that window's view alone. The entry is removed afterwards in
                        // either case.
                        if (mScCallViewMap.containsKey(fid) && wndIndex == mScCallViewMap.get(fid)) {
                            ZGLScModeLeadCallView modeLeadCallView = getLeadCallViewByPosition(wndIndex);
                            if (modeLeadCallView != null) {
                                modeLeadCallView.getCallView().removeSurfaceViewRender();
                                modeLeadCallView.getCallView().setSurfaceViewNull();
                                modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                modeLeadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);
                                // On window 5 the name bar stays visible only when the name
                                // already contains "(离线)". Every other window hides it.
                                if (wndIndex == 5) {
                                    String name = modeLeadCallView.mTvName.getText().toString().trim();
                                    if (!StringValidator.isEmpty((Object) name) && name.contains("(离线)")) {
                                        modeLeadCallView.showBottomInfo(true);
                                    } else {
                                        modeLeadCallView.showBottomInfo(false);
                                    }
                                } else {
                                    modeLeadCallView.showBottomInfo(false);
                                }
                                if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                                    if (mCurMode == ZGLEnumScMode.LEAD) {
                                        mModeLeadView.mActionView.setStageState(2);
                                        if (mCurState != ZGLEnumScStuState.Waiting) {
                                            mModeLeadView.mActionView.setActionStageEnabled(true);
                                        }
                                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                        mModeLeadlessView.mActionView.setStageState(2);
                                    }
                                    if (mWeakHandler != null) {
                                        mWeakHandler.removeMessages(2);
                                    }
                                    // Completes a stage move started by code 82: the old window is
                                    // gone, so the student now stages on again.
                                    if (mIsToStageOn) {
                                        mIsToStageOn = false;
                                        actionStageOn();
                                    }
                                }
                            }
                        }
                        mScCallViewMap.remove(fid);
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        if (mScCallViewMap.containsKey(fid) && wndIndex == mScCallViewMap.get(fid)) {
                            ZGLScModeLeadlessCallView modeLeadCallView = getLeadlessCallViewByPosition(wndIndex);
                            if (modeLeadCallView != null) {
                                if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                                    mMemberLeadFragment.doRefresh();
                                }
                                // A window already showing the OFFLINE cover keeps it. Only a live
                                // window is reset to the empty numbered cover.
                                if (modeLeadCallView.getCallView().getCoverView().mEnumCoverState != ZGLEnumCoverState.OFFLINE) {
                                    modeLeadCallView.getCallView().removeSurfaceViewRender();
                                    modeLeadCallView.getCallView().setSurfaceViewNull();
                                    modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    modeLeadCallView.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.NOSTREAM, String.valueOf(wndIndex), 6);
                                    modeLeadCallView.hideNum();
                                    modeLeadCallView.showBottomInfo(false);
                                }
                                if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                                    mModeLeadlessView.mActionView.setStageState(2);
                                    if (mWeakHandler != null) {
                                        mWeakHandler.removeMessages(2);
                                    }
                                    if (mIsToStageOn) {
                                        mIsToStageOn = false;
                                        actionStageOn();
                                    }
                                }
                            }
                        }
                        mScCallViewMap.remove(fid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 74:
                actionInput(1, 1);
                break;
            case 75:
                actionInput(2, 1);
                break;
            case 76: {
                //设备状态
                ZGLSCEquipGetBean equipGetBeen = ZGLParseUtils.parseObjectByGson(data, ZGLSCEquipGetBean.class);
                if (equipGetBeen != null) {
                    try {
                        ZGLSmallClassEquipPostBean postBean = equipGetBeen.equipment;
                        // The student's own device state is mirrored to all three mode views and
                        // to the confirm dialog, not only to the current mode.
                        if (ZGLUtils.isSelfWrapper(getActivity(), postBean.getClientid())) {
                            if (mModeNormalView.mActionView != null) {
                                mModeNormalView.mActionView.setAudioStateResAndState(postBean.isMicrophoneEnabled());
                                mModeNormalView.mActionView.setCameraStateResAndState(postBean.isCameraEnabled());
                            }
                            if (mModeLeadView.mActionView != null) {
                                mModeLeadView.mActionView.setAudioStateResAndState(postBean.isMicrophoneEnabled());
                                mModeLeadView.mActionView.setCameraStateResAndState(postBean.isCameraEnabled());
                            }
                            if (mModeLeadlessView.mActionView != null) {
                                mModeLeadlessView.mActionView.setAudioStateResAndState(postBean.isMicrophoneEnabled());
                                mModeLeadlessView.mActionView.setCameraStateResAndState(postBean.isCameraEnabled());
                            }
                            if (mSecondConfirmDialog != null) {
                                mSecondConfirmDialog.setAudioVideoEnabled(postBean.isMicrophoneEnabled(), postBean.isCameraEnabled());
                            }
                        }
                        // With no member list yet, members are fetched first; the list is replaced
                        // and exeEquipState runs later in the callback. Otherwise it runs at once.
                        // A null equipment field throws inside the try, and nothing is applied.
                        if (StringValidator.isEmpty(mMemberList)) {
                            ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {
                                @Override
                                public void onSuc(List<ZGLSmallClassMemberBean> memberBeanList) {
                                    mMemberList = memberBeanList;
                                    exeEquipState(postBean);
                                }

                                @Override
                                public boolean onError() {
                                    return true;
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        } else {
                            exeEquipState(postBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 77:
                //账号在别处登录
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The dialog is created once and shown again on later events.
                if (mForceLogoutDialog == null) {
                    mForceLogoutDialog = DialogUtils.showTipDialog(getActivity(), "提示", "账号已在别处登录，请退出重新操作", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                ((ZGLLiveActivity) getActivity()).onBackAction();
                            }
                        }
                    });
                } else {
                    mForceLogoutDialog.show();
                }
                break;
            case 78:
                if (mModeNormalView.mStuView != null) {
                    mModeNormalView.mStuView.clear();
                }
                if (mModeNormalView.mActionView != null) {
                    mModeNormalView.mActionView.setStageState(2);
                }
                if (mWeakHandler != null) {
                    mWeakHandler.removeMessages(2);
                }
                mScCallViewMap.clear();
                mOnStageList.clear();
                // State is cleared before getScModeAndThen, so the mode is rebuilt without old
                // window mappings or on-stage entries.
                getScModeAndThen();
                break;
            case 79: {
                //收到推流
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String fid = jsonObject.getString("fid");
                    int wndIndex = jsonObject.getInt("wndindex");
                    jsonObject.getString("streamid");
                    ZGLLogUtils.eas(TAG, "接收到pub: " + fid + ", " + wndIndex);
                    if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                        showSecondConfirmDialog();
                    }
                    // The confirm dialog above opens for the student's own push in every mode. The
                    // rest applies only to LEAD and LEADLESS, and this break leaves the switch.
                    if (mCurMode != ZGLEnumScMode.LEAD && mCurMode != ZGLEnumScMode.LEADLESS) {
                        break;
                    }
                    mCoverView.showLoading(false);
                    mCoverView.setVisibility(View.GONE);
                    try {
                        // 该窗口位置之前的占用者解除映射
                        if (!StringValidator.isEmpty(mScCallViewMap)) {
                            Iterator<Map.Entry<String, Integer>> iterator = mScCallViewMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getValue() == wndIndex) {
                                    iterator.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        ZGLLogUtils.eas(TAG, "ValidateUtils.isEmpty(mScCallViewMap)  " + e.toString());
                    }
                    // Worked example: the map holds {A=3}; a push for B at window 3 gives {B=3}; a
                    // later push for A at window 5 gives {B=3, A=5}. put() also replaces A's
                    // earlier window, so one fid never holds two windows.
                    mScCallViewMap.put(fid, wndIndex);
                    if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                        ZGLLogUtils.eas(TAG, "收到Pub后检测到是自己  " + wndIndex);
                        // Audio is reapplied from the current mode's action view only once
                        // mEquipBeanList holds entries.
                        if (!StringValidator.isEmpty(mEquipBeanList)) {
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadView.mActionView.isAudioEnabled());
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadlessView.mActionView.isAudioEnabled());
                            }
                        }
                        if (mLocalView != null) {
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                if (getLeadCallViewByPosition(wndIndex) != null) {
                                    localStageOn(mLocalView);
                                }
                                // In LEAD mode window 5 is the Doing seat: the student becomes
                                // Doing and the stage button is disabled. Any other window makes
                                // the student Vice.
                                if (wndIndex == 5) {
                                    setStuState(ZGLEnumScStuState.Doing);
                                    mModeLeadView.mActionView.mTvActionStage.setEnabled(false);
                                } else {
                                    setStuState(ZGLEnumScStuState.Vice);
                                }
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS && getLeadlessCallViewByPosition(wndIndex) != null) {
                                localStageOn(mLocalView);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 80: {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int roomModeFormat = jsonObject.getInt("room_mode");
                    ZGLEnumScMode scMode = ZGLEnumScMode.getMode(roomModeFormat);
                    switchMode(scMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 81: {
                ZGLScCountDownBean countDownBean = ZGLParseUtils.parseObjectByGson(data, ZGLScCountDownBean.class);
                if (countDownBean != null) {
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        mModeLeadView.setCountDown(countDownBean);
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        mModeLeadlessView.setCountDown(countDownBean);
                    }
                }
            }
            break;
            case 82: {
                //上台列表
                getScWaitingList();
                if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                    mMemberLeadFragment.doRefresh();
                }
                // The waiting list and member panel were refreshed above, before parsing, so they
                // update even if this JSON is malformed.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String examinee = jsonObject.getString("examinee");
                    List<ZGLSmallClassMemberBean> examineeList = new Gson().fromJson(examinee, new TypeToken<List<ZGLSmallClassMemberBean>>() {
                    }.getType());
                    if (!StringValidator.isEmpty(examineeList)) {
                        if (mCurMode == ZGLEnumScMode.LEAD) {
                            ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
                            // contains() relies on ZGLSmallClassMemberBean.equals matching a bean
                            // built from the student's own id and "ZgLiveStudent".
                            if (examineeList.contains(xueshengBean)) {
                                if (mCurState == ZGLEnumScStuState.Waiting || mCurState == ZGLEnumScStuState.Listening) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                    setStuState(ZGLEnumScStuState.Doing);
                                    actionStageOn();
                                } else if (mCurState == ZGLEnumScStuState.Vice) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                    setStuState(ZGLEnumScStuState.Doing);
                                    actionStageOff();
                                    // While the student's own fid is still mapped, the old Vice
                                    // stream has not been torn down yet. Stage-on then waits on
                                    // mIsToStageOn until code 61 for that window arrives. Only
                                    // when nothing is mapped does it stage on at once.
                                    if (mScCallViewMap.containsKey(ZGLUtils.getSelfIdWrapper(getActivity()))) {
                                        mIsToStageOn = true;
                                    } else {
                                        actionStageOn();
                                    }
                                }
                            } else {
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                    setStuState(ZGLEnumScStuState.Listening);
                                    actionStageOff();
                                }
                            }
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
                            if (examineeList.contains(xueshengBean)) {
                                if (mScCallViewMap.containsKey(xueshengBean.getUid())) {
                                    // Worked example: mapped window 3 and w_id 7 take the student
                                    // off stage and set mIsToStageOn; the later code 61 for window
                                    // 3 then stages on again. Equal windows change nothing. If the
                                    // student's own entry is not found, rankId stays -1 and
                                    // nothing changes either.
                                    int currentOnStageId = mScCallViewMap.get(xueshengBean.getUid());
                                    int rankId = -1;
                                    for (ZGLSmallClassMemberBean bean : examineeList) {
                                        if (ZGLUtils.isSelfWrapper(getActivity(), bean.getUid())) {
                                            rankId = bean.w_id;
                                            break;
                                        }
                                    }
                                    if (currentOnStageId >= 0 && rankId >= 0) {
                                        if (currentOnStageId != rankId) {
                                            AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                            setStuState(ZGLEnumScStuState.Doing);
                                            actionStageOff();
                                            mIsToStageOn = true;
                                        }
                                    }
                                } else {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                    setStuState(ZGLEnumScStuState.Doing);
                                    actionStageOn();
                                }
                            } else {
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                    setStuState(ZGLEnumScStuState.Listening);
                                    actionStageOff();
                                }
                            }
                            List<Integer> typeList = new ArrayList<>();
                            for (ZGLSmallClassMemberBean bean : examineeList) {
                                typeList.add(bean.w_id);
                            }
                            // Windows 1 to 12 that no w_id in the list claims get the empty
                            // numbered cover. Claimed windows are left as they are.
                            for (int i = 1; i <= 12; i++) {
                                if (!typeList.contains(i)) {
                                    ZGLScModeLeadlessCallView modeLeadCallView = getLeadlessCallViewByPosition(i);
                                    if (modeLeadCallView != null) {
                                        modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        modeLeadCallView.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.NOSTREAM, String.valueOf(i), 6);
                                        modeLeadCallView.showBottomInfo(false);
                                        modeLeadCallView.hideNum();
                                    }
                                }
                            }
                        }
                    } else {
                        if (mCurMode == ZGLEnumScMode.LEAD) {
                            if (mCurState == ZGLEnumScStuState.Doing) {
                                AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                setStuState(ZGLEnumScStuState.Listening);
                                actionStageOff();
                            }
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            if (mCurState == ZGLEnumScStuState.Doing) {
                                AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                setStuState(ZGLEnumScStuState.Listening);
                                actionStageOff();
                            }
                            // An empty examinee list resets all 12 windows to the empty numbered
                            // cover.
                            for (int i = 1; i <= 12; i++) {
                                ZGLScModeLeadlessCallView modeLeadCallView = getLeadlessCallViewByPosition(i);
                                if (modeLeadCallView != null) {
                                    modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    modeLeadCallView.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.NOSTREAM, String.valueOf(i), 6);
                                    modeLeadCallView.showBottomInfo(false);
                                    modeLeadCallView.hideNum();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 83: {
                getScWaitingList();
                if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                    mMemberLeadFragment.doRefresh();
                }
                if (mCurState == ZGLEnumScStuState.Doing) {
                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                    setStuState(ZGLEnumScStuState.Listening);
                    actionStageOff();
                }
            }
            break;
            case 84: {
                //等待列表
                getScWaitingList();
                if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                    mMemberLeadFragment.doRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String waiting = jsonObject.getString("waiting");
                    List<ZGLSmallClassMemberBean> waitingList = new Gson().fromJson(waiting, new TypeToken<List<ZGLSmallClassMemberBean>>() {
                    }.getType());
                    if (!StringValidator.isEmpty(waitingList)) {
                        ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
                        // On joining the waiting list, a Doing or Vice student is taken off stage
                        // first and then marked Waiting. The toast shows only when the state
                        // actually changes.
                        if (waitingList.contains(xueshengBean)) {
                            if (mCurState == ZGLEnumScStuState.Doing || mCurState == ZGLEnumScStuState.Vice) {
                                actionStageOff();
                            }
                            if (mCurState != ZGLEnumScStuState.Waiting) {
                                AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_waiting);
                                setStuState(ZGLEnumScStuState.Waiting);
                            }
                        } else {
                            if (mCurState == ZGLEnumScStuState.Waiting) {
                                AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                setStuState(ZGLEnumScStuState.Listening);
                            }
                        }
                    } else {
                        if (mCurState == ZGLEnumScStuState.Waiting) {
                            AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                            setStuState(ZGLEnumScStuState.Listening);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 85: {
                getScWaitingList();
                if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                    mMemberLeadFragment.doRefresh();
                }
                if (mCurState == ZGLEnumScStuState.Waiting) {
                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                    setStuState(ZGLEnumScStuState.Listening);
                }
            }
            break;
            case 86: {
                ZGLMqttSCStageOnBean mqttScStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                // Only the student's own stage-on is applied. The Vice toast shows only in LEAD
                // mode and only from Listening or Waiting.
                if (mqttScStageOnBean != null && mqttScStageOnBean.isSelf(getActivity())) {
                    actionStageOnImpl();
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        if (mCurState == ZGLEnumScStuState.Listening || mCurState == ZGLEnumScStuState.Waiting) {
                            AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_vice);
                        }
                    }
                }
            }
            break;
            case 87: {
                ZGLScCountDownBean countDownBean = ZGLParseUtils.parseObjectByGson(data, ZGLScCountDownBean.class);
                if (countDownBean != null) {
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        mModeLeadView.setCountDown(countDownBean);
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        mModeLeadlessView.setCountDown(countDownBean);
                    }
                }
            }
            break;
            case 108: {
                // Ignored while the private chat fragment is visible.
                if (mChatFragment2 != null && mChatFragment2.isVisible()) {
                    return;
                }
                showRightFragment(1);
                showFloatChat(false, false, false);
            }
            break;
            case 135: {
                showBarMoreView();
            }
            break;
            case 63:
                mIsPlayerPausedInvalid = true;
                break;
            case 64: {
                //成员加入
                ZGLSmallClassMemberBean memberBean = ZGLParseUtils.parseObjectByGson(data, ZGLSmallClassMemberBean.class);
                if (memberBean != null) {
                    mMemberList.add(memberBean);
                    getScWaitingList();
                    if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                        mMemberLeadFragment.doRefresh();
                    }
                }
            }
            break;
            case 65: {
                //成员离开
                ZGLSmallClassMemberBean memberBean = ZGLParseUtils.parseObjectByGson(data, ZGLSmallClassMemberBean.class);
                if (memberBean != null) {
                    // remove() relies on ZGLSmallClassMemberBean.equals. The leaving member's map
                    // entry is kept until code 61.
                    mMemberList.remove(memberBean);
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        getScWaitingList();
                        if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                            mMemberLeadFragment.doRefresh();
                        }
                        if (mScCallViewMap.containsKey(memberBean.getUid())) {
                            int position = mScCallViewMap.get(memberBean.getUid());
                            // In LEAD mode only window 5 is marked offline when its member leaves.
                            if (position == 5) {
                                ZGLScModeLeadCallView modeLeadCallView = getLeadCallViewByPosition(position);
                                if (modeLeadCallView != null) {
                                    modeLeadCallView.getCallView().removeSurfaceViewRender();
                                    modeLeadCallView.getCallView().setSurfaceViewNull();
                                    modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    modeLeadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);
                                    modeLeadCallView.setNameOffline("");
                                }
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        getScWaitingList();
                        if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                            mMemberLeadFragment.doRefresh();
                        }
                        if (mScCallViewMap.containsKey(memberBean.getUid())) {
                            int position = mScCallViewMap.get(memberBean.getUid());
                            // In LEADLESS mode any mapped window is marked offline.
                            if (position >= 0) {
                                ZGLScModeLeadlessCallView modeLeadlessCallView = getLeadlessCallViewByPosition(position);
                                if (modeLeadlessCallView != null) {
                                    modeLeadlessCallView.getCallView().removeSurfaceViewRender();
                                    modeLeadlessCallView.getCallView().setSurfaceViewNull();
                                    modeLeadlessCallView.setNameOffline();
                                }
                            }
                        }
                    }
                }
            }
            break;
            case 68: {
                //老师请上台
                if (mCoverView.isFullErrorNow()) {
                    return;
                }
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    ZGLMqttSCStageOnBean mqttScStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttScStageOnBean != null && mqttScStageOnBean.isSelf(getActivity())) {
                        actionStageOn();
                    }
                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                        mMemberLeadFragment.doRefresh();
                    }
                    ZGLMqttSCStageOnBean mqttScStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttScStageOnBean != null) {
                        if (mqttScStageOnBean.isSelf(getActivity())) {
                            // The switch to Vice and the stage-on run 1000 ms later on the weak
                            // handler. The runnable does not recheck mode or state when it fires.
                            mWeakHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_vice);
                                    setStuState(ZGLEnumScStuState.Vice);
                                    actionStageOn();
                                }
                            }, 1000);
                        }
                    }
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                        mMemberLeadFragment.doRefresh();
                    }
                    ZGLMqttSCStageOnBean mqttScStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttScStageOnBean != null) {
                        if (mqttScStageOnBean.isSelf(getActivity())) {
                            actionStageOn();
                        }
                    }
                }
            }
            break;
            case 69: {
                //课程结束
                DialogUtils.showTipDialog(getActivity(), "", "课程已结束\n点击\"知道了\"退出直播间", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((ZGLLiveActivity) getActivity()).onBackPressed();
                        }
                    }
                });
            }
            break;
            case 70: {
                AppUtils3.showToast(getActivity(), "老师已离开教室");
            }
            break;
            case 71: {
                //老师请下台
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    // In NORMAL mode the student's own stage is torn down here through
                    // smallClassOff. LEAD and LEADLESS go through actionStageOff().
                    ZGLMqttSCStageOnBean mqttStagePicLiveBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttStagePicLiveBean != null) {
                        if (mqttStagePicLiveBean.isSelf(getActivity())) {
                            mModeNormalView.mActionView.setStageState(2);
                            ZGLSmallClassCallManager.getInstance(getActivity()).smallClassOff();
                            if (mWeakHandler != null) {
                                mWeakHandler.removeMessages(2);
                            }
                            mModeNormalView.mStuView.removeItem(new ZGLSCCallBean(mqttStagePicLiveBean.getDestUserID()));
                            if (mModeNormalView.mStuView.getCount() <= 0) {
                                showStuView(false);
                            }
                            AppUtils3.showToast(getActivity(), "老师已把你请下台");
                        }
                    }
                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    ZGLMqttSCStageOnBean mqttStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttStageOnBean != null) {
                        if (mqttStageOnBean.isSelf(getActivity())) {
                            AppUtils3.showToast(getActivity(), getString(R.string.zgl_sc_state_desc_listening));
                            actionStageOff();
                        }
                    }
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    ZGLMqttSCStageOnBean mqttStageOnBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCStageOnBean.class);
                    if (mqttStageOnBean != null) {
                        if (mqttStageOnBean.isSelf(getActivity())) {
                            actionStageOff();
                        }
                    }
                }
            }
            break;
            case 72: {
                //老师设置设备
                if (mCoverView.isFullErrorNow()) {
                    return;
                }
                final ZGLMqttSCSetEquipBean equipBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCSetEquipBean.class);
                if (equipBean != null && equipBean.isSelf(getActivity())) {
                    // Enabling audio needs only the RECORD_AUDIO grant. Enabling the camera first
                    // asks the student to agree; a refusal is reported back to the teacher over
                    // MQTT. Disabling either one is applied directly, without a prompt.
                    if (equipBean.isAudio()) {
                        if (equipBean.isToEnable()) {
                            PermissionManager.newRequest(Manifest.permission.RECORD_AUDIO).request(getActivity(), new PermissionResultListener() {
                                @Override
                                public void onDenied() {
                                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                                        mModeNormalView.mActionView.setAudioState(false);
                                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                        mModeLeadView.mActionView.setAudioState(false);
                                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                        mModeLeadlessView.mActionView.setAudioState(false);
                                    }
                                }

                                @Override
                                public void onGranted() {
                                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                                        mModeNormalView.mActionView.setAudioState(true);
                                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                        mModeLeadView.mActionView.setAudioState(true);
                                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                        mModeLeadlessView.mActionView.setAudioState(true);
                                    }
                                }
                            });
                        } else {
                            if (mCurMode == ZGLEnumScMode.NORMAL) {
                                mModeNormalView.mActionView.setAudioState(false);
                            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                mModeLeadView.mActionView.setAudioState(false);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                mModeLeadlessView.mActionView.setAudioState(false);
                            }
                        }
                    } else if (equipBean.isToEnable()) {
                        DialogUtils.showChoiceDialog(getActivity(), "", "老师邀请你打开摄像头，\n是否同意？", "同意", "拒绝", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionManager.newRequest(Manifest.permission.CAMERA).request(getActivity(), new PermissionResultListener() {
                                    @Override
                                    public void onDenied() {
                                        if (mCurMode == ZGLEnumScMode.NORMAL) {
                                            mModeNormalView.mActionView.setCameraState(false);
                                        } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                            mModeLeadView.mActionView.setCameraState(false);
                                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                            mModeLeadlessView.mActionView.setCameraState(false);
                                        }
                                    }

                                    @Override
                                    public void onGranted() {
                                        if (mCurMode == ZGLEnumScMode.NORMAL) {
                                            mModeNormalView.mActionView.setCameraState(true);
                                        } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                            mModeLeadView.mActionView.setCameraState(true);
                                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                            mModeLeadlessView.mActionView.setCameraState(true);
                                        }
                                    }
                                });
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mCurMode == ZGLEnumScMode.NORMAL) {
                                    mModeNormalView.mActionView.setCameraState(false);
                                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                    mModeLeadView.mActionView.setCameraState(false);
                                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                    mModeLeadlessView.mActionView.setCameraState(false);
                                }
                                // The teacher id is set before the send, so the manager holds
                                // srcUserID when the refusal goes out.
                                ZGLMqttManager.getInstance(getActivity()).setTeacherId(equipBean.srcUserID);
                                ZGLMqttManager.getInstance(getActivity()).send(2, ZGLMqttManager.getInstance(getActivity()).getSmallClassRefuseMsg(equipBean.srcUserID));
                            }
                        }, false);
                    } else {
                        if (mCurMode == ZGLEnumScMode.NORMAL) {
                            mModeNormalView.mActionView.setCameraState(false);
                        } else if (mCurMode == ZGLEnumScMode.LEAD) {
                            mModeLeadView.mActionView.setCameraState(false);
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            mModeLeadlessView.mActionView.setCameraState(false);
                        }
                    }
                }
            }
            break;
            case 100:
                // The payload must be a Boolean object; it is cast and unboxed directly.
                showFloatChat((Boolean) result.getData(), true);
                break;
            case 101:
                hideCover();
                showRightFragment(1);
                showFloatChat(false, false, false);
                break;
            case 102:
                hideCover();
                showRightFragment(2);
                break;
            case 103:
                hideCover();
                showRightFragment(3);
                break;
            case 114: {
                // The payload is a ZGLTeacherListBean object and is cast directly.
                ZGLTeacherListBean teacherListBean = (ZGLTeacherListBean) result.getData();
                hideCover();
                showRightFragment(5, teacherListBean);
            }
            break;
            case 115:
                hideCover();
                AppUtils3.showToast(getActivity(), "click gift");
                break;
            case 116:
                hideCover();
                showRightFragment(4);
                showFloatChat(false, false, false);
                break;
            case 117:
                actionInput(1, 2);
                break;
            case 118:
                actionInput(2, 2);
                break;
            case 119: {
                // The unread dot is set on all three mode views while no private-message fragment
                // exists.
                if (mPmFragment == null) {
                    mModeNormalView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
                    mModeLeadView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
                    mModeLeadlessView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 120: {
                showPmUnread();
            }
            break;

            default:
                break;
        }
    }
}
