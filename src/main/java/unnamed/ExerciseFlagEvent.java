package unnamed;

import com.dalrotia.practice.bean.Exercise;

/**
 * Posted when a question's flag (answered or marked) changes; screens showing that question redraw.
 */
public class ExerciseFlagEvent {
    public Exercise exercise;

    public ExerciseFlagEvent(Exercise exercise) {
        this.exercise = exercise;
    }
}
