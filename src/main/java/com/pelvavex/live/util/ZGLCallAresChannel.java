/*
 * Encodes outgoing WebRTC signalling (SDP, ICE candidates, subscribe and logout) as JSON and
 * passes each message to an AresChannelListener for sending. It also decodes incoming JSON into
 * calls on the RtcFactory. Every outgoing message carries rid, fid (own id), tid (target), a path
 * prefixed with rtcserver/ and a fixed platform tag. Incoming messages are ignored unless they
 * carry that same platform tag plus fid and path. setAresChannelListener must be called before any
 * send method, because each send uses mListener without a null check.
 */
package com.pelvavex.live.util;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RTCPeerConnection;
import org.webrtc.RtcFactory;

public class ZGLCallAresChannel {
    public String TAG = "ZGLCallAresChannel";

    public RtcFactory mFactory;

    public ZGLCallAresChannel(RtcFactory arfactory) {
        mFactory = arfactory;
    }

    /**
     * Only registers uid as the publisher on the factory; rid is unused and no message is sent.
     */
    public void joinRoom(String rid, String uid) {
        mFactory.setPublisher(uid);
    }

    public void sendLocalSdp(String rid, String uid, String remoteSessionId, String type, String sdp) {
        try {
            //rtcserver/answer  rtcserver/offer
            String path = "rtcserver/" + type;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", rid);
            jsonObject.put("fid", uid);
            jsonObject.put("tid", remoteSessionId);
            jsonObject.put("path", path);
            jsonObject.put("sdp", sdp);
            // The SDP type string is reused as the streamid value here.
            jsonObject.put("streamid", type);
            jsonObject.put("platform", "ZgLiveStudent");

            mListener.onSendMessage(jsonObject.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG,e.toString() );
        }
    }

    public void sendSubscribe(String rid, String uid, String remoteSessionId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", rid);
            jsonObject.put("fid", uid);
            jsonObject.put("tid", remoteSessionId);
            jsonObject.put("path", "rtcserver/sub");
            // clientID repeats the caller's own uid.
            jsonObject.put("clientID", uid);
            jsonObject.put("platform", "ZgLiveStudent");

            mListener.onSendMessage(jsonObject.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG,e.toString() );
        }
    }


    /**
     * id and label are the candidate's sdpMid and m-line index, sent under those WebRTC field
     * names; tid names the remote session the candidate belongs to.
     */
    public void sendLocalCandidate(String rid, String uid, String tid, String streamid, String candidate, String id, int label) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", rid);
            jsonObject.put("fid", uid);
            jsonObject.put("tid", tid);
            jsonObject.put("path", "rtcserver/candidate");
            jsonObject.put("sdpMid", id);
            jsonObject.put("sdpMLineIndex", label);
            jsonObject.put("candidate", candidate);
            jsonObject.put("streamid", streamid);
            jsonObject.put("platform", "ZgLiveStudent");

            mListener.onSendMessage(jsonObject.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG,e.toString() );
        }
    }

    public void logout(String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", rid);
            jsonObject.put("fid", uid);
            // Logout addresses the user's own id as tid.
            jsonObject.put("tid", uid);
            jsonObject.put("path", "rtcserver/logout");
            jsonObject.put("ctp", 0);
            jsonObject.put("platform", "ZgLiveStudent");

            mListener.onSendMessage(jsonObject.toString());
        } catch (JSONException e) {
            ZGLLogUtils.eas(TAG,e.toString() );
        }
    }

    /**
     * Dispatches on the path with rtcserver/ stripped, so rtcserver/offer becomes offer and goes
     * to setSubscriberHandleRemoteJsep. A message missing platform, fid or path, or carrying
     * another platform, returns with no effect. Any parse or dispatch exception is caught and
     * logged.
     */
    public void onReceiveMessage(String message) {
        try {
            JSONObject dataJson = new JSONObject(message);

            if (!dataJson.has("platform")) {
                return;
            }

            String platform = dataJson.getString("platform");
            if (!"ZgLiveStudent".equals(platform)) {
                ZGLLogUtils.e(TAG, "onReceiveMessage platform 非android平台，不处理");
                return;
            }


            if (!dataJson.has("fid")) {
                return;
            }
            String fromSessionId = dataJson.getString("fid");

            if (!dataJson.has("path")) {
                return;
            }
            String fromRtcName = dataJson.getString("path");
            fromRtcName = fromRtcName.replace("rtcserver/", "");
            // The stripped path is written back, so the factory receives JSON whose path is
            // "answer" or "offer", not the prefixed form.
            dataJson.put("path", fromRtcName);
            // Optional fields fall back to streamid "camera", an empty sdpMid and candidate, and
            // m-line index 0.
            String streamid = dataJson.has("streamid") ? dataJson.getString("streamid") : "camera";
            String rSdpMid = dataJson.has("sdpMid") ? dataJson.getString("sdpMid") : "";
            int rSdpMLineIndex = dataJson.has("sdpMLineIndex") ? dataJson.getInt("sdpMLineIndex") : 0;
            String rCandidate = dataJson.has("candidate") ? dataJson.getString("candidate") : "";

            // join and offline are matched but do nothing; unknown paths fall through silently.
            if (fromRtcName.equals("join")) {
            } else if (fromRtcName.equals("answer")) {
                mFactory.setPublisherRemoteJsep(fromSessionId, dataJson);
            } else if (fromRtcName.equals("pub")) {
                mFactory.setSubscriberHandleRemotePublisher(fromSessionId, streamid, RTCPeerConnection.ClientType.CLIENT_STUDENT);
            } else if (fromRtcName.equals("offer")) {
                mFactory.setSubscriberHandleRemoteJsep(fromSessionId, streamid, dataJson);
            } else if (fromRtcName.equals("unpub")) {
                mFactory.stopPull(fromSessionId, streamid);
            } else if (fromRtcName.equals("offline")) {
            } else if (fromRtcName.equals("candidate")) {
                // getString throws when tid is absent; the outer catch logs it and the candidate
                // is dropped.
                String tid = dataJson.getString("tid");
                mFactory.addIceCandidate(tid, streamid, rSdpMid, rSdpMLineIndex, rCandidate);
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG,"onReceiveMessage" + e.toString());
        }
    }


    public AresChannelListener mListener;

    public void setAresChannelListener(AresChannelListener listener) {
        mListener = listener;
    }

    public interface AresChannelListener {
        void onSendMessage(String payload);
    }
}
