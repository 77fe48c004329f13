/*
 * Session kinds, one-to-one or group, each with its numeric code.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMSessionTypeEnum {
    P2P(1),
    GROUP(2);

    public int type;

    OIMSessionTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
