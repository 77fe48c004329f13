/*
 * Wraps a list of PackageListModel entries. toString prints the list through each entry's own
 * toString, or lesson_list=null when no list is set.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class PackageListResponseModel {
    public List<PackageListModel> lesson_list;

    @Override
    public String toString() {
        return "PackageListResponseModel{" +
                "lesson_list=" + lesson_list +
                '}';
    }

    /**
     * Stores the given list itself, so later changes to that list show through this object.
     */
    public PackageListResponseModel(List<PackageListModel> lesson_list) {
        this.lesson_list = lesson_list;
    }

    public PackageListResponseModel() {
    }

    public List<PackageListModel> getLesson_list() {
        return lesson_list;
    }

    public void setLesson_list(List<PackageListModel> lesson_list) {
        this.lesson_list = lesson_list;
    }
}
