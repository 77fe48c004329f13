/*
 * View state for one level of a region picker: the level fixes the prompt title, while selection,
 * enablement and the chosen code are kept as mutable state for binding.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;

public final class RegionLevelViewModel {
    public final int level;
    public final ObservableField<String> title;
    public final ObservableBoolean selected;
    public final ObservableBoolean enabled;

    @NotNull
    public String selectedCode;

    @NotNull
    public final String getSelectedCode() {
        return this.selectedCode;
    }

    @NotNull
    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    @NotNull
    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final int getLevel() {
        return this.level;
    }

    @NotNull
    public final ObservableBoolean getEnabled() {
        return this.enabled;
    }

    public final void setSelectedCode(@NotNull String selectedCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedCode, "<set-?>");
        this.selectedCode = selectedCode;
    }


    public RegionLevelViewModel(int n) {
        this.level = n;
        String str;
        n = this.level;
        // Levels map to prompts: 0 province, 1 city, 2 county or district, and any other value,
        // including 3 or a negative, to street.
        if (n != 0) {
            if (n != 1) {
                str = n == 2 ? "请选择县区" : "请选择街道";
            } else {
                str = "请选择城市";
            }
        } else
            str = "请选择省份";
        this.title = new ObservableField<>(str);
        this.selected = new ObservableBoolean(false);
        this.enabled = new ObservableBoolean(false);
        // The code starts empty, so it is never null even before a selection is made.
        this.selectedCode = "";
    }

    // 默认参数构造：n2 的第 0 位为 1 时 level 取 0
    public RegionLevelViewModel(int n, int n2, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of n2 set means n was omitted, so level falls back to 0; for example (5, 1, null)
        // gives level 0 and (5, 0, null) gives level 5.
        this((n2 & 1) != 0 ? 0 : n);
    }

    public RegionLevelViewModel() {
        this(0, 1, null);
    }


}
