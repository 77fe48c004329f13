/*
 * Holds one second-level category offered for selection, together with its child recommendations.
 * The fields are public, and the accessors read and write them directly with no checks.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import com.dalrotia.books.bean.TeacherRecommendBean;

import java.util.ArrayList;

public class ExerciseSubCategory {
    public String shelf_id;// 二级分类ID
    public String name;    // 二级分类名称
    public String desc;    // 二级分类描述
    /**
     * Stored as an int flag; nothing here enforces that only one category is selected.
     */
    public int has_selected; // 是否选中，应登记单选 0-未选中 1-已选中
    /**
     * Null until set. getChildren returns this same list, so changes a caller makes to it show up
     * here.
     */
    public ArrayList<TeacherRecommendBean> children ;

    public ArrayList<TeacherRecommendBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<TeacherRecommendBean> children) {
        this.children = children;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getHas_selected() {
        return has_selected;
    }

    public void setHas_selected(int has_selected) {
        this.has_selected = has_selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShelf_id() {
        return shelf_id;
    }

    public void setShelf_id(String shelf_id) {
        this.shelf_id = shelf_id;
    }
}
