/*
 * Holds a copied list of ValueTriple items with a limit and an enabled flag; equals and hashCode
 * use the items and flag but never limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    public final List<ValueTriple> items;

    public final int limit;

    public final boolean enabled;

    public ItemList(List<ValueTriple> items, int limit, boolean enabled) {
        // Copied so later changes to the caller's list do not alter this one; a null list throws
        // NullPointerException.
        this.items = new ArrayList<ValueTriple>(items);
        this.limit = limit;
        this.enabled = enabled;
    }

    public List<ValueTriple> getItems() {
        return this.items;
    }

    public int getLimit() {
        return this.limit;
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemList)) {
            return false;
        }

        ItemList other = (ItemList) o;
        return this.items.equals(other.getItems()) && this.enabled == other.enabled;
    }

    /**
     * Compares items only, ignoring enabled as well as limit.
     */
    public boolean hasItems(List<ValueTriple> actualItems) {
        return this.items.equals(actualItems);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(enabled).hashCode();
    }

}
