package com.ui.libui.tablayout.listener;

/**
 * Tab taps of a SlidingTabLayout: a different tab (onTabSelect) or the current one again
 * (onTabReselect).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
