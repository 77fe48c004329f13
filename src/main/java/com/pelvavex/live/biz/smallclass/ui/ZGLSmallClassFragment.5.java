package com.pelvavex.live.biz.smallclass.ui;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLPicLiveTimer;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.HandlerUtils;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.ProhibitionListener;
import unnamed.StringValidator;

public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    public boolean defaultAudioState;
    public boolean isFirstIn;
    public ZGLInputView mInputView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public ZGLScModeNormalView mModeNormalView;
    public Dialog mPicLiveDialog;
    public ZGLPicLiveTimer mPicLiveTimer;
    /**
     * Selects which mode view receives stage and device updates. It starts as NORMAL.
     */
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();
    /**
     * Maps a member uid to the position of that member's call view. exeEquipState uses it to find
     * the view to update.
     */
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void actionStageOn() {
        // Every mode follows the same flow. If RECORD_AUDIO is already held, it goes straight on;
        // otherwise it asks for it. Granting turns audio on and continues, denying turns audio off
        // and shows a toast, and the prohibited callback shows the permission-denied dialog
        // instead.
        if (mCurMode == ZGLEnumScMode.NORMAL) {
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.RECORD_AUDIO"})) {
                actionStageNext();
            } else {
                // The callbacks run later but always touch the view of the mode that was current
                // when the request started.
                PermissionManager2.newRequest("android.permission.RECORD_AUDIO")
                        .setProhibitedCallback(new ProhibitionListener() {
                            @Override
                            public void onProhibited(String target) {
                                showPermissionDeniedDialog();
                            }
                        })
                        .request(getActivity(), new PermissionResultListener() {
                            @Override
                            public void onGranted() {
                                if (isFirstIn && defaultAudioState) {
                                    mModeNormalView.mActionView.setAudioState(true);
                                } else {
                                    mModeNormalView.mActionView.setAudioState(true);
                                }
                                actionStageNext();
                            }

                            @Override
                            public void onDenied() {
                                mModeNormalView.mActionView.setAudioState(false);
                                AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                            }
                        });
            }
        } else if (mCurMode == ZGLEnumScMode.LEAD) {
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.RECORD_AUDIO"})) {
                actionStageNext();
            } else {
                PermissionManager2.newRequest("android.permission.RECORD_AUDIO").setProhibitedCallback(new ProhibitionListener() {
                    @Override
                    public void onProhibited(String target) {
                        showPermissionDeniedDialog();
                    }
                }).request(getActivity(), new PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        if (isFirstIn && defaultAudioState) {
                            mModeLeadView.mActionView.setAudioState(true);
                        } else {
                            mModeLeadView.mActionView.setAudioState(true);
                        }
                        actionStageNext();
                    }

                    @Override
                    public void onDenied() {
                        mModeLeadView.mActionView.setAudioState(false);
                        AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                    }
                });
            }
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
            // In LEADLESS mode a user who is already on stage returns here. No permission prompt
            // is shown and no second stage-on request is made.
            if (mModeLeadlessView.mActionView.isOnNow()) {
                return;
            }
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.RECORD_AUDIO"})) {
                actionStageNext();
            } else {
                PermissionManager2.newRequest("android.permission.RECORD_AUDIO").setProhibitedCallback(new ProhibitionListener() {
                    @Override
                    public void onProhibited(String target) {
                        showPermissionDeniedDialog();
                    }
                }).request(getActivity(), new PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        if (isFirstIn && defaultAudioState) {
                            mModeLeadlessView.mActionView.setAudioState(true);
                        } else {
                            mModeLeadlessView.mActionView.setAudioState(true);
                        }
                        actionStageNext();
                    }

                    @Override
                    public void onDenied() {
                        mModeLeadlessView.mActionView.setAudioState(false);
                        AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                    }
                });
            }
        }
    }

    public void actionStageOnImpl() {
        // Each check returns before anything is sent. With no network or no MQTT connection, the
        // request never goes out, the stage state stays as it was, and no timeout message is
        // posted.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }

        // mqtt是否连接成功
        if (!ZGLMqttManager.getInstance(getActivity()).isOn()) {
            AppUtils3.showToast(getActivity(), "长连接初始化中，请稍候再试");
            return;
        }

        // 上台
        ZGLSmallClassCallManager.getInstance(getActivity()).smallClassOn();

        if (mCurMode == ZGLEnumScMode.NORMAL) {
            mModeNormalView.mActionView.setStageState(3);
        } else if (mCurMode == ZGLEnumScMode.LEAD) {
            mModeLeadView.mActionView.setStageState(3);
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
            mModeLeadView.mActionView.setStageState(3);
        }

        // 上台超时检查
        Message msg = Message.obtain();
        msg.what = 2;
        // The stage-on timeout check fires 20 * 1000 = 20000 ms after the request is sent. The
        // handler tells this message apart by what == 2, so that value must match the listener
        // that handles it.
        mWeakHandler.sendMessageDelayed(msg, 20 * 1000);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 小班课--拍照直播
     */
    public void enablePicLive(boolean on) {
        // When the camera permission is already held, picture live starts at once without asking.
        if (on) {
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.CAMERA"})) {
                AppUtils3.showToast(getActivity(), "老师已开启课堂实况");
                //开始拍照直播
                startPicLive();
            } else {

                //开启拍照直播
                if (mPicLiveDialog != null) {
                    // The dialog is built once and kept. Later invitations just show the same
                    // instance again.
                    mPicLiveDialog.show();
                } else {
                    mPicLiveDialog = DialogUtils.createConfirmDialog(getActivity(), "老师邀请你打开摄像头，是否同意？",
                            "老师已开启课堂实况，将通过摄像头画面了解你的上课情况，便于跟进你的学习进度", "同意", "拒绝",
                               new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Camera permission is requested only after the user agrees in
                                    // the dialog. If it is denied, nothing happens, and choosing
                                    // reject does nothing either.
                                    PermissionManager2.newRequest("android.permission.CAMERA")
                                            .request(getActivity(), new PermissionResultListener() {
                                                @Override
                                                public void onGranted() {
                                                    //开始拍照直播
                                                    startPicLive();
                                                }

                                                @Override
                                                public void onDenied() {
                                                }
                                            });
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, false);
                }
            }
        } else {
            // Turning picture live off only stops the timer. When no timer was ever created there
            // is nothing to stop.
            if (mPicLiveTimer != null) {
                mPicLiveTimer.stopTimer();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 设备状态
    public void exeEquipState(ZGLSmallClassEquipPostBean bean) {
        //更新列表
        if (!StringValidator.isEmpty(mEquipBeanList)) {
            ZGLSCEquipGetBean changeBean = new ZGLSCEquipGetBean(bean);
            if (mEquipBeanList.contains(changeBean)) {
                mEquipBeanList.remove(changeBean);
                mEquipBeanList.add(changeBean);
            }
        }
        //更新StageView
        if (bean != null && !StringValidator.isEmpty(mMemberList)) {
            for (ZGLSmallClassMemberBean temp : mMemberList) {
                // Uids are compared case-insensitively with the client id. The loop does not stop
                // at the first hit, so every matching member is updated.
                if (temp.getUid().equalsIgnoreCase(bean.getClientid())) {
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        // In NORMAL mode teacher entries are left untouched, and only student
                        // views get the new state.
                        if (temp.isTeacher()) {
                            // 老师不更新
                        } else {
                            if (StringValidator.isEmpty(mEquipBeanList)) {
                                mModeNormalView.mStuView.updateEquipStateBean(new ZGLSCEquipGetBean(bean));
                            } else {
                                mModeNormalView.mStuView.updateEquipStateBean(new ZGLSCEquipGetBean(bean));
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        //阶梯
                        if (mScCallViewMap.containsKey(temp.getUid())) {
                            ZGLScModeLeadCallView callView = getLeadCallViewByPosition(mScCallViewMap.get(temp.getUid()));
                            if (callView != null) {
                                callView.showBottomInfo(true);
                                //更新状态
                                //更新音量
                                callView.setAudioEnabled(bean.hasMicrophone() && bean.isMicrophoneEnabled());
                                callView.showVolumeView(bean.hasMicrophone() && bean.isMicrophoneEnabled());
                                if (mCurMode == ZGLEnumScMode.LEAD ||
                                        (mCurMode == ZGLEnumScMode.LEADLESS && ZGLUtils.isSelfWrapper(getActivity(), temp.getUid()))) {
                                    // The cover follows a fixed priority: no camera first, then
                                    // camera disabled, otherwise hidden.
                                    if (bean.hasNoneCamera()) {
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 3);
                                    } else {
                                        if (!bean.isCameraEnabled()) {
                                            callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            callView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 3);
                                        } else {
                                            callView.getCallView().getCoverView().setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        //舞台
                        if (mScCallViewMap.containsKey(temp.getUid())) {
                            ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(mScCallViewMap.get(temp.getUid()));
                            if (callView != null) {
                                callView.showBottomInfo(true);
                                //更新状态
                                //更新音量
                                callView.setAudioEnabled(bean.hasMicrophone() && bean.isMicrophoneEnabled());
                                callView.showVolumeView(bean.hasMicrophone() && bean.isMicrophoneEnabled());
                                // In LEADLESS mode the camera cover is only changed on the call
                                // view of the current user's own uid. Other users' covers keep
                                // their state.
                                if (mCurMode == ZGLEnumScMode.LEAD ||
                                        (mCurMode == ZGLEnumScMode.LEADLESS && ZGLUtils.isSelfWrapper(getActivity(), temp.getUid()))) {
                                    if (bean.hasNoneCamera()) {
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 3);
                                    } else {
                                        if (!bean.isCameraEnabled()) {
                                            callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            callView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 3);
                                        } else {
                                            callView.getCallView().getCoverView().setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_small_class;
    }

    public ZGLInputView getInputView() {
        return mInputView;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////

}
