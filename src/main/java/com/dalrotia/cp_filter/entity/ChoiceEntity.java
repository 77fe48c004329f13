package com.dalrotia.cp_filter.entity;

/**
 * One choice of a filter group: the id sent to the server, the shown name, whether it starts
 * selected. It is a MoreFilterItemEntity, the row type of item_filter_single_grid_choice.
 */
public class ChoiceEntity extends MoreFilterItemEntity {
    public boolean isSelect;

    public ChoiceEntity(String ids, String name, boolean isSelect) {
        this.ids = ids == null ? "" : ids;
        this.name = name == null ? "" : name;
        this.isSelect = isSelect;
    }
}
