/*
 * Lists four large-view states as plain constants with no fields or methods.
 */
package com.pelvavex.live.bean;

/**
 * 大画面状态
 */
public enum ZGLEnumBigViewState {
    NOT, OUT, INVALID, ERROR
}
