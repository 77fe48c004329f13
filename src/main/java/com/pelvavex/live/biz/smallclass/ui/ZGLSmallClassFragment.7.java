package com.pelvavex.live.biz.smallclass.ui;
import android.view.View;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;

import org.webrtc.RTCPeerConnection;
import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.PermissionManager2;
import unnamed.ProhibitionListener;
import unnamed.PermissionResultListener;

/**
 * Small-class screen that routes the camera, microphone, back and side-panel actions to whichever
 * mode view mCurMode selects.
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Starts in NORMAL. Every handler below branches on this field, and a mode outside NORMAL,
     * LEAD and LEADLESS makes those handlers do nothing.
     */
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;

    public ZGLSmallClassChatFragment mChatFragment;
    public ZGLSmallClassChatPmFragment mChatFragment2;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    public ZGLScModeNormalView mModeNormalView;

    public void localStageOn(SurfaceViewRenderer view) {
        // Builds the call entry for the local user as a student with a "camera" stream, using the
        // given renderer.
        actionCallSucImpl(new ZGLSCCallBean(ZGLUtils.getSelfIdWrapper(getActivity()),
                ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).userName,
                view,
                "camera",
                RTCPeerConnection.ClientType.CLIENT_STUDENT));
    }

    /**
     * isOn is the current state, so a click toggles it. Turning audio off needs no permission;
     * turning it on first asks for RECORD_AUDIO.
     */
    public void onAudioClick(boolean isOn) {
        if (isOn) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                mModeNormalView.mActionView.setAudioState(false);
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                mModeLeadView.mActionView.setAudioState(false);
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                mModeLeadlessView.mActionView.setAudioState(false);
            }
        } else {
            // A prohibited permission only shows the denied dialog and leaves the audio state
            // unchanged.
            PermissionManager2.newRequest("android.permission.RECORD_AUDIO")
                    .setProhibitedCallback(new ProhibitionListener() {
                        @Override
                        public void onProhibited(String permission) {
                            showPermissionDeniedDialog();
                        }
                    })
                    .request(getActivity(), new PermissionResultListener() {
                        // mCurMode is read when the permission result arrives, not when the
                        // request starts. If the mode changed while the request was open, the view
                        // that is current at that moment gets updated.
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
        }
    }

    /**
     * Back is consumed by the first layer that can close, in this order: the chat panel, the
     * second chat panel, toSmall(), full screen, then the right panel. Reordering changes which
     * layer closes first.
     */
    @Override
    public boolean onBackPressed() {
        if (mChatFragment != null && mChatFragment.isVisible()) {
            // A chat panel that is visible but refuses the back press lets it fall through to the
            // next layer.
            if (mChatFragment.onBackPressed()) {
                mChatFragment.onInvisible();
                return true;
            }
        }
        if (mChatFragment2 != null && mChatFragment2.isVisible()) {
            if (mChatFragment2.onBackPressed()) {
                mChatFragment2.onInvisible();
                return true;
            }
        }
        if (toSmall()) {
            return true;
        }
        // NORMAL mode has no full-screen check, so it goes straight on to the right panel.
        if (mCurMode == ZGLEnumScMode.LEAD) {
            if (mModeLeadView.isFullNow()) {
                mModeLeadView.switchFull(false);
                return true;
            }
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
            if (mModeLeadlessView.isFullNow()) {
                mModeLeadlessView.switchFull(false);
                return true;
            }
        }
        if (dismissRightFragment()) {
            return true;
        }
        // The base class handles the press only when no layer here consumed it.
        return super.onBackPressed();
    }

    /**
     * Same flow as onAudioClick, but for the CAMERA permission and the camera state.
     */
    public void onCameraClick(boolean isOn) {
        if (isOn) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                mModeNormalView.mActionView.setCameraState(false);
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                mModeLeadView.mActionView.setCameraState(false);
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                mModeLeadlessView.mActionView.setCameraState(false);
            }
        } else {
            PermissionManager2.newRequest("android.permission.CAMERA")
                    .setProhibitedCallback(new ProhibitionListener() {
                        @Override
                        public void onProhibited(String permission) {
                            showPermissionDeniedDialog();
                        }
                    })
                    .request(
                            getActivity(),
                            new PermissionResultListener() {
                                // The mode is resolved at result time here too, as in the audio
                                // path.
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
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each container maps to a panel index: chat is 1, member is 2, file is 3. The cover is
        // toggled before the panel is shown.
        if (id == R.id.container_right_chat) {
            toggleCover();
            showRightFragment(1);
        } else if (id == R.id.container_right_member) {
            toggleCover();
            showRightFragment(2);
        } else if (id == R.id.container_right_file) {
            toggleCover();
            showRightFragment(3);
        }
    }

    /**
     * Switching cameras needs the camera already enabled in the current mode's view. If it is not,
     * the method shows a toast and returns without asking for permission.
     */
    public void onConvertClick() {
        if (mCurMode == ZGLEnumScMode.NORMAL) {
            if (!mModeNormalView.mActionView.isCameraEnabled()) {
                AppUtils3.showToast(getActivity(), "请先打开摄像头");
                return;
            }
        } else if (mCurMode == ZGLEnumScMode.LEAD) {
            if (!mModeLeadView.mActionView.isCameraEnabled()) {
                AppUtils3.showToast(getActivity(), "请先打开摄像头");
                return;
            }
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
            if (!mModeLeadlessView.mActionView.isCameraEnabled()) {
                AppUtils3.showToast(getActivity(), "请先打开摄像头");
                return;
            }
        }
        // This request has no prohibited callback. A denial shows the dialog directly and the
        // camera is not switched.
        PermissionManager2.newRequest("android.permission.CAMERA")
                .request(
                        getActivity(),
                        new PermissionResultListener() {
                            @Override
                            public void onDenied() {
                                showPermissionDeniedDialog();
                            }

                            @Override
                            public void onGranted() {
                                ZGLSmallClassCallManager.getInstance(getActivity()).switchCamera();
                            }
                        });
    }

    /**
     * onDestroyed() is also called from onDestroyView, so it can run twice in one lifetime and
     * must tolerate repeat calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        onDestroyed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onDestroyed();
    }
}
