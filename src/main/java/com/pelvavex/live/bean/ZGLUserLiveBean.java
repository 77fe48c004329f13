/*
 * Speaking permissions; any nonzero value, even -1, means enabled, and only 0 means muted.
 */
package com.pelvavex.live.bean;

public class ZGLUserLiveBean {
    public int speaking;//0:禁言
    public int speaking_public;

    public boolean isSpeakingEnabled() {
        return speaking != 0;
    }

    public boolean isSpeakingPublicEnabled() {
        return speaking_public != 0;
    }
}
