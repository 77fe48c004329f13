/*
 * Creates the two view containers, each wrapping the same layout manager given at construction;
 * each call builds a new container.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerFactory implements SizeEditor {

    public RecyclerView.LayoutManager layoutManager;
    public LayoutManagerFactory(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public ViewContainer createFirst() {
        return new FirstViewContainer(layoutManager);
    }

    @Override
    public ViewContainer createSecond() {
        return new SecondViewContainer(layoutManager);
    }
}
