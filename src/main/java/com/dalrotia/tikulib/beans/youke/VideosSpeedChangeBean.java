/*
 * Pairs a speed label with its float value, both set by the constructor and changeable later
 * through the setters, with nothing checking that the label and the number agree.
 */
package com.dalrotia.tikulib.beans.youke;

public class VideosSpeedChangeBean {
    public String videoSpeed;
    public float videoSpeedF;

    public VideosSpeedChangeBean(String videoSpeed, float videoSpeedF) {
        this.videoSpeed = videoSpeed;
        this.videoSpeedF = videoSpeedF;
    }

    public String getVideoSpeed() {
        return videoSpeed;
    }

    public void setVideoSpeed(String videoSpeed) {
        this.videoSpeed = videoSpeed;
    }

    public float getVideoSpeedF() {
        return videoSpeedF;
    }

    public void setVideoSpeedF(float videoSpeedF) {
        this.videoSpeedF = videoSpeedF;
    }
}
