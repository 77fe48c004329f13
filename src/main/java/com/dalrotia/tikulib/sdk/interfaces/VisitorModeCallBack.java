/*
 * One callback, with no arguments, that the host implements to react.
 */
package com.dalrotia.tikulib.sdk.interfaces;

/**
 * Function : 题库sdk 游客模式下点击需登录的入口时回调宿主
 */
public interface VisitorModeCallBack {
    void onVisitorModeWarning();
}
