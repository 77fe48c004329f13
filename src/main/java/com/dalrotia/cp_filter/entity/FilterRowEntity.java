package com.dalrotia.cp_filter.entity;

/**
 * A first_row entry of a product component: select_type 1 sort, 2 direct filter, 3 more filter.
 */
public class FilterRowEntity {
    public int select_type;
    public String select_name;
    public String content;

    public FilterRowEntity(int select_type, String select_name, String content) {
        this.select_type = select_type;
        this.select_name = select_name == null ? "" : select_name;
        this.content = content == null ? "" : content;
    }
}
