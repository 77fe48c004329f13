/*
 * Holds one observable visibility value per picker level for data binding. Each value is a View
 * visibility constant, and bound views update whenever one is set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ObservableInt;

/** Visibility of the four level lists of the exam picker; only the first shows at start. */
public final class PickExamViewData {
    /**
     * Level 1 starts VISIBLE and levels 2 to 4 start GONE. The getters return these same objects,
     * so a change made through either path reaches the binding.
     */
    public final ObservableInt level1Visibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt level2Visibility = new ObservableInt(View.GONE);
    public final ObservableInt level3Visibility = new ObservableInt(View.GONE);
    public final ObservableInt level4Visibility = new ObservableInt(View.GONE);

    public ObservableInt getLevel1Visibility() {
        return level1Visibility;
    }

    public ObservableInt getLevel2Visibility() {
        return level2Visibility;
    }

    public ObservableInt getLevel3Visibility() {
        return level3Visibility;
    }

    public ObservableInt getLevel4Visibility() {
        return level4Visibility;
    }
}
