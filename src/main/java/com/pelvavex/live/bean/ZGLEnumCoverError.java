/*
 * Lists five player error cover kinds as plain constants with no fields.
 */
package com.pelvavex.live.bean;

/**
 * 播放器错误封面类型
 */
public enum ZGLEnumCoverError {
    NET, PULL, MOBILE, KICKED, SC_COVER_OPEN
}
