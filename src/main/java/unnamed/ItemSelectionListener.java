/*
 * Callback that receives the position and the non-null ItemBean of a selected item.
 */
package unnamed;

import com.dalrotia.data.bean.ItemBean;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectionListener {

    void onItemSelected(int position, @NotNull ItemBean item);
}
