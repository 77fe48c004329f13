/*
 * Student state from HTTP, turned into a ZGLEnumScStuState constant.
 */
package com.pelvavex.live.bean;

/**
 * 小班课学生状态
 */
public class ZGLScStateHttpBean {
    public int state;//0:旁听 1:排队 2:上台 3:副位

    public ZGLEnumScStuState getStateEnum() {
        // Codes 1 to 3 map to their own states; 0 or any unknown code, such as 7, becomes
        // Listening.
        if (state == 1) {
            return ZGLEnumScStuState.Waiting;
        } else if (state == 2) {
            return ZGLEnumScStuState.Doing;
        } else if (state == 3) {
            return ZGLEnumScStuState.Vice;
        }
        return ZGLEnumScStuState.Listening;
    }
}
