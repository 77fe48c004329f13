/*
 * Named group of NodeChildModel leaves, one level of the course tree inside
 * NodeResponseModel.course_list.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class NodeParentModel {

    public String name;
    public List<NodeChildModel> list;

    public NodeParentModel() {
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up here.
     */
    public NodeParentModel(String name, List<NodeChildModel> list) {
        this.name = name;
        this.list = list;
    }

    public List<NodeChildModel> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<NodeChildModel> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The list part uses List.toString, and NodeChildModel has no toString of its own, so each
        // child prints as the default class name and hash.
        return "NodeParentModel{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
