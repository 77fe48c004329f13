package com.pelvavex.live.biz.smallclass.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseFragment;
import com.quanoto.titleview.TitleView;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPicLiveTimer;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import com.pelvavex.live.view.ZGLScMoreView;
import com.pelvavex.live.view.ZGLSecondConfirmDialog;
import com.pelvavex.live.view.ZGLSignInDialogView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.RTCPeerConnection;
import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.KeyboardUtils2;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.ProhibitionListener;
import unnamed.WeakHandlerUtil;

/**
 * Student-side small-class room. It switches between NORMAL, LEAD and LEADLESS layouts and drives
 * the stage-on flow, chat input and headset routing.
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    public static final int DELAY = 5000;
    public static final int MSG_WHAT_CALL_FAILED = 2;
    public static final int MSG_WHAT_EVALUATE_ENABLED = 1;
    /**
     * The "what" codes handled by mWeakHandler's listener. They must stay distinct.
     */
    public static final int MSG_WHAT_HIDE_COVER = 0;
    public static final String TAG = "ZGLSmallClassFragment";
    /**
     * Selects which mode view receives stage-failure and permission results.
     */
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    public TitleView mTitleView;
    public TextView mTvRoomName;
    public View mTitleBg;
    public SurfaceViewRenderer mLocalView;
    public ZGLSmallClassMemberLeadFragment mMemberLeadFragment;
    public ZGLSmallClassMemberFragment mMemberFragment;
    public ZGLSmallClassChatFragment mChatFragment;
    public ZGLSmallClassChatPmFragment mChatFragment2;
    public BaseFragment curFragment;
    public boolean defaultAudioState;
    public boolean defaultCameraState;
    public boolean isFirstIn;
    public Dialog mCallConfirmDialog;
    public RelativeLayout mContainerFloatChat;
    public ZGLLiveChatFragment mFloatChatFragment;
    public Dialog mForceLogoutDialog;
    public HeadsetReceiver mHeadsetReceiver;
    public boolean mIsFloatChatGoneValid;
    public boolean mIsFloatChatShow;
    public Dialog mPicLiveDialog;
    public ZGLSecondConfirmDialog mSecondConfirmDialog;
    public ZGLSignInDialogView mSignInDialog;

    public ZGLSmallClassFileFragment mFileFragment;
    public ZGLSmallClassFileDataFragment mFileDataFragment;
    public ZGLSmallClassPmFragment mPmFragment;
    public ZGLInputView mInputView;
    public LinearLayout mContainerBarMore;
    public RelativeLayout mRoot;
    public RelativeLayout mContainerTitle;
    public ZGLSCFullCoverView mCoverView;
    public ZGLScMoreView mScMoreView;
    public String mRoomNum;
    public String mRoomPwd;
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();
    public boolean mIsTitleCoverShowing = true;
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();
    public int mLogEnabledCurCount = 0;
    public int mLogEnabledTotalCount = 10;
    public long mLogEnabledLastTime = 0;
    public long mLogEnabledCurTime = 0;
    public ZGLEvaluateDialog mEvaluateDialog;
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();
    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;
    /**
     * Doing is the only state in which a failed call is retried.
     */
    public ZGLEnumScStuState mCurState = ZGLEnumScStuState.Listening;
    public BluetoothConnectionReceiver mBluetoothReceiver;
    /**
     * Runs posted work on the main looper whatever thread posts it.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public int mFullType;
    public ZGLPicLiveTimer mPicLiveTimer;
    /**
     * Counts stage-on retries after call failures. Retries stop once it passes 3.
     */
    public int mRetryCount = 0;
    public boolean mIsToStageOn;
    public boolean mSignInNow = false;
    public boolean mIsPlayerPausedInvalid;
    public ZGLSmallClassFragment.HomeReceiver mHomeReceiver;

    public final WeakHandlerUtil.OnReceiveMessageListener mOnReceiveMessageListener =
            new WeakHandlerUtil.OnReceiveMessageListener() {
                @Override
                public void handlerMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_HIDE_COVER:
                            hideCover();
                            break;
                        case MSG_WHAT_EVALUATE_ENABLED:
                            // Sets the app-wide flag that allows the evaluation to open.
                            ZGLConstants.sEvaluatedEnabled = true;
                            break;
                        // Stage-on failure. If the current mode's action view already reports
                        // being on stage, the late failure is ignored. NORMAL gives up at once;
                        // LEAD and LEADLESS first retry while the student is still Doing.
                        case MSG_WHAT_CALL_FAILED:
                            if (mCurMode == ZGLEnumScMode.NORMAL) {
                                if (mModeNormalView.mActionView.isOnNow()) {
                                    return;
                                }
                                AppUtils3.showToastMessage(getActivity(), "网络不给力，请稍后重试");
                                mModeNormalView.mActionView.setStageState(2);
                            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                if (mModeLeadView.mActionView.isOnNow()) {
                                    return;
                                }
                                //上台中失败时重新上台，最多3次
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    // The count is raised before the check, so failures 1 to 3
                                    // each trigger a retry and the fourth falls through to the
                                    // toast. One counter serves both LEAD and LEADLESS.
                                    mRetryCount++;
                                    if (mRetryCount <= 3) {
                                        actionStageOn();
                                        return;
                                    }
                                }
                                AppUtils3.showToastMessage(getActivity(), "网络不给力，请稍后重试");
                                mModeLeadView.mActionView.setStageState(2);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                if (mModeLeadlessView.mActionView.isOnNow()) {
                                    return;
                                }
                                //上台中失败时重新上台，最多3次
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    mRetryCount++;
                                    if (mRetryCount <= 3) {
                                        actionStageOn();
                                        return;
                                    }
                                }
                                AppUtils3.showToastMessage(getActivity(), "网络不给力，请稍后重试");
                                mModeLeadlessView.mActionView.setStageState(2);
                            }
                            break;
                    }
                }
            };
    /**
     * Field initializers run in source order, so mOnReceiveMessageListener must stay declared
     * above this line. Moving the handler above it would pass null as its listener.
     */
    public final WeakHandlerUtil.WeakHandler mWeakHandler = new WeakHandlerUtil.WeakHandler(mOnReceiveMessageListener);
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();

    /**
     * ZGLSCCallBean takes name before event, the reverse of this method's parameter order. Keep
     * that order when editing either side.
     */
    private void actionCallSuc(String event, String name, SurfaceViewRenderer view, String id, RTCPeerConnection.ClientType clientType) {
        actionCallSucImpl(new ZGLSCCallBean(name, event, view, id, clientType));
    }

    private void actionInput(int uid, int mode) {
        ZGLLogUtils.e(TAG, "actionInput " + uid + "," + mode);

        mInputView = null;
        // Only 1 (chat) and 2 (private chat) select a view. mInputView must be non-null past this
        // point, since it is dereferenced straight away.
        if (mode == 1) {
            mInputView = mChatFragment.getInputView();
        } else if (mode == 2) {
            mInputView = mChatFragment2.getInputView();
        }
        // Already attached to the root means it is already shown and the keyboard listener is
        // registered, so nothing is redone.
        if (mInputView.getParent() == mRoot) {
            return;
        }
        // A view can have only one parent. Adding it to mRoot while it still sits in the chat
        // fragment's layout would throw IllegalStateException.
        if (mInputView.getParent() != null) {
            ((ViewGroup) mInputView.getParent()).removeView(mInputView);
        }
        ZGLUtils.immerseWithKeyboard(getActivity().getWindow().getDecorView());
        // Full width and pinned to the bottom of mRoot, which is a RelativeLayout, so the input
        // bar sits above the keyboard.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mInputView.setLayoutParams(lp);
        mInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
        mInputView.reset();
        mRoot.addView(mInputView);
        // Focus must be on the edit text before the soft input is requested, or the keyboard has
        // no target to open for.
        mInputView.getEditText().requestFocus();
        //弹出键盘
        KeyboardUtils2.showSoftInput(getContext(), mInputView.getEditText());
        mInputView.getPanel().setVisibility(View.VISIBLE);

        ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //输入框位于屏幕2/3以下时收起面板和键盘
                if ((int) mInputView.getY() > AppUtils3.getScreenHeight(getContext()) * 2 / 3) {
                    mInputView.hidePanelAndKeyboard();
                    // Each chat fragment is told it is invisible if it is showing or no longer
                    // holds its own input view.
                    if (mChatFragment != null && (mChatFragment.isVisible() || !mChatFragment.getChatImplFragment().isInputViewHere())) {
                        mChatFragment.onInvisible();
                    }
                    if (mChatFragment2 != null && (mChatFragment2.isVisible() || !mChatFragment2.getChatImplFragment().isInputViewHere())) {
                        mChatFragment2.onInvisible();
                    }
                    // Immersive mode is re-applied 200 ms after the keyboard hides, through
                    // mWeakHandler rather than immediately.
                    mWeakHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZGLUtils.immerse(getActivity());
                        }
                    }, 200);
                }

            }
        });


    }

    /**
     * Runs 200 ms later. The camera permission is checked for the current mode's view before going
     * on stage. If it is already held, it goes straight to actionStageOnImpl.
     */
    private void actionStageNext() {
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };
                        // On denial the camera toggle is turned off and the stage-on does not
                        // continue. A permanently refused permission shows the permission dialog
                        // instead.
                        PermissionManager2
                                .newRequest(Manifest.permission.CAMERA)
                                .setProhibitedCallback(listener)
                                .request(getActivity(),
                                        new PermissionResultListener() {
                                            @Override
                                            public void onDenied() {
                                                mModeNormalView.mActionView.setCameraState(false);
                                                AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                                            }

                                            @Override
                                            public void onGranted() {
                                                if (isFirstIn && defaultCameraState) {
                                                    mModeNormalView.mActionView.setCameraState(true);
                                                } else {
                                                    mModeNormalView.mActionView.setCameraState(true);
                                                }

                                                // The stage-on proceeds only after the camera state
                                                // has been switched on.
                                                actionStageOnImpl();
                                            }
                                        });
                    } else {
                        actionStageOnImpl();
                    }
                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };

                        // Same flow as NORMAL, applied to the lead-mode view.
                        PermissionManager2
                                .newRequest(Manifest.permission.CAMERA)
                                .setProhibitedCallback(listener)
                                .request(getActivity(),
                                        new PermissionResultListener() {
                                            @Override
                                            public void onDenied() {
                                                mModeLeadView.mActionView.setCameraState(false);
                                                AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                                            }

                                            @Override
                                            public void onGranted() {
                                                if (isFirstIn && defaultCameraState) {
                                                    mModeLeadView.mActionView.setCameraState(true);
                                                } else {
                                                    mModeLeadView.mActionView.setCameraState(true);
                                                }
                                                actionStageOnImpl();
                                            }
                                        });
                    } else {
                        actionStageOnImpl();
                    }
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };

                        // Same flow as NORMAL, applied to the leadless-mode view.
                        PermissionManager2
                                .newRequest(Manifest.permission.CAMERA)
                                .setProhibitedCallback(listener)
                                .request(getActivity(),
                                        new PermissionResultListener() {
                                            @Override
                                            public void onDenied() {
                                                mModeLeadlessView.mActionView.setCameraState(false);
                                                AppUtils3.showToast(getActivity(), R.string.zgl_sc_permission_denied);
                                            }

                                            @Override
                                            public void onGranted() {
                                                if (isFirstIn && defaultCameraState) {
                                                    mModeLeadlessView.mActionView.setCameraState(true);
                                                } else {
                                                    mModeLeadlessView.mActionView.setCameraState(true);
                                                }
                                                actionStageOnImpl();
                                            }
                                        });
                    } else {
                        actionStageOnImpl();
                    }
                }
            }
        }, 200);
    }

    /**
     * Returns true when a right-side panel was closed, so callers can treat the event as consumed.
     */
    private boolean dismissRightFragment() {
        if (curFragment != null && curFragment.isVisible()) {
            hideRightFragment();
            return true;
        }
        // The private chat can be visible without being curFragment, so it is made current before
        // hideRightFragment is called.
        if ((mChatFragment2 != null && mChatFragment2.isVisible())) {
            curFragment = mChatFragment2;
            hideRightFragment();
            return true;
        }
        return false;
    }

    /**
     * Routes call audio by wired headset state. ACTION_HEADSET_PLUG sends "state" 1 for plugged
     * and 0 for unplugged. A missing extra defaults to 0 and selects the speaker. Any other value
     * changes nothing.
     */
    public class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        ZGLCallAudioManager.getInstance().changeToHeadsetMode(getActivity(), true);
                    } else if (state == 0) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                    }
                    break;
            }
        }
    }
}
