/*
 * Implements RecyclerHelperFactory by returning a new helper on each call: a
 * LayoutManagerAnchorHelper around the given layout manager, a ComponentFactory as anchor finder,
 * and a DefaultDecorationHelper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHelperFactory2 implements RecyclerHelperFactory {
    @Override
    public AnchorHelper createHelper(RecyclerView.LayoutManager layoutManager) {
        return new LayoutManagerAnchorHelper(layoutManager);
    }

    @Override
    public AnchorFinder createItemHelper() {
        return new ComponentFactory();
    }

    @Override
    public DecorationHelper createDecorationHelper() {
        return new DefaultDecorationHelper();
    }
}
