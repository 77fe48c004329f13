/*
 * Wraps one Exercise; after the no-argument constructor getShenLunExercise returns null, and only
 * the one-argument constructor fills it.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.Exercise;

public class VideoDoneSaveEvent {
    public Exercise shenLunExercise;

    public VideoDoneSaveEvent() {
    }

    public Exercise getShenLunExercise() {
        return shenLunExercise;
    }

    public VideoDoneSaveEvent(Exercise shenLunExercise) {
        this.shenLunExercise = shenLunExercise;
    }
}
