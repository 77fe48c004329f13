package unnamed;

import android.view.View;

/**
 * Click on a list item bound by data binding, with the item's data.
 */
public interface ItemClickListener2<T> {

    void onItemClick(View view, T item);

    /** The item's "consult" button; only lists that show one override this. */
    default void onConsultClick(View view, T item) {
    }
}
