/*
 * Same shape as ZGLMqttBanAllBean but for the public hall mute; only 1 counts as banned.
 */
package com.pelvavex.live.bean;

/**
 * 全体禁言
 */
public class ZGLMqttBanAllPublicBean {
    public int banned;//1:禁言

    public boolean isBanned() {
        return banned == 1;
    }
}
