/*
 * Manages a live mic-link (连麦) call: request, accept, refuse and end messages go out through
 * ZGLMqttManager, and WebRTC signalling flows through ZGLCallAresChannel. init builds the EGL
 * context, renderer, proxy video sink, RtcFactory and channel, then wires them together. Factory
 * callbacks become channel messages sent over MQTT with type 3, and incoming MQTT messages are fed
 * back into the channel. setRoomNum must run before signalling, since mRoomNum goes into every
 * message as rid, and init must run before executeOn or switchView. Success is reported on the
 * first rendered frame; failure is reported on init or view errors, runtime errors or ICE FAILED.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.bean.ZGLCallTurnBean;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RTCMediaStats;
import org.webrtc.RTCPeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.RtcFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;


/**
 * <pre>
 * @desc  ：聊天C端 连麦管理器
 * </pre>
 */

public class ZGLCallManager {
    public static final String TAG = "ZGLCallManager";
    /**
     * Static, so each getInstance call overwrites it with the latest caller's application context,
     * which every later MQTT lookup uses.
     */
    public static Context mContext;
    // 房间号
    public String mRoomNum;
    // 自己id
    public String mUid;
    //业务相关状态
    public RtcFactory mFactory;
    public ZGLCallAresChannel mChannel;
    public EglBase eglBase;
    public ZGLCallProxyVideoSink videoSink;
    public SurfaceViewRenderer mViewRenderer;
    /**
     * Set once the renderer initialises; while true, init returns early, and viewRenderRelease
     * clears it.
     */
    public boolean mHasInited;
    public static volatile ZGLCallManager instance;

    public static ZGLCallManager getInstance(Context context) {
        mContext=context.getApplicationContext();
        if (instance == null) {
            synchronized (ZGLCallManager.class) {
                if (instance == null) {
                    instance = new ZGLCallManager();

                }
            }
        }
        return instance;
    }

    /**
     * 外部调用1. 申请上麦
     */
    public void callApply() {
        ZGLMqttManager mqttManager= ZGLMqttManager.getInstance(mContext);
        // Mic-link request messages are sent with type 2, while WebRTC signalling uses type 3.
        mqttManager.send(2, mqttManager.getHandsApplyMsg());

    }

    /**
     * 外部调用3. 取消申请上麦
     */
    public void callHandsOff() {
        ZGLMqttManager mqttManager= ZGLMqttManager.getInstance(mContext);
        mqttManager.send(2,mqttManager.getHandsOffMsg());
    }

    /**
     * 外部调用2. 同意被上麦 拉流
     */
    public void callAccept() {
        ZGLMqttManager mqttManager= ZGLMqttManager.getInstance(mContext);
        mqttManager.send(2,mqttManager.getHandsAcceptMsg());
        // After the acceptance is sent, executeOn registers this user as publisher on the factory.
        executeOn();
    }

    /**
     * 外部调用4. 拒绝被上麦
     */
    public void callRefuse() {
        ZGLMqttManager mqttManager= ZGLMqttManager.getInstance(mContext);
        mqttManager.send(2,mqttManager.getHandsRefuseMsg());
    }

    /**
     * 外部调用5.结束连麦
     * @param isTeacher 是否发送结束连麦信令
     */
    public void callOver(boolean isTeacher) {
        // The end message is sent only when isTeacher is true; the local teardown in executeOff
        // runs either way.
        if (isTeacher){
            ZGLMqttManager mqttManager= ZGLMqttManager.getInstance(mContext);
            mqttManager.send(2,mqttManager.getHandsOverMsg());
        }
        executeOff();
    }

    /**
     * 初始化 连麦view
     */
    @RequiresApi(api = 5)
    public void init(SurfaceViewRenderer render, ZGLCallTurnBean bean) {
        // A second call returns here until executeOff clears the flag, so a new renderer or TURN
        // bean passed meanwhile is ignored.
        if (mHasInited) {
            return;
        }

        // mUid must be set before any signalling, since every message sends it as fid.
        mUid = ZGLUserInfoHelper.getInstance().getUserInfo(mContext).uuid;
        this.mViewRenderer=render;
        eglBase = EglBase.create();
        List<VideoSink> list = new ArrayList<>();

        try {
            mViewRenderer.init(eglBase.getEglBaseContext(), mRendererEvents);
            mHasInited = true;
        } catch (Exception exception) {
            ZGLLogUtils.e(TAG, "init exception : " + (exception != null ? exception.toString() : ""));
            // If the renderer fails to initialise, callOver(true) sends the end message and tears
            // down, and then onFailed is reported.
            callOver(true);
            if (mOnCallConnectionListener != null) {
                mOnCallConnectionListener.onFailed();
            }
            return;
        }

        mViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        mViewRenderer.setZOrderMediaOverlay(true);
        mViewRenderer.setEnableHardwareScaler(true);
        // The proxy sink lets switchView redirect video to another renderer without rebuilding the
        // factory.
        videoSink = new ZGLCallProxyVideoSink();
        videoSink.setTarget(mViewRenderer);
        list.add(videoSink);
        mFactory = new RtcFactory(mContext, eglBase, null, list);
        mFactory.setLocalVideoEnable(true);

        // With a bean, its single TURN server URL and credentials are given to the factory;
        // without one, no ICE servers are set here.
        if (bean!=null) {
            ZGLLogUtils.e(TAG, "turnBean: " + bean.toString());
            List<String> list4Turn = new ArrayList<>();
            list4Turn.add(bean.turn_server);
            mFactory.setIceServerInfo(list4Turn, bean.turn_user, bean.turn_pwd);
        }
        // mChannel is created before setListener, so the callbacks below find it set.
        mChannel = new ZGLCallAresChannel(mFactory);

        mFactory.setListener(new RtcFactory.WebRTCCallbacksListener() {
            @Override
            public void onRuntimeError() {
                if (mOnCallConnectionListener != null) {
                    mOnCallConnectionListener.onFailed();
                }
            }

            public void onFirstFrame(String remoteSessionId) {

            }

            @Override
            public void onReceiveMediaStats(RTCMediaStats stats) {

            }

            @Override
            public void onStreamVolume(String remoteSessionId, RTCPeerConnection.ClientType type, int volume) {

            }

            @Override
            public void onSendMediaStats(RTCMediaStats stats) {

            }

            @Override
            public void onSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onLogOut(int code, String remoteSessionId, String id) {

            }

            @Override
            public void onCreateCandidate(String sessionId, final String streamid, final IceCandidate candidate) {
                mChannel.sendLocalCandidate(mRoomNum, mUid, sessionId, streamid, candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex);
            }

            @Override
            public void onCreateSdp(String sessionId, String streamid, SessionDescription description) {
                if (mChannel != null) {
                    // canonicalForm gives the lowercase SDP type, such as offer or answer, which
                    // the channel turns into the rtcserver/ path.
                    mChannel.sendLocalSdp(mRoomNum, mUid, sessionId, description.type.canonicalForm(), description.description);
                }
            }

            @Override
            public void onCreateView(SurfaceViewRenderer view, String remoteSessionId, String streamId, RTCPeerConnection.ClientType type) {
            }

            @Override
            public void onCreateSubscriber(String remoteSessionId, String streamId) {
                mChannel.sendSubscribe(mRoomNum, mUid, remoteSessionId);
            }

            @Override
            public void onIceState(PeerConnection.IceConnectionState state, String remoteSessionId, String streamid, RTCPeerConnection.ClientType type) {
                ZGLLogUtils.e(TAG, "onIceState " + state);
                // CONNECTED reports nothing here; success is signalled from onFirstFrameRendered
                // instead.
                if (state == PeerConnection.IceConnectionState.CONNECTED) {
                } else if (state == PeerConnection.IceConnectionState.FAILED) {
                    if (mOnCallConnectionListener != null) {
                        mOnCallConnectionListener.onFailed();
                    }
                }
            }
        });
        mChannel.setAresChannelListener(new ZGLCallAresChannel.AresChannelListener() {
            @Override
            public void onSendMessage(String payload) {
                ZGLMqttManager.getInstance(mContext).send(3,payload);
            }
        });

        ZGLMqttManager.getInstance(mContext).setWebServerListener(new ZGLMqttManager.WebServerListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onReceiveMessage(String message) {
                // Every message this listener receives goes to the channel, which filters it by
                // platform and path.
                mChannel.onReceiveMessage(message);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 释放当前业务连接 设置未初始化
     */
    public void executeOff() {
        // Closes the factory, releases the renderer, then releases EGL last, since the renderer
        // was initialised with its context. mHasInited ends false, so init can run again.
        if (mFactory != null) {
            try {
                mFactory.close();
            } catch (Exception e ) {
                e.printStackTrace();
            }
        }
        viewRenderRelease();
        if (eglBase != null) {
            try {
                eglBase.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            eglBase = null;
        }
    }


    /**
     * 开始连接 拉流
     */
    public void executeOn() {
        // Does nothing until init has created the channel.
        if (mChannel != null) {
            mChannel.joinRoom(mRoomNum, mUid);
        }
    }


    /**
     * 更新view
     */
    public void switchView(SurfaceViewRenderer textureView) {
        ZGLLogUtils.e(TAG, "switchView--------------------");
        try {
            // 先释放当前的render相关 然后更新
            boolean wasInited = mHasInited;
            viewRenderRelease();
            mHasInited = wasInited;
            mViewRenderer = textureView;
            // Reuses the existing EGL context; after executeOff has nulled eglBase this throws and
            // the catch ends the call.
            mViewRenderer.init(eglBase.getEglBaseContext(), mRendererEvents);
            mViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mViewRenderer.setZOrderMediaOverlay(true);
            mViewRenderer.setEnableHardwareScaler(true);
            if (videoSink != null) {
                videoSink.setTarget(mViewRenderer);
            }
        } catch (Exception ee) {
            ZGLLogUtils.e(TAG, "switchView exception : " + (ee != null ? ee.toString() : ""));
            callOver(true);
            if (mOnCallConnectionListener != null) {
                mOnCallConnectionListener.onFailed();
            }
        } finally {
        }
    }

    /**
     * The first frame drawn by either the init or switchView renderer is what callers receive as
     * onConnected.
     */
    public RendererCommon.RendererEvents mRendererEvents = new RendererCommon.RendererEvents() {
        @Override
        public void onFirstFrameRendered() {
            ZGLLogUtils.e(TAG, "onFirstFrameRendered ");

            if (mOnCallConnectionListener != null) {
                mOnCallConnectionListener.onConnected();
            }
        }

        @Override
        public void onFrameResolutionChanged(int i, int i1, int i2) {
        }
    };

    public void viewRenderRelease() {
        try {
            // The flag is cleared before release, so it ends false even if release throws, for
            // example when no renderer was set.
            mHasInited=false;
            mViewRenderer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRoomNum(String mRoomNum) {
        this.mRoomNum = mRoomNum;
    }


    public OnCallConnectionListener mOnCallConnectionListener;

    public void setOnCallConnectionListener(OnCallConnectionListener onCallConnectionListener) {
        mOnCallConnectionListener = onCallConnectionListener;
    }

    /**
     * onFailed can fire more than once per call, since init errors, view errors, runtime errors
     * and ICE failure each report it.
     */
    public interface OnCallConnectionListener {
        // 连接成功 渲染
        void onConnected();

        // 连接重试失败
        void onFailed();
    }
}
