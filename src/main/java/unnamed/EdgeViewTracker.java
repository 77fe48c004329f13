/*
 * Scans a RecyclerView layout manager's attached children to find the visible view at each of the
 * four edges, plus the smallest and largest adapter positions among them. findEdgeViews must run
 * before the getters, which only return what the last scan stored; before any scan the two
 * positions are null. Visibility is judged on each child's decorated bounds against a viewport
 * rectangle built from getViewportLeft, getViewportTop, getViewportRight and getViewportBottom.
 * The walk over children goes through a LayoutChildren wrapper created once over the same layout
 * manager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public abstract class EdgeViewTracker implements LayoutState2 {
    public RecyclerView.LayoutManager layoutManager;
    public Integer firstPosition;
    public Integer lastPosition;
    public boolean containsFirstItem;
    public LayoutChildren childViews;
    public View leftView;
    public View rightView;
    public View topView;
    public View bottomView;

    public EdgeViewTracker(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.childViews = new LayoutChildren(layoutManager);
    }

    /**
     * 在可见的子View中查找上下左右边缘的View以及最小、最大位置
     */
    @Override
    public void findEdgeViews() {
        // All results are cleared first, so a layout with no children leaves null edge views, both
        // positions at -1 and containsFirstItem false.
        this.leftView = null;
        this.rightView = null;
        this.topView = null;
        this.bottomView = null;
        this.lastPosition = -1;
        this.firstPosition = -1;
        this.containsFirstItem = false;
        if (this.layoutManager.getChildCount() > 0) {
            // Child 0 seeds all four edge views even if it is not visible, and only visible
            // children can replace it, so when nothing is visible the edges stay at child 0 while
            // both positions remain -1.
            View childAt = this.layoutManager.getChildAt(0);
            this.leftView = childAt;
            this.rightView = childAt;
            this.topView = childAt;
            this.bottomView = childAt;
            Iterator<View> it = this.childViews.iterator();
            while (it.hasNext()) {
                View next = it.next();
                int position = this.layoutManager.getPosition(next);
                if (isVisible(next)) {
                    // Strict comparisons keep the earlier child on ties, e.g. two visible children
                    // both with decorated left 0 leave leftView as the first one met.
                    if (this.layoutManager.getDecoratedLeft(next) < this.layoutManager.getDecoratedLeft(this.leftView)) {
                        this.leftView = next;
                    }
                    if (this.layoutManager.getDecoratedRight(next) > this.layoutManager.getDecoratedRight(this.rightView)) {
                        this.rightView = next;
                    }
                    if (this.layoutManager.getDecoratedTop(next) < this.layoutManager.getDecoratedTop(this.topView)) {
                        this.topView = next;
                    }
                    if (this.layoutManager.getDecoratedBottom(next) > this.layoutManager.getDecoratedBottom(this.bottomView)) {
                        this.bottomView = next;
                    }
                    // -1 marks no position yet; visible positions met as 7, 5, 9 give first 5 and
                    // last 9.
                    if (this.firstPosition.intValue() == -1 || position < this.firstPosition.intValue()) {
                        this.firstPosition = Integer.valueOf(position);
                    }
                    if (this.lastPosition.intValue() == -1 || position > this.lastPosition.intValue()) {
                        this.lastPosition = Integer.valueOf(position);
                    }
                    // Set only by a visible child at adapter position 0.
                    if (position == 0) {
                        this.containsFirstItem = true;
                    }
                }
            }
        }
    }

    @Override
    public View getRightView() {
        return this.rightView;
    }

    @Override
    public Integer getFirstPosition() {
        return this.firstPosition;
    }

    @Override
    public boolean hasFirstItem() {
        return this.containsFirstItem;
    }

    @Override
    public boolean isFullyVisible(Rect rect) {
        // Bounds are inclusive: a rect spanning 0 to 100 inside a viewport spanning 0 to 100
        // counts as fully visible.
        return rect.top >= getViewportTop() && rect.bottom <= getViewportBottom() && rect.left >= getViewportLeft() && rect.right <= getViewportRight();
    }

    @Override
    public Integer getLastPosition() {
        return this.lastPosition;
    }

    @Override
    public View getLeftView() {
        return this.leftView;
    }

    @Override
    public View getBottomView() {
        return this.bottomView;
    }

    @Override
    public View getTopView() {
        return this.topView;
    }


    @Override
    public boolean isVisible(Rect rect) {
        Rect rect2 = new Rect(rect);
        // Rect.intersect needs a positive overlap, so a child spanning 100 to 150 next to a
        // viewport ending at 100 is not visible; the viewport rect is rebuilt on each call, so its
        // mutation by intersect is discarded.
        return getViewportRect().intersect(rect2);
    }

    @Override
    public Rect getViewportRect() {
        return new Rect(getViewportLeft(), getViewportTop(), getViewportRight(), getViewportBottom());
    }


    @Override
    public Rect getDecoratedRect(View view) {
        // Decorated bounds include item decoration insets, so space added by decorations counts
        // toward visibility.
        int decoratedLeft = this.layoutManager.getDecoratedLeft(view);
        int decoratedTop = this.layoutManager.getDecoratedTop(view);
        int decoratedRight = this.layoutManager.getDecoratedRight(view);
        int decoratedBottom = this.layoutManager.getDecoratedBottom(view);
        return new Rect(decoratedLeft, decoratedTop, decoratedRight, decoratedBottom);
    }

    @Override
    public boolean isFullyVisible(View view) {
        return isFullyVisible(getDecoratedRect(view));
    }

    @Override
    public boolean isVisible(View view) {
        return isVisible(getDecoratedRect(view));
    }
}
