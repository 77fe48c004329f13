package com.pelvavex.video.bean;

/**
 * One playback line of the play info: its name and the host the segments are served from.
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
