package unnamed;

import androidx.annotation.NonNull;

/**
 * Defines an entity that holds an item.
 */
public interface Holdable {

    /**
     * Gets the held item.
     * @return The held item.
     */
    @NonNull
    Scalable getItem();

    /**
     * Set the item held by this entity.
     * @param item The item to hold.
     */
    void setItem(@NonNull Scalable item);
}
