/*
 * Implements ec4 with an empty body for every callback. These cover refresh, state changes on a
 * wb4 layout, and drag or move events on tb4 items and ub4 containers. A subclass overrides only
 * the callbacks it needs, and the rest do nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RefreshListenerAdapter implements ec4 {
    @Override
    public void onRefresh(@NonNull wb4 refreshLayout) {

    }

    @Override
    public void a(@NonNull wb4 refreshLayout) {

    }

    @Override
    public void a(@NonNull wb4 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * The a and b overloads differ only in parameter types, so an override has to repeat the exact
     * parameter list of the callback it targets.
     */
    @Override
    public void a(tb4 itemView, int endX, int endY) {

    }

    @Override
    public void b(tb4 itemView, int x, int y) {

    }

    @Override
    public void a(tb4 itemView, boolean removable, float percent, int maxDragDistance, int actionThreshold, int removeThreshold) {

    }

    @Override
    public void a(tb4 itemView, boolean removable) {

    }

    @Override
    public void a(ub4 trackContainer, int endX, int endY) {

    }

    @Override
    public void b(ub4 trackContainer, int x, int endX) {

    }

    @Override
    public void a(ub4 trackContainer, boolean removable, float percent,
                  int maxDragDistance, int actionThreshold, int removeThreshold) {

    }

    @Override
    public void a(ub4 trackContainer, boolean removable) {

    }


}
