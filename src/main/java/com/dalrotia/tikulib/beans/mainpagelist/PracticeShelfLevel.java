/*
 * Holds one node of a shelf tree for a drop-down tab layout, filled from deserialized fields or
 * setters. Children are the same type, so the tree can nest to any depth. Besides plain accessors
 * it adds null-safe reads, a title fallback and a has-more check, the last three exposed through
 * overrides of the base entity type.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import android.text.TextUtils;

import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBeanEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeShelfLevel extends TitleListBeanEntity implements Serializable {

    public String name;
    public int next;
    public String shelf_id;
    public String level;
    public String title;
    public List<PracticeShelfLevel> children;
    public int shelf_type;
    public String parent_id;
    public String sort;

    public boolean showSecond;
    /**
     * Starts at -1, which is not a valid list index, until a second-level selection is set.
     */
    public int secondSelectPosition = -1;

    public int getSecondSelectPosition() {
        return secondSelectPosition;
    }

    public void setSecondSelectPosition(int secondSelectPosition) {
        this.secondSelectPosition = secondSelectPosition;
    }

    public List<PracticeShelfLevel> getChildren() {
        // A null list gives a fresh empty list on each call, so adding to the result does not
        // attach any children; use setChildren for that.
        return children == null ? new ArrayList<PracticeShelfLevel>() : children;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getNext() {
        return next;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getShelf_id() {
        return TextUtils.isEmpty(shelf_id) ? "" : shelf_id;
    }

    public int getShelf_type() {
        return shelf_type;
    }

    public String getSort() {
        return sort;
    }

    @Override
    public String getTitle() {
        // An empty or null title falls back to name; for example, title "" and name "Math" gives
        // "Math".
        return TextUtils.isEmpty(title) ? name : title;
    }

    public void setChildren(List<PracticeShelfLevel> children) {
        this.children = children;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setShelf_id(String shelf_id) {
        this.shelf_id = shelf_id;
    }

    public void setShelf_type(int shelf_type) {
        this.shelf_type = shelf_type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public boolean isShowSecond() {
        return this.showSecond;
    }

    public void setShowSecond(boolean showSecond) {
        this.showSecond = showSecond;
    }


    @Override
    public boolean isHasMore() {
        // True only when next is 1 and at least one child exists; next 1 with null children gives
        // false through the empty list from getChildren.
        return next == 1 && getChildren().size() > 0;
    }
}
