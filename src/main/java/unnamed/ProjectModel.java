/*
 * Holds a project's items and its Settings2, both starting as empty defaults, so the getters
 * return non-null objects until a setter stores something else. The setters store whatever they
 * receive, including null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ProjectModel {

    public List<Item> items = new ArrayList<>();
    public Settings2 settings = new Settings2();

    public void setItems(List<Item> items) {
        // The list is stored by reference, so later changes made by the caller show through
        // getItems.
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    public Settings2 getSettings() {
        return settings;
    }

    public void setSettings(Settings2 settings) {
        this.settings = settings;
    }
}
