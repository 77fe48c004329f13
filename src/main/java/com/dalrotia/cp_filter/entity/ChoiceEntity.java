package com.dalrotia.cp_filter.entity;

/**
 * One choice of a filter group: the id sent to the server, the shown name, whether it starts
 * selected.
 */
public class ChoiceEntity {
    public String ids;
    public String name;
    public boolean isSelect;

    public ChoiceEntity(String ids, String name, boolean isSelect) {
        this.ids = ids == null ? "" : ids;
        this.name = name == null ? "" : name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }
}
