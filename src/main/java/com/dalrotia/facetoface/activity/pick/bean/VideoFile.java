/*
 * A video entry: BaseFile's fields plus a duration, as in AudioFile.
 */
package com.dalrotia.facetoface.activity.pick.bean;

/**
 * 视频，带时长（毫秒）
 */
public class VideoFile extends BaseFile {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
