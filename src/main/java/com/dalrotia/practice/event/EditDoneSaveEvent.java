/*
 * Wraps one Exercise; the no-argument constructor leaves it null, so getShenLunExercise returns
 * null unless the one-argument constructor supplied a value.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.Exercise;

public class EditDoneSaveEvent {
    public Exercise shenLunExercise;

    public EditDoneSaveEvent() {
    }

    public Exercise getShenLunExercise() {
        return shenLunExercise;
    }

    public EditDoneSaveEvent(Exercise shenLunExercise) {
        this.shenLunExercise = shenLunExercise;
    }
}
