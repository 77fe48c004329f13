/*
 * Top level of the course-node response: a list of search entries and a list of NodeParentModel
 * groups, each holding NodeChildModel leaves.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class NodeResponseModel {

    public List<NodeSearchModel> search;

    public List<NodeParentModel> course_list;

    public NodeResponseModel() {
    }

    /**
     * Stores both lists as given, without copying them.
     */
    public NodeResponseModel(List<NodeSearchModel> search, List<NodeParentModel> course_list) {
        this.search = search;
        this.course_list = course_list;
    }

    public List<NodeParentModel> getCourse_list() {
        return course_list;
    }

    public List<NodeSearchModel> getSearch() {
        return search;
    }

    public void setCourse_list(List<NodeParentModel> course_list) {
        this.course_list = course_list;
    }

    public void setSearch(List<NodeSearchModel> search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so each NodeParentModel expands in turn.
        return "NodeResponseModel{" +
                "search=" + search +
                ", course_list=" + course_list +
                '}';
    }
}
