/*
 * Four-constant enum tagging where a message came from; it has no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 消息来源类型
 */
public enum ZGLEnumMqttType {
    CHAT_LIVE, QA, ANNOUNCE, NEWAnnounce
}
