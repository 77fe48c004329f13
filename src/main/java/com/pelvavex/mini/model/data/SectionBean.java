/*
 * Holds a section's numeric id together with both a title and a name string, all set through
 * setters after the no-argument constructor; unset strings stay null and an unset id reads 0.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * A course section of a column (a tab of its course page).
 */
public class SectionBean implements Serializable {
    private int id;
    private String title;
    private String name;

    public SectionBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
