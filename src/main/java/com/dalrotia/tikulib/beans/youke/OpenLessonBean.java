/*
 * Models one node of a tree of coded entries. Each node carries its own code, a display name, its
 * parent's code and a list of child nodes of the same type, nested to any depth.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class OpenLessonBean {

    /**
     * coding : 学段code（对应的parent_coding）
     * name : 名字
     * parent_coding : 对应的coding
     * children : [{
     * coding : 年级code（对应的parent_coding）
     * name : 年级名称
     * parent_coding : 对应的coding
     * children : [{
     * coding : 班级类型code（对应的parent_coding）
     * name : 班级类型名称
     * parent_coding : 对应的coding
     * <p>
     * }]
     * }]
     */

    public String coding;
    public String name;
    public String parent_coding;
    public List<OpenLessonBean> children;
    /**
     * Object back-link to the enclosing node. Nothing in this class fills it, so setChildren
     * leaves each child's parent null until setParent is called on it.
     */
    public OpenLessonBean parent;

    /**
     * Tests only the object link, not parent_coding. A node that has a parent code but no
     * setParent call still reports true.
     */
    public boolean isRoot() {
        return parent == null;
    }

    public int type;

    public List<OpenLessonBean> getChildren() {
        return children;
    }

    public void setChildren(List<OpenLessonBean> children) {
        this.children = children;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_coding() {
        return parent_coding;
    }

    public void setParent_coding(String parent_coding) {
        this.parent_coding = parent_coding;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OpenLessonBean getParent() {
        return parent;
    }

    public void setParent(OpenLessonBean parent) {
        this.parent = parent;
    }
}
