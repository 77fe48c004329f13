package com.pelvavex.live.biz.smallclass.ui;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quanoto.base.base.BaseFragment;
import com.quanoto.titleview.TitleView;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLChatPmListBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLHttpDNS;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSignInUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLSCActionView;
import com.pelvavex.live.view.ZGLSCCallCoverView;
import com.pelvavex.live.view.ZGLSCFileDetailView;
import com.pelvavex.live.view.ZGLSCFullCoverView;
import com.pelvavex.live.view.ZGLSCPPTView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessView;
import com.pelvavex.live.view.ZGLScModeNormalView;
import com.pelvavex.live.view.ZGLScMoreView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.PeerConnection;
import org.webrtc.RTCPeerConnection;
import org.webrtc.SurfaceViewRenderer;

import retrofit2.Response;
import unnamed.AppUtils;
import unnamed.HandlerUtils;
import unnamed.StringValidator;
import unnamed.ThreadPoolUtils;

/**
 * Fragment for a small-class session. It holds three layouts, NORMAL, LEAD and LEADLESS, and
 * routes every call and stream callback to the layout chosen by mCurMode. mScCallViewMap maps a
 * uid to its slot position, and a negative or missing position means the uid has no slot. It also
 * listens for headset, Bluetooth and home-key broadcasts.
 */
public class ZGLSmallClassFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG;
    /**
     * Holds the current user's own stream view. It is set only by onRemoteView when the uid is the
     * current user, and stays null until then. The CONNECTED branch of onState returns early while
     * it is null.
     */
    public SurfaceViewRenderer mLocalView;

    public String mRoomPwd;

    public ZGLSCFullCoverView mCoverView;
    public TitleView mTitleView;
    public RelativeLayout mContainerTitle, mRoot;
    public TextView mTvRoomName;
    public ZGLScModeNormalView mModeNormalView;
    public ZGLScModeLeadView mModeLeadView;
    public ZGLScModeLeadlessView mModeLeadlessView;

    public ZGLEnumScMode mCurMode = ZGLEnumScMode.NORMAL;

    public LinearLayout mContainerBarMore;
    public ZGLScMoreView mScMoreView;

    public View mTitleBg;

    public RelativeLayout mContainerFloatChat;
    public ZGLLiveChatFragment mFloatChatFragment;

    public BluetoothConnectionReceiver mBluetoothReceiver;
    public HeadsetReceiver mHeadsetReceiver;
    public HomeReceiver mHomeReceiver;

    /**
     * Starts empty. init adds the current user and then appends fetched members. onRemoteView
     * replaces the whole list when it finds it empty.
     */
    public List<ZGLSmallClassMemberBean> mMemberList = new ArrayList<>();

    // uid 对应连麦窗口位置
    public HashMap<String, Integer> mScCallViewMap = new HashMap<>();

    /**
     * Main-looper handler used to move call-manager callbacks onto the UI thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public boolean mSignInNow = false;
    /**
     * Weak handler whose messages go to mOnReceiveMessageListener. init posts message 0 to it
     * after a delay.
     */
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    // 耳机插拔时切换听筒/扬声器
    public class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // ACTION_HEADSET_PLUG reports 1 for plugged and 0 for unplugged in "state".
                    // Any other value leaves the audio route unchanged.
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
     * Binds the views and wires the listeners for all three layouts. It then registers the call
     * callbacks, starts the DNS, room, member, file, private-message and sign-in requests, and
     * registers the broadcast receivers.
     */
    @Override
    public void init(View view) {

        // The fragment must be created with arguments, because getArguments() is dereferenced
        // directly.
        mRoomPwd = getArguments().getString("intent_pwd");
        mCoverView = (ZGLSCFullCoverView) view.findViewById(R.id.full_cover_view);
        mTitleView = (TitleView) view.findViewById(R.id.title_view);
        mContainerTitle = (RelativeLayout) view.findViewById(R.id.container_title_sc);
        mTitleBg = view.findViewById(R.id.title_bg);
        mRoot = (RelativeLayout) view.findViewById(R.id.root_smallclass);
        mModeNormalView = (ZGLScModeNormalView) view.findViewById(R.id.mode_normal_view);
        mModeLeadView = (ZGLScModeLeadView) view.findViewById(R.id.mode_lead_view);
        mModeLeadlessView = (ZGLScModeLeadlessView) view.findViewById(R.id.mode_leadless_view);
        // The more panel's container is then placed at x = screen width, fully past the right
        // edge, so it starts hidden.
        mContainerBarMore = (LinearLayout) view.findViewById(R.id.container_bar_more);
        mScMoreView = (ZGLScMoreView) view.findViewById(R.id.view_bar_more);
        //初始化更多
        mContainerBarMore.setX(AppUtils.getScreenWidth(getContext()));
        mScMoreView.setListener(new ZGLScMoreView.OnSwitchClickListener() {
            @Override
            public void onSignIn() {
                showSignDialog();
            }

            @Override
            public void onSwitchChat(boolean close) {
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
                // Both choices on the full cover hide it and restart the call. Only onResume also
                // marks the mobile-network prompt as handled.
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
                // The title cover is toggled only while the cover is showing its right-hand side.
                if (mCoverView.isShowRight()) {
                    showRightCover(uiRight);
                }
            }
        });


        // Inflated with no parent, so the layout's root layout params are not applied until
        // TitleView adds it.
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.zgl_view_smallclass_title, null);
        mTvRoomName = (TextView) titleView.findViewById(R.id.tv_title);
        mTitleView.setTitleView(titleView);
        mTitleView.setBackResource(R.mipmap.zgl_ic_video_back);
        mTitleView.setRightText("评价", new TitleView.OnRightTextClickListener() {
            @Override
            public void onClick() {
                showEvaluateDialog();
            }
        });

        // Message 0 is delivered 5 * 1000 = 5000 ms after init.
        mWeakHandler.sendEmptyMessageDelayed(0, 5 * 1000);


        // The flag is the pane's current state. Tapping a full pane returns to small, otherwise it
        // goes full. Each pane passes its own number to toFull: teacher 1, student list 2, PPT 3.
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

        // Every error cover in every layout uses one recovery path. Both reload and resume call
        // reInitCall(true).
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

            @Override
            public void onStage(boolean on) {
                // The flag is the current stage state, so on == true leads to leaving the stage.
                // The push limit is checked only when going on stage, and before the network
                // check.
                if (!on && mModeNormalView.mStuView.isOverMaxPush()) {
                    AppUtils.showToast(getActivity(), "已达到上台最大人数限制，不能上台");
                    return;
                }
                if (!AppUtils.isNetworkConnected(getActivity())) {
                    AppUtils.showToastRes(getActivity(), R.string.net_off);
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

            @Override
            public void onOpenFile() {
                showRightFragment(3);
            }

            @Override
            public void onOpenTest() {

            }

        });

        // The lead call views ignore full-screen requests. Only a single tap reaches the fragment,
        // and it toggles the cover.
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

        // The empty click listener makes this container clickable, so it takes taps instead of
        // passing them to views behind it.
        mModeLeadView.mContainerStateNoWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        //重连
        mModeLeadView.mLeadCallView0.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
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

            @Override
            public void onStage(boolean on) {
                if (!on && mModeLeadView.isOverMaxPush()) {
                    AppUtils.showToast(getActivity(), "已达到上台最大人数限制，不能上台");
                    return;
                }
                if (!AppUtils.isNetworkConnected(getActivity())) {
                    AppUtils.showToastRes(getActivity(), R.string.net_off);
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


        // LEADLESS slots are positions 1 to 12. Each position must return a view, or init fails on
        // the first missing one.
        for (int i = 1; i <= 12; i++) {
            ZGLScModeLeadlessCallView view1 = getLeadlessCallViewByPosition(i);
            view1.setListener(new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
                @Override
                public void onFull(boolean full) {

                }

                @Override
                public void onSingleClick() {
                    toggleCover();
                }
            });

            view1.getCallView().getCoverView().setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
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

            @Override
            public void onStage(boolean on) {
                // LEADLESS has no push-limit check before going on stage. Only network
                // availability is checked.
                if (!AppUtils.isNetworkConnected(getActivity())) {
                    AppUtils.showToastRes(getActivity(), R.string.net_off);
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
            @Override
            public void onState(PeerConnection.IceConnectionState state, final String uid, final String streamType, RTCPeerConnection.ClientType clientType) {
                // onState may be called off the main thread, so all view work in it is posted to
                // the main-looper handler.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PeerConnection.IceConnectionState.CONNECTED == state) {
                            boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                            if (isSelf) {
                                ZGLLogUtils.eas(TAG, "检测到自己上台");
                                // In NORMAL mode this is the only place the local preview is
                                // attached. onRemoteView only stores mLocalView in that mode, so
                                // the preview appears only if onRemoteView ran before CONNECTED.
                                if (mLocalView == null) return;
                                if (mCurMode == ZGLEnumScMode.NORMAL) {
                                    localStageOn(mLocalView);
                                } else if (mCurMode == ZGLEnumScMode.LEAD) {
                                    // In LEAD and LEADLESS modes the preview is attached only when
                                    // the user already has a slot: a uid in mScCallViewMap with a
                                    // position of 0 or more, and a call view at that position.
                                    // onRemoteView runs the same check, so either callback order
                                    // ends with localStageOn.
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

                        // On a failed connection the pull for this uid and stream type is always
                        // stopped first. Whether it is pulled again depends on the mode and on the
                        // pane that showed it.
                        if (state == PeerConnection.IceConnectionState.FAILED) {
                            if (getActivity() != null) {
                                ZGLSmallClassCallManager.getInstance(getActivity()).stopPull(uid, streamType);
                            }

                            if (ZGLEnumScMode.NORMAL == mCurMode) {
                                if (RTCPeerConnection.ClientType.CLIENT_TEACHER == clientType) {
                                    // A teacher sends two streams. "window" is shown in the PPT
                                    // pane and "camera" in the teacher pane. A stream is pulled
                                    // again only when its pane already had a render surface, and
                                    // the pane then switches to a loading cover with its bottom
                                    // info hidden.
                                    if ("window".equals(streamType)) {
                                        boolean hasVideo = mModeNormalView.mPptView.getCallView().hasSurfaceRenderView();
                                        if (hasVideo) {
                                            ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                            mModeNormalView.mPptView.showBottomInfo(false);
                                            mModeNormalView.mPptView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            mModeNormalView.mPptView.getCallView().getCoverView().showLoading(true);
                                        }
                                    } else if ("camera".equals(streamType)) {
                                        boolean hasVideo = mModeNormalView.mPptView.getCallView().hasSurfaceRenderView();

                                        if (hasVideo) {
                                            ZGLSmallClassCallManager.getInstance(getActivity()).rePull(uid, streamType, clientType);
                                            mModeNormalView.mTeacherView.showBottomInfo(false);
                                            mModeNormalView.mTeacherView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                            mModeNormalView.mTeacherView.getCallView().getCoverView().showLoading(true);

                                        }
                                    }

                                } else {
                                    // A failed student stream is removed from the student list,
                                    // and the list is hidden once it has no items left. For the
                                    // current user, the stage state is set to 2, smallClassOff is
                                    // called and any pending message 2 is dropped. For other
                                    // students the stream is pulled again. Any exception in this
                                    // block is only printed.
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
                                // LEAD mode acts only on uids with a slot. The stream is pulled
                                // again only if the slot had video. For the current user, the
                                // action bar's stage state is set to 3.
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
                                    // In LEADLESS mode a failure of the user's own stream is
                                    // handled by going on stage again at once, with the slot
                                    // showing a loading icon in the meantime.
                                    if (isSelf) {
                                        callView.setNameLoading("", position);
                                        callView.getCallView().getCoverView().setVisibility(View.VISIBLE);
                                        callView.getCallView().getCoverView().showLoadingIconOnly(true);
                                        mModeLeadlessView.mActionView.setStageState(3);
                                        actionStageOn();
                                    }
                                    // Other LEADLESS streams are pulled again only if their slot
                                    // already had a render surface.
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
                // Callbacks with an empty uid are dropped before any mode handling.
                if (StringValidator.isEmpty((Object) uid)) {
                    return;
                }
                if (ZGLEnumScMode.NORMAL == mCurMode) {
                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                    if (isSelf) {
                        ZGLLogUtils.eas(TAG, "收到连麦窗口: 自己  remoteView为空不: " + (remoteView == null));
                        // In NORMAL mode the user's own view is only stored here. It is rendered
                        // later, when the CONNECTED state arrives.
                        mLocalView = remoteView;
                    } else {
                        if (RTCPeerConnection.ClientType.CLIENT_STUDENT == clientType) {
                            ZGLLogUtils.eas(TAG, "收到连麦窗口: 学生");
                        } else {
                            ZGLLogUtils.eas(TAG, "收到连麦窗口: " + ("camera".equalsIgnoreCase(streamType) ? "老师" : "PPT"));

                            // Teacher streams (camera or PPT) are explicitly unmuted for video
                            // before they are shown.
                            ZGLSmallClassCallManager.getInstance(getActivity()).muteRemoteVideoStream(uid, streamType, false);
                        }
                        // Resolving the nickname: when the member list is empty it is fetched once
                        // and replaces mMemberList. The uid is matched case-insensitively and the
                        // first match wins. No match, or a failed fetch, gives an empty name, and
                        // the stream is still shown.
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
                } else if (ZGLEnumScMode.LEAD == mCurMode || ZGLEnumScMode.LEADLESS == mCurMode) {
                    // In LEAD and LEADLESS modes the user's own view is stored and, if a slot
                    // already exists, rendered at once. This mirrors the CONNECTED branch of
                    // onState.
                    boolean isSelf = ZGLUtils.isSelfWrapper(getActivity(), uid);
                    if (isSelf) {
                        ZGLLogUtils.eas(TAG, "收到连麦窗口: 自己  remoteView为空不: " + (remoteView == null));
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
                // A runtime error reported by the call manager takes the user off stage.
                actionStageOff();
            }

            @Override
            public void onStreamVolume(String uid, RTCPeerConnection.ClientType clientType, int volume) {
                // Volume updates are ignored in silent mode, for uids with no slot, and in NORMAL
                // mode, which has no branch here.
                if (AppUtils.isSilentMode(getActivity())) return;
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
                // Switching to mobile data shows the full cover with the MOBILE error. Its
                // onResume records that the prompt was answered and restarts the call.
                mCoverView.setVisibility(View.VISIBLE);
                mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
            }
        });

        // Resolves the RTC host to an IP for the call server topic. The HttpDNS answer is tried
        // first. Any exception while reading it, for example a missing body, or a request error
        // falls back to system DNS.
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
                        // Only the first element is ever used as the topic.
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

                    public void setCallServerTopicByParseHost() {
                        try {
                            ThreadPoolUtils.execute(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        // getAllByName blocks, so it runs on the thread pool. Only
                                        // the first resolved address is used, and it is applied on
                                        // the UI thread only while the fragment still has an
                                        // activity. An UnknownHostException is printed and leaves
                                        // the topic unset.
                                        InetAddress[] addressArr = InetAddress.getAllByName(ZGLUtils.getHttpRtc());
                                        String[] ipAddressArr = null;
                                        if (null != addressArr && addressArr.length > 0) {
                                            ipAddressArr = new String[addressArr.length];
                                            for (int i = 0; i < addressArr.length; i++) {
                                                ipAddressArr[i] = addressArr[i].getHostAddress();
                                            }
                                        }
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

        // The current user is put in the member list first, so their own name can be resolved
        // before the member fetch returns. The fetch below appends to this list rather than
        // replacing it.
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
                        // The room's push limit is applied only to the NORMAL student list. The
                        // NORMAL onStage check reads this limit through isOverMaxPush.
                        int maxPush = response.getMaxPush();
                        mModeNormalView.mStuView.setMaxPush(maxPush);
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });


        // The first member fetch appends to the list that already holds the current user. A
        // failure leaves only that entry.
        ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {

            @Override
            public void onSuc(List<ZGLSmallClassMemberBean> memberBeans) {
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
                        // Every file flagged as the currently open one sets the PPT state of both
                        // the LEAD and LEADLESS views. If several files are flagged, the last one
                        // applied stays.
                        if (!StringValidator.isEmpty(response)) {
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

        ZGLCallAudioManager.getInstance().init(getActivity(), true);
        mHeadsetReceiver = new HeadsetReceiver();
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // The receivers are registered on the activity, not the fragment.
        getActivity().registerReceiver(mHeadsetReceiver, headsetFilter);

        mBluetoothReceiver = new BluetoothConnectionReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mBluetoothReceiver, bluetoothFilter);

        //注册广播接收HOME键
        mHomeReceiver = new HomeReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when, among other cases, the home key is
        // pressed.
        IntentFilter com = new IntentFilter();
        com.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getActivity().registerReceiver(mHomeReceiver, com);

        //调用新的聊天布局
        mContainerFloatChat = (RelativeLayout) view.findViewById(R.id.container_float_chat);
        // The chat fragment must be declared in this layout, because it is used without a null
        // check.
        mFloatChatFragment = (ZGLLiveChatFragment) getChildFragmentManager().findFragmentById(R.id.fragment_float_chat);
        mFloatChatFragment.setScLand();

        // subscribeOn moves the request to the io scheduler wherever it sits in the chain. Results
        // are observed on the main thread.
        ZGLRetrofitManager.getInstance(getActivity()).getChatPmList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<List<ZGLChatPmListBean>>(getActivity()) {
                    @Override
                    public void onResponse(List<ZGLChatPmListBean> response) {
                        if (StringValidator.isEmpty(response)) {
                            ZGLConstants.PM_UNREAD_COUNT = 0;
                        } else {
                            // PM_UNREAD_COUNT is a shared static. It is reset to 0 and then
                            // summed, so two entries with num 2 and 3 give 5. An empty or null
                            // list gives 0. The badge is refreshed in both cases.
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
                // Sign-in takes two requests. The first records whether sign-in is open now. Only
                // when it is open does the second check whether the user has already signed: if
                // not, the dialog is shown, otherwise a toast. Errors at either step are ignored.
                mSignInNow = have;
                if (have) {
                    ZGLSignInUtils.signedIn(getActivity(), new ZGLSignInUtils.OnSignInCallback() {
                        @Override
                        public void onResponse(boolean have) {
                            if (!have) {
                                showSignDialog();
                            } else {
                                AppUtils.showToast(getActivity(), getString(R.string.zgl_sign_already));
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

}
