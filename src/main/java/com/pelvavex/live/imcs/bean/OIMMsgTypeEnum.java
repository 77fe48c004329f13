/*
 * Message kinds, each with a numeric code and a lowercase text name; the numeric code is what
 * stored msg_type values are compared against.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMMsgTypeEnum {
    TEXT(1, "text"),
    IMAGE(2, "image"),
    AUDIO(3, "audio"),
    VIDEO(4, "video"),
    FILE(5, "file"),
    EVALUATE(6, "evaluate"),
    EVALUATE_Reply(7, "evaluate_reply");

    public int type;
    public String desc;

    OIMMsgTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
