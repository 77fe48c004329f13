// Stand-in for BubbleView (com.cpiz.android.bubbleview), not served by Maven Central: only the members this app calls.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    /** Side of the bubble the arrow points out of. */
    enum ArrowDirection {
        None, Left, Up, Right, Down
    }
}
