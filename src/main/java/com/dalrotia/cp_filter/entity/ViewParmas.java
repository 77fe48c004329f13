/*
 * Only static string constants: six request-body keys, then four view tags, with no state or
 * behaviour.
 */
package com.dalrotia.cp_filter.entity;

/**
 * Keys of the product-list request body and the tags the filter views report themselves by.
 */
public final class ViewParmas {
    public static final String DEFAULT_SORT = "default_sort";
    public static final String SELECT_MORE = "select_more";
    public static final String SELECT_DIRECT = "select_direct";
    public static final String SELECT_LIVE = "select_live";
    public static final String PRODUCT_COMPONENT_ID = "product_component_id";
    public static final String KEY_WORDS = "key_words";

    /**
     * Each tag's value is its constant name without _TAG, in lower case, so each ends in _view.
     * The keys above are likewise their names in lower case.
     */
    public static final String DEFAULT_SORT_VIEW_TAG = "default_sort_view";
    public static final String DIRECT_VIEW_TAG = "direct_view";
    public static final String MORE_FILTER_VIEW_TAG = "more_filter_view";
    public static final String DATE_FILTER_VIEW_TAG = "date_filter_view";
}
