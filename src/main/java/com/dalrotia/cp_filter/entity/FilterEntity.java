package com.dalrotia.cp_filter.entity;

import java.util.ArrayList;

/**
 * One menu of the product filter bar: its title, its kind (FilterEntityKt FILTER_MENU_TYPE_*),
 * its groups, and the raw content of the row it came from.
 */
public class FilterEntity {
    public String text = "";
    public int type;
    public final ArrayList<MultipleEntity> multipleList = new ArrayList<>();
    public String cotentStr = "";
}
