/*
 * Narrows ItemFilter so that, when the visible-only flag is set, a layout helper that reports
 * itself not visible is skipped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class VisibleOnlyFilter extends ItemFilter {
    public boolean mIsVisibleOnly;

    public VisibleOnlyFilter(@NonNull RectAdjuster rectListener, boolean isVisibleOnly) {
        super(rectListener);
        mIsVisibleOnly = isVisibleOnly;
    }

    @Override
    public void filter(LayoutHelper layoutHelper, List<ChipItem> chipItemList) {
        // With the flag off, every helper is passed to the parent filter, visible or not.
        if (mIsVisibleOnly && !layoutHelper.isVisible()) return;
        super.filter(layoutHelper, chipItemList);
    }
}
