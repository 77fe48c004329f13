/*
 * Wraps a ColumnListEntity for data binding. Name and id are copied from the entity once, at
 * construction. Bound views can read, replace or observe the selection state and the two item
 * lists. The selected and pending lists start empty.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.ColumnListEntity;

import org.jetbrains.annotations.NotNull;

public final class ColumnViewModel2 {

    @NotNull
    public ObservableInt selectState;
    public final int id;
    @NotNull
    public final String name;
    @NotNull
    public ObservableArrayList<CategoryItem2> selectedItems;
    @NotNull
    public ObservableArrayList<CategoryItem2> pendingItems;
    @NotNull
    public final ColumnListEntity entity;

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final ObservableInt getSelectState() {
        return this.selectState;
    }

    /**
     * Replaces the ObservableInt object itself rather than its value, so observers registered on
     * the previous instance keep watching that one.
     */
    public final void setSelectState(@NotNull ObservableInt selectState) {
        this.selectState = selectState;
    }

    @NotNull
    public final ObservableArrayList<CategoryItem2> getSelectedItems() {
        return this.selectedItems;
    }

    @NotNull
    public final ObservableArrayList<CategoryItem2> getPendingItems() {
        return this.pendingItems;
    }

    public final void setPendingItems(@NotNull ObservableArrayList<CategoryItem2> pendingItems) {
        this.pendingItems = pendingItems;
    }

    /**
     * Like setPendingItems, this swaps the list object, and listeners attached to the old list
     * stay on the old list.
     */
    public final void setSelectedItems(@NotNull ObservableArrayList<CategoryItem2> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public ColumnViewModel2(@NotNull ColumnListEntity columnTypeEntity) {
        super();
        this.entity = columnTypeEntity;
        // Taken once here, so the final field does not follow later changes to the entity.
        this.name = this.entity.getName();

        // An entity size above three starts the state at 0, and three or fewer gives -1; for
        // example, size 4 gives 0 and size 3 gives -1.
        if (this.entity.getSize() > 3) {
            selectState = new ObservableInt(0);
        }else {
            selectState = new ObservableInt(-1);
        }
        this.id = this.entity.getId();
        this.selectedItems = new ObservableArrayList<>();
        this.pendingItems = new ObservableArrayList<>();
    }
}
