package com.dalrotia.cp_product.callback;

/**
 * Hands the raw product-list answer back to the component that owns the view, which parses it and
 * fills the list.
 */
public interface DataParseCallback {

    void parseData(boolean isRefresh, String json);
}
