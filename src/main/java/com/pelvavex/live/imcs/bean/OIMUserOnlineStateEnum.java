/*
 * Online states of a user with numeric codes, which can be mapped back from a code.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMUserOnlineStateEnum {
    NORMAL(1),
    BUSY(2);

    public int type;

    OIMUserOnlineStateEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static OIMUserOnlineStateEnum convert2Enum(int type) {
        // Linear scan of the two values; any code other than 1 or 2, such as 0, returns null, so
        // callers must check the result.
        for (OIMUserOnlineStateEnum state : values()) {
            if (state.type == type) {
                return state;
            }
        }
        return null;
    }
}
