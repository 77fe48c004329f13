package unnamed;

import android.view.ViewGroup;

/**
 * Binds the data to Item Views
 *
 * @param <T> the type of the data to bind
 */
public interface ItemBinder<T> {

    /**
     * Binds data to an item
     *
     * @param position  the position of item
     * @param itemView  the item parent as a group
     * @param itemHolder the holder of the item
     * @param data      the data to bind
     * @param isHeader  if the item is a header
     */
    void bindItem(int position,
                  ViewGroup itemView,
                  ItemAdapter.ItemHolder itemHolder,
                  T data,
                  boolean isHeader);
}
