package unnamed;

import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;

/**
 * Asks the book screen to reset the study record of a catalogue level, so it can be done again.
 */
public class LeafReStudyEvent {
    public ExerciseDetailLevelBase level;

    public LeafReStudyEvent(ExerciseDetailLevelBase level) {
        this.level = level;
    }

    public ExerciseDetailLevelBase getLevel() {
        return level;
    }
}
