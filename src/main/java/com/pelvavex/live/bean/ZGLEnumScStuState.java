/*
 * Student stage-state enum; ZGLScStateHttpBean.getStateEnum maps server integers onto these four
 * constants.
 */
package com.pelvavex.live.bean;

/**
 * 小班课学生状态：旁听、排队、上台、副位
 */
public enum ZGLEnumScStuState {
    Listening, Waiting, Doing, Vice
}
