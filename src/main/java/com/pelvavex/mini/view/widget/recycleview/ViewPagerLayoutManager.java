/*
 * Makes a linear RecyclerView snap one item per fling and report page events. When the manager is
 * attached, it attaches a PagerSnapHelper and a child attach listener. The attach listener reports
 * attached and released pages. onScrollStateChanged reports the settled page once scrolling is
 * idle. The scroll overrides store the last scroll delta in drift, so a release can tell the
 * scroll direction.
 */
package com.pelvavex.mini.view.widget.recycleview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnViewPagerListener;

/**
 * A list that moves one full page per fling (like a ViewPager) and tells its listener when pages
 * are attached, selected and released.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * The last delta passed to scrollVerticallyBy or scrollHorizontallyBy. A positive value moves
     * toward later items.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    if (listener != null) {
                        int position = getPosition(view);
                        listener.onChildViewAttached(view, position);
                        // True when the attached view is the only child, as with the first view
                        // laid out, and then onInitComplete is sent.
                        if (getChildCount() == 1) {
                            listener.onInitComplete();
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener != null) {
                        // The first argument is true when the last scroll delta was zero or toward
                        // later items.
                        listener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    /** The page the list has settled on (or is settling to). */
    public View findSnapView() {
        return snapHelper.findSnapView(this);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Makes flings and drags settle on a single item.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removing the listener on detach keeps a later attach from registering it a second time.
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reported only when scrolling stops, so a page passed over mid-fling is not selected.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snap = findSnapView();
            if (snap != null) {
                int position = getPosition(snap);
                // The flag is true for the last item. With 5 items, position 4 gives true.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, so a page detached during this scroll sees this direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The same direction record as the vertical case, for horizontal lists.
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
