/*
 * Holds one ability entry of a data report, with a name, a stats value, and user and overall
 * question and correct counts. ObjectBox stores it as an entity through plain getters and setters.
 * The children list is not stored, and the store fills in the id when the object is put.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.annotation.Entity;

import java.util.List;

import unnamed.FieldAssignable;
import io.objectbox.annotation.Transient;

@Entity
public class AbilityBean {
    /**
     * Marked transient, so AbilityBeanCursor.put never writes the nested children and they are not
     * restored when the object is read back.
     */
    @Transient
    public List<ChildrenBean> children;
    /**
     * A null id means the object has not been put yet; the id getter maps it to 0, and put writes
     * the assigned id back here.
     */
    @FieldAssignable
    public Long id;
    public String name;
    public int stats;
    public int total_correct_num;
    public int total_num;
    public int user_correct_num;
    public int user_num;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStats() {
        return stats;
    }

    public int getTotal_correct_num() {
        return total_correct_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getUser_correct_num() {
        return user_correct_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }

    public void setTotal_correct_num(int total_correct_num) {
        this.total_correct_num = total_correct_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setUser_correct_num(int user_correct_num) {
        this.user_correct_num = user_correct_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
