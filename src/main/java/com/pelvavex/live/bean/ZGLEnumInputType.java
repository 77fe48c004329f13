/*
 * Two-constant enum saying which input box is in use, with no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 输入框类型：聊天、提问
 */
public enum ZGLEnumInputType {
    CHAT, QA
}
