package com.dalrotia.cp_filter.entity;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0003\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0004", d2 = {"FILTER_MENU_TYPE_DIRECT", "", "FILTER_MENU_TYPE_MULTIPLE", "FILTER_MENU_TYPE_SORT", "component_filter_release"}, k = 2, mv = {1, 4, 2})
public final class FilterEntityKt {
    public static final int FILTER_MENU_TYPE_DIRECT = 2;
    public static final int FILTER_MENU_TYPE_MULTIPLE = 3;
    public static final int FILTER_MENU_TYPE_SORT = 1;
}
