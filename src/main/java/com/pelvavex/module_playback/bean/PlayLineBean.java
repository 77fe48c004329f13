package com.pelvavex.module_playback.bean;

/**
 * One playback line: its name and host.
 */
public class PlayLineBean {

    public String name;
    public String host;

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }
}
