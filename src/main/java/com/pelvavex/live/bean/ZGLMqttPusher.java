/*
 * Pairs a nickname with a push address; hasPusher is true when StringValidator does not treat that
 * address as empty.
 */
package com.pelvavex.live.bean;

import unnamed.StringValidator;

public class ZGLMqttPusher {

    public String nickname;
    public String pusher;//学生push_addr

    /**
     * 学生端判断是否主动推流
     *
     * @return
     */
    public boolean hasPusher() {
        return !StringValidator.isEmpty(pusher);
    }
}
