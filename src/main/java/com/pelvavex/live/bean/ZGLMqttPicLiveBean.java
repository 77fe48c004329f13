/*
 * Picture-in-picture switch; only the value 1 enables it.
 */
package com.pelvavex.live.bean;

/**
 * 画中画开关
 */
public class ZGLMqttPicLiveBean {
    public int enable_pic_live;

    public boolean isEnablePicLive() {
        return enable_pic_live == 1;
    }
}
