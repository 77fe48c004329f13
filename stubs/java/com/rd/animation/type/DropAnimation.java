// Stand-in for PageIndicatorView (com.rd), not served by Maven Central: only the members this app calls.
package com.rd.animation.type;

/**
 * The drop animation of the indicator. The app builds it with its own update listener
 * (unnamed.ChangeListener) and does not call it further.
 */
public class DropAnimation {
    public final Object listener;

    public DropAnimation(Object listener) {
        this.listener = listener;
    }
}
