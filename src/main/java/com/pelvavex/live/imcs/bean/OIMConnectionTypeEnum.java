/*
 * Two transport choices, each carrying the lowercase name returned by getConnectionType.
 */
package com.pelvavex.live.imcs.bean;

public enum OIMConnectionTypeEnum {
    KCP("kcp"),
    WEBSOCKET("websocket");
    public String connectionType;

    OIMConnectionTypeEnum(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getConnectionType() {
        return this.connectionType;
    }
}
