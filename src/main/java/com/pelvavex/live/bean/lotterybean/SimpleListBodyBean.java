/*
 * Groups a room id, a draw status and an sso id into one mutable object. The constructor sets all
 * three, and callers read them through the getters or the public fields.
 */
package com.pelvavex.live.bean.lotterybean;

public class SimpleListBodyBean {
    public String roomId;
    /**
     * A primitive int, so it can never be null. The constructor stores any value given, with no
     * range check.
     */
    public int drawStatus;
    public int ssoId;

    public SimpleListBodyBean(String roomId, int drawStatus, int ssoId) {
        this.roomId = roomId;
        this.drawStatus = drawStatus;
        this.ssoId = ssoId;
    }

    public int getDrawStatus() {
        return drawStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSsoId() {
        return ssoId;
    }

    public void setDrawStatus(int drawStatus) {
        this.drawStatus = drawStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSsoId(int ssoId) {
        this.ssoId = ssoId;
    }
}
