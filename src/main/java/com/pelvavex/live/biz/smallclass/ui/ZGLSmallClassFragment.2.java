package com.pelvavex.live.biz.smallclass.ui;
import android.Manifest;
import android.view.View;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLScModeHttpBean;
import com.pelvavex.live.bean.ZGLScStateHttpBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PermissionManager2;
import unnamed.AppUtils3;
import unnamed.StringValidator;
import unnamed.HandlerUtils;

public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG;

    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /*===================================================业务相关begin=====================================================*/
    // 小班课当前模式
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;

    /**
     * 从服务获取小班课模式，然后：
     * 1.更新页面ui，2.更新各端设备状态 3.更新推流类型
     */
    private void getScModeAndThen() {
        // Without a network, nothing is requested and no loading is shown; the current mode and
        // views stay as they are.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            return;
        }
        // Loading stays visible until onComplete dismisses it.
        showLoading();
        ZGLRetrofitManager.getInstance(getActivity()).getScMode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScModeHttpBean>(getActivity()) {

            @Override
            public void onComplete() {
                super.onComplete();
                ZGLSmallClassFragment.this.dismissLoading();
                showFloatChat(true, false);
                // Immersive mode is applied again 200 ms after loading ends and the floating chat
                // is shown.
                mWeakHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ZGLUtils.immerse(getActivity());
                    }
                }, 200);
            }


            @Override
            public boolean onError(int errCode, String errMsg) {
                AppUtils3.showToast(ZGLSmallClassFragment.this.getActivity(), R.string.server_error);
                // The toast is shown first; leaving the room is skipped when the activity is
                // already gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return true;
                }
                ((ZGLLiveActivity) getActivity()).onBackAction();
                return true;
            }

            @Override
            public void onResponse(final ZGLScModeHttpBean result) {
                // getEquipStates branches on mCurMode, which is assigned below; its response is
                // delivered on the main thread only after this callback returns, so it sees the
                // new mode.
                getEquipStates(result.isAudioEnabled(), result.isCameraEnabled());
                // 设置小班课当前模式
                mCurMode = result.getModeEnum();
                // The mode is also copied to ZGLConstants.sCurMode for readers outside this
                // fragment.
                ZGLConstants.sCurMode = mCurMode;
                mModeNormalView.mActionView.setAllowMic(result.isAllowMic());
                mModeLeadView.mActionView.setAllowMic(result.isAllowMic());
                mModeLeadlessView.mActionView.setAllowMic(false); // 该模式全程锁麦
                reInitCall(true);
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.setVisibility(View.VISIBLE);
                    mModeLeadView.setVisibility(View.GONE);
                    mModeLeadlessView.setVisibility(View.GONE);
                    mTitleBg.setVisibility(View.GONE);
                    // Normal and leadless modes use stream type "a"; only lead mode uses "all".
                    ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("a");
                    // Picture-live mode is applied 3000 ms after the normal-mode layout is shown,
                    // using the value captured from this response.
                    mWeakHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            enablePicLive(result.isEnablePicLive());
                        }
                    }, 3000);

                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    mModeNormalView.setVisibility(View.GONE);
                    mModeLeadlessView.setVisibility(View.GONE);
                    mModeLeadView.setVisibility(View.VISIBLE);
                    mTitleBg.setVisibility(View.VISIBLE);
                    ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("all");
                    // Lead mode needs this student's own stage state. When the server reports
                    // Doing, the student is put on stage right away, and a failure leaves the
                    // room.
                    ZGLRetrofitManager.getInstance(getActivity()).getScState(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScStateHttpBean>(getActivity()) {

                        @Override
                        public boolean onError(int errCode, String errMsg) {
                            AppUtils3.showToast(ZGLSmallClassFragment.this.getActivity(), R.string.server_error);
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return true;
                            }
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                            return true;
                        }

                        @Override
                        public void onResponse(final ZGLScStateHttpBean result) {
                            setStuState(result.getStateEnum());
                            if (result.getStateEnum() == ZGLEnumScStuState.Doing) {
                                actionStageOn();
                            }
                        }
                    });
                    getScWaitingList();
                    ZGLRetrofitManager.getInstance(getActivity()).getScCountDown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScCountDownBean>(getActivity()) {

                        @Override
                        public void onResponse(final ZGLScCountDownBean result) {
                            // The mode is checked again on arrival because this response can come
                            // back after mCurMode has changed.
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                mModeLeadView.setCountDown(result);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                mModeLeadlessView.setCountDown(result);
                            }
                        }

                        // A failed countdown request is ignored; the room stays open without a
                        // countdown.
                        @Override
                        public boolean onError(int errCode, String errMsg) {
                            return true;
                        }
                    });
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    mModeNormalView.setVisibility(View.GONE);
                    mModeLeadlessView.setVisibility(View.VISIBLE);
                    mModeLeadView.setVisibility(View.GONE);
                    mTitleBg.setVisibility(View.VISIBLE);
                    ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("a");
                    getScWaitingList();
                    // Same stage-state lookup as in lead mode: go on stage when the state is
                    // Doing, leave the room on error.
                    ZGLRetrofitManager.getInstance(getActivity()).getScState(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScStateHttpBean>(getActivity()) {
                        @Override
                        public boolean onError(int errCode, String errMsg) {
                            AppUtils3.showToast(ZGLSmallClassFragment.this.getActivity(), R.string.server_error);
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return true;
                            }

                            ((ZGLLiveActivity) getActivity()).onBackAction();
                            return true;
                        }

                        @Override
                        public void onResponse(final ZGLScStateHttpBean result) {
                            //设置当前学生是否上麦
                            setStuState(result.getStateEnum());
                            if (result.getStateEnum() == ZGLEnumScStuState.Doing) {
                                actionStageOn();
                            }
                        }
                    });
                    ZGLRetrofitManager.getInstance(getActivity()).getScCountDown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScCountDownBean>(getActivity()) {
                        @Override
                        public void onResponse(final ZGLScCountDownBean result) {
                            mModeLeadlessView.setCountDown(result);
                        }

                        @Override
                        public boolean onError(int errCode, String errMsg) {
                            return true;
                        }
                    });
                } else {
                    // An unknown mode cannot be shown, so the user is told and leaves the room.
                    AppUtils3.showMessage(getActivity(), "房间模式异常");
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ((ZGLLiveActivity) getActivity()).onBackAction();
                    return;
                }
            }
        });
    }

    /**
     * The two flags are the room-level defaults from the mode response. They only decide the
     * starting mic and camera state when the server has no entry for this client yet.
     */
    private void getEquipStates(final boolean isAudioEnabled, final boolean isCameraEnabled) {
        ZGLRetrofitManager.getInstance(getActivity()).getSmallClassEquipState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<List<ZGLSCEquipGetBean>>(getActivity()) {

            @Override
            public boolean onError(int errCode, String errMsg) {
                return true;
            }

            @Override
            public void onResponse(final List<ZGLSCEquipGetBean> result) {
                // An empty or null response keeps the previous list, so mEquipBeanList is never
                // replaced by an empty result and the loop below reuses the last known states.
                if (!StringValidator.isEmpty(result)) {
                    mEquipBeanList = result;
                }
                ZGLLogUtils.eas(TAG, "设备状态集合：" + mEquipBeanList.size());
                if (!StringValidator.isEmpty(mEquipBeanList)) {
                    // 处理返回的设备状态
                    if (!mEquipBeanList.contains(new ZGLSCEquipGetBean(new ZGLSmallClassEquipPostBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent")))) {
                        // 如果返回设备状态不包含自己代表本端进入课堂请求，直接显示
                        isFirstIn = true;
                        defaultAudioState = isAudioEnabled;
                        defaultCameraState = isCameraEnabled;
                        // The mic or camera starts on only when the permission is granted and the
                        // room default allows it. With RECORD_AUDIO granted but isAudioEnabled
                        // false, the mic starts off.
                        boolean isAudioP = PermissionManager2.hasPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
                        boolean isCameraP = PermissionManager2.hasPermissions(getActivity(), new String[]{Manifest.permission.CAMERA});
                        if (mCurMode == ZGLEnumScMode.NORMAL) {
                            mModeNormalView.mActionView.setAudioCameraState(isAudioP && defaultAudioState, isCameraP && defaultCameraState, null);
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            mModeLeadlessView.mActionView.setAudioCameraState(isAudioP && defaultAudioState, isCameraP && defaultCameraState, null);
                        } else if (mCurMode == ZGLEnumScMode.LEAD) {
                            mModeLeadView.mActionView.setAudioCameraState(isAudioP && defaultAudioState, isCameraP && defaultCameraState, null);
                        }
                    }
                    // In normal mode the student list receives every entry, and this client's own
                    // entry also sets the mic and camera buttons.
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        mModeNormalView.mStuView.updateEquipState(mEquipBeanList);
                        for (ZGLSCEquipGetBean equipGetBean : mEquipBeanList) {
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                mModeNormalView.mActionView.setAudioStateResAndState(equipGetBean.equipment.isMicrophoneEnabled());
                                mModeNormalView.mActionView.setCameraStateResAndState(equipGetBean.equipment.isCameraEnabled());
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        for (ZGLSCEquipGetBean equipGetBean : mEquipBeanList) {
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                mModeLeadView.mActionView.setAudioStateResAndState(equipGetBean.equipment.isMicrophoneEnabled());
                                mModeLeadView.mActionView.setCameraStateResAndState(equipGetBean.equipment.isCameraEnabled());
                            }
                            // Only clients bound in mScCallViewMap own a call view on screen;
                            // unbound clients get no tile update.
                            if (StringValidator.isEmpty(mScCallViewMap)) {
                                continue;
                            }
                            if (!mScCallViewMap.containsKey(equipGetBean.equipment.getClientid())) {
                                continue;
                            }
                            if (!mScCallViewMap.containsKey(equipGetBean.equipment.getClientid())) {
                                continue;
                            }
                            int curPosition = mScCallViewMap.get(equipGetBean.equipment.getClientid());
                            // A negative position marks a client that has no slot.
                            if (curPosition < 0) {
                                continue;
                            }
                            ZGLScModeLeadCallView leadCallView = getLeadCallViewByPosition(curPosition);
                            if (leadCallView == null) {
                                continue;
                            }
                            // Audio counts as on only when the device has a microphone and it is
                            // enabled; the same value drives the volume indicator.
                            leadCallView.setAudioEnabled(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            leadCallView.showVolumeView(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                // Cover priority: no camera at all shows CAMERA_NONE, a camera
                                // that is present but disabled shows CAMERA_DISABLED, and only an
                                // enabled camera hides the cover.
                                if (equipGetBean.equipment.hasNoneCamera()) {
                                    leadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    leadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 1);
                                } else {
                                    if (!equipGetBean.equipment.isCameraEnabled()) {
                                        leadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        leadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 1);
                                    } else {
                                        leadCallView.getCallView().getCoverView().setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        for (ZGLSCEquipGetBean equipGetBean : mEquipBeanList) {
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                mModeLeadlessView.mActionView.setAudioStateResAndState(equipGetBean.equipment.isMicrophoneEnabled());
                                mModeLeadlessView.mActionView.setCameraStateResAndState(equipGetBean.equipment.isCameraEnabled());
                            }
                            if (StringValidator.isEmpty(mScCallViewMap)) {
                                continue;
                            }
                            if (!mScCallViewMap.containsKey(equipGetBean.equipment.getClientid())) {
                                continue;
                            }
                            if (!mScCallViewMap.containsKey(equipGetBean.equipment.getClientid())) {
                                continue;
                            }
                            int curPosition = mScCallViewMap.get(equipGetBean.equipment.getClientid());
                            if (curPosition < 0) {
                                continue;
                            }
                            ZGLScModeLeadlessCallView leadlessCallView = getLeadlessCallViewByPosition(curPosition);
                            if (leadlessCallView == null) {
                                continue;
                            }
                            leadlessCallView.setAudioEnabled(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            leadlessCallView.showVolumeView(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            // In leadless mode the camera cover is refreshed only on this client's
                            // own tile; other tiles keep whatever cover they already show.
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                if (equipGetBean.equipment.hasNoneCamera()) {
                                    leadlessCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    leadlessCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 1);
                                } else {
                                    if (!equipGetBean.equipment.isCameraEnabled()) {
                                        leadlessCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        leadlessCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 1);
                                    } else {
                                        leadlessCallView.getCallView().getCoverView().setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /*===================================================业务相关end=====================================================*/


    public View mTitleBg;
    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;

    /**
     * Starts empty rather than null, so the size log and the emptiness checks work before any
     * response arrives.
     */
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();

    /**
     * Set to true when the equipment list has no entry for this client; nothing here resets it.
     */
    public boolean isFirstIn;
    public boolean defaultAudioState, defaultCameraState;

    /**
     * Client id to slot position, resolved through getLeadCallViewByPosition or
     * getLeadlessCallViewByPosition depending on the mode.
     */
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();  // id与实际callview的绑定 id：position

    // 位置与连麦视图的对应关系
    private ZGLScModeLeadCallView getLeadCallViewByPosition(int position) {
        switch (position) {
            case 0:
                return mModeLeadView.mLeadCallView2;
            case 1:
                return mModeLeadView.mLeadCallView1;
            case 2:
                return mModeLeadView.mLeadCallView3;
            case 3:
                return mModeLeadView.mLeadCallView0;
            case 4:
                return mModeLeadView.mLeadCallView4;
            case 5:
                return mModeLeadView.mLeadCallViewStu;
        }
        return null;
    }

    /**
     * Leadless slots map directly from 1 to 12. Position 0 and anything outside 1 to 12 give null,
     * so callers skip them.
     */
    private ZGLScModeLeadlessCallView getLeadlessCallViewByPosition(int position) {
        switch (position) {

            case 1:
                return mModeLeadlessView.mLeadCallView1;
            case 2:
                return mModeLeadlessView.mLeadCallView2;
            case 3:
                return mModeLeadlessView.mLeadCallView3;
            case 4:
                return mModeLeadlessView.mLeadCallView4;
            case 5:
                return mModeLeadlessView.mLeadCallView5;
            case 6:
                return mModeLeadlessView.mLeadCallView6;
            case 7:
                return mModeLeadlessView.mLeadCallView7;
            case 8:
                return mModeLeadlessView.mLeadCallView8;
            case 9:
                return mModeLeadlessView.mLeadCallView9;
            case 10:
                return mModeLeadlessView.mLeadCallView10;
            case 11:
                return mModeLeadlessView.mLeadCallView11;
            case 12:
                return mModeLeadlessView.mLeadCallView12;
        }
        return null;
    }
}
