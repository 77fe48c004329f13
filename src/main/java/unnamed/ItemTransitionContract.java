/*
 * Contract for a list-like widget that tracks a selected position, decides expand, collapse and
 * selection per index, switches dragging on and off, registers rectangle-to-view touch regions,
 * and saves and restores its state as a Parcelable.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public interface ItemTransitionContract {
    void setTouchRegions(List<Pair<Rect, View>> list);

    boolean canCollapse(int i);

    boolean canExpand(int i);

    void setDragEnabled(boolean enabled);

    boolean isDragEnabled();

    int getItemOffset(int i);

    @Nullable
    Integer getSelectedPosition();

    boolean isItemSelectable(int i);

    boolean isScrolling();

    void reset();

    void scrollToPosition(int i);

    void setSelectedPosition(int i);

    void onRestoreInstanceState(@Nullable Parcelable parcelable);

    Parcelable onSaveInstanceState();
}
