package unnamed;

import androidx.databinding.ObservableBoolean;

/**
 * A city row of the province picker (item_city): its name and whether it is selected.
 */
public class CityViewModel {
    private final String name;
    private final ObservableBoolean selected = new ObservableBoolean(false);

    public CityViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ObservableBoolean isSelected() {
        return selected;
    }
}
