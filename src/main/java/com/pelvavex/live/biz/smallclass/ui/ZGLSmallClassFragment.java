/*
 * Runs the student side of a small-class live room. It keeps three layouts (normal, lead,
 * leadless) in step with the server, with the call manager and with pushed events. Server state
 * comes from Retrofit calls made in init and getScModeAndThen, while live changes arrive as
 * Result2 codes in onEventBus and as call-connection callbacks registered in init. mCurMode
 * chooses which layout each handler updates, mScCallViewMap ties a client id to a window index,
 * and mCurState holds the student's stage state. Going on stage always runs actionStageOn, then
 * actionStageNext, then actionStageOnImpl, which arms a 20-second MSG_WHAT_CALL_FAILED check.
 */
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
import unnamed.KeyboardUtils;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.ProhibitionListener;
import unnamed.HandlerUtils;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLScModeHttpBean;
import com.pelvavex.live.bean.ZGLScStateHttpBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringValidator;
import unnamed.HandlerUtils;
import android.animation.Animator;
import android.os.Bundle;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import unnamed.DialogUtils;
import android.content.DialogInterface;
import com.pelvavex.live.util.ZGLParseUtils;
import unnamed.EventBus2;
import unnamed.Result2;
import com.pelvavex.live.util.ZGLMqttManager;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import com.pelvavex.live.bean.ZGLChatPmListBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLHttpDNS;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.util.ZGLSignInUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.view.ZGLSCActionView;
import com.pelvavex.live.view.ZGLSCCallCoverView;
import com.pelvavex.live.view.ZGLSCFileDetailView;
import com.pelvavex.live.view.ZGLSCPPTView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import org.webrtc.PeerConnection;
import retrofit2.Response;
import unnamed.ThreadPoolUtils;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.bean.ZGLAllowMicBean;
import com.pelvavex.live.bean.ZGLMqttPicLiveBean;
import com.pelvavex.live.bean.ZGLMqttSCSetEquipBean;
import com.pelvavex.live.bean.ZGLMqttSCStageOnBean;
import com.pelvavex.live.bean.ZGLMqttSignStartBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import java.util.Iterator;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.PermissionManager2;
import android.bluetooth.BluetoothProfile;
import androidx.fragment.app.Fragment;

/**
 * init receives the inflated zgl_fragment_small_class layout and must have run before any handler
 * here touches mModeNormalView, mModeLeadView or mModeLeadlessView, because every mode branch
 * dereferences those views without a null check.
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Matches the 5000 ms that showTitleCover waits before queuing MSG_WHAT_HIDE_COVER and the 5 *
     * 1000 ms delay that init uses for the first hide.
     */
    public static final int DELAY = 5000;
    /**
     * actionStageOnImpl sends this what code 20 seconds after each stage-on request. Every path
     * that learns the outcome removes it with removeMessages(2): stage-off, closure of the
     * student's own stream, events 71 and 78, and an ICE failure on the student's own normal-mode
     * stream.
     */
    public static final int MSG_WHAT_CALL_FAILED = 2;
    /**
     * initEvaluate queues this only when evaluation is not yet open. The delay is the time left
     * until 45 minutes after the class start, and handling it sets ZGLConstants.sEvaluatedEnabled.
     */
    public static final int MSG_WHAT_EVALUATE_ENABLED = 1;
    /**
     * init queues this at entry and showTitleCover(true) re-queues it. Handling it calls
     * hideCover, so the title bar slides away 5 s after it was last shown.
     */
    public static final int MSG_WHAT_HIDE_COVER = 0;
    public static final String TAG = "ZGLSmallClassFragment";
    /**
     * Starts as NORMAL until getScModeAndThen reads the server mode or switchMode applies a pushed
     * one. Nearly every handler branches on it to choose which of the three layouts to touch.
     */
    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;
    public TitleView mTitleView;
    public TextView mTvRoomName;
    public View mTitleBg;
    /**
     * The student's own renderer. onRemoteView stores it when the uid is the student's own, and
     * localStageOn later wraps it in a call bean so it shows in the mapped window.
     */
    public SurfaceViewRenderer mLocalView;
    public ZGLSmallClassMemberLeadFragment mMemberLeadFragment;
    public ZGLSmallClassMemberFragment mMemberFragment;
    public ZGLSmallClassChatFragment mChatFragment;
    public ZGLSmallClassChatPmFragment mChatFragment2;
    /**
     * The right-side panel that showRightFragment chose last. hideRightFragment hides exactly this
     * one, plus the file-data panel if that is visible.
     */
    public BaseFragment curFragment;
    /**
     * getEquipStates writes defaultAudioState, defaultCameraState and isFirstIn together, and only
     * when the server's equipment list has no entry for this student. The two defaults hold the
     * room's mic and camera settings passed in from the mode response.
     */
    public boolean defaultAudioState;
    public boolean defaultCameraState;
    public boolean isFirstIn;
    public Dialog mCallConfirmDialog;
    /**
     * Holds the floating chat fragment. showFloatChat toggles its visibility between VISIBLE and
     * GONE.
     */
    public RelativeLayout mContainerFloatChat = null;
    public ZGLLiveChatFragment mFloatChatFragment;
    public Dialog mForceLogoutDialog;
    /**
     * Registered in init for ACTION_HEADSET_PLUG and unregistered in onDestroyed.
     */
    public HeadsetReceiver mHeadsetReceiver;
    /**
     * Stores the hideValid argument of the last visibility change made by showFloatChat. When it
     * is true, hideRightFragment and the private-chat panel's empty click leave the float chat
     * hidden instead of showing it again.
     */
    public boolean mIsFloatChatGoneValid = false;
    /**
     * The visibility that showFloatChat applied last. A call asking for the same visibility
     * returns before touching any view or flag.
     */
    public boolean mIsFloatChatShow = false;
    /**
     * Built on the first pic-live request made without camera permission, and shown again on later
     * requests instead of being rebuilt.
     */
    public Dialog mPicLiveDialog;
    /**
     * Created once by showSecondConfirmDialog and kept. Event 76 updates its audio and video
     * switches whenever the student's own equipment changes.
     */
    public ZGLSecondConfirmDialog mSecondConfirmDialog;
    public ZGLSignInDialogView mSignInDialog;

    public ZGLSmallClassFileFragment mFileFragment;
    public ZGLSmallClassFileDataFragment mFileDataFragment;
    public ZGLSmallClassPmFragment mPmFragment;
    public ZGLInputView mInputView = null;
    public LinearLayout mContainerBarMore;
    public RelativeLayout mRoot = null;
    public RelativeLayout mContainerTitle;
    public ZGLSCFullCoverView mCoverView;
    public ZGLScMoreView mScMoreView;
    public String mRoomNum;
    public String mRoomPwd;
    /**
     * Equipment state for every client. getEquipStates replaces the list only when the server
     * returns a non-empty one, and exeEquipState swaps single entries that are already present. It
     * is read to restore mic and camera covers on windows.
     */
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();
    /**
     * Starts true because the title bar is visible on entry. toggleCover flips it and hideCover
     * clears it, and the title and full-screen cover bars follow its value.
     */
    public boolean mIsTitleCoverShowing = true;
    /**
     * Members used to look up nicknames and offline state by uid. init seeds it with the current
     * user and then appends a full member fetch. Events 64 and 65 add and remove entries, and
     * lookups refetch the list whenever it is empty.
     */
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();
    public int mLogEnabledCurCount = 0;
    public int mLogEnabledTotalCount = 10;
    public long mLogEnabledLastTime = 0;
    public long mLogEnabledCurTime = 0;
    public ZGLEvaluateDialog mEvaluateDialog;
    /**
     * Maps a client id to the window index its stream occupies. Event 79 writes entries and first
     * evicts any other id on the same index. Event 61, actionStageOff and member events remove
     * entries, and switchMode and event 78 clear the map. Lead indices follow
     * getLeadCallViewByPosition (0 to 5) and leadless indices follow getLeadlessCallViewByPosition
     * (1 to 12).
     */
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();
    public ZGLScModeNormalView mModeNormalView = null;
    public ZGLScModeLeadView mModeLeadView = null;
    public ZGLScModeLeadlessView mModeLeadlessView = null;
    /**
     * Starts as Listening. Only setStuState writes it, and it stores the new value last so that
     * transition checks inside setStuState still see the old one.
     */
    public ZGLEnumScStuState mCurState = ZGLEnumScStuState.Listening;
    /**
     * Registered in init for Bluetooth connection and adapter state changes, and unregistered in
     * onDestroyed.
     */
    public BluetoothConnectionReceiver mBluetoothReceiver;
    /**
     * Bound to the main looper. onState callbacks are re-posted through it so their view work runs
     * on the main thread, and onResume uses it to re-init the audio manager after 2 s.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Records which normal-mode view went full screen: 1 for the teacher view, 2 for the student
     * strip, 3 for the ppt view. toSmall reads it to return the view to the matching container.
     */
    public int mFullType;
    /**
     * Created lazily by startPicLive. enablePicLive(false) stops it.
     */
    public ZGLPicLiveTimer mPicLiveTimer;
    /**
     * Counts automatic retries after a timed-out stage-on while the student is Doing. Each
     * setStuState call resets it to 0.
     */
    public int mRetryCount = 0;
    /**
     * Set when a student has to leave one window before taking another. When event 61 reports that
     * the student's own window has closed, the flag is cleared and actionStageOn runs again.
     */
    public boolean mIsToStageOn;
    /**
     * True while a sign-in round is open. init and events 49, 50 and 123 set it, and
     * showSignDialog passes it to the dialog.
     */
    public boolean mSignInNow = false;
    /**
     * Set by event 63. While it is set, onStop leaves video on, and the next onResume only clears
     * the flag instead of restoring the call state.
     */
    public boolean mIsPlayerPausedInvalid;
    /**
     * Registered in init for ACTION_CLOSE_SYSTEM_DIALOGS and unregistered in onDestroyed.
     */
    public ZGLSmallClassFragment.HomeReceiver mHomeReceiver;

    /**
     * Handles every message sent through mWeakHandler, choosing the action by msg.what: hide the
     * cover, open evaluation, or handle a stage-on that did not confirm in time.
     */
    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener =
            new HandlerUtils.HandlerMessageListener() {
                @Override
                public void handlerMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_HIDE_COVER:
                            hideCover();
                            break;
                        case MSG_WHAT_EVALUATE_ENABLED:
                            ZGLConstants.sEvaluatedEnabled = true;
                            break;
                        case MSG_WHAT_CALL_FAILED:
                            // A timeout that arrives after the action view already reports the
                            // student on stage (isOnNow) is stale, so it is dropped without a
                            // toast.
                            if (mCurMode == ZGLEnumScMode.NORMAL) {
                                if (mModeNormalView.mActionView.isOnNow()) {
                                    return;
                                }
                                // Normal mode never retries. It toasts a network-failure message
                                // and puts the stage button back to state 2, the same value the
                                // stage-off paths use.
                                AppUtils3.showToastMessage(getActivity(), "网络不给力，请稍后重试");
                                mModeNormalView.mActionView.setStageState(2);
                            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                if (mModeLeadView.mActionView.isOnNow()) {
                                    return;
                                }
                                //上台中失败时重新上台，最多3次
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    // Each retry goes back through actionStageOn, so the
                                    // permission checks run again and a new 20 s timeout is armed.
                                    // With mRetryCount at 1, 2 and 3 the request is resent; on the
                                    // fourth timeout the count reaches 4 and the code falls
                                    // through to the toast.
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
     * Carries the three what codes above plus delayed runnables for immersive mode, cover hiding
     * and equipment covers. onDestroyed removes every pending callback and message from it.
     */
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
    /**
     * Stage records that actionCallSucImpl appends for each displayed stream, holding the uid and
     * the mapped index or -1. Member panels receive the list through addOnStageList, event 61
     * removes entries by uid, and switchMode and event 78 clear it.
     */
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();

    private void actionCallSuc(String event, String name, SurfaceViewRenderer view, String id, RTCPeerConnection.ClientType clientType) {
        // Callers pass nickname, uid, renderer, stream type and client type in that order. The
        // bean constructor takes the uid first and the nickname second, which is the same order
        // localStageOn uses.
        actionCallSucImpl(new ZGLSCCallBean(name, event, view, id, clientType));
    }

    private void actionInput(int uid, int mode) {
        // mode picks the input view's source: 1 takes it from mChatFragment and 2 from
        // mChatFragment2. Events 74 and 75 pass mode 1, events 117 and 118 pass mode 2, and uid is
        // only logged.
        ZGLLogUtils.e(TAG, "actionInput " + uid + "," + mode);

        mInputView = null;
        if (mode == 1) {
            mInputView = mChatFragment.getInputView();
        } else if (mode == 2) {
            mInputView = mChatFragment2.getInputView();
        }
        // A view already attached to mRoot was moved by an earlier call, so returning here avoids
        // adding it a second time.
        if (mInputView.getParent() == mRoot) {
            return;
        }
        // A view can have only one parent, so it is first removed from the chat fragment's layout
        // before being added to the root.
        if (mInputView.getParent() != null) {
            ((ViewGroup) mInputView.getParent()).removeView(mInputView);
        }
        ZGLUtils.immerseWithKeyboard(getActivity().getWindow().getDecorView());
        // Full width and wrapped height, aligned to the root's bottom edge so the input bar sits
        // at the foot of the screen above the keyboard.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mInputView.setLayoutParams(lp);
        mInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
        mInputView.reset();
        mRoot.addView(mInputView);
        mInputView.getEditText().requestFocus();
        //弹出键盘
        KeyboardUtils.showSoftInput(getContext(), mInputView.getEditText());
        mInputView.getPanel().setVisibility(View.VISIBLE);

        // A keyboard listener is registered on each call, and only the hide event does anything.
        ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //输入框位于屏幕2/3以下时收起面板和键盘
                if ((int) mInputView.getY() > AppUtils3.getScreenHeight(getContext()) * 2 / 3) {
                    // Worked case: on a screen 1920 px tall the limit is 1280 px, so an input view
                    // whose top sits at 1500 px after the keyboard hides is collapsed, while one
                    // still at 900 px stays open.
                    mInputView.hidePanelAndKeyboard();
                    // A chat panel is told it is invisible when it is showing, or when its chat
                    // implementation no longer hosts the input view because the view was moved to
                    // the root.
                    if (mChatFragment != null && (mChatFragment.isVisible() || !mChatFragment.getChatImplFragment().isInputViewHere())) {
                        mChatFragment.onInvisible();
                    }
                    if (mChatFragment2 != null && (mChatFragment2.isVisible() || !mChatFragment2.getChatImplFragment().isInputViewHere())) {
                        mChatFragment2.onInvisible();
                    }
                    // Immersive mode comes back 200 ms later, the same delay the panel and dialog
                    // paths in this class use.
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

    private void actionStageNext() {
        // Second step of going on stage, reached once actionStageOn has settled the microphone.
        // Everything runs 200 ms later on mWeakHandler, and each mode checks CAMERA and then calls
        // actionStageOnImpl.
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    // With the camera already permitted, the camera state is left untouched and
                    // the request goes straight out; otherwise the request is sent only after a
                    // grant.
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        // PermissionManager2 calls this when the permission counts as prohibited.
                        // The student is then sent to showPermissionDeniedDialog, which links to
                        // the app's permission page.
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };
                        // A denial turns the camera button off, toasts and stops the sequence
                        // here. Only onGranted goes on to actionStageOnImpl, after turning the
                        // camera on.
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

                                                actionStageOnImpl();
                                            }
                                        });
                    } else {
                        actionStageOnImpl();
                    }
                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                    // Same camera check as the normal branch, applied to the lead layout's action
                    // view.
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };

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
                    // Same camera check again, applied to the leadless layout's action view.
                    String[] params = new String[]{Manifest.permission.CAMERA};
                    if (!PermissionManager2.hasPermissions(getActivity(), params)) {
                        ProhibitionListener listener =
                                new ProhibitionListener() {
                                    @Override
                                    public void onProhibited(String permission) {
                                        showPermissionDeniedDialog();
                                    }
                                };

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

    private boolean dismissRightFragment() {
        // Returns true when it closed a panel, so onBackPressed can consume the key. curFragment
        // is checked first.
        if (curFragment != null && curFragment.isVisible()) {
            hideRightFragment();
            return true;
        }
        // mChatFragment2 is tested on its own because it can be visible while curFragment points
        // at another panel. It is made current so that hideRightFragment hides it.
        if ((mChatFragment2 != null && mChatFragment2.isVisible())) {
            curFragment = mChatFragment2;
            hideRightFragment();
            return true;
        }
        return false;
    }

    /**
     * Changes audio routing on wired headset plug events. Extra "state" 1 switches to headset
     * mode, 0 switches to speaker mode, and any other value changes nothing.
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

    /**
     * 从服务获取小班课模式，然后：
     * 1.更新页面ui，2.更新各端设备状态 3.更新推流类型
     */
    private void getScModeAndThen() {
        // With no network the method returns at once, with no loading indicator and no change to
        // the layout.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            return;
        }
        showLoading();
        // Callbacks are observed on the main thread, so onResponse and onComplete can touch views
        // directly. onComplete removes the loading indicator and shows the float chat.
        ZGLRetrofitManager.getInstance(getActivity()).getScMode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScModeHttpBean>(getActivity()) {

            @Override
            public void onComplete() {
                super.onComplete();
                ZGLSmallClassFragment.this.dismissLoading();
                // The float chat is shown with hideValid false, so a later hideRightFragment shows
                // it again.
                showFloatChat(true, false);
                mWeakHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ZGLUtils.immerse(getActivity());
                    }
                }, 200);
            }


            @Override
            public boolean onError(int errCode, String errMsg) {
                // Without the mode no layout can be chosen, so any failure toasts a server error
                // and leaves the room through ZGLLiveActivity.onBackAction, unless the activity is
                // already gone or finishing.
                AppUtils3.showToast(ZGLSmallClassFragment.this.getActivity(), R.string.server_error);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return true;
                }
                ((ZGLLiveActivity) getActivity()).onBackAction();
                return true;
            }

            @Override
            public void onResponse(final ZGLScModeHttpBean result) {
                // Equipment states are requested first. Their response arrives later on the main
                // thread, after mCurMode below has been assigned, so getEquipStates branches on
                // the new mode.
                getEquipStates(result.isAudioEnabled(), result.isCameraEnabled());
                // 设置小班课当前模式
                mCurMode = result.getModeEnum();
                // A static copy of the mode, kept for code outside this fragment.
                ZGLConstants.sCurMode = mCurMode;
                // The normal and lead action views follow the server's allowMic flag.
                mModeNormalView.mActionView.setAllowMic(result.isAllowMic());
                mModeLeadView.mActionView.setAllowMic(result.isAllowMic());
                mModeLeadlessView.mActionView.setAllowMic(false); // 该模式全程锁麦
                // Resets every window of the new mode to a no-stream cover and rejoins the class
                // before the matching layout is made visible.
                reInitCall(true);
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.setVisibility(View.VISIBLE);
                    mModeLeadView.setVisibility(View.GONE);
                    mModeLeadlessView.setVisibility(View.GONE);
                    mTitleBg.setVisibility(View.GONE);
                    // Normal and leadless modes set stream type "a" on the call manager, and lead
                    // mode sets "all". switchMode makes the same choice per mode.
                    ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("a");
                    // The pic-live setting from the mode response is applied 3 s after the layout
                    // switch, not at once.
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
                    // Lead mode fetches the student's own stage state. A state of Doing resumes
                    // going on stage straight away, and an error leaves the room as above.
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
                    // Fills the waiting list and on-stage names from the member list, fetching
                    // members first if none are cached.
                    getScWaitingList();
                    // The countdown is applied to whichever layout the mode now selects, and
                    // errors are ignored.
                    ZGLRetrofitManager.getInstance(getActivity()).getScCountDown().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<ZGLScCountDownBean>(getActivity()) {

                        @Override
                        public void onResponse(final ZGLScCountDownBean result) {
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                mModeLeadView.setCountDown(result);
                            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                mModeLeadlessView.setCountDown(result);
                            }
                        }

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
                    // Leadless mode fetches the student's stage state the same way lead mode does:
                    // a state of Doing goes on stage again and an error leaves the room.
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
                    // Any mode outside the three known values shows a message and leaves the room.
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

    private void getEquipStates(final boolean isAudioEnabled, final boolean isCameraEnabled) {
        // Fetches every client's equipment state. A failure is ignored and leaves mEquipBeanList
        // as it was.
        ZGLRetrofitManager.getInstance(getActivity()).getSmallClassEquipState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZGLProgressSubscriber<List<ZGLSCEquipGetBean>>(getActivity()) {

            @Override
            public boolean onError(int errCode, String errMsg) {
                return true;
            }

            @Override
            public void onResponse(final List<ZGLSCEquipGetBean> result) {
                // An empty response keeps the previous list, so the rest of the method works on
                // cached data.
                if (!StringValidator.isEmpty(result)) {
                    mEquipBeanList = result;
                }
                ZGLLogUtils.eas(TAG, "设备状态集合：" + mEquipBeanList.size());
                if (!StringValidator.isEmpty(mEquipBeanList)) {
                    // 处理返回的设备状态
                    if (!mEquipBeanList.contains(new ZGLSCEquipGetBean(new ZGLSmallClassEquipPostBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent")))) {
                        // 如果返回设备状态不包含自己代表本端进入课堂请求，直接显示
                        isFirstIn = true;
                        // The buttons start on only when both the room default and the runtime
                        // permission allow it. For example, with the audio default on but
                        // RECORD_AUDIO not granted, the mic button starts off.
                        defaultAudioState = isAudioEnabled;
                        defaultCameraState = isCameraEnabled;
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
                    // Normal mode gives the whole list to the student strip, then copies this
                    // student's own entry onto the action view's mic and camera buttons.
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        mModeNormalView.mStuView.updateEquipState(mEquipBeanList);
                        for (ZGLSCEquipGetBean equipGetBean : mEquipBeanList) {
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                mModeNormalView.mActionView.setAudioStateResAndState(equipGetBean.equipment.isMicrophoneEnabled());
                                mModeNormalView.mActionView.setCameraStateResAndState(equipGetBean.equipment.isCameraEnabled());
                            }
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        // Lead mode also updates the window of each client whose id is present in
                        // mScCallViewMap, skipping any id that is unmapped or whose index resolves
                        // to no view.
                        for (ZGLSCEquipGetBean equipGetBean : mEquipBeanList) {
                            if (ZGLUtils.isSelfWrapper(getActivity(), equipGetBean.equipment.getClientid())) {
                                mModeLeadView.mActionView.setAudioStateResAndState(equipGetBean.equipment.isMicrophoneEnabled());
                                mModeLeadView.mActionView.setCameraStateResAndState(equipGetBean.equipment.isCameraEnabled());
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
                            ZGLScModeLeadCallView leadCallView = getLeadCallViewByPosition(curPosition);
                            if (leadCallView == null) {
                                continue;
                            }
                            // The audio flag and volume indicator need a microphone that is both
                            // present and enabled.
                            leadCallView.setAudioEnabled(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            leadCallView.showVolumeView(equipGetBean.equipment.hasMicrophone() && equipGetBean.equipment.isMicrophoneEnabled());
                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                // A missing camera takes precedence over a disabled one. Only a
                                // present and enabled camera removes the cover.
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
                        // Leadless mode updates mic state for every mapped window, but only the
                        // student's own window gets camera covers. Other windows keep the cover
                        // that actionCallSucImpl gave them.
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
  // id与实际callview的绑定 id：position

    // 位置与连麦视图的对应关系
    private ZGLScModeLeadCallView getLeadCallViewByPosition(int position) {
        // Lead windows do not follow field order: 0 gives mLeadCallView2, 1 gives mLeadCallView1,
        // 2 gives mLeadCallView3, 3 gives mLeadCallView0, 4 gives mLeadCallView4 and 5 gives
        // mLeadCallViewStu. Any other index returns null, so every caller checks for null.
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

    private ZGLScModeLeadlessCallView getLeadlessCallViewByPosition(int position) {
        // Leadless windows are numbered 1 to 12, each mapping to the field with the same number.
        // Index 0 and anything out of range return null, which is why the loops over this layout
        // start at 1.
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

    public static ZGLSmallClassFragment newInstance(Bundle args) {
        // init reads the room password from these arguments under "intent_pwd".
        ZGLSmallClassFragment fragment = new ZGLSmallClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void hideCover() {
        // Hides the title bar, and the full-screen cover's title and bottom bars as well when that
        // cover is showing. It runs on MSG_WHAT_HIDE_COVER and before the panel-opening events 101
        // to 116.
        mIsTitleCoverShowing = false;
        showRightCover(mIsTitleCoverShowing);
        showTitleCover(mIsTitleCoverShowing);
        // 全屏遮罩显示时，同步隐藏
        if (mCoverView.isFullShowNow()) {
            mCoverView.showTitleCover(mIsTitleCoverShowing);
            mCoverView.showBottomCover(mIsTitleCoverShowing);
        }

        // Immersive mode is reapplied unless the chat input view is attached to mRoot for typing,
        // where the keyboard is expected to stay up.
        if (null != getActivity() && mInputView != null && (mInputView.getParent() != mRoot)) {
            // 沉浸式
            ZGLUtils.immerse(getActivity());
        }
    }

    private void showFullCover() {
        // Shows both bars of the full-screen cover, so after toFull the controls start visible
        // until the next toggle.
        mCoverView.showTitleCover(true);
        mCoverView.showBottomCover(true);
        // 全屏沉浸式
        if (null != getActivity()) {
            ZGLUtils.immerse(getActivity());
        }
    }

    private void getScWaitingList() {
        // A cached member list is used directly. Otherwise all members are fetched, the result is
        // cached in mMemberList, and the same matching runs. Errors are ignored.
        if (!StringValidator.isEmpty(mMemberList)) {
            process2WaitingList(mMemberList);
        } else {
            ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {
                @Override
                public boolean onError() {
                    return true;
                }

                @Override
                public void onSuc(List<ZGLSmallClassMemberBean> memberBeanList) {
                    mMemberList = memberBeanList;
                    process2WaitingList(memberBeanList);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void process2WaitingList(List<ZGLSmallClassMemberBean> tmpList) {
        // With no members the empty view is shown and neither server list is requested, since
        // names can only come from member entries.
        if (StringValidator.isEmpty(tmpList)) {
            showEmptyView();
            return;
        }

        // Only lead mode has a waiting list. Its order follows the server's list, and each uid is
        // replaced by its member entry. Example: waiting [B, A] with members [A, B, C] gives [B,
        // A]; a uid with no member is dropped.
        if (mCurMode == ZGLEnumScMode.LEAD) {
            // 设置等待队列
            ZGLRetrofitManager.getInstance(getActivity()).getScWaitingList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(List<ZGLSmallClassMemberBean> bean) {
                            List<ZGLSmallClassMemberBean> listBean = new ArrayList<>();
                            if (!StringValidator.isEmpty(bean)) {
                                for (ZGLSmallClassMemberBean waitingBean : bean) {
                                    for (ZGLSmallClassMemberBean beanMap : tmpList) {
                                        if (waitingBean.getUid().equals(beanMap.getUid())) {
                                            listBean.add(beanMap);
                                        }
                                    }
                                }
                            }
                            mModeLeadView.setWaitingList(listBean);
                        }
                    });
        }
        // 获取正在语音列表
        ZGLRetrofitManager.getInstance(getActivity()).getScDoingList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(List<ZGLSmallClassMemberBean> bean) {
                        if (!StringValidator.isEmpty(bean)) {
                            for (ZGLSmallClassMemberBean onStageBean : bean) {
                                for (ZGLSmallClassMemberBean beanMap : tmpList) {
                                    if (onStageBean.getUid().equals(beanMap.getUid())) {
                                        // 离线状态，另行处理
                                        if (beanMap.isStateOffline()) {
                                            // Lead mode shows an offline on-stage student by name
                                            // on mLeadCallViewStu, and the break stops scanning
                                            // members for that server entry.
                                            if (mCurMode == ZGLEnumScMode.LEAD) {
                                                mModeLeadView.mLeadCallViewStu.setNameOffline(beanMap.nickname);
                                                break;
                                            } else if (mCurMode == ZGLEnumScMode.LEADLESS && onStageBean.w_id >= 0) {
                                                ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                if (callView != null) {
                                                    callView.setName(beanMap.nickname);
                                                    callView.setNameOffline();
                                                    callView.setNum(onStageBean.w_id);
                                                }
                                            }
                                            continue;
                                        }

                                        // An online leadless student gets a loading name in window
                                        // w_id. When the uid already has a mapped window, the
                                        // loading name is set only while no renderer is attached,
                                        // so a live picture is never covered.
                                        if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                            if (mScCallViewMap.containsKey(onStageBean.getUid())) {
                                                ZGLLogUtils.eas(TAG, "有此位置：" + onStageBean.w_id);
                                                if (onStageBean.w_id >= 0) {
                                                    ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                    if (callView != null) {
                                                        if (!callView.getCallView().hasSurfaceRenderView()) {
                                                            callView.setNameLoading(onStageBean.nickname, onStageBean.w_id);
                                                        }
                                                    }
                                                }
                                            } else {
                                                ZGLLogUtils.eas(TAG, "没有此位置：" + onStageBean.w_id);
                                                if (onStageBean.w_id >= 0) {
                                                    ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(onStageBean.w_id);
                                                    if (callView != null) {
                                                        callView.setNameLoading(onStageBean.nickname, onStageBean.w_id);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

    }

    private void onDestroyed() {
        // Tears down the views, pending handler work, the call and the three receivers.
        // onDestroyView and onDestroy both call it.
        if (mCoverView != null) {
            mCoverView.onDestroy();
        }

        if (mModeNormalView.mStuView != null) {
            mModeNormalView.mStuView.onDestroy();
        }

        if (mModeNormalView.mTeacherView != null) {
            mModeNormalView.mTeacherView.onDestroy();
        }

        if (mModeNormalView.mPptView != null) {
            mModeNormalView.mPptView.onDestroy();
        }

        if (mModeNormalView.mActionView != null) {
            mModeNormalView.mActionView.onDestroy();
        }

        // Dropping every pending message and runnable keeps cover hides, call-failed timeouts and
        // delayed UI work from running against views being destroyed.
        if (null != mWeakHandler) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }

        if (null != mModeLeadView) {
            mModeLeadView.onDestroy();
        }

        if (null != mModeLeadlessView) {
            mModeLeadlessView.onDestroy();
        }

        // Any exception from ending the call or from the three unregister calls is printed instead
        // of thrown, and pic live is still stopped after the catch.
        try {
            ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
            // 取消注册广播接受者
            getActivity().unregisterReceiver(mHeadsetReceiver);
            // 取消注册广播接受者
            getActivity().unregisterReceiver(mBluetoothReceiver);
            getActivity().unregisterReceiver(mHomeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        enablePicLive(false);
    }

    private void setStuState(ZGLEnumScStuState state) {
        // Each state change restarts the stage-on retry budget that MSG_WHAT_CALL_FAILED uses.
        mRetryCount = 0;

        // The lead layout receives the state in every mode, not only while lead mode is active.
        mModeLeadView.setStuState(state);
        // Entering Waiting ends the call. Any other state rejoins only when leaving Waiting, then
        // refreshes the countdown. Example: Waiting to Listening runs reInitCall(true), while
        // Listening to Doing only refreshes the countdown.
        if (ZGLEnumScStuState.Waiting == state) {
            ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
        } else {
            if (mCurState == ZGLEnumScStuState.Waiting) {
                reInitCall(true);
            }

            ZGLRetrofitManager.getInstance(getActivity()).getScCountDown().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<ZGLScCountDownBean>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLScCountDownBean bean) {
                            // 设置倒计时
                            mModeLeadView.setCountDown(bean);
                        }
                    });
        }

        if (mCurMode == ZGLEnumScMode.LEAD) {
            if (ZGLEnumScStuState.Waiting == state) {
                // 如果在排麦中，需要直接回到直播页
                dismissRightFragment();
            } else if (mCurState == ZGLEnumScStuState.Waiting) {
                // 刚离开等待界面
                dismissRightFragment();
            }
        }

        // Stored last so the comparisons above see the previous state.
        mCurState = state;
    }

    private void showEvaluateDialog() {
        // Called from the title bar, the cover's evaluate button and the server-checked event 54
        // path. It does nothing once evaluation is done, and toasts a wait message until the
        // 45-minute point opens it.
        if (ZGLConstants.sEvaluatedDone) {
            // 已经完成评价，直接返回
            return;
        }

        if (!ZGLConstants.sEvaluatedEnabled) {
            AppUtils3.showToast(getActivity(), "请在开课45分钟后评价");
            return;
        }

        showEvaluateDialogImpl();
    }

    private void showEvaluateDialogImpl() {
        // At most one evaluation dialog is shown. A successful post greys out the evaluate text,
        // and a failed post changes nothing.
        if (mEvaluateDialog != null && mEvaluateDialog.isShowing()) {
            return;
        }
        mEvaluateDialog = ZGLEvaluateDialog.showDialog(getActivity(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                setEvaluateEnabled(false);
            }

            @Override
            public void onPostF() {

            }
        });
    }

    private void initEvaluate(String beginTime) {
        // Called with the room's start_time from event 29. It stores the server's done and pop
        // flags globally, then decides from the time elapsed since beginTime whether evaluation is
        // open yet.
        ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLEvaluateOrNot>(getActivity()) {
                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLEvaluateOrNot bean) {

                        // A null body changes none of the flags or the title text.
                        if (bean == null) {
                            return;
                        }

                        ZGLConstants.sEvaluatedDone = bean.isDone();
                        ZGLConstants.sEvaluatedPop = bean.isPop();

                        if (bean.isDone()) {
                            setEvaluateEnabled(false);
                        } else {
                            setEvaluateEnabled(true);
                            String SCDetailTime = beginTime;
                            // beginTime must match yyyy-MM-dd HH:mm:ss and is read in the device's
                            // default time zone. A parse failure, including a null beginTime, is
                            // caught, and sEvaluatedEnabled then keeps its earlier value.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = null;
                            try {
                                date = format.parse(SCDetailTime);

                                // Example: start 10:00:00, now 10:50:00 gives an interval of
                                // 3,000,000 ms, more than the 2,700,000 ms limit, so evaluation
                                // opens immediately with no delayed message.
                                long interval = System.currentTimeMillis() - date.getTime();
                                // 开课45分钟后
                                if (interval < 45 * 60 * 1000) {
                                    ZGLConstants.sEvaluatedEnabled = false;
                                } else {
                                    ZGLConstants.sEvaluatedEnabled = true;
                                }

                                if (!ZGLConstants.sEvaluatedEnabled) {
                                    // Whatever the sign of interval, this comes to 45 minutes
                                    // minus interval. If class began 30 minutes ago, interval is
                                    // 1,800,000 and the delay is 900,000 ms (15 minutes). If it
                                    // begins in 10 minutes, interval is -600,000 and the delay is
                                    // 3,300,000 ms (55 minutes). MSG_WHAT_EVALUATE_ENABLED then
                                    // fires when the 45-minute mark is reached.
                                    long delayTime = ((interval >= 0) ? 45 * 60 * 1000 - interval : 45 * 60 * 1000 + Math.abs(interval));
                                    mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_EVALUATE_ENABLED, delayTime);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void showRightFragment(int resId) {
        // Despite its name the argument is a panel type from 1 to 4, passed on with no teacher
        // info.
        showRightFragment(resId, null);
    }

    private void showBottomInput(boolean show) {
        // All three layouts are updated whatever the mode, so a later mode switch finds them
        // consistent. INVISIBLE keeps the bar's space in the layout, unlike GONE.
        if (show) {
            mModeNormalView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
            mModeLeadView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
            mModeLeadlessView.mSCInputView.mContainerInput.setVisibility(View.VISIBLE);
        } else {
            mModeNormalView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
            mModeLeadView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
            mModeLeadlessView.mSCInputView.mContainerInput.setVisibility(View.INVISIBLE);
        }
    }

    private void hideRightFragment() {
        // 输入框显示
        showBottomInput(true);
        showPmUnread();
        if (!mIsFloatChatGoneValid) {
            showFloatChat(true, false);
        }

        // 隐藏Fragment
        if (curFragment != null) {
            // commitAllowingStateLoss lets the hide commit even after the fragment state has been
            // saved.
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).hide(curFragment).commitAllowingStateLoss();
        }
        if (mFileDataFragment != null && mFileDataFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).hide(mFileDataFragment).commitAllowingStateLoss();
        }
        if (null != getActivity()) {
            // 沉浸式
            ZGLUtils.immerse(getActivity());
        }
        // showRightFragment type 5 sets these two globals, and clearing them records that no
        // private chat is open.
        ZGLConstants.PM_VIEW_VISIBLE = false;
        ZGLConstants.PM_VIEW_ID = "";
    }

    private void showFloatChat(boolean show, boolean gone) {
        // The two-argument form always updates the chat menu in each layout's input bar.
        showFloatChat(show, gone, true);
    }


    private void hideBarMoreView() {
        // Slides the more bar a full screen width to the right over 300 ms and sets it to GONE
        // once the animation ends. showBarMoreView animates it back to 0.
        mContainerBarMore.animate().translationX(AppUtils3.getScreenWidth(getContext())).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerBarMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    // 权限被拒绝时，引导去设置页开启
    private void showPermissionDeniedDialog() {
        // Confirming opens the app's permission page through ZGLUtils.jump2AppPermissionPage, and
        // cancelling does nothing.
        DialogUtils.showConfirmDialog(getActivity(), "权限提示",
                "晨曦课堂 需要获取语音相机权限，才能正常使用此功能，请在设置中开启。",
                "去设置", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZGLUtils.jump2AppPermissionPage(getActivity());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
    }

    private void showPmUnread() {
        // The dot follows the global unread count, which init computes and events 119 and 120
        // refresh. All three layouts are updated regardless of mode.
        if (ZGLConstants.PM_UNREAD_COUNT > 0) {
            mModeNormalView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
            mModeLeadView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
            mModeLeadlessView.mSCInputView.mUnreadSpot.setVisibility(View.VISIBLE);
        } else {
            mModeNormalView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
            mModeLeadView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
            mModeLeadlessView.mSCInputView.mUnreadSpot.setVisibility(View.GONE);
        }
    }

    /**
     * 二次确认对话框
     */
    private void showSecondConfirmDialog() {
        // Built once. Its starting switches come from the active mode's action view at creation
        // time, and event 76 keeps them current afterwards.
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
                            // Confirming applies the chosen audio and video states to all three
                            // action views, not just the active one, then restores immersive mode
                            // after 200 ms.
                            mModeNormalView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);
                            mModeLeadView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);
                            mModeLeadlessView.mActionView.setAudioCameraState(isAudioOpen, isVideoOpen, null);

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
                            // Toggling inside the dialog changes only the active mode's action
                            // view.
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
        // A new dialog is built on every call, and any one showing is dismissed first, so the
        // password and sign-in flag passed in are always current.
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
        // The new dialog is neither configured nor shown when the activity is gone or finishing.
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
        // Showing the student strip removes the top and bottom spacers, and hiding it puts them
        // back. Callers hide the strip once it has no items.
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
        // Called by single taps on most views and before right panels open from onClick.
        mIsTitleCoverShowing = !mIsTitleCoverShowing;
        //显示隐藏上下覆盖窗
        showRightCover(mIsTitleCoverShowing);
        showTitleCover(mIsTitleCoverShowing);
        //全屏状态下,还要控制全屏View的顶部的上下层覆盖
        if (mCoverView.isFullShowNow()) {
            mCoverView.showTitleCover(mIsTitleCoverShowing);
            mCoverView.showBottomCover(mIsTitleCoverShowing);
        }
        // Immersive mode is reapplied on every toggle, whichever way the bars moved.
        if (getActivity() != null)
            ZGLUtils.immerse(getActivity());
    }

    public void actionStageOff() {
        // The call manager is told to leave the stage at once. The view clean-up follows 200 ms
        // later on mWeakHandler.
        ZGLSmallClassCallManager.getInstance(getActivity()).smallClassOff();
        if (mWeakHandler != null) {
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cancels the pending MSG_WHAT_CALL_FAILED, so a late timeout can neither
                    // retry nor toast after the student has left.
                    mWeakHandler.removeMessages(2);
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        mModeNormalView.mActionView.setStageState(2);
                        mModeNormalView.mStuView.removeItem(new ZGLSCCallBean(ZGLUtils.getSelfIdWrapper(getActivity())));
                        if (mModeNormalView.mStuView.getCount() <= 0) {
                            showStuView(false);
                        }
                    } else if (mCurMode == ZGLEnumScMode.LEAD) {
                        try {
                            //领读模式
                            mModeLeadView.mActionView.setStageState(2);
                            // While Waiting the stage button keeps its current enabled state; in
                            // every other state it is enabled again.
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
                                if (pos >= 0) {
                                    ZGLScModeLeadlessCallView view = getLeadlessCallViewByPosition(pos);
                                    if (view != null) {
                                        view.getCallView().removeSurfaceViewRender();
                                        view.getCallView().setSurfaceViewNull();
                                        view.showBottomInfo(false);
                                        view.getCallView().getCoverView().setVisibility(View.VISIBLE);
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
                // The student's own stream sets the action view to stage state 1, unlike the 3 set
                // while the request is pending and the 2 set on failure or leaving.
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
            // In lead mode a stream whose uid has no mapped window is not displayed. Event 79 has
            // to map the uid before the renderer can be placed.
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
                            // A Doing student cannot press the stage button while the own stream
                            // is showing.
                            if (mCurState == ZGLEnumScStuState.Doing) {
                                mModeLeadView.mActionView.mTvActionStage.setEnabled(false);
                            }
                        }
                        //当前学生视图延时根据设备信息更新显示
                        if (!StringValidator.isEmpty(mEquipBeanList)) {
                            for (ZGLSCEquipGetBean bean : mEquipBeanList) {
                                if (sccallBean.callUuid.equals(bean.equipment.getClientid())) {
                                    // Mic and camera covers are applied 500 ms after the renderer
                                    // is attached, using the bean and view captured for this
                                    // stream.
                                    mWeakHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //音频
                                            leadCallView.setAudioEnabled(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
                                            leadCallView.showVolumeView(bean.equipment.hasMicrophone() && bean.equipment.isMicrophoneEnabled());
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
                // Leadless mode shows a name, number and volume for every mapped window, but
                // attaches only the student's own renderer.
                int position = mScCallViewMap.get(sccallBean.callUuid);
                if (position >= 0) {
                    ZGLScModeLeadlessCallView leadlessCallView = getLeadlessCallViewByPosition(position);
                    if (leadlessCallView != null) {
                        //获取name
                        leadlessCallView.setName(sccallBean.getCallNameByPosition(position, true));
                        leadlessCallView.showBottomInfo(true);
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
                            // Other students' windows get a HASSTREAM cover labelled with the
                            // window number, and no renderer is attached to them.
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
                                            // Camera covers are applied only to the student's own
                                            // window, which matches getEquipStates and
                                            // exeEquipState for leadless mode.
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

    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void actionStageOn() {
        // First step of going on stage: RECORD_AUDIO is checked for the current mode, then
        // actionStageNext checks the camera and actionStageOnImpl sends the request.
        if (mCurMode == ZGLEnumScMode.NORMAL) {
            // When the permission is already held, the sequence goes straight on without changing
            // the audio button.
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.RECORD_AUDIO"})) {
                actionStageNext();
            } else {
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

                            // A denial turns audio off, toasts and ends the sequence; nothing is
                            // sent to the server.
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
            // Leadless mode returns early when the action view already reports the student on
            // stage, so repeated invitations and ICE retries do not send a second request.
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
        // Final step. It needs a network and a live MQTT connection and returns with a toast when
        // either is missing, so no timeout is armed in those cases.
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
            // The action view shows stage state 3 while the request is pending, until an own
            // stream, a failure or a stage-off replaces it.
            mModeNormalView.mActionView.setStageState(3);
        } else if (mCurMode == ZGLEnumScMode.LEAD) {
            mModeLeadView.mActionView.setStageState(3);
        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
            mModeLeadlessView.mActionView.setStageState(3);
        }

        // 上台超时检查
        Message msg = Message.obtain();
        // what 2 is MSG_WHAT_CALL_FAILED. If no own stream has been confirmed after 20,000 ms, the
        // handler retries or resets the stage button.
        msg.what = 2;
        mWeakHandler.sendMessageDelayed(msg, 20 * 1000);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 小班课--拍照直播
     */
    public void enablePicLive(boolean on) {
        // Turning pic live on starts the timer at once when the camera is permitted. Otherwise a
        // consent dialog, built once and reused, asks first, and its agree button requests the
        // permission. Refusing or denying leaves pic live off.
        if (on) {
            if (PermissionManager2.hasPermissions(getActivity(), new String[]{"android.permission.CAMERA"})) {
                AppUtils3.showToast(getActivity(), "老师已开启课堂实况");
                //开始拍照直播
                startPicLive();
            } else {

                //开启拍照直播
                if (mPicLiveDialog != null) {
                    mPicLiveDialog.show();
                } else {
                    mPicLiveDialog = DialogUtils.createConfirmDialog(getActivity(), "老师邀请你打开摄像头，是否同意？",
                            "老师已开启课堂实况，将通过摄像头画面了解你的上课情况，便于跟进你的学习进度", "同意", "拒绝",
                               new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
            // Turning pic live off only stops a timer that already exists.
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
            // Removing and re-adding swaps the stored entry, and both steps rely on
            // ZGLSCEquipGetBean.equals. A client with no entry in the list is not added.
            if (mEquipBeanList.contains(changeBean)) {
                mEquipBeanList.remove(changeBean);
                mEquipBeanList.add(changeBean);
            }
        }
        //更新StageView
        if (bean != null && !StringValidator.isEmpty(mMemberList)) {
            for (ZGLSmallClassMemberBean temp : mMemberList) {
                // Uids are compared ignoring case. An equipment change for a client missing from
                // mMemberList updates no view.
                if (temp.getUid().equalsIgnoreCase(bean.getClientid())) {
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        // Teachers are skipped in normal mode, and each student's change goes to
                        // the student strip.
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
        // Layout that BaseFragment inflates and then passes to init.
        return R.layout.zgl_fragment_small_class;
    }

    public ZGLInputView getInputView() {
        // Returns whichever chat input view actionInput moved last, or null before the first move.
        return mInputView;
    }

    @Override
    public void init(View view) {

        // Room password that the sign-in dialog shows.
        mRoomPwd = getArguments().getString("intent_pwd");
        mCoverView = (ZGLSCFullCoverView) view.findViewById(R.id.full_cover_view);
        mTitleView = (TitleView) view.findViewById(R.id.title_view);
        mContainerTitle = (RelativeLayout) view.findViewById(R.id.container_title_sc);
        mTitleBg = view.findViewById(R.id.title_bg);
        mRoot = (RelativeLayout) view.findViewById(R.id.root_smallclass);
        mModeNormalView = (ZGLScModeNormalView) view.findViewById(R.id.mode_normal_view);
        mModeLeadView = (ZGLScModeLeadView) view.findViewById(R.id.mode_lead_view);
        mModeLeadlessView = (ZGLScModeLeadlessView) view.findViewById(R.id.mode_leadless_view);
        mContainerBarMore = (LinearLayout) view.findViewById(R.id.container_bar_more);
        mScMoreView = (ZGLScMoreView) view.findViewById(R.id.view_bar_more);
        //初始化更多
        mContainerBarMore.setX(AppUtils3.getScreenWidth(getContext()));
        mScMoreView.setListener(new ZGLScMoreView.OnSwitchClickListener() {
            @Override
            public void onSignIn() {
                showSignDialog();
            }

            @Override
            public void onSwitchChat(boolean close) {
                // The more bar's chat switch passes hideValid true, so the float chat stays the
                // way the student set it when right panels close.
                showFloatChat(close, true);
            }

        });

        view.findViewById(R.id.view_empty_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBarMoreView();
            }
        });
        mCoverView.setOnCoverClickListener(new ZGLSCFullCoverView.OnSmallClassCoverClickListener() {
            @Override
            public void onDisfull() {
                toSmall();
            }

            @Override
            public void onEvaluate() {
                showEvaluateDialog();
            }

            @Override
            public void onReload() {
                // Reload and resume both hide the cover and rejoin the call. Resume also records
                // that the mobile-network warning was answered, so event 13 does not show it
                // again.
                mCoverView.setVisibility(View.GONE);
                reInitCall(true);
            }

            @Override
            public void onResume() {
                mCoverView.setVisibility(View.GONE);
                reInitCall(true);

                ZGLSmallClassCallManager.getInstance(getActivity()).setHasMobilePrompted(true);
            }

            @Override
            public void onToggleTitleCover(boolean uiRight) {
                if (mCoverView.isShowRight()) {
                    showRightCover(uiRight);
                }
            }
        });


        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.zgl_view_smallclass_title, null);
        mTvRoomName = (TextView) titleView.findViewById(R.id.tv_title);
        mTitleView.setTitleView(titleView);
        mTitleView.setBackResource(R.mipmap.zgl_ic_video_back);
        // The title's right text opens evaluation. setEvaluateEnabled later changes its text and
        // colour.
        mTitleView.setRightText("评价", new TitleView.OnRightTextClickListener() {
            @Override
            public void onClick() {
                showEvaluateDialog();
            }
        });

        // First MSG_WHAT_HIDE_COVER: the title bar hides 5 s after entry unless
        // showTitleCover(true) re-arms the delay first.
        mWeakHandler.sendEmptyMessageDelayed(0, 5 * 1000);


        // onFull receives the current full-screen state: true returns to the small layout, false
        // opens full screen as type 1, the teacher view.
        mModeNormalView.mTeacherView.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {
                if (full) {
                    toSmall();
                } else {
                    toFull(1);
                }
            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        // An error cover on any call view offers reload and resume, and both simply rejoin the
        // call through reInitCall(true).
        mModeNormalView.mTeacherView.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeNormalView.mPptView.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeNormalView.mStuView.getCallCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        // The student strip goes full screen as type 2, and single taps toggle the bars.
        mModeNormalView.mStuView.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {
                if (full) {
                    toSmall();
                } else {
                    toFull(2);
                }
            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });


        // The ppt view goes full screen as type 3.
        mModeNormalView.mPptView.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {
                if (full) {
                    toSmall();
                } else {
                    toFull(3);
                }
            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeNormalView.mActionView.setOnTeacherClickListener(new ZGLSCActionView.OnSmallClassActionClickListener() {
            @Override
            public void onCamera(boolean open) {
                onCameraClick(open);
            }

            @Override
            public void onAudio(boolean open) {
                onAudioClick(open);
            }

            // on carries the current stage state: true leaves the stage and false joins it. The
            // maximum-count check blocks only joining, and a missing connection blocks both.
            @Override
            public void onStage(boolean on) {
                if (!on && mModeNormalView.mStuView.isOverMaxPush()) {
                    AppUtils3.showToast(getActivity(), "已达到上台最大人数限制，不能上台");
                    return;
                }
                if (!AppUtils3.isNetworkConnected(getActivity())) {
                    AppUtils3.showToastRes(getActivity(), R.string.net_off);
                    return;
                }
                if (on) {
                    actionStageOff();
                } else {
                    actionStageOn();
                }
            }

            @Override
            public void onConvert() {
                onConvertClick();
            }
        });

        // In lead mode, taps on the file detail view, the ppt cover and the waiting-state
        // container all toggle the bars.
        mModeLeadView.mFileDetailView.setOnItemClickListener(new ZGLSCFileDetailView.OnItemClickListener() {
            @Override
            public void onSingleClick(int position) {
                toggleCover();
            }
        });

        mModeLeadView.mPPTCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCover();
            }
        });

        mModeLeadView.mContainerStateWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCover();
            }
        });

        mModeLeadView.setListener(new ZGLScModeLeadView.OnLeadViewListener() {
            @Override
            public void onSingleClick() {
                toggleCover();
            }

            // The lead layout's file entry opens right panel 3, which in lead mode is the
            // file-data panel.
            @Override
            public void onOpenFile() {
                showRightFragment(3);
            }

            @Override
            public void onOpenTest() {

            }

        });

        // Lead windows ignore full-screen requests. A single tap only toggles the bars.
        mModeLeadView.mLeadCallView0.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mLeadCallView1.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mLeadCallView2.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mLeadCallView3.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mLeadCallView4.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mLeadCallViewStu.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onFull(boolean full) {

            }

            @Override
            public void onSingleClick() {
                toggleCover();
            }
        });

        mModeLeadView.mContainerStateNoWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        //重连
        mModeLeadView.mLeadCallView0.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            // Error covers on all six lead windows rejoin the call on reload or resume.
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeLeadView.mLeadCallView1.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeLeadView.mLeadCallView2.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeLeadView.mLeadCallView3.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeLeadView.mLeadCallView4.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });

        mModeLeadView.mLeadCallViewStu.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
            @Override
            public void onReload() {
                reInitCall(true);
            }

            @Override
            public void onResume() {
                reInitCall(true);
            }
        });


        mModeLeadView.mActionView.setOnTeacherClickListener(new ZGLSCActionView.OnSmallClassActionClickListener() {
            @Override
            public void onCamera(boolean open) {
                onCameraClick(open);
            }

            @Override
            public void onAudio(boolean open) {
                onAudioClick(open);
            }

            // Lead mode blocks joining the stage once the lead layout reports the maximum number
            // of people on stage.
            @Override
            public void onStage(boolean on) {
                if (!on && mModeLeadView.isOverMaxPush()) {
                    AppUtils3.showToast(getActivity(), "已达到上台最大人数限制，不能上台");
                    return;
                }
                if (!AppUtils3.isNetworkConnected(getActivity())) {
                    AppUtils3.showToastRes(getActivity(), R.string.net_off);
                    return;
                }
                if (on) {
                    actionStageOff();
                } else {
                    actionStageOn();
                }
            }

            @Override
            public void onConvert() {
                onConvertClick();
            }
        });


        mModeLeadlessView.mFileDetailView.setOnItemClickListener(new ZGLSCFileDetailView.OnItemClickListener() {
            @Override
            public void onSingleClick(int position) {
                toggleCover();
            }
        });

        mModeLeadlessView.mPPTCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCover();
            }
        });


        // All twelve leadless windows get the same tap and reload handlers. The loop relies on
        // every index from 1 to 12 returning a view.
        for (int i = 1; i <= 12; i++) {
            ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
            callView.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
                @Override
                public void onFull(boolean full) {

                }

                @Override
                public void onSingleClick() {
                    toggleCover();
                }
            });

            callView.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
                @Override
                public void onReload() {
                    reInitCall(true);
                }

                @Override
                public void onResume() {
                    reInitCall(true);
                }
            });
        }


        mModeLeadlessView.setListener(new ZGLScModeLeadlessView.OnLeadViewListener() {
            @Override
            public void onSingleClick() {
                toggleCover();
            }

            @Override
            public void onOpenFile() {

            }

            @Override
            public void onOpenTest() {

            }
        });

        mModeLeadlessView.mActionView.setOnTeacherClickListener(new ZGLSCActionView.OnSmallClassActionClickListener() {
            @Override
            public void onCamera(boolean open) {
                onCameraClick(open);
            }

            @Override
            public void onAudio(boolean open) {
                onAudioClick(open);
            }

            // Leadless mode has no maximum-count check and checks only the network before joining
            // or leaving.
            @Override
            public void onStage(boolean on) {
                if (!AppUtils3.isNetworkConnected(getActivity())) {
                    AppUtils3.showToastRes(getActivity(), R.string.net_off);
                    return;
                }
                if (on) {
                    actionStageOff();
                } else {
                    actionStageOn();
                }
            }

            @Override
            public void onConvert() {
                onConvertClick();
            }
        });

        ZGLSmallClassCallManager.getInstance(getActivity()).setOnCallConnectionListener(new ZGLSmallClassCallManager.OnCallConnectionListener() {
            // Call manager callbacks. onState is re-posted to the main handler before it touches
            // any view.
            @Override
            public void onState(PeerConnection.IceConnectionState state, final String uid, final String streamType, RTCPeerConnection.ClientType clientType) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the student's own connection reaches CONNECTED and the renderer is
                        // known, it is placed on screen: directly in normal mode, and in lead or
                        // leadless mode only once the uid maps to a real window.
                        if (PeerConnection.IceConnectionState.CONNECTED == state) {
                            boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                            if (isSelf) {
                                ZGLLogUtils.eas(TAG, "检测到自己上台");
                                if (mLocalView == null) return;
                                if (mCurMode == ZGLEnumScMode.NORMAL) {
                                    localStageOn(mLocalView);
                                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                    if (mScCallViewMap.containsKey(uid)) {
                                        int position = mScCallViewMap.get(uid);
                                        ZGLLogUtils.eas(TAG, "执行  int position = mScCallViewMap.get(uid);  " + position);
                                        if (position < 0) return;
                                        ZGLScModeLeadCallView callView = getLeadCallViewByPosition(position);
                                        if (callView == null) return;
                                        localStageOn(mLocalView);
                                    }
                                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                                    if (mScCallViewMap.containsKey(uid)) {
                                        int position = mScCallViewMap.get(uid);
                                        ZGLLogUtils.eas(TAG, "执行  int position = mScCallViewMap.get(uid);  " + position);
                                        if (position < 0) return;
                                        ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(position);
                                        if (callView == null) return;
                                        localStageOn(mLocalView);
                                    }
                                }
                            }
                        }

                        // On FAILED the stream's pull is always stopped first. Each mode then
                        // decides whether to pull again and which cover to show.
                        if (state == PeerConnection.IceConnectionState.FAILED) {
                            if (getActivity() != null) {
                                ZGLSmallClassCallManager.getInstance(getActivity()).stopPull(uid, streamType);
                            }

                            if (ZGLEnumScMode.NORMAL == mCurMode) {
                                // For a teacher in normal mode, stream "window" feeds the ppt view
                                // and "camera" feeds the teacher view. The stream is pulled again
                                // only if a renderer was showing, and a loading cover stays up
                                // meanwhile.
                                if (RTCPeerConnection.ClientType.CLIENT_TEACHER == clientType) {
                                    if ("window".equals(streamType)) {
                                        boolean hasVideo = mModeNormalView.mPptView.getCallView().hasSurfaceRenderView();
                                        if (hasVideo) {
                                            ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                            mModeNormalView.mPptView.showBottomInfo(false);
                                            mModeNormalView.mPptView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            mModeNormalView.mPptView.getCallView().getCoverView().showLoading(true);
                                        }
                                    } else if ("camera".equals(streamType)) {
                                        boolean hasVideo = mModeNormalView.mTeacherView.getCallView().hasSurfaceRenderView();

                                        if (hasVideo) {
                                            ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                            mModeNormalView.mTeacherView.showBottomInfo(false);
                                            mModeNormalView.mTeacherView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            mModeNormalView.mTeacherView.getCallView().getCoverView().showLoading(true);

                                        }
                                    }

                                } else {
                                    // A failed student stream is removed from the strip. If it is
                                    // the student's own, the student leaves the stage and the
                                    // timeout is cancelled; another student's stream is pulled
                                    // again.
                                    if (RTCPeerConnection.ClientType.CLIENT_STUDENT == clientType) {
                                        try {
                                            mModeNormalView.mStuView.removeItem(new ZGLSCCallBean(uid));
                                            if (mModeNormalView.mStuView.getCount() <= 0) {
                                                showStuView(false);
                                            }

                                            boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                                            if (isSelf) {
                                                mModeNormalView.mActionView.setStageState(2);
                                                ZGLSmallClassCallManager.getInstance(getActivity()).smallClassOff();
                                                if (mWeakHandler != null) {
                                                    mWeakHandler.removeMessages(2);
                                                }
                                            } else {
                                                ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            } else if (ZGLEnumScMode.LEAD == mCurMode) {
                                // Lead mode pulls the stream again only when its window had a
                                // renderer. A failure of the student's own stream puts the action
                                // view back to the pending state 3.
                                if (mScCallViewMap.containsKey(uid)) {
                                    int position = mScCallViewMap.get(uid);
                                    if (position < 0) return;
                                    ZGLScModeLeadCallView callView = getLeadCallViewByPosition(position);
                                    if (callView == null) return;
                                    boolean hasVideo = callView.getCallView().hasSurfaceRenderView();

                                    if (hasVideo) {
                                        ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                        callView.showBottomInfo(false);
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showLoadingIconOnly(true);
                                    }
                                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                                    if (isSelf) {
                                        mModeLeadView.mActionView.setStageState(3);
                                    }
                                }
                            } else if (ZGLEnumScMode.LEADLESS == mCurMode) {
                                if (mScCallViewMap.containsKey(uid)) {
                                    int position = mScCallViewMap.get(uid);
                                    if (position < 0) return;
                                    ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(position);
                                    if (callView == null) return;
                                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                                    // In leadless mode a failure of the student's own stream shows
                                    // a loading cover and starts actionStageOn again, which
                                    // returns early if the action view still reports the student
                                    // on stage.
                                    if (isSelf) {
                                        callView.setNameLoading("", position);
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showLoadingIconOnly(true);
                                        mModeLeadlessView.mActionView.setStageState(3);
                                        actionStageOn();
                                    }
                                    boolean hasVideo = callView.getCallView().hasSurfaceRenderView();

                                    if (hasVideo) {
                                        ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                        callView.setNameLoading("", position);
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showLoadingIconOnly(true);
                                    }
                                }
                            }
                        } else if (state == PeerConnection.IceConnectionState.CLOSED) {

                        }
                    }
                });
            }

            @Override
            public void onRemoteView(SurfaceViewRenderer remoteView, final String uid, final String streamType, final RTCPeerConnection.ClientType clientType) {
                if (StringValidator.isEmpty((Object) uid)) {
                    return;
                }
                if (ZGLEnumScMode.NORMAL == mCurMode) {
                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                    if (isSelf) {
                        ZGLLogUtils.eas(TAG, "收到连麦窗口: 自己  remoteView为空不: " + (remoteView == null));
                        mLocalView = remoteView;
                    } else {
                        if (RTCPeerConnection.ClientType.CLIENT_STUDENT == clientType) {
                            ZGLLogUtils.eas(TAG, "收到连麦窗口: 学生");
                        } else {
                            ZGLLogUtils.eas(TAG, "收到连麦窗口: " + ("camera".equalsIgnoreCase(streamType) ? "老师" : "PPT"));

                            // Teacher camera and ppt streams in normal mode have their remote
                            // video unmuted as they arrive.
                            ZGLSmallClassCallManager.getInstance(getActivity()).muteRemoteVideoStream(uid, streamType, false);
                        }
                        if (StringValidator.isEmpty(mMemberList)) {
                            ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {

                                @Override
                                public void onSuc(List<ZGLSmallClassMemberBean> memberBeans) {
                                    mMemberList = memberBeans;
                                    String name = "";
                                    if (!StringValidator.isEmpty(mMemberList)) {
                                        for (ZGLSmallClassMemberBean bean : mMemberList) {
                                            if (bean.getUid().equalsIgnoreCase(uid)) {
                                                name = bean.nickname;
                                                break;
                                            }
                                        }
                                    }
                                    actionCallSuc(name, uid, remoteView, streamType, clientType);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public boolean onError() {
                                    // A failed member fetch still shows the stream, with an empty
                                    // name.
                                    actionCallSuc("", uid, remoteView, streamType, clientType);
                                    return true;
                                }

                            });
                        } else {
                            String name = "";
                            if (!StringValidator.isEmpty(mMemberList)) {
                                for (ZGLSmallClassMemberBean bean : mMemberList) {
                                    if (bean.getUid().equalsIgnoreCase(uid)) {
                                        name = bean.nickname;
                                        break;
                                    }
                                }
                            }
                            actionCallSuc(name, uid, remoteView, streamType, clientType);
                        }
                    }
                } else if (ZGLEnumScMode.LEAD == mCurMode || ZGLEnumScMode.LEADLESS == mCurMode) {
                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                    if (isSelf) {
                        ZGLLogUtils.eas(TAG, "收到连麦窗口: 自己  remoteView为空不: " + (remoteView == null));
                        // In lead and leadless modes the student's own renderer is shown at once
                        // if event 79 has already mapped a window. Otherwise event 79 shows it
                        // later through localStageOn.
                        mLocalView = remoteView;
                        if (mLocalView == null) return;
                        if (mCurMode == ZGLEnumScMode.LEAD) {
                            if (mScCallViewMap.containsKey(uid)) {
                                int position = mScCallViewMap.get(uid);
                                ZGLLogUtils.eas(TAG, "执行 LEAD  int position = mScCallViewMap.get(uid);  " + position);
                                if (position < 0) return;
                                ZGLScModeLeadCallView callView = getLeadCallViewByPosition(position);
                                if (callView == null) return;
                                localStageOn(mLocalView);
                            }
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            if (mScCallViewMap.containsKey(uid)) {
                                int position = mScCallViewMap.get(uid);
                                ZGLLogUtils.eas(TAG, "执行 LEADLESS  int position = mScCallViewMap.get(uid);  " + position);
                                if (position < 0) return;
                                ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(position);
                                if (callView == null) return;
                                localStageOn(mLocalView);
                            }
                        }
                    } else {
                        if (StringValidator.isEmpty(mMemberList)) {
                            ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {

                                @Override
                                public void onSuc(List<ZGLSmallClassMemberBean> memberBeans) {
                                    mMemberList = memberBeans;
                                    String name = "";
                                    if (!StringValidator.isEmpty(mMemberList)) {
                                        for (ZGLSmallClassMemberBean bean : mMemberList) {
                                            if (bean.getUid().equalsIgnoreCase(uid)) {
                                                name = bean.nickname;
                                                break;
                                            }
                                        }
                                    }
                                    actionCallSuc(name, uid, remoteView, streamType, clientType);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public boolean onError() {
                                    actionCallSuc("", uid, remoteView, streamType, clientType);
                                    return true;
                                }

                            });
                        } else {
                            String name = "";
                            if (!StringValidator.isEmpty(mMemberList)) {
                                for (ZGLSmallClassMemberBean bean : mMemberList) {
                                    if (bean.getUid().equalsIgnoreCase(uid)) {
                                        name = bean.nickname;
                                        break;
                                    }
                                }
                            }
                            actionCallSuc(name, uid, remoteView, streamType, clientType);
                        }
                    }
                }
            }

            @Override
            public void onRuntimeError() {
                // A runtime error in the call takes the student off stage through the usual
                // stage-off path.
                actionStageOff();
            }

            @Override
            public void onStreamVolume(String uid, RTCPeerConnection.ClientType clientType, int volume) {
                // Volume updates are dropped in silent mode and for uids with no mapped window,
                // and normal mode ignores them.
                if (AppUtils3.isSilentMode(getActivity())) return;
                if (!mScCallViewMap.containsKey(uid)) return;
                int position = mScCallViewMap.get(uid);
                if (position < 0) return;
                if (mCurMode == ZGLEnumScMode.LEAD) {
                    mModeLeadView.setStreamVolume(position, volume);
                } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                    mModeLeadlessView.setStreamVolume(position, volume);
                }
            }

            @Override
            public void onMobile() {
                // The call manager reports a mobile connection, so the full cover shows the
                // mobile-network error with its resume option.
                mCoverView.setVisibility(View.VISIBLE);
                mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
            }
        });

        // Resolves the call server host ZGLUtils.getHttpRtc() through HTTP DNS, and the first IP
        // becomes the MQTT call-server topic. An error or an unreadable body falls back to system
        // DNS.
        ZGLRetrofitManager.getInstance(getContext()).getHttpDNS(ZGLUtils.getHttpRtc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ZGLHttpDNS>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ZGLHttpDNS> t) {
                        String ipAddress = null;
                        String[] ipAddressArr = new String[1];
                        try {
                            ipAddress = t.body().getIP();
                            ipAddressArr[0] = ipAddress;
                            ZGLMqttManager.getInstance(getContext()).setCallServerTopic(ipAddressArr[0]);
                        } catch (Exception e) {
                            setCallServerTopicByParseHost();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setCallServerTopicByParseHost();
                    }


                    @Override
                    public void onComplete() {

                    }

                    // The fallback runs InetAddress.getAllByName on ThreadPoolUtils, because
                    // Android forbids network lookups on the main thread.
                    public void setCallServerTopicByParseHost() {
                        try {
                            ThreadPoolUtils.execute(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        InetAddress[] addressArr = InetAddress.getAllByName(ZGLUtils.getHttpRtc());
                                        String[] ipAddressArr = null;
                                        if (null != addressArr && addressArr.length > 0) {
                                            ipAddressArr = new String[addressArr.length];
                                            for (int i = 0; i < addressArr.length; i++) {
                                                ipAddressArr[i] = addressArr[i].getHostAddress();
                                            }
                                        }
                                        // The topic is set back on the UI thread, and only while
                                        // the fragment still has an activity.
                                        if (null != getActivity()) {
                                            final String[] finalIpAddressArr = ipAddressArr;
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ZGLMqttManager.getInstance(getContext()).setCallServerTopic(finalIpAddressArr[0]);
                                                }
                                            });

                                        }
                                    } catch (UnknownHostException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The current user is added to the member list first, so the student's own nickname
        // resolves before the member fetch below returns.
        if (ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()) != null) {
            mMemberList.add(new ZGLSmallClassMemberBean(ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid, ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).userName, "student"));
        }

        ZGLRetrofitManager.getInstance(getContext()).getRoomInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomInfoBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLRoomInfoBean response) {
                        if (response == null) return;
                        // The room's push limit goes to the student strip, which onStage checks
                        // through isOverMaxPush.
                        int maxPush = response.getMaxPush();
                        mModeNormalView.mStuView.setMaxPush(maxPush);
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });


        ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {

            @Override
            public void onSuc(List<ZGLSmallClassMemberBean> memberBeans) {
                // Fetched members are appended after the seeded current user, not substituted for
                // it.
                mMemberList.addAll(memberBeans);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean onError() {
                return true;
            }

        });

        ZGLRetrofitManager.getInstance(getActivity()).getFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLLiveFileBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLLiveFileBean> response) {
                        if (!StringValidator.isEmpty(response)) {
                            // Any file already open as the current title book puts the PPT into
                            // both lead layouts at entry.
                            for (ZGLLiveFileBean bean : response) {
                                if (bean.isCurOpenTitleBook()) {
                                    mModeLeadView.setPPTState(true, bean);
                                    mModeLeadlessView.setPPTState(true, bean);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });

        // The audio manager is initialised before the headset and Bluetooth receivers, which ask
        // it to switch routes.
        ZGLCallAudioManager.getInstance().init(getActivity(), true);
        mHeadsetReceiver = new HeadsetReceiver();
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(mHeadsetReceiver, headsetFilter);

        mBluetoothReceiver = new BluetoothConnectionReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mBluetoothReceiver, bluetoothFilter);

        //注册广播接收HOME键
        mHomeReceiver = new HomeReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS carries a "reason" extra, and HomeReceiver uses it to tell
        // the home key apart from other causes.
        IntentFilter com = new IntentFilter();
        com.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getActivity().registerReceiver(mHomeReceiver, com);

        //调用新的聊天布局
        mContainerFloatChat = (RelativeLayout) view.findViewById(R.id.container_float_chat);
        mFloatChatFragment = (ZGLLiveChatFragment) getChildFragmentManager().findFragmentById(R.id.fragment_float_chat);
        // The float chat fragment is declared in the layout and found by id, so it exists as soon
        // as init runs.
        mFloatChatFragment.setScLand();

        ZGLRetrofitManager.getInstance(getActivity()).getChatPmList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<List<ZGLChatPmListBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLChatPmListBean> response) {
                        // The unread count is the sum of num across all private conversations. For
                        // example, counts 2, 0 and 3 give 5, and an empty response gives 0.
                        if (StringValidator.isEmpty(response)) {
                            ZGLConstants.PM_UNREAD_COUNT = 0;
                        } else {
                            ZGLConstants.PM_UNREAD_COUNT = 0;
                            for (ZGLChatPmListBean bean : response) {
                                ZGLConstants.PM_UNREAD_COUNT += bean.num;
                            }
                        }
                        showPmUnread();
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });

        //是否需要签到
        ZGLSignInUtils.signInNow(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
            @Override
            public void onResponse(boolean have) {
                mSignInNow = have;
                if (have) {
                    ZGLSignInUtils.signedIn(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                        @Override
                        public void onResponse(boolean have) {
                            if (!have) {
                                showSignDialog();
                            } else {
                                AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_already));
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public void localStageOn(SurfaceViewRenderer view) {
        // Builds the student's own call bean: the user's id and name, the given renderer, stream
        // "camera" and the student client type. The user info must be present.
        actionCallSucImpl(new ZGLSCCallBean(ZGLUtils.getSelfIdWrapper(getActivity()),
                ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).userName,
                view,
                "camera",
                RTCPeerConnection.ClientType.CLIENT_STUDENT));
    }

    public void onAudioClick(boolean isOn) {
        // isOn is the current mic state. Turning the mic off needs no permission; turning it on
        // requests RECORD_AUDIO and sets the button from the result.
        if (isOn) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                mModeNormalView.mActionView.setAudioState(false);
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                mModeLeadView.mActionView.setAudioState(false);
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                mModeLeadlessView.mActionView.setAudioState(false);
            }
        } else {
            PermissionManager2.newRequest("android.permission.RECORD_AUDIO")
                    .setProhibitedCallback(new ProhibitionListener() {
                        @Override
                        public void onProhibited(String permission) {
                            showPermissionDeniedDialog();
                        }
                    })
                    .request(getActivity(), new PermissionResultListener() {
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

    @Override
    public boolean onBackPressed() {
        // Back is consumed by the first step that applies, in order: a chat panel that handles
        // back itself, leaving normal full screen, leaving lead or leadless full screen, then
        // closing a right panel.
        if (mChatFragment != null && mChatFragment.isVisible()) {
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
        return super.onBackPressed();
    }

    public void onCameraClick(boolean isOn) {
        // Same pattern as onAudioClick, applied to the camera: turning it off is immediate, and
        // turning it on waits for CAMERA permission.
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
        // The three right-side containers toggle the bars and open panel 1 (chat), 2 (members) or
        // 3 (files).
        int id = v.getId();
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

    public void onConvertClick() {
        // Switching cameras needs the active mode's camera to be on, and then the CAMERA
        // permission. A denial opens the settings dialog instead.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroyed also runs from onDestroyView, so its teardown happens on both callbacks.
        onDestroyed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        onDestroyed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // String.valueOf turns a null payload into the text "null", which the JSON parses below
        // then reject.
        String data = String.valueOf(result.getData());
        int code = result.getCode();
        switch (code) {
            case 49: {
                //签到开始
                mSignInNow = true;
                ZGLMqttSignStartBean signStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLMqttSignStartBean.class);
                if (signStartBean != null) {
                    // A first-round sign-in opens the dialog at once. Later rounds first ask
                    // whether the student already signed and toast instead if so.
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
                // The sign-in dialog is dismissed with a toast only while it is showing and the
                // activity is alive.
                if (mSignInDialog != null && mSignInDialog.isShowing() && getActivity() != null
                        && !getActivity().isFinishing()) {
                    AppUtils3.showToast(getActivity(), getString(R.string.zgl_sign_over));
                    mSignInDialog.dismiss();
                }
            }
            break;
            case 89: {
                // Only a Waiting student in lead mode is marked offline on the lead layout.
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
                    // The normal layout always follows the mic permission. The lead layout follows
                    // it only when the student is not Waiting.
                    mModeNormalView.mActionView.setAllowMic(allowMicBean.isAllowMic());
                    if (mCurState != ZGLEnumScStuState.Waiting) {
                        mModeLeadView.mActionView.setAllowMic(allowMicBean.isAllowMic());
                    }
                }
            }
            break;
            case 92: {
                // The identity could not be read, so the stage button in the active layout goes
                // back to state 2.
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
                // Pic-live toggles are honoured only in normal mode.
                if (mCurMode == ZGLEnumScMode.NORMAL) {
                    ZGLMqttPicLiveBean disCallBean = ZGLParseUtils.parseObjectByGson(String.valueOf(result.getData()), ZGLMqttPicLiveBean.class);
                    if (disCallBean != null) {
                        enablePicLive(disCallBean.isEnablePicLive());
                    }
                }
                break;
            case 123:
                // Code 123 refreshes mSignInNow from the server. The code 13 and 14 handlers below
                // post it whenever connectivity changes.
                ZGLSignInUtils.signInNow(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                    @Override
                    public void onResponse(boolean isSignIne) {
                        mSignInNow = isSignIne;
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
                break;
            case 124: {
                // Collapses the chat input and any visible chat panel, then restores immersive
                // mode after 200 ms.
                mInputView.hidePanelAndKeyboard();
                if (mChatFragment != null && mChatFragment.isVisible()) {
                    mChatFragment.onInvisible();
                }
                if (mChatFragment2 != null && mChatFragment2.isVisible()) {
                    mChatFragment2.onInvisible();
                }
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
                // The full cover shows the network error. Its reload and resume callbacks rejoin
                // the call.
                mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                showRightCover(false);
                break;
            case 13:
                //切换到移动网络
                EventBus2.post(new Result2(123));
                // The mobile-network warning is shown and the call ended only until the cover's
                // resume records the prompt. After that, switches to mobile data only refresh
                // sign-in state.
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
                        // An update for the file already showing as the open title book is
                        // ignored. Otherwise a newly current title book is opened, and a title
                        // book that is no longer open closes the PPT.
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
                // The room number also goes to the call manager, and start_time starts the
                // evaluation timing in initEvaluate.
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
                try {
                    // Payload fields: fid is the client id, wndindex the window and streamid the
                    // stream type. The pull stops, a removal record is posted with code 67, and
                    // the matching mOnStageList entry is dropped through equals on the stage bean.
                    jsonObject7 = new JSONObject(data);
                    String fid = jsonObject7.getString("fid");
                    int wndIndex = jsonObject7.getInt("wndindex");
                    String streamId = jsonObject7.getString("streamid");
                    if (getActivity() != null) {
                        ZGLSmallClassCallManager.getInstance(getActivity()).stopPull(fid, streamId);
                    }
                    ZGLScLeadlessStageInfoBean removeXueshengBean = new ZGLScLeadlessStageInfoBean(fid, -1);
                    EventBus2.post(new Result2(67, ZGLParseUtils.parseToJson(removeXueshengBean)));
                    mOnStageList.remove(removeXueshengBean);
                    if (mCurMode == ZGLEnumScMode.NORMAL) {
                        // In normal mode window 0 holds the teacher's streams: "window" clears the
                        // ppt view and "camera" the teacher view, then any full-screen view
                        // returns to small. Every other index is a student in the strip.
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
                        // A window is cleared only when the closing index equals the one mapped
                        // for fid, so a late close for an old window cannot wipe a newer
                        // placement. The mapping itself is removed either way.
                        if (mScCallViewMap.containsKey(fid) && wndIndex == mScCallViewMap.get(fid)) {
                            ZGLScModeLeadCallView modeLeadCallView = getLeadCallViewByPosition(wndIndex);
                            if (modeLeadCallView != null) {
                                modeLeadCallView.getCallView().removeSurfaceViewRender();
                                modeLeadCallView.getCallView().setSurfaceViewNull();
                                modeLeadCallView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                modeLeadCallView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);
                                // Window 5 keeps its bottom info when the displayed name carries
                                // the "(离线)" offline marker. Every other window hides it.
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
                                    // If the student was moved to another window by event 82, the
                                    // old window has now closed, so the flag is cleared and the
                                    // student joins again.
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
                                // A window whose cover is in the OFFLINE state keeps it. Any other
                                // window returns to its numbered no-stream cover without the
                                // number badge.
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
                // Resets the student strip, the stage button, the pending timeout and both stage
                // maps, then reads the mode from the server again.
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
                    // The student's own push opens the second-confirm dialog in every mode. The
                    // break below then ends the case for normal mode, because normal mode does not
                    // use window mapping.
                    if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                        showSecondConfirmDialog();
                    }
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
                                // Any other client mapped to this index is evicted before fid is
                                // written. Example: map {A: 2, B: 3} and a push of B to window 2
                                // leaves {B: 2}.
                                if (iterator.next().getValue() == wndIndex) {
                                    iterator.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        ZGLLogUtils.eas(TAG, "ValidateUtils.isEmpty(mScCallViewMap)  " + e.toString());
                    }
                    mScCallViewMap.put(fid, wndIndex);
                    if (ZGLUtils.isSelfWrapper(getActivity(), fid)) {
                        ZGLLogUtils.eas(TAG, "收到Pub后检测到是自己  " + wndIndex);
                        // Once the equipment list has loaded, the action view's mic state is
                        // pushed to the call manager for the new stream.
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
                                // In lead mode window 5 makes the student Doing and locks the
                                // stage button, and any other window makes the student Vice.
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
                    // room_mode is converted with ZGLEnumScMode.getMode and applied by switchMode.
                    // A parse failure is printed and the mode stays as it was.
                    int roomModeFormat = jsonObject.getInt("room_mode");
                    ZGLEnumScMode scMode = ZGLEnumScMode.getMode(roomModeFormat);
                    switchMode(scMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 81: {
                // Countdown updates go only to the lead or leadless layout that is active.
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
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // examinee is a JSON array of members. Lead mode checks whether the student is
                    // listed, and equality relies on ZGLSmallClassMemberBean.equals against a bean
                    // built from the student's own id.
                    String examinee = jsonObject.getString("examinee");
                    List<ZGLSmallClassMemberBean> examineeList = new Gson().fromJson(examinee, new TypeToken<List<ZGLSmallClassMemberBean>>() {
                    }.getType());
                    if (!StringValidator.isEmpty(examineeList)) {
                        if (mCurMode == ZGLEnumScMode.LEAD) {
                            ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
                            if (examineeList.contains(xueshengBean)) {
                                // A listed Waiting or Listening student becomes Doing and joins. A
                                // Vice student becomes Doing, leaves the current window, and joins
                                // after that window closes, or at once when no window is mapped.
                                if (mCurState == ZGLEnumScStuState.Waiting || mCurState == ZGLEnumScStuState.Listening) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                    setStuState(ZGLEnumScStuState.Doing);
                                    actionStageOn();
                                } else if (mCurState == ZGLEnumScStuState.Vice) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_doing);
                                    setStuState(ZGLEnumScStuState.Doing);
                                    actionStageOff();
                                    if (mScCallViewMap.containsKey(ZGLUtils.getSelfIdWrapper(getActivity()))) {
                                        mIsToStageOn = true;
                                    } else {
                                        actionStageOn();
                                    }
                                }
                            } else {
                                // A Doing student who is no longer listed returns to Listening and
                                // leaves the stage.
                                if (mCurState == ZGLEnumScStuState.Doing) {
                                    AppUtils3.showToastRes(getActivity(), R.string.zgl_sc_state_desc_listening);
                                    setStuState(ZGLEnumScStuState.Listening);
                                    actionStageOff();
                                }
                            }
                        } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                            ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
                            if (examineeList.contains(xueshengBean)) {
                                // A listed leadless student already on stage is moved only when
                                // the mapped window differs from the listed w_id. Example: mapped
                                // 4, listed 7 means leave now and rejoin once window 4 closes.
                                if (mScCallViewMap.containsKey(xueshengBean.getUid())) {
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
                            // Every window from 1 to 12 missing from the listed w_ids is reset.
                            // Example: w_ids [1, 3] reset windows 2 and 4 to 12.
                            List<Integer> typeList = new ArrayList<>();
                            for (ZGLSmallClassMemberBean bean : examineeList) {
                                typeList.add(bean.w_id);
                            }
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
                        // An empty list sends a Doing student back to Listening. Leadless mode
                        // also resets all twelve windows.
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
                // Refreshes the waiting list and member panel, and a Doing student returns to
                // Listening and leaves the stage.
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
                        // A listed student leaves the stage if Doing or Vice and becomes Waiting.
                        // Someone Waiting who is no longer listed, or is facing an empty list,
                        // returns to Listening.
                        ZGLSmallClassMemberBean xueshengBean = new ZGLSmallClassMemberBean(ZGLUtils.getSelfId(getActivity()), "ZgLiveStudent");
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
                // Refreshes the waiting list and member panel, and a Waiting student returns to
                // Listening.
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
                // The student's own stage request goes straight to actionStageOnImpl without the
                // permission steps. Lead mode also toasts when the student was Listening or
                // Waiting.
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
                // While private chat 2 is showing the event is ignored. Otherwise chat panel 1
                // opens and the float chat hides without changing the menu state.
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
                // The flag keeps video on through the next onStop and makes the next onResume skip
                // the call restore.
                mIsPlayerPausedInvalid = true;
                break;
            case 64: {
                //成员加入
                ZGLSmallClassMemberBean memberBean = ZGLParseUtils.parseObjectByGson(data, ZGLSmallClassMemberBean.class);
                if (memberBean != null) {
                    // A new member is appended and the waiting list and member panel are
                    // refreshed.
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
                    // Removal relies on ZGLSmallClassMemberBean.equals. In lead mode only window 5
                    // is cleared and marked offline; in leadless mode any mapped window loses its
                    // renderer and is marked offline.
                    mMemberList.remove(memberBean);
                    if (mCurMode == ZGLEnumScMode.LEAD) {
                        getScWaitingList();
                        if (mMemberLeadFragment != null && mMemberLeadFragment.isVisible()) {
                            mMemberLeadFragment.doRefresh();
                        }
                        if (mScCallViewMap.containsKey(memberBean.getUid())) {
                            int position = mScCallViewMap.get(memberBean.getUid());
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
                // Requests aimed at this student only. Enabling audio asks for RECORD_AUDIO
                // directly, while enabling the camera first asks for consent; any disable request
                // is applied at once.
                final ZGLMqttSCSetEquipBean equipBean = ZGLParseUtils.parseObjectByGson(data, ZGLMqttSCSetEquipBean.class);
                if (equipBean != null && equipBean.isSelf(getActivity())) {
                    if (equipBean.isAudio()) {
                        if (equipBean.isToEnable()) {
                            PermissionManager2.newRequest(Manifest.permission.RECORD_AUDIO).request(getActivity(), new PermissionResultListener() {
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
                                PermissionManager2.newRequest(Manifest.permission.CAMERA).request(getActivity(), new PermissionResultListener() {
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
                                // Refusing the camera turns it off and sends a refusal to the
                                // requesting teacher over MQTT.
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
                // The Boolean payload sets float chat visibility with hideValid true, so panels
                // closing later keep the chosen state.
                showFloatChat((Boolean) result.getData(), true);
                break;
            case 101:
                // Codes 101 to 116 hide the bars before opening their panel. 101 and 116 also hide
                // the float chat without updating the menu.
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
                // The unread dot is forced on only while the private-message panel has never been
                // created.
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

    @Override
    public void onResume() {
        super.onResume();
        if(mIsPlayerPausedInvalid) {
            mIsPlayerPausedInvalid = false;
        }
        else {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLCallAudioManager.getInstance().init(getActivity(),true);
                }
            },2000);
            ZGLUtils.immerse(getActivity());
            ZGLSmallClassCallManager.getInstance(getActivity()).mute(false);
            ZGLSmallClassCallManager.getInstance(getActivity()).actionWithHomeBtnClick(true);
            //恢复通话时开关状态
            if(mCurMode == ZGLEnumScMode.NORMAL){
                if(mModeNormalView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());
                }
            } else if(mCurMode == ZGLEnumScMode.LEAD){
                if(mModeLeadView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadView.mActionView.isCameraEnabled());
                }
            }else if(mCurMode == ZGLEnumScMode.LEADLESS){
                if(mModeLeadlessView.mActionView!=null){
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadlessView.mActionView.isAudioEnabled());
                    ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadlessView.mActionView.isCameraEnabled());
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG,"退到后台");
        if(!mIsPlayerPausedInvalid) {// 退到后台，关闭摄像头
            ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(false);
        }
    }



    /**
     * 重新初始化call
     *
     * @param downFlag 值为true则加入小班
     */
    public void reInitCall(boolean downFlag) {
        // Uses the current mCurMode to reset that layout's windows to no-stream covers and set the
        // stage button to state 2, then re-initialises the call manager.
        ZGLLogUtils.eas(TAG,"reInitCall ------------------------------");
        if(mCurMode == ZGLEnumScMode.NORMAL) {
            mModeNormalView.mTeacherView.getCallView().getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
            mModeNormalView.mPptView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM, 2);
            mModeNormalView.mActionView.setStageState(2);
            mModeNormalView.mStuView.clear();
            showStuView(false);
        }
        else if(mCurMode == ZGLEnumScMode.LEAD) {
            // Lead windows 0 to 4 get cover state 3, and window 5 gets state 4.
            for(int i=0; i<=5; i++) {
                ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                if(callView != null) {
                    callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                    callView.showBottomInfo(false);
                    if(i<=4) {
                        callView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM,3);
                    }
                    else if(i == 5) {
                        callView.getCallView().getCoverView().showStateCover(true,ZGLEnumCoverState.NOSTREAM,4);
                    }
                }
            }
            mModeLeadView.mActionView.setStageState(2);
        }
        else if(mCurMode == ZGLEnumScMode.LEADLESS) {
            for(int i=1; i<=12; i++) {
                ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                if(callView != null) {
                    callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                    callView.getCallView().getCoverView().showScLeadlessStateCover(true,ZGLEnumCoverState.NOSTREAM,String.valueOf(i),6);
                    callView.showBottomInfo(false);
                    callView.hideNum();
                }
            }
            mModeLeadlessView.mActionView.setStageState(2);
        }
        ZGLSmallClassCallManager.getInstance(getActivity()).init();

        // Only when downFlag is true is the class joined again after the re-init.
        if(downFlag) {
            ZGLSmallClassCallManager.getInstance(getActivity()).smallClassJoin();
        }
    }

    public void setEvaluateEnabled(boolean enabled) {
        // getResources needs an attached fragment, so the call is skipped after detachment.
        if(!isAdded()) {
            return;
        }
        if(enabled) {// 可以评价
            // The main title bar and the full-screen cover's title bar get the same text and
            // colour, so they match whichever is showing.
            mTitleView.setRightText("评价");
            mTitleView.setRightTextColor(getResources().getColor(android.R.color.white));

            mCoverView.getTitleView().setRightText("评价");
            mCoverView.getTitleView().setRightTextColor(getResources().getColor(android.R.color.white));
        }
        else { // 已评价
            mTitleView.setRightText("已评价");
            mTitleView.setRightTextColor(getResources().getColor(R.color.color_99999a));

            mCoverView.getTitleView().setRightText("已评价");
            mCoverView.getTitleView().setRightTextColor(getResources().getColor(R.color.color_99999a));
        }
    }

    public void setRoomName(String roomName) {
        // The name goes to both the normal title and the full-screen cover title.
        mTvRoomName.setText(roomName);
        mCoverView.setTitleViewName(roomName);
    }

    public void showBarMoreView() {
        // Slides the more bar in from the right over 300 ms and makes it visible when the
        // animation starts.
        mContainerBarMore.animate()
                .translationX(0)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mContainerBarMore.setVisibility(View.VISIBLE);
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
                })
                .start();
    }

    /**
     * 展示/隐藏顶部标题栏
     *
     * @param isShowCover true:展示顶部标题栏 false:隐藏顶部标题栏
     */
    public void showTitleCover(boolean isShowCover) {
        // Each show cancels the pending hide and re-queues it, so the bar stays up for 5 s after
        // the last show. Hiding slides it up by the title view's height.
        if(isShowCover) {
            mWeakHandler.removeMessages(0);
            mWeakHandler.sendEmptyMessageDelayed(0, 5000);

            mContainerTitle.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        }
        else {
            mContainerTitle.animate()
                    .translationY(-mTitleView.getHeight())
                    .setDuration(300)
                    .start();
        }
    }
    // 开始图片推流
    public void startPicLive() {
        // The timer is created once and restarted on later calls.
        if(mPicLiveTimer == null) {
            mPicLiveTimer = new ZGLPicLiveTimer(getActivity());
        }
        mPicLiveTimer.startTimer();
    }

    // -------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------     小班主要方法        ---------------------------------------------

    /**
     * 切换小班模式
     *
     * @param mode
     */
    public void switchMode(ZGLEnumScMode mode) {
        // Both stage maps are cleared even when the mode does not change.
        mScCallViewMap.clear();
        mOnStageList.clear();
        if(mCurMode != mode) {

            // The rest runs only for a real change. reInitCall below still sees the old mCurMode,
            // because the new one is stored at the end, so the old layout's windows are reset.
            hideRightFragment();
            mCoverView.setVisibility(View.VISIBLE);

            // 如果要切到普通模式
            if(mode == ZGLEnumScMode.NORMAL) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_normal));
                mTitleBg.setVisibility(View.GONE);

                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                //关闭通话相关
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("all");
                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeLeadView.mActionView.isAudioEnabled());
                // Switching to normal mode copies mic and camera flags from the lead layout's
                // action view into the call manager, and the other targets copy them from the
                // normal layout.
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeLeadView.mActionView.isCameraEnabled());


                // 如果之前是lead模式
                if(mCurMode == ZGLEnumScMode.LEAD) {
                    // 遍历有流视图，关闭所有流
                    for(int i=0; i<=5; i++) {
                        // Every renderer in the previous layout is removed, so no old stream stays
                        // attached once that layout is hidden.
                        ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }
                else if(mCurMode == ZGLEnumScMode.LEADLESS) {
                    // 遍历有流视图，关闭所有流
                    for(int i=1; i<=12; i++) {
                        ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }

                mModeNormalView.setVisibility(View.VISIBLE);
                mModeLeadView.setVisibility(View.GONE);
                mModeLeadlessView.setVisibility(View.GONE);
                // The switching cover hides 2 s later and immersive mode returns.
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);

            }
            else if(mode == ZGLEnumScMode.LEAD) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_lead));
                mTitleBg.setVisibility(View.VISIBLE);

                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                //关闭通话相关
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("all");
                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());


                if(mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mTeacherView.getCallView().setSurfaceViewNull();
                    mModeNormalView.mPptView.getCallView().setSurfaceViewNull();

                    showStuView(false);
                    mModeNormalView.mStuView.clear();
                }
                // 如果之前是leadless模式
                else if(mCurMode == ZGLEnumScMode.LEADLESS) {
                    // 遍历有流视图，关闭所有流
                    for(int i=1; i<=12; i++) {
                        ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }

                mModeLeadView.setPPTState(false,null);
                // Lead and leadless targets read the mode again. Its response sets mCurMode from
                // the server and rebuilds waiting and on-stage state.
                getScModeAndThen();
                mModeNormalView.setVisibility(View.GONE);
                mModeLeadView.setVisibility(View.VISIBLE);
                mModeLeadlessView.setVisibility(View.GONE);
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);
            }
            else if(mode == ZGLEnumScMode.LEADLESS) {
                mCoverView.showLoading(true,getResources().getString(R.string.zgl_sc_switchmode_leadless));
                mTitleBg.setVisibility(View.VISIBLE);
                ZGLSmallClassCallManager.getInstance(getActivity()).callOver();
                ZGLSmallClassCallManager.getInstance(getActivity()).setStreamType("a");

                reInitCall(true);

                //传递开关输入状态
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledAudio(mModeNormalView.mActionView.isAudioEnabled());
                ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(mModeNormalView.mActionView.isCameraEnabled());

                if(mCurMode == ZGLEnumScMode.NORMAL) {
                    mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
                    mModeNormalView.mTeacherView.getCallView().setSurfaceViewNull();
                    mModeNormalView.mPptView.getCallView().setSurfaceViewNull();
                    showStuView(false);
                    mModeNormalView.mStuView.clear();
                }
                // 如果之前是lead模式
                else if(mCurMode == ZGLEnumScMode.LEAD) {
                    // 遍历有流视图，关闭所有流
                    for(int i=0; i<=5; i++) {
                        ZGLScModeLeadCallView callView = getLeadCallViewByPosition(i);
                        callView.getCallView().removeSurfaceViewRender();
                        callView.getCallView().setSurfaceViewNull();
                    }
                }
                mModeLeadlessView.setPPTState(false,null);
                getScModeAndThen();
                mModeNormalView.setVisibility(View.GONE);
                mModeLeadView.setVisibility(View.GONE);
                mModeLeadlessView.setVisibility(View.VISIBLE);
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCoverView.showLoading(false);
                        mCoverView.setVisibility(View.GONE);
                        ZGLUtils.immerse(getActivity());
                    }
                },2000);

            }

            // Stored last, after the previous mode has been used to tear down the old layout.
            mCurMode = mode;

            ZGLConstants.sCurMode = mCurMode;
        }


    }

    /**
     * 切换视图全屏显示
     *
     * @param type
     */
    public void toFull(final int type) {
        // The chosen view moves into the full-screen cover, and renderers of views hidden behind
        // it are removed. toSmall puts them back by the same type.
        mFullType = type;

        mCoverView.setVisibility(View.VISIBLE);

        // 各个布局不同的处理
        if(mFullType == 1) {
            // 全屏老师
            mCoverView.showFullCover(mModeNormalView.mTeacherView);

            mModeNormalView.mTeacherView.resetState();

            // setZOrderMediaOverlay(true) raises the full-screen view's surface above other media
            // surfaces, and the ppt surface is lowered first.
            mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(false);
            }
            if(mModeNormalView.mTeacherView != null && mModeNormalView.mTeacherView.getCallView() != null && mModeNormalView.mTeacherView.getCallView().getAddedView() != null) {
                mModeNormalView.mTeacherView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }

        }
        else if(mFullType == 2) {
            // 全屏学生
            mModeNormalView.mPptView.getCallView().removeSurfaceViewRender();
            mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
            mCoverView.showFullCover(mModeNormalView.mStuView);

            mModeNormalView.mStuView.resetState();
        }
        else if(mFullType == 3) {
            // 全屏ppt
            mModeNormalView.mTeacherView.getCallView().removeSurfaceViewRender();
            mCoverView.showFullCover(mModeNormalView.mPptView);
            mModeNormalView.mPptView.resetState();

            if(mModeNormalView.mTeacherView != null && mModeNormalView.mTeacherView.getCallView() != null && mModeNormalView.mTeacherView.getCallView().getAddedView() != null) {
                mModeNormalView.mTeacherView.getCallView().getAddedView().setZOrderMediaOverlay(false);
            }
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }
        }

        // 切换全屏显示（整体过程）
        showFullCover();
    }

    // 退出全屏，恢复成原来的样子
    public boolean toSmall() {
        // Returns true only when a full-screen view was showing. The view goes back to the
        // container for mFullType, and the renderers that toFull removed are reattached.
        if(mCoverView.isFullShowNow()) {

            mCoverView.setVisibility(View.GONE);

            View cv = mCoverView.getIntentCallView();
            if (cv.getParent() != null) {
                ((ViewGroup) cv.getParent()).removeView(cv);
            }

            if (mFullType == 1) {
                mModeNormalView.mContainerTeacher.addView(cv);
                mModeNormalView.mTeacherView.resetState();

                mModeNormalView.mPptView.getCallView().addSurfaceViewRender(mModeNormalView.mPptView.getCallView().getAddedView(), true);
            } else if (mFullType == 2) {

                mModeNormalView.mContainerStu.addView(cv);
                mModeNormalView.mStuView.resetState();

                mModeNormalView.mPptView.getCallView().addSurfaceViewRender(mModeNormalView.mPptView.getCallView().getAddedView(), true);
                mModeNormalView.mTeacherView.getCallView().addSurfaceViewRender(mModeNormalView.mTeacherView.getCallView().getAddedView());
            } else if (mFullType == 3) {

                mModeNormalView.mContainerPpt.addView(cv);
                mModeNormalView.mPptView.resetState();

                mModeNormalView.mTeacherView.getCallView().addSurfaceViewRender(mModeNormalView.mTeacherView.getCallView().getAddedView(), true);
            }
            // The ppt surface is raised above media again in every case, as actionCallSucImpl does
            // when nothing is full screen.
            if(mModeNormalView.mPptView != null && mModeNormalView.mPptView.getCallView() != null && mModeNormalView.mPptView.getCallView().getAddedView() != null) {
                mModeNormalView.mPptView.getCallView().getAddedView().setZOrderMediaOverlay(true);
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true has BaseFragment register this fragment with the event bus, so onEventBus
        // receives posts.
        return true;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * 显示右侧 Fragment
     *
     * @param fragmentType 1：id=1聊天互动区 2：id=2成员区 3：文件区 4: 私聊聊天区 5: id=2成员-私聊聊天区
     */
    private void showRightFragment(int fragmentType, ZGLTeacherListBean teacherInfo) {
        // Panels are created lazily and reused. Types 2 and 3 pick their class by mode, and the
        // child fragment tag is the type number as a string.
        if (fragmentType == 1) {
            if (mChatFragment == null) {
                mChatFragment = new ZGLSmallClassChatFragment();
                mChatFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                            mChatFragment.onInvisible();
                        } else {
                            hideRightFragment();
                        }
                    }
                });
            }
            curFragment = mChatFragment;
            // Chat panel 1 hides the bottom input bar, and hideRightFragment shows it again.
            showBottomInput(false);
        } else if (fragmentType == 2) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                if (mMemberFragment == null) {
                    mMemberFragment = new ZGLSmallClassMemberFragment();
                    mMemberFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                // Member panels receive the current stage records each time they open.
                mMemberFragment.addOnStageList(mOnStageList);
                curFragment = mMemberFragment;
            } else if (mCurMode == ZGLEnumScMode.LEAD) {
                if (mMemberLeadFragment == null) {
                    mMemberLeadFragment = new ZGLSmallClassMemberLeadFragment();
                    mMemberLeadFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                mMemberLeadFragment.addOnStageList(mOnStageList);
                curFragment = mMemberLeadFragment;
            } else if (mCurMode == ZGLEnumScMode.LEADLESS) {
                if (mMemberLeadFragment == null) {
                    mMemberLeadFragment = new ZGLSmallClassMemberLeadFragment();
                    mMemberLeadFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                mMemberLeadFragment.addOnStageList(mOnStageList);
                curFragment = mMemberLeadFragment;
            }
        } else if (fragmentType == 3) {
            if (mCurMode == ZGLEnumScMode.NORMAL) {
                if (mFileFragment == null) {
                    mFileFragment = new ZGLSmallClassFileFragment();
                    mFileFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                curFragment = mFileFragment;
            } else if (mCurMode == ZGLEnumScMode.LEAD || mCurMode == ZGLEnumScMode.LEADLESS) {
                if (mFileDataFragment == null) {
                    mFileDataFragment = ZGLSmallClassFileDataFragment.newInstance(3);
                    mFileDataFragment.setOnEmptyViewClickListener(new ZGLSmallClassChatFragment.OnEmptyViewClickListener() {
                        @Override
                        public void onEmptyClick() {
                            hideRightFragment();
                        }
                    });
                }
                curFragment = mFileDataFragment;
            }
        } else if (fragmentType == 4) {
            if (mPmFragment == null) {
                mPmFragment = new ZGLSmallClassPmFragment();
                mPmFragment.setSc();
                // A tap on the empty area of the private-message panel closes the keyboard if
                // input is active. Otherwise it hides the panel without going through
                // hideRightFragment.
                mPmFragment.setOnEmptyViewClickListener(new ZGLSmallClassPmFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                        } else {
                            getChildFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out)
                                    .hide(mPmFragment)
                                    .commitAllowingStateLoss();
                            //隐藏私聊聊天
                            if (!mIsFloatChatGoneValid) {
                                showFloatChat(true, false);
                            }
                            showPmUnread();
                            if (getActivity() != null) {
                                ZGLUtils.immerse(getActivity());
                            }
                        }
                    }
                });
            }
            curFragment = mPmFragment;
        } else if (fragmentType == 5) {
            if (mChatFragment2 == null) {
                mChatFragment2 = new ZGLSmallClassChatPmFragment();
                mChatFragment2.setOnChatImplClickListener(new ZGLSmallClassChatPmFragment.OnChatImplClickListener() {
                    @Override
                    public void onBack() {
                        hideRightFragment();
                    }
                });
                mChatFragment2.setOnEmptyViewClickListener(new ZGLSmallClassChatPmFragment.OnEmptyViewClickListener() {
                    @Override
                    public void onEmptyClick() {
                        if (mInputView != null && mInputView.getParent() == mRoot) {
                            mInputView.hidePanelAndKeyboard();
                            mChatFragment2.onInvisible();
                        } else {
                            hideRightFragment();
                        }
                    }
                });
            }
            // Private chat 5 keeps the teacher info and marks a private view as open with that
            // teacher's uuid.
            mChatFragment2.setPmBean(teacherInfo);
            curFragment = mChatFragment2;
            ZGLConstants.PM_VIEW_VISIBLE = true;
            if (teacherInfo != null)
                ZGLConstants.PM_VIEW_ID = teacherInfo.uuid;
        }
        if (curFragment != null) {
            // An added panel with a matching tag is shown. Otherwise pending transactions are run
            // first so isAdded is accurate, then the panel is added to root_smallclass under the
            // type tag.
            if (curFragment.isAdded() && getChildFragmentManager().findFragmentByTag("" + fragmentType) != null) {
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out).show(curFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().executePendingTransactions();
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out)
                        .add(R.id.root_smallclass, curFragment, fragmentType + "")
                        .commitAllowingStateLoss();
            }
        }
        // Immersive mode returns 200 ms after any panel opens.
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZGLUtils.immerse(getActivity());
            }
        }, 200);
    }

    /**
     * 显示浮窗聊天布局
     * @param visible true: 显示 false: 隐藏
     * @param hideValid 浮窗聊天在右侧抽屉弹出不可见是否有效
     * @param updateMenu 是否同步各模式输入栏的聊天菜单状态
     */
    private void showFloatChat(boolean visible, boolean hideValid, boolean updateMenu) {
        // A call with the same visibility returns at once and leaves mIsFloatChatGoneValid
        // unchanged.
        if (mIsFloatChatShow == visible) return;
        mIsFloatChatShow = visible;
        mIsFloatChatGoneValid = hideValid;
        mContainerFloatChat.setVisibility(visible? View.VISIBLE : View.GONE);
        // The chat menu in each layout's input bar follows the float chat only when updateMenu is
        // set.
        if (updateMenu) {
            if (mModeLeadView != null) mModeLeadView.mSCInputView.setMenuChatShow(visible);
            if (mModeNormalView != null) mModeNormalView.mSCInputView.setMenuChatShow(visible);
            if (mModeLeadlessView != null) mModeLeadlessView.mSCInputView.setMenuChatShow(visible);
        }
    }

    public void showRightCover(boolean show) {
    }

    /**
     * Changes audio routing on Bluetooth events: a connected device routes to Bluetooth, while a
     * disconnect or the adapter turning off or being off routes to the speaker.
     */
    public class BluetoothConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    ZGLCallAudioManager.getInstance().changeToBluetooth(getActivity(), true);
                }
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                }
            }

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_OFF:
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), true);
                        break;
                }
            }
        }
    }

    //Home 键广播接收器
    public class HomeReceiver extends BroadcastReceiver {
        public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        public static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        public static final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        public static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // The reason extra can be missing, so it is checked for null before being
                // compared.
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //表示按了home键,程序到了后台
                        ZGLLogUtils.e(TAG, "短按Home键");
                        ZGLSmallClassCallManager.getInstance(getActivity()).enabledVideo(false);
                    }
                }
            }
        }
    }
}
