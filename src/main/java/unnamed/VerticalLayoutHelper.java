/*
 * Gives an edge tracker vertical-axis measurements from a RecyclerView layout manager: the main
 * axis runs from the top padding to the height minus the bottom padding, and the cross axis spans
 * the full width from 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalLayoutHelper extends EdgeViewTracker {
    public VerticalLayoutHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public final int getCrossSize() {
        return layoutManager.getWidth();
    }

    @Override
    public final int getStartAfterPadding() {
        return layoutManager.getPaddingTop();
    }

    /**
     * Example: height 1000 and bottom padding 40 give an end of 960.
     */
    @Override
    public final int getEndAfterPadding() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getCrossStart() {
        return 0;
    }
}
