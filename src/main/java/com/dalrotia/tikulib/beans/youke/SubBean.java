/*
 * Carries one sub-item's id and name, its parent's id and name, and an int position, and can be
 * passed wherever a Serializable value is needed.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes that value, and copies serialized earlier then fail to read back.
 */
public class SubBean implements Serializable{
    public String parentId;
    public String sub_id;
    public String sub_name;
    public String parentName;
    /**
     * Kept as an int, unlike the string ids, and it is 0 when never set.
     */
    public int currentPosition;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
