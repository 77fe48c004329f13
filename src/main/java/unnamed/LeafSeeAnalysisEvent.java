package unnamed;

import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;

/**
 * Asks the book screen to open the analysis of a catalogue level.
 */
public class LeafSeeAnalysisEvent {
    public ExerciseDetailLevelBase level;

    public LeafSeeAnalysisEvent(ExerciseDetailLevelBase level) {
        this.level = level;
    }

    public ExerciseDetailLevelBase getLevel() {
        return level;
    }
}
