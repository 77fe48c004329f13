/*
 * Groups three int values (a progress point, a total duration and a current time position) into
 * one object, filled through its only constructor. The values are public fields with matching
 * getters and setters. Nothing relates the three values to each other or checks their ranges.
 */
package com.shuyu.gsyvideoplayer.event;

public class onStopTrackingTouchEvent {
    public int progress;//当前点
    public int duration; //总时间
    public int currentTimePosition;


    /**
     * Stores the arguments as given, in this order, so every instance starts with all three values
     * set.
     */
    public onStopTrackingTouchEvent(int progress, int duration, int currentTimePosition) {
        this.progress = progress;
        this.duration = duration;
        this.currentTimePosition = currentTimePosition;
    }

    public int getCurrentTimePosition() {
        return currentTimePosition;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setCurrentTimePosition(int currentTimePosition) {
        this.currentTimePosition = currentTimePosition;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "onStopTrackingTouchEvent{" +
                "progress=" + progress +
                ", duration=" + duration +
                ", currentTimePosition=" + currentTimePosition +
                '}';
    }
}
