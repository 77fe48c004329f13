/*
 * Pairs a room id with an sso id in a small mutable holder. The constructor sets both, and either
 * can later be changed through the public fields or the setters.
 */
package com.pelvavex.live.bean.lotterybean;

public class LotteryHistoryBean {
    public String roomId;
    public int ssoId;

    public LotteryHistoryBean(String roomId, int ssoId) {
        this.roomId = roomId;
        this.ssoId = ssoId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSsoId() {
        return ssoId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSsoId(int ssoId) {
        this.ssoId = ssoId;
    }
}
