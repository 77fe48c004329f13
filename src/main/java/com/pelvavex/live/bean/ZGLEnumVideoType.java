/*
 * Four-constant enum for the room's video kind; ZGLIntentBean carries one as its launch type.
 */
package com.pelvavex.live.bean;

/**
 * 直播间类型：直播、回放、小班、小班回放
 */
public enum ZGLEnumVideoType {
    LIVE, PLAYBACK, SMALLCLASS, SC_PLAYBACK
}
