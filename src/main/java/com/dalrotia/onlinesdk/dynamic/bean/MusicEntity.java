/*
 * Holds the playback state of the current audio item: its index in the list, a play-state code,
 * the progress value and a name string. Fields default to 0 and null until the setters run.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

/**
 * 描述 音频播放bean
 */

public class MusicEntity {

    /**
     * Since the default is 0, a fresh instance already points at the first list entry.
     */
    public int playPosition;//当前音频在列表的位置
    /**
     * An int code with no defined constants in this class; any value is accepted.
     */
    public int playState; //当前播放状态
    public int currentPosition;//当前播放音频进度
    public String musicName;//当前播放音频地址

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public int getPlayState() {
        return playState;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
