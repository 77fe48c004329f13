package unnamed;

import android.view.View;

/**
 * The handler a row layout is bound with: told which view of the row was clicked, with its item.
 */
public interface AddressClickHandler<T> {
    void onItemClick(View v, T item);
}
