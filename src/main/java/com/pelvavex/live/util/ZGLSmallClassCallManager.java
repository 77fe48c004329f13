/*
 * Runs small-class audio and video calls from one shared manager. `init` builds one `RtcFactory`
 * for media and one `ZGLSmallClassCallAresChannel` for signaling. Local SDP, ICE candidates and
 * subscribe requests raised by the factory go to the channel, which sends its messages through
 * `ZGLMqttManager`; messages that arrive over MQTT go back to the channel. Factory events such as
 * new views, ICE state and volume are passed to one `OnCallConnectionListener`. Set the room
 * number before joining; a successful join starts a 30-second heartbeat that `callOver` stops, and
 * several methods re-run `init` after a delay when the factory or channel has been cleared.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RTCMediaStats;
import org.webrtc.RTCPeerConnection;
import org.webrtc.RtcFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLSmallClassCallManager {


    /**
     * Setting values sent by `muteRemoteVideoStream`: mute true sends "disable" and false sends
     * "enable".
     */
    public static final String Stream_Disable = "disable";
    public static final String Stream_Enable = "enable";

    /**
     * Allowed values for `mStreamType`; `setStreamType` ignores any other string.
     */
    public static final String StreamType_Audio = "a";
    public static final String StreamType_Video = "v";
    public static final String StreamType_All = "all";

    public static final String TAG = ZGLSmallClassCallManager.class.getSimpleName();
    public ZGLSmallClassCallAresChannel mChannel;

    /**
     * Static and set only when the singleton is first created, so a first `getInstance(null)`
     * leaves it null for good, and later calls with a context do not replace it.
     */
    public static Context mContext;

    public String mRoomNum;

    public String mUid;

    public RtcFactory mFactory;

    /**
     * Volatile, so the double-checked creation in `getInstance` never hands another thread a
     * half-built object.
     */
    public static volatile ZGLSmallClassCallManager instance;
    public OnCallConnectionListener mOnCallConnectionListener;

    public HeartBeatTimerTask mTimerTask;
    public Timer mTimer;

    /**
     * Nothing in this class sets it to true, so `onMobile` fires on every MQTT connect over mobile
     * data until a caller calls `setHasMobilePrompted(true)`.
     */
    public boolean mHasMobilePrompted;


    /**
     * Sent with each subscribe request the factory raises in `onCreateSubscriber`, and changed
     * only through `setStreamType`.
     */
    public String mStreamType = StreamType_All;//默认all；值为a/v

    public ZGLCallProxyVideoSink videoSink;

    /**
     * webrtc音视频通讯 部分监听
     */
    public interface OnCallConnectionListener {
        void onRemoteView(SurfaceViewRenderer view, String peerId, String streamId, RTCPeerConnection.ClientType clientType);

        void onState(PeerConnection.IceConnectionState iceConnectionState, String peerId, String streamId, RTCPeerConnection.ClientType clientType);

        void onStreamVolume(String peerId, RTCPeerConnection.ClientType clientType, int volume);

        void onMobile();

        void onRuntimeError();
    }

    /**
     * 当前webrtc音视频通讯单例对象
     */
    public static ZGLSmallClassCallManager getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ZGLSmallClassCallManager.class) {
                if (instance == null) {
                    instance = new ZGLSmallClassCallManager();
                    if (context != null) {
                        // The application context is stored, not the caller's, so the static field
                        // does not hold on to an activity.
                        mContext = context.getApplicationContext();
                    }
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = 5)
    public void init() {
        ZGLLogUtils.eas(TAG, "初始化小班连麦工具类");
        // Every message the channel sends is tagged with this self id.
        mUid = ZGLUtils.getSelfIdWrapper(mContext); //唯一id

        //webrtc 拉流
        mFactory = new RtcFactory(mContext, "SmallClass");
        ZGLLogUtils.eas(TAG, "RtcFactory 初始化成功");
        mFactory.setNetBitrate(100 * 1000, 100 * 1000, 200 * 1000);

        // The channel needs the factory, so the factory must be built first.
        mChannel = new ZGLSmallClassCallAresChannel(mContext, mFactory);
        mFactory.setListener(new RtcFactory.WebRTCCallbacksListener() {

            public void onFirstFrame(String name) {
            }

            @Override
            public void onSnapshot(Bitmap bitmap) {
                ZGLLogUtils.eas(TAG, "onSnapshot: 为空 " + (bitmap == null));
                // The snapshot is uploaded under the key room number + "/" + self id, so
                // `mRoomNum` must be set before `getPicLiveBitmap` is called.
                ZGLUtils.postBitmap2OSS(mContext, mRoomNum + "/" + ZGLUtils.getSelfIdWrapper(mContext), bitmap);
            }

            @Override
            public void onCreateCandidate(String peerId, String streamID, IceCandidate iceCandidate) {
                if (mChannel != null) {
                    mChannel.sendLocalCandidate(mRoomNum, mUid, peerId, streamID, iceCandidate.sdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex);
                }
            }

            @Override
            public void onCreateSdp(String cmd, String host, SessionDescription sessionDescription) {
                //创建本地sdp
                if (mChannel != null) {
                    mChannel.sendLocalSdp(mRoomNum, mUid, cmd, host, sessionDescription.type.canonicalForm(), sessionDescription.description);
                }
            }

            @Override
            public void onCreateSubscriber(String receiverId, String name) {
                if (mChannel != null) {
                    mChannel.sendSubscribe(mRoomNum, mUid, receiverId, name, mStreamType);
                }
            }

            @Override
            public void onIceState(PeerConnection.IceConnectionState iceConnectionState, String peerId, String streamId, RTCPeerConnection.ClientType clientType) {
                ZGLLogUtils.eas(TAG, iceConnectionState.name() + "," + peerId + "," + streamId + "," + clientType.name());
                if (mOnCallConnectionListener != null) {
                    mOnCallConnectionListener.onState(iceConnectionState, peerId, streamId, clientType);
                }
            }

            @Override
            public void onLogOut(int i, String s, String s1) {
                ZGLLogUtils.eas("SDK", s + "," + s1);
            }

            @Override
            public void onSendMediaStats(RTCMediaStats rtcMediaStats) {
                int audioBitrate = rtcMediaStats.audio_bitrate; //音频码率
                int videoBitrate = rtcMediaStats.video_bitrate;
                int videoFrameRate = rtcMediaStats.video_framerate;//帧率
                // Logs only when at least one of the three figures is zero: audio 32000, video 0
                // and frame rate 15 is logged, while all three non-zero logs nothing.
                if (audioBitrate == 0 || videoBitrate == 0 || videoFrameRate == 0) {
                    ZGLLogUtils.eas(TAG, "onSendMediaStats: audio_bitrate "
                            + audioBitrate + ", video_bitrate " + videoBitrate + ", video_framerate " + videoFrameRate);
                }
            }

            @Override
            public void onReceiveMediaStats(RTCMediaStats rtcMediaStats) {
                int audioBitrate = rtcMediaStats.audio_bitrate; //音频码率
                int videoBitrate = rtcMediaStats.video_bitrate;
                int videoFrameRate = rtcMediaStats.video_framerate;//帧率
                if (audioBitrate == 0 || videoBitrate == 0 || videoFrameRate == 0) {
                    ZGLLogUtils.eas(TAG, "onRecieveMediaStats: audio_bitrate "
                            + audioBitrate + ", video_bitrate " + videoBitrate + ", video_framerate " + videoFrameRate);
                }

            }

            @Override
            public void onCreateView(SurfaceViewRenderer surfaceViewRenderer, String peerId, String streamId, RTCPeerConnection.ClientType clientType) {
                ZGLLogUtils.eas(TAG, "收到连麦窗口: " + peerId + "," + streamId + "," + clientType.name() + "," + ZGLUserInfoHelper.getInstance().getUserInfo(mContext).uuid);
                if (mOnCallConnectionListener != null) {
                    mOnCallConnectionListener.onRemoteView(surfaceViewRenderer, peerId, streamId, clientType);
                }
            }

            @Override
            public void onRuntimeError() {
                ZGLLogUtils.eas(TAG, "SDK抛出异常  onRuntimeError ---");
                //SDK 抛出异常
                if (mOnCallConnectionListener != null) {
                    mOnCallConnectionListener.onRuntimeError();
                }

            }

            @Override
            public void onStreamVolume(String peerId, RTCPeerConnection.ClientType clientType, int volume) {
                if (mOnCallConnectionListener != null) {
                    mOnCallConnectionListener.onStreamVolume(peerId, clientType, volume);
                }
            }
        });

        mChannel.setAresChannelListener(new ZGLSmallClassCallAresChannel.AresChannelListener() {
            @Override
            public void onSendMessage(String content) {
                // Every outgoing signaling message goes out over the shared MQTT connection.
                ZGLMqttManager.getInstance(mContext).send(3, content);
            }

            @Override
            public void onJoinSuccess() {
                // `mIsToAuth` is true only after `smallClassOn`, so a join begun by
                // `smallClassJoin` just starts the heartbeat, while one after going on stage also
                // re-sends the push authorisation.
                if (mIsToAuth && mChannel != null) {
                    ZGLLogUtils.eas(TAG, "join 成功，发送 auth");
                    mChannel.authPush(mRoomNum, mUid, ZGLUserInfoHelper.getInstance().getToken());
                }
                // Called on every join success; `startHeartBeat` cancels any earlier timer first,
                // so repeated joins do not stack heartbeats.
                startHeartBeat();
            }
        });

        // mqtt请求连麦 信息
        ZGLMqttManager.getInstance(mContext).setWebServerListener(new ZGLMqttManager.WebServerListener() {
            @Override
            public void onConnected() {
                // Tells the listener only when the MQTT link comes up over mobile data and no
                // prompt has been marked as shown.
                if (AppUtils3.isMobileNetwork(mContext)) {
                    if (!mHasMobilePrompted && mOnCallConnectionListener != null) {
                        mOnCallConnectionListener.onMobile();
                    }
                }
            }

            @Override
            public void onReceiveMessage(String content) {

                //收到推流消息
                if (mChannel != null) {
                    // Incoming MQTT content is handed to the channel, which parses signaling such
                    // as remote SDP and join replies.
                    mChannel.onReceiveMessage(content);
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Tears the call down in order: it logs out over the channel while the channel still exists,
     * then stops the heartbeat and releases the factory. The factory is set to null only after
     * `executeOff` has used it, so later calls to `getPicLiveBitmap`, `smallClassJoin`,
     * `smallClassOn` or `stopPull` go through their re-init branches.
     */
    public void callOver() {
        ZGLLogUtils.eas(TAG, "连麦销毁 logout");
        if (mChannel != null) {
            ZGLLogUtils.eas(TAG, "连麦销毁 logout mChannel != null");
            mChannel.logout(mRoomNum, mUid);
            mChannel = null;
        }
        stopHeartBeat();
        executeOff();
        mFactory = null;
    }

    /**
     * 前后台切换时恢复或暂停连麦
     *
     * @param isForeground 用户是否回到前台动作
     */
    public void actionWithHomeBtnClick(final boolean isForeground) {
        if (mFactory != null) {
            if (isForeground) {
                mFactory.play();
            } else {
                mFactory.pause();
            }
        }
    }

    public void enabledAudio(boolean enabled) {
        if (mFactory != null) {
            mFactory.setLocalAudioEnable(enabled);
            ZGLLogUtils.eas(TAG, "设置音量：" + enabled);
        }
    }

    public void enabledVideo(boolean enabled) {
        if (mFactory != null) {
            mFactory.setLocalVideoEnable(enabled);
            ZGLLogUtils.eas(TAG, "设置视频：" + enabled);
        }
    }

    /**
     * 连麦销毁
     */
    public void executeOff() {
        ZGLLogUtils.eas(TAG, "连麦销毁 mFactory.release()");
        if (mFactory != null) {
            ZGLLogUtils.eas(TAG, "连麦销毁 mFactory.release() mFactory != null");

            try {
                mFactory.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 临时释放连麦通道
     */
    public void executeCloseTemp() {
        if (mFactory != null) {
            ZGLLogUtils.eas(TAG, "临时释放通道资源 mFactory.close()");
            try {
                mFactory.close();
            } catch (Exception e) {
                e.printStackTrace();
                ZGLLogUtils.eas(TAG, "临时释放通道资源 mFactory.close() 异常 " + e.toString());
            }
        }
    }

    public ZGLSmallClassCallAresChannel getChannel() {
        return mChannel;
    }

    /**
     * The bitmap is not returned here; it arrives later through `onSnapshot`, which uploads it. If
     * the factory is null, `init` runs at once and the snapshot is retried after 500 ms on the
     * calling thread's Looper.
     */
    public void getPicLiveBitmap() {
        ZGLLogUtils.eas(TAG, "getPicLiveBitmap()");
        if (mFactory != null) {
            try {
                ZGLLogUtils.eas(TAG, "getPicLiveBitmap() mFactory != null");
                mFactory.getSnapshot();
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, "getPicLiveBitmap  mFactory.getSnapshot() " + e.toString());
            }
        } else {//解决资源回收问题，即创建工具类对象
            init();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPicLiveBitmap();
                }
            }, 500);
        }
    }

    public boolean isHasMobilePrompted() {
        return mHasMobilePrompted;
    }

    public void mute(boolean mute) {
        if (mFactory != null) {
            mFactory.setSpeakerMute(mute);
        }
    }

    /**
     * Mutes the remote "camera" stream of the given user.
     */
    public boolean muteRemoteVideoStream(String uid, boolean mute) {
        return muteRemoteVideoStream(uid, "camera", mute);
    }

    /**
     * Asks the factory to subscribe again to the given remote publisher. Errors are logged, not
     * thrown.
     */
    public void rePull(String peerId, String streamId, RTCPeerConnection.ClientType clientType) {
        if (mFactory != null) {
            try {
                mFactory.setSubscriberHandleRemotePublisher(peerId, streamId, clientType);
                ZGLLogUtils.eas(TAG, "rePull : " + peerId + ", " + streamId);
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, "rePull : " + e.toString());
            }
        }
    }

    public void setChannel(ZGLSmallClassCallAresChannel channel) {
        this.mChannel = channel;
    }

    public void setHasMobilePrompted(boolean hasMobilePrompted) {
        mHasMobilePrompted = hasMobilePrompted;
    }

    public void setOnCallConnectionListener(OnCallConnectionListener listener) {
        mOnCallConnectionListener = listener;
    }

    // 控制小班课大窗口订阅流：区分音视频类型
    public void setStreamType(String type) {
        // Null or empty input, or any value other than "a", "v" or "all" (for example "av"),
        // leaves the current type unchanged.
        if (StringValidator.isEmpty((Object) type)) {
            return;
        }
        if (!type.equals(StreamType_Audio) && !type.equals(StreamType_Video) && !type.equals(StreamType_All)) {
            return;
        }
        mStreamType = type;
    }

    public void setRoomNum(String roomNum) {
        this.mRoomNum = roomNum;
    }

    /**
     * With a channel, it turns off the auth-on-join flag, closes old connections and sends join
     * with the user token. Without one, it waits 500 ms, then runs `init` and calls itself again;
     * this repeats while `init` leaves the channel null.
     */
    public void smallClassJoin() {
        ZGLLogUtils.eas(TAG, "小班课进入  smallClassJoin");
        if (mChannel != null) {
            mIsToAuth = false;
            ZGLLogUtils.eas(TAG, "小班课进入  发送join");
            getInstance(mContext).executeCloseTemp();
            mChannel.joinRoom(mRoomNum, mUid, ZGLUserInfoHelper.getInstance().getToken());
        } else {//解决资源回收问题，即创建工具类对象
            ZGLLogUtils.eas(TAG, "小班课进入  mChannel = null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    smallClassJoin();
                }
            }, 500);
        }

    }

    /**
     * Read by `onJoinSuccess` to decide whether to send the push authorisation after a join.
     */
    public boolean mIsToAuth;

    /**
     * Stops local publishing, then tells the server the push has ended. It does nothing while the
     * channel is null.
     */
    public void smallClassOff() {
        if (mChannel != null) {
            ZGLLogUtils.eas(TAG, "小班课下台  stopPublisher unpush");
            mFactory.stopPublisher();
            mChannel.unpush(mRoomNum, mUid);
        }
    }

    /**
     * Sets the flag before sending the authorisation, so a later join success sends it again.
     * Without a channel, it re-runs `init` and retries after 500 ms.
     */
    public void smallClassOn() {
        if (mChannel != null) {
            mIsToAuth = true;
            ZGLLogUtils.eas(TAG, "小班课上台，发送 push");
            mChannel.authPush(mRoomNum, mUid, ZGLUserInfoHelper.getInstance().getToken());
        } else {//解决资源回收问题，即创建工具类对象
            ZGLLogUtils.eas(TAG, "小班课上台  mChannel = null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    smallClassOn();
                }
            }, 500);
        }
    }

    /**
     * Without a factory, it re-creates everything through `init` and retries after 200 ms on the
     * calling thread's Looper; otherwise it asks the factory to stop pulling that user's media
     * type and logs any exception.
     */
    public void stopPull(final String uid, final String mediaType) {
        if (mFactory == null) {
            ZGLLogUtils.eas(TAG, "stopPull: mFactory == null");
            //资源错误回收，重新创建资源类
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    stopPull(uid, mediaType);
                }
            }, 200);
            return;
        }

        try {
            mFactory.stopPull(uid, mediaType);
            ZGLLogUtils.eas(TAG, "stopPull：" + uid + ", " + mediaType);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "stopPull : " + e.toString());
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (mFactory != null) {
            ZGLLogUtils.eas(TAG, "switchCamera --- ");
            mFactory.switchCamera();
        }
    }

    /**
     * Sends the mute or unmute request as a transfer setting with media type "v", so only video is
     * affected. It returns true even when no channel exists and nothing is sent.
     */
    public boolean muteRemoteVideoStream(String uid, String stream, boolean mute) {
        String setting_status = mute ? Stream_Disable : Stream_Enable;
        if (mChannel != null) {
            mChannel.sendTransferSetting(mRoomNum, mUid, uid, stream, StreamType_Video, setting_status);
        }
        return true;
    }

    /*********************** 信息发送器 ***********************/

    //启动心跳
    private void startHeartBeat() {
        // A cancelled `Timer` or `TimerTask` cannot be scheduled again, so both are cancelled and
        // new ones are created. The first beat runs at once, then every 30000 ms on the timer's
        // own thread.
        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimerTask = new HeartBeatTimerTask();
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 30000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 心跳
     */
    public class HeartBeatTimerTask extends TimerTask {
        @Override
        public void run() {
            // Reads the field once into a local, so a `callOver` that clears the channel between
            // the check and the call cannot cause a null dereference.
            ZGLSmallClassCallAresChannel channel = mChannel;
            if (channel != null) {
                channel.heartBeat(mRoomNum, mUid);
            }
        }
    }

    //停止心跳
    private void stopHeartBeat() {
        // `purge` drops the cancelled tasks from the queue; the timer is set to null so
        // `startHeartBeat` always builds a fresh one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }
}
