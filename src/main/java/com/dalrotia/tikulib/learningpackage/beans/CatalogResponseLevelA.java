/*
 * Holds a title and an ArrayList of ComponentModel children; both are public fields, and the
 * getters and setters only read or replace them.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import java.util.ArrayList;

public class CatalogResponseLevelA {

    public String title;

    public ArrayList<ComponentModel> children;

    public ArrayList<ComponentModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ComponentModel> children) {
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
