// Stand-in for the vendor's custom WebRTC build (org.webrtc.RtcFactory), not served by any registry: only the members this app calls.
// No native media engine is loaded: nothing is published or pulled, so the listener hears nothing.
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

import java.util.List;

public class RtcFactory {

    public interface WebRTCCallbacksListener {
        void onRuntimeError();

        void onFirstFrame(String remoteSessionId);

        void onReceiveMediaStats(RTCMediaStats stats);

        void onStreamVolume(String remoteSessionId, RTCPeerConnection.ClientType type, int volume);

        void onSendMediaStats(RTCMediaStats stats);

        void onSnapshot(Bitmap bitmap);

        void onLogOut(int code, String remoteSessionId, String id);

        void onCreateCandidate(String sessionId, String streamId, IceCandidate candidate);

        void onCreateSdp(String sessionId, String streamId, SessionDescription description);

        void onCreateView(SurfaceViewRenderer view, String remoteSessionId, String streamId, RTCPeerConnection.ClientType type);

        void onCreateSubscriber(String remoteSessionId, String streamId);

        void onIceState(PeerConnection.IceConnectionState state, String remoteSessionId, String streamId, RTCPeerConnection.ClientType type);
    }

    private WebRTCCallbacksListener listener;

    public RtcFactory(Context context, EglBase eglBase, VideoSink localRender, List<VideoSink> remoteRenders) {
    }

    public RtcFactory(Context context, String name) {
    }

    public void setListener(WebRTCCallbacksListener listener) {
        this.listener = listener;
    }

    public void setIceServerInfo(List<String> urls, String user, String password) {
    }

    public void setNetBitrate(int minBitrate, int startBitrate, int maxBitrate) {
    }

    public void setPublisher(String sessionId) {
    }

    public void stopPublisher() {
    }

    public void setPublisherRemoteJsep(String sessionId, JSONObject jsep) {
    }

    public void setSubscriberHandleRemotePublisher(String sessionId, String streamId, RTCPeerConnection.ClientType type) {
    }

    public void setSubscriberHandleRemoteJsep(String sessionId, String streamId, JSONObject jsep) {
    }

    public void addIceCandidate(String sessionId, String streamId, String sdpMid, int sdpMLineIndex, String candidate) {
    }

    public void stopPull(String sessionId, String streamId) {
    }

    public void setLocalAudioEnable(boolean enable) {
    }

    public void setLocalVideoEnable(boolean enable) {
    }

    public void setSpeakerMute(boolean mute) {
    }

    public void switchCamera() {
    }

    public void play() {
    }

    public void pause() {
    }

    public void getSnapshot() {
    }

    public void close() {
    }

    public void release() {
        listener = null;
    }
}
