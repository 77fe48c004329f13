package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * When a video of the watch history was played (ms) and for how long; the history pages by playTime.
 */
public class PlayInfo implements Serializable {
    private long playTime;

    private long playDuraion;

    public PlayInfo() {
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getPlayDuraion() {
        return playDuraion;
    }

    public void setPlayDuraion(long playDuraion) {
        this.playDuraion = playDuraion;
    }
}
