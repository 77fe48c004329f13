/*
 * Interface whose bindItem receives a position, parent ViewGroup, ItemAdapter.ViewHolder and typed
 * data.
 */
package unnamed;

import android.view.ViewGroup;

public interface ItemBinder2<T> {
    void bindItem(int position, ViewGroup groupView, ItemAdapter.ViewHolder holder, T data);
}
