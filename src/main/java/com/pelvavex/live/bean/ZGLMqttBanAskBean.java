/*
 * Question-asking ban flag; isBannedAsk is true only when banned_ask equals 1.
 */
package com.pelvavex.live.bean;

public class ZGLMqttBanAskBean {
    public int banned_ask;//1:禁止提问

    public boolean isBannedAsk() {
        return banned_ask == 1;
    }
}
