// Stand-in for the vendor's custom WebRTC build (org.webrtc.RTCMediaStats), not served by any registry: only the members this app calls.
package org.webrtc;

public class RTCMediaStats {
    public int audio_bitrate;
    public int video_bitrate;
    public int video_framerate;
}
