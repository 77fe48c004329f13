/*
 * Small-class mode settings from HTTP. getModeEnum delegates to ZGLEnumScMode.getMode, and each
 * flag getter is true only for the value 1, so missing fields read as false.
 */
package com.pelvavex.live.bean;

/**
 * 小班课模式
 */
public class ZGLScModeHttpBean {
    public int mode;
    public int audio_enabled;
    public int camera_enabled;
    public int allow_mic;
    public int enable_pic_live;

    public ZGLEnumScMode getModeEnum() {
        return ZGLEnumScMode.getMode(mode);
    }

    public boolean isAudioEnabled() {
        return audio_enabled == 1;
    }

    public boolean isCameraEnabled() {
        return camera_enabled == 1;
    }

    public boolean isAllowMic() {
        return allow_mic == 1;
    }

    public boolean isEnablePicLive() {
        return enable_pic_live == 1;
    }
}
