/*
 * Class state decoded from an integer status code; each getter checks one exact value, so a code
 * outside 0 to 4 makes all five of them false.
 */
package com.pelvavex.live.bean;

/**
 * 房间状态
 */
public class ZGLRoomStateBean {
    public int status;//0:未开始 1:即将开始 2:上课中 3:已下课 4:已过期

    public boolean isNotYet() {
        return status == 0;
    }

    public boolean isOpen() {
        return status == 1;
    }

    public boolean isOnline() {
        return status == 2;
    }

    public boolean isOver() {
        return status == 3;
    }

    public boolean isInvalid() {
        return status == 4;
    }
}
