package com.pelvavex.base.lib.callback;

/**
 * Gets the back press first; returning true means it was handled.
 */
public interface BackPressListener {

    boolean onClickBack();
}
