/*
 * Serializable category selection carried when a paper list is opened from the category tree. It
 * holds the level it came from, the category id, name and count, and an int has_note_only value.
 */
package com.dalrotia.tikulib.beans.mypaper;

import java.io.Serializable;

/**
 * 从分类进入试卷列表时携带的分类信息
 */
public class SkipMyPaper implements Serializable {

    /**
     * A plain int set by whoever builds this object; nothing here ties it to the fixed getLevel()
     * values of the tree nodes.
     */
    public int level;
    public String cate_id;
    public int count;
    public String name;
    public int has_note_only;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas_note_only() {
        return has_note_only;
    }

    public void setHas_note_only(int has_note_only) {
        this.has_note_only = has_note_only;
    }
}
