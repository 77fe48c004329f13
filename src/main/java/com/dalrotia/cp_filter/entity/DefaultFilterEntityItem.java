package com.dalrotia.cp_filter.entity;

/**
 * One row of a single-choice filter list: the specification it sets and the value ids it sets it to.
 */
public class DefaultFilterEntityItem {
    public String id = "";
    public String ids = "";
    public String name = "";
    public String specifi_name = "";

    public String getName() {
        return name;
    }
}
