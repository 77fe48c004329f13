/*
 * Ways a message is addressed, each carrying its lowercase name in desc.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMSendTypeEnum {
    PRIVATE("private"),
    GROUP("group"),
    BATCH("batch");

    public String desc;

    OIMSendTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
