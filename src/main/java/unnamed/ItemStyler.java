/*
 * Declares one callback that applies ThemeAttributes and a Resources.Theme to a RecyclerView at a
 * given position.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemStyler {

    public void applyTheme(@NonNull RecyclerView recyclerView, @NonNull ThemeAttributes themeAttributes, int position, @NonNull Resources.Theme theme);
}
