/*
 * Lists three banning kinds as plain constants with no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 禁言类型
 */
public enum ZGLEnumBannedType {
    CHAT_ONE, CHAT_ALL, ASK
}
