/*
 * Pairs a value with a display label and an observable selected flag for data binding. The
 * constructor and setters reject a null flag or label through Intrinsics checks, while the value
 * may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.ObservableBoolean;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableOption<T> {

    @NotNull
    public ObservableBoolean selected;
    @NotNull
    public String label;
    public T value;

    @NotNull
    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    public final void setSelected(@NotNull ObservableBoolean selected) {
        Intrinsics.checkNotNullParameter(selected, "<set-?>");
        this.selected = selected;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NotNull String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public SelectableOption(@NotNull ObservableBoolean select, @NotNull String label, T value) {
        Intrinsics.checkNotNullParameter(select, "select");
        Intrinsics.checkNotNullParameter(label, "name");
        this.selected = select;
        this.label = label;
        this.value = value;
    }

    // Bit 1 of mask uses an unselected state, bit 2 an empty label.
    public SelectableOption(ObservableBoolean select, String label, Object value, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives an unselected flag and an empty label and ignores the select
        // and label arguments, while mask 0 passes all three through. The value is never defaulted
        // and is cast to T without a check.
        this((mask & 1) != 0 ? new ObservableBoolean(false) : select, (mask & 2) != 0 ? "" : label, (T) value);
    }
}
