/*
 * Holds one selectable column entry built from a ColumnTypeEntity. The constructor copies the
 * entity's id and name into final fields once, so later changes to the entity do not reach them.
 * selected is a data-binding ObservableBoolean that starts false, and children stays null until
 * setChildren is called.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.ColumnTypeEntity;

import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnItem {
    @Nullable
    public ArrayList<InteresetItemViewModelWrapper> children;
    @NotNull
    public ObservableBoolean selected;
    @NotNull
    public final ColumnTypeEntity columnType;
    public final int id;
    @NotNull
    public final String name;

    @NotNull
    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    /**
     * Replacing the observable, instead of calling set on it, gives a new object that earlier
     * observers are not registered on.
     */
    public final void setSelected(@NotNull ObservableBoolean selected) {
        this.selected = selected;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final ArrayList<InteresetItemViewModelWrapper> getChildren() {
        return this.children;
    }

    public final void setChildren(@Nullable ArrayList<InteresetItemViewModelWrapper> children) {
        this.children = children;
    }

    public ColumnItem(@NotNull ColumnTypeEntity columnTypeEntity) {
        super();
        this.columnType = columnTypeEntity;
        this.name = columnType.getName();
        this.id = columnType.getId();
        this.selected = new ObservableBoolean(false);
    }
}
