/*
 * Lottery MQTT message carrying a nullable integer id.
 */
package com.pelvavex.live.bean.lotterybean;

public class ZGLLotteryMqttIdBean {
    public Integer id;
}
