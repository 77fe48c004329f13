package unnamed;

import androidx.databinding.ObservableBoolean;

/**
 * A region row of the address dialog (item_address_dialog): its name, the group title shown on the
 * first row of a group, and whether it is the chosen one.
 */
public class AddressItem2 {
    private final String name;
    private final String title;
    private final boolean titleVisible;
    private final ObservableBoolean selectedState = new ObservableBoolean(false);

    public AddressItem2(String name, String title, boolean titleVisible) {
        this.name = name;
        this.title = title;
        this.titleVisible = titleVisible;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public ObservableBoolean getSelectedState() {
        return selectedState;
    }
}
