/*
 * Message categories, chat or signal, with numeric codes; sessions saved locally use CHAT.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMTypeEnum {
    CHAT(1),
    SIGNAL(2);

    public int type;

    OIMTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
