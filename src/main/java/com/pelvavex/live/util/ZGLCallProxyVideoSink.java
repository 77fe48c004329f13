/*
 * Forwards each video frame to the current target sink and drops frames while none is set. Both
 * methods lock the instance, so a target swap never interleaves with a delivery.
 */
package com.pelvavex.live.util;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * 转发视频帧到当前目标，切换画面时只需改目标
 */
public class ZGLCallProxyVideoSink implements VideoSink {
    public VideoSink mTarget;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (mTarget != null) {
            mTarget.onFrame(frame);
        }
    }

    public synchronized void setTarget(VideoSink target) {
        this.mTarget = target;
    }
}
