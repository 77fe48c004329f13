/*
 * Pairs a title with a list of ComponentModel children; it can start empty and be filled through
 * setters, or be built in one step by the two-argument constructor.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import java.util.List;

public class ComponentGroupModel {
    public String title;
    public List<ComponentModel> children;

    public ComponentGroupModel() {
    }

    public List<ComponentModel> getChildren() {
        return children;
    }

    public void setChildren(List<ComponentModel> children) {
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Children print through the list's own toString; a null title or list prints as null.
        return "ComponentGroupModel{" +
                "title='" + title + '\'' +
                ", children=" + children +
                '}';
    }

    public ComponentGroupModel(String title, List<ComponentModel> children) {
        this.title = title;
        this.children = children;
    }
}
