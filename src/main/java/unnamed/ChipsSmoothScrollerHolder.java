/*
 * Horizontal-only scrolling support for a chips layout manager. Vertical scrolling is always
 * refused. Horizontal scrolling is allowed when the laid-out chips overflow the padded width, or
 * when not every item is laid out yet, and the final answer then comes from the layout manager's
 * b(). It also builds a linear smooth scroller that brings a target chip to the left padding, and
 * it shifts children sideways on request.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public class ChipsSmoothScrollerHolder extends ChipsHolder implements ChipsScrollable {
    public ChipsLayoutManager layoutManager;

    public ChipsSmoothScrollerHolder(ChipsLayoutManager layoutManager,
                              ChipsState chipsState, ChipsHolder.Config config) {
        super(layoutManager, chipsState, config);
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Refreshing first makes the first and last view indexes and adapter positions match the
        // current children before their edges are measured.
        chipsState.refresh();
        if(layoutManager.getChildCount() > 0) {
            int viewsLeft = layoutManager.getDecoratedLeft(chipsState.getFirstViewIndex());
            int viewsRight = layoutManager.getDecoratedRight(chipsState.getLastViewIndex());

            boolean verticalSpaceIsFull;

            // Overflow is only measured when both the first and the last adapter positions are on
            // screen. Example: width 500, paddings 0 and 20, chips ending at right edge 500; since
            // 500 > 480, the content counts as full.
            if(chipsState.getFirstPosition() == 0 && chipsState.getLastPosition() == layoutManager.getItemCount() - 1) {
                //all items are laid out; nothing to scroll if they fit between the paddings
                verticalSpaceIsFull = viewsLeft < layoutManager.getPaddingLeft()
                        || viewsRight > layoutManager.getWidth() - layoutManager.getPaddingRight();
            } else {
                //some items are not laid out yet
                verticalSpaceIsFull = true;
            }
            if(!verticalSpaceIsFull) {
                return false;
            } else {
                return layoutManager.b();
            }
        } else {
            // With no children attached there is nothing to scroll.
            return false;
        }
    }

    @Override
    public RecyclerView.SmoothScroller createSmoothScroller(@NonNull Context context,
                                                            final int targetPosition,
                                                            final int duration,
                                                            final AnchorViewState state) {
        return new LinearSmoothScroller(context) {

            @Override
            public PointF computeScrollVectorForPosition(int i) {
                // The sign compares the target with the anchor position captured at creation:
                // target 7 with anchor 3 gives (1, 0), and target 2 gives (-1, 0).
                int center = state.getPosition();
                int direction = targetPosition > center ? 1 : -1;
                return new PointF(direction, 0);
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                super.onTargetFound(targetView, state, action);
                int dx = layoutManager.getPaddingLeft();
                int dy = 0;//no vertical movement
                int time = duration;

                // The move brings the target's decorated left edge to the left padding at constant
                // speed over the caller's duration. Example: left 250 with padding 16 scrolls 234
                // pixels.
                action.update(layoutManager.getDecoratedLeft(targetView) - dx, dy, time, new LinearInterpolator());
            }
        };
    }

    @Override
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenHorizontal(amount);
    }
}
