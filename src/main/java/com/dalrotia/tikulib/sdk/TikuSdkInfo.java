/*
 * Serializable value object holding the app id, secret and channel. TikuSdkConfig saves it through
 * Sputils and reads it back with an instanceof check.
 */
package com.dalrotia.tikulib.sdk;

import java.io.Serializable;

/**
 * 类名称:TikuSdkInfo
 */
public class TikuSdkInfo implements Serializable {
    public String appId;
    public String secret;
    public int channel;

    public TikuSdkInfo(String appId, String secret, int channel) {
        this.appId = appId;
        this.secret = secret;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public int getChannel() {
        return channel;
    }

    public String getSecret() {
        return secret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
