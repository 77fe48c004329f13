// Stand-in for the vendor's custom WebRTC build (org.webrtc.RTCPeerConnection), not served by any registry: only the members this app calls.
package org.webrtc;

public class RTCPeerConnection {

    public enum ClientType {
        CLIENT_TEACHER,
        CLIENT_STUDENT
    }
}
