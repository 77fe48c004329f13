/*
 * Pairs a title, wrapped in an ObservableField seeded from the constructor string, with a fixed
 * position; the field reference is final but its text can still be set and observed.
 */
package unnamed;

import androidx.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;

public final class ItemViewModel {
    @NotNull
    public final ObservableField<String> titleField;
    public final int position;

    @NotNull
    public final ObservableField<String> getTitleField() {
        return this.titleField;
    }

    public final int getPosition() {
        return this.position;
    }

    public ItemViewModel(@NotNull String string, int position) {
        this.titleField = new ObservableField<String>(string);
        this.position = position;
    }
}
