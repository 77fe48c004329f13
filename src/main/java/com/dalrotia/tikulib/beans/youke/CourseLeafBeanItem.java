/*
 * Represents one entry of a sectioned list, either a section header or a content item, carrying
 * ids, a name, and leaf and parent strings.
 */
package com.dalrotia.tikulib.beans.youke;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseLeafBeanItem extends SectionEntity {

    public String cid;
    public String name;
    public String leaf;
    public String newcid;
    public String parentid;

    /**
     * Hands the header flag and text to SectionEntity, which the adapter uses to tell header
     * entries from content items.
     */
    public CourseLeafBeanItem(boolean isHeader, String header) {
        super(isHeader, header);
    }


    /**
     * Returns an empty string when cid is null or empty, so callers can concatenate or compare it
     * without a null check. The other getters return their fields as they are.
     */
    public String getCid() {
        return !TextUtils.isEmpty(cid) ? cid : "";
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLeaf() {
        return leaf;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }

    public String getNewcid() {
        return newcid;
    }

    public void setNewcid(String newcid) {
        this.newcid = newcid;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

}
