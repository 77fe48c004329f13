/*
 * The interface a refreshable view implements. It exposes its root and scrollable views, takes a
 * refresh listener, builds animator update listeners for an anchor, reacts to scroll progress and
 * touch events, and sets and reports its refreshing state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshableView {

    @NonNull
    View getView();

    @NonNull
    View getScrollableView();

    void setRefreshListener(RefreshListener listener);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(final int anchor);

    void setupTransition(TransitionParams params, View contentView, View headerView);

    void onScrollProgress(int progress, int maxScroll, int offScreen);

    boolean canRefresh();

    void dispatchTouch(MotionEvent event);

    void setRefreshing(boolean refreshing);

    boolean isRefreshing();
}
