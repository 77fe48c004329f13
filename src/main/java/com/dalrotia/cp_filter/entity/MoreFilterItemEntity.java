package com.dalrotia.cp_filter.entity;

import java.util.ArrayList;

/**
 * One choice of a "more" filter group, with the choices under it.
 */
public class MoreFilterItemEntity {
    public String id = "";
    public String ids = "";
    public String name = "";
    public int has_child;
    public boolean select;
    public final ArrayList<MoreFilterItemEntity> children = new ArrayList<>();

    public String getName() {
        return name;
    }
}
