/*
 * Defers a layout request on the given LayoutManager to the next animation frame, with only simple
 * animations enabled for that pass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutRefresher {
    public static void forceRelayout(final RecyclerView.LayoutManager layoutManager) {
        layoutManager.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                layoutManager.requestLayout();
                layoutManager.requestSimpleAnimationsInNextLayout();
            }
        });
    }
}
