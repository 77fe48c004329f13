/*
 * A named category that holds a list of columns, read and written through plain accessors.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the column list and its columns; size is how many it holds.
 */
public class ColumnListEntity implements Serializable {
    private int id;
    private String name;
    /**
     * Kept as a separate field rather than computed from column, so it can differ from
     * column.size(), and nothing here checks that the two agree.
     */
    private int size;
    private List<Project> column;

    public ColumnListEntity() {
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<Project> getColumn() {
        return column;
    }

    public void setColumn(List<Project> column) {
        this.column = column;
    }
}
