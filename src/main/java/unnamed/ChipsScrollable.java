/*
 * Describes the scrolling behaviour a chips layout manager delegates, for both axes. It covers
 * per-axis scroll and can-scroll checks, filling the layout from the recycler, and building a
 * smooth scroller toward a position from an anchor view state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface ChipsScrollable {

    int scrollHorizontally(int dx, RecyclerView.Recycler recycler, RecyclerView.State state);

    int computeHorizontalOffset(RecyclerView.State state);

    RecyclerView.SmoothScroller createSmoothScroller(@NonNull Context context, int position, int snapPreference, AnchorViewState anchorViewState);

    boolean canScrollHorizontally();

    boolean fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state);

    int scrollVertically(int dy, RecyclerView.Recycler recycler, RecyclerView.State state);

    int computeVerticalOffset(RecyclerView.State state);

    boolean canScrollVertically();

    /**
     * Range, extent and offset for each axis are the three values RecyclerView asks a
     * LayoutManager for when it sizes and places its scrollbars.
     */
    int computeHorizontalRange(RecyclerView.State state);

    int computeHorizontalExtent(RecyclerView.State state);

    int computeVerticalRange(RecyclerView.State state);

    int computeVerticalExtent(RecyclerView.State state);
}
