/*
 * Stream pull addresses held as rtmp, cloud, host and format strings, with getters for host and
 * format.
 */
package com.pelvavex.live.bean;

/**
 * 拉流地址
 */
public class ZGLVideoUrlBean {
    public String rtmp;
    public String cloud;
    public String host;
    public String format;

    public String getHost() {
        return host;
    }

    public String getFormat() {
        return format;
    }
}
