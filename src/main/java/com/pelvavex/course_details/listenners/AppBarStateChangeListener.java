/*
 * Turns AppBarLayout offset callbacks into three coarse states and reports only changes of state
 * to subclasses through onStateChanged. The last state is kept in currentState. It starts as
 * EXPANDED, so a first offset of 0 fires no callback.
 */
package com.pelvavex.course_details.listenners;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
    public State currentState = State.EXPANDED;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    // State changed logic to be implemented by subclasses
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
