package com.pelvavex.live.biz.smallclass.ui;

import android.content.DialogInterface;
import android.view.View;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import com.pelvavex.live.view.ZGLSecondConfirmDialog;
import com.pelvavex.live.view.ZGLSignInDialogView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * Student-side small-class screen with three layouts (NORMAL, LEAD, LEADLESS) selected by
 * mCurMode. Each handler branches on mCurMode, so only the current layout's view is updated.
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG;
    public ZGLSCFullCoverView mCoverView;//全屏显示
    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public ZGLSignInDialogView mSignInDialog;
    public boolean mIsTitleCoverShowing = true;//上下的覆盖层是否正在显示
    public ZGLSecondConfirmDialog mSecondConfirmDialog;
    public ZGLEnumScStuState mCurState = ZGLEnumScStuState.Listening;//当前的学生状态,默认值为听课中Listening
    //个人机位类型 - 展示位置对应
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();
    public boolean mSignInNow = false;
    public String mRoomPwd;

    //加一个Handler
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    /**
     * Device info per client, matched by equipment clientid against callUuid.
     */
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();
    //记录哪些人是当前在台上轮巡画面的考生
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();

    /**
     * 二次确认对话框
     */
    private void showSecondConfirmDialog() {
        // The audio and camera flags are read only when the dialog is first built; later calls
        // reuse the same dialog and do not refresh them from the current mode's action view.
        if (mSecondConfirmDialog == null) {
            mSecondConfirmDialog = new ZGLSecondConfirmDialog(getActivity());

            if (mCurMode == ZGLEnumScMode.NORMAL) {
                mSecondConfirmDialog.setAudioVideoEnabled(mModeNormalView.mActionView.isAudioEnabled(),
                        mModeNormalView.mActionView.isCameraEnabled());
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                mSecondConfirmDialog.setAudioVideoEnabled(mModeLeadView.mActionView.isAudioEnabled(),
                        mModeLeadView.mActionView.isCameraEnabled());
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                mSecondConfirmDialog.setAudioVideoEnabled(mModeLeadlessView.mActionView.isAudioEnabled(),
                        mModeLeadlessView.mActionView.isCameraEnabled());
            }

            mSecondConfirmDialog
                    .setOnSecondConfirmClickListener(new ZGLSecondConfirmDialog.OnSecondConfirmClickListener() {
                        @Override
                        public void onConfirm(boolean isAudioOpen, boolean isVideoOpen) {
                            // Confirm writes the chosen state into all three mode views, so
                            // switching mode afterwards keeps them consistent. This requires all
                            // three views to be non-null, while onAudio and onVideo touch only the
                            // current mode's view.
                            mModeNormalView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);
                            mModeLeadView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);
                            mModeLeadlessView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);

                            // Immersive mode is restored 200 ms later through the weak handler.
                            // getActivity() is read when the task runs, not when it is posted.
                            mWeakHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //恢复沉浸式
                                    ZGLUtils.immerse(getActivity());
                                }
                            }, 200);
                        }

                        @Override
                        public void onAudio(boolean isOpen) {
                            if (mCurMode == ZGLEnumScMode.NORMAL) {
                                //普通模式
                                mModeNormalView.mActionView.setAudioState(isOpen);
                            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                //领读模式
                                mModeLeadView.mActionView.setAudioState(isOpen);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                //无领模式
                                mModeLeadlessView.mActionView.setAudioState(isOpen);
                            }
                        }

                        @Override
                        public void onVideo(boolean isOpen) {
                            if (mCurMode == ZGLEnumScMode.NORMAL) {
                                //普通模式
                                mModeNormalView.mActionView.setCameraState(isOpen);
                            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                //领读模式
                                mModeLeadView.mActionView.setCameraState(isOpen);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                //无领模式
                                mModeLeadlessView.mActionView.setCameraState(isOpen);
                            }
                        }
                    });
        }

        mSecondConfirmDialog.show();
    }

    /**
     * 展示签到对话框
     */
    private void showSignDialog() {
        // Any previous dialog is dismissed and dropped, so each call builds a fresh one with the
        // current mRoomPwd and mSignInNow.
        if (mSignInDialog != null) {
            if (mSignInDialog.isShowing()) {
                mSignInDialog.dismiss();
            }
            mSignInDialog = null;
        }
        mSignInDialog = new ZGLSignInDialogView(getActivity());
        mSignInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭签到弹窗后恢复沉浸式
                ZGLUtils.immerse(getActivity());
            }
        });
        // If the activity is gone or finishing, the new dialog is kept in mSignInDialog but never
        // shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mSignInDialog.setSignInInfo(mRoomPwd, mSignInNow);
        mSignInDialog.show();
    }

    /**
     * 显示学生画面
     *
     * @param showStuView 是否显示
     */
    private void showStuView(boolean showStuView) {
        // The top and bottom spacers and the student area are mutually exclusive: showing one
        // hides the other.
        if (showStuView) {
            mModeNormalView.mSpaceTop.setVisibility(View.GONE);
            mModeNormalView.mSpaceBottom.setVisibility(View.GONE);
            mModeNormalView.mContainerStu.setVisibility(View.VISIBLE);
            mModeNormalView.mStuView.setVisibility(View.VISIBLE);
        } else {
            mModeNormalView.mSpaceTop.setVisibility(View.VISIBLE);
            mModeNormalView.mSpaceBottom.setVisibility(View.VISIBLE);
            mModeNormalView.mContainerStu.setVisibility(View.GONE);
            mModeNormalView.mStuView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏显示上下的覆盖层
     */
    private void toggleCover() {
        // The flag flips first, and both the right and title covers follow it so they stay in
        // step.
        mIsTitleCoverShowing = !mIsTitleCoverShowing;
        //显示隐藏上下覆盖窗
        showRightCover(mIsTitleCoverShowing);
        showTitleCover(mIsTitleCoverShowing);
        //全屏状态下,还要控制全屏View的顶部的上下层覆盖
        if (mCoverView.isFullShowNow()) {
            mCoverView.showTitleCover(mIsTitleCoverShowing);
            mCoverView.showBottomCover(mIsTitleCoverShowing);
        }
        if (getActivity() != null)
            ZGLUtils.immerse(getActivity());
    }

    public void actionStageOff() {
        // The call manager is told to leave at once, but view cleanup waits 200 ms on the weak
        // handler. Pending messages with what == 2 are dropped before the cleanup runs.
        ZGLSmallClassCallManager.getInstance(getActivity()).smallClassOff();
        if (mWeakHandler != null) {
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWeakHandler.removeMessages(2);
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        // Stage state 2 is used after leaving the stage; actionCallSucImpl sets 1
                        // when this client comes on stage.
                        mModeNormalView.mActionView.setStageState(2);
                        mModeNormalView.mStuView.removeItem(new ZGLSCCallBean(ZGLUtils.getSelfIdWrapper(getActivity())));
                        // The student strip is hidden only once no student items remain.
                        if (mModeNormalView.mStuView.getCount() <= 0) {
                            showStuView(false);
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        // Any exception is logged and swallowed. A throw partway through leaves
                        // the seat entry and student state unchanged.
                        try {
                            //领读模式
                            mModeLeadView.mActionView.setStageState(2);
                            // In Waiting state the stage button is left as it was instead of being
                            // re-enabled.
                            if (mCurState != ZGLEnumScStuState.Waiting) {
                                mModeLeadView.mActionView.setActionStageEnabled(true);
                            }

                            //清空画面
                            if (mScCallViewMap.containsKey(ZGLUtils.getSelfIdWrapper(getActivity()))) {
                                ZGLScModeLeadCallView view = getLeadCallViewByPosition(mScCallViewMap.get(ZGLUtils.getSelfIdWrapper(getActivity())));
                                if (view != null) {
                                    view.getCallView().removeSurfaceViewRender();
                                    view.getCallView().setSurfaceViewNull();
                                    view.showBottomInfo(false);
                                    view.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                    view.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);
                                }
                            }
                            //清空个人机位
                            mScCallViewMap.remove(ZGLUtils.getSelfIdWrapper(getActivity()));
                            //setState
                            if (mCurState == ZGLEnumScStuState.Vice) {
                                setStuState(ZGLEnumScStuState.Listening);
                            }
                        } catch (Exception e) {
                            ZGLLogUtils.eas(TAG, "2163 else if (mCurMode == ZGLEnumScMode.LEAD) {: " + e.toString());
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                        //无领模式
                        try {
                            mModeLeadlessView.mActionView.setStageState(2);
                            if (mScCallViewMap.containsKey(ZGLUtils.getSelfIdWrapper(getActivity()))) {
                                int pos = mScCallViewMap.get(ZGLUtils.getSelfIdWrapper(getActivity()));
                                // A negative position means no seat, matching the -1 stored by
                                // actionCallSucImpl.
                                if (pos >= 0) {
                                    ZGLScModeLeadlessCallView view = getLeadlessCallViewByPosition(pos);
                                    if (view != null) {
                                        view.getCallView().removeSurfaceViewRender();
                                        view.getCallView().setSurfaceViewNull();
                                        view.showBottomInfo(false);
                                        view.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        // The seat position is passed as a text label, e.g.
                                        // position 3 becomes "3".
                                        view.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.NOSTREAM, String.valueOf(pos), 3);
                                    }
                                }
                            }
                            //清空个人机位
                            mScCallViewMap.remove(ZGLUtils.getSelfIdWrapper(getActivity()));
                            //setState
                            setStuState(ZGLEnumScStuState.Listening);
                        } catch (Exception e) {
                            ZGLLogUtils.eas(TAG, "2163 else if (mCurMode == ZGLEnumScMode.LEADLESS) {: " + e.toString());
                        }
                    }
                }
            }, 200);
        }
    }

    public void actionCallSucImpl(ZGLSCCallBean sccallBean) {
        //增加一个position
        //判断有无
        ZGLScLeadlessStageInfoBean stageInfoBean;
        // An entry is appended on every call, even for a uuid already in mOnStageList. Position -1
        // marks a uuid that has no seat in mScCallViewMap.
        if (mScCallViewMap.containsKey(sccallBean.callUuid)) {
            stageInfoBean = new ZGLScLeadlessStageInfoBean(sccallBean.callUuid, mScCallViewMap.get(sccallBean.callUuid));
            mOnStageList.add(stageInfoBean);
        } else {
            stageInfoBean = new ZGLScLeadlessStageInfoBean(sccallBean.callUuid, -1);
            mOnStageList.add(stageInfoBean);
        }
        //发送上台信息通知
        EventBus2.post(new Result2(66, ZGLParseUtils.parseToJson(stageInfoBean)));

        if (mCurMode == ZGLEnumScMode.NORMAL) {
            //普通模式
            if (sccallBean.isTeacher()) {
                mModeNormalView.mTeacherView.getCallView().addSurfaceViewRender(sccallBean.callRender);
                //获取name
                mModeNormalView.mTeacherView.setName(sccallBean.getCallName());
                StringValidator.isEmpty(mEquipBeanList);
            } else if (sccallBean.isStu()) {
                mModeNormalView.mStuView.addItem(sccallBean);

                showStuView(true);
                if (sccallBean.isSelf(getActivity())) {
                    mModeNormalView.mActionView.setStageState(1);
                }
            } else if (sccallBean.isPPT()) {
                mModeNormalView.mPptView.getCallView().addSurfaceViewRender(sccallBean.callRender, true);
                mModeNormalView.mPptView.showBottomInfo(true);
            }
            //全屏未显示且未出错时,将PPT画面置于媒体层之上
            if (!mCoverView.isFullShowNow() && !mCoverView.isFullErrorNow()) {
                if (mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null)
                    mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }
        } else if (mCurMode == ZGLEnumScMode.LEAD) {//领读模式
            if (mScCallViewMap.containsKey(sccallBean.callUuid)) {//判断当前有无对应UUID流机位
                int position = mScCallViewMap.get(sccallBean.callUuid);
                if (position >= 0) {//position 有值
                    ZGLScModeLeadCallView leadCallView = getLeadCallViewByPosition(position);
                    if (leadCallView != null) {
                        leadCallView.getCallView().addSurfaceViewRender(sccallBean.callRender);
                        //获取name
                        leadCallView.setName(sccallBean.getCallNameByPosition(position, false));
                        leadCallView.showBottomInfo(true);
                        //显示音量
                        leadCallView.showVolumeView(true);
                        //自己 ,需要特殊处理
                        if (ZGLUtils.isSelfWrapper(getActivity(), sccallBean.callUuid)) {
                            mModeLeadView.mActionView.setStageState(1);
                            if (mCurState == ZGLEnumScStuState.Doing) {
                                mModeLeadView.mActionView.mTvActionStage.setEnabled(false);
                            }
                        }
                        //当前学生视图延时根据设备信息更新显示
                        if (!StringValidator.isEmpty(mEquipBeanList)) {
                            for (ZGLSCEquipGetBean bean : mEquipBeanList) {
                                if (sccallBean.callUuid.equals(bean.equipment.getClientid())) {
                                    mWeakHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //音频
                                            leadCallView.setAudioEnabled(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
                                            leadCallView.showVolumeView(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
                                            // The cover order is: no camera, then camera disabled,
                                            // then show video. A missing camera takes precedence
                                            // over the enabled flag.
                                            if (bean.equipment.hasNoneCamera()) {
                                                leadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                                leadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 1);
                                            } else if (!bean.equipment.isCameraEnabled()) {
                                                leadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                                leadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 1);
                                            } else {
                                                leadCallView.getCallView().getCoverView().setVisibility(View.GONE);
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        }
                    }
                }
            }
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {//无领模式
            //如果是自己： 特殊处理
            //非自己:普通处理
            if (mScCallViewMap.containsKey(sccallBean.callUuid)) {
                int position = mScCallViewMap.get(sccallBean.callUuid);
                if (position >= 0) {
                    ZGLScModeLeadlessCallView leadlessCallView = getLeadlessCallViewByPosition(position);
                    if (leadlessCallView != null) {
                        //获取name
                        leadlessCallView.setName(sccallBean.getCallNameByPosition(position, true));
                        leadlessCallView.showBottomInfo(true);
                        // The seat number shown on the view is the map position itself.
                        leadlessCallView.setNum(position);
                        leadlessCallView.showVolumeView(true);
                        //自己 ,需要特殊处理
                        if (ZGLUtils.isSelfWrapper(getActivity(), sccallBean.callUuid)) {
                            //使用默认的原流显示
                            leadlessCallView.getCallView().addSurfaceViewRender(sccallBean.callRender);
                            leadlessCallView.getCallView().getCoverView().setVisibility(View.GONE);
                            leadlessCallView.getCallView().getCoverView().showLoadingIconOnly(false);
                            mModeLeadlessView.mActionView.setStageState(1);
                            mModeLeadlessView.mActionView.mTvActionStage.setEnabled(false);
                        } else {
                            // Other students get a HASSTREAM cover labelled by seat, e.g. position
                            // 3 gives "3号考生".
                            leadlessCallView.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.HASSTREAM, position + "号考生", 6);
                        }
                        //当前学生视图延时根据设备信息更新显示
                        if (!StringValidator.isEmpty(mEquipBeanList)) {
                            for (ZGLSCEquipGetBean bean : mEquipBeanList) {
                                if (sccallBean.callUuid.equals(bean.equipment.getClientid())) {
                                    mWeakHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //音频
                                            leadlessCallView.setAudioEnabled(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
                                            leadlessCallView.showVolumeView(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
                                            // After the 500 ms delay, the camera cover is applied
                                            // only if this is still LEADLESS mode and the stream
                                            // is this client's own. Other students keep the
                                            // HASSTREAM cover, but their audio flags are still
                                            // updated.
                                            if (mCurMode == ZGLEnumScMode.LEADLESS && ZGLUtils.isSelfWrapper(getActivity(), sccallBean.callUuid)) {
                                                if (bean.equipment.hasNoneCamera()) {
                                                    leadlessCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                                    leadlessCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_NONE, 1);
                                                } else if (!bean.equipment.isCameraEnabled()) {
                                                    leadlessCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                                    leadlessCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.CAMERA_DISABLED, 1);
                                                } else {
                                                    leadlessCallView.getCallView().getCoverView().setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
