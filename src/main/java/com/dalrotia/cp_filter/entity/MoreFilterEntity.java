package com.dalrotia.cp_filter.entity;

import java.util.ArrayList;

/**
 * One group of the "more" filter (a specification such as a price range or a subject): its items,
 * and how deep the item tree goes.
 */
public class MoreFilterEntity {
    public int id;
    public String name = "";
    public String specifi_name = "";
    public int items_depth;
    public final ArrayList<MoreFilterItemEntity> moreFilterItemEntities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public int getItems_depth() {
        return items_depth;
    }
}
