/*
 * Lays the row's children side by side and slides the row with scrollX to reveal the menus beyond
 * the content's right edge. track() records the down point and takes over the gesture once a
 * mostly horizontal move passes the touch slop. While dragging, the row follows the finger between
 * 0 and menuWidth, then snaps open or closed on release. menuWidth is computed in onMeasure and
 * shared by open(), the drag clamp and the snap rule. OnSwipeItemTouchListener, added to a
 * RecyclerView, closes every row except the touched one on each press.
 */
package ui.wegit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid out
 * to its right; dragging the row left reveals them. Releasing past half the menu width leaves it
 * open, otherwise it closes.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Sum of the menu children's measured widths, recomputed on every measure.
     */
    public int menuWidth;
    public float downX;
    public float downY;
    /**
     * scrollX at ACTION_DOWN, so a drag on a row that is already open continues from its open
     * offset.
     */
    public int downScroll;
    public boolean dragging;
    public final int touchSlop;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(menuWidth, 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED width the row takes the content's own width; otherwise it fills the
        // given size. The content is then measured again at exactly that width and its own height.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu gets the row's exact height and at most its width. For example, two 80 px
            // buttons make menuWidth 160.
            measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from x 0, so the menus start at the content's
            // right edge and stay hidden until the row scrolls.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // If a new measure made the menus narrower, an open row is pulled back so it never scrolls
        // past the last menu.
        if (getScrollX() > menuWidth) scrollTo(menuWidth, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Move events are taken from the children only after track marks a drag. A press that
        // stays within the slop still reaches the content's click handler.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Returning true keeps the rest of the gesture coming, even when the press lands where no
        // child handles it.
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when horizontal travel passes the slop and is larger than
                // vertical travel, which leaves vertical moves to the list. The parent is then
                // told not to intercept, so it cannot scroll during the swipe.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A leftward move gives a negative dx, which raises scrollX. For example, with
                    // menuWidth 160 and downScroll 0, dx -100 gives scrollX 100 and dx -300 is
                    // clamped to 160.
                    scrollTo((int) Math.max(0, Math.min(menuWidth, downScroll - dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The row snaps at half the menu width. With menuWidth 160 the half is 80, so
                    // a release at 81 opens the row and a release at 80 closes it.
                    if (getScrollX() > menuWidth / 2) open(); else close();
                }
                dragging = false;
                break;
        }
    }

    /**
     * Added to the list: a touch on any row closes the other rows that are open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // findChildViewUnder returns null when the press hits no row; then no child
                // matches and every row is closed.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched) closeIn(child);
                }
            }
            // Returning false leaves the gesture with the list and its rows; this listener only
            // watches presses.
            return false;
        }

        /**
         * Searches each item's view tree depth-first, because the SwipeItemLayout may sit inside
         * the item view. On a match it closes that row and does not look inside it.
         */
        private static void closeIn(View view) {
            if (view instanceof SwipeItemLayout) {
                ((SwipeItemLayout) view).close();
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) closeIn(group.getChildAt(i));
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
