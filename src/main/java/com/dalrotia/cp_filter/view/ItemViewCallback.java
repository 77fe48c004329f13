package com.dalrotia.cp_filter.view;

/**
 * A filter panel told when the drop-down menu shows it and when it closes it.
 */
public interface ItemViewCallback {
    void onShow();

    void onClose();
}
