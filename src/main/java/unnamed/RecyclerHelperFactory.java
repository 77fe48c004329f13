/*
 * Supplies the anchor helper, anchor finder and default helper; each call returns a new object,
 * and only the anchor helper gets the layout manager.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHelperFactory implements HelperFactory {
    /**
     * 创建AnchorHelper
     */
    @Override
    public AnchorHelper createAnchorHelper(RecyclerView.LayoutManager layoutManager) {
        return new AnchorHelperImpl(layoutManager);
    }

    /**
     * 创建AnchorFinder
     */
    @Override
    public AnchorFinder createAnchorFinder() {
        return new AnchorFinderImpl();
    }

    /**
     * 创建默认项
     */
    @Override
    public DefaultHelper createDefault() {
        return new DefaultHelperImpl();
    }
}
