/*
 * Online head-count message holding one integer.
 */
package com.pelvavex.live.bean;

public class ZGLMqttOnlineNumBean {
    public int online_num;
}
