package com.dalrotia.cp_filter.entity;

import java.util.ArrayList;

/**
 * A filter group: its title, the request key its choice is sent under (specifi_name), and its
 * choices.
 */
public class MultipleEntity {
    public String name = "";
    public String specifi_name = "";
    public final ArrayList<ChoiceEntity> items = new ArrayList<>();

    public MultipleEntity() {
    }

    public MultipleEntity(String name, String specifi_name) {
        this.name = name == null ? "" : name;
        this.specifi_name = specifi_name == null ? "" : specifi_name;
    }

    public String getName() {
        return name;
    }
}
