/*
 * Plain enum of nine player cover states, with no fields or logic of its own.
 */
package com.pelvavex.live.bean;

/**
 * 播放器封面状态
 */
public enum ZGLEnumCoverState {
    BEFORE, OVER_LIVE, OVER_PLAYBACK, NOSTREAM, PLAYBACK_NONE, CAMERA_NONE, CAMERA_DISABLED, HASSTREAM, OFFLINE
}
