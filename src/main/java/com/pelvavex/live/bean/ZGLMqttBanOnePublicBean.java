/*
 * Public-hall twin of ZGLMqttBanOneBean; banned must equal 1 for isBanned to be true.
 */
package com.pelvavex.live.bean;

/**
 * 单人禁言
 */
public class ZGLMqttBanOnePublicBean {
    public String uuid;
    public String roomId;
    public String type;
    public int banned;

    public boolean isBanned() {
        return banned == 1;
    }
}
