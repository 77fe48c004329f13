/*
 * Publishes the local microphone and camera on one peer connection and receives remote media on
 * one peer connection per handle ID, all built from a single PeerConnectionFactory. The
 * constructor initialises WebRTC and builds the factory. setPublisher creates the publishing
 * connection and its offer. setSubscriberHandleRemotePublisher registers a subscriber connection,
 * which answers the offer later passed to setSubscriberHandleRemoteJsep. Created SDP, ICE
 * candidates and ICE failures flow back through WebRtcObserver to the WebRTCCallbacksListener, and
 * remote video tracks are attached to sinks from a shared pool that unpublisher, releaseRemoteView
 * and close give sinks back to.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

@SuppressWarnings("deprecation")
public class ZGLCallRtcFactory {
    public static final String TAG = "JanusPluginHandle";

    /**
     * Fixed track IDs, so every call to setPublisher reuses the same audio and video IDs.
     */
    public final String VIDEO_TRACK_ID = "1929283";

    public final String AUDIO_TRACK_ID = "1928882";
    /**
     * Field trial string passed to PeerConnectionFactory.initialize in the constructor.
     */
    public static final String VIDEO_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";

    /**
     * Publishing connection, null until setPublisher runs; close closes it.
     */
    public PeerConnection localPeerConnection = null;
    /**
     * Subscriber connections keyed by handle ID; added by setSubscriberHandleRemotePublisher,
     * removed by unpublisher and cleared by close.
     */
    public HashMap<String, PeerConnection> remotePeerConnection = new HashMap<>();

    public Context appContext = null;
    public EglBase serverEglBase = null;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoSink localRender = null;

    /**
     * Unused remote sinks, used as a stack: the sink pushed last is popped first. With a
     * constructor list [A, B], B is pushed last, so the first remote video goes to B.
     */
    public Deque<VideoSink> availableRemoteRenderers = new ArrayDeque<>();
    /**
     * Sinks in use, at most one per handle ID; a sink is in either this map or the pool.
     */
    public HashMap<String, VideoSink> remoteRenderers = new HashMap<>();
    /**
     * Each subscriber's own observer, kept so setSubscriberHandleRemoteJsep can use the right
     * observer even after mSubListener has moved on to a newer subscriber.
     */
    private HashMap<String, WebRtcObserver> subscriberListeners = new HashMap<>();
    private VideoCapturer localVideoCapturer;


    /**
     * Built once on the first setPublisher and kept until close, so its handle ID is the one from
     * that first call.
     */
    public WebRtcObserver mPubListener;
    /**
     * Always the observer of the most recently registered subscriber.
     */
    public WebRtcObserver mSubListener;

    public PeerConnectionFactory sessionFactory = null;

    public static final int HD_VIDEO_WIDTH = 1280;
    public static final int HD_VIDEO_HEIGHT = 720;
    public static final int HD_VIDEO_FPS = 30;

    public WebRTCCallbacksListener mRtcListener;

    /**
     * When false, setPublisher opens no camera and offers audio only; disableLocalVideo clears it
     * and nothing here sets it back.
     */
    public boolean bLocalVideo = true;

    /**
     * The fields must be set before createPeerConnectionFactoryInternal, because it reads
     * serverEglBase and, through createJavaAudioDevice, appContext; serverEglBase must therefore
     * be non-null.
     */
    public ZGLCallRtcFactory(Context appContext, EglBase paramServerEglBase, VideoSink pLocalRender, List<VideoSink> pRemoteRender) {
        // Create peer connection factory.
        String fieldTrial = VIDEO_HW_ENCODER_FIELDTRIAL;
        // WebRTC must be initialised before any factory is built; the field trial enables the
        // Intel VP8 hardware encoder.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(appContext)
                .setFieldTrials(fieldTrial)
                .setEnableInternalTracer(true)
                .createInitializationOptions());
        this.appContext = appContext;
        this.serverEglBase = paramServerEglBase;

        this.localRender = pLocalRender;
        // Every given sink starts out in the free pool.
        for (VideoSink sink : pRemoteRender) {
            availableRemoteRenderers.push(sink);
        }
        createPeerConnectionFactoryInternal();
    }

    /**
     * Builds the publisher observer: when the offer is created, its SDP is set as the local
     * description of localPeerConnection, read at callback time.
     */
    private void createPubscriberListener(String handleID) {
        mPubListener = new WebRtcObserver(mRtcListener, handleID);
        mPubListener.setListener(new RtcFactoryListener() {

            @Override
            public void onCreateSuccess(String id, SessionDescription sessionDescription) {
                // The id comes from the observer's own handleID, so it matches whenever this
                // listener's observer fired.
                if (handleID.equals(id)) {
                    // A separate observer with no inner listener is used for the set, so only
                    // logging and the app callbacks can run from it.
                    localPeerConnection.setLocalDescription(new WebRtcObserver(mRtcListener, handleID), sessionDescription);
                }
            }

            @Override
            public void onStreamTrack(RtpReceiver receiver) {
            }
        });
    }

    /**
     * Built for each subscription, so each observer keeps the handle ID of its own subscription.
     */
    private void createSubscriberListener(String handleID) {
        mSubListener = new WebRtcObserver(mRtcListener, handleID);
        mSubListener.setListener(new RtcFactoryListener() {
            @Override
            public void onCreateSuccess(String id, SessionDescription sessionDescription) {
                // Looked up at callback time; if unpublisher removed the handle in the meantime,
                // the answer is dropped.
                PeerConnection peerConnection = remotePeerConnection.get(handleID);
                if (peerConnection == null) {
                    return;
                }
                peerConnection.setLocalDescription(mSubListener, sessionDescription);
            }

            @Override
            public void onStreamTrack(RtpReceiver receiver) {
                MediaStreamTrack track = receiver.track();
                // Only video tracks are rendered; audio tracks need no sink.
                if (track instanceof VideoTrack) {
                    VideoTrack videoTrack = (VideoTrack) track;
                    // Only the first video track of a handle gets a sink. With an empty pool the
                    // track is not rendered, and it is not attached later when a sink frees up.
                    if (!remoteRenderers.containsKey(handleID)) {
                        if (availableRemoteRenderers.isEmpty()) {
                            return;
                        } else {
                            VideoSink render = availableRemoteRenderers.pop();
                            remoteRenderers.put(handleID, render);
                            videoTrack.addSink(render);
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes every connection, then gives all remote sinks back and stops the camera.
     */
    public void close() {
        closePeerConnection(localPeerConnection);
        // Entries are disposed during the loop and the map is cleared afterwards, since removing
        // keys while iterating keySet would throw ConcurrentModificationException.
        for (String handleID : remotePeerConnection.keySet()) {
            PeerConnection peerConnection = remotePeerConnection.get(handleID);
            closePeerConnection(peerConnection);
            if (peerConnection != null) {
                peerConnection.dispose();
            }
        }
        remotePeerConnection.clear();
        subscriberListeners.clear();
        releaseRemoteView();
        releaseLocalCapture();
        // With the observers gone, the next setPublisher builds a new publisher observer with its
        // own handle ID.
        mPubListener = null;
        mSubListener = null;
    }

    /**
     * Must be called before observers are built: each WebRtcObserver copies the listener into a
     * final field, so a later call does not reach existing connections.
     */
    public void setListener(WebRTCCallbacksListener listener) {
        mRtcListener = listener;
    }

    /**
     * Stops and disposes the camera, then its texture helper. The capturer is stopped before it is
     * disposed.
     */
    private void releaseLocalCapture() {
        if (localVideoCapturer != null) {
            try {
                localVideoCapturer.stopCapture();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers still see the interruption; disposal goes
                // on regardless.
                Thread.currentThread().interrupt();
                Log.d(TAG, "stopCapture interrupted");
            }
            localVideoCapturer.dispose();
            localVideoCapturer = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
    }

    /**
     * The handle ID is used only when no publisher observer exists; later calls keep the first ID
     * until close. The offer's SDP arrives in mPubListener, which sets it locally and forwards it
     * to onCreateSdp.
     */
    public void setPublisher(final String handleId) {
        if (mPubListener == null) createPubscriberListener(handleId);
        localPeerConnection = createPeerConnection(mPubListener);
        MediaConstraints pcConstraints = new MediaConstraints();
        AudioSource audioSource = sessionFactory.createAudioSource(pcConstraints);
        AudioTrack localAudioTrack = sessionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        VideoTrack localVideoTrack = null;
        if (bLocalVideo) {
            // Frees any previous camera before opening one again.
            releaseLocalCapture();
            VideoCapturer videoCapturer;
            // Camera2 is preferred where the device supports it; the Camera1 enumerator is told to
            // capture to texture.
            if (Camera2Enumerator.isSupported(appContext)) {
                videoCapturer = createCameraCapturer(new Camera2Enumerator(appContext));
            } else {
                Log.d(TAG, "Creating capturer using camera1 API.");
                videoCapturer = createCameraCapturer(new Camera1Enumerator(true));
            }

            // Without a camera the offer carries audio only.
            if (videoCapturer == null) {
                Log.d(TAG, "No camera capturer available.");
            } else {
                localVideoCapturer = videoCapturer;
                // The capture thread shares the EGL context with the encoder and the renderers.
                surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", serverEglBase.getEglBaseContext());
                VideoSource videoSource = sessionFactory.createVideoSource(videoCapturer.isScreencast());
                // The capturer must be initialised with the helper and the source's observer
                // before startCapture.
                videoCapturer.initialize(surfaceTextureHelper, appContext, videoSource.getCapturerObserver());
                localVideoTrack = sessionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
                localVideoTrack.setEnabled(true);

                // Requests 1280x720 at 30 frames per second.
                videoCapturer.startCapture(HD_VIDEO_WIDTH, HD_VIDEO_HEIGHT, HD_VIDEO_FPS);
                // Local preview is optional; the track is sent either way.
                if (localRender != null) {
                    localVideoTrack.addSink(localRender);
                }
            }
        }
        if (localAudioTrack != null) {
            localPeerConnection.addTrack(localAudioTrack);
        }
        if (localVideoTrack != null) {
            localPeerConnection.addTrack(localVideoTrack);
        }
        // Asks to receive audio and video as well, so the offer stays two-way even when no camera
        // track was added.
        localPeerConnection.createOffer(mPubListener, defaultMediaConstraints(true));
    }

    /**
     * Expects JSON with the SDP under "sdp" and its canonical type, such as "answer", under
     * "path". A missing key is logged and the description is not applied.
     */
    public void setPublisherRemoteJsep(String handleID, JSONObject sdp) {
        try {
            String sdpContent = sdp.getString("sdp");
            Log.d(TAG, sdpContent);
            SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(sdp.getString("path"));
            SessionDescription sdp1 = new SessionDescription(type, sdpContent);
            localPeerConnection.setRemoteDescription(new WebRtcObserver(mRtcListener, handleID), sdp1);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * A remote offer for an unknown handle is ignored. The answer is requested right after the
     * offer is applied; its SDP comes back through the handle's subscriber observer, which sets it as the local
     * description.
     */
    public void setSubscriberHandleRemoteJsep(String handleID, JSONObject sdp) {
        PeerConnection peerConnection = remotePeerConnection.get(handleID);
        // A remote offer for a handle without a registered subscriber is ignored.
        if (peerConnection == null) return;
        try {
            String sdpContent = sdp.getString("sdp");
            Log.d(TAG, sdpContent);
            SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(sdp.getString("path"));
            SessionDescription sdp1 = new SessionDescription(type, sdpContent);
            // Never null here: the connection and the observer are stored and removed together.
            WebRtcObserver observer = subscriberListeners.get(handleID);
            peerConnection.setRemoteDescription(observer, sdp1);
            peerConnection.createAnswer(observer, defaultMediaConstraints(true));
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Builds a subscriber observer and connection for the handle. onCreateSubscriber fires only
     * after both are stored, so the listener may send the remote offer at once.
     */
    public void setSubscriberHandleRemotePublisher(String handleID) {
        createSubscriberListener(handleID);

        PeerConnection remotePeerConnection = createPeerConnection(mSubListener);
        this.remotePeerConnection.put(handleID, remotePeerConnection);
        subscriberListeners.put(handleID, mSubListener);
        if (mRtcListener != null) mRtcListener.onCreateSubscriber(handleID);
    }

    /**
     * An unknown handle leaves all state unchanged. A used sink goes back to the pool for the next
     * subscriber.
     */
    public void unpublisher(String handleID) {
        PeerConnection peerConnection = remotePeerConnection.get(handleID);
        if (peerConnection != null) {
            closePeerConnection(peerConnection);
            peerConnection.dispose();
        }
        remotePeerConnection.remove(handleID);
        subscriberListeners.remove(handleID);
        VideoSink sink = remoteRenderers.get(handleID);
        if (sink != null) {
            availableRemoteRenderers.push(sink);
            remoteRenderers.remove(handleID);
        }
    }

    /**
     * Returns every used sink to the pool; the keys are walked first and the map is cleared
     * afterwards.
     */
    public void releaseRemoteView() {
        for (String handleID : remoteRenderers.keySet()) {
            VideoSink sink = remoteRenderers.get(handleID);
            availableRemoteRenderers.push(sink);
        }
        remoteRenderers.clear();
    }

    private void closePeerConnection(PeerConnection peerConnection) {
        // A connection already in CLOSED is skipped; disposing is left to the caller.
        if (peerConnection != null && peerConnection.signalingState() != PeerConnection.SignalingState.CLOSED) {
            peerConnection.close();
        }
    }

    /**
     * Each connection uses one STUN server and no TCP candidates. All media is bundled on one
     * transport with RTCP multiplexed on it. Unified Plan makes addTrack send tracks and
     * onAddTrack receive them.
     */
    private PeerConnection createPeerConnection(PeerConnection.Observer observer) {

        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(new PeerConnection.IceServer("stun:203.0.113.10:3478"));
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        // Gathering continues after connecting, so onIceCandidate can keep firing and forwarding
        // new candidates.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // Use an ECDSA key for the DTLS certificate.
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        return sessionFactory.createPeerConnection(rtcConfig, observer);
    }

    /**
     * With true, both receive flags are mandatory; every caller here passes true.
     */
    private MediaConstraints defaultMediaConstraints(boolean isOfferAnswer) {
        MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        if (isOfferAnswer) {
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        }
        return mediaConstraints;
    }

    /**
     * Two passes: any front camera first, then any other. Devices [back0, front1] give front1 from
     * the first pass. Returns null when there are no devices or every createCapturer returns null.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        // First, try to find front facing camera
        Log.d(TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Log.d(TAG, "Creating front facing camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Front facing camera not found, try something else
        Log.d(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Log.d(TAG, "Creating other camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    private void createPeerConnectionFactoryInternal() {
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        AudioDeviceModule adm = createJavaAudioDevice();
        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;
        // Intel VP8 encoding is enabled, H.264 High Profile is not.
        encoderFactory = new DefaultVideoEncoderFactory(
                serverEglBase.getEglBaseContext(),
                true,
                false);
        decoderFactory = new DefaultVideoDecoderFactory(serverEglBase.getEglBaseContext());
        sessionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        ZGLLogUtils.eas(TAG, "Peer connection factory created.");
        adm.release();
    }


    /**
     * Turns off the platform's hardware echo canceller and noise suppressor; recording and
     * playback errors are only logged.
     */
    public AudioDeviceModule createJavaAudioDevice() {
        final JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordError(String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioRecordError: " + s);
            }

            @Override
            public void onWebRtcAudioRecordInitError(String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioRecordInitError: " + s);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioRecordStartError: " + audioRecordStartErrorCode + ". " + s);
            }
        };

        final JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackError(String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioTrackError: " + s);
            }

            @Override
            public void onWebRtcAudioTrackInitError(String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioTrackInitError: " + s);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
                ZGLLogUtils.eas(TAG, "onWebRtcAudioTrackStartError: " + audioTrackStartErrorCode + ". " + s);
            }
        };

        return JavaAudioDeviceModule.builder(appContext)
                .setSamplesReadyCallback(null)
                .setUseHardwareAcousticEchoCanceler(false)
                .setUseHardwareNoiseSuppressor(false)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .createAudioDeviceModule();
    }

    public void disableLocalVideo() {
        bLocalVideo = false;
    }

    /**
     * Serves both as SDP observer and peer connection observer for one handle. It forwards created
     * SDP and new tracks to the inner RtcFactoryListener, and SDP, candidates and ICE failures to
     * webRtcCallbacks. Either may be null.
     */
    public class WebRtcObserver implements SdpObserver, PeerConnection.Observer {

        public final WebRTCCallbacksListener webRtcCallbacks;
        public final String handleID;
        public RtcFactoryListener mListener;


        public WebRtcObserver(WebRTCCallbacksListener webRTCCallbacksListener, String handleID) {
            this.webRtcCallbacks = webRTCCallbacksListener;
            this.handleID = handleID;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.d(TAG, "Create success");
            // The inner listener runs first, so setting the local description is requested before
            // the app receives the SDP.
            if (mListener != null) {
                mListener.onCreateSuccess(handleID, sessionDescription);
            }
            if (webRtcCallbacks != null) {
                this.webRtcCallbacks.onCreateSdp(handleID, sessionDescription);
            }
        }

        @Override
        public void onSetSuccess() {

        }

        @Override
        public void onCreateFailure(String s) {
            Log.d(TAG, "Create failure");
        }

        @Override
        public void onSetFailure(String s) {
            Log.d(TAG, "On set Failure");
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d(TAG, "Signal change " + signalingState.toString());
            // Each state is only logged.
            switch (signalingState) {
                case HAVE_LOCAL_OFFER:
                    break;
                case HAVE_LOCAL_PRANSWER:
                    break;
                case STABLE:
                    break;
                case HAVE_REMOTE_OFFER:
                    break;
                case HAVE_REMOTE_PRANSWER:
                    break;
                case CLOSED:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.d(TAG, "Ice Connection change " + iceConnectionState.toString());
            if (webRtcCallbacks == null) {
                return;
            }
            // DISCONNECTED and FAILED both go to onIceConnectionFailed, which carries no handle
            // ID.
            switch (iceConnectionState) {
                case DISCONNECTED:
                    webRtcCallbacks.onIceConnectionFailed();
                    break;
                case FAILED:
                    webRtcCallbacks.onIceConnectionFailed();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.d(TAG, "IceConnectionReceiving changed to " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            switch (iceGatheringState) {
                default: {
                    Log.d(TAG, "Ice Gathering " + iceGatheringState.toString());
                    break;
                }
            }
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            // Every local candidate is tagged with this observer's handle ID.
            if (webRtcCallbacks != null) {
                webRtcCallbacks.onCreateCandidate(handleID, iceCandidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.d(TAG, "onAddStream " + mediaStream.toString());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.d(TAG, "onRemoveStream");

        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.d(TAG, "onDataChannel");
        }

        @Override
        public void onRenegotiationNeeded() {
            Log.d(TAG, "Renegotiation needed");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            // Under Unified Plan remote tracks arrive here; subscribers attach video to a sink.
            if (mListener != null) {
                mListener.onStreamTrack(rtpReceiver);
            }
        }


        public void setListener(RtcFactoryListener listener) {
            mListener = listener;
        }
    }

    /**
     * Callbacks to the app. onCreateSdp and onCreateCandidate get the handle ID as their first
     * argument.
     */
    public interface WebRTCCallbacksListener {
        void onCreateSdp(String sdpType, SessionDescription sessionDescription);

        void onCreateSubscriber(String handleID);

        void onCreateCandidate(String handleId, IceCandidate iceCandidate);

        void onIceConnectionFailed();
    }

    /**
     * Inner per-connection hooks; onCreateSuccess gets the observer's handle ID as its first
     * argument.
     */
    public interface RtcFactoryListener {
        void onCreateSuccess(String sdpType, SessionDescription sessionDescription);

        void onStreamTrack(RtpReceiver receiver);
    }

}
