// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not served by Maven Central: only the members this app calls.
package com.beloo.widget.chipslayoutmanager.anchor;

/** The adapter position of the view the layout is anchored to. */
public class AnchorViewState {
    private final int position;

    public AnchorViewState(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
