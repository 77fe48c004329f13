/*
 * Holds a single target index, which is 0 until setTargetIndex assigns it.
 */
package com.dalrotia.practice.event;

public class ViewPagerScrollEvent {
    public int targetIndex;

    public int getTargetIndex() {
        return targetIndex;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }
}
