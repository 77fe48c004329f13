/*
 * A media-store audio entry: BaseFile's fields plus a duration.
 */
package com.dalrotia.facetoface.activity.pick.bean;

/**
 * 音频，带时长（毫秒）
 */
public class AudioFile extends BaseFile {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
