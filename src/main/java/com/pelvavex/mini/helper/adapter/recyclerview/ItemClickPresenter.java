package com.pelvavex.mini.helper.adapter.recyclerview;

import unnamed.AddressClickHandler;

/**
 * Told of clicks on a row and its views (bound into the row layout as its handler).
 */
public interface ItemClickPresenter<T> extends AddressClickHandler<T> {
}
