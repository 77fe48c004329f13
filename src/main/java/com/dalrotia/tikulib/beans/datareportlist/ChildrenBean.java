/*
 * Holds one record stored by ObjectBox: a string cate_id, a name and three float values, plus a
 * list of nested ChildrenBean objects that lets records form a tree in memory.
 * ChildrenBeanCursor.put reads it through the getters and writes the assigned key back through
 * setId.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.annotation.Entity;

import java.util.List;

import unnamed.FieldAssignable;
import io.objectbox.annotation.Transient;

@Entity
public class ChildrenBean {

    /**
     * Boxed so it can be null. ChildrenBeanCursor.put sends a null id as 0, which makes the store
     * insert a new object. After the put it holds the assigned key, and later puts with that key
     * overwrite the same object.
     */
    @FieldAssignable
    public Long id;

    public String cate_id;

    public String name;
    public float user_correct_num;
    public float user_num;
    public float stats;
    @Transient
    public List<ChildrenBean> children;

    public String getCate_id() {
        return cate_id;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public Long getId() {
        return this.id;
    }
    public String getName() {
        return name;
    }

    public float getStats() {
        return stats;
    }

    public float getUser_correct_num() {
        return user_correct_num;
    }

    public float getUser_num() {
        return user_num;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStats(float stats) {
        this.stats = stats;
    }

    public void setUser_correct_num(float user_correct_num) {
        this.user_correct_num = user_correct_num;
    }

    public void setUser_num(float user_num) {
        this.user_num = user_num;
    }
}
