/*
 * Adapts a RecyclerView layout manager to ViewContainer so that each added view is handed to the
 * delegate.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddViewLayoutHelper extends BaseLayoutManagerWrapper implements ViewContainer {

    public AddViewLayoutHelper(RecyclerView.LayoutManager delegate) {
        super(delegate);
    }

    @Override
    public void addView(View child) {
        // Index 0 places the child first among the delegate's children rather than appending it.
        this.getDelegate().addView(child, 0);
    }
}
