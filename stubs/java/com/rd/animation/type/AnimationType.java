// Stand-in for PageIndicatorView (com.rd), not served by Maven Central: only the members this app calls.
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
