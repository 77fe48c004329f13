/*
 * Declares a single announcement type constant with no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 公告类型
 */
public enum ZGLEnumAnnounceType {
    NEWA
}
