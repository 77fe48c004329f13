package com.pelvavex.module_order.bean;

import java.util.Objects;

/**
 * A province, city or county: its code and name. Two areas are equal when both match, so they can
 * key the area tree.
 */
public class AreaBean {
    public String id;
    public String name;

    public AreaBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AreaBean)) return false;
        AreaBean other = (AreaBean) o;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
