/*
 * Groups a tag string with a list of CourseLeafBeanItem entries. The list is stored and returned
 * by reference and is null until setLeaf is called.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class CourseLeafBean {

    public String tag;
    public List<CourseLeafBeanItem> leaf;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<CourseLeafBeanItem> getLeaf() {
        return leaf;
    }

    public void setLeaf(List<CourseLeafBeanItem> leaf) {
        this.leaf = leaf;
    }


}
