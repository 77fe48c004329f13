/*
 * Serializable favourites folder with an int id, a name, a deletability value and the number of
 * questions it holds.
 */
package com.dalrotia.tikulib.beans.mycollect;

import java.io.Serializable;

/**
 * 收藏夹
 */
public class MyCollectFoldeDetailBean implements Serializable {

    public int id;
    public String name;
    /**
     * Kept as an int rather than a boolean, and nothing in this class interprets its values.
     */
    public int can_delete;
    public int question_count;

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

    public int getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(int can_delete) {
        this.can_delete = can_delete;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }
}
