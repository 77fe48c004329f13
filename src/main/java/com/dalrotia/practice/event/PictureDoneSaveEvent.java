/*
 * Wraps one Exercise; it stays null after the no-argument constructor, so getShenLunExercise
 * returns a value only when the other constructor was used.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.Exercise;

public class PictureDoneSaveEvent {
    public Exercise shenLunExercise;

    public PictureDoneSaveEvent() {
    }

    public Exercise getShenLunExercise() {
        return shenLunExercise;
    }

    public PictureDoneSaveEvent(Exercise shenLunExercise) {
        this.shenLunExercise = shenLunExercise;
    }
}
