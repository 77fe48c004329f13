/*
 * Event payload of three mutable ints: a first-level id, a second-level id and a position. It has
 * only the default constructor, so every field is 0 until its setter or field is assigned.
 */
package com.dalrotia.tikulib.beans.oldexambean;

/**
 * 真题一级分类切换后通知科目列表刷新
 */
public class PaperTabEvent {

    public int firstLevelId;
    public int secondLevelId;
    public int position;

    public int getFirstLevelId() {
        return firstLevelId;
    }

    public void setFirstLevelId(int firstLevelId) {
        this.firstLevelId = firstLevelId;
    }

    public int getSecondLevelId() {
        return secondLevelId;
    }

    public void setSecondLevelId(int secondLevelId) {
        this.secondLevelId = secondLevelId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
