/*
 * Wraps the RecyclerView layout manager given at construction and serves as a ViewContainer by
 * delegating addView to it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds views through the wrapped layout manager.
 */

public class ExpandableLayoutManager extends BaseLayoutManagerWrapper implements ViewContainer {
	public ExpandableLayoutManager(RecyclerView.LayoutManager manager) {
		super(manager);
	}

	@Override
	public void addView(View view) {
		getLayoutManager().addView(view);
	}
}
