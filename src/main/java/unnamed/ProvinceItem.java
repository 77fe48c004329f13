package unnamed;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.CityBean;

/**
 * A province row of the target-province dialog: its name, its id, and whether it is the chosen one.
 */
public class ProvinceItem {
    private final CityBean city;
    private final ObservableBoolean selected;

    public ProvinceItem(CityBean city, boolean selected) {
        this.city = city;
        this.selected = new ObservableBoolean(selected);
    }

    public String getName() {
        return city.city;
    }

    public String getId() {
        return city.id;
    }

    public ObservableBoolean getSelected() {
        return selected;
    }
}
