/*
 * Callback for taps and long presses on an item inside a parent view, given the item's data and
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T Data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T Data, int position);
}
