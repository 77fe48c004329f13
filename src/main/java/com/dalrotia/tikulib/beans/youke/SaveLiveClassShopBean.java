/*
 * An ObjectBox entity that holds a parent id and a classShop string under a numeric key assigned
 * by the store.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class SaveLiveClassShopBean {

    /**
     * Null until the first put, after which the cursor sets it to the assigned key.
     */
    @Id
    public Long id;
    public String parentId;
    public String classShop;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClassShop() {
        return classShop;
    }

    public void setClassShop(String classShop) {
        this.classShop = classShop;
    }
}
