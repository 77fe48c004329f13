/*
 * An id and name pair for one column type, with plain getters and setters. The id is 0 and the
 * name null until set.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * A column type (classification) of the search page.
 */
public class ColumnTypeEntity implements Serializable {
    private int id;
    private String name;

    public ColumnTypeEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
