/*
 * Builds JSON signalling messages for room join, push, subscribe, SDP, candidate and heartbeat,
 * and hands each string to the registered listener to send. Incoming messages go through
 * onReceiveMessage, which checks fields, handles several result codes by rejoining or posting an
 * event, and dispatches by path to the RtcFactory. mCurUUID is the session id: joinRoom creates it
 * and mirrors it into ZGLConstants.sCurSessionId, and the other senders fall back to that global
 * when their own is empty. mIsJoinOk gates push and pub handling until a successful join reply.
 * setAresChannelListener must be called before any send, because every sender calls mListener
 * directly.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RTCPeerConnection;
import org.webrtc.RtcFactory;

import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;
import unnamed.ThreadPoolUtils;

/**
 * 小班课跟 Ares 的逻辑
 */
public class ZGLSmallClassCallAresChannel {

    public String TAG = "AresChannel";

    public static final String RESULT_SUCCESS = "1";


    public Context mContext;

    public String mCurUUID;

    /**
     * Field initialisers, including mWeakHandler, run before this body, so the handler exists as
     * soon as the object does.
     */
    public ZGLSmallClassCallAresChannel(Context context, RtcFactory factory) {
        mContext = context;
        mFactory = factory;
    }

    /**
     * Set only by a successful join reply; until then incoming push and pub messages are ignored.
     */
    public boolean mIsJoinOk;

    public RtcFactory mFactory;

    /**
     * This listener does nothing with messages; the handler is only used to post delayed
     * runnables.
     */
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {

        @Override
        public void handlerMessage(Message msg) {
        }
    };
    public HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public void authPush(String rid, String uid, String token) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            // The push request names the user as both sender (fid) and target (tid).
            obj.put("fid", uid);
            obj.put("tid", uid);
            obj.put("token", token);
            obj.put("path", "rtcserver/push");
            // Reuses the global session id if this instance has not joined itself yet, so every
            // message carries a session id once some join has run.
            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "authPush " + e.toString());
        }
    }

    public void heartBeat(String rid, String uid) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", uid);
            obj.put("path", "rtcserver/heartbeat");
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "heartBeat " + e.toString());
        }
    }

    /**
     * Each join starts a new session: a fresh random UUID replaces mCurUUID and the global copy.
     * Replies that come from this user and carry the old id are then dropped in onReceiveMessage.
     */
    public void joinRoom(String rid, String uid, String token) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", uid);
            obj.put("token", token);
            obj.put("path", "rtcserver/join");
            obj.put("devtype", "ZgLiveStudent");
            mCurUUID = String.valueOf(UUID.randomUUID());
            ZGLConstants.sCurSessionId = mCurUUID;
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "joinRoom " + e.toString());
        }
    }

    public void logout(String rid, String uid) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", uid);
            obj.put("path", "rtcserver/logout");
            obj.put("devtype", "ZgLiveStudent");
            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "logout " + e.toString());
        }
    }

    /**
     * Messages without rid, fid or tid are dropped silently. Missing wndindex and result default
     * to empty strings, which never equal "1", so a reply without a result counts as a failure.
     */
    public void onReceiveMessage(String message) {
        ZGLLogManager.getInstance().writeLog();
        JSONObject obj;
        try {
            obj = new JSONObject(message);
            if (!obj.has("rid")) {
                return;
            }
            final String rid = obj.getString("rid");
            if (!obj.has("fid")) {
                return;
            }
            String fid = obj.getString("fid");

            if (!obj.has("tid")) {
                return;
            }
            final String tid = obj.getString("tid");
            String wndindex = "";
            if (obj.has("wndindex")) {
                wndindex = obj.getString("wndindex");
            }

            String code = "";
            if (obj.has("result")) {
                code = obj.getString("result");
            }
            // 拦截 112 错误码
            if ("112".equals(code)) {
                // Code 112 closes the current call state and rejoins at once with the stored user
                // token; the message is not processed further.
                ZGLSmallClassCallManager.getInstance(mContext).executeCloseTemp();
                joinRoom(rid, tid, ZGLUserInfoHelper.getInstance().getToken());
                return;
            }

            // 拦截 115 错误码
            if ("115".equals(code)) {
                if (mWeakHandler != null) {
                    // Code 115 does the same close-and-rejoin after 5000 ms on the weak handler,
                    // and nothing is rescheduled if the handler is null.
                    mWeakHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZGLSmallClassCallManager.getInstance(mContext).executeCloseTemp();
                            joinRoom(rid, tid, ZGLUserInfoHelper.getInstance().getToken());
                        }
                    }, 5000L);
                }
                return;
            }

            // 拦截 105 错误码
            if ("105".equals(code)) {
                // Code 105 only posts a Result2 event with value 92 and stops processing.
                EventBus2.post(new Result2(92));
                return;
            }

            // 如果是自己用户消息，验证  session id
            if (obj.has("sessionid")) {
                String sessionid = obj.getString("sessionid");
                // Only this user's own messages are checked. One with a different session id, such
                // as a late reply to an earlier join, is discarded. Messages from other users pass
                // regardless.
                if (ZGLUtils.isSelfWrapper(mContext, fid) && !StringValidator.isEmpty((Object) mCurUUID) && !mCurUUID.equals(sessionid)) {
                    ZGLLogUtils.eas(TAG, "sessionid 不符，已丢弃: " + mCurUUID + ", " + sessionid);
                    return;
                }
            }

            String desc = "";
            if (obj.has("desc")) {
                desc = obj.getString("desc");
            }
            // Messages without streamid are treated as the "camera" stream.
            String streamid = "camera";
            if (obj.has("streamid")) {
                streamid = obj.getString("streamid");
            }
            if (!obj.has("path")) {
                return;
            }
            String path = obj.getString("path");
            // The "rtcserver/" prefix is stripped and written back into obj, so the factory
            // receives the short path, for example "join" instead of "rtcserver/join".
            path = path.replace("rtcserver/", "");
            obj.put("path", path);
            if (path.equals("push")) {
                ZGLLogUtils.eas(TAG, "收到push：" + mIsJoinOk);
                if (!mIsJoinOk) {
                    return;
                }
                if (code.equals(RESULT_SUCCESS)) {
                    mFactory.setPublisher(fid);
                } else {
                    ZGLLogUtils.eas(TAG, "push failed " + desc);
                }
            } else if (path.contains("join")) {
                if (code.equals(RESULT_SUCCESS)) {
                    mIsJoinOk = true;
                    mListener.onJoinSuccess();
                } else {
                    ZGLLogUtils.eas(TAG, "join failed " + desc);
                }
            } else if (path.equals("answer")) {
                if (obj.has("sdp")) {
                    mFactory.setPublisherRemoteJsep(fid, obj);
                }
            } else if (path.equals("pub")) {
                ZGLLogUtils.eas(TAG, "收到pub：" + mIsJoinOk);
                if (!mIsJoinOk) {
                    return;
                }
                // A wndindex of "0" subscribes as a teacher client; anything else, including a
                // missing wndindex, subscribes as a student.
                if (ZGLSmallClassCallAresChannel.TEACHER_WNDINDEX.equalsIgnoreCase(wndindex)) {
                    mFactory.setSubscriberHandleRemotePublisher(fid, streamid, RTCPeerConnection.ClientType.CLIENT_TEACHER);
                } else {
                    mFactory.setSubscriberHandleRemotePublisher(fid, streamid, RTCPeerConnection.ClientType.CLIENT_STUDENT);
                }
            } else if (path.equals("offer")) {
                if (obj.has("sdp")) {
                    final String finalStreamid = streamid;
                    // Offers are applied on the thread pool; setSubRemoteJsep is synchronized, so
                    // offers for this channel reach the factory one at a time.
                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            setSubRemoteJsep(fid, finalStreamid, obj);
                        }
                    });
                }
            } else if (path.equals("unpub")) {
                mFactory.stopPull(fid, streamid);
            } else if (path.equals("offline")) {// 下线
            } else if (path.contains("heartbeat")) {
                try {
                    // A heartbeat reply triggers a new join with the reply's rid and tid, which
                    // also creates a new session id; errors from this are ignored.
                    joinRoom(obj.getString("rid"), obj.getString("tid"), ZGLUserInfoHelper.getInstance().getToken());
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "onReceiveMessage " + e.toString());
        }
    }

    /**
     * Unlike the self-addressed requests, tid here is the peer given in to, and the ICE
     * candidate's mid and line index are sent with it.
     */
    public void sendLocalCandidate(String rid, String uid, String to, String streamId, String candidate, String sdpMid, int sdpMLineIndex) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", to);
            obj.put("streamid", streamId);
            obj.put("path", "rtcserver/candidate");
            obj.put("sdpMid", sdpMid);
            obj.put("sdpMLineIndex", sdpMLineIndex);
            obj.put("candidate", candidate);

            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "sendLocalCandidate " + e.toString());
        }
    }

    public void sendLocalSdp(String rid, String uid, String to, String streamId, String type, String sdp) {
        try {
            ZGLLogUtils.eas(TAG, "------------------------ sendSdp -------------------------");
            // The SDP type becomes the path suffix; for example type "offer" gives
            // "rtcserver/offer".
            String path = "rtcserver/" + type;
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", to);
            obj.put("streamid", streamId);
            obj.put("path", path);
            obj.put("sdp", sdp);

            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "sendLocalSdp " + e.toString());
        }
    }

    public void sendSubscribe(String rid, String uid, String to, String streamId, String transferstream) {
        try {
            ZGLLogUtils.eas(TAG, "------------------------ sendSub -------------------------");
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", to);
            obj.put("streamid", streamId);
            obj.put("path", "rtcserver/sub");
            obj.put("clientid", uid);
            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            // An empty transferstream is sent as "all".
            if (StringValidator.isEmpty((Object) transferstream)) {
                transferstream = "all";
            }
            obj.put("transferstream", transferstream);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "sendSubscribe " + e.toString());
        }

    }

    public void sendTransferSetting(String rid, String uid, String to, String streamId, String transferstream,
                                    String transable) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", to);
            obj.put("streamid", streamId);
            obj.put("path", "rtcserver/transfersetting");
            obj.put("clientid", uid);
            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            obj.put("transferstream", transferstream);
            obj.put("transable", transable);

            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            // JSON errors here go to the Android log, not to ZGLLogUtils like the other senders.
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Synchronized on this instance so remote SDP from the thread-pool tasks is handed to the
     * factory one call at a time.
     */
    public synchronized void setSubRemoteJsep(String fid, String streamId, JSONObject obj) {
        mFactory.setSubscriberHandleRemoteJsep(fid, streamId, obj);
    }

    public void unpush(String rid, String uid) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("rid", rid);
            obj.put("fid", uid);
            obj.put("tid", uid);
            obj.put("path", "rtcserver/unpush");
            if (StringValidator.isEmpty((Object) mCurUUID)) {
                mCurUUID = ZGLConstants.sCurSessionId;
            }
            obj.put("sessionid", mCurUUID);
            mListener.onSendMessage(obj.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG, "unpush " + e.toString());
        }
    }

    /**
     * wndindex value that marks the teacher's stream in pub messages.
     */
    public static final String TEACHER_WNDINDEX = "0";

    public AresChannelListener mListener;

    public void setAresChannelListener(AresChannelListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the transport: onSendMessage gets every outgoing JSON string, and onJoinSuccess
     * fires on each successful join reply.
     */
    public interface AresChannelListener {
        void onSendMessage(String message);

        void onJoinSuccess();
    }

}
